/*
 * Lists videos by title and opens VideoDetials with the row's video URL when its mCard view is
 * tapped. The URL goes as the "videoUri" extra, started from the adapter's context. Taps elsewhere
 * on the row reach the holder's own onClick, which does nothing. The adapter also acts as a
 * MediaPlayer prepare listener, attaching a buffering listener with an empty body.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.VideoDetials;
import com.cynonia.schools.Classes.VideoCLS;
import com.cynonia.schools.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> implements MediaPlayer.OnPreparedListener {

    List<VideoCLS> videoList;
    Context context;
    /**
     * Leaves videoList and context null, and counting, binding and opening details all read them.
     */
    public VideoAdapter() {

    }

    public VideoAdapter(List<VideoCLS> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        //creating object of mediaController class
        MediaController controller = new MediaController(context);

        holder.Title.setText(videoList.get(position).getTitle());

        // Only the card opens details; the URL is read at tap time using the position captured at
        // bind.
        holder.fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailsActivity(videoList.get(position).getVideo_url());
            }
        });

    }
    /**
     * Starts VideoDetials from the adapter's context and passes videoUrl as the "videoUri" extra.
     */
    private void openDetailsActivity(String videoUrl)
    {
        Intent intent = new Intent(context, VideoDetials.class);
        intent.putExtra("videoUri", videoUrl);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Buffering updates are received but ignored, so the percentage is not used.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView fullscreen;
        ItemClickListener itemclickListener;
        TextView Title;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Whole-row taps land in the empty onClick below, so only the card listener set in
            // onBindViewHolder has an effect.
            itemView.setOnClickListener(this);
            Title = itemView.findViewById(R.id.title);
            fullscreen = itemView.findViewById(R.id.mCard);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
