package org.eclipse.paho.android.service

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

/**
 * Characters a wallet's mobile number input accepts.
 */
private const val MOBILE_INPUT_DIGITS = "0123456789"

/**
 * Builds the expandable row of a payment method object that links an account inline: "link_wallet"
 * opens the wallet's mobile number form (walletLinkingData), "add_vpa" opens the UPI collect VPA form
 * (upiCollectLinkingData). The collapsed row shows the method's subtitle and description like the
 * plain row; the expanded one takes its hint, pattern and error from the linking data.
 *
 * The wallet's input is prefilled with the user's phone number, or with the email address when the
 * wallet's pattern accepts that instead; the VPA input starts empty. userName is the account holder
 * the caller knows of; the form has no field for it.
 *
 * The clipping flags, corner radius (spacingMacro) and stroke width (spacingPico) place the row in
 * its group as for a plain payment option row; a row on its own is clipped at top and bottom.
 */
fun Subtype.toExpandableOption(
    action: String?,
    phoneNumber: String?,
    emailAddress: String?,
    @Suppress("UNUSED_PARAMETER") userName: String? = null,
    shouldShowDivider: Boolean = false,
    shouldClipTop: Boolean = false,
    noClip: Boolean = false,
    shouldClipBottom: Boolean = false,
    spacingPico: Int? = null,
    spacingMacro: Float? = null,
    shouldClipTopBottom: Boolean = true,
): ExpandablePaymentOption {
    val isWallet = action == "link_wallet"
    val walletData = walletLinkingData
    val vpaData = upiCollectLinkingData
    val regex = if (isWallet) walletData?.regex else vpaData?.regex
    val pattern = regex?.let { runCatching { Regex(it) }.getOrNull() }
    val walletTakesEmail = isWallet && pattern != null &&
        phoneNumber?.matches(pattern) != true && emailAddress?.matches(pattern) == true
    val prefill = when {
        !isWallet -> null
        walletTakesEmail -> emailAddress
        else -> phoneNumber
    }
    return ExpandablePaymentOption(
        id = id.toLong(),
        imageUrl = imageUrl,
        title = displayText,
        type = type,
        paymentCategory = type,
        status = status == 1,
        action = action,
        optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
        optionObject = this,
        parentSubtitle = subtitle,
        parentSubtitleColor = subtitleColor,
        parentDescription = description,
        parentDescriptionColor = descriptionColor,
        expandableSubtitle = if (isWallet) walletData?.subtitle else subtitle,
        expandableDescription = if (isWallet) null else description,
        descriptionImage = if (isWallet) null else vpaData?.descriptionImage,
        inputHint = if (isWallet) walletData?.inputHint else vpaData?.inputHint,
        inputDigits = if (isWallet && !walletTakesEmail) MOBILE_INPUT_DIGITS else null,
        regex = regex,
        errorMessage = if (isWallet) walletData?.errorMesssage else vpaData?.errorMessage,
        inputText = prefill,
        shouldShowDivider = shouldShowDivider,
        shouldClipTopBottom = shouldClipTopBottom,
        shouldClipBottom = shouldClipBottom,
        shouldClipTop = shouldClipTop,
        noClip = noClip,
        cornerRadius = spacingMacro,
        strokeWidth = spacingPico,
    )
}
