/*
 * Shows the main menu and turns a tap on any of its four entries into the start of the matching
 * choice screen. The activity is itself the single click listener of all four views and tells them
 * apart by view id.
 */
package com.quiz.schoolbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: a menu that opens the choice screen of tests, learning sets, flashcards or the
 * study guide.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The four menu entries, looked up once in onCreate and kept for the life of the activity.
     */
    private TextView btnTests, btnLearningSets, btnFlashcards, btnStudyGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnTests = (TextView) findViewById(R.id.btnTests);
        btnLearningSets = (TextView) findViewById(R.id.btnLearningSets);
        btnFlashcards = (TextView) findViewById(R.id.btnFlashcards);
        btnStudyGuide = (TextView) findViewById(R.id.btnStudyGuide);

        // One listener serves all four entries, and onClick picks the target screen from the
        // tapped view's id.
        btnTests.setOnClickListener(this);
        btnLearningSets.setOnClickListener(this);
        btnFlashcards.setOnClickListener(this);
        btnStudyGuide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btnTests:
                intent.setClass(getApplicationContext(), TestChoice.class);
                break;
            case R.id.btnLearningSets:
                intent.setClass(getApplicationContext(), LearningSetChoice.class);
                break;
            case R.id.btnFlashcards:
                intent.setClass(getApplicationContext(), FlashcardChoice.class);
                break;
            case R.id.btnStudyGuide:
                intent.setClass(getApplicationContext(), StudyGuideChoice.class);
                break;
        }
        // The menu is not finished, so Back from a choice screen returns here.
        startActivity(intent);
    }
}
