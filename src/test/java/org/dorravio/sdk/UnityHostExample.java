/*
 * Plays one host session in the order a game meets it, printing a marker line before each step so
 * the log output between markers can be told apart. Nothing is asserted, so it fails only if a
 * step throws. The clock is moved by hand so the delayed login runs in its place in the sequence.
 */
package org.dorravio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Plays the host's part: Robolectric creates SdkApplication from the manifest, the game activity
 * comes up as Unity's would, and a few calls are made as the game's scripts make them. Run it with
 * the README's start command and read the log.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        System.out.println("== game activity: create, start, resume");
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        System.out.println("== 1 s later: auto-login");
        // The login is posted one second after create, so the clock must be moved before it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== showAd(\"video\", <VIDEO id>, \"p1\")");
        SDKControl.showAd("video", "ca-app-pub-3940256099942544/5224354917", "p1");
        System.out.println("== doPay(1)");
        // GooglePlayUtils starts unpaid, so this purchase fails and Unity hears false.
        SDKControl.doPay(1);
        System.out.println("== doStatisticsLevel(\"3\", \"Finish\")");
        SDKControl.doStatisticsLevel("3", "Finish");
    }
}
