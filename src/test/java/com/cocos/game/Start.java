package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start command (see README): starts AppActivity under Robolectric on a 1080x1920 phone,
 * prints the app's log, and sends each line "name arg" of the file -Dscript names to
 * Main.onScript, printing its answer. "wait N" lets N seconds pass on the main looper; "close"
 * dismisses the ad that is showing. -Dplatform sets Main.platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Main.platform = System.getProperty("platform", Main.platform);
        // Android grants these at install; Robolectric only when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        String script = System.getProperty("script");
        for (String line : script == null ? new String[0] : Files.readAllLines(Paths.get(script)).toArray(new String[0])) {
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            if (words[0].isEmpty()) {
                continue;
            } else if (words[0].equals("wait")) {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
            } else if (words[0].equals("close")) {
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                System.out.println("onScript(" + words[0] + ", " + arg + ") answers \"" + Main.onScript(words[0], arg) + "\"");
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}
