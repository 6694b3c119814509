package com.quiz.schoolbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the score of a finished test, whether it is passed, and offers a retry of the questions
 * answered wrongly or skipped.
 */
public class TestResult extends AppCompatActivity implements View.OnClickListener {

    private TextView textScore, textResult;
    private Button btnRetry;
    private String paper = "";
    private ArrayList<Integer> incorrectQuestionNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);

        //Add back arrow in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Getting all the data passed by Test.
        paper = getIntent().getExtras().getString("paper");
        int correctAnswers = getIntent().getExtras().getInt("correctAnswers");
        int totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        int correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");
        incorrectQuestionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");

        textScore = (TextView) findViewById(R.id.textScore);
        textResult = (TextView) findViewById(R.id.textResult);
        btnRetry = (Button) findViewById(R.id.btnRetry);

        textScore.setText(getResources().getString(R.string.score, correctAnswers, totalQuestions));
        textResult.setText(correctAnswers >= correctAnswersRequired ? R.string.passed : R.string.failed);

        //Nothing to retry when every question was answered right
        if (incorrectQuestionNumbers.isEmpty()) {
            btnRetry.setVisibility(View.GONE);
        }
        btnRetry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A retry asks only the missed questions and needs all of them right.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", getResources().getString(R.string.retry_title))
                .putExtra("attemptType", "retry")
                .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                .putExtra("totalQuestions", incorrectQuestionNumbers.size())
                .putExtra("correctAnswersRequired", incorrectQuestionNumbers.size());
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
