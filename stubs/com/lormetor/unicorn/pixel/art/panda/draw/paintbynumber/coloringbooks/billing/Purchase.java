// Stand-in for Google Play in-app billing, which is not served: a purchase only a test makes.
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing;

public class Purchase {

    private final String sku;
    private final boolean autoRenewing;

    /**
     * Built from a SKU and a flag, whereas the billing sample parses a signed purchase JSON, so
     * this purchase has no order id or token.
     */
    public Purchase(String sku, boolean autoRenewing) {
        this.sku = sku;
        this.autoRenewing = autoRenewing;
    }

    public String getSku() {
        return sku;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
