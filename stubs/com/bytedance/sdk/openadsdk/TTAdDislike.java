package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's dislike dialog (the ad service is not rebuilt): it never shows. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onShow();

        void onCancel();
    }
}
