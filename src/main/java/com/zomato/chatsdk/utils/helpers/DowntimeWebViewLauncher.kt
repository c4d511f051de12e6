/*
 * Opens a web form inside the SDK's web view screen and passes the user, app client and
 * conversation details to it as one URL-encoded JSON query parameter. The single entry point reads
 * the stored user id and the current conversation type, serializes them with the order id, and
 * records an impression event. Then, only if the caller's activity is still usable, it starts the
 * web view and finishes the caller.
 */
package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Intent
import com.calvizo.preferences.PreferencesManager
import com.zomato.android.zcommons.webview.ui.ZPLWebViewActivity
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.data.WebviewFallbackData
import com.zomato.ui.atomiclib.utils.AppThemeManager
import java.net.URLEncoder

object DowntimeWebViewLauncher {

    @JvmStatic
    fun openOsDowntimeForm(activity: Activity?, orderId: String?) {
        ChatSdkManager.getSupportUtils()

        val userId = PreferencesManager
            .getLong("user_id", 0L)
            .toString()

        // A null conversation type ends the call before any event is tracked or any screen is
        // opened.
        val convType: String? = ChatEndpoints.conversationType

        if (userId == null || convType == null) {
            return
        }

        val webviewFallbackData = WebviewFallbackData(
            userId = userId,
            appClientId = "bistro_android",
            flowType = convType,
            conversationId = orderId
        )

        // Encoding keeps the JSON's braces, quotes and colons inside one query value. If
        // serializing or encoding throws, the exception is tracked and meta is sent empty instead
        // of aborting.
        val jsonData = try {
            URLEncoder.encode(ChatSdkJsonUtils.toJson(webviewFallbackData), Charsets.UTF_8.name())
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            ""
        }

        val baseUrl = "https://www.food-portal.example"
        val trackingUrl = "$baseUrl/os-lite"

        val appendableURL = StringBuilder()
            .append(trackingUrl)
            .append("?meta=")
            .append(jsonData)
            .toString()

        // The impression is recorded before the activity check, so it is counted even when no
        // screen ends up opening.
        ChatEventTracker.trackEventWithTags(
            ename = "OS_DOWNTIME_FORM_IMPRESSION",
            tag1 = convType,
        )

        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val intent = Intent(activity, ZPLWebViewActivity::class.java).apply {
            putExtra("url", appendableURL)
            putExtra("title", null as String?)
            putExtra("opaque_toolbar", true)

            // Dark theme gets a fixed toolbar color, and light theme passes an empty string.
            val toolbarHex =
                if (AppThemeManager.isDarkTheme()) "#17171C" else ""
            putExtra("toolbar_hex_color", toolbarHex)
            putExtra("is_toolbar_dark", AppThemeManager.isDarkTheme())

            putExtra("should_hide_back_button", false)
            putExtra("should_hide_toolbar", true)

            putExtra("postback_params", null as String?)
            putExtra("post_body", null as String?)
        }

        // The calling activity is finished right after the launch, so it no longer sits beneath
        // the form in the back stack.
        activity.apply {
            startActivity(intent)
            finish()
        }
    }
}
