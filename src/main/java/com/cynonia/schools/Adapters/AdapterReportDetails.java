/*
 * Shows one row per subject of a report, with the subject name, its full mark and the student's
 * degree, and colors the degree area by how the degree compares with the full mark. The
 * RecyclerView asks onCreateViewHolder for rows inflated from report_details_row, and MyViewHolder
 * looks up the three text views and the degree layout once per row. onBindViewHolder then fills
 * them from the list item at the bound position. The context passed to the constructor supplies
 * the colors.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.ReportDetailsCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterReportDetails extends RecyclerView.Adapter<AdapterReportDetails.MyViewHolder> {

    /**
     * Kept as the same list object that was passed in, so getItemCount and binding follow its
     * current contents; the RecyclerView only redraws after a notify call.
     */
    private List<ReportDetailsCLS> contacts;
    private Context context;

    public AdapterReportDetails(List<ReportDetailsCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public AdapterReportDetails.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_details_row, parent, false);
        return new AdapterReportDetails.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterReportDetails.MyViewHolder holder, final int position) {
        float st_degree = contacts.get(position).getStudent_degree();
        int fullmark = contacts.get(position).getFullmark();

        holder.subjectName.setText(contacts.get(position).getSubject_name());
        holder.fullmark.setText(String.valueOf(contacts.get(position).getFullmark()));
        holder.studentDegree.setText(String.valueOf(contacts.get(position).getStudent_degree()));


        // The float degree is compared with the int full mark widened to float. A degree equal to
        // the full mark gets the light primary color. Otherwise half the full mark, computed in
        // float, is the dividing line: for a full mark of 25 the line is 12.5, so a degree of 12.5
        // is green and 12 is red.
        if(st_degree == fullmark){
            holder.degreeLy.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));
        }
        else if(st_degree >= fullmark/2f){
            holder.degreeLy.setBackgroundColor(context.getResources().getColor(R.color.green));

        }else if(st_degree < fullmark/2f){
            holder.degreeLy.setBackgroundColor(context.getResources().getColor(R.color.red));

        }

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName,fullmark, studentDegree;
        LinearLayout degreeLy;


        public MyViewHolder(View itemView) {
            super(itemView);
            subjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);
            fullmark = (TextView) itemView.findViewById(R.id.tv_fullmark);
            studentDegree = (TextView) itemView.findViewById(R.id.tv_student_degree);
            degreeLy = (LinearLayout) itemView.findViewById(R.id.ly_studentdegree);

        }

    }


}
