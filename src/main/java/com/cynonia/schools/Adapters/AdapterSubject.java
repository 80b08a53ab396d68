/*
 * Shows each ScheduleCLS entry in a RecyclerView as one subject_row holding the subject name and
 * its arrange text. The adapter keeps the caller's list as given and reads it on every count and
 * bind, with no click handling.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.ScheduleCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterSubject extends RecyclerView.Adapter<AdapterSubject.MyViewHolder>
{
    /**
     * Stored as passed, not copied, so the row count and the bound text always come from the
     * caller's current list.
     */
    private List<ScheduleCLS> contacts ;
    private Context context;
    public AdapterSubject(List<ScheduleCLS> list , Context context)
    {
        this.contacts = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_row,parent,false);
        MyViewHolder holder =  new MyViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Position indexes straight into the list, so it must stay within 0 to size minus one, as
        // getItemCount reports.
        holder.subjectName.setText(contacts.get(position).getSubject_name());
        holder.arrange.setText(contacts.get(position).getArrange_ar());


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView subjectName,arrange;
        ItemClickListener itemclickListener;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per inflated row and are reused on every later bind of the same
            // holder.
            subjectName = itemView.findViewById(R.id.tv_subject_name);
            arrange = itemView.findViewById(R.id.tv_arrange);
        }
    }
}
