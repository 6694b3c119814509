// Stand-in for the ad service's reward (the ads SDK is not served here): the app reads nothing of it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
