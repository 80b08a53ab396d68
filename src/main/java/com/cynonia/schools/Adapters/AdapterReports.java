/*
 * Lists a student's reports, each row showing the report name, full mark, degree and a percentage,
 * colored to mark the result, and opens the report's details screen when a row is tapped.
 * onBindViewHolder fills the row, computes and colors the percentage and the degree background,
 * then gives the holder a listener. The holder's onClick forwards taps to that listener, which
 * calls openReportDetailActivity with the row's report id and the class and student ids held in
 * Constants. showErrorDialog is a separate helper that shows a message in a modal dialog built
 * from the same context.
 */
package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.ReportDetails;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.ReportsCLS;
import com.cynonia.schools.R;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterReports extends RecyclerView.Adapter<AdapterReports.MyViewHolder> {

    private List<ReportsCLS> contacts;
    private Context context;

    public AdapterReports(List<ReportsCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public AdapterReports.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reports_row, parent, false);
        return new AdapterReports.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterReports.MyViewHolder holder, final int position) {
        holder.reportName.setText(contacts.get(position).getName());
        holder.fullmark.setText(String.valueOf(contacts.get(position).getFullmark()));
        holder.total.setText(String.valueOf(contacts.get(position).getDegree()));


        // The percentage is degree divided by full mark, times 100, stored as a float. The "0.0"
        // pattern shows it with one decimal, so 75 is shown as "75.0" and 33.333 as "33.3".
        float totalpre = (contacts.get(position).getDegree() / contacts.get(position).getFullmark()) * 100.0F;
        DecimalFormat formatedtotalpre = new DecimalFormat("0.0");

        holder.precentage.setText(formatedtotalpre.format(totalpre));
        // Only a value exactly equal to 50 is gray. The number and its percent sign always share
        // one color, so 50.1 is green and 49.9 is red.
        if (totalpre == 50) {
            holder.precentage.setTextColor(context.getResources().getColor(R.color.gray));
            holder.precentagemark.setTextColor(context.getResources().getColor(R.color.gray));

        } else if (totalpre > 50) {
            holder.precentage.setTextColor(context.getResources().getColor(R.color.green));
            holder.precentagemark.setTextColor(context.getResources().getColor(R.color.green));

        } else {
            holder.precentage.setTextColor(context.getResources().getColor(R.color.red));
            holder.precentagemark.setTextColor(context.getResources().getColor(R.color.red));
        }


        // The background uses its own strict test: a degree exactly equal to half the full mark is
        // not greater than it, so it gets red here.
        if (contacts.get(position).getDegree() > contacts.get(position).getFullmark() / 2) {
            holder.studentDegree.setBackgroundColor(context.getResources().getColor(R.color.green));
        } else {
            holder.studentDegree.setBackgroundColor(context.getResources().getColor(R.color.red));

        }
        // A new listener replaces the old one on every bind, so a recycled holder forwards to the
        // row it now shows. The position is the one captured at bind time, and Constants.class_id
        // and student_id are read when the row is tapped, not when it is bound.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {
                openReportDetailActivity(contacts.get(position).getReport_id(), Constants.class_id, Constants.student_id);
            }
        });
    }

    /**
     * Starts ReportDetails with the three ids as int extras under "report_id", "class_id" and
     * "student_id"; the receiving screen must read them under these keys.
     */
    public void openReportDetailActivity(int report_id, int class_id, int student_id) {
        Intent intent = new Intent(context, ReportDetails.class);
        intent.putExtra("report_id", report_id);
        intent.putExtra("class_id", class_id);
        intent.putExtra("student_id", student_id);

        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * setCancelable(false) blocks closing by the back button or an outside touch, so only the OK
     * button dismisses the dialog. The window is set to full width, content height and a
     * transparent background after the content view is set.
     */
    public void showErrorDialog(String error) {
        final Dialog errorDialog = new Dialog(context);
        errorDialog.setCancelable(false);
        errorDialog.setContentView(R.layout.error_dialog);
        Window window = errorDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final TextView textView = (TextView) errorDialog.findViewById(R.id.TV_errorMessage);
        textView.setText(error);

        Button btn_ok = (Button) errorDialog.findViewById(R.id.Btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();

            }
        });
        errorDialog.show();
    }

    /**
     * Caches the row's views and turns a tap anywhere on the row into a call on the
     * ItemClickListener given during binding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView reportName, fullmark, total, precentage, precentagemark;
        LinearLayout studentDegree, studentPrecentage;
        ItemClickListener itemclickListener;

        public MyViewHolder(View itemView) {
            super(itemView);

            reportName = (TextView) itemView.findViewById(R.id.tv_report_name);
            fullmark = (TextView) itemView.findViewById(R.id.tv_fullmark);
            total = (TextView) itemView.findViewById(R.id.tv_total);
            precentage = (TextView) itemView.findViewById(R.id.tv_percentage);
            studentDegree = (LinearLayout) itemView.findViewById(R.id.ly_studentdegree);
            precentagemark = (TextView) itemView.findViewById(R.id.tv_precentagemark);

            itemView.setOnClickListener(this);
        }

        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;
        }

        /**
         * Needs setItemclickListener to have run first; onBindViewHolder does this each time the
         * row is bound.
         */
        @Override
        public void onClick(View view) {
            this.itemclickListener.onItemClick();

        }
    }

}
