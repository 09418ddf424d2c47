package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Pangle's rewarded video (the ad service is not rebuilt): it shows in a Dialog and
 * plays for PLAY_MS on the main looper's clock, then reports completion; dismissed before that, it
 * reports a skip. Dismissing the Dialog is the user's close.
 */
public class TTRewardVideoAd {
    static final long PLAY_MS = 5000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private RewardAdInteractionListener listener;
    private boolean complete;

    TTRewardVideoAd(View view) {
        this.view = view;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never calls onRewardVerify, unlike Pangle, which reports the reward through it.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Runnable end = () -> {
            complete = true;
            listener.onVideoComplete();
        };
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> {
            listener.onAdShow();
            handler.postDelayed(end, PLAY_MS);
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(end);
            if (!complete) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        dialog.show();
    }
}
