package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's banner view (the ad service is not rebuilt). A load answers on the
 * main looper after LOAD_DELAY_MS: an empty ad unit id fails, any other id fills the view with a
 * placeholder. A loaded banner reports onAdDisplayed once it is attached to the window; destroy()
 * drops the callbacks still pending.
 */
public class MaxAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAd ad;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(FullscreenAd.ERROR_NO_AD_UNIT, "no ad unit id"));
                return;
            }
            ad = new MaxAd();
            addView(FullscreenAd.placeholder(getContext(), adUnitId, Color.rgb(0x6A, 0x1B, 0x9A)));
            listener.onAdLoaded(ad);
        }, FullscreenAd.LOAD_DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) {
            handler.post(() -> listener.onAdDisplayed(ad));
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
