/*
 * Binds grade names into day_row rows of a RecyclerView. Each bind writes one grade's name into
 * the txt_day view. The holder listens for whole-row taps and forwards them to an optional
 * listener, which this adapter leaves unset.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.Grade;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterGrade extends RecyclerView.Adapter<AdapterGrade.MyViewHolder> implements SpinnerAdapter {

    /**
     * Held by reference; getItemCount reads its size at each call.
     */
    private List<Grade> contacts;
    private Context context;

    public AdapterGrade(List<Grade> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the day row layout, so the grade name appears in the view with id txt_day.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        Grade contact = contacts.get(i);


        // Only the name reaches the row; nothing else from the grade is displayed.
        holder.NameDay.setText(contacts.get(i).getName());
        int class_id = contacts.get(i).getClass_id();

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Holds the row's single text view and makes the whole row tappable by registering itself as
     * its click listener.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView NameDay;

        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);
            NameDay = view.findViewById(R.id.txt_day);
            // Registering here, once per inflated view, means recycled rows keep the same handler
            // without re-registering on bind.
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
         * Stores the listener that onClick calls; while it is null, taps are ignored.
         */
        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;

        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
