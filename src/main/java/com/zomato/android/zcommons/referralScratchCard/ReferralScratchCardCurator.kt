/*
 * Turns a list of snippet responses into the rows of a referral scratch card screen, then adjusts
 * those rows in place before returning them. The bridge delegate first builds the base row list
 * with tabs enabled. A first pass restyles text rows and separators that have a background colour,
 * and adjusts image-text cards when the first row is a sticky or game snippet. If any card has a
 * bottom-container button, a second pass measures every such card's bottom container and gives all
 * cards the tallest height.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.graphics.Paint
import android.graphics.Rect
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Curates snippet data for the referral scratch card, implementing SnippetDataCurator.
 */
class ReferralScratchCardCurator : SnippetDataCurator {
    /**
     * Returns an empty list when the delegate is absent or builds nothing, and otherwise returns
     * the base rows with nulls dropped.
     */
    override fun curate(list: List<SnippetResponseData?>?): List<UniversalRvData> {
        // Each response is mapped to rows by a CartLambdaDispatcher whose result is cast to a
        // nullable row list, so a result of any other type fails at that cast.
        val baseList = UiLibBridge.delegate?.buildTabSnippetData(
            list = list,
            showTabs = true,
            snippetMapper = { response ->
                @Suppress("UNCHECKED_CAST")
                CartLambdaDispatcher(22).invoke(response) as List<UniversalRvData?>
            },
            allTabs = null,
            renderersMap = null,
        )
        // Only the first built row is checked, so a sticky or game snippet further down does not
        // trigger the card changes below.
        val isTopSnippetGame =
            getListItemOrNull(0, baseList) is StickySnippetType1Data
                    || getListItemOrNull(0, baseList) is GameSnippetType1Data
        // Set by the first pass and read after it to decide whether the height pass runs at all.
        var hasScratchCard = false
        baseList?.forEachIndexed { i, universalRvData ->
            when (universalRvData) {
                is ZTextViewItemRendererData -> {
                    val data = universalRvData
                    // Gravity values are read before the layout config is replaced, so the new
                    // config keeps the original alignment and changes only the padding.
                    val gravity = data.textViewItemData.layoutConfigData.gravity
                    val layoutGravity = data.textViewItemData.layoutConfigData.layoutGravity
                    // The title of the response at the same index wins when that response is a
                    // TextSnippetType1Data; otherwise the row keeps its existing text.
                    data.textViewItemData.textData = ZTextData.Companion.create(
                        22,
                        (getListItemOrNull(i, list)?.snippetData as? TextSnippetType1Data)?.titleData
                            ?: data.textViewItemData?.text
                    )

                    // A colour already set on the row is kept, and the purple default applies only
                    // when none is given.
                    data.bgColor = data.bgColor ?: ColorData("purple", "050")

                    // Replaces the whole layout config, so any other setting in the old config,
                    // such as top or bottom padding, is dropped.
                    data.textViewItemData.layoutConfigData = LayoutConfigData(
                        leftPadding = R.dimen.sushi_spacing_macro,
                        rightPadding = R.dimen.sushi_spacing_macro,
                        layoutGravity = layoutGravity,
                        gravity = gravity
                    )
                }

                is SnippetConfigSeparatorType -> {
                    // Separators without a background colour keep their spacing, since this return
                    // only skips to the next row.
                    if (universalRvData.bgColor == null) {
                        return@forEachIndexed
                    }
                    // Coloured separators get the same size_118 inset on both sides and the same
                    // femto spacing above and below. Each getter reads the dimension on every
                    // call.
                    universalRvData.spacingConfiguration =
                        object : SpacingConfiguration {
                            override fun getLeftSpacing(): Int =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.size_118)

                            override fun getRightSpacing(): Int =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.size_118)

                            override fun getTopSpacing(): Int =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                            override fun getBottomSpacing(): Int =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }
                }

                is V2ImageTextSnippetDataType40 -> {
                    // Both changes apply only when the screen opens with a sticky or game snippet.
                    if (isTopSnippetGame) {
                        (universalRvData.clickAction?.actionData as? ScratchCardDetailData)
                            ?.successAction
                            ?.actionData
                            ?.let { it as? ApiCallActionData }
                            ?.also {
                                // Changes the encoding only when the card's click opens scratch
                                // card details whose success action is an API call. Any other
                                // action type is left as it is.
                                it.requestEncodingType = "application/form-data"
                            }
                        universalRvData.shouldShowBottomContainer = false
                    }
                    // A single card with a bottom-container button is enough to run the height
                    // pass below for every card.
                    if (universalRvData.bottomContainer?.buttonData != null) {
                        hasScratchCard = true
                    }
                }

                else -> {}

            }
        }
        if (hasScratchCard) {
            // Holds the tallest bottom container measured across all cards and starts at zero.
            var maxUniversalContainerHeight = 0f
            baseList?.forEachIndexed { i, universalRvData ->
                if (universalRvData is V2ImageTextSnippetDataType40) {
                    var textHeight = 0f
                    // The same placeholder string is measured with every paint. The height sum
                    // below uses only font metrics, not these bounds.
                    var scratchCardText = ResourceUtils.getString(R.string.placeholder_text)
                    var textBound = Rect()
                    val textPaint = Paint().apply {
                        textSize = ViewUtils.getTextSizeFor(universalRvData.bottomContainer?.titleData?.font, 13)
                        typeface = ViewUtils.getTypefaceFor(universalRvData.bottomContainer?.titleData?.font, 13)
                        style = Paint.Style.FILL
                        getTextBounds(scratchCardText, 0, scratchCardText.length, textBound)
                    }

                    var subtitleTextBound = Rect()
                    val subtitleTextPaint = Paint().apply {
                        textSize = ViewUtils.getTextSizeFor(universalRvData.bottomContainer?.subtitleData?.font, 23)
                        typeface = ViewUtils.getTypefaceFor(universalRvData.bottomContainer?.subtitleData?.font, 23)
                        style = Paint.Style.FILL
                    }

                    // Measures the subtitle bounds and yields the rect used for the second subtitle
                    val subtitle2TextBound = subtitleTextBound.also {
                        subtitleTextPaint.getTextBounds(scratchCardText, 0, scratchCardText.length, it)
                    }
                    val subtitle2TextPaint = Paint().apply {
                        textSize = ViewUtils.getTextSizeFor(universalRvData.bottomContainer?.subtitle2Data?.font, 11)
                        typeface = ViewUtils.getTypefaceFor(universalRvData.bottomContainer?.subtitle2Data?.font, 11)
                        style = Paint.Style.FILL
                        getTextBounds(scratchCardText, 0, scratchCardText.length, subtitle2TextBound)
                    }

                    // A block with non-blank text counts its maxLines, or one line when maxLines
                    // is null. Blank or missing text counts zero lines, so that font adds no
                    // height.
                    val titleLine = if (universalRvData.bottomContainer?.titleData?.text?.isNotBlank() == true)
                        universalRvData.bottomContainer?.titleData?.maxLines ?: 1
                    else 0

                    val subtitleLine = if (universalRvData.bottomContainer?.subtitleData?.text?.isNotBlank() == true)
                        universalRvData.bottomContainer?.subtitleData?.maxLines ?: 1
                    else 0

                    val subtitle2Line = if (universalRvData.bottomContainer?.subtitle2Data?.text?.isNotBlank() == true)
                        universalRvData.bottomContainer?.subtitle2Data?.maxLines ?: 1
                    else 0

                    // Each text block adds its font's line height (descent minus ascent) times its
                    // line count. For example, a title at 20px per line with two lines and a
                    // subtitle at 30px with one line give 70.
                    val textHeightOffset: Float =
                        (textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) * titleLine +
                                (subtitleTextPaint.fontMetrics.descent - subtitleTextPaint.fontMetrics.ascent) * subtitleLine +
                                (subtitle2TextPaint.fontMetrics.descent - subtitle2TextPaint.fontMetrics.ascent) * subtitle2Line

                    // The margin is added whenever the subtitle data is present, even when its
                    // text is blank and its line count is zero.
                    val subtitleMarginOffset =
                        if (universalRvData.bottomContainer?.subtitleData != null) ResourceUtils.getDimension(R.dimen.dimen_4) else 0f
                    val subtitle2MarginOffset =
                        if (universalRvData.bottomContainer?.subtitle2Data != null) ResourceUtils.getDimension(R.dimen.dimen_4) else 0f

                    // A button's height comes from its size and type, and a missing button adds
                    // nothing.
                    val buttonHeight: Float = universalRvData.bottomContainer
                        ?.buttonData
                        ?.let {
                            ViewUtils.getButtonHeight(
                                ResourceUtils.getContext(),
                                ViewUtils.getButtonSizeValue(it.size),
                                ViewUtils.getButtonTypeValue(it.type)
                            ).toFloat()
                        } ?: 0f

                    // button1Data is measured the same way as the first button.
                    val buttonHeight2: Float = universalRvData.bottomContainer
                        ?.button1Data
                        ?.let {
                            ViewUtils.getButtonHeight(
                                ResourceUtils.getContext(),
                                ViewUtils.getButtonSizeValue(it.size),
                                ViewUtils.getButtonTypeValue(it.type)
                            ).toFloat()
                        } ?: 0f

                    // A fixed 12 dimen is reserved whenever separator data is present, whatever
                    // the separator holds.
                    val separatorHeight: Float =
                        if (universalRvData.bottomContainer?.buttonSeparatorData != null) {
                            ResourceUtils.getDimension(R.dimen.dimen_12)
                        } else 0f

                    // Unlike the other buttons, the third button also adds a 2 dimen gap to its
                    // height.
                    val button2Height: Float = universalRvData.bottomContainer
                        ?.button2Data
                        ?.let {
                            ViewUtils.getButtonHeight(
                                ResourceUtils.getContext(),
                                ViewUtils.getButtonSizeValue(it.size),
                                ViewUtils.getButtonTypeValue(it.type)
                            ) + ResourceUtils.getDimension(R.dimen.dimen_2)
                        } ?: 0f
                    // Sums text, margins, buttons and the separator into one card's
                    // bottom-container height.
                    textHeight = textHeightOffset +
                            subtitleMarginOffset +
                            subtitle2MarginOffset +
                            buttonHeight +
                            buttonHeight2 +
                            separatorHeight +
                            button2Height
                    // Adds the 10 dimen padding twice, once above and once below. If the parts
                    // above total 120 and dimen_10 resolves to 10px, the card's height becomes
                    // 140.
                    textHeight += (2 * ResourceUtils.getContext().resources.getDimension(R.dimen.dimen_10))
                    if (textHeight > maxUniversalContainerHeight) {
                        maxUniversalContainerHeight = textHeight
                    }

                }
            }
            // Every card, including those without a button, is given the same height so that all
            // bottom containers line up.
            if (maxUniversalContainerHeight > 0) {
                baseList?.forEachIndexed { j, item ->
                    if (item is V2ImageTextSnippetDataType40) {
                        item.maxBottomContainerHeight = maxUniversalContainerHeight
                    }
                }

            }
        }
        // Nulls are dropped only here, so the passes above skip null rows through the when and the
        // type checks.
        return baseList?.filterNotNull() ?: arrayListOf<UniversalRvData>()

    }
}
