package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAdListener;

/** Stand-in for AppLovin MAX's interstitial (the ad service is not rebuilt); see FullscreenAd. */
public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, Color.rgb(0x00, 0x69, 0x5C));
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
