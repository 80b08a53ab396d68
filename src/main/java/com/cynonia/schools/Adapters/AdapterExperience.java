/*
 * Lists experience entries in a RecyclerView, writing each entry's name_ar and arrange_ar values
 * into the two text views of an experience_row; rows have no click handling.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.ExperienceCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterExperience extends RecyclerView.Adapter<AdapterExperience.MyViewHolder> {
    /**
     * Kept by reference, not copied, so getItemCount follows the list's current size.
     */
    private List<ExperienceCLS> contacts;
    private Context context;

    public AdapterExperience(List<ExperienceCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.experience_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        // Only the _ar getters are read, so the row shows those two fields and nothing else from
        // the entry.
        holder.experienceName.setText(contacts.get(i).getName_ar());
        holder.arrange.setText(contacts.get(i).getArrange_ar());


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * Caches the two text views found in the row layout, so each bind skips findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView experienceName, arrange;

        public MyViewHolder(View view) {
            super(view);
            experienceName = view.findViewById(R.id.tv_experience_name);
            arrange = view.findViewById(R.id.tv_arrange);

        }

    }
}
