package com.cocos.game;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command (see README): starts AppActivity under Robolectric on a 1080x1920 phone,
 * prints the app's log, and sends each line "name arg" of the file -Dscript names to
 * Main.onScript, printing its answer. "wait N" lets N seconds pass on the main looper; "close"
 * closes the ad that is showing. -Dplatform sets Main.platform.
 */
public class Start extends AppRun {
    @Test
    public void run() throws Exception {
        // Sends the whole app log to standard output as it is written.
        ShadowLog.stream = System.out;
        // Without -Dplatform, the platform stays the one Main already holds.
        start(System.getProperty("platform", Main.platform));
        String script = System.getProperty("script");
        // Without -Dscript, the app only starts and the run ends.
        for (String line : script == null ? List.<String>of() : Files.readAllLines(Paths.get(script))) {
            // Splitting into at most two parts keeps any spaces inside the arg.
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            if (words[0].equals("wait")) {
                // A wait with no number or a non-number throws NumberFormatException.
                passSeconds(Long.parseLong(arg));
            } else if (words[0].equals("close")) {
                close();
            } else if (!words[0].isEmpty()) {
                // Blank lines never reach this call.
                System.out.println("onScript(" + words[0] + ", " + arg + ") answers \"" + Main.onScript(words[0], arg) + "\"");
                // Unlike send, only already-due callbacks run here. A load needs a later "wait 1".
                passSeconds(0);
            }
        }
    }
}
