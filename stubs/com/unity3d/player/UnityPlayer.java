// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), a host engine that is not rebuilt:
// it logs under the tag "Unity" what the game's scripts would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs here, whereas Unity delivers the message to methodName on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + " " + methodName + " " + message);
    }
}
