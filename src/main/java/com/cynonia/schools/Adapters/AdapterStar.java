/*
 * Shows a list of students, one row each from star_row with the student's name and photo.
 * onBindViewHolder takes the Star at the bound position, sets its student name, and has Picasso
 * load the image named by the Star from a fixed base address into the row's image view. Picasso
 * uses the context given to the constructor.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.Star;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterStar extends RecyclerView.Adapter<AdapterStar.MyViewHolder> {

    private List<Star> contacts;
    private Context context;

    public AdapterStar(List<Star> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public AdapterStar.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.star_row, parent, false);
        return new AdapterStar.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterStar.MyViewHolder holder, final int position) {
        final Star star = contacts.get(position);
        holder.student_name.setText(star.getStudent_name());

        // The full link is the base address followed by the Star's image name, joined as is.
        // Picasso cancels any earlier request aimed at the same recycled ImageView, so an old load
        // cannot fill a row that has since been rebound.
        String link = "http://cp.app-host.example/api//img_star/";
        String fullLink = link + star.getImage_url();
        Picasso.with(context).load(fullLink)
                .into(holder.image_url);


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView student_name;
        ImageView image_url;

        public MyViewHolder(View itemView) {
            super(itemView);
            student_name = (TextView) itemView.findViewById(R.id.tv_star_name);
            image_url = (ImageView) itemView.findViewById(R.id.img_star);
        }
    }
}
