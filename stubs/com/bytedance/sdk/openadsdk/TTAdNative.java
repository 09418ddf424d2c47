/*
 * Imitates Pangle's ad loader with no network: each load answers on the main looper after a fixed
 * 500 ms.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Pangle's ad loader (the ad service is not rebuilt). A load answers on the main
 * looper after LOAD_DELAY_MS, as a network round trip would: a slot with no code id fails, any
 * other loads one placeholder ad.
 */
public class TTAdNative {
    static final long LOAD_DELAY_MS = 500;
    static final int ERROR_NO_CODE_ID = 1;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, Color.rgb(0xE6, 0x51, 0x00));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, Color.rgb(0x15, 0x65, 0xC0));
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, int color) {
        handler.postDelayed(() -> {
            // A null or empty code id fails with this stub's own code 1; any other id yields a
            // text box, not an ad served by Pangle.
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
            } else {
                TextView view = placeholder(context, slot.codeId, color);
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view)));
            }
        }, LOAD_DELAY_MS);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.postDelayed(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(placeholder(context, slot.codeId, Color.rgb(0x2E, 0x7D, 0x32)));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, LOAD_DELAY_MS);
    }

    /** The ad's look: a solid box with the word "Ad" and the code id in white. */
    static TextView placeholder(Context context, String codeId, int color) {
        TextView view = new TextView(context);
        view.setText("Ad " + codeId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setBackgroundColor(color);
        return view;
    }
}
