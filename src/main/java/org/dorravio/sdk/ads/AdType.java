/*
 * The three kinds of ad unit that configs and adapters name.
 */
package org.dorravio.sdk.ads;

public enum AdType {
    VIDEO, BANNER, INTERSTITIAL
}
