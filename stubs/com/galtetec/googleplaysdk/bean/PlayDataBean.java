// Stand-in for the maker's Google Play billing library (com.galtetec.googleplaysdk), which can't be had:
// a purchase with its token and signature.
package com.galtetec.googleplaysdk.bean;

public class PlayDataBean {
    public GooglePlayJsonBean playJson;
    public String token;
    public String signature;

    public PlayDataBean(GooglePlayJsonBean playJson, String token, String signature) {
        this.playJson = playJson;
        this.token = token;
        this.signature = signature;
    }
}
