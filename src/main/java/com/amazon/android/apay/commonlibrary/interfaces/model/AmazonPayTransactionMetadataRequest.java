package com.amazon.android.apay.commonlibrary.interfaces.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A request for the payment metadata that Amazon Pay needs before a charge: the merchant's values
 * keyed by name (such as "MERCHANT_ID").
 */
public class AmazonPayTransactionMetadataRequest implements Serializable {

    private final Map<String, Object> data;

    public AmazonPayTransactionMetadataRequest(Map<String, ?> data) {
        this.data = data == null ? null : new java.util.HashMap<>(data);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
