// Stand-in for the maker's Google Play billing library (com.galtetec.googleplaysdk), which can't be had:
// a purchase's original JSON, as fastjson parses it.
package com.galtetec.googleplaysdk.bean;

public class GooglePlayJsonBean {
    public String orderId;
    public String packageName;
    public String productId;
    public long purchaseTime;
    public int purchaseState;
    public String purchaseToken;
}
