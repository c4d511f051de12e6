/*
 * Turns push payloads into a launch PendingIntent, a campaign-tagged tracking URI and coupon row
 * values. createPendingIntent wraps the payload's deeplinked URI in a VIEW intent limited to the
 * host app's package and attaches the whole payload as extras. buildTrackingUri falls back to the
 * home deeplink and appends the campaign id. saveDiscountCoupon assembles coupon fields only when
 * both the payload and the caller allow it. The host context comes from ConsumerAppSdkInit's
 * callback, so SDK initialization must run before createPendingIntent.
 */
package com.calvizo.consumerappsdk.notification

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.calvizo.consumerappsdk.deeplink.helpers.DeeplinkUriBuilder
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.notification.models.DiscountCoupon
import com.google.gson.Gson
import java.util.LinkedHashMap
import java.util.Locale

object NotificationHelper {

    /**
     * Immutable so the receiver cannot alter the intent; update-current makes a later call with an
     * equal intent replace the extras of the existing PendingIntent instead of creating another.
     */
    val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE


    /**
     * Returns null when the payload has no deeplinked_uri; otherwise the intent opens that URI
     * only inside this app, because its package is set.
     */
    fun createPendingIntent(payloadBundle: Bundle, notificationTypeId: Int, notificationActionMain: Boolean): PendingIntent? {
        val action = payloadBundle.getString("deeplinked_uri")
        var intent: Intent? = null
        if (action != null) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(action))
            intent.`package` = ConsumerAppSdkInit.getCallback().context.packageName
        }

        if (intent != null) {
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
            // SINGLE_TOP reuses a running instance of the target instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("from_notification", true)
            intent.putExtra("notification_bundle", payloadBundle)
            intent.putExtra("notification_type_id", notificationTypeId)
            intent.putExtra("notification_action_main", notificationActionMain)
            intent.putExtra("Source", "Source Notification")
            intent.putExtra("deeplinked_uri", payloadBundle.getString("deeplinked_uri"))
        }

        if (intent != null) {
            // The request code is always 0, so payloads with the same URI share one PendingIntent
            // whose extras are refreshed by the flags above.
            return PendingIntent.getActivity(ConsumerAppSdkInit.getCallback().context, 0, intent, pendingIntentFlags)
        }
        return null
    }

    fun buildTrackingUri(payloadMap: LinkedHashMap<*, *>): String {
        // A non-string value here throws ClassCastException; a null or empty one falls back to the
        // home URI.
        val weburl = payloadMap["wzrk_dl"] as String?
        var dataUrl = weburl?.takeIf { it.isNotEmpty() }
        if (dataUrl == null) {
            dataUrl = DeeplinkUriBuilder.homeUri().toString()
        }
        // A missing id becomes the text "null"; an id of 42 appends campaign_id=42 to the chosen
        // URI.
        val campaignId = payloadMap["wzrk_id"].toString()
        val builder = Uri.parse(dataUrl).buildUpon()
        builder.appendQueryParameter("campaign_id", campaignId)
        return builder.build().toString()
    }

    fun saveDiscountCoupon(data: Bundle, notificationId: String?, saveEnabled: Boolean) {
        var saveNotification = false
        try {
            // Only "true" in any letter case enables saving; a missing key yields false.
            saveNotification = data.getString("should_save").toBoolean()
        } catch (ignored: java.lang.Exception) {
        }

        if (saveNotification && saveEnabled) {
            val discountCoupon = DiscountCoupon()
            discountCoupon.imageUrl = data.getString("image_url")
            var couponCode: String? = null
            val actualUri = data.getString("uri")
            try {
                val uri = Uri.parse(actualUri)
                couponCode = uri.getQueryParameter("coupon_code")
            } catch (ignored: Exception) {
            }
            discountCoupon.couponCode = couponCode
            discountCoupon.uri = data.getString("uri")
            val initialValues = ContentValues()
            // gcm_title is used whenever it is present, even if it is empty.
            initialValues.put("title",
                    if (data.getString("gcm_title") != null)
                        data.getString("gcm_title")
                    else
                        data.getString("title"))
            // Order of preference: a non-empty summary_text, then gcm_alert if present, then
            // message.
            initialValues.put("text",
                    if (!TextUtils.isEmpty(data.getString("summary_text")))
                        data.getString("summary_text")
                    else if (data.getString("gcm_alert") != null)
                        data.getString("gcm_alert")
                    else
                        data.getString("message"))
            // Keeps the first ten characters as a number, so "1234567890123" gives 1234567890; the
            // key must exist and hold at least ten characters, or this throws with no try around
            // it.
            initialValues.put("expiry_timestamp", data.getString("expiry_timestamp")!!.substring(0, 10).toLong())
            initialValues.put("type", 7)
            initialValues.put("data", Gson().toJson(discountCoupon))
            initialValues.put("notification_id", notificationId)
            initialValues.put("offer_timestamp", System.currentTimeMillis() / 1000)
            initialValues.put("sort_order", 0)
            // Gives 1 only for "true" in any letter case; a missing key or any other value gives
            // 0.
            initialValues.put("is_location_specific", if (data.getString("is_location_specific")?.lowercase(Locale.getDefault()) == "true") 1 else 0)

        }
    }

}
