/*
 * Names the certificate-fetch modes: blocking, non-blocking, or unspecified.
 */
package com.library.zomato.jumbo2.tables

enum class CertFetchMechanism {
    CERT_FETCH_MECHANISM_UNSPECIFIED,
    BLOCKING,
    NON_BLOCKING
}
