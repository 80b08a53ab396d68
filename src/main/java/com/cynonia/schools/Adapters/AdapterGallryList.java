/*
 * Shows a gallery's pictures in a RecyclerView, loading each one with Picasso from a fixed picture
 * path plus the item's image name. Tapping a picture opens a dialog with the same picture, and
 * only tapping that picture closes it. Each bind also installs an empty row listener on the
 * holder, and the holder's click handler calls that listener directly.
 */
package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.GalleryListCLS;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterGallryList extends RecyclerView.Adapter<AdapterGallryList.MyViewHolder> {

    private List<GalleryListCLS> students;
    private Context context;


    public AdapterGallryList(List<GalleryListCLS> students, Context context) {
        this.students = students;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        GalleryListCLS contact = students.get(i);
        String imgName = students.get(i).get_image_url();
        int Id = students.get(i).getGallery_list_id();

        // Declared final so the nested click listeners can read it; it is rebuilt from the item's
        // image name on every bind.
        final String Url = "http://media.campus-portal.example/api//img_list/" + imgName;
        Picasso.with(context).load(Url).into(holder.GalleryCover);


        holder.GalleryCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap creates a new dialog tied to the adapter's context.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dilog_picture);

                // The picture view comes from the dialog's own layout, not from the row.
                final ImageView imageView = dialog.findViewById(R.id.alterpictire);

                Picasso.with(context).load(Url).into(imageView);


                // With cancel turned off, the back key and outside taps leave the dialog open; the
                // handler on the picture below is what closes it.
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                // A transparent background with full width and content height lets the picture
                // span the screen width without the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.show();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });


        // Setting a listener on every bind keeps itemclickListener non-null, which
        // MyViewHolder.onClick relies on because it calls the listener without a check.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {

            }
        });


    }


    @Override
    public int getItemCount() {
        return students.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView GalleryCover;

        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);

            GalleryCover = view.findViewById(R.id.gallery_images_list);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Needs setItemclickListener to have run for this holder; onBindViewHolder always does
            // that before the row is shown.
            this.itemclickListener.onItemClick();
        }

        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;

        }
    }
}
