package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Part of the AppLovin MAX stand-in (the ad service is not rebuilt): what its interstitial and
 * rewarded ads share. A load answers on the main looper after LOAD_DELAY_MS, as a network round
 * trip would: an empty ad unit id fails, any other id makes one ad ready until it is shown. The ad
 * shows in a Dialog, whose dismissal is the user's close.
 */
abstract class FullscreenAd {
    static final long LOAD_DELAY_MS = 500;
    static final int ERROR_NO_AD_UNIT = 1;
    static final int ERROR_NOT_READY = 2;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Activity activity;
    private final int color;
    MaxAdListener listener;
    private MaxAd ready;

    FullscreenAd(String adUnitId, Activity activity, int color) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.color = color;
    }

    public void loadAd() {
        handler.postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(ERROR_NO_AD_UNIT, "no ad unit id"));
            } else {
                ready = new MaxAd();
                listener.onAdLoaded(ready);
            }
        }, LOAD_DELAY_MS);
    }

    public boolean isReady() {
        return ready != null;
    }

    public void showAd() {
        MaxAd ad = ready;
        if (ad == null) {
            handler.post(() -> listener.onAdDisplayFailed(null, new MaxError(ERROR_NOT_READY, "no ad is ready")));
            return;
        }
        ready = null;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(activity, adUnitId, color));
        dialog.setOnShowListener(d -> {
            listener.onAdDisplayed(ad);
            onDisplayed(ad);
        });
        dialog.setOnDismissListener(d -> {
            onHidden();
            listener.onAdHidden(ad);
        });
        dialog.show();
    }

    void onDisplayed(MaxAd ad) {
    }

    void onHidden() {
    }

    /** The ad's look: a solid box with the word "Ad" and the ad unit id in white. */
    static TextView placeholder(Context context, String adUnitId, int color) {
        TextView view = new TextView(context);
        view.setText("Ad " + adUnitId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setBackgroundColor(color);
        return view;
    }
}
