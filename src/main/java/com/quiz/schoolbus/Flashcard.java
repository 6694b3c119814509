/*
 * Shows one question-and-answer card at a time from a SQLite table. The user steps through a
 * fixed-length deck with Previous and Next and reveals each answer on demand. onCreate reads the
 * table name, title and deck size from the launching intent, prepares the database through
 * ExternalDatabaseHelper and asks RandomPaperUtility for a shuffled order of row ids.
 * fillAllFields then loads the card at currentQuestion from that order. The answer stays hidden
 * until the reveal button is pressed and is hidden again on every move, and leaving the screen may
 * first show an interstitial ad.
 */
package com.quiz.schoolbus;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.schoolbus.ads.AdManager;
import com.quiz.schoolbus.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {
	SQLiteDatabase databaseOperations;
	private int total_questions;
	TextView textQuestionNo, textQuestion, textAnswer;
	Button btnRevealAnswer, btnPrevious, btnNext;
	/**
	 * 1-based position in the deck, shown to the user and used as index currentQuestion - 1 into
	 * questionNumbers; onClick keeps it within 1..total_questions.
	 */
	private int currentQuestion = 1;
	private String paper = "", title = "";
	/**
	 * Starts as the intent's paper value; in random mode fillAllFields replaces it with a randomly
	 * chosen flashcards table on every call.
	 */
	private String TABLE_NAME = ""; // table name
	ExternalDatabaseHelper externalDatabaseHelper;
	/**
	 * Shuffled row ids 1..total_questions; e.g. for 20 cards something like [7, 14, 2, ...], so
	 * card 3 reads the row whose _id is 2.
	 */
	ArrayList<Integer> questionNumbers;
	RandomPaperUtility randomPaperUtility;

	  private AdView adView;
	  private FrameLayout adContainerView;	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashcard);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// getExtras() is dereferenced directly, so the activity must be started with a bundle
		// carrying paper, title and totalQuestions, as FlashcardChoice does.
		paper = getIntent().getExtras().getString("paper");
		title = getIntent().getExtras().getString("title");
		total_questions = getIntent().getExtras().getInt("totalQuestions");
		TABLE_NAME = paper; // get Paper Name.if paper is random then it is set
							// to "random"

		setTitle(title);
		textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
		textQuestion = (TextView) findViewById(R.id.textQuestion);
		btnRevealAnswer = (Button) findViewById(R.id.btnRevealAnswer);
		textAnswer = (TextView) findViewById(R.id.textAnswer);
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnNext = (Button) findViewById(R.id.btnNext);

		btnRevealAnswer.setOnClickListener(this);
		textAnswer.setOnClickListener(this);
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		btnRevealAnswer.setVisibility(View.VISIBLE);
		textAnswer.setVisibility(View.GONE);

		externalDatabaseHelper = new ExternalDatabaseHelper(this);

		try {
			// copy external database from assets to local folder if not
			// available.
			externalDatabaseHelper.createDataBase();
		} catch (IOException ioe) {
			// The failure is only logged; onCreate carries on and the first query in fillAllFields
			// still runs.
			ioe.printStackTrace();
		}

		randomPaperUtility = new RandomPaperUtility();
		//get the sequence of number
		questionNumbers =  randomPaperUtility.getSequenceOfQuestionNumbers(total_questions);
		//fill all txt fields
		fillAllFields();

		// ADS ****************
		adContainerView = findViewById(R.id.ad_view_container);

	    // Create an AdView and set the ad unit ID on it.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);
		AdManager.loadBanner(this, adView);
		  
		// *******************
	}
	
	
	/**
	 * Loads the card at currentQuestion by building the query from the table name and the shuffled
	 * id. It reads the first row and puts column 1 into the question view and column 2 into the
	 * answer view, so the columns are taken by position rather than by name.
	 */
	private void fillAllFields(){
		//get the paper name
		if (paper.equals("random")) {
			TABLE_NAME = randomPaperUtility.getFlashcardsPaper();
		}
		String query = "select * from " + TABLE_NAME + " where _id ="+questionNumbers.get(currentQuestion-1);
		Cursor cur = null;
		try {

			databaseOperations = externalDatabaseHelper.openDataBase();
			cur = databaseOperations.rawQuery(query, null);
			// The table is expected to hold a row with this _id.
			cur.moveToFirst();
			textQuestionNo.setText(getResources().getString(R.string.flashcard)  + currentQuestion
										+ getResources().getString(R.string.of)	+ total_questions);
			textQuestion.setText(cur.getString(1));
			textAnswer.setText(cur.getString(2));
		
		} finally {
			// The cursor and database are closed after every card, so each Next or Previous
			// reopens the database.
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
			// At the last card Next does not reload, but the two lines after the if still hide the
			// answer.
			if (currentQuestion < total_questions) {
				currentQuestion = currentQuestion + 1;
				fillAllFields();
			}
			btnRevealAnswer.setVisibility(View.VISIBLE);
			textAnswer.setVisibility(View.GONE);
			break;
		case R.id.btnPrevious:
			if (currentQuestion > 1) {
				currentQuestion = currentQuestion - 1;
				fillAllFields();
			}
			btnRevealAnswer.setVisibility(View.VISIBLE);
			textAnswer.setVisibility(View.GONE);
			break;
		case R.id.btnRevealAnswer:
			btnRevealAnswer.setVisibility(View.GONE);
			textAnswer.setVisibility(View.VISIBLE);
			break;
		default:
			
			break;
		}
	}

	 /**
	  * The interstitial is shown only if AdManager has one ready; either way super.onBackPressed()
	  * then closes the activity.
	  */
	 @Override
	 public void onBackPressed() {
		 //show Interstitial Ad before going back
		 InterstitialAd mInterstitialAd = AdManager.getInterstitialAd();
		    if (mInterstitialAd != null) {
		      mInterstitialAd.show();
		    }
		    super.onBackPressed();
	 }
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The up arrow is routed through onBackPressed so it gets the same ad behaviour as the
		// back key.
		if (id == android.R.id.home) {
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
