package com.quiz.schoolbus.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.schoolbus.R;

/**
 * Loads the banners of all screens and keeps the app's one interstitial, which screens show when
 * they are left.
 */
public class AdManager {

    private static InterstitialAd interstitialAd;

    /**
     * Loads a banner into the given view, which has its unit id, and has the interstitial loaded
     * for the next screen that is left.
     */
    public static void loadBanner(Context context, AdView adView) {
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(new AdRequest.Builder().build());

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        }
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The interstitial if one is loaded and not yet shown, else null.
     */
    public static InterstitialAd getInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return interstitialAd;
        }
        return null;
    }
}
