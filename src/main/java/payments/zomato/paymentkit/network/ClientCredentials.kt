/*
 * Holds optional per-client values that PasTokenInterceptor turns into request headers when
 * non-blank.
 */
package payments.zomato.paymentkit.network

class ClientCredentials(
    val authorization: String?,
    val clientBaseUrl: String?,
    val clientBasicAuth: String?,
    val forceServer: String?
)
