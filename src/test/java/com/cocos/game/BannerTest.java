/*
 * Drives the banner commands through Main.onScript on each platform and checks the events the
 * script receives, where the banner sits, and what a repeated show, a hide, a second show and an
 * empty ad id lead to.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class BannerTest extends AppRun {
    private static void showsNearTheBottomUntilHidden(String platform, int y) throws Exception {
        AppActivity activity = start(platform);
        send("bannerCreate", "903");
        send("BannerShow", "903");
        assertEquals(List.of("bannerLoaded ", "bannerShow "), events());
        View banner = topView(activity);
        assertTrue(banner.isShown());
        // The top edge in pixels on the 1920-pixel-high screen, so TapTap passes 1920 - 400 and
        // Overseas passes 1920 - 300.
        assertEquals(y, banner.getY(), 0);
        assertTrue(banner.getHeight() > 0);
        // A show while the banner is already visible sends no event.
        send("BannerShow", "903");
        assertEquals(List.of(), events());

        send("bannerHide", "903");
        assertEquals(List.of("bannerHide "), events());
        assertFalse(banner.isShown());
        // After a hide, a show loads again, so bannerLoaded comes again.
        send("BannerShow", "903");
        assertEquals(List.of("bannerLoaded ", "bannerShow "), events());
        assertTrue(topView(activity).isShown());

        send("bannerHide", "903");
        send("BannerShow", "");
        // The hide just before is still unread, so the error is the second entry.
        assertTrue(events().get(1).startsWith("bannerError {\"errCode\""));
    }

    @Test
    public void pangle() throws Exception {
        showsNearTheBottomUntilHidden("TapTap", 1920 - 400);
    }

    @Test
    public void overseas() throws Exception {
        showsNearTheBottomUntilHidden("Overseas", 1920 - 300);
    }
}
