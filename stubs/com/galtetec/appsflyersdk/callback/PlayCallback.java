// Stand-in for the maker's analytics library (com.galtetec.appsflyersdk), which can't be had.
package com.galtetec.appsflyersdk.callback;

public interface PlayCallback {
    void onValidateInApp();

    void onValidateInAppFailure(String failText);
}
