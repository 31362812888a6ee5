/*
 * Receives a login's outcome; SDKControl hands the same one to every loaded adapter.
 */
package org.dorravio.sdk.bases;

public interface ILoginCallBack {
    void ooSuccess();

    void onFailure();
}
