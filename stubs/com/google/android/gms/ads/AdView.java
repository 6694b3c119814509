// Stand-in for the ad service's banner view (the ads SDK is not served here): it loads nothing
// from a network; a banner counts as loaded once its request is made with a size and unit id set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        loaded = true;
        // A grey box where the banner would be.
        setBackgroundColor(Color.GRAY);
        requestLayout();
    }

    /** The banner takes its size, as a real one does; it takes no room before it has one. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        }
    }

    public void destroy() {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
