package payments.zomato.paymentkit.common

import java.io.Serializable

/**
 * Fetches the payments access token for the SDK's network calls. It runs on a background thread
 * (an OkHttp call's), so it may block; it is Serializable so the SDK can keep it across process
 * death in saved state.
 */
abstract class TokenFetcher : Serializable {

    /** The current access token, fetched synchronously; null when none can be had. */
    abstract fun doInBackground(): String?
}
