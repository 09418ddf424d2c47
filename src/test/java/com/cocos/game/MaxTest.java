package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class MaxTest extends AppRun {
    @Test
    public void rewardedVideoTellsWhetherItWasWatched() throws Exception {
        start("Overseas");
        send("rewardedVideoCreate", "rewarded");
        send("rewardedVideoShow", "rewarded");
        assertEquals(List.of("rewardVideoLoaded ", "rewardVideoShowed "), events());
        passSeconds(5);
        close();
        assertEquals(List.of("rewardVideoClose true"), events());

        // The next video is still loading.
        send("rewardedVideoShow", "rewarded");
        assertEquals(List.of("rewardVideoError {\"errCode\":-1,\"message\":\"\"}"), events());
        send("rewardedVideoShow", "rewarded");
        events();
        close();
        assertEquals(List.of("rewardVideoClose false"), events());

        send("rewardedVideoCreate", "");
        assertTrue(events().get(0).startsWith("rewardVideoError {\"errCode\""));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception {
        start("Overseas");
        send("interstitialCreate", "interstitial");
        send("interstitialLoad", "");
        assertEquals(List.of("interstitialLoaded "), events());
        send("interstitialShow", "");
        assertEquals(List.of("interstitialShow "), events());
        close();
        assertEquals(List.of("interstitialClose "), events());

        send("interstitialCreate", "");
        send("interstitialLoad", "");
        assertTrue(events().get(0).startsWith("interstitialError {\"errCode\""));
    }

    @Test
    public void bannerShowsNearTheBottomUntilHidden() throws Exception {
        AppActivity activity = start("Overseas");
        send("bannerCreate", "");
        send("BannerShow", "banner");
        assertEquals(List.of("bannerLoaded ", "bannerShow "), events());
        View banner = topView(activity);
        assertTrue(banner.isShown());
        assertEquals(1920 - 300, banner.getY(), 0);
        assertTrue(banner.getHeight() > 0);
        send("BannerShow", "banner");
        assertEquals(List.of(), events());

        send("bannerHide", "banner");
        assertEquals(List.of("bannerHide "), events());
        assertFalse(banner.isShown());
        send("BannerShow", "banner");
        assertEquals(List.of("bannerLoaded ", "bannerShow "), events());
        assertTrue(topView(activity).isShown());

        send("bannerHide", "banner");
        send("BannerShow", "");
        assertTrue(events().get(1).startsWith("bannerError {\"errCode\""));
    }
}
