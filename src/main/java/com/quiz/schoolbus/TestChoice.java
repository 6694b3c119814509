/*
 * Lets the user pick a practice paper and starts the Test activity for it. onCreate wires eleven
 * text views as buttons to this activity's single onClick and loads a banner ad through AdManager
 * into the ad container. onClick maps the tapped view to a display title and a paper key, then
 * passes both to Test with attemptType "new", 20 questions and a pass mark of 16. Test uses the
 * paper key directly as the table name in its question query, except for "random", where it picks
 * a table for each question.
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
 * This is the activity which lets the users choose the paper
 * according to their needs.
 */

public class TestChoice extends AppCompatActivity implements View.OnClickListener {

    private AdView adView;
    private TextView btnTestRandom, btnTest1, btnTest2, btnTest3, btnTest4, btnTest5,
            btnTest6, btnTest7, btnTest8, btnTest9, btnTest10;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_choice);

        //Add back arrow in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnTestRandom = (TextView) findViewById(R.id.btnTestRandom);
        btnTest1 = (TextView) findViewById(R.id.btnTest1);
        btnTest2 = (TextView) findViewById(R.id.btnTest2);
        btnTest3 = (TextView) findViewById(R.id.btnTest3);
        btnTest4 = (TextView) findViewById(R.id.btnTest4);
        btnTest5 = (TextView) findViewById(R.id.btnTest5);
        btnTest6 = (TextView) findViewById(R.id.btnTest6);
        btnTest7 = (TextView) findViewById(R.id.btnTest7);
        btnTest8 = (TextView) findViewById(R.id.btnTest8);
        btnTest9 = (TextView) findViewById(R.id.btnTest9);
        btnTest10 = (TextView) findViewById(R.id.btnTest10);

        btnTestRandom.setOnClickListener(this);
        btnTest1.setOnClickListener(this);
        btnTest2.setOnClickListener(this);
        btnTest3.setOnClickListener(this);
        btnTest4.setOnClickListener(this);
        btnTest5.setOnClickListener(this);
        btnTest6.setOnClickListener(this);
        btnTest7.setOnClickListener(this);
        btnTest8.setOnClickListener(this);
        btnTest9.setOnClickListener(this);
        btnTest10.setOnClickListener(this);

        //Banner ad view
        adContainerView = (FrameLayout)findViewById(R.id.ad_view_container);
        // The banner view is built in code and given its unit id from resources, then added to the
        // container before AdManager loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        String title = "";
        String paper = "";
        // Every paper gets the same size and pass mark. Test uses 20 both for its "question X of
        // N" label and to decide when Next ends the test, and hands 16 on to TestResult unchanged.
        int totalQuestions = 20;
        int correctAnswersRequired = 16;

        Intent intent = new Intent();

        // Button numbers don't match table numbers: btnTest1 opens test_3 and btnTest10 opens
        // test_1. The label the user sees comes from the title string, not from the paper key.
        switch (v.getId()) {
            case R.id.btnTestRandom:
                title = getResources().getString(R.string.test_random);
                // "random" is not a table; Test checks for this key and asks RandomPaperUtility
                // for a table before each question.
                paper = "random";
                break;
            case R.id.btnTest1:
                title = getResources().getString(R.string.test_1);
                paper = "test_3";
                break;
            case R.id.btnTest2:
                title = getResources().getString(R.string.test_2);
                paper = "test_9";
                break;
            case R.id.btnTest3:
                title = getResources().getString(R.string.test_3);
                paper = "test_7";
                break;
            case R.id.btnTest4:
                title = getResources().getString(R.string.test_4);
                paper = "test_8";
                break;
            case R.id.btnTest5:
                title = getResources().getString(R.string.test_5);
                paper = "test_4";
                break;
            case R.id.btnTest6:
                title = getResources().getString(R.string.test_6);
                paper = "test_10";
                break;
            case R.id.btnTest7:
                title = getResources().getString(R.string.test_7);
                paper = "test_6";
                break;
            case R.id.btnTest8:
                title = getResources().getString(R.string.test_8);
                paper = "test_2";
                break;
            case R.id.btnTest9:
                title = getResources().getString(R.string.test_9);
                paper = "test_5";
                break;
            case R.id.btnTest10:
                title = getResources().getString(R.string.test_10);
                paper = "test_1";
                break;
        }

        // With attemptType "new", Test builds its question numbers in sequence through
        // RandomPaperUtility instead of reading a list of missed numbers from the extras.
        intent.setClass(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("attemptType", "new")
                .putExtra("totalQuestions", totalQuestions)
                .putExtra("correctAnswersRequired", correctAnswersRequired);
        // This activity is not finished here, so it stays beneath Test and the user returns to
        // this list when leaving Test through its exit dialog.
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is routed to onBackPressed so that it acts like the
        // system back key.
        if (item.getItemId() == android.R.id.home) {
            // handle arrow click here
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
