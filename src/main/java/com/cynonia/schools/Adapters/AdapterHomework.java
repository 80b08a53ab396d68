/*
 * Binds each HomeworkCLS in the given list to one row by position and attaches a click action that
 * builds the detail dialog on demand. Each view holder listens for clicks on its whole row and
 * forwards them to the ItemClickListener from its latest bind, so the dialog always reads the item
 * the row was last bound to.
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

import com.cynonia.schools.Classes.HomeworkCLS;
import com.cynonia.schools.R;

import java.util.List;

/**
 * Lists homework with AdapterTaskes's row and dialog layouts. Homework has no subject, so the
 * subject views are hidden. Tapping a row opens a dialog with that homework's title and body.
 */
public class AdapterHomework extends RecyclerView.Adapter<AdapterHomework.MyViewHolder>
{
    /**
     * Kept by reference as given; the count and every row read from it, so it must not be null.
     */
    private List<HomeworkCLS> contacts ;
    /**
     * Used to build the dialog, so it has to be a context that can show a window, such as an
     * Activity.
     */
    private Context context;
    public AdapterHomework(List<HomeworkCLS> list , Context context)
    {
        this.contacts = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.taskes_row,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Hidden on every bind, so a recycled holder never shows a subject.
        holder.subjectName.setVisibility(View.GONE);
        holder.title.setText(contacts.get(position).getTitle());
        holder.created.setText(contacts.get(position).getCreated());

        // Set again on each bind because holders are reused; position is captured here and read
        // when the row is tapped.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick()
            {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.task_dialog);
                TextView subject_dialog = dialog.findViewById(R.id.txt_task_subject_dialog);
                TextView title_dialog = dialog.findViewById(R.id.txt_task_title_dialog);
                TextView body_dialog = dialog.findViewById(R.id.txt_task_body_dialog);
                Button Btn_ok_dialog = dialog.findViewById(R.id.Btn_ok_dialog);
                subject_dialog.setVisibility(View.GONE);
                title_dialog.setText(contacts.get(position).getTitle());
                body_dialog.setText(contacts.get(position).getBody());
                // Not cancellable: only the OK button closes it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // The transparent window background lets the layout's own shape show, at full
                // screen width.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Btn_ok_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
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

            itemView.setOnClickListener(this);
        }

        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        @Override
        public void onClick(View v) {
            // Every holder is bound, and so given a listener, before its row can be seen and
            // tapped.
            itemclickListener.onItemClick();
        }
    }
}
