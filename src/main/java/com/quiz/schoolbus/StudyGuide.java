/*
 * Shows one study-guide page. It takes the page title and a file name from the launching intent.
 * It looks up that file name's HTML text in the study_guide table of a database opened through
 * ExternalDatabaseHelper, renders the text in a WebView, and puts a banner ad below it. The action
 * bar's up arrow acts as a back press.
 */
package com.quiz.schoolbus;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.schoolbus.ads.AdManager;
import com.quiz.schoolbus.database.ExternalDatabaseHelper;

import java.io.IOException;

public class StudyGuide extends AppCompatActivity {

    /**
     * Handle returned by openDataBase; it is used only for the single query in onCreate.
     */
    private SQLiteDatabase databaseOperations;

    private WebView webView;

    private String title = "";
    private String fileName = "";
    /**
     * Stays empty if preparing or opening the database throws IOException, so the WebView then
     * shows a blank page.
     */
    private String content = "";

    private String TABLE_NAME = "study_guide";
    private String COLUMN_CONTENT = "content";

    private ExternalDatabaseHelper externalDatabaseHelper;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Retrieve Title from Bundle
        title = getIntent().getExtras().getString("title");
        // The key "fileName" must match the extra that StudyGuideChoice puts, because its value
        // selects the row to display.
        fileName = getIntent().getExtras().getString("fileName");

        //Find Elements
        webView = (WebView) findViewById(R.id.webView);


        //Set Page Title
        setTitle(title);

        //Create Database
        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        Cursor cursor = null;
        try {
            // The database is prepared through the helper before it is opened; an IOException from
            // either step skips the query entirely.
            externalDatabaseHelper.createDataBase();
            databaseOperations = externalDatabaseHelper.openDataBase();
            // The file name is bound as a query argument, while the table and column names come
            // from the fields above.
            cursor = databaseOperations.rawQuery("select " + COLUMN_CONTENT + " from " + TABLE_NAME + " where filename = ?", new String[]{String.valueOf(fileName)});
            // Only the first matching row is read, and column 0 is content, the only column
            // selected.
            cursor.moveToFirst();
            content = cursor.getString(0);
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if(externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }

        //Setup Webview for rendering of text
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(this.new WebViewClient());
        webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);


        adContainerView = findViewById(R.id.ad_view_container);
        // ADMOB API loading banner ad
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id)); // set Ad ID
        adContainerView.addView(adView);
        // The ad view is added to its container and given a unit ID before loadBanner is called.
        AdManager.loadBanner(this, this.adView);
    }

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView instead of handing URLs
     * to another app; this subclass defers to the default handling.
     */
    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    //Action Bar :: set action in action bar menu page
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the action bar shows only the up arrow.
        return true;
    }

    //Action Bar :: Handle action bar item clicks here.  on menu pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home id is the up arrow enabled in onCreate, and it is treated as a back press
        // before the superclass also handles the item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
