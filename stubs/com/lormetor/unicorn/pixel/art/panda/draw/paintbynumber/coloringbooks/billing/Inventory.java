// Stand-in for Google Play in-app billing, which is not served: the owned purchases, keyed by SKU.
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing;

import java.util.Map;

/**
 * Holds purchases only; the billing sample's inventory also holds SKU details such as prices.
 */
public class Inventory {

    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    /** Returns the purchase for the SKU, or null when it is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
