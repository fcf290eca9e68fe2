/*
 * Receives the raw list of ItemRecord entries VendorTypeTask parsed.
 */
package com.prinovex.yilian.net;

import java.util.List;

public interface VendorTypeCallback {
    void onVendorTypesLoaded(List vendorTypes);
}
