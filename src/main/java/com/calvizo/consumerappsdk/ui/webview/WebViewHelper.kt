/*
 * Opens whitelisted web links in a Custom Tab. openUrl decodes the URL and silently ignores a null
 * or empty result. A whitelisted URL gets a scheme and is launched in a tab with a white toolbar,
 * sharing and slide animations. If no activity can show the tab, it falls back to
 * CommonUtils.openUrl, and other failures are only logged. Non-whitelisted URLs show a toast and
 * are reported to analytics.
 */
package com.calvizo.consumerappsdk.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deeplink.analytics.DeeplinkAnalytics
import com.daldelia.quickdelivery.common.utils.UrlWhitelistUtils
import com.zomato.commons.helpers.ResourceUtils

import timber.log.Timber

object WebViewHelper {
    @JvmStatic
    fun openUrl(
        context: Context,
        url: String
    ) {
        val decodedUrl = UrlUtils.decodeUrl(url)
        // A null or empty decoded URL returns with no toast and no analytics.
        if (decodedUrl?.isNotEmpty() == true) {
            if (UrlWhitelistUtils.isInternalWebUrl(decodedUrl)) {
                // The scheme is added only after the whitelist check, so the check sees the
                // decoded URL as given.
                val validUrl = with(UrlUtils) { decodedUrl.ensureScheme() }
                try {
                    val colorSchemeParams =
                        CustomTabColorSchemeParams
                            .Builder()
                            .apply {
                                val color = ResourceUtils.getColor(R.color.white)
                                this.setToolbarColor(color)
                            }
                    val builder = CustomTabsIntent.Builder()
                    builder.apply {
                        setDefaultColorSchemeParams(
                            colorSchemeParams.build(),
                        )
                        setShareState(CustomTabsIntent.SHARE_STATE_ON)
                        setStartAnimations(
                            context,
                            R.anim.slide_in_from_right,
                            R.anim.slide_out_to_left,
                        )
                        setExitAnimations(
                            context,
                            R.anim.slide_in_from_left,
                            R.anim.slide_out_to_right,
                        )
                    }
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(context, Uri.parse(validUrl))
                } catch (e: ActivityNotFoundException) {
                    // ActivityNotFoundException is caught before the general Exception, so this
                    // fallback runs with the same scheme-fixed URL.
                    CommonUtils.openUrl(context, validUrl)
                } catch (e: Exception) {
                    // Any other failure is swallowed after debug logging, and the user sees
                    // nothing.
                    Timber.d(e)
                }
            } else {
                CalvizoUiHelpers.showResourceToast(R.string.unknown_url, 0, "getString(...)")
                // This reports the original undecoded url argument, not decodedUrl.
                DeeplinkAnalytics.trackUnsupportedDeeplink(
                    context,
                    url,
                    "NOT_WHITELISTED_URL",
                    null,
                )
            }
        }
    }
}
