package com.zomato.android.zcommons.legacyViews

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View

/**
 * Click listener of one link span that [NitroTextView.setClickableSpans] adds: it carries the
 * value the span's text maps to and, on a tap, hands that value to the host as a deeplink. A
 * link without a value, or a text view not hosted by an activity, does nothing.
 */
class LinkClickListener(
    val textView: NitroTextView,
    val value: String?
) : NitroTextView.ClickableSpanClickListener {

    fun onClick(view: View?) {
        val deeplink = value?.takeIf { it.isNotBlank() } ?: return
        val activity = findActivity(view ?: textView) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        com.zomato.android.zcommons.init.CommonsEventSender.getCommunicator()
            .handleDeeplink(activity, deeplink, Bundle())
    }

    private fun findActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
