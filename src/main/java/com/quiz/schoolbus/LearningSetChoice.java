/*
 * Lists the learning sets and starts LearningSet with the one chosen. onCreate wires eleven views
 * to onClick and adds a banner ad. onClick turns the tapped view's id into a title string and
 * either a test table name or "random". It sends them with a fixed question count of 20. The up
 * arrow behaves like back.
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

public class LearningSetChoice extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Ten numbered buttons, each tied to one test table, plus one that starts random mode.
	 */
	private TextView btnLearningSetRandom, btnLearningSet1, btnLearningSet2,
			btnLearningSet3, btnLearningSet4, btnLearningSet5, btnLearningSet6,
			btnLearningSet7, btnLearningSet8, btnLearningSet9,
			btnLearningSet10;
	  private AdView adView;
	  private FrameLayout adContainerView;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_set_choice);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		btnLearningSetRandom = (TextView) findViewById(R.id.btnLearningSetRandom);
		btnLearningSet1 = (TextView) findViewById(R.id.btnLearningSet1);
		btnLearningSet2 = (TextView) findViewById(R.id.btnLearningSet2);
		btnLearningSet3 = (TextView) findViewById(R.id.btnLearningSet3);
		btnLearningSet4 = (TextView) findViewById(R.id.btnLearningSet4);
		btnLearningSet5 = (TextView) findViewById(R.id.btnLearningSet5);
		btnLearningSet6 = (TextView) findViewById(R.id.btnLearningSet6);
		btnLearningSet7 = (TextView) findViewById(R.id.btnLearningSet7);
		btnLearningSet8 = (TextView) findViewById(R.id.btnLearningSet8);
		btnLearningSet9 = (TextView) findViewById(R.id.btnLearningSet9);
		btnLearningSet10 = (TextView) findViewById(R.id.btnLearningSet10);
		
		btnLearningSetRandom.setOnClickListener(this);
		btnLearningSet1.setOnClickListener(this);
		btnLearningSet2.setOnClickListener(this);
		btnLearningSet3.setOnClickListener(this);
		btnLearningSet4.setOnClickListener(this);
		btnLearningSet5.setOnClickListener(this);
		btnLearningSet6.setOnClickListener(this);
		btnLearningSet7.setOnClickListener(this);
		btnLearningSet8.setOnClickListener(this);
		btnLearningSet9.setOnClickListener(this);
		btnLearningSet10.setOnClickListener(this);
		
		// ADS ****************
		adContainerView = findViewById(R.id.ad_view_container);
		// The banner is built in code and placed in the container, and its ad unit id is set
		// before loadBanner requests an ad.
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
		// Button numbers do not match table numbers, e.g. button 1 opens test_10 and button 9
		// opens test_1; the ten cases cover test_1 to test_10 once each, the same range getPaper
		// draws from in random mode. Only the eleven views registered in onCreate reach this
		// switch, so title and paper are always set.
		switch (v.getId()) {
		case R.id.btnLearningSetRandom:
			title = getResources().getString(R.string.learning_set_random);
			paper = "random";
			break;
		case R.id.btnLearningSet1:
			title = getResources().getString(R.string.learning_set_1);
			paper = "test_10";
			break;
		case R.id.btnLearningSet2:
			title = getResources().getString(R.string.learning_set_2);
			paper = "test_5";
			break;
		case R.id.btnLearningSet3:
			title = getResources().getString(R.string.learning_set_3);
			paper = "test_3";
			break;
		case R.id.btnLearningSet4:
			title = getResources().getString(R.string.learning_set_4);
			paper = "test_4";
			break;
		case R.id.btnLearningSet5:
			title = getResources().getString(R.string.learning_set_5);
			paper = "test_2";
			break;
		case R.id.btnLearningSet6:
			title = getResources().getString(R.string.learning_set_6);
			paper = "test_9";
			break;
		case R.id.btnLearningSet7:
			title = getResources().getString(R.string.learning_set_7);
			paper = "test_7";
			break;
		case R.id.btnLearningSet8:
			title = getResources().getString(R.string.learning_set_8);
			paper = "test_6";
			break;
		case R.id.btnLearningSet9:
			title = getResources().getString(R.string.learning_set_9);
			paper = "test_1";
			break;
		case R.id.btnLearningSet10:
			title = getResources().getString(R.string.learning_set_10);
			paper = "test_8";
			break;
		}
		// pass paper number and title to next activity
		i.setClass(getApplicationContext(), LearningSet.class)
				.putExtra("paper", paper).putExtra("title", title)
				.putExtra("totalQuestions", 20);
		// The count is fixed at 20, so LearningSet looks up _id values 1 to 20 in the chosen
		// table.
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
