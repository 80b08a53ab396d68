package com.cynonia.schools.Acitvities;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cynonia.schools.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Full-screen player shared by LessonDetials, LessonKgsDetails and VideoDetials. Each gives the
 * media to play through getMediaUri(); the player starts at once and is released in onStop.
 */
public abstract class PlayerActivity extends AppCompatActivity {

    /** Lessons are stored under this folder, as AdapterSubjectVideoLessons builds their URI. */
    public static final String LESSONS_URL = "http://cp.school.example/api//lessons/";

    PlayerView playerView;
    SimpleExoPlayer player;

    protected abstract Uri getMediaUri();

    /** A lesson's file name joined to LESSONS_URL. */
    protected static Uri lessonUri(String lesson) {
        return Uri.parse(LESSONS_URL + lesson);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_player);
        playerView = (PlayerView) findViewById(R.id.player_view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getMediaUri()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
