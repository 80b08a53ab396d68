/*
 * Lists the answer choices for one question as radio buttons and, when one is tapped, sends the
 * student's choice to the server and then leaves the answer screen. Binding sets each button's
 * text and a click handler. The handler takes the student and subject ids from Constants and the
 * question and answer ids from the tapped entry, then calls result. result enqueues a Retrofit
 * call; on an "OK" or "NO" reply it sets Constants.setFinishButtonActive and calls
 * showResultDailog. That method uses Constants.lastPostion, set by AdapterOnlineTask, to choose
 * between finishing and returning to the question list. The context is cast to
 * OnlineAnswerActivity in several places, so it must be that activity.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.OnlineAnswerActivity;
import com.cynonia.schools.Acitvities.OnlineTaskActivity;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineAnswerCLS;
import com.cynonia.schools.Classes.OnlineResultCLS;
import com.cynonia.schools.Classes.RatingCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterOnlineAnswer extends RecyclerView.Adapter<AdapterOnlineAnswer.MyViewHolder> {
    private RadioButton lastCheckedRB = null;

    private List<OnlineAnswerCLS> task;
    private Context context;
    /**
     * Overwritten on each tap just before result runs, so they hold the most recently submitted
     * choice.
     */
    int student_id, subject_id, question_id, answer_id;

    public AdapterOnlineAnswer(List<OnlineAnswerCLS> task, Context context) {
        this.task = task;
        this.context = context;
    }

    /**
     * Created again from ApiClient at the start of each result or rating call.
     */
    private GET_POST_SCHOOL apiInterface;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton answer;

        public MyViewHolder(View newsView) {
            super(newsView);
            answer = newsView.findViewById(R.id.radioButton_answer);


        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_answer_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.answer.setText(task.get(position).getAnswer());


        holder.answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the choice checked at once, before the server has replied.
                holder.answer.setChecked(true);
                student_id = Constants.student_id;
                subject_id = Constants.subject_id;
                answer_id = task.get(position).getAnswer_id();
                question_id = task.get(position).getQuestion_id();
                // For example, tapping an answer whose entry holds question_id 7 sends the two
                // Constants ids, 7, and that entry's answer_id.
                result(student_id, subject_id, question_id, answer_id);
            }
        });
    }


    private void result(int student_id, int subject_id, int question_id, int answer_id) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // enqueue runs the request in the background and delivers callbacks on the main thread, so
        // the dialogs and activity calls below can touch the UI.
        Call<OnlineResultCLS> call = this.apiInterface.getOnlineResult(student_id, subject_id, question_id, answer_id);
        call.enqueue(new Callback<OnlineResultCLS>() {
            @Override
            public void onResponse(Call<OnlineResultCLS> call, Response<OnlineResultCLS> response) {
                // Retrofit gives a null body for an empty reply or a non-success HTTP status. Both
                // cases are shown as a connection error.
                if (response.body() == null) {
                    showErrorDialog(context.getString(R.string.cannot_connect_to_server));
                } else if (response.body().getResult().equals("OK")) {
                    Constants.setFinishButtonActive = 1;
                    showResultDailog();

                } else if (response.body().getResult().equals("NO")) {
                    Constants.setFinishButtonActive = 1;
                    showResultDailog();
                }

            }

            @Override
            public void onFailure(Call<OnlineResultCLS> call, Throwable t) {
                // Network or conversion failures show the throwable's text. The error dialog's OK
                // then finishes the activity.
                showErrorDialog("" + t);
            }
        });

    }

    /**
     * Follows the same flow as result, but sends a rating string and checks the reply's message.
     * It does not change setFinishButtonActive.
     */
    public void rating(int student_id, String rating) {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<RatingCLS> call = this.apiInterface.getRating(student_id, rating);
        call.enqueue(new Callback<RatingCLS>() {
            @Override
            public void onResponse(Call<RatingCLS> call, Response<RatingCLS> response) {
                if (response.body() == null) {
                    showErrorDialog(context.getString(R.string.cannot_connect_to_server));
                } else if (response.body().getMessage().equals("OK")) {
                    showResultDailog();
                } else if (response.body().getMessage().equals("NO")) {
                    showResultDailog();
                }

            }

            @Override
            public void onFailure(Call<RatingCLS> call, Throwable t) {
                showErrorDialog("" + t);
            }
        });

    }

    // After the last question just close; otherwise reopen the question list.
    public void showResultDailog() {
        // AdapterOnlineTask sets lastPostion to 0 when the opened question was its last row and to
        // 1 otherwise.
        if (Constants.lastPostion == 0) {
            Constants.setFinishButtonActive = 1;
            ((OnlineAnswerActivity) context).finish();

        } else {
            // A fresh OnlineTaskActivity is started and this screen finished, so the question list
            // is shown again.
            Intent intent = new Intent(context, OnlineTaskActivity.class);
            context.startActivity(intent);
            ((OnlineAnswerActivity) context).finish();
        }

    }

    @Override
    public int getItemCount() {
        return task.size();
    }

    public void showErrorDialog(String error) {
        final Dialog d = new Dialog(context);
        // Not cancelable: the only way out is OK, which also finishes the answer screen.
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
                ((OnlineAnswerActivity) context).finish();
            }
        });
        d.show();
    }

}
