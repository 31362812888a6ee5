// Stand-in for the maker's Google Play billing library (com.galtetec.googleplaysdk), which can't be had.
package com.galtetec.googleplaysdk.callback;

import com.android.billingclient.api.Purchase;

public interface PlayInterface {
    void fail(int resultCode, String message);

    void succ(Purchase purchase);
}
