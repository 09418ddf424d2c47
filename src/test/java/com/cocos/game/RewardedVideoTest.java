/*
 * Shows a rewarded video on both platforms, once watched to the end and once closed early, and
 * checks that rewardVideoClose carries true or false to match; an empty ad id must end in
 * rewardVideoError.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class RewardedVideoTest extends AppRun {
    private static void watchedToTheEndOrClosedEarly(String platform) throws Exception {
        start(platform);
        send("rewardedVideoCreate", "901");
        send("rewardedVideoShow", "901");
        assertEquals(List.of("rewardVideoLoaded ", "rewardVideoShowed "), events());
        // Both stubs play for PLAY_MS, 5000 ms, so five seconds reach the end before the close.
        passSeconds(5);
        close();
        assertEquals(List.of("rewardVideoClose true"), events());

        if (platform.equals("Overseas")) {
            // The next video is still loading.
            send("rewardedVideoShow", "901");
            assertEquals(List.of("rewardVideoError {\"errCode\":-1,\"message\":\"\"}"), events());
        }
        send("rewardedVideoShow", "901");
        // Reads and drops the show events, so only the close is checked.
        events();
        close();
        assertEquals(List.of("rewardVideoClose false"), events());

        send("rewardedVideoCreate", "");
        send("rewardedVideoShow", "");
        assertTrue(events().get(0).startsWith("rewardVideoError {\"errCode\""));
    }

    @Test
    public void pangle() throws Exception {
        watchedToTheEndOrClosedEarly("TapTap");
    }

    @Test
    public void overseas() throws Exception {
        watchedToTheEndOrClosedEarly("Overseas");
    }
}
