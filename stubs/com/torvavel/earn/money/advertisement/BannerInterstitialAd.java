/* Stand-in for the ad network, which is not rebuilt here: it shows no ad and logs that an interstitial would show. */
package com.torvavel.earn.money.advertisement;

import android.util.Log;

public class BannerInterstitialAd {

    public static void displayInterstitialAd() {
        Log.i("BannerInterstitialAd", "An interstitial ad would show here");
    }
}
