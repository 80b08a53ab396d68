/*
 * Lists earlier lessons of a subject by title and opens LessonDetials for the tapped one. Binding
 * sets the title and a click handler on the row layout. The handler passes the lesson's lesson_url
 * under the "lessonUri" extra, which is a different key from the one AdapterOnlineLessons uses for
 * the same screen.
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

import com.cynonia.schools.Acitvities.LessonDetials;
import com.cynonia.schools.Acitvities.OnlineAnswerActivity;
import com.cynonia.schools.Classes.PreviousLessonsCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

public class AdapterPreviousSubjectVideoLessons extends RecyclerView.Adapter<AdapterPreviousSubjectVideoLessons.VideoViewHolder> {
    Context context;
    List<PreviousLessonsCLS> lessonsList;
    private GET_POST_SCHOOL apiInterface;

    /**
     * Leaves the list and context null, so binding, counting and opening lessons need the
     * two-argument constructor.
     */
    public AdapterPreviousSubjectVideoLessons() {
    }

    public AdapterPreviousSubjectVideoLessons(List<PreviousLessonsCLS> lessonsList, Context context) {
        this.lessonsList = lessonsList;
        this.context = context;
    }

    /**
     * An inner class rather than static, so each holder keeps a reference to the adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout view;
        TextView Title;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            Title = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.ly_lesson);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_lesson_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        // The title is reset on every bind, so a recycled row never keeps an old lesson's title.
        holder.Title.setText(lessonsList.get(position).getTitle());

        // The handler is replaced on each bind, so a recycled row opens the lesson now at its
        // position.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailsActivity(lessonsList.get(position).getLesson_url());

            }
        });

    }

    private void openDetailsActivity(String lesson_url) {
        Intent intent = new Intent(context, LessonDetials.class);
        // LessonDetials must read the "lessonUri" extra for lessons opened from this list.
        intent.putExtra("lessonUri", lesson_url);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return lessonsList.size();
    }

    /**
     * Not cancelable. OK dismisses the dialog and finishes the context, which the cast requires to
     * be an OnlineAnswerActivity.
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
                ((OnlineAnswerActivity) context).finish();
            }
        });
        d.show();
    }


}
