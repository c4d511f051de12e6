/*
 * Converts one SectionDataItem into the rows the adapter shows. buildItems reads the section's
 * payment method object and action. It then emits either an expandable option for wallet linking
 * or VPA entry, or a plain payment option row. The contact fields feed only the expandable path
 * and must be set before buildItems to take effect, while the spacing values are read once when
 * the mapper is built. The result holds either no item or one.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.content.res.Resources
import com.zomato.commons.helpers.ResourceUtils
import org.eclipse.paho.android.service.toExpandableOption
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import java.util.ArrayList

class NoneEligibleItemMapper(
    private val sectionData: SectionDataItem,
    private val resources: Resources
) {
    /**
     * These stay null until the caller assigns them; each buildItems call reads their current
     * values.
     */
    var userName: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null

    /**
     * Used as the corner radius on both row kinds, hence the Float; pico stays an Int because it
     * is used as the stroke width.
     */
    private val spacingMacro = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        .toFloat()
    private val spacingPico = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * A null paymentMethodObject yields an empty list, and each call returns a new list.
     */
    fun buildItems(): ArrayList<NoneEligibleItem> {
        val items = ArrayList<NoneEligibleItem>()

        val paymentMethodObject = sectionData.paymentMethodObject
        if (paymentMethodObject != null) {
            val sectionDataAction = sectionData.action
            // These are exact string matches; any other action, null included, leaves both flags
            // false and leads to the plain row.
            val linkWallet = sectionDataAction == "link_wallet"
            val isVpa = sectionDataAction == "add_vpa"
            val type = paymentMethodObject.type

            // Wallet linking and VPA entries become an expandable option, unless PaymentUtils.isAmazonPay accepts the type
            if ((linkWallet || isVpa) && !PaymentUtils.isAmazonPay(
                    type
                )
            ) {
                val expandablePaymentOption: ExpandablePaymentOption =
                    paymentMethodObject.toExpandableOption(
                        sectionDataAction,
                        phoneNumber,
                        emailAddress,
                        userName,
                        spacingPico = spacingPico,
                        spacingMacro = spacingMacro
                    )

                items.add(
                    NoneEligibleItem.ExpandadedPaymentOptionItem(
                        expandablePaymentOption = expandablePaymentOption
                    )
                )
            } else {
                // The id is widened to Long so it becomes the row's itemId, and status is true
                // only when the object's status equals 1. Type "card" gets the right chevron, as
                // does any type that isAmazonPay accepts; every other type gets the down chevron.
                val paymentOption = PaymentOption(
                    id = paymentMethodObject.id.toLong(),
                    imageUrl = paymentMethodObject.imageUrl,
                    title = paymentMethodObject.displayText,
                    subtitle = paymentMethodObject.subtitle,
                    subtitleColour = paymentMethodObject.subtitleColor,
                    description = paymentMethodObject.description,
                    descriptionColour = paymentMethodObject.descriptionColor,
                    rightIcon = if ((type == "card") || PaymentUtils.isAmazonPay(type)) {
                        resources.getString(R.string.icon_font_chevron_right_large)
                    } else {
                        resources.getString(R.string.icon_font_chevron_down_large)
                    },
                    status = paymentMethodObject.status == 1,
                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    refreshingLoader = false,
                    action = sectionDataAction,
                    optionObject = paymentMethodObject,
                    cornerRadius = spacingMacro,
                    strokeWidth = spacingPico,
                    type = paymentMethodObject.type,
                    contentDescription = paymentMethodObject.contentDescription,
                    shouldClipTopBottom = true
                )
                items.add(NoneEligibleItem.PaymentOptionItem(option = paymentOption))
            }
        }

        return items
    }
}
