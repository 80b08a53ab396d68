/*
 * Shows private messages as rows of title and date, and opens a dialog with the full message when
 * a row is tapped. Each row's view is inflated in onCreateViewHolder. onBindViewHolder fills the
 * two text views from the list entry at that position and gives the holder a click callback. The
 * holder's own click handler passes each tap to that callback. The dialog reads date, title and
 * body from the same list entry, so rows and dialog share the list passed to the constructor.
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

import com.cynonia.schools.Classes.MessagePrivateCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterMessagePrivate extends RecyclerView.Adapter<AdapterMessagePrivate.MyViewHolder> {
    /**
     * Only the reference is stored. getItemCount and every bind read it directly, so the caller's
     * changes appear once the adapter is told to refresh.
     */
    private List<MessagePrivateCLS> Message;
    /**
     * Every dialog is built from this context, so it has to be one that can host a window.
     */
    private Context context;

    public AdapterMessagePrivate(List<MessagePrivateCLS> Message, Context context) {
        this.Message = Message;
        this.context = context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView TitleMessage;
        TextView DateMessage;

        ItemClickListener itemclickListener;

        public MyViewHolder(View newsView) {
            super(newsView);
            TitleMessage = newsView.findViewById(R.id.txt_private_message_title);
            DateMessage = newsView.findViewById(R.id.txt_private_message_date);
            // The whole row is the click target. Taps reach onClick, which calls the listener set
            // during binding.
            newsView.setOnClickListener(this);

        }

        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        @Override
        public void onClick(View view) {
            // There is no null check. This relies on onBindViewHolder having set the listener
            // before the row can be tapped.
            itemclickListener.onItemClick();

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.private_message_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        MessagePrivateCLS list = Message.get(position);
        holder.TitleMessage.setText(Message.get(position).getMessage_title());
        holder.DateMessage.setText(Message.get(position).getDate());

        // A new callback is made on every bind and replaces the one from the holder's previous
        // use, so a recycled row opens the message now at its position.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {
                final Dialog d = new Dialog(context);
                d.setContentView(R.layout.message_dialog);
                final TextView Date = d.findViewById(R.id.txt_message_dialog_date);
                final TextView Title = d.findViewById(R.id.txt_message_dialog_title);
                final TextView Details = d.findViewById(R.id.txt_message_dialog_details);
                final Button ok = d.findViewById(R.id.Btn_ok_message_dialog);
                Date.setText(Message.get(position).getDate());
                Title.setText(Message.get(position).getMessage_title());
                Details.setText(Message.get(position).getBody());
                // Not cancelable: back or an outside tap does not close it, so only the OK button
                // below dismisses it.
                d.setCancelable(false);
                Window window = d.getWindow();
                // The window background is transparent so the dialog layout's own background
                // shows. Width fills the screen and height wraps the content.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                d.show();
                
                // The button already exists after setContentView, so attaching its listener after
                // show() still works.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

            }
        });


    }

    @Override
    public int getItemCount() {
        return Message.size();
    }
}
