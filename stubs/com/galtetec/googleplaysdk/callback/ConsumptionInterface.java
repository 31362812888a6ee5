// Stand-in for the maker's Google Play billing library (com.galtetec.googleplaysdk), which can't be had.
package com.galtetec.googleplaysdk.callback;

public interface ConsumptionInterface {
    void successful();

    void onError(String message);
}
