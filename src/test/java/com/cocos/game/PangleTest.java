package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class PangleTest extends AppRun {
    @Test
    public void rewardedVideoTellsWhetherItWasWatched() throws Exception {
        start("TapTap");
        send("rewardedVideoCreate", "901");
        send("rewardedVideoShow", "901");
        assertEquals(List.of("rewardVideoLoaded ", "rewardVideoShowed "), events());
        passSeconds(5);
        close();
        assertEquals(List.of("rewardVideoClose true"), events());

        send("rewardedVideoShow", "901");
        events();
        close();
        assertEquals(List.of("rewardVideoClose false"), events());

        send("rewardedVideoCreate", "");
        send("rewardedVideoShow", "");
        assertTrue(events().get(0).startsWith("rewardVideoError {\"errCode\""));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception {
        start("TapTap");
        send("interstitialCreate", "902");
        send("interstitialLoad", "902");
        assertEquals(List.of("interstitialLoaded "), events());
        send("interstitialShow", "902");
        assertEquals(List.of("interstitialShow "), events());
        close();
        assertEquals(List.of("interstitialClose "), events());

        send("interstitialLoad", "");
        assertTrue(events().get(0).startsWith("interstitialError {\"errCode\""));
    }

    @Test
    public void bannerShowsNearTheBottomUntilHidden() throws Exception {
        AppActivity activity = start("TapTap");
        send("bannerCreate", "903");
        send("BannerShow", "903");
        assertEquals(List.of("bannerLoaded ", "bannerShow "), events());
        View banner = topView(activity);
        assertTrue(banner.isShown());
        assertEquals(1920 - 400, banner.getY(), 0);
        assertTrue(banner.getHeight() > 0);
        send("BannerShow", "903");
        assertEquals(List.of(), events());

        send("bannerHide", "903");
        assertEquals(List.of("bannerHide "), events());
        assertFalse(banner.isShown());
        send("BannerShow", "903");
        assertEquals(List.of("bannerLoaded ", "bannerShow "), events());
        assertTrue(topView(activity).isShown());

        send("bannerHide", "903");
        send("BannerShow", "");
        assertTrue(events().get(1).startsWith("bannerError {\"errCode\""));
    }
}
