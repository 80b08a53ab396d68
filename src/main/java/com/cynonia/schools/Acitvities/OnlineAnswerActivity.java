/*
 * Shows one question, with its text and image taken from the launching intent, and fetches that
 * question's answers into a list through AdapterOnlineAnswer. The question id is also copied into
 * the shared Constants.question_id field. A null or empty answer list shows an error dialog whose
 * OK button closes the screen. A failed request only shows a toast.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Adapters.AdapterOnlineAnswer;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineAnswerCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineAnswerActivity extends AppCompatActivity {

    private GET_POST_SCHOOL apiInterface;
    RecyclerView recyclerView;
    AdapterOnlineAnswer adapter;
    private List<OnlineAnswerCLS> answers;
    int question_id;
    ImageView image;
    String image_url;
    String questionText;
    TextView question;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_answer);

         Intent intent = getIntent();
         // getExtras() must be non-null here; Bundle.getInt returns 0 and getString returns null
         // for keys that are absent.
         question_id = intent.getExtras().getInt("question_id");
        questionText = intent.getExtras().getString("question");
        image_url = intent.getExtras().getString("image_url");

        // Written to a static shared field, so it stays set after this activity finishes until
        // another screen overwrites it.
        Constants.question_id = question_id;

        question = (TextView) findViewById(R.id.tv_quesion);
        question.setText(questionText);

        image = (ImageView) findViewById(R.id.img_image);
        String url = "http://cp.school-portal.example/api//img_question/"+image_url;
        // Picasso loads the image asynchronously and fills the ImageView when the download
        // completes.
        Picasso.with(getApplicationContext()).load(url).into(image);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_online_answer_list);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Called last, so the RecyclerView already has its layout manager when the callback sets
        // the adapter.
        getOnlineAnswer();
    }

    private void getOnlineAnswer() {

        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);
        Call<List<OnlineAnswerCLS>> call = apiInterface.getOnlineAnswer(question_id);
        call.enqueue(new Callback<List<OnlineAnswerCLS>>() {
            @Override
            public void onResponse(Call<List<OnlineAnswerCLS>> call, Response<List<OnlineAnswerCLS>> response) {
                // A null body (non-2xx or empty reply) and an empty list get different messages,
                // but both dialogs end the activity.
                if (response.body() == null) {
                    showErrorDialog(getString(R.string.cannot_connect_to_server));
                } else if (response.body().size() == 0) {
                    showErrorDialog(getString(R.string.no_data));
                } else {
                    answers = response.body();
                    // A new adapter is built for each successful response and wraps the list
                    // object returned by Retrofit.
                    adapter = new AdapterOnlineAnswer(answers, OnlineAnswerActivity.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<OnlineAnswerCLS>> call, Throwable t) {
                // The Throwable's toString becomes the toast text, and the activity stays open
                // with an empty list.
                Toast.makeText(OnlineAnswerActivity.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showErrorDialog(String error_message){
        final Dialog errorDialog = new Dialog(this);
        errorDialog.setCancelable(false);
        errorDialog.setContentView(R.layout.error_dialog);
        Window window = errorDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        TextView errorMessage = (TextView) errorDialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(error_message);
        Button okBtn = (Button) errorDialog.findViewById(R.id.Btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                errorDialog.dismiss();
                // Closing the screen after the error matters because without answers there is
                // nothing more to show here.
                finish();

            }
        });
        errorDialog.show();
    }

}
