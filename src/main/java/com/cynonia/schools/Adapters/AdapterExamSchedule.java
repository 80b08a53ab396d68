/*
 * Shows an exam timetable in a RecyclerView. Each examination_row displays the exam day, subject
 * name, start and end of one list entry, with no click handling.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.ExamScheduleCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterExamSchedule extends RecyclerView.Adapter<AdapterExamSchedule.MyViewHolder> {
    /**
     * Held by reference; size and binding read it live, so changes show only after the adapter is
     * notified.
     */
    private List<ExamScheduleCLS> contacts;
    private Context context;

    public AdapterExamSchedule(List<ExamScheduleCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.examination_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        // The four getters go straight to setText, so values appear exactly as stored in the
        // entry.
        holder.examDate.setText(contacts.get(i).getExam_day());
        holder.examSubject.setText(contacts.get(i).getSubject_name());
        holder.examStart.setText(contacts.get(i).getStart());
        holder.examEnd.setText(contacts.get(i).getEnd());


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * Looks up the four text views once per inflated row, so a rebind only sets text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView examDate, examSubject, examStart, examEnd;

        public MyViewHolder(View view) {
            super(view);
            examDate = view.findViewById(R.id.txt_exam_date);
            examSubject = view.findViewById(R.id.txt_exam_subject);
            examStart = view.findViewById(R.id.txt_exam_start);
            examEnd = view.findViewById(R.id.txt_exam_end);

        }

    }
}
