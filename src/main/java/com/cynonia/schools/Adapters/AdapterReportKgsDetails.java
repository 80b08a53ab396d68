/*
 * Lists kindergarten report entries, one row each with an experience name, its feedback text and
 * an image. onCreateViewHolder inflates reportkgs_details_row, and MyViewHolder finds the two text
 * views and the image view once per row. onBindViewHolder fills them from the item at the bound
 * position and has Picasso fetch the image, using the context given to the constructor.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.ReportKgsDetailsCLS;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterReportKgsDetails extends RecyclerView.Adapter<AdapterReportKgsDetails.MyViewHolder> {

    private List<ReportKgsDetailsCLS> contacts;
    private Context context;

    public AdapterReportKgsDetails(List<ReportKgsDetailsCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public AdapterReportKgsDetails.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportkgs_details_row, parent, false);
        return new AdapterReportKgsDetails.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterReportKgsDetails.MyViewHolder holder, final int position) {

        holder.experience.setText(contacts.get(position).getName_ar());
        holder.feedback.setText(contacts.get(position).getFeed());

        // The item's image name is appended to a fixed base address as it is, with no separator or
        // encoding added, so the item must hold only the file part. Picasso loads the image
        // asynchronously and drops any earlier load still pending for the same recycled ImageView.
        String website_url = "http://cp.app-host.example/api//img_experience/";
        String full_url = website_url + contacts.get(position).getImage_url();
        Picasso.with(context).load(full_url)
                .into(holder.image_url);

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView experience,feedback;
        ImageView image_url;


        public MyViewHolder(View itemView) {
            super(itemView);
            experience = (TextView) itemView.findViewById(R.id.tv_experience_name);
            feedback = (TextView) itemView.findViewById(R.id.tv_feedback);
            image_url = (ImageView) itemView.findViewById(R.id.img_experience_image_url);
        }

    }


}
