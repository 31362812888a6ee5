// Stand-in for the maker's Google Play billing library (com.galtetec.googleplaysdk), which can't be had:
// what a purchase request asks for.
package com.galtetec.googleplaysdk.bean;

public class GooglePlayBean {
    private String playId;
    public String playType;
    private String playToken;

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPlayToken() {
        return playToken;
    }

    public void setPlayToken(String playToken) {
        this.playToken = playToken;
    }
}
