/*
 * Shows a static about-the-school page. onCreate inflates the layout, binds the views, then fills
 * them from values stored in the PrefernecesLog singleton and loads the logo through Picasso. No
 * text is fetched from the network here, so those stored values must be saved before this screen
 * opens.
 */
package com.cynonia.schools.Acitvities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynonia.schools.Classes.PrefernecesLog;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;
import com.squareup.picasso.Picasso;

public class AboutSchool extends AppCompatActivity {
    TextView name, slogen, about, title, title_vision, vision, title_mission, mission;
    ImageView logo;
    GET_POST_SCHOOL apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_school);

        defindElements();
        singValues();

    }

    /**
     * The logo URL is the fixed base path plus the stored logo file name, and Picasso loads it
     * into the ImageView asynchronously. The slogan view receives the English school name, and the
     * three title views keep whatever text the layout gives them.
     */
    private void singValues() {
        String baseUrl = "http://cp.schools-portal.example/api//img_logo/";
        String Url = baseUrl + PrefernecesLog.getInstance(this).getSchoolLogo();
        Picasso.with(this)
                .load(Url)
                .into(logo);
        name.setText(PrefernecesLog.getInstance(this).getSchoolName_ar());
        slogen.setText(PrefernecesLog.getInstance(this).getSchoolName_en());
        about.setText(PrefernecesLog.getInstance(this).getAboutSchool());
        mission.setText(PrefernecesLog.getInstance(this).getSchoolMission());
        vision.setText(PrefernecesLog.getInstance(this).getSchoolvision());
    }


    /**
     * Must run before singValues, which writes into these fields; they stay null until they are
     * bound here.
     */
    private void defindElements() {
        logo = (ImageView) findViewById(R.id.img_logo);
        name = (TextView) findViewById(R.id.tv_schoolname);
        slogen = (TextView) findViewById(R.id.tv_slogen);
        title = (TextView) findViewById(R.id.tv_title);
        about = (TextView) findViewById(R.id.tv_about_school);
        title_vision = (TextView) findViewById(R.id.tv_vision);
        vision = (TextView) findViewById(R.id.tv_school_vision);
        title_mission = (TextView) findViewById(R.id.tv_mission);
        mission = (TextView) findViewById(R.id.tv_school_mission);
    }
}
