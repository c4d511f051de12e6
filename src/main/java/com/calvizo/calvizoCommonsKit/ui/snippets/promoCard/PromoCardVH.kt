/*
 * Renders a promo card in a list: a header with title, subtitle, image and a loader-backed right
 * button, an optional separator, two bullet lists, a bottom toggle button, and an offer view
 * inflated from a stub the first time an offer appears. setData stores the data and passes it to
 * private helpers, each binding one region. The card's state is the string currentCardState held
 * on the data object, one of collapsed, partially_expanded or fully_expanded. Clicks rewrite that
 * state in place and rebind only the parts they affect, so the state survives when the same data
 * object is bound again. Clicks are reported to an optional listener before the view runs the
 * button's own action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CollapsibleBulletPointListBinding
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.animation.common.collapseAndStart
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewPromoOffer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setMinHeight
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getColorOrNull
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.performBasicActionOnButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddings
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toFloatValue
import com.zomato.ui.atomiclib.utils.triggerInteractionActionForButton

/**
 * When actionListener is null, clicks still change state and run button actions, but nothing is
 * notified.
 */
class PromoCardVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val actionListener: PromoCardActionListener? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<PromoCardData> {

    val binding: CollapsibleBulletPointListBinding
    /**
     * Stays null until the stub is inflated, and only holds the inflated view if it is a
     * ViewPromoOffer; setData checks it to decide whether to inflate.
     */
    var offerView: ViewPromoOffer? = null
    /**
     * The last non-null data given to setData; the helpers and click handlers read and write its
     * currentCardState.
     */
    var cardData: PromoCardData? = null

    init {
        binding = CollapsibleBulletPointListBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The click handlers read cardData when tapped, so they act on the most recently bound
        // data.
        binding.root.setOnClickListener { onCardClick() }
        binding.loaderButton.setOnClickListener {
            onRightButtonClick(binding.loaderButton)
        }
        binding.button.setOnClickListener { onBottomButtonClick() }

        binding.button.setCornerRadius(ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto))

        // Keep the inflated offer view so later binds can reuse it
        binding.stub.setOnInflateListener { _, inflated ->
            offerView = inflated as? ViewPromoOffer
        }
    }

    /**
     * Returns true only when hidden items exist and the card is fully_expanded; a missing list or
     * any other state gives false.
     */
    private fun getHiddenBulletListVisibility(): Boolean {
        val hiddenItems = cardData?.bulletPoints?.hiddenItems
        return when {
            CommonUtils.isNullOrEmpty(hiddenItems) -> {
                false
            }
            isFullyExpanded() -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Hides the button with min height 0 when there are no hidden items or the card is collapsed.
     * Otherwise it shows the button with min height 80, using expandedButton when fully_expanded
     * and collapsedButton in every other state. Hidden items come from cardData, not from the
     * argument; every caller passes cardData's own bulletPoints.
     */
    private fun setBottomButton(bulletPoints: PromoCardData.BulletPointsData?) {
        val hiddenItems = cardData?.bulletPoints?.hiddenItems
        if (CommonUtils.isNullOrEmpty(hiddenItems) || isCollapsed()) {
            binding.button.setVisible(false)
            binding.button.setMinHeight(0f, null)
        } else {
            binding.button.setVisible(true)
            binding.button.setMinHeight(80f, null)
            binding.button.apply {
                if (isFullyExpanded()) {
                    updateVisibility(bulletPoints?.expandedButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                } else {
                    updateVisibility(bulletPoints?.collapsedButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                }
                setBackgroundColor(ResourceUtils.getColor2(R.color.sushi_white))
            }
        }
    }

    /**
     * Shown items go to secondList and hidden items to firstList. secondList and the bottom
     * overlay are visible only when bulletPoints is non-null.
     */
    private fun setBulletPoints(bulletPoints: PromoCardData.BulletPointsData?) {
        bulletPoints?.apply {
            // secondList gets a nano top padding without an offer and a mini one with an offer.
            if (cardData?.offerDetail == null) {
                binding.secondList.setPaddings(top = R.dimen.sushi_spacing_nano)
            } else {
                binding.secondList.setPaddings(top = R.dimen.sushi_spacing_mini)
            }
            shownItems?.let {
                binding.secondList.setBulletPoints(it, true)
            }
            hiddenItems?.let {
                binding.firstList.setBulletPoints(it, getHiddenBulletListVisibility())
            }
        }
        val isVisible = bulletPoints != null
        binding.secondList.setVisible(isVisible)
        binding.bulletPointsBottomOverlay.setVisible(isVisible)
    }

    private fun setHeaderData(headerData: PromoCardData.HeaderData?) {
        binding.title.setTextData(ZTextData.Companion.create(45, headerData?.title))
        binding.subtitle.setTextData(ZTextData.Companion.create(45, headerData?.subtitle))
        binding.image.setImageData(headerData?.leftImage, null)
        setHeaderRightButton(headerData)
    }

    private fun setHeaderRightButton(headerData: PromoCardData.HeaderData?) {
        // When collapsed, the header button uses rightButtonCollapsed, falling back to a white
        // background. Otherwise it uses rightButton with its progress color and loading state,
        // falling back to a green background.
        if (isCollapsed()) {
            binding.loaderButton.apply {
                ZButtonWithLoader.updateButtonData(this, headerData?.rightButtonCollapsed)
                setBackgroundColor(
                    ColorUtils.resolveColor(
                        this@PromoCardVH.context,
                        headerData?.rightButtonCollapsed?.bgColor
                    ) ?: ResourceUtils.getColor2(R.color.sushi_white)
                )

                button?.apply {
                    setMinWidth(0)
                    setBackgroundColor(
                        ColorUtils.resolveColorOrDefault(
                            context,
                            headerData?.rightButtonCollapsed?.bgColor,
                            null
                        )
                            ?: ResourceUtils.getColor2(R.color.white)
                    )
                    setStrokeWidth(
                        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_femto)
                    )
                }
            }
        } else {

            binding.loaderButton.apply {
                ZButtonWithLoader.updateButtonData(this, headerData?.rightButton)
                cardData?.headerData?.rightButton?.let {
                    it.progressColor?.let { color -> binding.loaderButton.setProgressBartColor(color) }
                }
                runWhenLaidOut(null, cardData?.headerData?.rightButton?.isLoading == true)
                button?.apply {
                    setBackgroundColor(
                        ColorUtils.resolveColor(context, headerData?.rightButton?.bgColor)
                            ?: ResourceUtils.getColor2(R.color.sushi_green_050)
                    )
                    applyLayoutConfig(
                        LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    )
                    setStrokeWidth(
                        ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_point_seven)
                    )
                }
            }
        }

        // Set after either branch has applied its data, so the wrapper is clickable only when the
        // button's current data carries a click action.
        binding.loaderButton.apply {
            isClickable = button?.currentData?.clickAction != null
        }
    }

    /**
     * Missing config fields fall back to a transparent background and a 0 corner radius before
     * bulletLayout is painted.
     */
    private fun setLayoutConfig(layoutConfig: LayoutConfig?) {
        val backgorundColor = layoutConfig?.bgColorData?.let {
            getColorOrNull(context, it)
        } ?: ResourceUtils.getColor2(R.color.color_transparent)

        val cornerRadius = layoutConfig?.cornerRadiusData?.cornerRadius?.toFloatValue() ?: 0f

        val radiiArray = getCornerRadii(
            layoutConfig?.cornerRadiusData,
            cornerRadius
        )
        binding.bulletLayout.setBackground(backgorundColor, radiiArray)
    }

    /**
     * Both checks compare strings, so a null cardData or an unknown state makes them return false.
     */
    fun isCollapsed(): Boolean = cardData?.currentCardState == "collapsed"

    fun isFullyExpanded(): Boolean = cardData?.currentCardState == "fully_expanded"

    private fun setSeparatorData(separatorData: SeparatorV2Data?) {
        if (separatorData != null) {
            binding.separator.setData(separatorData)
        }
        binding.separator.setVisible(separatorData != null)
    }

    /**
     * The listener is notified first. The action comes from the passed button, while
     * shouldRetainLoader is read from binding.loaderButton; the only caller passes
     * binding.loaderButton, so both refer to the same view. With the flag set, the action goes
     * through triggerInteractionActionForButton; otherwise it goes through
     * performBasicActionOnButton.
     */
    private fun onRightButtonClick(buttonWithLoader: ZButtonWithLoader?) {
        actionListener?.onPromoCardRightButtonClick(cardData)
        buttonWithLoader?.button?.currentData?.clickAction?.let {
            if (binding.loaderButton.button?.currentData?.shouldRetainLoader == true) {
                triggerInteractionActionForButton(it, binding.loaderButton)
            } else {
                performBasicActionOnButton(it, binding.loaderButton.button, null)
            }
        }
    }

    /**
     * Toggles fully_expanded to partially_expanded; any other state, including collapsed, becomes
     * fully_expanded. The listener sees the state from before the toggle. After the bottom button
     * is refreshed, firstList animates to its content height when the card is now fully expanded,
     * and collapses over 400 ms otherwise.
     */
    fun onBottomButtonClick() {
        actionListener?.onPromoCardBottomButtonClick(cardData)
        if (isFullyExpanded()) {
            cardData?.currentCardState = "partially_expanded"
        } else {
            cardData?.currentCardState = "fully_expanded"
        }
        setBottomButton(cardData?.bulletPoints)
        if (isFullyExpanded()) {
            binding.firstList.animateToContentHeight()
        } else {
            binding.firstList.collapseAndStart(400L)
        }
    }

    /**
     * Turns collapsed into partially_expanded without rebinding any view. It then runs the
     * expandedButton action for partially_expanded and the collapsedButton action for
     * fully_expanded, so tapping a collapsed card runs the expandedButton action.
     */
    private fun onCardClick() {
        var expandedButtonClick: ActionItemData? = null

        if (isCollapsed()) {
            cardData?.currentCardState = "partially_expanded"
        }

        cardData?.let {
            if (it.currentCardState == "partially_expanded") {
                expandedButtonClick = cardData?.bulletPoints?.expandedButton?.clickAction
            } else if (it.currentCardState == "fully_expanded") {
                expandedButtonClick = cardData?.bulletPoints?.collapsedButton?.clickAction
            }
        }

        expandedButtonClick?.let {
            performBasicActionOnButton(it, binding.button, null)
        }
    }

    /**
     * Rebinds only the header and bottom buttons; group and stub visibility keep what the last
     * setData set.
     */
    fun resetCardState() {
        cardData?.currentCardState = "partially_expanded"
        setHeaderRightButton(cardData?.headerData)
        setBottomButton(cardData?.bulletPoints)
        binding.loaderButton.stateListAnimator = null
        // The foreground is cleared in a posted runnable, so this runs after the current work on
        // the view's message queue.
        post {
            binding.loaderButton.apply {
                foreground = null
            }
        }
    }

    /**
     * Null input is ignored, so the previous card stays bound. cardData is assigned before the
     * helpers run because they read it.
     */
    override fun setData(data: PromoCardData?) {
        if (data == null) {
            return
        }

        cardData = data
        setHeaderData(cardData?.headerData)
        setSeparatorData(cardData?.headerData?.bottomSeparator)
        setBulletPoints(cardData?.bulletPoints)
        setBottomButton(cardData?.bulletPoints)
        setLayoutConfig(cardData?.layoutConfig)

        // An unknown state string leaves the group and stub visibility as they were.
        cardData?.currentCardState?.let {
            when (it) {
                "collapsed" -> {
                    binding.group.setVisible(false)
                    binding.stub.setVisible(false)
                }
                "partially_expanded" -> {
                    binding.group.setVisible(true)
                    binding.stub.setVisible(cardData?.offerDetail != null)
                }
                "fully_expanded" -> {
                    binding.group.setVisible(true)
                    binding.stub.setVisible(cardData?.offerDetail != null)
                }
            }
        }

        if (cardData?.offerDetail != null) {
            if (offerView == null) {
                // The first bind inflates the stub, then pushes offer data into offerView below.
                binding.stub.inflate()
            }
            offerView?.setDataWithVisibility(cardData?.offerDetail)
            // A collapsed card hides the offer view again after its data is set.
            if (isCollapsed()) {
                offerView?.setVisible(false)
            }
        }
    }

    /**
     * The right and bottom button callbacks run before the view changes state or runs any action.
     */
    interface PromoCardActionListener {
        fun onPromoCardRightButtonClick(data: PromoCardData?)
        fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?)
        fun onPromoCardBottomButtonClick(data: PromoCardData?)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
