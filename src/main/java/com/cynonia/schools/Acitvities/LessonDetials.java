package com.cynonia.schools.Acitvities;

import android.net.Uri;

/**
 * Plays an online lesson full screen. SubjectVideoLessons and AdapterPreviousSubjectVideoLessons
 * pass the lesson's file name as "lessonUri", AdapterOnlineLessons as "lesson".
 */
public class LessonDetials extends PlayerActivity {

    @Override
    protected Uri getMediaUri() {
        String lesson = getIntent().getStringExtra("lessonUri");
        if (lesson == null) {
            lesson = getIntent().getStringExtra("lesson");
        }
        return lessonUri(lesson);
    }
}
