// Stand-in for Google Play in-app billing, which is not served: a result that only says success or failure.
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing;

public class IabResult {

    private final boolean success;

    /**
     * Takes only a flag, where the billing sample's result carries a response code and message, so
     * a failure here gives no reason.
     */
    IabResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }
}
