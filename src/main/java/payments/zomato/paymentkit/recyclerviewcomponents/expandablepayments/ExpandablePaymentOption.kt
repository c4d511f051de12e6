package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

/**
 * A payment option row that opens in place to take an input: a UPI ID to add or the account of a
 * wallet to link. The collapsed row shows the parent subtitle and description; the expanded one
 * shows the input with its hint, country code, error and submit button. The vars hold the row's
 * state (typed text, expanded, error, loader) so that it survives rebinding.
 */
data class ExpandablePaymentOption(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val paymentCategory: String?,
    val status: Boolean,
    val action: String?,
    val optionType: PaymentOptionType?,
    val optionObject: Any?,
    val parentSubtitle: String? = null,
    val parentSubtitleColor: String? = null,
    val parentDescription: String? = null,
    val parentDescriptionColor: String? = null,
    val expandableSubtitle: String? = null,
    val expandableDescription: String? = null,
    val descriptionImage: String? = null,
    val inputHint: String? = null,
    /** Characters the input accepts (for a digits-only phone number), or null for any text. */
    val inputDigits: String? = null,
    /** Pattern the input must match before it is submitted. */
    val regex: String? = null,
    val submitText: String? = null,
    val errorMessage: String? = null,
    val showCountryFlag: Boolean = false,
    val countryFlag: String? = null,
    val countryCode: String? = null,
    var inputText: String? = null,
    var showExpanded: Boolean = false,
    var showErrorMessage: Boolean = false,
    var showRefreshLoader: Boolean? = null,
    var shouldShowDivider: Boolean = false,
    var shouldClipTopBottom: Boolean = false,
    var shouldClipBottom: Boolean = false,
    var shouldClipTop: Boolean = false,
    var noClip: Boolean = false,
    var cornerRadius: Float? = null,
    var strokeWidth: Int? = null,
    val marginConfigLayoutData: LayoutConfigData? = null,
) : Serializable
