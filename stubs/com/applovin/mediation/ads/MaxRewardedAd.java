package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for AppLovin MAX's rewarded ad (the ad service is not rebuilt); see FullscreenAd. Once
 * shown, the video plays for PLAY_MS on the main looper's clock, then reports completion and the
 * reward; closed before that, it reports neither.
 */
public class MaxRewardedAd extends FullscreenAd {
    static final long PLAY_MS = 5000;
    private Runnable end;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, Color.rgb(0xC6, 0x28, 0x28));
    }

    /**
     * Each call makes a new ad in this stub, unlike AppLovin MAX, which keeps one instance per ad
     * unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onDisplayed(MaxAd ad) {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoStarted(ad);
        end = () -> {
            rewardedListener.onRewardedVideoCompleted(ad);
            rewardedListener.onUserRewarded(ad, new MaxReward());
        };
        handler.postDelayed(end, PLAY_MS);
    }

    @Override
    void onHidden() {
        handler.removeCallbacks(end);
    }
}
