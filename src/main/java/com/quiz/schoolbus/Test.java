package com.quiz.schoolbus;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.quiz.schoolbus.ads.AdManager;
import com.quiz.schoolbus.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * This is the activity which handles rendering the questions and
 * displaying correct/incorrect answer to the users.
 */

public class Test extends AppCompatActivity implements View.OnClickListener {

    /**
     * The option views map to answer letters "a" to "d" in order, and to cursor columns 3 to 6.
     */
    private TextView textQuestionNo, textQuestion, textOption1, textOption2, textOption3, textOption4, textUse5050;
    private ImageView imageQuestion;
    private Button btnNext, btnFinishTest;
    private ArrayList<Integer> questionNumbers;
    private RandomPaperUtility randomPaperUtility;
    /**
     * Free 50/50 uses left. It starts at one per test. Once it is zero or below, the button offers
     * a rewarded ad instead.
     */
    public int totalChances = 1;
    private boolean questionAttempted = false;
    private int totalQuestions, correctAnswersRequired;
    private SQLiteDatabase databaseOperations;
    private ExternalDatabaseHelper externalDatabaseHelper;
    /**
     * One-based position in questionNumbers, so the list index is always currentQuestion - 1.
     */
    private int currentQuestion = 1;
    private int correctAnswers = 0;
    private int totalOptions = 0;
    private String paper = "";
    private String title = "";
    private String attemptType = "";
    private String TABLE_NAME = "";
    private String clickedOption = "";
    private String answer = "";
    private Intent resultIntent;
    /**
     * Numbers of questions answered wrongly or skipped. They are passed to TestResult and come
     * back as the question list on a retry.
     */
    private ArrayList<Integer> incorrectQuestionNumbers=new ArrayList<>();
    private Random rand = new Random();
    private RewardedVideoAd rewardedAd;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        //Add back arrow in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Getting all the data passed as parameters.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        attemptType = getIntent().getExtras().getString("attemptType");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");
        // The paper string is used directly as the table name. For "random", fillAllFields
        // replaces it on every question.
        TABLE_NAME = paper;
        setTitle(title);

        //For sharing result data to TestResult activity
        resultIntent = new Intent();

        //Associating all variables and fields in java activity with those defined in xml activity
        textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
        textQuestion = (TextView) findViewById(R.id.textQuestion);
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        textOption1 = (TextView) findViewById(R.id.textOption1);
        textOption2 = (TextView) findViewById(R.id.textOption2);
        textOption3 = (TextView) findViewById(R.id.textOption3);
        textOption4 = (TextView) findViewById(R.id.textOption4);
        textUse5050 = (TextView) findViewById(R.id.textUse5050);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnFinishTest = (Button) findViewById(R.id.btnFinishTest);

        //Associating listener
        textOption1.setOnClickListener(this);
        textOption2.setOnClickListener(this);
        textOption3.setOnClickListener(this);
        textOption4.setOnClickListener(this);
        textUse5050.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnFinishTest.setOnClickListener(this);

        //Using ExternalDatabaseHelper to work with database.
        externalDatabaseHelper = new ExternalDatabaseHelper(this);

        //Creating a database from a copy of the external one provided.
        try {
            // A failure here is only logged. The first query in fillAllFields then runs against
            // whatever database exists.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Using utility to generate random sequence
        randomPaperUtility = new RandomPaperUtility();

        //For question number in sequence
        if (attemptType.equals("new")) {
            //If the test is new then generate sequence of nos in series
            questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);
        } else if (attemptType.equals("retry")) {
            //If the test is retry then ask the arraylist passed; incorrectQuestionNumbers starts
            //empty and gathers only what is missed in this retry.
            questionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");
        }

        //Calling function
        fillAllFields();

        //Banner ad view
        adContainerView = (FrameLayout)findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);

        //Rewarded ad
        createRewardedAd();
    }

    /**
     * Resets the views and loads question number currentQuestion. Every view change from the
     * previous question must be undone here first.
     */
    private void fillAllFields() {
        // Each question starts unanswered and with no options counted. use5050 relies on
        // totalOptions being recounted below.
        questionAttempted = false;
        totalOptions = 0;

        //Set the visibility of options to visible (when restoring another question after this)
        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);
        textUse5050.setVisibility(View.VISIBLE);

        //Set the text color of options to normal (when restoring another question after this)
        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);

        //Set it clickable (when restoring another question after this)
        textOption1.setEnabled(true);
        textOption2.setEnabled(true);
        textOption3.setEnabled(true);
        textOption4.setEnabled(true);

        //If user has selected random test then select a random paper.
        if (paper.equals("random")) {
            // A new table is picked for each question, so one random test can mix papers.
            TABLE_NAME = randomPaperUtility.getPaper();
        }

        //Cursor(to retrieve the question record)
        Cursor cursor = null;

        try {
            //Open the external database
            databaseOperations = externalDatabaseHelper.openDataBase();

            //Selecting questions according to the given question numbers of the question number in the series.
            String query = "select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion - 1));
            cursor = databaseOperations.rawQuery(query, null);

            //Retrieving the record
            cursor.moveToFirst();

            //Adding text input to the fields
            textQuestionNo.setText(getResources().getString(R.string.question) + (currentQuestion) + getResources().getString(R.string.of) + totalQuestions);
            // Columns: 1 question text, 2 image name or null, 3 to 6 options or null, 7 the
            // correct letter.
            textQuestion.setText(cursor.getString(1));

            //If question text contain image
            if (cursor.getString(2) != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // Lowercased because drawable resource names are lowercase.
                loadImage(cursor.getString(2).toLowerCase());
            } else {
                //Else make its visibility to be gone
                imageQuestion.setVisibility(View.GONE);
            }

            //Setting text to option1 and make it visible
            if (cursor.getString(3) != null) {
                textOption1.setText(cursor.getString(3));
                totalOptions++;
            } else {
                textOption1.setVisibility(View.GONE);
            }

            //Setting text to option2 and make it visible
            if (cursor.getString(4) != null) {
                textOption2.setText(cursor.getString(4));
                totalOptions++;
            } else {
                textOption2.setVisibility(View.GONE);
            }

            //Setting text to option3 and make it visible
            if (cursor.getString(5) != null) {
                textOption3.setText(cursor.getString(5));
                totalOptions++;
            } else {
                textOption3.setVisibility(View.GONE);
            }

            //Setting text to option4 and make it visible
            if (cursor.getString(6) != null) {
                textOption4.setText(cursor.getString(6));
                totalOptions++;
            } else {
                textOption4.setVisibility(View.GONE);
            }

            //Setting the correct answer
            answer = cursor.getString(7);

            //Use 50-50
            if (totalChances <= 0) {
                textUse5050.setText(R.string.use5050_watch_ad);
            } else {
                textUse5050.setText(R.string.use5050);
            }

            // With two or fewer options, a 50/50 has nothing to remove.
            if (totalOptions <= 2) {
                textUse5050.setVisibility(View.GONE);
            }
        } finally {
            //Closing the cursor
            if (cursor != null) {
                cursor.close();
            }

            //Closing the database
            if (externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textOption1:
                clickedOption = "a";
                checkAnswer();
                break;
            case R.id.textOption2:
                clickedOption = "b";
                checkAnswer();
                break;
            case R.id.textOption3:
                clickedOption = "c";
                checkAnswer();
                break;
            case R.id.textOption4:
                clickedOption = "d";
                checkAnswer();
                break;
            case R.id.textUse5050:
                //Use 50-50 check
                if (totalChances <= 0) {
                    showRewardedAd();
                } else {
                    use5050();
                }
                break;
            case R.id.btnNext:
                //if the question was not attempted then every question number which
                //he had not attempted should be added to incorrect arraylist
                if (!questionAttempted) {
                    // A wrong answer was already added by checkAnswer. This covers a question
                    // skipped without an answer, so each question is added at most once.
                    incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));
                }

                // Only the last question leads to the results. Past it, Next does nothing.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                } else if (currentQuestion == totalQuestions) {
                    resultIntent.setClass(getApplicationContext(), TestResult.class)
                            .putExtra("paper", paper)
                            .putExtra("correctAnswers", correctAnswers)
                            .putExtra("attemptType", attemptType)
                            .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                            .putExtra("totalQuestions", totalQuestions)
                            .putExtra("correctAnswersRequired", correctAnswersRequired);
                    // Finishing first keeps this test out of the back stack behind TestResult.
                    finish();
                    startActivity(resultIntent);
                }
                break;
            case R.id.btnFinishTest:
                //if the question was not attempted then every question number which
                //he had not attempted should be added to incorrect arraylist
                if (!questionAttempted) {
                    incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));
                }

                //Add the rest of the question number which has not been attempted to the arraylist.
                for (int i = currentQuestion + 1; i <= totalQuestions; i++) {
                    incorrectQuestionNumbers.add(questionNumbers.get(i - 1));
                }

                resultIntent.setClass(getApplicationContext(), TestResult.class)
                        .putExtra("paper", paper)
                        .putExtra("correctAnswers", correctAnswers)
                        .putExtra("attemptType", attemptType)
                        .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                        .putExtra("totalQuestions", totalQuestions)
                        .putExtra("correctAnswersRequired", correctAnswersRequired);
                finish();
                startActivity(resultIntent);
                break;
        }
    }

    /**
     * Hides all wrong options but one, which is kept at random. Example: four options, answer "b":
     * the list becomes [a, c, d], nextInt(3) = 1 drops "c", and "a" and "d" are hidden, leaving b
     * and c.
     */
    private void use5050() {
        List<String> options = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        if (totalOptions == 3) {
            // With three options, "d" is taken as the absent one and dropped by index before the
            // answer is removed.
            options.remove(3);
            // answer is a String, so this removes by value, not by index.
            options.remove(answer);
            // Two wrong letters remain. One is kept visible at random and the other ends up
            // hidden.
            options.remove(rand.nextInt(2));
        }

        if (totalOptions == 4) {
            options.remove(answer);
            options.remove(rand.nextInt(3));
        }

        if (options.contains("a")){
            textOption1.setVisibility(View.GONE);
        }
        if (options.contains("b")){
            textOption2.setVisibility(View.GONE);
        }
        if (options.contains("c")){
            textOption3.setVisibility(View.GONE);
        }
        if (options.contains("d")){
            textOption4.setVisibility(View.GONE);
        }

        //Make it impossible to use 50/50 again
        totalChances--;
        textUse5050.setVisibility(View.GONE);
    }

    private void checkAnswer() {
        // Tells Next and Finish Test that this question has already been recorded.
        questionAttempted = true;
        //If clickedOption matches the correct answer
        if (clickedOption.equals(answer)) {
            correctAnswers++;

            if (answer.equals("a")) {
                textOption1.setTextColor(Color.GREEN);
            } else if (answer.equals("b")) {
                textOption2.setTextColor(Color.GREEN);
            } else if (answer.equals("c")) {
                textOption3.setTextColor(Color.GREEN);
            } else if (answer.equals("d")) {
                textOption4.setTextColor(Color.GREEN);
            }
        } else {
            // Only wrong answers are recorded. Correct ones are counted in correctAnswers instead.
            incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));

            if (answer.equals("a")) {
                textOption1.setTextColor(Color.GREEN);
            } else if (answer.equals("b")) {
                textOption2.setTextColor(Color.GREEN);
            } else if (answer.equals("c")) {
                textOption3.setTextColor(Color.GREEN);
            } else if (answer.equals("d")) {
                textOption4.setTextColor(Color.GREEN);
            }

            if (clickedOption.equals("a")) {
                textOption1.setTextColor(Color.RED);
            } else if (clickedOption.equals("b")) {
                textOption2.setTextColor(Color.RED);
            } else if (clickedOption.equals("c")) {
                textOption3.setTextColor(Color.RED);
            } else if (clickedOption.equals("d")) {
                textOption4.setTextColor(Color.RED);
            }
        }

        //Remove the use5050 button once the question has been answered
        textUse5050.setVisibility(View.GONE);

        //Make it unclickable (so that user cannot change the answer anymore)
        textOption1.setEnabled(false);
        textOption2.setEnabled(false);
        textOption3.setEnabled(false);
        textOption4.setEnabled(false);
    }

    //Loads the image according to the filename or id given
    void loadImage(String imageReference) {
        //Get the resource
        String imgRes = "drawable/" + imageReference;
        // If no drawable has this name, the identifier is 0 and getDrawable throws.
        int imageResource = getResources().getIdentifier(imgRes, null, getPackageName());

        //Set the image to the specific image view
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        Drawable image = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(image);
    }

    @Override
    public void onBackPressed() {
        exitTest();
    }

    private void exitTest(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.exit_test));
        builder.setMessage(getResources().getString(R.string.want_to_exit_test));

        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The interstitial is shown only if AdManager has one ready. The exit goes
                        // ahead either way.
                        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
                        if (interstitialAd != null) {
                            interstitialAd.show();
                        }
                        // Calls the inherited back handling. Calling onBackPressed here would
                        // reach the override and open this dialog again.
                        Test.super.onBackPressed();
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // handle arrow click here
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        //Release the rewarded ad, which holds this screen's listener, and the banner
        rewardedAd.destroy(this);
        adView.destroy();
        super.onDestroy();
    }

    private void createRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(Test.this);
        rewardedAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id_use_50_50),
                new AdRequest.Builder().build());
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                //Load new ad for next time
                rewardedAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id_use_50_50),
                        new AdRequest.Builder().build());
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Set to 2 so that after the decrement in use5050 one free use remains.
                totalChances = 2;
                use5050();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    private void showRewardedAd() {
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            // If no ad is loaded, the 50/50 is granted anyway, with the same extra free use as
            // after a reward.
            totalChances = 2;
            use5050();
        }
    }
}
