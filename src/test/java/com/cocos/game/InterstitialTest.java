/*
 * Runs an interstitial through create, load, show and the user's close on both platforms, checking
 * each event the script receives, then checks that an empty ad id ends in interstitialError.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class InterstitialTest extends AppRun {
    private static void loadsShowsAndCloses(String platform) throws Exception {
        start(platform);
        send("interstitialCreate", "902");
        send("interstitialLoad", "902");
        assertEquals(List.of("interstitialLoaded "), events());
        send("interstitialShow", "902");
        assertEquals(List.of("interstitialShow "), events());
        // Dismissing the latest Dialog is what both stubs take as the user's close.
        close();
        assertEquals(List.of("interstitialClose "), events());

        send("interstitialCreate", "");
        send("interstitialLoad", "");
        assertTrue(events().get(0).startsWith("interstitialError {\"errCode\""));
    }

    @Test
    public void pangle() throws Exception {
        loadsShowsAndCloses("TapTap");
    }

    @Test
    public void overseas() throws Exception {
        loadsShowsAndCloses("Overseas");
    }
}
