package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.app.Application
import android.text.TextUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import org.eclipse.paho.android.service.f_2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.ExpandedPaymentOptionItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.PaymentOptionItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem.TextHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.ui.utils.ViewUtils

/**
 * Turns payment sections into a flat list of rows. The list holds at most one eligible header and
 * at most one ineligible header, each followed by its option rows, and every row carries flags for
 * how its corner clipping is drawn.
 */
class PaymentOptionListBuilder(
    private val sections: List<SectionDataItem?>?,
    private val bottomSheetData: BottomSheetData?,
    private val application: Application
) {

    /**
     * These two fields are read only when buildPaymentOptions runs, and only for sections whose
     * action is "link_wallet" or "add_vpa". Set them before the build, because rows already built
     * keep the values they had.
     */
    var linkedAccountId: String? = null
    var linkedAccountName: String? = null
    private val resources = application.resources
    private val spacingMacro = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
    private val spacingPico = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    companion object {
        // Closes the current group by turning its last option into the bottom item before a new header is added.
        private fun adjustLastItemClipping(recyclerViewItems: ArrayList<MultipleEligibleItem>) {
            // An empty list is left alone. Only a trailing option row is changed, so if the last
            // item is a header, nothing happens.
            if (recyclerViewItems.isNotEmpty()) {
                val multipleEligibleItem = recyclerViewItems.last()
                if (multipleEligibleItem is PaymentOptionItem) {
                    with(multipleEligibleItem.option) {
                        // Worked example: a row built with shouldClipTop=true ends with every clip
                        // flag false and noClip=true. A row built with shouldClipTop=false ends
                        // with shouldClipBottom=true. The old shouldClipTop must be read here
                        // before the next line clears it.
                        shouldClipBottom = shouldClipTop.not()
                        shouldClipTop = false
                        shouldClipTopBottom = false
                        shouldShowDivider = false
                        if (!shouldClipBottom && !shouldClipTop && !shouldClipTopBottom) {
                            noClip = true
                        }
                    }
                }
                // Expandable rows follow the same rewrite as plain option rows.
                if (multipleEligibleItem is ExpandedPaymentOptionItem) {
                    with(multipleEligibleItem.expandablePaymentOption) {
                        shouldClipBottom = shouldClipTop.not()
                        shouldClipTop = false
                        shouldClipTopBottom = false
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
     * Returns a new list on each call. A null sections list gives an empty list, and a null
     * section adds no row but still takes up an index.
     */
    fun buildPaymentOptions(): ArrayList<MultipleEligibleItem> {
        val recyclerViewItems = ArrayList<MultipleEligibleItem>()
        // This one instance is passed to every plain option row built below.
        val layoutConfigData: LayoutConfigData? = LayoutConfigData(
            marginStartResId = R.dimen.sushi_spacing_base,
            marginEndResId = R.dimen.sushi_spacing_base
        )
        // These flags let each header appear at most once. With sections ordered "1", "0", "1",
        // the third section gets no new header and its rows follow the ineligible group.
        var isEligibleSubtextPlaced = false
        var isIneligibleSubtextPlaced = false
        var textHeaderItem: TextHeaderItem

        sections?.forEachIndexed { sectionIndex, item ->
            item?.let {
                // A null or empty isPromoEligible adds no header. A value other than "1" or "0"
                // also adds none.
                val sectionData = if (it.isPromoEligible.isNullOrEmpty().not()) it else null
                if (sectionData != null) {
                    if (sectionData?.isPromoEligible == "1" && !isEligibleSubtextPlaced) {
                        // Row flags are set without knowing a header will follow, so the previous
                        // group's last row is closed off here, before the header goes in.
                        adjustLastItemClipping(recyclerViewItems)
                        isEligibleSubtextPlaced = true
                        // When bottomSheetData is null, the title falls back to "". The colour is
                        // parsed from promoEligibleSubtextColor when it is non-empty; otherwise
                        // sushi_blue_500 is used.
                        textHeaderItem = TextHeaderItem(
                            TextHeader(
                                titleText = bottomSheetData?.promoEligibleSubtext ?: "",
                                titleTextAppearance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                titleTextColor = if (bottomSheetData?.promoEligibleSubtextColor.isNullOrEmpty().not()
                                )
                                    ViewUtils.parseColor(bottomSheetData?.promoEligibleSubtextColor) else resources.getColor(
                                    R.color.sushi_blue_500
                                ),
                                allCapsEnabled = true,
                                spacingLetter = ResourceUtils.getFloat(R.dimen.letter_spacing_1),
                                layoutConfigData = if (recyclerViewItems.isNotEmpty()) {
                                    // The extra top margin applies only when rows are already
                                    // above the header, so a header that opens the list sits
                                    // flush.
                                    LayoutConfigData(
                                        marginTopResId = R.dimen.sushi_spacing_extra
                                    )
                                } else null
                            )
                        )
                        recyclerViewItems.add(textHeaderItem)
                    } else if (sectionData?.isPromoEligible == "0" && !isIneligibleSubtextPlaced) {
                        adjustLastItemClipping(recyclerViewItems)
                        isIneligibleSubtextPlaced = true
                        // The ineligible header takes its colour from the error text token rather
                        // than from bottomSheetData.
                        textHeaderItem = TextHeaderItem(
                            TextHeader(
                                titleText = bottomSheetData?.promoInEligibleSubtext ?: "",
                                titleTextAppearance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                allCapsEnabled = true,
                                spacingLetter = ResourceUtils.getFloat(R.dimen.letter_spacing_1),
                                layoutConfigData = if (recyclerViewItems.isNotEmpty()) {
                                    LayoutConfigData(
                                        marginTopResId = R.dimen.sushi_spacing_extra,
                                        marginBottomResId = R.dimen.sushi_spacing_micro
                                    )
                                } else null,
                                titleTextColorToken = ColorToken.COLOR_TEXT_ERROR
                            )
                        )
                        recyclerViewItems.add(textHeaderItem)
                    }
                }
                // Position of this option inside its group decides its clipping and divider.
                val isLastTypeHeader = recyclerViewItems.lastOrNull() is TextHeaderItem
                // This is based on the section index, not the row count, so every row gets a
                // divider except rows from the last section.
                val isNotLastItem = sectionIndex != sections?.size?.minus(1)
                // Worked example with 3 sections and a header added only at index 0. Index 0 is
                // first of its group. Index 1 is middle. Index 2 is last, as long as no header was
                // added just before it. These flags are read after the header step, so a header
                // added for this section counts.
                val isFirstOfGroup = sectionIndex == 0 ||
                        (isLastTypeHeader && sectionIndex != sections?.size?.minus(1))
                val isLastOfGroup =
                    (sectionIndex == sections?.size?.minus(1) && !isLastTypeHeader)
                val isMiddleOfGroup =
                    !(isLastOfGroup) && !isFirstOfGroup && sectionIndex != sections?.size?.minus(1)
                // isSingle holds only when none of the other three flags holds. For example, the
                // last section whose header was just added gets no first, last or middle flag, so
                // it is single. A lone section at index 0 with no header comes out both first and
                // last.
                val isSingle = !isLastOfGroup && !isFirstOfGroup && !isMiddleOfGroup

                // Row types are added in a fixed order: card, bank, wallet, upi, upiCollect,
                // bankTransfer, payOnDelivery, paymentMethodObject. A section with several
                // non-null types adds several rows that share the same flags. A status other than
                // 1, including null, makes the row inactive.
                it.card?.let { card ->
                    val option = PaymentOption(
                        id = card.cardId,
                        image = card.imageUrl,
                        title = card.cardName,
                        subtitle = card.subtitle,
                        subtitleColor = card.subtitleColor,
                        description = card.description,
                        descriptionColor = card.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = card.status == 1,
                        type = PaymentOptionType.CARD,
                        promoInfo = it.action,
                        zPayment = card,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        dynamicLabelPickedUp = null,
                        topLeftBadgeText = null,
                        contentDescription = card.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.bank?.let { bank ->
                    val option = PaymentOption(
                        id = bank.id,
                        image = bank.imageUrl,
                        title = bank.name,
                        subtitle = bank.subtitle,
                        subtitleColor = bank.subtitleColor,
                        description = bank.description,
                        descriptionColor = bank.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = bank.status == 1,
                        type = PaymentOptionType.BANK,
                        promoInfo = it.action,
                        zPayment = bank,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        contentDescription = bank.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.wallet?.let { wallet ->
                    val option = PaymentOption(
                        id = wallet.wallet_id,
                        image = wallet.walletImage,
                        title = wallet.displayTextWithBalance,
                        subtitle = wallet.subtitle,
                        subtitleColor = wallet.subtitleColor,
                        description = wallet.description,
                        descriptionColor = wallet.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = wallet.status == 1,
                        type = PaymentOptionType.WALLET,
                        promoInfo = it.action,
                        zPayment = wallet,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        contentDescription = wallet.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.upi?.let { upi ->
                    val option = PaymentOption(
                        id = upi.upiId,
                        image = upi.imageUrl,
                        title = upi.displayName ?: "",
                        subtitle = upi.subtitle,
                        subtitleColor = upi.subtitleColor,
                        description = upi.description,
                        descriptionColor = upi.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = upi.status == 1,
                        type = PaymentOptionType.UPI,
                        promoInfo = it.action,
                        zPayment = upi,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        contentDescription = upi.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.upiCollect?.let { upiCollect ->
                    val option = PaymentOption(
                        id = upiCollect.vpaID,
                        image = upiCollect.imageUrl ?: "",
                        title = upiCollect.name ?: "",
                        subtitle = upiCollect.subtitle,
                        subtitleColor = upiCollect.subtitleColor,
                        description = upiCollect.description,
                        descriptionColor = upiCollect.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = upiCollect.status == 1,
                        type = PaymentOptionType.UPI_COLLECT,
                        promoInfo = it.action,
                        zPayment = upiCollect,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        contentDescription = upiCollect.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.bankTransfer?.let { virtualAccount ->
                    val option = PaymentOption(
                        id = virtualAccount.id,
                        image = virtualAccount.imageUrl,
                        title = virtualAccount.name,
                        subtitle = virtualAccount.subtitle,
                        subtitleColor = virtualAccount.subtitleColor,
                        description = virtualAccount.description,
                        descriptionColor = virtualAccount.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = virtualAccount.status == 1,
                        type = PaymentOptionType.BANK_TRANSFER,
                        promoInfo = it.action,
                        zPayment = virtualAccount,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        contentDescription = virtualAccount.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                it.payOnDelivery?.let { payOnDelivery ->
                    val option = PaymentOption(
                        id = payOnDelivery.id,
                        image = payOnDelivery.imageUrl,
                        title = payOnDelivery.displayName,
                        subtitle = payOnDelivery.subtitle,
                        subtitleColor = payOnDelivery.subtitleColor,
                        description = payOnDelivery.description,
                        descriptionColor = payOnDelivery.descriptionColor,
                        badgeText = resources.getString(R.string.icon_font_chevron_right_large),
                        isOptionActive = payOnDelivery.status == 1,
                        type = PaymentOptionType.PAY_ON_DELIVERY,
                        promoInfo = it.action,
                        zPayment = payOnDelivery,
                        shouldShowDivider = isNotLastItem,
                        shouldClipTop = isFirstOfGroup,
                        shouldClipBottom = isLastOfGroup,
                        shouldClipTopBottom = isSingle,
                        noClip = isMiddleOfGroup,
                        marginTop = spacingMacro,
                        marginBottom = spacingPico,
                        layoutConfigData = layoutConfigData,
                        contentDescription = payOnDelivery.contentDescription
                    )
                    recyclerViewItems.add(PaymentOptionItem(option))
                }
                // Only the actions "link_wallet" and "add_vpa" produce an expandable row, and only
                // those rows receive linkedAccountName and linkedAccountId. Every other action
                // gives a plain row.
                it.paymentMethodObject?.let { paymentMethod ->
                    if (it.action == "link_wallet" || it.action == "add_vpa") {
                        // Options that can be linked inline are shown as expandable items; 4128 marks the defaulted arguments.
                        val option: ExpandablePaymentOption = f_2.c(
                            paymentMethod,
                            it.action,
                            linkedAccountName,
                            linkedAccountId,
                            null,
                            isNotLastItem,
                            isFirstOfGroup,
                            isMiddleOfGroup,
                            isLastOfGroup,
                            spacingPico,
                            spacingMacro,
                            isSingle,
                            4128
                        )
                        recyclerViewItems.add(ExpandedPaymentOptionItem(option))
                    } else {
                        // The badge is a down chevron when either upi collect or wallet linking
                        // data is present; otherwise it is a right chevron. The id is converted to
                        // Long so it matches the other option types.
                        val option = PaymentOption(
                            id = paymentMethod.id.toLong(),
                            image = paymentMethod.imageUrl,
                            title = paymentMethod.displayText,
                            subtitle = paymentMethod.subtitle,
                            subtitleColor = paymentMethod.subtitleColor,
                            description = paymentMethod.description,
                            descriptionColor = paymentMethod.descriptionColor,
                            badgeText = if (paymentMethod.upiCollectLinkingData != null
                                    || paymentMethod.walletLinkingData != null
                                )
                                application.resources.getString(R.string.icon_font_chevron_down_large)
                            else application.resources.getString(R.string.icon_font_chevron_right_large),
                            isOptionActive = paymentMethod.status == 1,
                            type = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                            promoInfo = it.action,
                            zPayment = paymentMethod,
                            shouldShowDivider = isNotLastItem,
                            shouldClipTop = isFirstOfGroup,
                            shouldClipBottom = isLastOfGroup,
                            shouldClipTopBottom = isSingle,
                            noClip = isMiddleOfGroup,
                            marginTop = spacingMacro,
                            marginBottom = spacingPico,
                            layoutConfigData = layoutConfigData,
                            contentDescription = paymentMethod.contentDescription
                        )
                        recyclerViewItems.add(PaymentOptionItem(option))
                    }
                }
            }
        }
        return recyclerViewItems
    }
}
