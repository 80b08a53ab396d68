/*
 * Lists kindergarten reports, one row each with the report name and its creation text, and opens
 * ReportKgsDetails for the tapped report. onBindViewHolder fills the two text views and sets a
 * fresh ItemClickListener on the holder. The holder registers itself as the click listener of the
 * whole row and forwards each tap to that ItemClickListener, which passes the row's report id and
 * Constants.student_id to openReportKgsDetailActivity.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.ReportKgsDetails;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.ReportsCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterReportskgs extends RecyclerView.Adapter<AdapterReportskgs.MyViewHolder> {

    private List<ReportsCLS> contacts;
    private Context context;

    public AdapterReportskgs(List<ReportsCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public AdapterReportskgs.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportskgs_row, parent, false);
        return new AdapterReportskgs.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterReportskgs.MyViewHolder holder, final int position) {
        holder.reportName.setText(contacts.get(position).getName());
        holder.reportCreated.setText(contacts.get(position).getCreated());

        // Replaced on every bind, so a recycled holder forwards to the row it now shows. The
        // position is captured here, while the student id is read from Constants only when the row
        // is tapped.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {
                openReportKgsDetailActivity(contacts.get(position).getReport_id(), Constants.student_id);

            }
        });
    }

    /**
     * Both ids travel as int extras under "report_id" and "student_id", the keys ReportKgsDetails
     * has to read.
     */
    public void openReportKgsDetailActivity(int report_id, int student_id) {
        Intent intent = new Intent(context, ReportKgsDetails.class);
        intent.putExtra("report_id", report_id);
        intent.putExtra("student_id", student_id);

        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView reportName, reportCreated;
        ItemClickListener itemclickListener;

        public MyViewHolder(View itemView) {
            super(itemView);

            reportName = (TextView) itemView.findViewById(R.id.tv_report_name);
            reportCreated = (TextView) itemView.findViewById(R.id.tv_report_created);

            itemView.setOnClickListener(this);
        }

        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;
        }

        /**
         * Relies on setItemclickListener having been called when the row was bound.
         */
        @Override
        public void onClick(View view) {
            this.itemclickListener.onItemClick();

        }
    }

}
