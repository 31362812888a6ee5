/*
 * How an ad adapter reports whether a shown ad succeeded or failed, with a message.
 */
package org.dorravio.sdk.ads;

public interface IAdCallBack {
    void onSuccess();

    void onFailure(String message);

    void onFailure(String message, boolean showToast);
}
