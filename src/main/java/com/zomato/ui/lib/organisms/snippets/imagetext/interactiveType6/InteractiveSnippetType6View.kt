/*
 * Shows a card of up to three image-and-title items, with an optional animated switch that swaps
 * between an "off" and an "on" set of items. setData stores the data and uses updateCurrentItems
 * to pick the item set that matches switchData.isSelected. It binds two layered pairs of
 * background and top images and inflates item layouts from view stubs the first time they are
 * needed. toggle flips isSelected, then runs one AnimatorSet: the items flip horizontally with
 * staggered starts while the outgoing image pair fades out. Both methods share snippetData,
 * currentItems, the cached item layouts and the animator fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData
import com.zomato.ui.lib.snippets.ZLottieSwitcherView
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * Item clicks are reported through the optional interaction listener passed in the constructor,
 * along with the whole snippet data.
 */
class InteractiveSnippetType6View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<InteractiveSnippetDataType6> {

    /**
     * Used when an item's image data has no aspect ratio; bindItem sets the height to width
     * divided by the ratio, so a 360 px item becomes 537 px tall.
     */
    private var defaultAspectRatio = 0.67f
    /**
     * Bottom guideline position when a switch is present; emptyGuidelinePercent below is used when
     * there is none.
     */
    private var switchGuidelinePercent = 0.8f
    private var emptyGuidelinePercent = 0.75f
    @JvmField
    var itemWidth = ViewUtils.screenWidth(context) / 3
    var snippetData: InteractiveSnippetDataType6? = null
    @JvmField
    var currentItems: InteractiveSnippetDataType6.ContainerData.ContainerChildItems? = null
    /**
     * Duration of each item flip; toggleDuration below times the image fade, so a full toggle
     * lasts 700 ms.
     */
    private val revealDuration = 250L
    private val toggleDuration = 700L
    /**
     * Both sets are cancelled at the start of toggle, so a fast second tap stops the first run
     * instead of overlapping it.
     */
    private var mainAnimatorSet: AnimatorSet? = null
    private var toggleAnimatorSet: AnimatorSet? = null
    @JvmField
    var item0Layout: LinearLayout? = null
    @JvmField
    var item1Layout: LinearLayout? = null
    @JvmField
    var item2Layout: LinearLayout? = null
    /**
     * Applied to the outgoing image pair during a toggle, so it sits above the incoming pair while
     * it fades.
     */
    private var raisedElevation = ViewUtils.getDimension(R.dimen.dimen_point_three, context)
    var isToggleRunning = false

    interface InteractionListener {
        fun onInteractiveSnippetType6ToggleClicked(item: ActionItemData?, data: InteractiveSnippetDataType6?)
        fun onInteractiveSnippetType6ItemClicked(item: ActionItemData?, data: InteractiveSnippetDataType6?)
    }

    /**
     * The layout is inflated into this view first, because the findViewById initializers below run
     * in declaration order and depend on it.
     */
    private val switchContainer: LinearLayout? =
        View.inflate(ctx, R.layout.layout_interactive_snippet_type_6, this).findViewById(R.id.switch_container)

    private val switchView: ZLottieSwitcherView? = findViewById(R.id.zswitch)

    private val containerLayout: LinearLayout? = findViewById(R.id.container)
    private val viewStub1: ViewStub? = findViewById(R.id.viewstub_layout_1)
    private val viewStub2: ViewStub? = findViewById(R.id.viewstub_layout_2)
    private val viewStub3: ViewStub? = findViewById(R.id.viewstub_layout_3)

    val bgImage1View: LottieImageView? = findViewById(R.id.bg_image1)
    val bgImage2View: LottieImageView? = findViewById(R.id.bg_image2)
    val topImage1View: LottieImageView? = findViewById(R.id.top_image1)
    val topImage2View: LottieImageView? = findViewById(R.id.top_image2)

    private val bottomGuideline: Guideline? = findViewById(R.id.bottom_guideline)

    init {
        // Clipping is turned off on this view, the switch and its container, so content drawn past
        // their bounds stays visible.
        ViewUtils.applyNoClipping(this)
        clipChildren = false
        clipToPadding = false
        (switchView as ZLottieSwitcherView).let {
            ViewUtils.applyNoClipping(it)
            it.clipToPadding = false
            it.clipChildren = false
        }
        (switchContainer as LinearLayout).let {
            ViewUtils.applyNoClipping(it)
            it.clipChildren = false
            it.clipToPadding = false
        }
        // Tapping either background image toggles the snippet in the same way as the switch.
        bgImage1View?.let { ViewUtils.setClickListeners(it, { snippetData }, { toggle() }) }
        bgImage2View?.let { ViewUtils.setClickListeners(it, { snippetData }, { toggle() }) }
    }

    /**
     * A false or null isSelected, or missing switch data, gives mode 0.
     */
    private fun getCurrentToggleModeIndex(): Int = if (snippetData?.switchData?.isSelected == true) 1 else 0

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Lets outside callers read the current mode without access to the private getter.
         */
        fun toggleModeIndexOf(view: InteractiveSnippetType6View): Int = view.getCurrentToggleModeIndex()
    }

    /**
     * Flips the on/off state, then animates the items and the image layers into the new state.
     */
    fun toggle() {
        val duration = revealDuration
        // Advances the switch animation by one step, or restarts it once the end is reached
        switchView?.apply {
            val start = startScale
            val lottie = lottieAnimationView
            val end = endScale
            // Lottie progress runs from 0 to 1. Once either bound has reached 1, the segment
            // resets to ratioLow..ratioMid; otherwise both bounds move forward by ratioHigh and
            // the next segment plays.
            if (start >= 1f || end >= 1f) {
                startScale = ratioLow
                endScale = ratioMid
                lottie?.apply {
                    setMinAndMaxProgress(ratioLow, ratioMid)
                    playAnimation()
                }
            } else {
                startScale += ratioHigh
                endScale += ratioHigh
                lottie?.apply {
                    setMinAndMaxProgress(startScale, endScale)
                    playAnimation()
                }
            }
        }
        snippetData?.switchData?.apply {
            // The selection flips before updateCurrentItems and getCurrentToggleModeIndex run, so
            // everything below already sees the new state. A null isSelected is read as off and
            // flips to on.
            isSelected = isSelected != true
        }
        // Must run after the flip above, so the item flips below bind the new state's items.
        updateCurrentItems()
        mainAnimatorSet?.cancel()
        toggleAnimatorSet?.cancel()
        toggleAnimatorSet = null
        val b1 = bgImage1View
        val b2 = bgImage2View
        // The fade needs both background views; if either is missing, toggleAnimatorSet stays null
        // and an empty set takes its place.
        if (b1 != null && b2 != null) {
            val currentIndex = getCurrentToggleModeIndex()
            val t1 = topImage1View
            val t2 = topImage2View
            // When switching on, the off pair (b1, t1) is raised and fades out. This reveals the
            // on pair, which was already set to full opacity beneath it.
            if (currentIndex == 1) {
                t2?.elevation = 0f
                t2?.alpha = 1f
                t1?.elevation = raisedElevation
                b2.elevation = 0f
                b2.alpha = 1f
                b1.elevation = raisedElevation
                toggleAnimatorSet = AnimatorSet().apply {
                    playTogether(
                        AnimatorUtil.fadeOut(b1, toggleDuration, false),
                        AnimatorUtil.fadeOut(t1!!, toggleDuration, false)
                    )
                }
            } else {
                // Mirror case when switching off: the on pair is raised and fades, revealing the
                // off pair.
                t2?.elevation = raisedElevation
                t1?.elevation = 0f
                t1?.alpha = 1f
                b2.elevation = raisedElevation
                b1.elevation = 0f
                b1.alpha = 1f
                toggleAnimatorSet = AnimatorSet().apply {
                    playTogether(
                        AnimatorUtil.fadeOut(b2, toggleDuration, false),
                        AnimatorUtil.fadeOut(t2!!, toggleDuration, false)
                    )
                }
            }
            // Both listeners receive this view and run when the fade set ends.
            toggleAnimatorSet?.addListener(ElevationResetListener(this))
            toggleAnimatorSet?.addListener(LottieAnimatorListener(this))
        }
        mainAnimatorSet = AnimatorSet()
        // Read after the flip, so it reflects the new state and is passed to each flip.
        val isOn = getCurrentToggleModeIndex() == 1
        // These default to empty sets, so a missing item still gives playTogether a harmless
        // entry.
        var anim0: Animator? = AnimatorSet()
        var anim1: Animator? = AnimatorSet()
        var anim2: Animator? = AnimatorSet()
        val item0 = getListItemOrNull(0, currentItems?.items)
        if (item0 != null) {
            // Layouts are inflated on demand when an item first appears, whether that happens in
            // setData or here.
            if (item0Layout == null) {
                item0Layout = viewStub1?.inflate() as? LinearLayout
            }
            item0Layout?.let { layout ->
                ViewVisibilityUtils.show(layout)
                // Binding is handed to the flip as a callback instead of being done here, so the
                // new content is applied by the animator.
                anim0 = AnimatorUtil.flipHorizontally(item0Layout!!, duration, isOn) {
                    bindItem(item0, item0Layout, currentItems?.itemWidth ?: itemWidth)
                }
            }
        } else {
            // With no item at this position, any layout inflated earlier is hidden rather than
            // left showing old content.
            item0Layout?.let { ViewVisibilityUtils.hide(it) }
        }
        val item1 = getListItemOrNull(1, currentItems?.items)
        if (item1 != null) {
            if (item1Layout == null) {
                item1Layout = viewStub2?.inflate() as? LinearLayout
            }
            item1Layout?.let { layout ->
                ViewVisibilityUtils.show(layout)
                anim1 = AnimatorUtil.flipHorizontally(item1Layout!!, duration, isOn) {
                    // A 100 ms delay staggers this flip after item 0; item 2 uses 200 ms, so its
                    // 250 ms flip ends at 450 ms.
                    bindItem(item1, item1Layout, currentItems?.itemWidth ?: itemWidth)
                }?.apply { startDelay = 100L }
            }
        } else {
            item1Layout?.let { ViewVisibilityUtils.hide(it) }
        }
        val item2 = getListItemOrNull(2, currentItems?.items)
        if (item2 != null) {
            if (item2Layout == null) {
                item2Layout = viewStub3?.inflate() as? LinearLayout
            }
            item2Layout?.let { layout ->
                ViewVisibilityUtils.show(layout)
                anim2 = AnimatorUtil.flipHorizontally(item2Layout!!, duration, isOn) {
                    bindItem(item2, item2Layout, currentItems?.itemWidth ?: itemWidth)
                }?.apply { startDelay = 200L }
            }
        } else {
            item2Layout?.let { ViewVisibilityUtils.hide(it) }
        }
        mainAnimatorSet = AnimatorSet().apply {
            // A null fade set is replaced by an empty set so all four entries can be played
            // together.
            playTogether(anim0, anim1, anim2, toggleAnimatorSet ?: AnimatorSet())
        }
        mainAnimatorSet?.start()
    }

    /**
     * Sizes the item view from width and aspect ratio, then binds the title, the image and the
     * click action. For example, width 360 with ratio 0.67 gives a height of 537. The image is
     * then 537 × 0.67 = 359.79, which truncates to 359 px wide.
     */
    fun bindItem(data: ImageTextData, view: LinearLayout?, width: Int) {
        val widthF = width.toFloat()
        val aspectRatio = data.imageData?.aspectRatio ?: defaultAspectRatio
        val heightF = widthF / aspectRatio
        val heightI = heightF.toInt()
        ViewUtils.setWidthAndHeight(view, width, heightI)
        // The camera distance is scaled by screen density, as is usual for views that rotate in 3D
        // during the flip.
        view?.cameraDistance = context.resources.displayMetrics.density * 8000
        val title = view?.findViewById<StaticTextView>(R.id.title)
        val image = view?.findViewById<ZRoundedImageView>(R.id.image)
        ViewUtils.setCornerRadius(0, ViewUtils.getDimension(R.dimen.dimen_4, context), image)
        title?.apply {
            val staticData = ZTextData.create(12, data.titleData)
            StaticViewBinder.bindTextData(this, staticData)
        }
        image?.let {
            ViewUtils.setWidthAndHeight(it, (heightI * (data.imageData?.aspectRatio ?: defaultAspectRatio)).toInt(), heightI)
            // Image binding falls back to a ratio of 1 when none is given, unlike the sizing
            // above.
            ViewUtils.applyImageData(it, data.imageData, data.imageData?.aspectRatio ?: 1f)
            // The click reports the item's own clickAction together with the whole snippet data,
            // not just this item.
            ViewUtils.setClickListeners(it, { data }, {
                interaction?.onInteractiveSnippetType6ItemClicked(data.clickAction, snippetData)
            })
        }
    }

    /**
     * Picks the on-state data only when isSelected is true; a false or null value, or null snippet
     * data, falls to stateOffData.
     */
    fun updateCurrentItems() {
        currentItems = if (snippetData?.switchData?.isSelected == true) {
            snippetData?.containerData?.stateOnData
        } else {
            snippetData?.containerData?.stateOffData
        }
    }

    override fun setData(data: InteractiveSnippetDataType6?) {
        // The new value is stored even when it is null; the early return then leaves every view as
        // it was last bound.
        snippetData = data
        data ?: return
        if (snippetData?.switchData != null) {
            bottomGuideline?.setGuidelinePercent(switchGuidelinePercent)
            switchContainer?.let { ViewVisibilityUtils.show(it) }
            switchView?.apply {
                // A missing height gets a default before binding. This writes into the data object
                // itself, so the default persists.
                val animation = snippetData?.switchData?.animationData?.apply {
                    height = height ?: "50"
                }
                setData(animation)
                // The click listener is set again on every bind, replacing the previous one.
                ViewUtils.setClickListeners(
                    this,
                    { snippetData },
                    { toggle() }
                )
                visibility = VISIBLE
            }
        } else {
            bottomGuideline?.setGuidelinePercent(emptyGuidelinePercent)
            switchContainer?.let { ViewVisibilityUtils.hide(it) }
        }
        // Must run before the alpha, card style and item steps below, because they all read
        // currentItems or the mode.
        updateCurrentItems()
        // Images are bound with autoPlay off. The off-state pair goes into the "1" views and the
        // on-state pair into the "2" views.
        bgImage1View?.let { LottieImageView.bindData(it, snippetData?.containerData?.stateOffData?.bgImage, config = ZLottieAnimationView.LottieConfig(autoPlay = false)) }
        bgImage2View?.let { LottieImageView.bindData(it, snippetData?.containerData?.stateOnData?.bgImage, config = ZLottieAnimationView.LottieConfig(autoPlay = false)) }
        topImage1View?.let { LottieImageView.bindData(it, snippetData?.containerData?.stateOffData?.topImage, config = ZLottieAnimationView.LottieConfig(autoPlay = false)) }
        topImage2View?.let { LottieImageView.bindData(it, snippetData?.containerData?.stateOnData?.topImage, config = ZLottieAnimationView.LottieConfig(autoPlay = false)) }
        // DEFAULT_INDEX.toFloat() is 0f. In mode 1 the on pair shows at alpha 1 and the off pair
        // is hidden; mode 0 is the reverse.
        bgImage2View?.alpha = if (getCurrentToggleModeIndex() == 1) 1f else DEFAULT_INDEX.toFloat()
        topImage2View?.alpha = if (getCurrentToggleModeIndex() == 1) 1f else DEFAULT_INDEX.toFloat()
        bgImage1View?.alpha = if (getCurrentToggleModeIndex() == 1) DEFAULT_INDEX.toFloat() else 1f
        topImage1View?.alpha = if (getCurrentToggleModeIndex() == 1) DEFAULT_INDEX.toFloat() else 1f
        // The card style is applied only when there is container data. Colors come from the
        // current state, with token colors as fallbacks, and only the first border color is used.
        if (snippetData?.containerData != null) {
            val bgColor = ViewUtils.resolveColorData(context, currentItems?.bgColor)
                ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            val elevation = ViewUtils.getDimension(R.dimen.sushi_spacing_femto, context)
            val borderWidth = ViewUtils.getDimension(R.dimen.sushi_spacing_femto, context)
            val borderColor = ViewUtils.resolveColorData(context, getListItemOrNull(DEFAULT_INDEX, currentItems?.border?.colors))
                ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
            ViewUtils.applyCardStyle(
                this,
                bgColor,
                elevation,
                borderColor,
                borderWidth
            )
        }
        // Items are bound here without animation. Missing items hide any layout inflated earlier,
        // and layouts never inflated stay as stubs.
        getListItemOrNull(DEFAULT_INDEX, currentItems?.items)?.let {
            if (item0Layout == null) item0Layout = viewStub1?.inflate() as? LinearLayout
            bindItem(it, item0Layout, currentItems?.itemWidth ?: itemWidth)
            item0Layout?.let { layout -> ViewVisibilityUtils.show(layout) }
        } ?: item0Layout?.let { ViewVisibilityUtils.hide(it) }
        getListItemOrNull(1, currentItems?.items)?.let {
            if (item1Layout == null) item1Layout = viewStub2?.inflate() as? LinearLayout
            bindItem(it, item1Layout, currentItems?.itemWidth ?: itemWidth)
            item1Layout?.let { layout -> ViewVisibilityUtils.show(layout) }
        } ?: item1Layout?.let { ViewVisibilityUtils.hide(it) }
        getListItemOrNull(2, currentItems?.items)?.let {
            if (item2Layout == null) item2Layout = viewStub3?.inflate() as? LinearLayout
            bindItem(it, item2Layout, currentItems?.itemWidth ?: itemWidth)
            item2Layout?.let { layout -> ViewVisibilityUtils.show(layout) }
        } ?: item2Layout?.let { ViewVisibilityUtils.hide(it) }
        // With no container data, the whole item row is hidden even if item layouts were bound
        // earlier.
        containerLayout?.visibility = if (snippetData?.containerData == null) GONE else VISIBLE
    }
}
