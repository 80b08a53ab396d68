/*
 * Asks the server whether a chosen answer is correct and shows the verdict in a modal dialog. The
 * student and subject ids come from the shared Constants fields, and the question and answer ids
 * come from the launching intent. The online-answer layout is used only as the backdrop behind the
 * dialog. Only the result dialog's OK button closes the activity, while errors appear as toasts.
 */
package com.cynonia.schools.Acitvities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterOnlineAnswer;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineResultCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineResultActivity extends AppCompatActivity {
    private GET_POST_SCHOOL apiInterface;
    RecyclerView recyclerView;
    AdapterOnlineAnswer adapter;
    int question_id;
    int student_id;
    int subject_id;
    int answer_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_answer);

        Intent intent = getIntent();
        // These are read from static Constants fields, so an earlier screen must have set them
        // before this activity starts.
        student_id = Constants.student_id;
        subject_id = Constants.subject_id;
        // getExtras() must be non-null; missing int keys read as 0.
        question_id = intent.getExtras().getInt("question_id");
        answer_id = intent.getExtras().getInt("answer_id");


        getOnlineResult();
    }

    private void getOnlineResult() {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        // The request carries student, subject, question and answer ids, and it must receive them
        // in this order.
        Call<OnlineResultCLS> call = apiInterface.getOnlineResult(student_id,subject_id,question_id,answer_id);
        call.enqueue(new Callback<OnlineResultCLS>() {
            @Override
            public void onResponse(Call<OnlineResultCLS> call, Response<OnlineResultCLS> response) {

                // Both null checks come first, so the equals calls below never run on a null
                // result; in this case the activity stays open behind the toast.
                if (response.body() == null || response.body().getResult() == null) {
                    Toast.makeText(OnlineResultActivity.this, getString(R.string.cannot_connect_to_server), Toast.LENGTH_SHORT).show();
                } else if (response.body().getResult().equals("OK")) {
                    showResultDialog(getString(R.string.correct_answer),response.body().getResult());
                }else {
                    // The raw result string is passed along, so the dialog picks its image from
                    // the same value that chose this message.
                    showResultDialog(getString(R.string.wrong_answer),response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<OnlineResultCLS> call, Throwable t) {
                // Transport or parsing failures show the Throwable's text and leave the activity
                // open.
                Toast.makeText(OnlineResultActivity.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows either verdict. The result picks the image and must be non-null.
     */
    public void showResultDialog(String message,String result){
        final Dialog resultDialog = new Dialog(this);
        resultDialog.setCancelable(false);
        resultDialog.setContentView(R.layout.result_dialog);
        Window window = resultDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // The result layout reuses the TV_errorMessage id for the verdict text.
        TextView errorMessage = (TextView) resultDialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(message);


        ImageView image = (ImageView)resultDialog.findViewById(R.id.image);
        // "OK" selects the happy image and every other value selects the sad one, matching the
        // branches in getOnlineResult.
        if (result.equals("OK")){
            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_happy_student));
        }else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_sad_student));

        }

        Button okBtn = (Button) resultDialog.findViewById(R.id.Btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resultDialog.dismiss();
                // Closing after the verdict returns the user to the screen that launched this one.
                finish();

            }
        });
        resultDialog.show();
    }


}
