/*
 * Shows the list of study-guide topics as 18 clickable TextViews and opens StudyGuide for the one
 * tapped. The activity is the single click listener for all of them, and onClick switches on the
 * view id. Each id maps to a title string resource and a fixed file-name key, which travel as
 * intent extras, and StudyGuide uses the key to look up its HTML. A banner ad is loaded at the
 * bottom, and the up arrow acts as a back press.
 */
package com.quiz.schoolbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.schoolbus.ads.AdManager;

/**
 * Implementing OnClickListener lets one onClick serve every topic view. Adding a topic needs a
 * field, a findViewById, a setOnClickListener and a switch case.
 */
public class StudyGuideChoice extends AppCompatActivity implements View.OnClickListener {

    //Variables
    private TextView btnStudyGuideDangerZone1;
    private TextView btnStudyGuideDangerZone2;
    private TextView btnStudyGuideDangerZone3;
    private TextView btnStudyGuideDangerZone4;
    private TextView btnStudyGuideDangerZone5;
    private TextView btnStudyGuideLoading1;
    private TextView btnStudyGuideLoading2;
    private TextView btnStudyGuideLoading3;
    private TextView btnStudyGuideLoading4;
    private TextView btnStudyGuideLoading5;
    private TextView btnStudyGuideEmergency1;
    private TextView btnStudyGuideEmergency2;
    private TextView btnStudyGuideRailroad1;
    private TextView btnStudyGuideRailroad2;
    private TextView btnStudyGuideStudentManagement1;
    private TextView btnStudyGuideAntilock1;
    private TextView btnStudyGuideAntilock2;
    private TextView btnStudyGuideSpecial1;

    /**
     * Banner view created in code and placed in the layout's ad container, as in StudyGuide.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide_choice);


        // Presses on this up arrow are handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //find elements
        btnStudyGuideDangerZone1 = (TextView) findViewById(R.id.btnStudyGuideDangerZone1);
        // Each id must exist in activity_study_guide_choice. Otherwise findViewById returns null,
        // and the setOnClickListener call below throws a NullPointerException.
        btnStudyGuideDangerZone2 = (TextView) findViewById(R.id.btnStudyGuideDangerZone2);
        btnStudyGuideDangerZone3 = (TextView) findViewById(R.id.btnStudyGuideDangerZone3);
        btnStudyGuideDangerZone4 = (TextView) findViewById(R.id.btnStudyGuideDangerZone4);
        btnStudyGuideDangerZone5 = (TextView) findViewById(R.id.btnStudyGuideDangerZone5);
        btnStudyGuideLoading1 = (TextView) findViewById(R.id.btnStudyGuideLoading1);
        btnStudyGuideLoading2 = (TextView) findViewById(R.id.btnStudyGuideLoading2);
        btnStudyGuideLoading3 = (TextView) findViewById(R.id.btnStudyGuideLoading3);
        btnStudyGuideLoading4 = (TextView) findViewById(R.id.btnStudyGuideLoading4);
        btnStudyGuideLoading5 = (TextView) findViewById(R.id.btnStudyGuideLoading5);
        btnStudyGuideEmergency1 = (TextView) findViewById(R.id.btnStudyGuideEmergency1);
        btnStudyGuideEmergency2 = (TextView) findViewById(R.id.btnStudyGuideEmergency2);
        btnStudyGuideRailroad1 = (TextView) findViewById(R.id.btnStudyGuideRailroad1);
        btnStudyGuideRailroad2 = (TextView) findViewById(R.id.btnStudyGuideRailroad2);
        btnStudyGuideStudentManagement1 = (TextView) findViewById(R.id.btnStudyGuideStudentManagement1);
        btnStudyGuideAntilock1 = (TextView) findViewById(R.id.btnStudyGuideAntilock1);
        btnStudyGuideAntilock2 = (TextView) findViewById(R.id.btnStudyGuideAntilock2);
        btnStudyGuideSpecial1 = (TextView) findViewById(R.id.btnStudyGuideSpecial1);

        // make all elements clickable
        btnStudyGuideDangerZone1.setOnClickListener(this);
        // Only views registered here reach onClick; a topic view left out would ignore taps.
        btnStudyGuideDangerZone2.setOnClickListener(this);
        btnStudyGuideDangerZone3.setOnClickListener(this);
        btnStudyGuideDangerZone4.setOnClickListener(this);
        btnStudyGuideDangerZone5.setOnClickListener(this);
        btnStudyGuideLoading1.setOnClickListener(this);
        btnStudyGuideLoading2.setOnClickListener(this);
        btnStudyGuideLoading3.setOnClickListener(this);
        btnStudyGuideLoading4.setOnClickListener(this);
        btnStudyGuideLoading5.setOnClickListener(this);
        btnStudyGuideEmergency1.setOnClickListener(this);
        btnStudyGuideEmergency2.setOnClickListener(this);
        btnStudyGuideRailroad1.setOnClickListener(this);
        btnStudyGuideRailroad2.setOnClickListener(this);
        btnStudyGuideStudentManagement1.setOnClickListener(this);
        btnStudyGuideAntilock1.setOnClickListener(this);
        btnStudyGuideAntilock2.setOnClickListener(this);
        btnStudyGuideSpecial1.setOnClickListener(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // ADMOB API loading banner ad
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id)); // set Ad ID
        adContainerView.addView(adView);
        // The unit ID comes from a string resource, and the view is attached to its container
        // before the banner is requested.
        AdManager.loadBanner(this, this.adView);

    }

    @Override
    public void onClick(View view) {

        // Every registered view has a case below, so these empty defaults are always overwritten
        // before the intent is sent.
        String title = "";
        String filename = "";

        // The explicit target is set after the switch with setClass on the application context.
        Intent intent = new Intent();

        // Switches on the resource id of the tapped view, which identifies the topic.
        switch(view.getId()){
            case R.id.btnStudyGuideDangerZone1:
                title = getResources().getString(R.string.study_guide_danger_zone_1);
                // The key must equal a filename value in the study_guide table. Its leading number
                // groups topics, for example 1 for danger zones and 2 for loading, so Loading 3
                // yields 2_loading_3.
                filename = "1_danger_zones_1";
                break;
            case R.id.btnStudyGuideDangerZone2:
                title = getResources().getString(R.string.study_guide_danger_zone_2);
                filename = "1_danger_zones_2";
                break;
            case R.id.btnStudyGuideDangerZone3:
                title = getResources().getString(R.string.study_guide_danger_zone_3);
                filename = "1_danger_zones_3";
                break;
            case R.id.btnStudyGuideDangerZone4:
                title = getResources().getString(R.string.study_guide_danger_zone_4);
                filename = "1_danger_zones_4";
                break;
            case R.id.btnStudyGuideDangerZone5:
                title = getResources().getString(R.string.study_guide_danger_zone_5);
                filename = "1_danger_zones_5";
                break;
            // Loading topics 1 to 5 use keys 2_loading_1 to 2_loading_5.
            case R.id.btnStudyGuideLoading1:
                title = getResources().getString(R.string.study_guide_loading_1);
                filename = "2_loading_1";
                break;
            case R.id.btnStudyGuideLoading2:
                title = getResources().getString(R.string.study_guide_loading_2);
                filename = "2_loading_2";
                break;
            case R.id.btnStudyGuideLoading3:
                title = getResources().getString(R.string.study_guide_loading_3);
                filename = "2_loading_3";
                break;
            case R.id.btnStudyGuideLoading4:
                title = getResources().getString(R.string.study_guide_loading_4);
                filename = "2_loading_4";
                break;
            case R.id.btnStudyGuideLoading5:
                title = getResources().getString(R.string.study_guide_loading_5);
                filename = "2_loading_5";
                break;
            // The emergency topics use the 3_ prefix.
            case R.id.btnStudyGuideEmergency1:
                title = getResources().getString(R.string.study_guide_emergency_1);
                filename = "3_emergency_1";
                break;
            case R.id.btnStudyGuideEmergency2:
                title = getResources().getString(R.string.study_guide_emergency_2);
                filename = "3_emergency_2";
                break;
            // The railroad topics use the 4_ prefix.
            case R.id.btnStudyGuideRailroad1:
                title = getResources().getString(R.string.study_guide_railroad_1);
                filename = "4_railroad_1";
                break;
            case R.id.btnStudyGuideRailroad2:
                title = getResources().getString(R.string.study_guide_railroad_2);
                filename = "4_railroad_2";
                break;
            // Student management has a single page, with the 5_ prefix.
            case R.id.btnStudyGuideStudentManagement1:
                title = getResources().getString(R.string.study_guide_student_management_1);
                filename = "5_student_management_1";
                break;
            // The antilock topics use the 6_ prefix.
            case R.id.btnStudyGuideAntilock1:
                title = getResources().getString(R.string.study_guide_antilock_1);
                filename = "6_antilock_1";
                break;
            case R.id.btnStudyGuideAntilock2:
                title = getResources().getString(R.string.study_guide_antilock_2);
                filename = "6_antilock_2";
                break;
            // The special topic has a single page, with the 7_ prefix. The title string resource
            // becomes the StudyGuide page title.
            case R.id.btnStudyGuideSpecial1:
                title = getResources().getString(R.string.study_guide_special_1);
                filename = "7_special_1";
                break;
        }

        //Pass Extras on to Study Guide Viewer
        intent
                .setClass(getApplicationContext(), StudyGuide.class)
                .putExtra("title", title)
                .putExtra("fileName", filename);
        //Open Selected Activity
        startActivity(intent);
    }

    //Handle menu button presses
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow is treated as a back press, which returns to the previous screen before the
        // superclass also handles the item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items, so only the up arrow appears.
        return true;
    }
}
