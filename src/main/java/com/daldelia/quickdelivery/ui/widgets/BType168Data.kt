/*
 * Holds the parsed fields of a widget with a title, subtitle, call-to-action text and coupon code,
 * plus a state string, a click action and a snippet config.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor; code can
 * set only the fields it needs, and any key absent from the JSON leaves its property null.
 */
data class BType168Data(
        @SerializedName(value = "title") @Expose
        val title: String? = null,
        @SerializedName(value = "subtitle") @Expose
        val subtitle: String? = null,
        @SerializedName(value = "cta_text") @Expose
        val ctaText: String? = null,
        @SerializedName(value = "coupon_code") @Expose
        val couponCode: String? = null,
        @SerializedName(value = "state") @Expose
        val state: String? = null,
        @SerializedName(value = "click_action") @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName(value = "snippet_config") @Expose
        val snippetConfig: SnippetConfig? = null
) : BaseWidgetData(), Serializable
