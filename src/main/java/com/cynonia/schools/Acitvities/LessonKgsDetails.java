package com.cynonia.schools.Acitvities;

import android.net.Uri;

/**
 * Plays a KG lesson full screen. AdapterSelectLessonKgs passes the lesson as "lesson_url".
 */
public class LessonKgsDetails extends PlayerActivity {

    @Override
    protected Uri getMediaUri() {
        return lessonUri(getIntent().getStringExtra("lesson_url"));
    }
}
