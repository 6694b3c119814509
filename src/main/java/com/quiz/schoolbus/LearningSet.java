/*
 * Shows one multiple-choice question at a time from a SQLite table, with the correct option
 * already highlighted, so the user reviews answers rather than being tested. onCreate reads the
 * table name, title and question count from the intent, prepares the database through
 * ExternalDatabaseHelper and gets a shuffled order of row ids from RandomPaperUtility.
 * fillAllFields loads the row for currentQuestion and shows its text, optional image and up to
 * four options, then checkAnswer paints the right option green. Previous and Next move within
 * 1..total_questions, and back or the up arrow may show an interstitial ad first.
 */
package com.quiz.schoolbus;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.schoolbus.ads.AdManager;
import com.quiz.schoolbus.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class LearningSet extends AppCompatActivity implements View.OnClickListener {
	SQLiteDatabase databaseOperations;
	private int total_questions;
	TextView textQuestionNo, textQuestion, textOption1, textOption2,
			textOption3, textOption4;
	ImageView imageQuestion;
	Button btnPrevious, btnNext;
	/**
	 * 1-based position; questionNumbers.get(currentQuestion - 1) gives the row _id for it.
	 */
	private int currentQuestion = 1;
	private String paper = "", title = "";
	/**
	 * Starts as the intent's paper value; in random mode it is replaced by a random test table on
	 * every fillAllFields call.
	 */
	private String TABLE_NAME = ""; // table name
	/**
	 * Answer letter taken from column 7 of the current row; checkAnswer recognises only "a" to
	 * "d".
	 */
	private String answer = "";	
	ExternalDatabaseHelper externalDatabaseHelper;
	ArrayList<Integer> questionNumbers;
	RandomPaperUtility randomPaperUtility;
	  private AdView adView;
	  private FrameLayout adContainerView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_set);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// getExtras() is used without a null check, so the starting intent must carry paper, title
		// and totalQuestions.
		paper = getIntent().getExtras().getString("paper");
		title = getIntent().getExtras().getString("title");
		total_questions = getIntent().getExtras().getInt("totalQuestions");
		TABLE_NAME = paper; // get Paper Name.if paper is random then it is set
							// to "random"

		setTitle(title);
		textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
		textQuestion = (TextView) findViewById(R.id.textQuestion);
		imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
		textOption1 = (TextView) findViewById(R.id.textOption1);
		textOption2 = (TextView) findViewById(R.id.textOption2);
		textOption3 = (TextView) findViewById(R.id.textOption3);
		textOption4 = (TextView) findViewById(R.id.textOption4);
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnNext = (Button) findViewById(R.id.btnNext);

		
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		externalDatabaseHelper = new ExternalDatabaseHelper(this);

		try {
			// copy external database from assets to local folder if not
			// available.
			externalDatabaseHelper.createDataBase();
		} catch (IOException ioe) {
			// The failure is only logged; the first query still runs.
			ioe.printStackTrace();
		}

		randomPaperUtility = new RandomPaperUtility();
		// With 20 from LearningSetChoice this is a shuffle of 1..20, and it must exist before
		// fillAllFields indexes into it.
		questionNumbers =  randomPaperUtility.getSequenceOfQuestionNumbers(total_questions);
		fillAllFields();
		
		// ADS ****************
		adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);
		AdManager.loadBanner(this, adView);
		  
		// *******************
	}
	
	/**
	 * Reads the row for currentQuestion by column position: 1 is the question text, 2 the image
	 * name, 3 to 6 options a to d, and 7 the answer letter. A null image name or option hides its
	 * view.
	 */
	private void fillAllFields(){
		//show all 4 options and set their colour to white
		textOption1.setVisibility(View.VISIBLE);
		textOption2.setVisibility(View.VISIBLE);
		textOption3.setVisibility(View.VISIBLE);
		textOption4.setVisibility(View.VISIBLE);
		textOption1.setTextColor(Color.WHITE);
		textOption2.setTextColor(Color.WHITE);
		textOption3.setTextColor(Color.WHITE);
		textOption4.setTextColor(Color.WHITE);
		//get the paper name
		if (paper.equals("random")) {
			// Drawn afresh on each call, so in random mode each question, even one revisited, can
			// come from a different test table.
			TABLE_NAME = randomPaperUtility.getPaper();
		}
		String query = "select * from " + TABLE_NAME + " where _id ="+questionNumbers.get(currentQuestion-1);
		Cursor cur = null;
		try {

			databaseOperations = externalDatabaseHelper.openDataBase();
			cur = databaseOperations.rawQuery(query, null);
			cur.moveToFirst();
			textQuestionNo.setText(getResources().getString(R.string.question)  + currentQuestion
										+ getResources().getString(R.string.of)	+ total_questions);
			textQuestion.setText(cur.getString(1));
			if(cur.getString(2)!=null){
				imageQuestion.setVisibility(View.VISIBLE);
				// Lowercased because Android resource file names are lowercase; the stored name
				// must match a drawable in this package.
				loadImage(cur.getString(2).toLowerCase());
			}else {
				imageQuestion.setVisibility(View.GONE);
			}
			if(cur.getString(3)!=null){
				textOption1.setText(cur.getString(3));
			}else {
				textOption1.setVisibility(View.GONE);
			}
			if(cur.getString(4)!=null){
				textOption2.setText(cur.getString(4));
			}else {
				textOption2.setVisibility(View.GONE);
			}
			if(cur.getString(5)!=null){
				textOption3.setText(cur.getString(5));
			}else {
				textOption3.setVisibility(View.GONE);
			}
			if(cur.getString(6)!=null){
				textOption4.setText(cur.getString(6));
			}else {
				textOption4.setVisibility(View.GONE);
			}
			
			// Read before the finally block closes the cursor; checkAnswer runs after all four
			// options have been reset to white.
			answer = cur.getString(7);
			checkAnswer();
		} finally {
			if (cur != null)
				cur.close();
			if (externalDatabaseHelper != null)
				externalDatabaseHelper.close();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnNext:
			// Next at the last question and Previous at the first change nothing.
			if (currentQuestion < total_questions) {
				currentQuestion = currentQuestion + 1;
				fillAllFields();
			}
			break;
		case R.id.btnPrevious:
			if (currentQuestion > 1) {
				currentQuestion = currentQuestion - 1;
				fillAllFields();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Paints the option matching the answer letter green, e.g. "c" colours textOption3; any other
	 * value leaves all four white. answer must be non-null here.
	 */
	private void checkAnswer() {
		if (answer.equals("a")) {
			textOption1.setTextColor(Color.GREEN);
		} else if (answer.equals("b")) {
			textOption2.setTextColor(Color.GREEN);
		} else if (answer.equals("c")) {
			textOption3.setTextColor(Color.GREEN);
		} else if (answer.equals("d")) {
			textOption4.setTextColor(Color.GREEN);
		}

	}
	
	/**
	 * Resolves "drawable/<name>" to a resource id by name with getIdentifier, which returns 0 when
	 * no such drawable exists, so the database image names must match existing resources.
	 */
	void loadImage(String imageName){

	        String uri = "drawable/"+imageName;
	        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
	        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
	        Drawable res = getResources().getDrawable(imageResource);
	        imageQuestion.setImageDrawable(res);
	}
	
	 @Override
	 public void onBackPressed() {
		 //show Interstitial Ad before going back
		 InterstitialAd mInterstitialAd = AdManager.getInterstitialAd();
		 
		    // The interstitial is shown only if AdManager has one ready; super.onBackPressed()
		    // still closes the activity.
		    if (mInterstitialAd != null) {
		      mInterstitialAd.show();
		    }
		    super.onBackPressed();
	 }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			// The up arrow is handled exactly like the back key, ad included.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu items.
		return true;
	}
}
