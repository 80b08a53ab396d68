/*
 * Lists video lessons, giving each row its own ExoPlayer that has loaded the lesson's media but
 * does not start playing. The stream address is PlayerActivity.LESSONS_URL followed by the
 * lesson's path. Each bind also writes that lesson's title, path and ids into the static Constants
 * fields, so they end up holding whichever row was bound last. Rebinding a holder releases its
 * earlier player, and detaching a row stops its player. showErrorDialog shows a dialog that cannot
 * be cancelled, and its OK button also finishes the hosting activity.
 */
package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cynonia.schools.Acitvities.OnlineAnswerActivity;
import com.cynonia.schools.Acitvities.PlayerActivity;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.OnlineLessonsCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

public class AdapterSubjectVideoLessons extends RecyclerView.Adapter<AdapterSubjectVideoLessons.VideoViewHolder>
        {
    /**
     * Holds only the player built by the most recent bind; each row's own player is in its view.
     */
    public SimpleExoPlayer player;
    List<OnlineLessonsCLS> lessonsList;
    Context context;
    private GET_POST_SCHOOL apiInterface;
    /**
     * Leaves lessonsList and context null, and getItemCount, binding and the dialog all read them.
     */
    public AdapterSubjectVideoLessons() {

    }

    public AdapterSubjectVideoLessons(List<OnlineLessonsCLS> lessonsList, Context context) {
        this.lessonsList = lessonsList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterSubjectVideoLessons.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_lesson_row,parent,false);
        AdapterSubjectVideoLessons.VideoViewHolder holder = new VideoViewHolder(v);
        return holder;
    }

    /**
     * Stops the player of the row being detached.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A row is bound before it is attached, so its view already has a player here; stop halts
        // playback without releasing it, and release waits for the next bind of this holder.
        holder.playerView.getPlayer().stop();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // Rows bound ahead of the screen also overwrite this, e.g. binding rows 0, 1 and 2 leaves
        // row 2's title in Constants.
        Constants.title = lessonsList.get(position).getTitle();
        holder.Title.setText(lessonsList.get(position).getTitle());
       // The path is appended with nothing inserted between the two parts, so any separator must
       // already be in one of them.
       Uri uri = Uri.parse(PlayerActivity.LESSONS_URL+lessonsList.get(position).getLesson_url());
        // A recycled row releases the player of its earlier bind before it gets a new one.
        if (holder.playerView.getPlayer() != null) {
            holder.playerView.getPlayer().release();
        }
        // Each bind builds a fresh player, and the field keeps only this latest one.
        player = new SimpleExoPlayer.Builder(context).build();
        // Bind the player to the view.
        holder.playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Prepared so media loads in the background, with playback left for the user to start from
        // the player view.
        player.setPlayWhenReady(false);

        // Like the title, these static values follow the last bound row rather than the one the
        // user is watching; quiz_id comes from the lesson's own id.
        Constants.lesson_url=lessonsList.get(position).getLesson_url();
        Constants.subject_id = lessonsList.get(position).getSubject_id();
        Constants.lesson_id = lessonsList.get(position).getLesson_id();
        Constants.quiz_id = lessonsList.get(position).getId();

    }

    @Override
    public int getItemCount() {
        return lessonsList.size();
    }


    /**
     * Finds the row's views once; this adapter fills only the title and the player view.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder
    {
        TextView Title;
        ImageView task;
        PlayerView playerView;
        Button finish;
        ImageView fullscreen;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.playerView);
            Title = itemView.findViewById(R.id.title);
            task = itemView.findViewById(R.id.img_task);
            fullscreen=itemView.findViewById(R.id.img_fullscreen);
            finish = itemView.findViewById(R.id.btn_finishlesson);
        }
    }

    public void showErrorDialog(String message)
    {
        final Dialog dialog = new Dialog(context);
        // Back and outside touches do not close the dialog, so the OK button is the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);

        Window window = dialog.getWindow();
        // A transparent window background lets the error_dialog layout draw its own shape, and the
        // window spans the full width while its height wraps the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView errorMessage = dialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(message);
        Button Btn_ok = dialog.findViewById(R.id.Btn_ok);
        Btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an OnlineAnswerActivity; any other
                // context throws when OK is tapped.
                dialog.dismiss();
                ((OnlineAnswerActivity)context).finish();
            }
        });
        dialog.show();
    }

}
