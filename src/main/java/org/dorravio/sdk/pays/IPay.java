/*
 * What a payment adapter implements: a callback, a config, and a purchase by shop index.
 */
package org.dorravio.sdk.pays;

public interface IPay {
    void initCallBack(IPayCallBack iPayCallBack);

    void initConfig(PayConfig config);

    /**
     * @return whether this adapter took the purchase on
     */
    boolean pay(int shopIdx);
}
