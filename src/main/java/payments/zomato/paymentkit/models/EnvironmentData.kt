package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * Where the payment SDK's servers are: the payments API, the intermediate APIs and the pay pages,
 * plus the basic-auth credentials (encoded) that the payments host asks web views for, and the
 * client credentials that ClientCredentials carries.
 */
class EnvironmentData(
    val paymentsBaseUrl: String,
    val paymentsBasicAuth: String? = null,
    val intermediateApisBaseUrl: String? = null,
    val payBaseUrl: String? = null,
    val clientBaseUrl: String? = null,
    val clientBasicAuth: String? = null,
    val clientCookieName: String? = null
) : Serializable
