/*
 * Lists completed Task entries, each row showing the subject name, the task title and the task's
 * rate on a RatingBar. Each holder routes taps on its whole row to an ItemClickListener that every
 * bind replaces, and the one installed here does nothing.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.Task;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterTaskComplet extends RecyclerView.Adapter<AdapterTaskComplet.MyViewHolder>
{
    /**
     * Kept as passed; its size is the row count.
     */
    private List<Task> contacts ;
    private Context context;
    public AdapterTaskComplet(List<Task> list , Context context)
    {
        this.contacts = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.taskes_completed_row,parent,false);
        MyViewHolder holder =  new MyViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    Task contact = contacts.get(position);

    holder.NameSubject.setText(contacts.get(position).getSubject_name());
    holder.TitleTask.setText(contacts.get(position).getTitle());

    // The rate is shown directly on the bar, so its scale must match the bar's star count and step
    // set in the row layout.
    holder.ratingBar.setRating(contacts.get(position).getRate());

    // Every bind sets a new listener, replacing the one a recycled holder had from its earlier
    // row.
    holder.setItemclickListener(new ItemClickListener() {
        @Override
        public void onItemClick()
        {
        }
    });

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView NameSubject,TitleTask;
        RatingBar ratingBar;
        ItemClickListener itemclickListener;
        public MyViewHolder(View itemView) {
            super(itemView);
            NameSubject = itemView.findViewById(R.id.txt_task_subject_name);
            TitleTask = itemView.findViewById(R.id.txt_task_name);
            ratingBar = itemView.findViewById(R.id.taske_ratingBar1);

            // The whole row is the tap target, and taps go to onClick below.
            itemView.setOnClickListener(this);
        }

        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        @Override
        public void onClick(View v) {
            // A row is bound before it can be shown and tapped, so the listener is set by the time
            // this runs.
            itemclickListener.onItemClick();

        }
    }
}
