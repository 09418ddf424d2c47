package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's constants (the ad service is not rebuilt): the scene a video shows in, the
 * ad orientation and the network states that allow direct downloads. */
public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
