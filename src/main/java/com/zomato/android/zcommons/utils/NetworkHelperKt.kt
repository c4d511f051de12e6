/*
 * Top-level helpers build a SpacingConfiguration, check connectivity, test a URL's scheme and
 * host, and map a URL to a config tag through NetworkConfigHolder. The object below forwards each
 * call unchanged.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.network.NetworkConfigHolder
import java.net.URI
import java.net.URISyntaxException

/**
 * topResId has no default, so every caller passes it. Sides left out fall back to dimen_0.
 */
@JvmOverloads
fun getSpacingConfiguration(
    startResId: Int = R.dimen.dimen_0,
    topResId: Int,
    endResId: Int = R.dimen.dimen_0,
    bottomResId: Int = R.dimen.dimen_0
): SpacingConfiguration = SpacingConfiguration(
    startResId = startResId,
    endResId = endResId,
    topResId = topResId,
    bottomResId = bottomResId
)

/**
 * CommonsEventSender.application must be set before this runs, since the !! throws otherwise. No
 * active network counts as disconnected.
 */
fun isNetworkConnected(): Boolean {
    val connMgr =
        CommonsEventSender.application!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork = connMgr.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}

/* zomato.com, zoma.to and the app's web host food-portal.example URLs are valid*/
fun isZomatoUrl(urlWithParam: String?): Boolean {
    if (TextUtils.isEmpty(urlWithParam)) return false
    val baseUrl = urlWithParam
    return try {
        val uri = URI(baseUrl)
        val scheme = uri.scheme
        val authority = uri.authority
        // A relative URL has no scheme or authority, so it is rejected here.
        if (scheme == null || authority == null)
            return false
        if (scheme != "http" && scheme != "https")
            return false
        // matches needs the whole authority to fit one alternative. The authority includes any
        // port or user info, so a URL with an explicit port fails the check.
        authority.matches("(zomato.com)|(zoma.to)|([A-Za-z0-9.]*\\.zomato.com)|([A-Z,a-z0-9.]*\\.zoma.to)|([A-Za-z0-9.]*\\.food-portal.example)".toRegex())


    } catch (exception: URISyntaxException) {
        // A malformed URL is logged and treated as not matching.
        CommonsEventSender.communicator.logError(exception)
        false
    }
}

fun resolveUrl(url: String?): String {
    // This is true for a null or empty url. In that case the CHAT config's base URL is returned if
    // it is non-empty, else "".
    if (url?.isNullOrEmpty() != false) {
        val baseUrl = NetworkConfigHolder.getConfig("CHAT").baseUrl
        if (baseUrl != null && baseUrl.isNotEmpty()) {
            return NetworkConfigHolder.getConfig("CHAT").baseUrl!!
        }
        return ""
    }
    // A non-empty url is mapped through NetworkConfigHolder.getTag, giving "" when no tag comes
    // back.
    return NetworkConfigHolder.getTag(url)
        ?: ""
}

/**
 * The functions of this file under the name their callers use (`NetworkHelperKt.x(...)`), for Kotlin
 * and Java alike.
 */
object NetworkHelperKt {

    @JvmStatic
    fun getSpacingConfiguration(startResId: Int = R.dimen.dimen_0, topResId: Int, endResId: Int = R.dimen.dimen_0, bottomResId: Int = R.dimen.dimen_0): SpacingConfiguration =
        com.zomato.android.zcommons.utils.getSpacingConfiguration(startResId, topResId, endResId, bottomResId)

    @JvmStatic
    fun isNetworkConnected(): Boolean =
        com.zomato.android.zcommons.utils.isNetworkConnected()

    @JvmStatic
    fun isZomatoUrl(urlWithParam: String?): Boolean =
        com.zomato.android.zcommons.utils.isZomatoUrl(urlWithParam)

    @JvmStatic
    fun resolveUrl(url: String?): String =
        com.zomato.android.zcommons.utils.resolveUrl(url)
}
