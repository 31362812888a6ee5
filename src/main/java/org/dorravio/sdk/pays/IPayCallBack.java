/*
 * How a payment adapter reports each purchase's outcome by its pay id.
 */
package org.dorravio.sdk.pays;

public interface IPayCallBack {
    void onSuccess(int payId);

    void onFailure(int payId, String message);

    void onReissue(int payId);
}
