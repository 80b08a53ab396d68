/*
 * Lists the questions of an online test and opens OnlineAnswerActivity for the tapped one. Binding
 * shows the question text and sets a click handler on the row's forward layout. The handler passes
 * the question's id, text and image address as extras and records in Constants.lastPostion whether
 * this was the last row. AdapterOnlineAnswer later reads that flag to decide whether to come back
 * to this list after an answer.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.OnlineAnswerActivity;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineTaskCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterOnlineTask extends RecyclerView.Adapter<AdapterOnlineTask.MyViewHolder> {
    private List<OnlineTaskCLS> task;
    private Context context;

    public AdapterOnlineTask(List<OnlineTaskCLS> task, Context context) {
        this.task = task;
        this.context = context;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout forward;
        TextView question;

        public MyViewHolder(View newsView) {
            super(newsView);
            forward = newsView.findViewById(R.id.ly_forward);
            question = newsView.findViewById(R.id.tv_quesion);


        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_task_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.question.setText(task.get(position).getQuestion());

        holder.forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before lastPostion is set. Both happen in this one
                // handler, so the flag is in place before the answer screen's taps read it.
                openAnswerActivity(task.get(position).getQuestion_id(), task.get(position).getQuestion(), task.get(position).getImage());
                    // 0 marks the last question in the list
                    if (position == getItemCount() - 1) {
                        Constants.lastPostion = 0;


                    }else
                        Constants.lastPostion = 1;
            }
        });


    }

    private void openAnswerActivity(int question_id, String question, String image_url) {
        Intent intent = new Intent(context, OnlineAnswerActivity.class);
        // The keys "question_id", "question" and "image_url" must match the ones
        // OnlineAnswerActivity reads.
        intent.putExtra("question_id", question_id);
        intent.putExtra("question", question);
        intent.putExtra("image_url", image_url);
        context.startActivity(intent);

    }

    /**
     * Not cancelable; OK only dismisses it and leaves the question list open.
     */
    public void showErrorDialog(String error) {
        final Dialog d = new Dialog(context);
        d.setCancelable(false);
        d.setContentView(R.layout.error_dialog);
        Window window = d.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView errorMessage = d.findViewById(R.id.TV_errorMessage);
        Button ok = d.findViewById(R.id.Btn_ok);
        errorMessage.setText(error);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        d.show();
    }

    @Override
    public int getItemCount() {
        return task.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView does not reuse one row's view for
        // another and inflates a view per row. For example, 4 rows give types 0 to 3.
        return position;
    }

}
