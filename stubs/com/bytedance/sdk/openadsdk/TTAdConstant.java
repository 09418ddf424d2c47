package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's constants (the ad service is not rebuilt): the scene a video shows in. */
public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
