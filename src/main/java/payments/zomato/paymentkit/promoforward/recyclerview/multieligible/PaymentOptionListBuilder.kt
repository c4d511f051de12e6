/*
 * Turns a list of payment sections into the flat list of rows for a promo-forward payment list,
 * grouped under promo-eligible and promo-ineligible headers. buildPaymentOptions walks the
 * sections in order and places each header the first time its eligibility value appears. It then
 * adds one row per payment instrument found in the section, with clipping and divider flags taken
 * from the row's position in its group. Before a new header goes in, the companion helper turns
 * the previous group's last row into a bottom row. The linked account name and id are mutable
 * state: the two updatePaymentInstruments overloads fill them, and they are read only when
 * expandable rows are built, so those updates must come before buildPaymentOptions to show up.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.app.Application
import android.text.TextUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import org.eclipse.paho.android.service.toExpandableOption
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.ExpandedPaymentOptionItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.PaymentOptionItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.TextHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.ui.utils.parseColor
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse

/**
 * The sections may be null or contain null entries, and both are skipped. bottomSheetData supplies
 * header titles and the eligible header colour; without it, titles fall back to empty strings.
 */
class PaymentOptionListBuilder(
    private val sections: List<SectionDataItem?>?,
    private val bottomSheetData: BottomSheetData?,
    private val application: Application
) {

    /**
     * Filled by updatePaymentInstruments (email from country details, or the saved VPA id) and
     * passed to toExpandableOption only for link_wallet and add_vpa rows. Because it is a public
     * var, callers can also set it directly.
     */
    var linkedAccountId: String? = null
    /**
     * Filled with the phone from country details or the name from an added VPA, and read only when
     * expandable rows are built.
     */
    var linkedAccountName: String? = null
    /**
     * Shared by every row built here for header colours and chevron icon strings.
     */
    private val resources = application.resources
    /**
     * Used as the corner radius of every row, both plain and expandable.
     */
    private val spacingMacro = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
    /**
     * Used as the stroke width of every row, both plain and expandable.
     */
    private val spacingPico = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * The helper lives in the companion and touches only the list it is given, so it reads no
     * builder state.
     */
    companion object {
        // Closes the current group by turning its last option into the bottom item before a new header is added.
        private fun adjustLastItemClipping(recyclerViewItems: ArrayList<MultipleEligibleItem>) {
            // On an empty list there is no previous group to close, which is the case when the
            // first header is placed.
            if (recyclerViewItems.isNotEmpty()) {
                val multipleEligibleItem = recyclerViewItems.last()
                // Only option rows are rewritten. If the last item is itself a header, as when the
                // previous section added a header but no rows, nothing changes.
                if (multipleEligibleItem is PaymentOptionItem) {
                    with(multipleEligibleItem.option) {
                        // Worked example: a row built with shouldClipTop=true ends with only
                        // shouldClipTopBottom=true. A row built with shouldClipTop=false ends
                        // with shouldClipBottom=true. The old shouldClipTop must be read here
                        // before it is cleared.
                        shouldClipTopBottom = shouldClipTop
                        shouldClipBottom = shouldClipTop.not()
                        shouldClipTop = false
                        shouldShowDivider = false
                        if (!shouldClipBottom && !shouldClipTop && !shouldClipTopBottom) {
                            noClip = true
                        }
                    }
                }
                // Same rewrite as above for expandable rows, so a group ending in a link_wallet or
                // add_vpa row is closed the same way.
                if (multipleEligibleItem is ExpandedPaymentOptionItem) {
                    with(multipleEligibleItem.expandablePaymentOption) {
                        shouldClipTopBottom = shouldClipTop
                        shouldClipBottom = shouldClipTop.not()
                        shouldClipTop = false
                        shouldShowDivider = false
                        if (!shouldClipBottom && !shouldClipTop && !shouldClipTopBottom) {
                            noClip = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the user's country details: the phone number and email fill the account fields of the
     * options that link an account inline. A result without data changes nothing.
     */
    fun updatePaymentInstruments(countryDetails: Resource<InitializeSdkModels.CountryDetailsResponse>?) {
        // Both fields are overwritten together, so an email-only response still replaces the name
        // with whatever phone value it holds. A null Resource, or one with null data at either
        // level, leaves both fields as they were.
        countryDetails?.data?.data?.let {
            linkedAccountName = it.phone
            linkedAccountId = it.email
        }
    }

    /**
     * Takes the answer to adding a VPA: once the VPA is saved, it becomes the linked account that
     * the next build shows. Loading, errors and answers without a saved VPA change nothing.
     */
    @JvmName("updatePaymentInstrumentsFromAddVpa")
    fun updatePaymentInstruments(addVpaResult: Resource<UpiCollectResponse.AddVpaResponse>?) {
        // A null result has a null status, so it also returns here. Past this line addVpaResult is
        // non-null, which is why .data needs no safe call. The @JvmName above is needed because
        // both overloads take a Resource and would otherwise erase to the same JVM signature.
        if (addVpaResult?.status != Resource.Status.SUCCESS) return
        addVpaResult.data?.response?.data?.let {
            linkedAccountName = it.name
            // The VPA id is stored in string form because linkedAccountId is a String.
            linkedAccountId = it.vpaID.toString()
        }
    }

    /**
     * Builds a new list on each call from the constructor data and the current linked account
     * fields. Header placement, grouping and clipping all depend on the order of sections.
     */
    fun buildPaymentOptions(): ArrayList<MultipleEligibleItem> {
        val recyclerViewItems = ArrayList<MultipleEligibleItem>()
        // One instance is shared by every plain row, giving each the same start and end margins.
        // It is never actually null, despite the nullable type.
        val layoutConfigData: LayoutConfigData? = LayoutConfigData(
            marginStart = R.dimen.sushi_spacing_base,
            marginEnd = R.dimen.sushi_spacing_base
        )
        // Each header is placed at most once per build. For eligibility values "1", "0", "1", the
        // third section gets no new header and its rows join the ineligible group visually.
        var isEligibleSubtextPlaced = false
        var isIneligibleSubtextPlaced = false
        // Reassigned for each header placed; it holds no state between sections.
        var textHeaderItem: TextHeaderItem

        // A null sections list gives an empty result. Each section can add a header and then zero
        // or more rows.
        sections?.forEachIndexed { sectionIndex, item ->
            item?.let {
                // Only a non-empty isPromoEligible can place a header. Values other than "1" and
                // "0" add rows with no header of their own.
                val sectionData = if (it.isPromoEligible.isNullOrEmpty().not()) it else null
                if (sectionData != null) {
                    if (sectionData?.isPromoEligible == "1" && !isEligibleSubtextPlaced) {
                        // Closing the old group must happen before the header is added. Afterwards
                        // the last item is the header and the helper would no longer reach the
                        // previous row.
                        adjustLastItemClipping(recyclerViewItems)
                        isEligibleSubtextPlaced = true
                        // id 1 marks the eligible header and id 2 the ineligible one. The colour
                        // comes from promoEligibleSubtextColor when it is non-empty, otherwise
                        // from sushi_blue_500.
                        textHeaderItem = TextHeaderItem(
                            TextHeader(
                                id = 1,
                                title = bottomSheetData?.promoEligibleSubtext ?: "",
                                titleTextApperance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                titleTextColor = if (bottomSheetData?.promoEligibleSubtextColor.isNullOrEmpty().not()
                                )
                                    parseColor(bottomSheetData?.promoEligibleSubtextColor) else resources.getColor(
                                    R.color.sushi_blue_500
                                ),
                                isSectionHeader = true,
                                letterSpacing = ResourceUtils.getFloat(R.dimen.letter_spacing_1),
                                layoutConfigData = if (recyclerViewItems.isNotEmpty()) {
                                    // A top margin is added only when something already sits above
                                    // the header, so a header at the very top of the list starts
                                    // flush.
                                    LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_extra
                                    )
                                } else null
                            )
                        )
                        recyclerViewItems.add(textHeaderItem)
                    } else if (sectionData?.isPromoEligible == "0" && !isIneligibleSubtextPlaced) {
                        adjustLastItemClipping(recyclerViewItems)
                        isIneligibleSubtextPlaced = true
                        textHeaderItem = TextHeaderItem(
                            TextHeader(
                                id = 2,
                                title = bottomSheetData?.promoInEligibleSubtext ?: "",
                                titleTextApperance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                isSectionHeader = true,
                                letterSpacing = ResourceUtils.getFloat(R.dimen.letter_spacing_1),
                                layoutConfigData = if (recyclerViewItems.isNotEmpty()) {
                                    LayoutConfigData(
                                        marginTop = R.dimen.sushi_spacing_extra,
                                        marginBottom = R.dimen.sushi_spacing_micro
                                    )
                                } else null,
                                colorToken = ColorToken.COLOR_TEXT_ERROR
                            )
                        )
                        recyclerViewItems.add(textHeaderItem)
                    }
                }
                // Position of this option inside its group decides its clipping and divider.
                val isLastTypeHeader = recyclerViewItems.lastOrNull() is TextHeaderItem
                // Divider on every row except those from the final section. The helper later
                // removes the divider from a group's last row when a new header follows.
                val isNotLastItem = sectionIndex != sections?.size?.minus(1)
                // Worked example with eligibility values "1", "1", "0": index 0 adds a header and
                // is first, and index 1 sees no header last and is middle. Index 2 is the last
                // section right after its own header, so it is neither first, last nor middle, and
                // becomes single.
                val isFirstOfGroup = sectionIndex == 0 ||
                        (isLastTypeHeader && sectionIndex != sections?.size?.minus(1))
                // Only the final section can be last of group, and only when no header was just
                // placed in front of it. Earlier groups are closed by adjustLastItemClipping
                // instead.
                val isLastOfGroup =
                    (sectionIndex == sections?.size?.minus(1) && !isLastTypeHeader)
                val isMiddleOfGroup =
                    !(isLastOfGroup) && !isFirstOfGroup && sectionIndex != sections?.size?.minus(1)
                // True only for the final section when it directly follows a header and is not
                // index 0. A lone section at index 0 with a header counts as first instead.
                val isSingle = !isLastOfGroup && !isFirstOfGroup && !isMiddleOfGroup

                // Instrument fields are checked in a fixed order: card, bank, wallet, upi,
                // upiCollect, bankTransfer, payOnDelivery, then paymentMethodObject. Each non-null
                // field adds its own row, so the list order follows this sequence within a
                // section.
                it.card?.let { card ->
                    val option = PaymentOption(
                        id = card.cardId.toLong(),
                        imageUrl = card.imageUrl,
                        title = card.cardName,
                        subtitle = card.subtitle,
                        subtitleColour = card.subtitleColor,
                        description = card.description,
                        descriptionColour = card.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = card.status == 1,
                        optionType = PaymentOptionType.CARD,
                        action = it.action,
                        optionObject = card,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        subtitle2 = null,
                        subtitle2Colour = null,
                        contentDescription = card.contentDescription
                    )
                    // Card rows are the only ones that set subtitle2 and its colour, both to null.
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                // Every row marks status true only when the instrument's status equals 1; any
                // other value gives false.
                it.bank?.let { bank ->
                    val option = PaymentOption(
                        id = bank.id.toLong(),
                        imageUrl = bank.imageUrl,
                        title = bank.name,
                        subtitle = bank.subtitle,
                        subtitleColour = bank.subtitleColor,
                        description = bank.description,
                        descriptionColour = bank.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = bank.status == 1,
                        optionType = PaymentOptionType.BANK,
                        action = it.action,
                        optionObject = bank,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        contentDescription = bank.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                // The wallet title uses displayTextWithBalance, so the balance text comes from the
                // response rather than being formatted here.
                it.wallet?.let { wallet ->
                    val option = PaymentOption(
                        id = wallet.wallet_id.toLong(),
                        imageUrl = wallet.walletImage,
                        title = wallet.displayTextWithBalance,
                        subtitle = wallet.subtitle,
                        subtitleColour = wallet.subtitleColor,
                        description = wallet.description,
                        descriptionColour = wallet.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = wallet.status == 1,
                        optionType = PaymentOptionType.WALLET,
                        action = it.action,
                        optionObject = wallet,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        contentDescription = wallet.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                // A null UPI display name becomes an empty title rather than being left null.
                it.upi?.let { upi ->
                    val option = PaymentOption(
                        id = upi.upiId.toLong(),
                        imageUrl = upi.imageUrl,
                        title = upi.displayName ?: "",
                        subtitle = upi.subtitle,
                        subtitleColour = upi.subtitleColor,
                        description = upi.description,
                        descriptionColour = upi.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = upi.status == 1,
                        optionType = PaymentOptionType.UPI,
                        action = it.action,
                        optionObject = upi,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        contentDescription = upi.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                // Null image URL and name fall back to empty strings. The id comes from vpaID, the
                // same field that an added VPA stores in linkedAccountId.
                it.upiCollect?.let { upiCollect ->
                    val option = PaymentOption(
                        id = upiCollect.vpaID.toLong(),
                        imageUrl = upiCollect.imageUrl ?: "",
                        title = upiCollect.name ?: "",
                        subtitle = upiCollect.subtitle,
                        subtitleColour = upiCollect.subtitleColor,
                        description = upiCollect.description,
                        descriptionColour = upiCollect.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = upiCollect.status == 1,
                        optionType = PaymentOptionType.UPI_COLLECT,
                        action = it.action,
                        optionObject = upiCollect,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        contentDescription = upiCollect.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.bankTransfer?.let { virtualAccount ->
                    val option = PaymentOption(
                        id = virtualAccount.id.toLong(),
                        imageUrl = virtualAccount.imageUrl,
                        title = virtualAccount.name,
                        subtitle = virtualAccount.subtitle,
                        subtitleColour = virtualAccount.subtitleColor,
                        description = virtualAccount.description,
                        descriptionColour = virtualAccount.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = virtualAccount.status == 1,
                        optionType = PaymentOptionType.BANK_TRANSFER,
                        action = it.action,
                        optionObject = virtualAccount,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        contentDescription = virtualAccount.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.payOnDelivery?.let { payOnDelivery ->
                    val option = PaymentOption(
                        id = payOnDelivery.id.toLong(),
                        imageUrl = payOnDelivery.imageUrl,
                        title = payOnDelivery.displayName,
                        subtitle = payOnDelivery.subtitle,
                        subtitleColour = payOnDelivery.subtitleColor,
                        description = payOnDelivery.description,
                        descriptionColour = payOnDelivery.descriptionColor,
                        rightIcon = resources.getString(R.string.icon_font_chevron_right_large),
                        status = payOnDelivery.status == 1,
                        optionType = PaymentOptionType.PAY_ON_DELIVERY,
                        action = it.action,
                        optionObject = payOnDelivery,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        cornerRadius = spacingMacro,
                        strokeWidth = spacingPico,
                        marginConfigLayoutData = layoutConfigData,
                        contentDescription = payOnDelivery.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                // The section's action decides the row kind: link_wallet and add_vpa give an
                // expandable row fed by the linked account fields, and any other action gives a
                // plain row.
                it.paymentMethodObject?.let { paymentMethod ->
                    if (it.action == "link_wallet" || it.action == "add_vpa") {
                        // Options that can be linked inline are shown as expandable items.
                        val option: ExpandablePaymentOption = paymentMethod.toExpandableOption(
                            it.action,
                            linkedAccountName,
                            linkedAccountId,
                            null,
                            shouldShowDivider = isNotLastItem,
                            shouldClipTop = isFirstOfGroup,
                            noClip = isMiddleOfGroup,
                            shouldClipBottom = isLastOfGroup,
                            spacingPico = spacingPico,
                            spacingMacro = spacingMacro,
                            shouldClipTopBottom = isSingle
                        )
                        // Expandable rows go in a different wrapper type, and
                        // adjustLastItemClipping checks for that wrapper separately.
                        recyclerViewItems.add(ExpandedPaymentOptionItem(option))
                    } else {
                        // A plain row whose method carries UPI collect or wallet linking data
                        // shows a downward chevron; otherwise it shows the same right chevron as
                        // the other rows.
                        val option = PaymentOption(
                            id = paymentMethod.id.toLong(),
                            imageUrl = paymentMethod.imageUrl,
                            title = paymentMethod.displayText,
                            subtitle = paymentMethod.subtitle,
                            subtitleColour = paymentMethod.subtitleColor,
                            description = paymentMethod.description,
                            descriptionColour = paymentMethod.descriptionColor,
                            rightIcon = if (paymentMethod.upiCollectLinkingData != null
                                    || paymentMethod.walletLinkingData != null
                                )
                                application.resources.getString(R.string.icon_font_chevron_down_large)
                            else application.resources.getString(R.string.icon_font_chevron_right_large),
                            status = paymentMethod.status == 1,
                            optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                            action = it.action,
                            optionObject = paymentMethod,
                            shouldShowDivider = isNotLastItem,
                            shouldClipTop = isFirstOfGroup,
                            shouldClipBottom = isLastOfGroup,
                            shouldClipTopBottom = isSingle,
                            noClip = isMiddleOfGroup,
                            cornerRadius = spacingMacro,
                            strokeWidth = spacingPico,
                            marginConfigLayoutData = layoutConfigData,
                            contentDescription = paymentMethod.contentDescription
                        )
                        recyclerViewItems.add(PaymentOptionItem(option))
                    }
                }
            }
        }
        // The items in this list carry the clipping flags as finally rewritten by
        // adjustLastItemClipping. The last group is not passed through the helper, so its flags
        // are the ones computed for its position.
        return recyclerViewItems
    }
}
