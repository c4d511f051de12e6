/*
 * Renders one order-history card as a rounded, elevated FrameLayout with a top section, a middle
 * list of items and a bottom section with ratings, feedback, footer and action buttons. setData
 * stores the bound data object and then binds each section in a fixed order: top container, middle
 * items, bindBottomContainer (which calls bindRatingSnippet and bindRatingBottomButton), footer,
 * dynamic buttons, tracking and finally setupAccessibility. The click listeners registered in init
 * read the data property only when tapped, so they always report the most recently bound data to
 * the Interaction callbacks. The renderer registry and the two reveal animators persist across
 * binds; everything else is rebuilt or rebound on each setData call.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setZImageDimensions
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getTextSizePx
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveColorInt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setBorder
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedCornerBackground
import com.zomato.ui.atomiclib.utils.toFloatPx
import com.zomato.ui.atomiclib.utils.toIntPx
import com.zomato.ui.atomiclib.utils.updateMarginDimens
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.utils.hideView
import com.zomato.ui.lib.utils.loadImage
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.showView
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import com.zomato.ui.atomiclib.utils.getColorFromToken

/**
 * Card view for an order-history entry; list supplies the renderers used to draw curated items,
 * and interaction receives every click, rating and tooltip event.
 */
class OrderHistorySnippetType2
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<OrderHistorySnippetType2Data> {

    companion object {
        /**
         * Shared constant exposed on the class; nothing in this view reads it.
         */
        const val DEFAULT_VALUE = 0
    }

    // Flip animation that turns the visible feedback button to its pre-title face; kept so a later
    // bind can cancel it before starting a new one.
    private var revealAnimator: AnimatorSet? = null
    // Flip animation that turns a hidden feedback button to its button face after a start delay;
    // kept for the same cancellation as revealAnimator.
    var delayedRevealAnimator: AnimatorSet? = null
    // Last object passed to setData; the click listeners, accessibility labels and rating helpers
    // all read it at the moment they run.
    var data: OrderHistorySnippetType2Data? = null
        private set
    // Default image corner radius in pixels, used when image data gives no border radius.
    private val macroSpacing: Int = getDimenPx(R.dimen.sushi_spacing_macro, context)
    // Renderers collected from list, indexed in step with viewTypes so viewTypes[i] is the data
    // class drawn by viewRenderers[i]; both lists persist across binds and only grow.
    private val viewRenderers = ArrayList<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>()
    // Data classes already registered, used to skip duplicate renderer types and to look up a
    // renderer by an item's exact class.
    private val viewTypes = ArrayList<Type>()

    init {
        // Property initialisers and init blocks run in declaration order, so this inflation
        // happens before the findViewById fields below; those lookups only find views because the
        // layout is already attached here.
        View.inflate(context, R.layout.order_history_snippet_type_2, this)

        // Matches the parent's width and wraps the content's height; the margins set in the second
        // init block apply to these params.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        setRoundedCornerBackground(getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY), getDimenPx(R.dimen.dimen_4, context), this)
        elevation = getDimenPx(R.dimen.elevation_micro, context).toFloat()
    }

    // Fallback corner radius in pixels for dynamic bottom buttons whose data gives none.
    private val betweenSpacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)

    // Start margin in pixels for dynamic bottom buttons after the first.
    private val basePadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    private val bottomButtonContainer: LinearLayout = findViewById(R.id.bottom_button_container)
    private val bottomContainer: ConstraintLayout = findViewById(R.id.bottom_container)
    private val bottomLeftImage: ZRoundedImageView = findViewById(R.id.bottom_left_image)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val overlapImage: ZRoundedImageView = findViewById(R.id.overlap_image)
    private val imageWrapper: FrameLayout = findViewById(R.id.image_wrapper)
    private val overlapImageWrapper: FrameLayout = findViewById(R.id.overlap_image_wrapper)
    private val tvLeftTitle: ZTextView = findViewById(R.id.tv_left_title)
    private val imageSecondary: ZRoundedImageView = findViewById(R.id.image_secondary)
    private val imageContainer: LinearLayout = findViewById(R.id.image_container)
    private val itemContainer: LinearLayout = findViewById(R.id.item_container)
    private val itemContainerDivider: ZSeparator = findViewById(R.id.item_container_divider)
    private val orderAnim: ZLottieAnimationView = findViewById(R.id.order_anim)
    private val orderTag: ZTag = findViewById(R.id.order_tag)
    private val orderTagBottomContainer: ZTag = findViewById(R.id.order_tag_bottom_container)
    private val orderAnimBottomContainer: ZLottieAnimationView = findViewById(R.id.order_anim_bottom_container)
    private val tvRightTitle: ZTextView = findViewById(R.id.tv_right_title)
    private val ratingContainer: LinearLayout = findViewById(R.id.rating_container)
    private val ratingSnippetItem: RatingSnippetItem = findViewById(R.id.rating_snippet_item)
    val ratingStarBar: FeedbackRatingBar = findViewById(R.id.rating_star_bar)
    val maxRatingLottie: ZLottieAnimationView = findViewById(R.id.max_rating_lottie)
    private val ratingSubtitlesContainer: ConstraintLayout = findViewById(R.id.rating_subtitles_container)
    private val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val subtitle4: ZTextView = findViewById(R.id.subtitle4)
    private val subtitle5: ZTextView = findViewById(R.id.subtitle5)
    private val subtitle6: ZTextView = findViewById(R.id.subtitle6)
    private val subtitle7: ZTextView = findViewById(R.id.subtitle7)
    private val subtitle7BottomDivider: ZSeparator = findViewById(R.id.subtitle7_bottom_divider)
    private val subtitle8: ZTextView = findViewById(R.id.subtitle8)
    private val title: ZTextView = findViewById(R.id.title)
    private val topContainer: ConstraintLayout = findViewById(R.id.top_container)
    private val topContainerRightButton: ZButton = findViewById(R.id.top_container_right_button)
    private val clBottomContainer: ConstraintLayout = findViewById(R.id.cl_bottom_container)
    private val subtitle9: ZTextView = findViewById(R.id.subtitle9)
    private val subtitle9Icon: ZIconFontTextView = findViewById(R.id.subtitle9_icon)
    private val topLeftImage: ZRoundedImageView = findViewById(R.id.top_left_image)
    private val subtitle4TopDivider: ZSeparator = findViewById(R.id.subtitle4_top_divider)
    private val topContainerDivider: ZSeparator = findViewById(R.id.top_container_divider)
    private val subtitle10: ZTextView = findViewById(R.id.subtitle10)
    private val subtitle2Icon: ZIconFontTextView = findViewById(R.id.subtitle2_icon)
    private val feedbackButton: ZButton = findViewById(R.id.feedback_button)
    private val footerTitle: ZTextView = findViewById(R.id.footer_title)
    private val footerSubtitle: ZTextView = findViewById(R.id.footer_subtitle)
    private val footerSeparator: ZSeparator = findViewById(R.id.footer_separator)
    private val footerContainer: LinearLayout = findViewById(R.id.footer_container)
    val topContainerRightIcon: StaticIconView = findViewById(R.id.top_container_right_icon)
    private val topContainerRightIconContainer: FrameLayout = findViewById(R.id.top_container_right_icon_container)
    private val bottomLeftButton: ZButton = findViewById(R.id.bottom_left_button)

    init {
        // Builds a rounded rectangle taller than the view by one corner radius so the bottom
        // corners fall outside the view and are clipped away, leaving only the top corners
        // rounded; e.g. height 200 px and radius 8 px give a rect 0..208, so only the top curve is
        // visible.
        topContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
                outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
            }
        }
        // Without clipping to the outline, the custom outline would only shape the shadow and not
        // the drawn content.
        topContainer.clipToOutline = true

        setMarginDimens(start = R.dimen.sushi_spacing_base, end = R.dimen.sushi_spacing_base)

        // The card itself reports a general click with the current data.
        setOnClickListener { interaction?.onOrderHistoryType2SnippetClicked(data) }
        footerContainer?.setOnClickListener { interaction?.onOrderHistoryType2HandleCLickAction(data?.bottomContainer?.footerData?.footerClickAction) }
        topContainer.setOnClickListener { interaction?.onOrderHistoryType2SnippetTopContainerClicked(data) }
        topContainerRightButton?.setOnClickListener { interaction?.onOrderHistoryType2TopRightButtonClicked(data, data?.topContainer?.rightButton?.clickAction) }
        // The first lambda supplies the click action for the listener helper; the callback sends
        // the view id as a string together with the icon view so the receiver can anchor UI to it.
        topContainerRightIconContainer.setClickListenerWithData({ data?.topContainer?.rightIcon?.clickAction }) {
            interaction?.onOrderHistoryType2RightIconClicked(id.toString(), data?.topContainer?.rightIcon?.clickAction, topContainerRightIcon)
        }
        bottomLeftButton.setClickListenerWithData({ data?.bottomContainer?.bottomLeftButton?.clickAction }) {
            interaction?.onOrderHistoryType2BottomLeftButtonClicked(data?.bottomContainer?.bottomLeftButton)
        }
        bottomContainer.setClickListenerWithData({ data?.bottomContainer }) {
            interaction?.onOrderHistoryType2SnippetBottomContainerClicked(data?.bottomContainer)
        }
        // Starts the star bar at rating 0; bindBottomContainer later updates it from the bound
        // data.
        ratingStarBar.setData(FeedbackRatingBarData(0, paddingStart = R.dimen.sushi_spacing_page_side))
    }

    // Callbacks for every user action on the card; each method receives the bound data or the
    // click action of the part that was tapped.
    interface Interaction {
        fun onFeedbackButtonClicked(actionItemData: ActionItemData?, rating: Int?)

        fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)

        fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?)

        fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int)

        fun onOrderHistoryType2RightIconClicked(id: String?, actionItemData: ActionItemData?, view: View?)

        fun onOrderHistoryType2SnippetBottomContainerClicked(bottomContainer: OrderHistorySnippetType2BottomContainer?)

        fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)

        fun showToolTipOnOrderHistorySnippetType2(id: String?, view: View?, tooltip: ZTooltipDataContainer)
    }

    // Applies button data to the feedback button and sets its top margin from the star bar's
    // current visibility, so it must run after bindRatingSnippet has decided whether the star bar
    // or the rating snippet is shown.
    private fun setupFeedbackButtonVisibilityAndSpacing(buttonData: ButtonData?) {
        ZButton.applyButtonDataDefault(feedbackButton, buttonData)
        // A visible star bar gets the larger macro gap; otherwise the button sits a nano gap below
        // whatever is shown.
        if (ratingStarBar.visibility == View.VISIBLE) {
            feedbackButton.setMarginDimens(top = R.dimen.sushi_spacing_macro)
        } else {
            feedbackButton.setMarginDimens(top = R.dimen.sushi_spacing_nano)
        }
    }

    // Shows the feedback button under the rating when the container's first secondary click action
    // carries AddBottomViewActionData, and hides it otherwise; rating is only passed through to
    // the click callback.
    fun bindRatingBottomButton(container: OrderHistoryType2RatingContainer?, rating: Int?) {
        // Only the first secondary action is read, and only when its actionData is an
        // AddBottomViewActionData; any other type takes the hiding branch below.
        val buttonActionItemData = container?.secondaryClickActions?.let { getListItemOrNull(0, it) }?.actionData as? AddBottomViewActionData

        if (buttonActionItemData != null) {
            // Reads the rating from the bound data rather than from the container argument.
            val currentRating = data?.bottomContainer?.ratingContainerV2?.rating
            // An order that already has a non-zero rating shows the plain button; e.g. rating 4
            // with buttonData takes this branch, while rating 0 or null takes the flip animation
            // below.
            if (buttonActionItemData.buttonData != null && currentRating != null && currentRating != 0) {
                setupFeedbackButtonVisibilityAndSpacing(buttonActionItemData.buttonData)

                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(buttonActionItemData.buttonData?.clickAction, rating)
                }

            } else {

                // cancel running flip animations before creating new ones
                revealAnimator?.cancel()
                // Cancelling both before reassigning stops an earlier bind's animation from
                // changing the button after new content has been applied.
                delayedRevealAnimator?.cancel()

                container?.isBottomButtonVisible = true
                // Flips a hidden button to the flip button's main face; the empty second callback
                // leaves nothing to do afterwards.
                delayedRevealAnimator = AnimatorUtil.flipVertically(feedbackButton,
                    { applyFlipButtonFront(buttonActionItemData) }, {}
                )

                // Waits 1000 ms before the flip so the pre-title shown first stays readable.
                delayedRevealAnimator?.startDelay = 1000
                // Flips an already visible button to the pre-title face and, via the second
                // callback, records on the bound data that the bottom button is shown.
                revealAnimator = AnimatorUtil.flipVertically(
                    feedbackButton,
                    { applyFlipButtonBack(buttonActionItemData) },
                    { data?.bottomContainer?.ratingContainerV2?.isBottomButtonVisible = true }
                )
                // A visible button only needs the flip to its pre-title; a hidden one is given the
                // pre-title immediately and then flips to the main face after the delay.
                when (feedbackButton.visibility) {
                    View.VISIBLE -> {
                        revealAnimator?.start()
                    }
                    else -> {
                        setupFeedbackButtonVisibilityAndSpacing(buttonActionItemData.flipButton?.preTitle)
                        delayedRevealAnimator?.start()
                    }
                }

                // In the flip state, taps report the flip button's own click action rather than
                // buttonData's.
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(buttonActionItemData.flipButton?.button?.clickAction, rating)
                }
            }
            // Stores buttonData, which may be null, on the bound data; bindBottomContainer reads
            // it right after this call to rebind the plain button, and setupAccessibility reads it
            // to decide whether to add the feedback label.
            data?.bottomContainer?.ratingContainerV2?.bottomButton = buttonActionItemData.buttonData
            container?.isBottomButtonVisible = true
        } else {
            // Records on the container that no bottom button is shown so later binds can read it.
            container?.isBottomButtonVisible = false
            feedbackButton.visibility = View.GONE
        }
    }

    // Puts the flip button's pre-title data on the feedback button; used as a flip callback.
    fun applyFlipButtonBack(actionItemData: AddBottomViewActionData) {
        setupFeedbackButtonVisibilityAndSpacing(actionItemData.flipButton?.preTitle)
    }

    // Puts the flip button's main button data on the feedback button; used as a flip callback.
    fun applyFlipButtonFront(actionItemData: AddBottomViewActionData) {
        setupFeedbackButtonVisibilityAndSpacing(actionItemData.flipButton?.button)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requests the tooltip on every attach, anchored to the right icon, so a card that is
        // detached and re-attached asks again.
        data?.topContainer?.tooltip?.let {
            interaction?.showToolTipOnOrderHistorySnippetType2(id.toString(), topContainerRightIcon, it)
        }
    }

    private fun setupAccessibility() {
        // A plain accessibility delegate is installed only while an accessibility service is on.
        val isEnabled = AccessibilityUtils.isAccessibilityEnabled(WeakReference(context))
        if (isEnabled) {
            ViewCompat.setAccessibilityDelegate(this, androidx.core.view.AccessibilityDelegateCompat())
        }
        // The whole card is exposed as one heading node whose description is set below.
        AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES, this)
        AccessibilityUtils.setAccessibilityHeading(this, true)

        // content description
        var contentDescription = data?.contentDescription?.accessibilityTextToRead
        // Without a ready-made description, the top title and subtitle texts are joined with a
        // single space.
        if (contentDescription == null) {
            val title = data?.topContainer?.titleData?.text
            val subTitle = data?.topContainer?.subtitleData?.text
            contentDescription = "$title $subTitle"
        }
        AccessibilityUtils.setAccessibilityDescription(this, contentDescription)

        // degrade accessibility
        subtitle2?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        topContainer?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        topContainerRightIconContainer?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        itemContainer?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        bottomContainer?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        bottomButtonContainer?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        feedbackButton?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }

        ratingStarBar?.setRatingBarStarsAccessibilityImportance(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)

        // button clickable with clickaction
        if (data?.topContainer?.clickAction?.actionData != null) {
            // Label fallback order: top subtitle2 text, then top title text, then a fixed string
            // resource.
            val accessibilityText = data?.topContainer?.subtitle2Data?.text?.toString() ?: data?.topContainer?.titleData?.text?.toString() ?: resources.getString(R.string.accessibility_order_details)
            AccessibilityUtils.setAccessibilityLabel(this, accessibilityText) {
                interaction?.onOrderHistoryType2SnippetTopContainerClicked(data)
            }
        }

        // Added only when the V2 rating container has a second click action; the label is the
        // stored bottom button's text or a fixed string.
        if (data?.bottomContainer?.ratingContainerV2?.clickActionV2 != null) {
            val ratingStr = data?.bottomContainer?.ratingContainerV2?.bottomButton?.text?.toString() ?: resources.getString(R.string.accessibility_order_rating)
            AccessibilityUtils.setAccessibilityLabel(this, ratingStr) {
                interaction?.onOrderHistoryType2HandleCLickAction(data?.bottomContainer?.ratingContainerV2?.clickActionV2)
            }
        }

        // Depends on bottomButton stored by bindRatingBottomButton, so this method must run after
        // the bottom container is bound.
        if (data?.bottomContainer?.ratingContainerV2?.bottomButton != null) {
            val feedbackStr = resources.getString(R.string.accessibility_order_feedback)
            AccessibilityUtils.setAccessibilityLabel(this, feedbackStr) {
                interaction?.onFeedbackButtonClicked(data?.bottomContainer?.ratingContainerV2?.bottomButton?.clickAction, data?.bottomContainer?.ratingContainerV2?.rating)
            }
        }

        // buttons accessibility
        data?.bottomContainer?.buttons?.forEach { button ->
            if (button.clickAction != null && button.text != null) {
                // Only buttons with both text and a click action get a label; the text is the
                // label itself.
                AccessibilityUtils.setAccessibilityLabel(this, button.text!!) {
                    interaction?.onOrderHistoryType2ButtonClicked(data, button.clickAction)
                }
            }
        }

        // tooltip buttons accessibility
        val tooltipActionData = data?.topContainer?.rightIcon?.clickAction?.actionData as? TooltipDataType1
        // Items in the right icon's tooltip become card-level labels when they have an action and
        // a title text; a right icon whose action is not TooltipDataType1 adds none.
        tooltipActionData?.items?.forEach { tooltipItem ->
            if (tooltipItem?.actionItemData != null && tooltipItem.titleData?.text != null) {
                AccessibilityUtils.setAccessibilityLabel(this, tooltipItem.titleData?.text!!) {
                    interaction?.onOrderHistoryType2HandleCLickAction(tooltipItem.actionItemData)
                }
            }
        }
    }

    // Binds the bottom section of the card from data.bottomContainer: dividers, subtitles, tag,
    // rating area, feedback button and the gradient row.
    private fun bindBottomContainer() {

        when {
            // The divider appears when any rating container, any non-null buttons list or the
            // second subtitle's text is present.
            data?.bottomContainer?.ratingContainer != null ||
                data?.bottomContainer?.ratingContainerV2 != null ||
                data?.bottomContainer?.buttons != null ||
                data?.bottomContainer?.subtitle2Data?.text != null
                -> itemContainerDivider?.visibility = View.VISIBLE
            else -> itemContainerDivider?.visibility = View.GONE
        }

        // The divider under subtitle7 follows whether subtitle3 has text.
        when (data?.bottomContainer?.subtitle3Data?.text) {
            null -> subtitle7BottomDivider?.visibility = View.GONE
            else -> subtitle7BottomDivider?.visibility = View.VISIBLE
        }

        // The bottom container's title is bound to subtitle4, and its subtitleData to subtitle5
        // below; view names and data fields do not line up by number.
        subtitle4.bindZTextData(
            ZTextData.create(
                type = 21,
                textData = data?.bottomContainer?.titleData,
                colorRes = R.color.sushi_grey_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        with(orderTagBottomContainer) {
            // When a tag is present it is styled and its lottie animation is loaded from the tag
            // image's animation URL, if any.
            val tag = data?.bottomContainer?.tag
            if (tag != null) {
                visibility = View.VISIBLE
                ZTag.bindWithStyle(
                    this,
                    tag,
                    R.color.color_transparent,
                    null,
                    R.color.sushi_blue_500,
                    R.color.color_transparent,
                    2
                )
                if (tag.image?.animationData?.url != null) {
                    orderAnimBottomContainer.setAnimationFromUrl(tag.image?.animationData?.url)
                    orderAnimBottomContainer.playAnimation()
                    orderAnimBottomContainer.visibility = View.VISIBLE
                } else {
                    orderAnimBottomContainer.visibility = View.GONE
                }
            }
            // This assignment runs after the block above and decides the final visibility, so a
            // tag without tagText ends up hidden even though it was styled.
            visibility = if (data?.bottomContainer?.tag?.tagText != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        subtitle5.bindZTextData(
            ZTextData.create(
                type = 32,
                textData = data?.bottomContainer?.subtitleData,
                colorRes = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        // Sets the gap between subtitle7's text and its drawables before the text is bound.
        subtitle7.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        subtitle7.bindZTextData(ZTextData.create(type = 22, textData = data?.bottomContainer?.subtitle2Data, colorRes = R.color.sushi_green_600, ellipsize = TextUtils.TruncateAt.END))

        ZButton.applyButtonDataDefault(bottomLeftButton, data?.bottomContainer?.bottomLeftButton)

        subtitle8.bindZTextData(ZTextData.create(type = 22, textData = data?.bottomContainer?.subtitle3Data, colorRes = R.color.sushi_grey_600, ellipsize = TextUtils.TruncateAt.END))

        subtitle10.bindZTextData(ZTextData.create(type = 11, textData = data?.bottomContainer?.subtitle5Data, colorRes = R.color.sushi_grey_600))

        subtitle2Icon.bindIconData(data?.bottomContainer?.subtitle2PrefixIconData)

        // Shows the rating and subtitles area when any rating container, non-empty subtitle2 or
        // subtitle5 text, or at least one button exists; e.g. only a title and subtitle leave it
        // hidden.
        if (data?.bottomContainer?.ratingContainer != null ||
            data?.bottomContainer?.ratingContainerV2 != null ||
            !data?.bottomContainer?.subtitle2Data?.text.isNullOrEmpty() ||
            !data?.bottomContainer?.subtitle5Data?.text.isNullOrEmpty() ||
            (data?.bottomContainer?.buttons?.size ?: 0) > 0
        ) {
            ratingSubtitlesContainer?.visibility = View.VISIBLE
            bottomContainer?.updateMarginDimens(
                top = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto
            )
        } else {
            ratingSubtitlesContainer?.visibility = View.GONE
            // With nothing below it, the bottom container takes the larger base bottom margin so
            // the card does not end flush.
            bottomContainer?.updateMarginDimens(
                top = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_base
            )
        }

        if (data?.bottomContainer?.ratingContainer != null ||
            data?.bottomContainer?.ratingContainerV2 != null
        ) {
            ratingContainer?.visibility = View.VISIBLE

            // Converts the dimension's pixel size back to dip; e.g. 26 px on a density of 2 gives
            // 13 dip. Screens with density 1 or lower keep the layout's size.
            if (resources.displayMetrics.density > 1f) {
                subtitle6?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, resources.getDimensionPixelSize(R.dimen.dimen_13) / resources.displayMetrics.density)
            }
            // The V2 container takes priority over the legacy one when both exist.
            if (data?.bottomContainer?.ratingContainerV2 != null) {
                bindRatingSnippet(data?.bottomContainer?.ratingContainerV2)

                // The feedback button is bound only when the V2 container's flag is exactly true;
                // false or null hides it.
                when (data?.bottomContainer?.ratingContainerV2?.isBottomButtonVisible) {
                    true -> bindRatingBottomButton(data?.bottomContainer?.ratingContainerV2, data?.bottomContainer?.ratingContainerV2?.rating)
                    else -> feedbackButton.visibility = View.GONE
                }
            } else {
                // The legacy container only shows its snippet; it never gets a feedback button.
                val buttonActionItemData = data?.bottomContainer?.ratingContainer
                if (buttonActionItemData != null) {
                    bindRatingSnippet(buttonActionItemData)
                }

                feedbackButton.visibility = View.GONE
            }

            // Runs after bindRatingBottomButton, which may have just stored bottomButton; when one
            // is stored, this re-applies it as the plain feedback button and replaces the click
            // listener set there.
            val bottomButton = data?.bottomContainer?.ratingContainerV2?.bottomButton
            if (bottomButton != null) {
                setupFeedbackButtonVisibilityAndSpacing(bottomButton)
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(bottomButton.clickAction, data?.bottomContainer?.ratingContainerV2?.rating)
                }
            } else {
                feedbackButton.visibility = View.GONE
            }

            // A missing rating resets the star bar to 0, so a reused view does not keep the
            // previous order's stars.
            ratingStarBar.updateRating(data?.bottomContainer?.ratingContainerV2?.rating ?: 0)
            // A new listener bound to this view is attached on every bind.
            ratingStarBar.setOnRatingChangeListener(OrderHistoryType2RatingListener(this@OrderHistorySnippetType2))

        } else {
            ratingContainer.visibility = View.GONE
            feedbackButton.visibility = View.GONE
        }

        // A gradient colours the row but does not decide its visibility; the subTitle4Data check
        // below makes the final call.
        val gradientColorData = data?.bottomContainer?.gradientColorData
        if (gradientColorData != null) {
            ImageUtils.setGradientBackground(clBottomContainer, gradientColorData, getDimenPx(R.dimen.size_6, context))
        } else {
            clBottomContainer.visibility = View.GONE
        }

        val subTitle4Data = data?.bottomContainer?.subTitle4Data
        // The row is shown only when subTitle4Data exists; otherwise the row, its text and its
        // icon are hidden.
        if (subTitle4Data != null) {
            clBottomContainer.visibility = View.VISIBLE
            subtitle9.bindZTextData(
                ZTextData.create(
                    type = 34,
                    textData = subTitle4Data,
                    colorRes = R.color.sushi_blue_500
                )
            )
        } else {
            clBottomContainer.visibility = View.GONE
            subtitle9.visibility = View.GONE
            subtitle9Icon.visibility = View.GONE
        }
        subtitle9Icon.bindIconData(data?.bottomContainer?.subtitle4IconData)
    }

    // Shows either the rating snippet or the star bar, never both, and binds the container's
    // title; later margin choices depend on the star bar visibility set here.
    private fun bindRatingSnippet(container: OrderHistoryType2RatingContainer?) {
        val ratingSnippet = container?.ratingSnippet
        when {
            // No snippet means the interactive star bar is used instead.
            ratingSnippet == null -> {
                ratingSnippetItem.visibility = View.GONE
                ratingStarBar.visibility = View.VISIBLE
            }
            else -> {
                ratingSnippetItem.visibility = View.VISIBLE
                ratingStarBar.visibility = View.GONE
                ratingSnippetItem.updateRatingData(null, ratingSnippet)
            }
        }

        subtitle6.bindZTextData(
            ZTextData.create(
                type = 23,
                textData = container?.titleData,
                colorRes = R.color.sushi_grey_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
    }

    // Binds the whole card; this.data is assigned first because the helpers below and the click
    // listeners read it instead of the argument.
    override fun setData(data: OrderHistorySnippetType2Data?) {
        this.data = data
        // Uses the top container's colour when it resolves, else a light grey resource.
        val mColor = resolveColorInt(context, data?.topContainer?.bgColor)
        if (mColor != null) {
            topContainer.setBackgroundColor(mColor)
        } else {
            topContainer.setBackgroundColor(resources.getColor(R.color.sushi_grey_050))
        }

        // A "dashed" separator type maps to separator type 4 with horizontal padding; any other
        // value, including null, maps to 0 and leaves padding unchanged.
        val type = data?.topContainer?.topContainerSeparator?.snippetConfigSeparatorType?.type
        topContainerDivider.setZSeparatorType(
            if (type == "dashed") {
                topContainerDivider.setPaddingDimens(R.dimen.dimen_12, null, R.dimen.dimen_12, null)
                4
            } else {
                0
            }
        )

        title.bindZTextData(
            ZTextData.create(
                type = 24,
                textData = data?.topContainer?.titleData,
                colorRes = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        subtitle1.bindZTextData(
            ZTextData.create(
                type = 21,
                textData = data?.topContainer?.subtitleData,
                colorRes = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        subtitle2.bindZTextData(
            ZTextData.create(
                type = 21,
                textData = data?.topContainer?.subtitle2Data,
                colorRes = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        with(orderTag) {
            if (data != null) {
                // The top tag is hidden when data or its tag is null; a present tag is styled the
                // same way as the bottom tag.
                val tag = data.topContainer?.tag
                if (tag != null) {
                    visibility = View.VISIBLE
                    ZTag.bindWithStyle(
                        this,
                        tag,
                        R.color.color_transparent,
                        null,
                        R.color.sushi_blue_500,
                        R.color.color_transparent,
                        2
                    )

                    if (tag.image?.animationData?.url != null) {
                        orderAnim.setAnimationFromUrl(tag.image?.animationData?.url)
                        orderAnim.playAnimation()
                        orderAnim.visibility = View.VISIBLE
                    } else {
                        orderAnim.visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }

        ViewUtils2.setTextData(tvRightTitle, ZTextData.create(type = 12, textData = data?.topContainer?.rightTitleData))

        val url = data?.topContainer?.imageData?.url
        // Order of checks: a main image URL or a left title shows the container; otherwise it
        // shows only when the secondary image has a URL. For example, no main URL and no left
        // title with a secondary URL shows it; none of the three hides it.
        imageContainer.run {
            when {
                !url.isNullOrEmpty() -> visibility = View.VISIBLE
                data?.topContainer?.leftTitleData != null -> visibility = View.VISIBLE
                data?.topContainer?.secondaryImageData?.url.isNullOrEmpty() -> visibility = View.GONE
                else -> visibility = View.VISIBLE
            }
        }

        val cornerRadius = macroSpacing
        imageWrapper.run {
            // The main image is hidden when its data is null; otherwise it is sized and its
            // corners and border are set.
            when (val imageData = data?.topContainer?.imageData) {
                null -> {
                    hideView()
                }
                else -> {
                    val size = R.dimen.size_48
                    // Sizes the image with aspect ratio 1 against the 48 size dimension.
                    image.setZImageDimensions(ZImageData.fromImageData(imageData), 1f, size)
                    // Circular images get a radius of half the width; others use the border radius
                    // converted to pixels, falling back to macroSpacing.
                    image.cornerRadius = (if (imageData.type == ImageType.CIRCLE) image.layoutParams.width / 2f else imageData.border?.radius?.toFloatPx() ?: cornerRadius.toFloat())
                    image.bindImageData(imageData, null)
                    if (imageData.border != null) {
                        // The wrapper draws the border: a surface-coloured fill, the same radius
                        // rule, the first border colour or the surface colour, and the border
                        // width or a pico fallback.
                        setBorder(
                            getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                            if (imageData.type == ImageType.CIRCLE) (layoutParams.width / 2).toFloat() else imageData.border?.radius?.toFloatPx() ?: cornerRadius.toFloat(),
                            resolveColorData(context, getListItemOrNull(0, imageData.border?.colors)) ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                            imageData.border?.width?.toIntPx() ?: getDimenPx(R.dimen.sushi_spacing_pico, context),
                            null
                        )
                        val borderWidth = imageData.border?.width?.toIntPx() ?: 0
                        // Insets the wrapper by the border width so the image sits inside the
                        // drawn border; a missing width gives 0 padding.
                        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                    } else {
                        // Clears any border background left from a previous bind.
                        background = null
                    }
                    showView()
                }
            }
        }

        overlapImageWrapper.run {
            // Same sizing, corner and border rules as the main image, applied to the overlapping
            // image; a missing layoutParams gives a circular radius of 0.
            when (val imageData = data?.topContainer?.overlapImageData) {
                null -> {
                    hideView()
                }
                else -> {
                    val size = R.dimen.size_48
                    overlapImage.setZImageDimensions(ZImageData.fromImageData(imageData), 1f, size)
                    overlapImage.cornerRadius = (if (imageData.type == ImageType.CIRCLE) overlapImage.layoutParams?.width?.div(2f) ?: 0f else imageData.border?.radius?.toFloatPx() ?: cornerRadius.toFloat())
                    overlapImage.bindImageData(imageData, null)
                    if (imageData.border != null) {
                        setBorder(
                            getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                            if (imageData.type == ImageType.CIRCLE) (layoutParams.width / 2).toFloat() else imageData.border?.radius?.toFloatPx() ?: cornerRadius.toFloat(),
                            resolveColorData(context, getListItemOrNull(0, imageData.border?.colors)) ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                            imageData.border?.width?.toIntPx() ?: getDimenPx(R.dimen.sushi_spacing_pico, context),
                            null
                        )
                        val borderWidth = imageData.border?.width?.toIntPx() ?: 0
                        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                    } else {
                        background = null
                    }
                    showView()
                }
            }
        }
        ViewUtils2.setTextData(tvLeftTitle, ZTextData.create(type = 24, textData = data?.topContainer?.leftTitleData))
        imageSecondary.bindImageData(data?.topContainer?.secondaryImageData, 1f)
        // Applies the top right button's data; the click listener from init reads its action from
        // data at tap time.
        ZButton.applyButtonDataDefault(topContainerRightButton, data?.topContainer?.rightButton)
        topContainerRightIconContainer.run {
            val rightIcon = data?.topContainer?.rightIcon
            if (rightIcon != null) {
                visibility = View.VISIBLE
                topContainerRightIcon.bindIconData(rightIcon)
            } else {
                visibility = View.GONE
            }
        }

        // The tag image is drawn at a 5/2 aspect ratio, i.e. 2.5 times as wide as tall, against
        // the 13 height dimension.
        if (data?.topContainer?.imageTag?.url.isNullOrEmpty()) {
            bottomLeftImage.visibility = View.GONE
        } else {
            bottomLeftImage.setZImageDimensions(ZImageData.fromImageData(data?.topContainer?.imageTag), 5 / 2f, R.dimen.dimen_13)
            ViewUtils2.setImageData(bottomLeftImage,
                ZImageData.fromImageData(data?.topContainer?.imageTag), 5 / 2f
            )
        }

        // Same 5/2 ratio and height dimension for the second tag image, loaded through ImageUtils
        // first.
        if (data?.topContainer?.imageTag2?.url.isNullOrEmpty()) {
            topLeftImage.visibility = View.GONE
        } else {
            ImageUtils.loadImage(topLeftImage, data?.topContainer?.imageTag2, 5 / 2f, R.dimen.dimen_13)
            ViewUtils2.setImageData(topLeftImage,
                ZImageData.fromImageData(data?.topContainer?.imageTag2), 5 / 2f
            )
        }

        // The divider above the bottom section uses the same "dashed" to 4, else 0 mapping as the
        // top separator.
        val bottomContainerDividerType = data?.bottomContainer?.separator?.snippetConfigSeparatorType?.type
        itemContainerDivider.setZSeparatorType(
            if (bottomContainerDividerType == "dashed") {
                4
            } else {
                0
            }
        )

        itemContainer.run {
            // Clears rows from the previous bind before adding new ones.
            removeAllViews()
            // Curated items, when present and non-empty, replace the plain item rows entirely.
            if (data?.curatedSnippetItems != null && data.curatedSnippetItems?.isNotEmpty() == true) {
                this@OrderHistorySnippetType2.list?.forEach { item ->
                    val baseRenderer = item as? BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>
                    // Registers each renderer whose data type is not yet known; the first renderer
                    // for a type wins and later ones are ignored.
                    if (baseRenderer != null) {
                        val rendererType = baseRenderer.dataType
                        if (!viewTypes.contains(rendererType)) {
                            viewTypes.add(rendererType)
                            viewRenderers.add(baseRenderer)
                        }
                    }
                }

                data.curatedSnippetItems?.forEachIndexed { index, universalRvData ->
                    val indexOfRenderer = viewTypes.indexOf(universalRvData.javaClass).takeIf { it != -1 } ?: Int.MIN_VALUE
                    // Looks up the renderer by the item's exact runtime class and logs the class
                    // name when no renderer is registered for it.
                    if (indexOfRenderer == Int.MIN_VALUE) {
                        AtomicLibInit.log("No View Rendered for this type view!! Class Name -> ${universalRvData.javaClass.simpleName}")
                    }
                    val renderer = viewRenderers[indexOfRenderer]

                    // A new view holder is created and bound for every item on every bind; holders
                    // are not reused.
                    val holder = renderer.createViewHolder(this)
                    renderer.bind(universalRvData, holder)
                    addView(holder.itemView)

                    // Accordion items get side margins, and a top margin on every item except the
                    // first.
                    if (universalRvData is AccordionSnippetDataType17) {
                        holder.itemView.setMarginDimens(
                            start = R.dimen.sushi_spacing_base,
                            top = if (index != 0) R.dimen.sushi_spacing_extra else null,
                            end = R.dimen.sushi_spacing_base
                        )
                    }
                }

                subtitle4TopDivider.hideView()

            } else {
                // Plain item rows show the divider above subtitle4.
                subtitle4TopDivider.showView()
                var doesImageExists = false

                // If any item has an image URL, every row keeps space for an image so text lines
                // up; e.g. three items with one image URL make all three reserve the space.
                data?.items?.let { items ->
                    if (items.isNotEmpty()) {
                        doesImageExists = items.any { itemData ->
                            !itemData?.imageData?.url.isNullOrEmpty()
                        }
                    }
                    // Each row is a new OrderHistoryItemView whose clicks go through a listener
                    // bound to this card.
                    for (item in items) {
                        setPaddingDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                        OrderHistoryItemView(
                            this@run.context,
                            keepSpaceOnEmpty = doesImageExists,
                            interaction = OrderHistoryType2ItemClickListener(this@OrderHistorySnippetType2)
                        ).run {
                            setPaddingDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                            setItemDetails(item)
                            this@run.addView(this)
                        }
                    }
                } ?: let {
                    // A null items list gives the container minimal padding and hides the divider;
                    // an empty list keeps the divider visible and adds no rows.
                    setPaddingDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                    subtitle4TopDivider.visibility = View.GONE
                }
            }
        }
        // Must run before the footer, buttons and accessibility code below, which read values it
        // shows or stores.
        bindBottomContainer()

        footerTitle.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // The footer is shown only when footerData exists; otherwise the container, separator and
        // both texts are hidden.
        footerContainer.let { container ->
            val footerData = data?.bottomContainer?.footerData
            if (footerData != null) {
                container.visibility = View.VISIBLE
                footerSeparator.visibility = View.VISIBLE
                // Writes the footer's left and right icons into its title data as prefix and
                // suffix icons, so the text view draws them as compound drawables; this modifies
                // the bound data object.
                footerData.titleData?.apply {
                    prefixIcon = data.bottomContainer?.footerData?.leftIcon
                    suffixIcon = data.bottomContainer?.footerData?.rightIcon
                }
                footerTitle.bindZTextData(ZTextData.create(type = 25, textData = footerData.titleData, colorRes = R.color.sushi_grey_800))
                footerSubtitle.bindZTextData(ZTextData.create(type = 12, textData = footerData.subTitleData, colorRes = R.color.sushi_grey_800))
            } else {
                container.visibility = View.GONE
                footerSeparator.visibility = View.GONE
                footerSubtitle.visibility = View.GONE
                footerTitle.visibility = View.GONE
            }
        }

        // Clears buttons from the previous bind; they are recreated from data each time.
        bottomButtonContainer?.removeAllViews()
        bottomButtonContainer.run {
            // No buttons, or a null list, hides the row.
            val buttonCount = data?.bottomContainer?.buttons?.size ?: 0
            if (buttonCount == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val params = ConstraintLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                data?.bottomContainer?.buttons?.forEachIndexed { index, buttonActionItemData ->
                    val button = ZButton(context)
                    // The start margin is set on a params object created once, outside the loop.
                    if (index == 0) {
                        params.marginStart = 0
                    } else {
                        params.marginStart = basePadding
                    }

                    button.layoutParams = params
                    ZButton.applyButtonData(button, buttonActionItemData)

                    buttonActionItemData?.font?.let { font ->
                        val textSize = ViewUtils2.getTextSizeType(font)
                        // A font in the button data overrides the text size, resolved to pixels
                        // from the font's size type.
                        val finalFontSize = ZTextView.resolveDimensionOffset(textSize, resources)
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalFontSize.toFloat())
                    }

                    // The data's corner radius is converted to pixels, falling back to
                    // betweenSpacing.
                    val cornerRadius = buttonActionItemData.cornerRadius
                        ?.toIntPx() ?: betweenSpacing
                    button.cornerRadius = cornerRadius

                    buttonActionItemData.minHeight?.let {
                        // Treats minHeight as dp and converts it to pixels.
                        button.minHeight = ViewUtils2.dpToPx(it.toInt())
                    }

                    button.setOnClickListener {
                        interaction?.onOrderHistoryType2ButtonClicked(this@OrderHistorySnippetType2.data, buttonActionItemData.clickAction)
                    }
                    // Each button is hidden from accessibility because setupAccessibility exposes
                    // the same action as a label on the card.
                    AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, button)
                    addView(button)
                }
            }
        }

        // Tracking is sent once per data object; the flag on the data stops repeat dispatches when
        // the same object is bound again.
        if (data != null && !data.isTracked) {
            AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(data)
        }
        data?.isTracked = true
        // Runs last because its labels depend on everything bound above, including bottomButton
        // stored during the rating bind.
        setupAccessibility()
        // Re-applied after setupAccessibility so the star bar itself stays hidden from screen
        // readers along with its stars.
        ratingStarBar?.let {
            AccessibilityUtils.setImportantForAccessibilityMode(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO, it)
        }
    }
}
