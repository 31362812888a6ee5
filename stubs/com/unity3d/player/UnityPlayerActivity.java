// Stand-in for Unity's player activity (com.unity3d.player.UnityPlayerActivity): a plain Activity,
// the game activity that the manifest's GameActivity meta-data names.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own activity creates and shows the player view; this one starts nothing.
 */
public class UnityPlayerActivity extends Activity {
}
