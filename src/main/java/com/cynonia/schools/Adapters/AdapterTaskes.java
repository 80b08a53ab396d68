/*
 * Lists TaskesCLS entries as rows with subject name, title and creation text. Tapping a row opens
 * a task_dialog showing that task's subject, title and body, which closes only through its OK
 * button. Each holder sends taps on its whole row to the ItemClickListener that the latest bind
 * installed.
 */
package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.TaskesCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterTaskes extends RecyclerView.Adapter<AdapterTaskes.MyViewHolder>
{
    /**
     * Read on every bind and again at tap time, so the dialog shows whatever entry sits at the
     * row's index when tapped.
     */
    private List<TaskesCLS> contacts ;
    private Context context;
    public AdapterTaskes(List<TaskesCLS> list , Context context)
    {
        this.contacts = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.taskes_row,parent,false);
        MyViewHolder holder =  new MyViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.subjectName.setText(contacts.get(position).getSubject_name());
        holder.title.setText(contacts.get(position).getTitle());
        holder.created.setText(contacts.get(position).getCreated());

        // The listener captures the bind-time position; a recycled holder gets a new listener with
        // its new position on rebind.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick()
            {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.task_dialog);
                TextView subject_dialog = dialog.findViewById(R.id.txt_task_subject_dialog);
                TextView title_dialog = dialog.findViewById(R.id.txt_task_title_dialog);
                TextView body_dialog = dialog.findViewById(R.id.txt_task_body_dialog);
                Button Btn_ok_dialog =dialog.findViewById(R.id.Btn_ok_dialog);
                // Subject and title repeat the row's text; the body appears only in this dialog.
                subject_dialog.setText(contacts.get(position).getSubject_name());
                title_dialog.setText(contacts.get(position).getTitle());
                body_dialog.setText(contacts.get(position).getBody());
                // Back and outside touches are ignored, leaving OK as the only way to close.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // A transparent window background lets the layout's own shape show, with full
                // width and wrapped height.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                // Setting the listener after show still works, because the user's tap can only
                // arrive later on the main thread.
                Btn_ok_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView subjectName,title ,created;
        ItemClickListener itemclickListener;
        public MyViewHolder(View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.tv_subject_name);
            title = itemView.findViewById(R.id.tv_title);
            created = itemView.findViewById(R.id.tv_created);

            // The whole row reacts to taps and forwards them to the listener set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        @Override
        public void onClick(View v) {
        itemclickListener.onItemClick();

        }
    }
}
