package com.cynonia.schools.Acitvities;

import android.net.Uri;

/**
 * Plays a school video full screen. VideoAdapter passes the video's URL as "videoUri".
 */
public class VideoDetials extends PlayerActivity {

    @Override
    protected Uri getMediaUri() {
        return Uri.parse(getIntent().getStringExtra("videoUri"));
    }
}
