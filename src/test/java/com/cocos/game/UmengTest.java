/*
 * Checks on the TapTap build that events sent through umInit and umReport reach Umeng's local
 * database, and that a report with no eventName throws JSONException.
 */
package com.cocos.game;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONException;
import org.junit.Test;

public class UmengTest extends AppRun {
    @Test
    public void reportedEventsReachUmeng() throws Exception {
        start("TapTap");
        send("umInit", "");
        send("umReport", "{\"eventName\":\"level_start\",\"params\":{\"level\":3}}");
        send("umReport", "{\"eventName\":\"level_end\",\"params\":{}}");
        // Umeng writes its events when the app goes to the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(Main.content);
        String events = stored("ua.db", "select __e from __et");
        // The rows read are the failure message, so a failing run shows what was stored.
        assertTrue(events, events.contains("level_start") && events.contains("level_end"));

        // The argument is valid JSON but has no eventName.
        assertThrows(JSONException.class, () -> Main.onScript("umReport", "{\"params\":{}}"));
    }
}
