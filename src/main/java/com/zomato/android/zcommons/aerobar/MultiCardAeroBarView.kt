/*
 * Shows up to four stacked cart cards that switch between a collapsed pile and an expanded column.
 * In the pile the top card is full size and the cards below are scaled down and peek out by
 * spacingMini steps; in the column each card sits one itemHeight + cardGap slot below the previous
 * one. setData binds items to the four card wrappers, setAeroBarItems measures or restores the
 * card size, and updateLayout snaps translations, scales and container height to the current
 * state. refreshExpandState flips cardData.isExpanded and animates between those same values,
 * while the wrappers call back through childInteraction for swipes and taps. The weakly held
 * callbacks container is told to show, hide, expand, collapse and update, and the animating flag
 * blocks toggle taps while an AnimatorSet runs.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTracking
import com.library.zomato.jumbo2.tables.send
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.triggershake.ShakeAnimationType1Data
import com.zomato.ui.atomiclib.data.action.triggershake.TriggerShakeAnimationActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3
import java.lang.ref.WeakReference

class MultiCardAeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listenerRef: WeakReference<AeroBarCallbacks>?,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<MultiCardAeroBarData> {

    /**
     * Pixel drag distance that onSwipeOffset treats as a finished swipe; getSwipeDistance also
     * reports it to the card wrappers.
     */
    private val swipeThreshold = resources.getDimension(R.dimen.size_96)
    /**
     * Collapsed-pile peek step and the bottom padding added to every stack height computed below.
     */
    private val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    /**
     * Vertical gap between cards in the expanded column; one expanded slot is itemHeight +
     * cardGap.
     */
    private val cardGap = resources.getDimensionPixelOffset(R.dimen.dimen_12)
    /**
     * Public so other code can drive a blink on the toggle icon; resetColors cancels both
     * animators before restoring the default colors.
     */
    var bgColorBlinkAnimator: ValueAnimator? = null
    var textColorBlinkAnimator: ValueAnimator? = null

    /**
     * A single instance is handed to all four card wrappers in init, so each callback works out
     * which slot it came from by comparing resID with getItemAt(0..3).
     */
    private val childInteraction = object : AeroBarParentChildInteraction {
        // If getSelectedResId finds an open swipe on this same item, the method returns at once.
        // Otherwise it resets the container, re-enables impressions, notifies the tapped card and
        // closes the other swipes, then tracks the tap. It returns true on both paths.
        override fun isRemovable(data: AeroBarData): Boolean {
            // getSelectedResId calls resetSwipe on the cards as it searches, so this lookup
            // already closes open swipes.
            val selectedResId = getSelectedResId()
            if (selectedResId == data?.resID) {
                return true
            }
            listenerRef?.get()?.reset()
            setTrackImpression(true)
            val stackCard2 = getItemAt(1)
            val stackCard3 = getItemAt(2)
            val stackCard4 = getItemAt(3)
            // The first branch whose slot holds the same resID wins. If no slot matches, no card
            // is notified, but the tap below is still tracked.
            when (data?.resID) {
                getItemAt(0)?.resID -> {
                    firstCard?.itemView?.notifyInteractionChanged()
                    secondCard?.resetSwipe()
                    thirdCard?.resetSwipe()
                    fourthCard?.resetSwipe()
                }

                stackCard2?.resID -> {
                    secondCard?.itemView?.notifyInteractionChanged()
                    firstCard?.resetSwipe()
                    thirdCard?.resetSwipe()
                    fourthCard?.resetSwipe()
                }

                stackCard3?.resID -> {
                    thirdCard?.itemView?.notifyInteractionChanged()
                    firstCard?.resetSwipe()
                    secondCard?.resetSwipe()
                    fourthCard?.resetSwipe()
                }

                stackCard4?.resID -> {
                    fourthCard?.itemView?.notifyInteractionChanged()
                    firstCard?.resetSwipe()
                    secondCard?.resetSwipe()
                    thirdCard?.resetSwipe()
                }
            }
            // "cta1" goes into var3 of the click event as the tap area.
            trackCtaTap(data, "cta1")

            return true
        }

        override fun getSwipeDistance(): Float {
            return swipeThreshold
        }

        // Direction does not matter. With a threshold of 288 px, an offset of -300 returns true
        // and -200 returns false.
        override fun onSwipeOffset(offset: Float): Boolean {
            return Math.abs(offset) >= swipeThreshold
        }

        override fun canSwipeLeft() = true

        override fun getSwipeWidth(): Int = 0

        // Cards count as interactive only while the stack is expanded; a collapsed pile answers
        // false.
        override fun isInteractive(): Boolean = cardData?.isExpanded == true

        // Only the card holding the item found by getSelectedResId may swipe. A touch on any other
        // card resets the container, marks it not expanded and re-enables impression tracking,
        // then returns false.
        override fun isSwipeable(data: AeroBarData): Boolean {
            val selectedResId = getSelectedResId()
            val isTop = selectedResId == data?.resID
            if (!isTop) {
                listenerRef?.get()?.reset()
                listenerRef?.get()?.isExpanded = false
                setTrackImpression(true)
            }
            return isTop
        }

        override fun canSwipeRight() = false

        // Order: notify swipedAll, send the clear-cart event, animate the card out, and only when
        // the animation ends remove the item through onAeroBarSwiped; the entity tracking event is
        // sent right after the animation starts.
        override fun onSwipeCompleted(data: AeroBarData?) {
            cardData?.aeroBarClickListener?.onAeroBarSwipedAll()

            // The third argument is the list's string form, e.g. resID "42" gives "[42]" and null
            // data gives "[null]".
            AeroBarTrackingHelper.sendTrackingEvent(
                "aerobar_clear_cart",
                "1",
                listOf(data?.resID).toString(),
                null,
            )

            val swipedResId = data?.resID
            if (data != null && swipedResId != null) {
                // resID must be numeric text here; toInt throws NumberFormatException otherwise,
                // and nothing in this method catches it.
                val itemId = swipedResId.toInt()
                // The removal is deferred to the end of the animation, so cardData.items and the
                // getItemAt slots stay unchanged while the cards move.
                val removeCard = Runnable { cardData?.aeroBarClickListener?.onAeroBarSwiped(data) }

                // This is read before anything is removed; the collapsed branch uses it to animate
                // the whole container away when the last card goes.
                val singleCard = cardData?.items?.size == 1
                // Gives the position of the first item with the same numeric resID, or -1 via
                // indexOf(null) when none matches. For resIDs [10, 20, 30], swiping 20 gives 1,
                // which selects secondCard.
                val itemIndex = cardData?.items?.let { items ->
                    val item = cardData?.items?.firstOrNull { itemId == it.resID.toInt() }
                    items.indexOf(item)
                }

                val clickedChild =
                    when (itemIndex) {
                        0 -> firstCard
                        1 -> secondCard
                        2 -> thirdCard
                        3 -> fourthCard
                        else -> null
                    }

                // When the index falls outside slots 0..3, nothing animates and onAeroBarSwiped is
                // not called; only the tracking below runs.
                if (itemIndex != null && clickedChild != null) {
                    val isExpanded = cardData?.isExpanded == true
                    val listener = listenerRef
                    if (isExpanded) {
                        // Cards below the swiped one move up by one slot
                        val firstCardSwiped = itemIndex < 0
                        // Each flag is true when the swiped card sits above that slot. For
                        // example, itemIndex 1 sets the third and fourth flags but not the second.
                        val secondCardSwiped = itemIndex < 1
                        val thirdCardSwiped = itemIndex < 2
                        val fourthCardSwiped = itemIndex < 3

                        val animation = AnimatorSet()
                        val anim = mutableListOf<Animator>()
                        // Slides the swiped card left to -itemWidth while slideAlpha fades it out
                        // over the same duration.
                        val slideOut = ValueAnimator.ofFloat(-itemWidth.toFloat()).apply {
                            addUpdateListener { clickedChild.translationX = it.animatedValue as Float }
                        }
                        val slideAlpha = ValueAnimator.ofFloat(1F, 0F).apply {
                            addUpdateListener { clickedChild.alpha = it.animatedValue as Float }
                        }
                        anim.add(slideOut)
                        anim.add(slideAlpha)

                        val moveStackCard1 = createTranslationAnimator(firstCard, 0F, -(itemHeight + cardGap).toFloat())
                        if (firstCardSwiped) {
                            anim.add(moveStackCard1)
                        }

                        val moveStackCard2 = createTranslationAnimator(secondCard, -(itemHeight + cardGap).toFloat(), 0f)
                        if (secondCardSwiped) {
                            anim.add(moveStackCard2)
                        }

                        // One expanded slot. With itemHeight 200 and cardGap 36 the step is 236,
                        // so the third card goes from -472 to -236.
                        val thirdCardStep = (itemHeight + cardGap).toFloat()
                        val moveStackCard3 = createTranslationAnimator(thirdCard, -2f * thirdCardStep, -thirdCardStep)
                        if (thirdCardSwiped) {
                            anim.add(moveStackCard3)
                        }

                        val fourthCardStep = (itemHeight + cardGap).toFloat()
                        val moveStackCard4 = createTranslationAnimator(fourthCard, -3f * fourthCardStep, -2f * fourthCardStep)
                        if (fourthCardSwiped) {
                            anim.add(moveStackCard4)
                        }
                        // Starts from the container's current height. Three expanded cards with
                        // spacingMini 8 give 200 + 2 × 236 + 8 = 680, and the new height is 680 -
                        // 236 = 444.
                        val oldHeight = stackContainer?.layoutParams?.height?.toFloat() ?: 0f
                        // Shrink the container by one card slot
                        val newHeight = oldHeight - (cardGap + itemHeight)

                        val heightAnimator =
                            ValueAnimator.ofFloat(oldHeight, newHeight).apply {
                                addUpdateListener {
                                    // The height is written and requestLayout is called on every
                                    // frame, so the container shrinks in step with the cards
                                    // instead of jumping at the end.
                                    stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                                    stackContainer?.requestLayout()
                                }
                            }
                        anim.add(heightAnimator)

                        animation.playTogether(anim)
                        // One duration and interpolator for the whole set, so slide, fade, card
                        // moves and height change finish together.
                        animation.duration = 300L
                        animation.interpolator = FastOutSlowInInterpolator()
                        animation.addListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animator: Animator) {
                                    // The lock is released before the removal callback runs, so
                                    // work triggered by the removal is not blocked by the
                                    // animating checks.
                                    animating = false
                                    removeCard.run()
                                }
                            },
                        )
                        // Two items means one will remain. setData shows the toggle only for more
                        // than one item, so the header row (button, tooltip, title, subtitle) is
                        // hidden and the container is switched to its single-card state.
                        if (cardData?.items?.size == 2) {
                            rightButton?.takeIf { it.visibility == View.VISIBLE }?.visibility = GONE
                            tooltipSnippet?.takeIf { it.visibility == View.VISIBLE }?.visibility = GONE
                            titleView?.also { AnimatorUtil.fadeOut(it, 200L, true).start() }
                            subtitleView?.also { AnimatorUtil.fadeOut(it, 200L, true).start() }

                            listener?.get()?.expand()
                            listener?.get()?.update(
                                show = true,
                                animate = false,
                                animated = true,
                                animateDuration = 300L,
                                isMultiCart = AeroBarManager.instance.getAeroBarStackCopy().size > 1,
                            )
                        }

                        animation.start()
                        // The flag is set after start(); onAnimationEnd above clears it again.
                        animating = true
                    } else {
                        // The collapsed pile shifts up one peek step: card two grows from 0.95 to
                        // 1 and rises from -2 × spacingMini to 0 to take the top place, and cards
                        // three and four each grow by one scale step.
                        val anim = mutableListOf<Animator>()
                        val slideOut = ValueAnimator.ofFloat(-itemWidth.toFloat()).apply {
                            addUpdateListener { clickedChild.translationX = it.animatedValue as Float }
                        }
                        val slideAlpha = ValueAnimator.ofFloat(1F, 0F).apply {
                            addUpdateListener { clickedChild.alpha = it.animatedValue as Float }
                        }
                        anim.add(slideOut)
                        anim.add(slideAlpha)

                        val moveStackCard2 = createScaleAnimator(secondCard, 0.95f, 1f)
                        val moveUpCard2 = createTranslationAnimator(secondCard, -2f * spacingMini, 0f)
                        anim.add(moveStackCard2)
                        anim.add(moveUpCard2)

                        val moveStackCard3 = createScaleAnimator(thirdCard, .90f, .95f)
                        val moveUpCard3 = createTranslationAnimator(thirdCard, -3f * spacingMini, -2f * spacingMini)
                        anim.add(moveStackCard3)
                        anim.add(moveUpCard3)

                        val moveStackCard4 = createScaleAnimator(fourthCard, .85f, .9f)
                        val moveUpCard4 = createTranslationAnimator(fourthCard, -3f * spacingMini, -1f * spacingMini)
                        anim.add(moveStackCard4)
                        anim.add(moveUpCard4)

                        // Collapsed height is itemHeight for the top card plus spacingMini for
                        // each further item plus spacingMini padding. With 3 items, itemHeight 200
                        // and spacingMini 8 this is 224, shrinking to 216.
                        val firstItemHeight = getItemAt(0)?.let { itemHeight } ?: 0
                        val secondItemHeight = getItemAt(1)?.let { spacingMini } ?: 0
                        val thirdItemHeight = getItemAt(2)?.let { spacingMini } ?: 0
                        val fourthItemHeight = getItemAt(3)?.let { spacingMini } ?: 0
                        val oldHeight = firstItemHeight + secondItemHeight + thirdItemHeight + fourthItemHeight + spacingMini
                        val newHeight = oldHeight - spacingMini

                        val heightAnimator =
                            ValueAnimator.ofFloat(oldHeight.toFloat(), newHeight.toFloat()).apply {
                                addUpdateListener {
                                    stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                                    stackContainer?.requestLayout()
                                }
                            }
                        anim.add(heightAnimator)

                        val animation = AnimatorSet()
                        animation.playTogether(anim)
                        // The collapsed removal runs for 400 ms, longer than the 300 ms used in
                        // the expanded column.
                        animation.duration = 400L
                        animation.interpolator = FastOutSlowInInterpolator()
                        animation.addListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animator: Animator) {
                                    animating = false
                                    removeCard.run()
                                }
                            },
                        )

                        // When the last card is swiped, the container is told its scroll ended and
                        // is animated with a false first argument over 300 ms, while the card
                        // slides away.
                        if (singleCard) {
                            listener?.get()?.onScrollEnd()
                            listener?.get()?.animateContainer(
                                false,
                                true,
                                300L,
                                AeroBarManager.instance.getAeroBarStackCopy().size > 1,
                                false,
                            )
                        }

                        animation.start()
                        animating = true

                        // With two items only one stays, so the expand toggle is hidden.
                        if (cardData?.items?.size == 2) {
                            expandCollapseIcon?.visibility = GONE
                        }
                        secondCard?.setItemViewVisible(false)
                    }
                }
            }
            // Tracking runs after the animations have started; any exception is caught and logged,
            // so a tracking failure cannot interrupt the swipe.
            try {
                val itemIds = cardData?.items?.map { it.resID.toString() }
                val cardTrackingObject = AeroBarHelper.getCurrentTrackingObject()

                val mroCartText = cardData?.rightButtonData?.text
                val mroCartActionType = cardData?.rightButtonData?.clickAction?.actionType
                // First match wins. Blank button text gives disabled; otherwise the two cart
                // action types give enabled. Anything else, including a missing button (null text
                // and null action type), gives disabled.
                val checkoutStatus = when {
                    mroCartText?.isBlank() == true -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED
                    mroCartActionType == "open_mro_cart_aerobar" -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_ENABLED
                    mroCartActionType == "open_multi_cart_aerobar" -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_ENABLED
                    else -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED
                }

                val tapSourceStatus = AeroBarHelper.updateTapSourceStatus()
                val evaluatedTrackingData = AeroBarHelper.getMultiCardTrackingObjects()

                AerobarEntitiesAppTracking(
                    appMetaData = null,
                    eventName = "right_button",
                    resId = null,
                    containerResIds = itemIds,
                    checkoutAllStatus = checkoutStatus,
                    tapSourceStatus = tapSourceStatus,
                    aerobarEntitiesObjects = evaluatedTrackingData,
                    aerobarMultiResCheckoutAvailabilityStatus = null,
                    multicartEducationImpressionCountEligibility = null,
                    firstHomeCallProcessed = null,
                    userFirstVisitMenuCart = null,
                    homeBlockerItemShown = null,
                ).send()
            } catch (e: Exception) {
                Jumbo.logError(e)
            }
        }

        // A swipe on one card closes the open swipes of the others, as a back press does.
        override fun onSwipeProgress(data: AeroBarData?) = onBackPressAction(data)

        // Closes the swipe on every slot except the one holding this resID. With null data, every
        // slot that has an item is reset, and empty slots are skipped because their null resID
        // equals the null resId.
        override fun onBackPressAction(data: AeroBarData?) {
            val resId = data?.resID
            if (resId != getItemAt(0)?.resID) {
                firstCard?.resetSwipe()
            }
            if (resId != getItemAt(1)?.resID) {
                secondCard?.resetSwipe()
            }
            if (resId != getItemAt(2)?.resID) {
                thirdCard?.resetSwipe()
            }
            if (resId != getItemAt(3)?.resID) {
                fourthCard?.resetSwipe()
            }
        }

        // Builds the aerobar_click event. var2 and var4 both carry the id, and var13 is left
        // unset. itemPosition is -1 when the item is not found and null when there are no items;
        // for the second of three items, var15 is "1" and var11 is "3".
        fun trackCtaTap(data: AeroBarData?, aeroBarTapAreaRightIcon: String) {
            val itemCount = cardData?.items?.size?.toString()
            val isExpanded = cardData?.isExpanded?.toString()
            val itemPosition = cardData?.items?.let { items ->
                val item = cardData?.items?.firstOrNull { it.resID == data?.resID }
                items.indexOf(item).toString()
            }
            val trackingType = AeroBarTrackingHelper.getSubtitleText(data)
            val sessionId = data?.sessionId ?: ""
            // An empty string is used when there is no compound button title.
            val compoundButtonTitle =
                if (data?.compoundBtnActionTitleData != null) data.compoundBtnActionTitleData?.text else ""
            val numberOfItems = if (data != null) data.numberOfItems.toString() else ""

            val builder = AnalyticsEvent2.builder()
            builder.eventName = "aerobar_click"
            // Kotlin's toString on a null receiver yields the text "null", so missing data still
            // fills these fields.
            builder.var1 = data?.itemPositionInStack.toString()
            builder.var2 = data?.id.toString()
            builder.var3 = aeroBarTapAreaRightIcon
            builder.var4 = data?.id.toString()
            builder.var5 = data?.title
            builder.var6 = trackingType
            builder.setVar(7, data?.resID)
            builder.setVar(8, sessionId)
            builder.setVar(9, compoundButtonTitle)
            builder.setVar(10, numberOfItems)
            builder.setVar(11, itemCount)
            builder.setVar(12, "")
            builder.setVar(14, isExpanded)
            builder.setVar(15, itemPosition)
            Jumbo.trackEvent(builder.build())
        }
    }

    /**
     * All view fields are looked up once in init and stay nullable, so every use goes through a
     * safe call.
     */
    private var titleView: ZTextView? = null

    private var subtitleView: ZTextView? = null

    var stackContainer: FrameLayout? = null
    /**
     * Four fixed slots: items 0..3 map to first..fourth card, and any further items have no slot
     * to be shown in.
     */
    private var firstCard: V2AeroBarItemViewWrapper? = null
    private var secondCard: V2AeroBarItemViewWrapper? = null
    private var thirdCard: V2AeroBarItemViewWrapper? = null
    private var fourthCard: V2AeroBarItemViewWrapper? = null
    private var expandCollapseIcon: FrameLayout? = null
    private var subtitle2View: ZTextView? = null
    private var rightButton: ZButton? = null
    var tooltipSnippet: TooltipSnippetType3? = null

    /**
     * Both stay 0 until setAeroBarItems measures or restores them; offsets and heights computed
     * before that collapse to spacingMini-only values.
     */
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    /**
     * cardData.isExpanded is the single source of the expanded state; the container and views are
     * synced from it.
     */
    var cardData: MultiCardAeroBarData? = null
    /**
     * True from the start of any AnimatorSet here until its onAnimationEnd; the toggle click
     * handlers and refreshExpandState check it.
     */
    var animating = false

    init {
        // Inflating with this as root attaches the layout's children directly to the view.
        View.inflate(context, R.layout.layout_multi_card_aero_bar_view, this)

        // Default full-width, wrap-height params; a parent that adds the view with its own params
        // replaces them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        stackContainer = findViewById(R.id.stack_container)
        firstCard = findViewById(R.id.first_card)
        secondCard = findViewById(R.id.second_card)
        thirdCard = findViewById(R.id.third_card)
        fourthCard = findViewById(R.id.fourth_card)
        expandCollapseIcon = findViewById(R.id.expand_collapse_icon)
        subtitle2View = findViewById(R.id.subtitle_2)
        rightButton = findViewById(R.id.right_button)
        tooltipSnippet = findViewById(R.id.tooltip_snippet)

        // All four wrappers share childInteraction, which is why its callbacks match cards by
        // resID.
        firstCard?.setMultiCardAeroBarParentChildInteraction(childInteraction)
        secondCard?.setMultiCardAeroBarParentChildInteraction(childInteraction)
        thirdCard?.setMultiCardAeroBarParentChildInteraction(childInteraction)
        fourthCard?.setMultiCardAeroBarParentChildInteraction(childInteraction)

        // This is the same rounded background that resetColors rebuilds; the stroke style below is
        // applied on top of it afterwards.
        expandCollapseIcon?.let { icon ->
            val bgColor =
                ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val cornerRadius =
                ResourceUtils.getDimension3(R.dimen.dimen_14)
            val strokeColor =
                ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BORDER_SUBTLE)
            val strokeWidth =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_point_seven)
            ViewUtils2.setRoundedRectBackground(
                view = icon,
                bgColor = bgColor,
                cornerRadius = cornerRadius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth,
            )
        }

        expandCollapseIcon?.let {
            val radius = ResourceUtils.getDimension3(R.dimen.sushi_spacing_mini)
            val bgColor = ContextCompat.getColor(context, R.color.sushi_grey_100)
            val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
            ViewUtils2.setStrokeStyle(it, radius, bgColor, strokeColor)
        }

        // Ignored while an animation runs. Otherwise it shows the container at once and toggles
        // the expanded state.
        expandCollapseIcon?.setOnClickListener {
            if (animating) return@setOnClickListener
            listenerRef?.get()?.setVisibleNow(true)
            refreshExpandState()
        }

        subtitle2View?.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_nano)

        // Impression tracking is re-enabled after the toggle, since refreshExpandState turns it
        // off once it has sent its impressions.
        subtitleView?.apply {
            setOnClickListener {
                if (animating) return@setOnClickListener
                refreshExpandState()
                setTrackImpression(true)
            }
        }

        // Debounced. When the action type is "action_list", the listed actions replace the single
        // one. Entries that are not ActionItemData become null and still reach handleActionItem,
        // where a null type lands in the generic collapse-and-track branch.
        rightButton?.let {
            ViewUtils2.setClickListeners(
                it,
                { cardData?.rightButtonData },
                object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        val actions = mutableListOf(cardData?.rightButtonData?.clickAction)
                        if (actions[0]?.actionType == "action_list") {
                            actions.clear()
                            val actionListData = cardData?.rightButtonData?.clickAction?.actionData as? List<*>
                            actionListData?.forEach { action ->
                                actions.add(action as? ActionItemData)
                            }
                        }

                        actions.forEach(::handleActionItem)
                    }
                },
            )
        }
        // Loads the scale state-list animator so the subtitle reacts to press state.
        subtitleView?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // This registers a container with fixed answers; its animateContainer and setInteractive
        // do nothing.
        listenerRef?.get()?.let { container ->
            container.setAction(
                object : AeroBarContainer {
                    // Read live from cardData, so the container always sees the current expand
                    // state.
                    override val isExpanded: Boolean
                        get() = cardData?.isExpanded == true

                    override fun onBackPress(): Boolean = false

                    override fun animateContainer(
                        show: Boolean,
                        animate: Boolean,
                        animateDuration: Long?,
                        isMultiCart: Boolean,
                        isVisible: Boolean?,
                    ) {
                    }

                    override fun setInteractive(isInteractive: Boolean) {
                    }
                },
            )
        }
        // Clipping is off here and on the stack container, so cards that are translated above
        // their slot or scaled do not get cut at the parent's bounds.
        setClipChildren(false)
        setClipToPadding(false)
        stackContainer?.setClipChildren(false)
        stackContainer?.setClipToPadding(false)
        // Consumes taps on the bar itself
        setOnClickListener { }
    }

    /**
     * Applies the same border animation to every slot's current item view; null data changes
     * nothing.
     */
    private fun setupDisabledShakeAnimation(animationData: ShakeAnimationType1Data?) {
        if (animationData != null) {
            firstCard?.getCurrentItemView()?.applyBorderAnimation(animationData)
            secondCard?.getCurrentItemView()?.applyBorderAnimation(animationData)
            thirdCard?.getCurrentItemView()?.applyBorderAnimation(animationData)
            fourthCard?.getCurrentItemView()?.applyBorderAnimation(animationData)
        }
    }

    /**
     * The blink animators are cancelled first, so a running update listener cannot overwrite the
     * restored colors on its next frame. Called on detach and at the start of refreshExpandState.
     */
    fun resetColors() {
        bgColorBlinkAnimator?.cancel()
        textColorBlinkAnimator?.cancel()
        val bgColor =
            ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val textColor =
            ViewUtils2.resolveColorToken(context, ColorToken.COLOR_TEXT_BRAND)
        expandCollapseIcon?.let { icon ->
            val cornerRadius =
                ResourceUtils.getDimension3(R.dimen.dimen_14)
            val strokeColor =
                ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BORDER_SUBTLE)
            val strokeWidth =
                ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_point_seven)
            ViewUtils2.setRoundedRectBackground(
                view = icon,
                bgColor = bgColor,
                cornerRadius = cornerRadius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth,
            )
        }
        subtitle2View?.let {
            it.setTextColor(textColor)
            it.setCompoundDrawableColor(textColor)
        }
    }

    /**
     * The first false case wins: a blank tooltip title, a collapsed container, a session cap,
     * container item count or global cap that is not positive. Missing values count as 0 and hide
     * the tooltip.
     */
    fun shouldShowRightTooltip(): Boolean {
        return when {
            cardData?.rightButtonTooltipData?.tooltipContainerData?.title?.text.isNullOrBlank() -> false
            listenerRef?.get()?.collapseState == true -> false

            // Session and global impression caps
            (cardData?.rightButtonTooltipData?.impressionMaxCountSession ?: 0) <= 0 -> false

            (listenerRef?.get()?.itemCount ?: 0) <= 0 -> false

            (cardData?.rightButtonTooltipData?.impressionMaxCountGlobal ?: 0) <= 0 -> false

            else -> true
        }
    }

    /**
     * The flag is kept on both the data and the container so both agree on whether the next
     * impression is sent.
     */
    fun setTrackImpression(track: Boolean) {
        cardData?.shouldTrackImpression = track
        listenerRef?.get()?.setShouldTrackImpression(track)
    }

    /**
     * Callers treat a null result as an empty slot, both for visibility and for height sums.
     */
    fun getItemAt(index: Int): AeroBarData? {
        return cardData?.items?.let { getListItemOrNull(index, it) }
    }

    /**
     * Dispatches on actionType: shake, generic tooltip, the two cart types, and everything else
     * (including null). Each path except shake sends an entity event whose failure is caught and
     * logged.
     */
    fun handleActionItem(actionItem: ActionItemData?) {
        val itemsId = cardData?.items?.map { it.resID.toString() }

        val cardTrackingObject = AeroBarHelper.getCurrentTrackingObject()
        if (actionItem?.actionType == "trigger_shake_animation") {
            // Unwraps through two safe casts; any type mismatch gives null, and then nothing
            // animates.
            val topViewData = (actionItem?.actionData as? TriggerShakeAnimationActionData)?.triggerShakeAnimationData?.data as? ShakeAnimationType1Data
            setupDisabledShakeAnimation(topViewData)
        } else if (actionItem?.actionType == "show_generic_tooltip") {
            val tooltipConfig = actionItem?.actionData as? ZTooltipDataContainer
            val targetView = rightButton
            // Anchors the tooltip half the button height from its bottom, or 0 before the button
            // has been laid out.
            tooltipConfig?.config?.bottomAlignmentYPositionOffset = (targetView?.height ?: 0) / 2
            listenerRef?.get()?.showTooltip(
                targetView?.id?.toString(),
                targetView,
                tooltipConfig,
            )
            try {
                AerobarEntitiesAppTracking(
                    appMetaData = null,
                    eventName = "right_button",
                    resId = null,
                    containerResIds = itemsId,
                    checkoutAllStatus = AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED,
                    tapSourceStatus = AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_UNSPECIFIED,
                    aerobarEntitiesObjects = AeroBarHelper.getMultiCardTrackingObjects(),
                    aerobarMultiResCheckoutAvailabilityStatus = null,
                    multicartEducationImpressionCountEligibility = null,
                    firstHomeCallProcessed = null,
                    userFirstVisitMenuCart = null,
                    homeBlockerItemShown = null,
                ).send()
            } catch (e: Exception) {
                Jumbo.logError(e)
            }
        } else if (actionItem?.actionType != "open_mro_cart_aerobar" &&
            actionItem?.actionType != "open_multi_cart_aerobar"
        ) {
            listenerRef?.get()?.collapse()
            try {
                AerobarEntitiesAppTracking(
                    appMetaData = null,
                    eventName = "cta2",
                    resId = null,
                    containerResIds = itemsId,
                    checkoutAllStatus = AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED,
                    tapSourceStatus = AeroBarHelper.updateTapSourceStatus(),
                    aerobarEntitiesObjects = AeroBarHelper.getMultiCardTrackingObjects(),
                    aerobarMultiResCheckoutAvailabilityStatus = null,
                    multicartEducationImpressionCountEligibility = null,
                    firstHomeCallProcessed = null,
                    userFirstVisitMenuCart = null,
                    homeBlockerItemShown = null,
                ).send()
            } catch (e: Exception) {
                Jumbo.logError(e)
            }
        } else {
            // The two cart action types are tracked, then toggle the expanded state, then notify
            // the click listener, in that order.
            try {
                AerobarEntitiesAppTracking(
                    appMetaData = null,
                    eventName = "right_button",
                    resId = null,
                    containerResIds = itemsId,
                    checkoutAllStatus = AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED,
                    tapSourceStatus = AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_UNSPECIFIED,
                    aerobarEntitiesObjects = AeroBarHelper.getMultiCardTrackingObjects(),
                    aerobarMultiResCheckoutAvailabilityStatus = null,
                    multicartEducationImpressionCountEligibility = null,
                    firstHomeCallProcessed = null,
                    userFirstVisitMenuCart = null,
                    homeBlockerItemShown = null,
                ).send()
            } catch (throwable: Throwable) {
                Jumbo.logError(throwable)
            }
            refreshExpandState()
            cardData?.aeroBarClickListener?.onAeroBarRightButtonClicked()
        }
    }

    /**
     * Checks the slots top to bottom, and each check calls resetSwipe, so slots up to the first
     * one reporting true are reset and later ones are not touched. Returns that slot's resID, or
     * null when none reports true.
     */
    fun getSelectedResId(): String? {
        val position = when {
            firstCard?.resetSwipe() == true -> 0
            secondCard?.resetSwipe() == true -> 1
            thirdCard?.resetSwipe() == true -> 2
            fourthCard?.resetSwipe() == true -> 3
            else -> return null
        }
        return getItemAt(position)?.resID
    }

    /**
     * Colors are reset, the container is hidden and swipes are closed even when the method then
     * returns early because an animation is running.
     */
    fun refreshExpandState() {
        resetColors()
        listenerRef?.get()?.hide()
        getSelectedResId()
        if (animating) return
        // Flips the state: true becomes false and false becomes true. With no data the assignment
        // does nothing.
        cardData?.isExpanded = cardData?.isExpanded?.not() == true
        // Because the flag was just set to true, the block below runs on each toggle and then
        // turns the flag off.
        setTrackImpression(true)
        if (cardData?.shouldTrackImpression != false) {
            setTrackImpression(false)
            if (cardData?.isExpanded == true) {
                // Expanded sends one impression per item; collapsed sends one for the top item
                // only.
                cardData?.items?.forEachIndexed { index, _ ->
                    trackImpression(index)
                }
            } else {
                trackImpression(0)
            }
        }

        firstCard?.getCurrentItemView()?.clear()
        secondCard?.getCurrentItemView()?.clear()
        thirdCard?.getCurrentItemView()?.clear()
        fourthCard?.getCurrentItemView()?.clear()

        val isExpanded = cardData?.isExpanded == true
        val expandCollapseIcon = expandCollapseIcon
        val rightButton = rightButton
        // The subtitle is animated only when there is no right button, because the button takes
        // its place.
        val subtitleView = subtitleView?.takeIf { cardData?.rightButtonData == null }
        val titleView = titleView
        val tooltipSnippet = tooltipSnippet

        if (isExpanded) {
            listenerRef?.get()?.show()
            titleView?.also {
                AnimatorUtil.fadeIn(it, 200L).start()
            }
            subtitleView?.also {
                AnimatorUtil.fadeIn(it, 200L).start()
            }

            rightButton?.takeIf { cardData?.rightButtonData != null }?.also {
                it.visibility = VISIBLE
                if (cardData?.rightButtonTooltipData != null) {
                    if (tooltipSnippet != null) {
                        // When the tooltip is allowed, it fades in, the container is collapsed and
                        // told the tooltip was shown, and the click is tracked.
                        if (shouldShowRightTooltip()) {
                            AnimatorUtil.fadeIn(tooltipSnippet, 150L).start()
                            listenerRef?.get()?.collapse()
                            listenerRef?.get()?.onRightTooltipShown()
                            trackAerobarClick()
                        }
                    } else {
                        tooltipSnippet?.visibility = GONE
                    }
                } else {
                    tooltipSnippet?.visibility = GONE
                }
            }

            // The toggle icon fades out quickly because the expanded column has no use for it.
            expandCollapseIcon?.also {
                AnimatorUtil.fadeOut(it, 50L, true).start()
            }
        } else {
            titleView?.also {
                AnimatorUtil.fadeOut(it, 150L, true).start()
            }
            subtitleView?.also {
                AnimatorUtil.fadeOut(it, 150L, true).start()
            }
            rightButton?.takeIf { cardData?.rightButtonData != null }?.also {
                it.visibility = GONE
                tooltipSnippet?.visibility = GONE
            }

            expandCollapseIcon?.also {
                AnimatorUtil.fadeIn(it, 200L).start()
            }
        }

        // Expanding, e.g. three items with itemHeight 200, cardGap 36 and spacingMini 8: the
        // height goes from 200 + 16 + 8 = 224 to 200 + 236 + 236 + 8 = 680, and the cards move
        // from pile offsets to -236, -472 and -708 at full scale.
        if (cardData?.isExpanded == true) {
            firstCard?.setItemViewVisible(false)
            secondCard?.setItemViewVisible(false)
            thirdCard?.setItemViewVisible(false)
            fourthCard?.setItemViewVisible(false)
            listenerRef?.get()?.isExpanded = true
            // Item views are hidden and the container is marked expanded before the animation
            // starts.
            listenerRef?.get()?.setVisibleNow(false)

            val moveStackCard2 = createScaleAnimator(secondCard, 0.95f, 1f)
            val moveUpCard2 = createTranslationAnimator(secondCard, spacingMini * -2f, -(itemHeight + cardGap).toFloat())

            val moveStackCard3 = createScaleAnimator(thirdCard, .90f, 1f)
            val moveUpCard3 = createTranslationAnimator(thirdCard, 0f, -2f * (itemHeight + cardGap))

            val moveStackCard4 = createScaleAnimator(fourthCard, .85f, 1f)
            val moveUpCard4 = createTranslationAnimator(fourthCard, 0f, -3f * (itemHeight + cardGap))

            val collapsedFirstItemHeight = getItemAt(0)?.let { itemHeight } ?: 0
            val collapsedSecondItemHeight = getItemAt(1)?.let { spacingMini * 2 } ?: 0
            val oldHeight = collapsedFirstItemHeight + collapsedSecondItemHeight + spacingMini

            val firstItemHeight = getItemAt(0)?.let { itemHeight } ?: 0
            val secondItemHeightWithoutGap = getItemAt(1)?.let { itemHeight + cardGap } ?: 0
            val thirdItemHeightWithoutGap = getItemAt(2)?.let { itemHeight + cardGap } ?: 0
            val fourthItemHeightWithoutGap = getItemAt(3)?.let { cardGap + itemHeight } ?: 0
            val newHeight = (firstItemHeight + secondItemHeightWithoutGap + thirdItemHeightWithoutGap + fourthItemHeightWithoutGap + spacingMini)

            val heightAnimator =
                ValueAnimator.ofFloat(oldHeight.toFloat(), newHeight.toFloat()).apply {
                    addUpdateListener {
                        stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                        stackContainer?.requestLayout()
                    }
                }

            val scaleAnim = AnimatorSet()
            scaleAnim.playTogether(
                moveStackCard2,
                moveUpCard2,
                moveStackCard3,
                moveUpCard3,
                moveStackCard4,
                moveUpCard4,
                heightAnimator,
            )
            scaleAnim.duration = 300L
            scaleAnim.interpolator = FastOutSlowInInterpolator()
            // Unlock new collapse / expand operations when the animation ends
            scaleAnim.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                },
            )
            // The container update is issued before start(), so it begins in the same frame as the
            // card animation.
            listenerRef?.get()?.update(
                show = false,
                animate = true,
                animated = true,
                animateDuration = 300L,
                isMultiCart = AeroBarManager.instance.getAeroBarStackCopy().size > 1,
            )
            scaleAnim.start()
            animating = true
        } else {
            // Collapsing mirrors the expand: with the same numbers the height goes from 680 back
            // to 224 and the cards return to pile scales and offsets.
            listenerRef?.get()?.setVisibleNow(true)
            val moveStackCard2 = createScaleAnimator(secondCard, 1f, .95f)
            val moveUpCard2 = createTranslationAnimator(secondCard, -(itemHeight + cardGap).toFloat(), spacingMini * -2f)

            val moveStackCard3 = createScaleAnimator(thirdCard, 1f, .9f)
            val moveUpCard3 = createTranslationAnimator(thirdCard, -2f * (itemHeight + cardGap), 0f)

            val moveStackCard4 = createScaleAnimator(fourthCard, 1f, .85f)
            val moveUpCard4 = createTranslationAnimator(fourthCard, -3f * (itemHeight + cardGap), 0f)

            val firstItemHeight = getItemAt(0)?.let { itemHeight } ?: 0
            val secondItemHeightWithGap = getItemAt(1)?.let { itemHeight + cardGap } ?: 0
            val thirdItemHeightWithGap = getItemAt(2)?.let { itemHeight + cardGap } ?: 0
            val fourthItemHeightWithGap = getItemAt(3)?.let { cardGap + itemHeight } ?: 0
            val oldHeight = (firstItemHeight + secondItemHeightWithGap + thirdItemHeightWithGap + fourthItemHeightWithGap + spacingMini)

            val firstItemTopMargin = getItemAt(0)?.let { itemHeight } ?: 0
            val secondItemTopMargin = getItemAt(1)?.let { spacingMini * 2 } ?: 0
            val normalHeight = firstItemTopMargin + secondItemTopMargin + spacingMini

            val heightAnimator =
                ValueAnimator.ofFloat(oldHeight.toFloat(), normalHeight.toFloat()).apply {
                    addUpdateListener {
                        stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                        stackContainer?.requestLayout()
                    }
                }

            val scaleAnim = AnimatorSet()
            scaleAnim.playTogether(
                moveStackCard2,
                moveUpCard2,
                moveStackCard3,
                moveUpCard3,
                moveStackCard4,
                moveUpCard4,
                heightAnimator,
            )
            scaleAnim.duration = 300L
            scaleAnim.interpolator = FastOutSlowInInterpolator()
            // Unlock new collapse / expand operations when the animation ends
            scaleAnim.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                },
            )
            listenerRef?.get()?.expand()
            listenerRef?.get()?.update(
                show = true,
                animate = false,
                animated = true,
                animateDuration = 300L,
                isMultiCart = AeroBarManager.instance.getAeroBarStackCopy().size > 1,
            )
            scaleAnim.start()
            animating = true
        }
    }

    /**
     * Sends the same right_button entity event as a swipe, with the same checkout rule; it is
     * called when the right tooltip is shown.
     */
    fun trackAerobarClick() {
        try {
            val itemIds = cardData?.items?.map { it.resID.toString() }
            val cardTrackingObject = AeroBarHelper.getCurrentTrackingObject()

            val mroCartText = cardData?.rightButtonData?.text
            val mroCartActionType = cardData?.rightButtonData?.clickAction?.actionType
            val checkoutStatus = when {
                mroCartText?.isBlank() == true -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED
                mroCartActionType == "open_mro_cart_aerobar" -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_ENABLED
                mroCartActionType == "open_multi_cart_aerobar" -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_ENABLED
                else -> AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED
            }
            val tapSourceStatus = AeroBarHelper.updateTapSourceStatus()
            val evaluatedTrackingData = AeroBarHelper.getMultiCardTrackingObjects()
            AerobarEntitiesAppTracking(
                appMetaData = null,
                eventName = "right_button",
                resId = null,
                containerResIds = itemIds,
                checkoutAllStatus = checkoutStatus,
                tapSourceStatus = tapSourceStatus,
                aerobarEntitiesObjects = evaluatedTrackingData,
                aerobarMultiResCheckoutAvailabilityStatus = null,
                multicartEducationImpressionCountEligibility = null,
                firstHomeCallProcessed = null,
                userFirstVisitMenuCart = null,
                homeBlockerItemShown = null,
            ).send()
        } catch (e: Exception) {
            Jumbo.logError(e)
        }
    }

    /**
     * Sets, without animation, the final values that refreshExpandState animates towards.
     * Properties are written only when they differ, and layout is requested only when the height
     * changes.
     */
    fun updateLayout() {
        val isExpanded = cardData?.isExpanded == true
        val firstCard = firstCard
        val stackContainer = stackContainer
        val tooltipSnippet = tooltipSnippet
        val rightButton = rightButton
        val titleView = titleView
        val subtitleView = subtitleView

        val fourthCard = fourthCard
        val thirdCard = thirdCard
        val secondCard = secondCard

        val listener = listenerRef
        val stackHeight: Int
        val moveUpCard2: Float
        val moveUpCard3: Float
        val moveUpCard4: Float
        val scaleCard2: Float
        val scaleCard3: Float
        val scaleCard4: Float
        val scaleCard2Y: Float
        if (isExpanded) {
            // Each card below the first moves up one more expanded slot; with a slot of 236 this
            // gives -236, -472 and -708.
            moveUpCard2 = -(itemHeight + cardGap).toFloat()
            moveUpCard3 = -2f * (itemHeight + cardGap).toFloat()
            moveUpCard4 = -3f * (itemHeight + cardGap).toFloat()

            val firstItemHeight = getItemAt(0)?.let { itemHeight } ?: 0
            val secondItemHeight = getItemAt(1)?.let { itemHeight + cardGap } ?: 0
            val thirdItemHeight = getItemAt(2)?.let { itemHeight + cardGap } ?: 0
            val fourthItemHeight = getItemAt(3)?.let { itemHeight + cardGap } ?: 0
            // Three items with itemHeight 200, cardGap 36 and spacingMini 8 give 200 + 236 + 236 +
            // 8 = 680.
            stackHeight = firstItemHeight + secondItemHeight + thirdItemHeight + fourthItemHeight + spacingMini

            titleView?.visibility = View.VISIBLE

            if (cardData?.rightButtonData != null) {
                subtitleView?.visibility = View.GONE
                rightButton?.visibility = View.VISIBLE
                // Verify Tooltip
                if (tooltipSnippet != null) {
                    if (shouldShowRightTooltip()) {
                        tooltipSnippet.visibility = View.VISIBLE
                        listener?.get()?.onRightTooltipShown()
                        trackAerobarClick()
                        // Same order as in refreshExpandState minus the fade: show the tooltip,
                        // notify, track, then collapse the container.
                        listener?.get()?.collapse()
                    }
                } else {
                    tooltipSnippet?.visibility = View.GONE
                }
            } else {
                rightButton?.visibility = View.GONE
                tooltipSnippet?.visibility = View.GONE
                subtitleView?.visibility = VISIBLE
            }
            listener?.get()?.update(
                show = false,
                animate = true,
                animated = false,
                isMultiCart = AeroBarManager.instance.getAeroBarStackCopy().size > 1,
            )

            // Item views are hidden on every slot while expanded.
            firstCard?.setItemViewVisible(false)
            secondCard?.setItemViewVisible(false)
            thirdCard?.setItemViewVisible(false)
            fourthCard?.setItemViewVisible(false)
            scaleCard2 = 1f
            scaleCard2Y = 1f
            scaleCard3 = 1f
            scaleCard4 = 1f
        } else {
            // Only the second card is lifted in the pile; cards three and four sit at 0 and differ
            // only by scale.
            moveUpCard2 = spacingMini * -2f

            val firstItemHeight = getItemAt(0)?.let { itemHeight } ?: 0
            val secondItemHeight = getItemAt(1)?.let { spacingMini * 2 } ?: 0
            // With two or more items this gives 200 + 16 + 8 = 224; a single item gives 208.
            stackHeight = firstItemHeight + secondItemHeight + spacingMini

            titleView?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
            rightButton?.visibility = View.GONE
            tooltipSnippet?.visibility = View.GONE

            listener?.get()?.update(
                show = true,
                animate = false,
                animated = false,
                isMultiCart = AeroBarManager.instance.getAeroBarStackCopy().size > 1,
            )

            firstCard?.setItemViewVisible(false)
            secondCard?.setItemViewVisible(true)
            thirdCard?.setItemViewVisible(true)
            fourthCard?.setItemViewVisible(true)
            scaleCard3 = .9f
            scaleCard2Y = .95f
            moveUpCard4 = 0f
            scaleCard4 = .85f
            scaleCard2 = .95f
            moveUpCard3 = 0f
        }

        // These card offsets are common
        if (secondCard?.translationY != moveUpCard2) secondCard?.translationY = moveUpCard2
        if (thirdCard?.translationY != moveUpCard3) thirdCard?.translationY = moveUpCard3
        if (fourthCard?.translationY != moveUpCard4) fourthCard?.translationY = moveUpCard4

        if (secondCard?.scaleX != scaleCard2) secondCard?.scaleX = scaleCard2
        if (secondCard?.scaleY != scaleCard2Y) secondCard?.scaleY = scaleCard2Y

        if (thirdCard?.scaleX != scaleCard3) thirdCard?.scaleX = scaleCard3
        if (thirdCard?.scaleY != scaleCard3) thirdCard?.scaleY = scaleCard3

        if (fourthCard?.scaleX != scaleCard4) fourthCard?.scaleX = scaleCard4
        if (fourthCard?.scaleY != scaleCard4) fourthCard?.scaleY = scaleCard4

        // Skips the layout pass when the container already has this height.
        if (stackContainer?.layoutParams?.height == stackHeight) return
        stackContainer?.layoutParams?.height = stackHeight
        stackContainer?.requestLayout()
    }

    /**
     * The index is the item position. It returns silently when there is no data or the index has
     * no item. Multi-cart data takes an early branch with saved-cart statuses and sends no tooltip
     * visibility.
     */
    fun trackImpression(integer: Int) {
        val items = cardData?.items ?: return
        val data = getListItemOrNull(integer, items) ?: return
        val itemCount = cardData?.items?.size?.toString()
        val isExpanded = cardData?.isExpanded?.toString()
        AeroBarTrackingHelper.trackImpression(data, itemCount, isExpanded, integer.toString())

        val resID = data.resID
        // The tracking objects are computed between two sync calls.
        AeroBarHelper.syncTrackingData()
        val checkoutStatus = AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED
        val evaluatedTrackingData = AeroBarHelper.getMultiCardTrackingObjects()
        AeroBarHelper.syncTrackingData()

        val currentAeroBarData = AeroBarManager.getCurrentAeroBarData()
        // More than one multi-card entry in the current bar data selects the saved-cart variant of
        // the impression.
        if ((currentAeroBarData?.multiCardAeroBarData?.size ?: 0) > 1) {
            // Takes the first local entry of type "o2_saved_cart" whose mroAerobarConfig is set;
            // this is null when none exists.
            val savedCartData = AeroBarManager.localAeroBarDataList.firstOrNull {
                it.type == "o2_saved_cart" && (it.data as? AerobarSavedCartData)?.mroAerobarConfig != null
            }?.data as? AerobarSavedCartData
            val savedCartCheckoutStatus = AeroBarHelper.getSavedCartCheckoutStatus(savedCartData)
            val savedCartTapSourceStatus = AeroBarHelper.getSavedCartTapSourceStatus(savedCartData)
            AerobarEntitiesAppTracking(
                null,
                "AEROBAR_IMPRESSION",
                resID,
                null,
                savedCartCheckoutStatus,
                savedCartTapSourceStatus,
                evaluatedTrackingData,
                false,
                false,
                false,
                false,
                null,
            ).send()
            return
        }

        val isTooltipVisible = listenerRef?.get()?.isTooltipVisible()
        AerobarEntitiesAppTracking(
            null,
            "AEROBAR_IMPRESSION",
            resID,
            null,
            checkoutStatus,
            null,
            evaluatedTrackingData,
            false,
            false,
            false,
            false,
            isTooltipVisible,
        ).send()
    }

    /**
     * Cancels the blink animators via resetColors so they stop updating the view after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetColors()
    }

    /**
     * Null data only clears cardData and returns, so the views keep whatever was bound before.
     */
    override fun setData(data: MultiCardAeroBarData?) {
        cardData = data
        if (data == null) return
        // The toggle is visible only with more than one item while collapsed; otherwise it is
        // gone.
        expandCollapseIcon?.let {
            it.takeIf {
                val canExpand = (data.items?.size ?: 0) > 1
                val isNotExpanded = cardData?.isExpanded == false
                canExpand && isNotExpanded
            }?.also {
                it.visibility = VISIBLE
            } ?: run {
                it.visibility = GONE
            }
        }
        // The container is made visible at once only in the collapsed state.
        listenerRef?.get()?.setVisibleNow(cardData?.isExpanded == false)
        titleView?.let {
            ViewUtils2.setZTextData(
                textView = it,
                textData = ZTextData.create(
                    textStyle = 45,
                    text = data.title,
                    textColor = R.attr.color_text_default,
                ),
            )
        }

        subtitle2View?.let {
            ViewUtils2.setZTextData(
                textView = it,
                textData = ZTextData.create(
                    textStyle = 31,
                    text = data.subtitle2,
                    leftIconDrawable = R.color.sushi_red_500,
                    compoundDrawablePaddingRes = R.attr.themeColor500,
                    compoundDrawableTintColor = R.attr.themeColor500,
                    textColor = R.attr.themeColor500,
                ),
            )
        }

        val currentSubtitle1 = subtitleView?.text
        val newSubtitle1 = data.subtitle?.text
        // Text is assigned only when it changed, avoiding a needless relayout of the subtitle.
        if (currentSubtitle1 != newSubtitle1) subtitleView?.text = data.subtitle?.text

        titleView?.visibility = if (cardData?.isExpanded == true) VISIBLE else GONE
        listenerRef?.get()?.also { container ->
            container.update(
                show = cardData?.isExpanded == false,
                animate = cardData?.isExpanded == true,
                animated = false,
                isMultiCart = AeroBarManager.instance.getAeroBarStackCopy().size > 1,
            )
        }
        subtitleView?.visibility = if (cardData?.isExpanded == true) VISIBLE else GONE

        val tooltipSnippet = tooltipSnippet
        val rightButton = rightButton
        // A right button takes the subtitle's place; it is shown only while expanded.
        if (data.rightButtonData != null) {
            subtitleView?.visibility = GONE
            rightButton?.applyButtonData(data.rightButtonData)

            data.rightButtonData?.font?.let { fontData ->
                val fontSize =
                    ViewUtils2.getTextType(
                        font = fontData,
                    )

                rightButton?.setTextFontWeight(ZTextView.Companion.resolveFontWeight(fontSize))

                rightButton?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.Companion.resolveDimensionOffset(
                        fontSize,
                        context.resources,
                    ).toFloat(),
                )
            }

            // Text buttons get no outline
            rightButton?.let { button ->
                val outlineWidth =
                    if (data.rightButtonData?.type == "text") {
                        0F
                    } else {
                        resources
                            .getDimensionPixelOffset(R.dimen.dimen_point_five)
                            .toFloat()
                    }
                ViewUtils2.setStrokeStyle(
                    view = button,
                    radius = outlineWidth,
                    bgColor = null,
                    fgColor = null,
                )
            }

            // Only outline-type buttons get the background color, and the let guarantees the color
            // resolved before the !! below.
            ViewUtils2.resolveColorString(
                context = context,
                color = data.rightButtonData?.bgColor,
            )?.let {
                if (data.rightButtonData?.type in ZButton.outlineAliases) {
                    rightButton?.setBackgroundColor(
                        ViewUtils2.resolveColorString(
                            context,
                            data.rightButtonData?.bgColor,
                        )!!,
                    )
                }
            }

            // Tooltip data is bound here, but visibility is decided later by updateLayout or
            // refreshExpandState through shouldShowRightTooltip.
            if (cardData?.rightButtonTooltipData != null) {
                tooltipSnippet?.setData(cardData?.rightButtonTooltipData)
            } else {
                tooltipSnippet?.visibility = View.GONE
            }
            rightButton?.visibility = if (cardData?.isExpanded == true) VISIBLE else GONE
        } else {
            rightButton?.visibility = GONE
            tooltipSnippet?.visibility = GONE

            subtitleView?.visibility = if (cardData?.isExpanded == true) VISIBLE else GONE
        }

        val firstData = getItemAt(0)
        val secondData = getItemAt(1)
        val thirdData = getItemAt(2)
        val fourthData = getItemAt(3)

        // A slot with an item is shown and bound; the fallback hides it when the bindData call
        // yields null. A slot without an item is hidden.
        firstCard.also {
            if (firstData != null) {
                it?.visibility = VISIBLE
                it?.setVisibility(true)
                it?.bindData(firstData) ?: kotlin.run {
                    it?.visibility = GONE
                }
            } else {
                it?.visibility = GONE
            }
        }
        secondCard.also {
            if (secondData != null) {
                it?.visibility = VISIBLE
                it?.setVisibility(true)
                it?.bindData(secondData) ?: kotlin.run {
                    it?.visibility = GONE
                }
            } else {
                it?.visibility = GONE
            }
        }
        thirdCard.also {
            if (thirdData != null) {
                it?.visibility = VISIBLE
                it?.setVisibility(true)
                it?.bindData(thirdData) ?: kotlin.run {
                    it?.visibility = GONE
                }
            } else {
                it?.visibility = GONE
            }
        }
        fourthCard.also {
            if (fourthData != null) {
                it?.visibility = VISIBLE
                it?.setVisibility(true)
                it?.bindData(fourthData) ?: kotlin.run {
                    it?.visibility = GONE
                }
            } else {
                it?.visibility = GONE
            }
        }

        // Card sizes and offsets are applied after binding, so the stored or measured size covers
        // the new items.
        setAeroBarItems()
    }

    /**
     * Stored height 0 means not yet measured: the size is read from firstCard after layout and
     * saved on cardData, so later binds reuse it. Otherwise the saved size is restored. With null
     * data the comparison is false and the fields keep their values.
     */
    fun setAeroBarItems() {
        if (cardData?.currentAeroBarItemHeight == 0) {
            // The item size is only known after a layout pass
            firstCard?.post {
                // The dimension fallback applies only when firstCard is null; a card that has not
                // been laid out yet reports 0.
                itemHeight = firstCard?.height ?: resources.getDimensionPixelOffset(R.dimen.size_80)
                itemWidth = firstCard?.width
                    ?: (ViewUtils2.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
                firstCard?.setCardSize(itemWidth, itemHeight)
                secondCard?.setCardSize(itemWidth, itemHeight)
                thirdCard?.setCardSize(itemWidth, itemHeight)
                fourthCard?.setCardSize(itemWidth, itemHeight)
                listenerRef?.get()?.isExpanded = cardData?.isExpanded == true
                cardData?.apply { currentAeroBarItemHeight = itemHeight }
                cardData?.apply { currentAeroBarItemWidth = itemWidth }
                // The container receives the measured card height and width through setPadding.
                listenerRef?.get()?.setPadding(
                    itemHeight,
                    itemWidth,
                )

                // The layout is refreshed inside the posted block because offsets and heights
                // depend on the size just measured.
                updateLayout()
            }
            return
        }
        itemHeight = cardData?.currentAeroBarItemHeight ?: itemHeight
        itemWidth = cardData?.currentAeroBarItemWidth ?: itemWidth
        firstCard?.setCardSize(itemWidth, itemHeight)
        secondCard?.setCardSize(itemWidth, itemHeight)
        thirdCard?.setCardSize(itemWidth, itemHeight)
        fourthCard?.setCardSize(itemWidth, itemHeight)

        updateLayout()
    }

    /**
     * Drives scaleX and scaleY together from one value; a null target lets the animator run
     * without changing anything.
     */
    fun createScaleAnimator(
        target: V2AeroBarItemViewWrapper?,
        from: Float,
        to: Float,
    ): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                target?.scaleX = scale
                target?.scaleY = scale
            }
        }
    }

    /**
     * Moves only translationY; like the scale animator, a null target makes the animator a no-op.
     */
    fun createTranslationAnimator(
        target: V2AeroBarItemViewWrapper?,
        from: Float,
        to: Float,
    ): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener {
                target?.translationY = it.animatedValue as Float
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
