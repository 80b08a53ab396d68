/*
 * Shows online lessons as rows that each embed a WebView loading the lesson's page, with a title
 * view and an image that opens the lesson in LessonDetials. Each holder enables JavaScript on its
 * WebView once, when the holder is created. Binding loads the page for that position by appending
 * the entry's lesson_url to a fixed base address. Tapping the image starts LessonDetials with the
 * same lesson_url under the "lesson" extra.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.LessonDetials;
import com.cynonia.schools.Classes.OnlineLessonsCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterOnlineLessons extends RecyclerView.Adapter<AdapterOnlineLessons.VideoViewHolder> implements MediaPlayer.OnPreparedListener {
    Context context;
    List<OnlineLessonsCLS> videoList;

    /**
     * Leaves the list and context null. getItemCount and binding need the two-argument
     * constructor.
     */
    public AdapterOnlineLessons() {
    }

    public AdapterOnlineLessons(List<OnlineLessonsCLS> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    /**
     * An inner class rather than static, so each holder keeps a reference to its adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WebView videoWeb;
        TextView Title;
        ImageView imageView;

        ItemClickListener itemclickListener;


        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoWeb = (WebView) itemView.findViewById(R.id.videoWebView);
            itemView.setOnClickListener(this);
            Title = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.max);
            // Settings are applied once per holder here, not on each bind, and a recycled holder
            // keeps them.
            WebSettings webSettings = videoWeb.getSettings();
            webSettings.setJavaScriptEnabled(true);
            videoWeb.setWebChromeClient(new WebChromeClient() {
            });

        }



        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        @Override
        public void onClick(View view) {
            // Tapping the row does nothing until a listener is set. Binding in this class only
            // sets a handler on the image.
            if (itemclickListener != null) {
                itemclickListener.onItemClick();
            }

        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_lessons_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        MediaController mc = new MediaController(context);
        mc.setAnchorView(holder.videoWeb);
        // Each bind calls loadUrl again, so a recycled WebView switches to the lesson at its new
        // position.
        holder.videoWeb.loadUrl("http://cp.lessons-host.example/api//lessons/" + videoList.get(position).getLesson_url());


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list entry is read when the image is tapped, using the position captured at
                // bind time.
                openDetailsActivity( videoList.get(position).getLesson_url());
            }
        });

    }

    private void openDetailsActivity(String lesson_url) {
        Intent intent = new Intent(context, LessonDetials.class);
        intent.putExtra("lesson", lesson_url);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The buffering listener ignores every update it receives.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });

    }

}
