/*
 * Holds the payload for one order-details widget: heading, description, highlight and
 * call-to-action texts, a heading colour, optional reschedule info and a list of invoice links.
 * Every field defaults to null.
 */
package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType160Data(
        @Expose @SerializedName("description_text") val descriptionText: String? = null,
        @Expose @SerializedName("heading_text") val headingText: String? = null,
        @Expose @SerializedName("heading_text_color") val headingTextColor: String? = null,
        @Expose @SerializedName("highlight_text") val highlightText: String? = null,
        @Expose @SerializedName("order_rescheduled_info")
        val orderRescheduleInfo: OrderRescheduledInfo? = null,
        @Expose @SerializedName("invoices") val invoices: List<Invoice>? = null,
        @Expose @SerializedName("cta_text") val ctaText: String? = null,
) : BaseWidgetData() {
    /**
     * Heading and description for the rescheduled-order notice. It reuses the outer class's
     * heading_text and description_text keys but is read from inside order_rescheduled_info.
     */
    data class OrderRescheduledInfo(
        @Expose @SerializedName("heading_text") val headingText: String? = null,
        @Expose @SerializedName("description_text") val descriptionText: String? = null,
    ) : Serializable

    /**
     * One invoice entry: its display text and the deeplink string paired with it.
     */
    data class Invoice(
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("deeplink") val deeplink: String? = null,
    ) : Serializable
}
