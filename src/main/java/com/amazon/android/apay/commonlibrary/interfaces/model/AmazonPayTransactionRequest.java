package com.amazon.android.apay.commonlibrary.interfaces.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A request to charge through Amazon Pay: the charge's reference id and the merchant's values keyed
 * by name (such as "MERCHANT_ID").
 */
public class AmazonPayTransactionRequest implements Serializable {

    private final String referenceId;
    private final Map<String, Object> data;

    public AmazonPayTransactionRequest(String referenceId, Map<String, ?> data) {
        this.referenceId = referenceId;
        this.data = data == null ? null : new java.util.HashMap<>(data);
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
