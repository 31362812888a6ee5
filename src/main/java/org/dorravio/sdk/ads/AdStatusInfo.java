/*
 * Pairs an ad unit id with its ad type and one of four states.
 */
package org.dorravio.sdk.ads;

/**
 * The state of one ad unit.
 */
public class AdStatusInfo {
    public String id;
    public AdStatus status;
    public AdType type;

    public AdStatusInfo(String id, AdStatus status, AdType type) {
        this.id = id;
        this.status = status;
        this.type = type;
    }

    public enum AdStatus {
        None, Loading, Showing, Closed
    }
}
