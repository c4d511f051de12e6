/*
 * Rewrites each outgoing request into a form POST that carries the payments headers plus
 * service_type and country_id, then sends it with a PAS token. Settings come from the
 * NetworkConfig stored in requirements, which must be set before the first request or the lateinit
 * access throws. The token is taken from PaymentSdk's global store, falling back to the config's
 * accessToken. When that store is empty, or the server answers 403, proceedWithToken fetches a
 * token synchronously, stores it globally and sends the request once more.
 */
package payments.zomato.paymentkit.network

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import java.io.IOException
import java.util.Locale
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.TokenFetcher

object PasTokenInterceptor : Interceptor {
    /**
     * Set by NetworkConfig's init. intercept casts target to NetworkConfig and proceedWithToken
     * casts data to TokenFetcher, so either cast throws if other objects are stored.
     */
    lateinit var requirements: SliderCardCallbacks

    @Throws(IOException::class)
    fun proceedWithToken(modifiedRequest: Request, chain: Interceptor.Chain): Response {

        // The fetch runs synchronously on the calling OkHttp thread. A null result becomes an
        // empty string, which is still stored and sent.
        val accessToken = (requirements.data as TokenFetcher).doInBackground() ?: ""
        // Store globally
        requirements
        // Once stored, later requests reuse this token and skip the fetch until a 403 arrives.
        PaymentSdk.Companion.setGlobalAccessToken(accessToken)

        // Modify headers
        val authRequest: Request.Builder = modifiedRequest.newBuilder()
        // header() replaces the X-PAS-TOKEN value set earlier, so the fetched token wins.
        authRequest.header("X-PAS-TOKEN", accessToken)

        // Make the request again with updated token
        return chain.proceed(authRequest.build())
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        val config = requirements.target as NetworkConfig

        val requestMap = HashMap<String, String>()
        requestMap.put("X-CONSUMER", "zomato_pas_android_sdk")
        requestMap.put("X-APP-VERSION", 764.toString())
        // A non-empty global token wins; otherwise the config's accessToken is used, and
        // proceedWithToken may still replace it.
        requestMap.put("X-PAS-TOKEN", PaymentSdk.Companion.getGlobalAccessToken().ifEmpty { config.accessToken })

        // This holds the language code, not a country. For example, pt with BR gives "por", pt
        // with PT gives "pt", es with CL gives "es_cl", in gives "id", and de passes through
        // unchanged.
        val residenceCountry = Locale.getDefault().language
        val countryCode = Locale.getDefault().country

        val language = if (residenceCountry.equals("pt", ignoreCase = true) &&
            countryCode.equals("PT", ignoreCase = true)) {
            "pt"
        } else if (residenceCountry.equals("pt", ignoreCase = true) &&
            countryCode.equals("BR", ignoreCase = true)) {
            "por"
        } else if (residenceCountry.equals("in", ignoreCase = true)) {
            "id"
        } else if (residenceCountry.equals("es", ignoreCase = true) &&
            countryCode.equals("CL", ignoreCase = true)) {
            "es_cl"
        } else if (residenceCountry.equals("cs", ignoreCase = true)) {
            "cs"
        } else if (residenceCountry.equals("sk", ignoreCase = true)) {
            "sk"
        } else if (residenceCountry.equals("pl", ignoreCase = true)) {
            "pl"
        } else if (residenceCountry.equals("it", ignoreCase = true)) {
            "it"
        } else if (residenceCountry.equals("hi", ignoreCase = true)) {
            "hi"
        } else {
            residenceCountry
        }

        requestMap.put("X-PAS-LOCALE", language)
        requestMap.put("X-USER-AGENT", config.userAgent)
        requestMap.put("x-device-uuid", config.deviceUuid)
        requestMap.put("x-company-id", config.companyId)
        requestMap.put("X-SDK-VERSION-NAME", "7.6.4")

        // Optional values are sent only when non-null, and packageId goes out under two header
        // names.
        config.appEnv?.let {
            requestMap.put("x-app-env", it)
        }
        config.packageId?.let {
            requestMap.put("x-package-id", it)
        }
        config.packageId?.let {
            requestMap.put("X-PAYMENTS-CLIENT-ID", it)
        }
        config.paymentsDeviceId?.let {
            requestMap.put("X-PAYMENTS-DEVICE-ID", it)
        }
        val creds = config.credentials
        // Each credential becomes a header only when non-blank, so empty strings add nothing.
        if (creds != null) {
            creds.authorization?.takeIf { it.isNotBlank() }?.let { auth ->
                requestMap.put("AUTHORIZATION", auth)
            }
            creds.clientBaseUrl?.takeIf { it.isNotBlank() }?.let { baseUrl ->
                requestMap.put("CLIENT_BASE_URL", baseUrl)
            }
            creds.clientBasicAuth?.takeIf { it.isNotBlank() }?.let { basicAuth ->
                requestMap.put("CLIENT_BASIC_AUTH", basicAuth)
            }
            creds.forceServer?.takeIf { it.isNotBlank() }?.let { forceServer ->
                requestMap.put("FORCESERVER", forceServer)
            }
        }

        // Body Params
        val formParamsMap = HashMap<String, String>()
        formParamsMap.put("service_type", config.serviceType)
        formParamsMap.put("country_id", config.countryId)

        // Apply Headers
        val requestBuilder = originalRequest.newBuilder()

        // header() replaces any same-named header already on the original request instead of
        // adding a second one.
        for (header in requestMap) {
            requestBuilder.header(header.key, header.value)
        }

        // Create FormBody
        val formBuilder = FormBody.Builder()
        for ((key, value) in formParamsMap) {
            formBuilder.add(key, value)
        }

        var existingBodyString = ""
        val existingBody = originalRequest.body

        // If reading the original body fails, it is dropped and only the added form fields are
        // sent.
        try {
            // Write the existing body to a buffer instead of checking its type.
            val buffer = Buffer()
            existingBody?.writeTo(buffer)
            existingBodyString = buffer.readUtf8()
        } catch (e: IOException) {
            existingBodyString = ""
        }

        // Decide on the separator
        val separator = if (existingBodyString.isNotEmpty()) "&" else ""

        // Create the new body
        val newBuilder = formBuilder.build()
        var newBodyString = ""
        try {
            val buffer = Buffer()
            newBuilder?.writeTo(buffer)
            newBodyString = buffer.readUtf8()
        } catch (e: IOException) {
        }

        // An original body of amount=10 gives amount=10&service_type=…&country_id=…, with field
        // order following HashMap iteration. With no original body, the separator is empty.
        val finalString = existingBodyString + separator + newBodyString

        // The original body's content type is kept; form-urlencoded is used only when there was no
        // body or it had no type.
        val finalBody = finalString.toRequestBody(
            existingBody?.contentType()
                ?: "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()
        )

        // Every outgoing request becomes a POST, whatever method the caller used.
        requestBuilder.post(finalBody)

        val newRequest = requestBuilder.build()

        requirements
        // With no stored token, the first request fetches one before it is sent at all.
        if (PaymentSdk.Companion.getGlobalAccessToken().isEmpty()) {
            return proceedWithToken(newRequest, chain)
        }

        // Normal api call
        val response: Response = chain.proceed(newRequest)

        if(response.code == 403) {
         // The 403 response is closed before retrying so its connection is released. The retry
         // happens once, and its response, even another 403, is returned as is.
         response.close()
         return proceedWithToken(newRequest, chain)
        }
        return response
    }

}
