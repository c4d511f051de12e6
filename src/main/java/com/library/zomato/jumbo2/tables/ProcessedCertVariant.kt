/*
 * Lists the certificate API variants a record can name, with an unspecified default first.
 */
package com.library.zomato.jumbo2.tables

enum class ProcessedCertVariant {
    PROCESSED_CERT_VARIANT_UNSPECIFIED,
    CERT1_API,
    CERT2_API,
    CERT3_API
}
