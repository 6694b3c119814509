/*
 * Offers a menu of flashcard decks and starts Flashcard with the one chosen. Each of the eleven
 * tappable views is wired to onClick. onClick maps the view's id to a title string resource and
 * either a table name or "random". It passes both, plus a fixed deck size of 20, in the intent
 * extras. The screen also hosts a banner ad, and the up arrow acts as the back key.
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

public class FlashcardChoice extends AppCompatActivity implements View.OnClickListener {
	/**
	 * TextViews used as buttons; each of the ten numbered ones maps to a distinct flashcards
	 * table, and the random one lets Flashcard pick tables itself.
	 */
	private TextView btnFlashcardsRandom, btnFlashcards1, btnFlashcards2,
			btnFlashcards3, btnFlashcards4, btnFlashcards5, btnFlashcards6,
			btnFlashcards7, btnFlashcards8, btnFlashcards9, btnFlashcards10;
	private AdView adView;
	private FrameLayout adContainerView;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashcard_choice);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		btnFlashcardsRandom = (TextView) findViewById(R.id.btnFlashcardsRandom);
		btnFlashcards1 = (TextView) findViewById(R.id.btnFlashcards1);
		btnFlashcards2 = (TextView) findViewById(R.id.btnFlashcards2);
		btnFlashcards3 = (TextView) findViewById(R.id.btnFlashcards3);
		btnFlashcards4 = (TextView) findViewById(R.id.btnFlashcards4);
		btnFlashcards5 = (TextView) findViewById(R.id.btnFlashcards5);
		btnFlashcards6 = (TextView) findViewById(R.id.btnFlashcards6);
		btnFlashcards7 = (TextView) findViewById(R.id.btnFlashcards7);
		btnFlashcards8 = (TextView) findViewById(R.id.btnFlashcards8);
		btnFlashcards9 = (TextView) findViewById(R.id.btnFlashcards9);
		btnFlashcards10 = (TextView) findViewById(R.id.btnFlashcards10);

		btnFlashcardsRandom.setOnClickListener(this);
		btnFlashcards1.setOnClickListener(this);
		btnFlashcards2.setOnClickListener(this);
		btnFlashcards3.setOnClickListener(this);
		btnFlashcards4.setOnClickListener(this);
		btnFlashcards5.setOnClickListener(this);
		btnFlashcards6.setOnClickListener(this);
		btnFlashcards7.setOnClickListener(this);
		btnFlashcards8.setOnClickListener(this);
		btnFlashcards9.setOnClickListener(this);
		btnFlashcards10.setOnClickListener(this);
		
		// ADS ****************
		adContainerView = findViewById(R.id.ad_view_container);
		// The AdView is created in code and added to the container, and its ad unit id has to be
		// set before AdManager.loadBanner requests an ad.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);
		AdManager.loadBanner(this, adView);
				  
		// *******************
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		String title = "";
		String paper = "";
		// Table numbers do not follow button numbers, e.g. button 1 opens flashcards_7 and button
		// 7 opens flashcards_1; together the ten cases use each of flashcards_1 to flashcards_10
		// exactly once. Only these eleven views carry this listener, so title and paper are never
		// left empty.
		switch (v.getId()) {
		case R.id.btnFlashcardsRandom:
			title = getResources().getString(R.string.flashcards_random);
			paper = "random";
			break;
		case R.id.btnFlashcards1:
			title = getResources().getString(R.string.flashcards_1);
			paper = "flashcards_7";
			break;
		case R.id.btnFlashcards2:
			title = getResources().getString(R.string.flashcards_2);
			paper = "flashcards_2";
			break;
		case R.id.btnFlashcards3:
			title = getResources().getString(R.string.flashcards_3);
			paper = "flashcards_8";
			break;
		case R.id.btnFlashcards4:
			title = getResources().getString(R.string.flashcards_4);
			paper = "flashcards_3";
			break;
		case R.id.btnFlashcards5:
			title = getResources().getString(R.string.flashcards_5);
			paper = "flashcards_10";
			break;
		case R.id.btnFlashcards6:
			title = getResources().getString(R.string.flashcards_6);
			paper = "flashcards_9";
			break;
		case R.id.btnFlashcards7:
			title = getResources().getString(R.string.flashcards_7);
			paper = "flashcards_1";
			break;
		case R.id.btnFlashcards8:
			title = getResources().getString(R.string.flashcards_8);
			paper = "flashcards_4";
			break;
		case R.id.btnFlashcards9:
			title = getResources().getString(R.string.flashcards_9);
			paper = "flashcards_5";
			break;
		case R.id.btnFlashcards10:
			title = getResources().getString(R.string.flashcards_10);
			paper = "flashcards_6";
			break;
		}
		// pass paper number and title to next activity
		i.setClass(getApplicationContext(), Flashcard.class)
				.putExtra("paper", paper).putExtra("title", title)
				.putExtra("totalQuestions", 20);
		// The deck size is fixed at 20, so Flashcard shuffles ids 1 to 20 and the chosen table
		// must hold rows with those _id values.
		startActivity(i);
	}
		
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			int id = item.getItemId();

			if (id == android.R.id.home) {
				// The up arrow is handled exactly like the back key.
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
