/*
 * Shows gallery categories in a RecyclerView, each row with a name, a Picasso-loaded cover and a
 * "more photos" text. Tapping the cover or that text starts GalleryList with the category id as
 * the "cat_id" extra. The holder also carries an optional row listener, which its own click
 * handler calls only when one is set.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.GalleryList;
import com.cynonia.schools.Classes.GalleryCatCLS;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterGalleryCat extends RecyclerView.Adapter<AdapterGalleryCat.MyViewHolder> {

    private List<GalleryCatCLS> students;
    private Context context;


    public AdapterGalleryCat(List<GalleryCatCLS> students, Context context) {
        this.students = students;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_cat_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        // Captured by the click handlers below, so they act on the category bound here even when
        // tapped later.
        GalleryCatCLS contact = students.get(i);
        holder.Gallery_name.setText(students.get(i).getGallery_cat_name());

        // The cover file name is appended to a fixed category image path; the same string feeds
        // both Picasso and the click handlers.
        String Url = "http://media.campus-portal.example/api//img_cat/" + students.get(i).getGallery_cat_coverl();
        Picasso.with(context).load(Url).into(holder.GalleryCover);

        // Both clickable views share one action, so either one opens the same category.
        holder.morePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetalisActivty(Url, contact.getGallery_cat_id());
            }
        });


        holder.GalleryCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetalisActivty(Url, contact.getGallery_cat_id());
            }
        });


    }

    /**
     * Starts GalleryList from the adapter's context with the category id under the "cat_id" extra.
     */
    private void openDetalisActivty(String url, int gallery_cat_id) {


        Intent intent = new Intent(context, GalleryList.class);
        intent.putExtra("cat_id", gallery_cat_id);
        context.startActivity(intent);


    }


    @Override
    public int getItemCount() {
        return students.size();
    }


    /**
     * Registers itself as the click listener for the whole row, so a tap outside the cover and the
     * text reaches onClick here.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Gallery_name, morePhoto;
        ImageView GalleryCover;

        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);
            Gallery_name = view.findViewById(R.id.txt_gallery_name);
            morePhoto = view.findViewById(R.id.tv_morePhoto);
            GalleryCover = view.findViewById(R.id.gallery_cover);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // the adapter never sets a row listener
            if (this.itemclickListener != null) {
                this.itemclickListener.onItemClick();
            }
        }

        /**
         * Stores the listener that onClick calls; until one is set, row taps do nothing.
         */
        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;

        }
    }
}
