/*
 * Drives a page toolbar from a CwToolbarConfig. bindConfig shows or hides it and fills in the
 * title, subtitle, left icon, up to two right icons, and an optional right button or lottie, along
 * with the background and status bar colors. As the page list scrolls, onScrolled turns the offset
 * into a threshold crossing or a collapse progress and swaps between the config's own title and
 * elevation and the scroll-data ones. For the COLLAPSED style it calls applyStateStyle with
 * DEFAULT, PARTIAL_SOLID or SOLID, which rewires the root ConstraintLayout, blends icon, title and
 * background colors, and fades circular icon backgrounds; for FULL_SCREEN it only retints the
 * status bar. scrollInset and actionsListener carry state from earlier calls into onScrolled, and
 * actionsListener is only set by bindConfig.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOnScroll
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.firstVisiblePosition
import com.calvizo.calvizoCommonsKit.utils.extensions.getActionBarSize
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.calvizo.calvizoCommonsKit.utils.extensions.spacingToPx
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.CwToolbarBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.scroll.CwScrollData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyScrollStatusBar as applyFullScreenStatusBarAnimationStart
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyScrollStatusBar
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyScrollOffsetStatusBar as applyStatusBarForOffset
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.setStatusBarConfig as configureStatusBar
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyToolbarBackgroundStatusBar as setToolbarStatusBar
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyStyleStatusBar as styleStatusBar
import com.zomato.commons.helpers.CommonUtils as ZCommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData

/**
 * Inflates its layout into itself on construction, so every child view is reached through binding;
 * the (Context, AttributeSet?) constructor lets it be created from layout XML.
 */
class CwToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs) {

    // value used to add inset for scroll and not reveal below content
    private var scrollInset: Int = NO_VALUE
    /**
     * Replaced on every bindConfig call, even with null; onScrolled invokes it in the COLLAPSED
     * style with the scroll actions, after writing their scroll progress.
     */
    private var actionsListener: ((List<ActionItemData>) -> Unit)? = null
    /**
     * Fixed at construction; onScrolled subtracts it, together with scrollInset, from the header
     * height to get the scroll threshold.
     */
    private val statusBarHeight =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) +
                CommonUtils.dimensionValue

    /**
     * attachToParent is true, so the inflated views become children of this toolbar immediately.
     */
    private val binding: CwToolbarBinding =
        CwToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The inflatedView getters can return null, so each helper that uses them goes through ?. and
     * does nothing while the view is absent.
     */
    private fun getPbRightLottie() =
        binding.pbRightLottie.inflatedView

    /**
     * Returns null rather than false when the progress view is not available, so callers can tell
     * "hidden" apart from "not there".
     */
    fun isPbRightLottieVisible(): Boolean? =
        getPbRightLottie()?.let { it.visibility == View.VISIBLE }

    /**
     * Starts GONE with action-bar height, a white background, horizontal padding only and zero
     * content insets; bindConfig makes it visible once there is a title or icon to show. Zero
     * content insets keep the Toolbar from adding its own gap before the first child.
     */
    init {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, context.getActionBarSize())
        setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        val horizontalSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        setPadding(
            horizontalSpacing,
            NO_VALUE,
            horizontalSpacing,
            NO_VALUE
        )
        this.visibility = View.GONE
        setContentInsetsRelative(NO_VALUE, NO_VALUE)
    }

    /**
     * When shouldShowTitle is false nothing is written, so the title view keeps whatever it showed
     * before; when showing, a null titleData is still passed through.
     */
    fun updateTitle(shouldShowTitle: Boolean, titleData: TextData?) {
        if (shouldShowTitle)
            ViewUtils2.setTextData(
                binding.title,
                ZTextData.Companion.create(34, titleData, defaultTextColor = R.color.sushi_black)
            )
    }

    /**
     * rootLayout and viewId are needed only for the initial DEFAULT state style; if either is
     * missing, constraints and icon backgrounds are left as they are.
     */
    fun bindConfig(
        activity: FragmentActivity,
        rootLayout: ConstraintLayout? = null,
        viewId: Int? = null,
        data: CwToolbarConfig?,
        fragment: BaseCwFragment<*>,
        actionListener: ((List<ActionItemData>) -> Unit)? = null
    ) {
        actionsListener = actionListener
        // A config with no title and no icons keeps the toolbar hidden even if it has a right
        // button or lottie; the status bar is still styled from the config, which may be null.
        if (data == null || (data.title == null
                    && data.leftIcon == null
                    && data.rightIcons == null)
        ) {
            this.visibility = View.GONE
            activity.styleStatusBar(data)
            return
        }

        this.visibility = View.VISIBLE
        val safeData = data
        // The hex color wins over the named bgColor; when neither resolves, the white background
        // from init stays and the status bar is not touched.
        val bgColor = safeData.bgColorHex?.let {
            ColorUtils.parseHexOrNull(it)
        } ?: ColorUtils.resolveColorOrDefault(activity, safeData.bgColor, null)
        bgColor?.let {
            setBackgroundColor(it)
            activity.configureStatusBar(
                QdStatusBarConfig(QdStatusBarConfig.StatusBarColorType.LIGHT, it)
            )
        }
        setElevation(safeData.elevation)
        updateTitle(shouldShowTitle(safeData), safeData.title)
        setSubtitle(safeData)
        // A missing left icon hides the view; a present one routes its click through
        // ClickDispatcher with the fragment and activity.
        safeData.leftIcon?.let { leftIcon ->
            binding.icLeft.apply {
                setIconData(this, leftIcon)
                contentDescription = leftIcon.contentDescription?.accessibilityTextToRead
                setOnClickListener(ClickDispatcher(leftIcon, this, fragment, activity))
            }
        } ?: run {
            binding.icLeft.visibility = View.GONE
        }

        // Only indexes 0 and 1 of rightIcons are used, and any further icons are ignored.
        // getOrNull makes a short or empty list hide the matching view, and the index given to
        // IconClickListener matches the slot.
        safeData.rightIcons?.let { ZCommonUtils.getOrNull(0, it) }?.let { iconData ->
            binding.icRightIcon1.apply {
                setIconData(this, iconData)
                contentDescription = iconData.contentDescription?.accessibilityTextToRead
                setOnClickListener(IconClickListener(iconData, fragment, 0))
            }
        } ?: run {
            binding.icRightIcon1.visibility = View.GONE
        }

        safeData.rightIcons?.let { ZCommonUtils.getOrNull(1, it) }?.let { iconData ->
            binding.icRightIcon2.apply {
                setIconData(this, iconData)
                contentDescription = iconData.contentDescription?.accessibilityTextToRead
                setOnClickListener(IconClickListener(iconData, fragment, 1))
            }
        } ?: run {
            binding.icRightIcon2.visibility = View.GONE
        }

        // The right button is bound only when present; nothing in this method hides it when
        // absent.
        safeData.rightButton?.let {
            val rightButtonBinder = DispatchingActionLambda(it, 6, this, fragment)
            binding.rightBtn.setData { rightButtonBinder(this) }
        }

        // playRightLottie hides the right button whenever the lottie has an animation name, so a
        // config carrying both ends up showing the lottie.
        safeData.rightLottie?.let {
            playRightLottie(it, null, fragment, true)
        }

        // Progress 0 with the DEFAULT state sets the starting layout before any scroll happens.
        if (rootLayout != null && viewId != null) {
            applyStateStyle(activity, rootLayout, viewId, safeData, 0f, "DEFAULT")
        }
    }

    fun setRightButtonVisibility(visibility: Boolean) {
        getRightButton()?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the right button and the lottie mutually exclusive: showing one hides the other.
     */
    fun setRightLottieVisibility(visibility: Boolean) {
        getRightButton()?.visibility = if (!visibility) View.VISIBLE else View.GONE
        getRightLottie()?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Swaps the loading progress view and the lottie; if either is missing, only the other
     * changes.
     */
    fun setRightLottieLoading(isLoading: Boolean) {
        getPbRightLottie()?.showIf(isLoading)
        getRightLottie()?.showIf(!isLoading)
    }

    /**
     * Jumps the lottie to its final frame.
     */
    fun completeRightLottie() {
        getRightLottie()?.progress = 1f
    }

    /**
     * Puts the right lottie back at its first frame, not playing and not looping.
     */
    fun resetRightLottie() {
        getRightLottie()?.apply {
            cancelAnimation()
            repeatCount = 0
            progress = 0f
        }
    }

    /**
     * Plays the right lottie from its start.
     */
    fun startRightLottieAnimation() {
        getRightLottie()?.playAnimation()
    }

    /**
     * The subtitle is written on every bind, even with null data, unlike the title, which depends
     * on shouldShowTitle.
     */
    private fun setSubtitle(toolbarConfig: CwToolbarConfig) {
        setSubtitle(toolbarConfig.subtitle)
    }

    private fun setSubtitle(subtitle: TextData?) {
        ViewUtils2.setTextData(
            binding.subtitle,
            ZTextData.Companion.create(11, subtitle, defaultTextColor = R.color.sushi_grey_700)
        )
    }

    /**
     * A null elevation means a flat toolbar; otherwise the value goes through spacingToPx before
     * it is applied.
     */
    private fun setElevation(elevationPx: Int?) {
        elevation = elevationPx?.spacingToPx() ?: NO_VALUE.toFloat()
    }

    private fun getRightButton() =
        binding.rightBtn.inflatedView

    private fun getRightLottie() =
        binding.rightLottie.inflatedView

    /**
     * Called per scroll with the list offset; a null config does nothing. A minVisibleHeight above
     * zero replaces scrollInset, otherwise the last value stays. Title and elevation are picked
     * from the threshold first, then the style decides the status bar or collapse work.
     */
    fun onScrolled(
        activity: FragmentActivity,
        rootLayout: ConstraintLayout?,
        viewId: Int?,
        offset: Int,
        minVisibleHeight: Int,
        data: CwToolbarConfig?,
        layoutManager: RecyclerView.LayoutManager?,
        cumulativeScrollInset: Float,
        scrollProgress: Float
    ) {
        data ?: return
        if (minVisibleHeight > 0) {
            scrollInset = minVisibleHeight
        }
        // height of the item at minIndex, or unbounded while that item is still below the first visible one
        val topHeaderHeight = data.scrollData
            ?.minIndex
            ?.toInt()
            ?.let { minIndex ->
                layoutManager?.let { manager ->
                    when {
                        // While the first visible position is before minIndex, the header counts
                        // as infinitely tall, so the threshold is never crossed. A null or
                        // zero-height view falls through to scrollData.minValue, as does a missing
                        // minIndex or layoutManager.
                        manager.firstVisiblePosition() < minIndex -> Int.MAX_VALUE
                        else -> manager.findViewByPosition(minIndex)?.height
                    }?.takeIf { height -> height > 0 }
                }
            } ?: data.scrollData?.minValue?.let { convertIntegerValue(it) }
        // Example: a header of 600 px, scrollInset 56 and statusBarHeight 40 give a threshold of
        // 504. An offset of 520 switches to the scroll title and elevation; 504 or less restores
        // the config's own.
        val scrollThreshold =
            topHeaderHeight?.let { it - (scrollInset + statusBarHeight) }
        if (scrollThreshold != null) {
            if (offset > scrollThreshold) {
                data.scrollData?.let { scrollData: CwScrollData ->
                    updateTitle(
                        shouldShowTitle(data),
                        scrollData.title
                    )
                    setElevation(scrollData.elevation)
                }
            } else {
                updateTitle(shouldShowTitle(data), data.title)
                setElevation(data.elevation)
            }
        } else {
            // With no threshold at all, the scroll title and elevation apply at any offset.
            data.scrollData?.let { scrollData: CwScrollData ->
                updateTitle(shouldShowTitle(data), scrollData.title)
                setElevation(scrollData.elevation)
            }
        }

        // Styles other than FULL_SCREEN and COLLAPSED get no further work here.
        when (data.style?.type) {
            "FULL_SCREEN" -> {
                val visibleFrameTop = CommonUtils.getVisibleFrameTop(activity)
                when {
                    // Past the visible frame top, with the cumulative inset fully reached, the
                    // status bar takes the scroll end color, falling back to the host app color.
                    cumulativeScrollInset >= 1f && offset > visibleFrameTop -> {
                        val statusBarColor = data.scrollData?.endStatusBarColorHex?.let {
                            ColorUtils.parseColorOrDefault(it, fallback = CommonUtils.getHostAppColor())
                        } ?: CommonUtils.getHostAppColor()
                        activity.configureStatusBar(
                            QdStatusBarConfig(QdStatusBarConfig.StatusBarColorType.LIGHT, statusBarColor)
                        )
                    }

                    else -> {
                        // Every other case first resets the status bar to default; then at most
                        // one of the branches below retints it, tried in order.
                        activity.configureStatusBar(QdStatusBarConfig.DEFAULT)
                        when {
                            // Only a non-white toolbar background gets the scroll-inset tint past
                            // the frame top; a white one falls through to the later branches.
                            offset > visibleFrameTop && ColorUtils.resolveAnyColor(
                                activity.baseContext,
                                data.bgColorHex,
                                data.bgColor,
                                R.color.sushi_white
                            ) != ResourceUtils.getColor(R.color.sushi_white) -> {
                                activity.applyScrollStatusBar(data, cumulativeScrollInset, true)
                            }

                            // Without a start color, the offset alone decides the tint at or above
                            // the frame top.
                            offset <= visibleFrameTop && data.scrollData?.startStatusBarColorHex == null -> {
                                activity.applyStatusBarForOffset(offset, data)
                            }

                            // This branch calls the same extension as applyScrollStatusBar under
                            // another name, with the progress inverted: a scrollProgress of 0.25
                            // passes 0.75.
                            scrollProgress >= 0f && scrollProgress < 1f -> {
                                activity.applyFullScreenStatusBarAnimationStart(
                                    data,
                                    1 - scrollProgress,
                                    true,
                                    true
                                )
                            }

                            else -> {
                                activity.applyStatusBarForOffset(offset, data)
                            }
                        }
                    }
                }
            }

            "COLLAPSED" -> {
                // In this style, viewId must be non-null whenever rootLayout is given, or the !!
                // throws.
                if (rootLayout != null) {
                    val targetViewId = viewId!!
                    // A missing or zero threshold skips the division and jumps straight to SOLID
                    // with progress 1.
                    if (scrollThreshold != null && scrollThreshold != 0) {
                        // Example: offset 252 over a threshold of 504 gives 0.5, so each
                        // UpdateOnScroll action gets 0.5 and PARTIAL_SOLID runs; offset 600 gives
                        // about 1.19 and SOLID.
                        val collapseProgress: Float = (offset.toFloat()) / scrollThreshold
                        data.scrollData?.actions?.let { actions ->
                            actions.forEach { iconData ->
                                val actionData = iconData.actionData
                                if (actionData is UpdateOnScroll)
                                    actionData.scrollProgress = (1 - collapseProgress)
                            }
                            // The listener receives the whole action list, including entries whose
                            // action data is not UpdateOnScroll.
                            actionsListener?.invoke(actions)
                        }
                        // Exactly 1.0 still counts as partial; only progress past 1 switches to
                        // SOLID.
                        if (collapseProgress <= 1.0f) {
                            applyStateStyle(
                                activity,
                                rootLayout,
                                targetViewId,
                                data,
                                (collapseProgress),
                                "PARTIAL_SOLID"
                            )
                        } else {
                            applyStateStyle(
                                activity,
                                rootLayout,
                                targetViewId,
                                data,
                                (collapseProgress),
                                "SOLID"
                            )
                        }
                    } else {
                        applyStateStyle(activity, rootLayout, targetViewId, data, 1f, "SOLID")
                    }
                }
            }
        }
    }

    /**
     * Applies one of three named states; any other state string does nothing. progress matters
     * only for PARTIAL_SOLID, where 0 is the starting look and 1 the solid look.
     */
    fun applyStateStyle(
        activity: FragmentActivity,
        rootLayout: ConstraintLayout,
        viewId: Int,
        data: CwToolbarConfig,
        progress: Float,
        state: String
    ) {
        when (state) {
            "DEFAULT" -> {
                // Only the COLLAPSED style overlays the toolbar on the content; other styles place
                // the content below it.
                if (data.style?.type == "COLLAPSED") {
                    updateTitle(true, data.title)
                    // Both the content view and the toolbar are pinned to the parent top, with the
                    // toolbar pushed down by the visible frame top, so the content runs underneath
                    // the toolbar.
                    ConstraintSet().apply {
                        clone(rootLayout)
                        connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(
                            this@CwToolbar.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            CommonUtils.getVisibleFrameTop(activity)
                        )
                        applyTo(rootLayout)
                    }

                    // Icons without their own color use the DEFAULT state icon color.
                    val toolbarTitleColor: Int = ColorUtils.resolveAnyColor(context, null, data.scrollData?.states?.get("DEFAULT")?.icon?.color)
                    val leftIconColor = data.leftIcon?.color?.let { ColorUtils.resolveAnyColor(context, null, it) }
                    val rightIcon1Color = data.rightIcons?.let { ZCommonUtils.getOrNull(0, it) }?.color?.let { ColorUtils.resolveAnyColor(context, null, it) }
                    val rightIcon2Color = data.rightIcons?.let { ZCommonUtils.getOrNull(1, it) }?.color?.let { ColorUtils.resolveAnyColor(context, null, it) }

                    // Brought to front so it draws over the content view it now overlaps.
                    bringToFront()
                    val padding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_4)
                    val dotColor = ResourceUtils.getColor(R.color.sushi_black)
                    val dotHandColor = ResourceUtils.getColor(R.color.white)

                    // dotHand becomes each ripple's content and dot its mask, so each icon gets a
                    // filled circle with the ripple clipped to the oval.
                    val dot = ShapeDrawable(OvalShape()).apply {
                        paint.color = dotColor
                    }
                    val dotHand = ShapeDrawable(OvalShape()).apply {
                        paint.color = dotHandColor
                    }

                    createRipple(dotHand, dot)
                    data.leftIcon?.border?.width

                    // Each icon gets its own drawables, so the alpha set per icon later does not
                    // change the others; the stroke oval adds a thin outline, and the inset keeps
                    // the circle inside the icon bounds.
                    val drawable1 = LayerDrawable(
                        arrayOf<Drawable>(
                            createRipple(dotHand, dot),
                            createStrokeOval()
                        )
                    )
                    val insetDrawableLeft = InsetDrawable(drawable1, padding, padding, padding, padding)

                    val drawable2 = LayerDrawable(
                        arrayOf<Drawable>(
                            createRipple(dotHand, dot),
                            createStrokeOval()
                        )
                    )
                    val insetDrawableRightFirst = InsetDrawable(drawable2, padding, padding, padding, padding)

                    val drawable3 = LayerDrawable(
                        arrayOf<Drawable>(
                            createRipple(dotHand, dot),
                            createStrokeOval()
                        )
                    )
                    val insetDrawableRightSecond = InsetDrawable(drawable3, padding, padding, padding, padding)


                    binding.icLeft.apply {
                        setTextColor(leftIconColor ?: toolbarTitleColor)
                        background = insetDrawableLeft
                        // 200 is the starting alpha that PARTIAL_SOLID fades down from and that
                        // SOLID sets to 0.
                        background.alpha = 200
                    }

                    binding.icRightIcon1.apply {
                        setTextColor(rightIcon1Color ?: toolbarTitleColor)
                        background = insetDrawableRightFirst
                        background.alpha = 200

                    }

                    binding.icRightIcon2.apply {
                        setTextColor(rightIcon2Color ?: toolbarTitleColor)
                        background = insetDrawableRightSecond
                        background.alpha = 200
                    }

                    // Uses the same hex, named, then white color order as the SOLID background and
                    // the PARTIAL_SOLID end color.
                    val bgColor = data.bgColorHex?.let { ColorUtils.parseHexOrNull(it) }
                        ?: ColorUtils.resolveColorOrDefault(activity, data.bgColor, null)
                        ?: ResourceUtils.getColor(R.color.sushi_white)
                    background = ColorDrawable(bgColor)
                    activity.configureStatusBar(QdStatusBarConfig.DEFAULT)
                } else {
                    // Only the left icon background is cleared here; the right icon backgrounds
                    // remain as they were.
                    binding.icLeft.background = null
                    ConstraintSet().apply {
                        clone(rootLayout)
                        // The second connect replaces the top constraint set just before it, so
                        // the view ends up directly below the toolbar with no margin.
                        connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(viewId, ConstraintSet.TOP, this@CwToolbar.id, ConstraintSet.BOTTOM, 0)
                        applyTo(rootLayout)
                    }
                    // The background is set to white regardless of the config color.
                    setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    activity.setToolbarStatusBar(data)
                }
            }

            "SOLID" -> {
                // Background color order: hex first, then the named color, then white.
                background = (data.bgColorHex?.let { ColorUtils.parseHexOrNull(it) }
                    ?: ColorUtils.resolveColorOrDefault(activity, data.bgColor, null))
                    ?.let { ColorDrawable(it) } ?: ResourceUtils.getColor(R.color.sushi_white).let {
                    ColorDrawable(
                        it
                    )
                }

                // Always writes the scroll title, even where shouldShowTitle would refuse.
                updateTitle(true, data.scrollData?.title)

                // For icons without their own color, the tint order is the SOLID state icon color,
                // then the left icon color, then black.
                val toolbarHeaderColor = ColorUtils.resolveAnyColor(
                    context,
                    null,
                    data.scrollData?.states?.get("SOLID")?.icon?.color,
                    fallback = ColorUtils.resolveColorOrDefault(activity, data.leftIcon?.color, null)
                        ?: ResourceUtils.getColor(R.color.sushi_black)
                )
                val leftIconColor = data.leftIcon?.color?.let { ColorUtils.resolveAnyColor(context, null, it) }
                val rightIcon1Color = data.rightIcons?.let { ZCommonUtils.getOrNull(0, it) }?.color?.let { ColorUtils.resolveAnyColor(context, null, it) }
                val rightIcon2Color = data.rightIcons?.let { ZCommonUtils.getOrNull(1, it) }?.color?.let { ColorUtils.resolveAnyColor(context, null, it) }

                binding.icLeft.apply {
                    setTextColor(leftIconColor ?: toolbarHeaderColor)
                    // Alpha 0 hides the circle backgrounds DEFAULT added; ?. covers icons that
                    // never got one.
                    background?.alpha = 0
                }

                binding.icRightIcon1.apply {
                    setTextColor(rightIcon1Color ?: toolbarHeaderColor)
                    background?.alpha = 0

                }

                binding.icRightIcon2.apply {
                    setTextColor(rightIcon2Color ?: toolbarHeaderColor)
                    background?.alpha = 0
                }

                activity.setToolbarStatusBar(data)
            }

            "PARTIAL_SOLID" -> {
                // Everything in this state interpolates by progress, so values between 0 and 1
                // give colors between the two ends.
                val argbEvaluator = ArgbEvaluator()
                val toolbarStartColor = ColorUtils.resolveAnyColor(
                    context,
                    null,
                    data.scrollData?.states?.get("DEFAULT")?.icon?.color,
                    fallback = ResourceUtils.getColor(R.color.sushi_black)
                )
                val toolbarEndColor = ColorUtils.resolveAnyColor(
                    context,
                    null,
                    data.scrollData?.states?.get("SOLID")?.icon?.color,
                    fallback = ResourceUtils.getColor(R.color.sushi_black)
                )
                // Example: at progress 0.5 the icon tint lies halfway, channel by channel, between
                // the DEFAULT and SOLID icon colors.
                val toolbarHeaderColor = (argbEvaluator.evaluate(
                    progress,
                    toolbarStartColor,
                    toolbarEndColor
                ) as Int).let {
                    ColorStateList.valueOf(it)
                }

                // the scroll title fades in only when the toolbar has no title of its own
                val toolbarBgTextColor = when {
                    // Null means the title view is left untouched in this state.
                    !(data.scrollData?.title?.text != null && data.title?.text == null) -> null

                    else -> {
                        val transparentColor =
                            ColorUtils.parseColorOrDefault(ResourceUtils.getString(R.color.color_transparent))
                        val defaultColor = ColorUtils.resolveColorOrDefault(
                            context,
                            data.scrollData?.title?.color,
                            ResourceUtils.getColor(R.color.sushi_black)
                        )
                        val bgTextColor =
                            argbEvaluator.evaluate(progress, transparentColor, defaultColor) as Int
                        ColorStateList.valueOf(bgTextColor)
                    }
                }

                val leftIconColor = data.leftIcon?.color?.let {
                    ColorStateList.valueOf(ColorUtils.resolveAnyColor(context, null, it))
                }
                val rightIcon1Color =
                    data.rightIcons?.let { ZCommonUtils.getOrNull(0, it) }?.color?.let {
                        ColorStateList.valueOf(ColorUtils.resolveAnyColor(context, null, it))
                    }

                val rightIcon2Color =
                    data.rightIcons?.let { ZCommonUtils.getOrNull(1, it) }?.color?.let {
                        ColorStateList.valueOf(ColorUtils.resolveAnyColor(context, null, it))
                    }
                // Background alpha runs from 200 at progress 0 down to 0 at progress 1; progress
                // 0.25 gives 150 and 0.5 gives 100.
                var progressValule = (progress * 200).toInt()
                progressValule = 200 - progressValule

                // Text, text type and color are set directly here rather than through updateTitle.
                toolbarBgTextColor?.let {
                    binding.title.apply {
                        visibility = View.VISIBLE
                        text = data.scrollData?.title?.text
                        setTextViewType(34)
                        setTextColor(it)
                    }
                }

                binding.icLeft.apply {
                    setTextColor(leftIconColor ?: toolbarHeaderColor)
                    background?.alpha = progressValule
                }

                binding.icRightIcon1.apply {
                    setTextColor(rightIcon1Color ?: toolbarHeaderColor)
                    background?.alpha = progressValule
                }

                binding.icRightIcon2.apply {
                    setTextColor(rightIcon2Color ?: toolbarHeaderColor)
                    background?.alpha = progressValule
                }

                // The background fades from transparent to the resolved toolbar color, so at
                // progress 0 the content below shows through.
                val startBgColor = ResourceUtils.getColor(R.color.color_transparent)
                val endBgColor =
                    data.bgColorHex?.let { ColorUtils.parseHexOrNull(it) }
                        ?: ColorUtils.resolveColorOrDefault(activity, data.bgColor, null)
                        ?: ResourceUtils.getColor(R.color.sushi_white)
                val toolbarBgColor =
                    argbEvaluator.evaluate(progress, startBgColor, endBgColor) as Int
                setBackgroundColor(toolbarBgColor)
                // The status bar follows the same progress as the background.
                activity.applyScrollStatusBar(data, progress)
            }
        }
    }

    /**
     * Only the COLLAPSED style without title text of its own hides the title; in that case the
     * SOLID and PARTIAL_SOLID states show the scroll title instead.
     */
    private fun shouldShowTitle(data: CwToolbarConfig): Boolean {
        if (data.style?.type == "COLLAPSED" && data.title?.text == null)
            return false
        return true
    }

    /**
     * Without an animation name nothing changes, not even the right button. Otherwise the right
     * button is hidden, the lottie is bound with the name, end listener, data and start flag, and
     * the progress view is bound with a dispatcher applied to it.
     */
    fun playRightLottie(
        lottieData: ImageData?, tagEndListener: Animator.AnimatorListener?,
        actionEventListener: ActionEventListener,
        startAfterInit: Boolean
    ) {
        val url = lottieData?.animationData?.imageName ?: return
        getRightButton()?.visibility = View.GONE
        binding.rightLottie.setData(
            ToolbarAnimationBinder(url, tagEndListener, lottieData, startAfterInit, actionEventListener)
        )
        val progressBarHider = ItemUpdaterCallbackDispatcher(7)
        binding.pbRightLottie.setData { progressBarHider(this) }
    }

    /**
     * NO_VALUE serves as zero for padding, content insets, elevation and the initial scrollInset.
     */
    companion object {
        private const val NO_VALUE = 0

        /**
         * Unlike resetRightLottie, it leaves the progress wherever the animation stopped.
         */
        fun CwToolbar.stopRightLottie() {
            // Looping is stopped and the animation cancelled only when it is currently
            // animating.
            if (getRightLottie()?.isAnimating == true) {
                getRightLottie()?.repeatCount = 0
                getRightLottie()?.cancelAnimation()
            }
        }

        /**
         * The ripple color is a fixed grey; dotHand is drawn as the content and dot bounds the
         * ripple as its mask.
         */
        private fun createRipple(
            dotHand: ShapeDrawable,
            dot: ShapeDrawable
        ): RippleDrawable {
            val rippleDrawable = RippleDrawable(
                ColorStateList.valueOf(ResourceUtils.getColor(R.color.sushi_grey_900)),
                dotHand, dot
            )
            return rippleDrawable
        }

        /**
         * A 0.5 px outline at partial alpha, layered above the ripple in each icon background.
         */
        private fun createStrokeOval(): ShapeDrawable {
            val strokeOval = ShapeDrawable(OvalShape())
            strokeOval.paint.color = ResourceUtils.getColor(R.color.sushi_grey_500)
            strokeOval.paint.style = Paint.Style.STROKE
            strokeOval.paint.strokeWidth = 0.5f
            strokeOval.paint.alpha = 100
            return strokeOval
        }
    }
}
