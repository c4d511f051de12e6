/*
 * Binds CrystalMapSnippetData into a MotionLayout-driven card with an optional map that is
 * inflated only when needed. A progress value from 0 to 1 moves the card between a collapsed,
 * bordered state and an expanded, full-width map. Callers use setData and then setScrollProgress;
 * setScrollProgress stores progress, moves the MotionLayout and runs setLayoutForProgress, which
 * recomputes margins, radii, alphas, borders and map controls from that one value. A second value,
 * lastProgress, comes from MotionLayout transition callbacks into updateTransitionProgress, which
 * blends text and background colors and fires the configured state actions when it crosses 0.6.
 * The map and footer come from view stubs whose inflate listeners keep the inflated views and then
 * rerun the map setup or footer update.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.databinding.ButtonTextBinding
import com.calvizo.calvizoCommonsKit.databinding.CrystalMapSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.math.pow

/**
 * Inflates its binding into itself and starts with a white background; the optional listener
 * receives state actions and footer-hide events. The init block wires the expand and collapse
 * clicks, the stub inflate listeners and the first MotionLayout progress before any data arrives.
 */
class CrystalMapSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    interactions: CrystalMapSnippetListener? = null,
) : LinearLayout(context, attrs), DataBindable<CrystalMapSnippetData> {

    /**
     * Last bound data, null until setData gets a non-null value; every helper reads it through
     * safe calls, so before binding they fall back to defaults or do nothing.
     */
    var snippetData: CrystalMapSnippetData? = null
    /**
     * True only after setHeaderStripVisibility(true) has animated the strip in; setData keeps it
     * true only while the new data still has a headerStrip.
     */
    private var headerStripVisible = false
    /**
     * Scroll-driven state, 0 collapsed and 1 expanded, written only by setScrollProgress;
     * isExpanded counts values above 0.5 as expanded, so 0.5 itself is still collapsed.
     */
    var progress = 0f

    /**
     * Last value passed through updateTransitionProgress; the background blend and the 0.6
     * threshold crossing both use it, and it can differ from progress.
     */
    private var lastProgress: Float = 0.0f
    /**
     * Set by the map stub's inflate listener; stays null if the inflated view is not a
     * CrystalMapView or no map data has been bound.
     */
    var mapView: CrystalMapView? = null
    /**
     * The first access inflates the layout into this view, and init touches it, so the children
     * are attached during construction.
     */
    val binding by lazy {
        CrystalMapSnippetBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Filled by the footer stub's inflate listener; null means the footer is not inflated yet, and
     * updateFooter uses that to choose between inflating and showing it.
     */
    var footerStub: ButtonTextBinding? = null

    private var animator: ValueAnimator? = null

    /**
     * How much of the status bar the sticky header masks with its own background: 0 none, 1 all.
     */
    var maskFraction = 0f
        private set

    /**
     * The fade of the status bar mask that is running, kept so the next one can cancel it.
     */
    var maskAnimator: ValueAnimator? = null

    /**
     * Masks [fraction] of the status bar above the sticky header: the header's top padding grows
     * to that share of the status bar's height, filled by the header's background. A set that is
     * not part of a fade stops any fade that is running.
     */
    fun setMapSnippetStatusBarMaskFraction(fraction: Float, animate: Boolean) {
        // Only a direct set cancels a running fade; animated sets leave maskAnimator alone so the
        // fade keeps going.
        if (!animate) {
            maskAnimator?.cancel()
            maskAnimator = null
        }
        maskFraction = fraction
        // Top padding is the status bar height times fraction, truncated: with a 60 px status bar,
        // 0.5 gives 30 px.
        setPadding(paddingLeft, (CommonUtils.getStatusBarHeight() * fraction).toInt(), paddingRight, paddingBottom)
    }

    /**
     * Receives state actions when the transition crosses its threshold, and the footer's container
     * id when scrolling hides the footer.
     */
    var interactions: CrystalMapSnippetListener? = null

    /**
     * Lazy, so one listener instance is reused; init attaches it to the MotionLayout in a posted
     * task.
     */
    val motionListener by lazy {
        object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                // Posted, and it reads motionLayout.progress when the task runs rather than the
                // callback's argument; the value goes to lastProgress, not progress.
                motionLayout?.post {
                    updateTransitionProgress(motionLayout.progress, false)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // The icon is recomputed from isExpanded(), which reads progress; map padding is
                // reapplied in a task posted to the map view.
                ViewUtils.setIconData(binding.expandCollapseIcon, getMapExpandCollapseIcon())
                mapView?.post {
                    applyMapPadding()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        }
    }

    init {
        this.interactions = interactions
        setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))

        binding.expandCollapseIcon.setOnClickListener {
            // Picks the target state from isExpanded(); progress itself is not changed here.
            if (isExpanded()) {
                binding.motionLayout.transitionToState(R.id.collapsed)
            } else {
                binding.motionLayout.transitionToState(R.id.expanded)
            }
        }
        // This overlay only expands the card; refreshMapControls and applyMapBorder make it
        // clickable only while not expanded.
        binding.mapContainerClickView.setOnClickListener {
            binding.motionLayout.transitionToState(R.id.expanded)
        }
        binding.button.doOnInflate {
            it.setOnClickListener {
                // Forced, so the color pass runs even though lastProgress has not changed.
                updateTransitionProgress(lastProgress, true)
            }
        }

        // Runs once when the map stub inflates; afterViewLaidOut then decides whether map data is
        // pushed now or after the map loads.
        binding.mapView.setOnInflateListener { _, view ->
            mapView = view as? CrystalMapView
            // Keep parents from stealing gestures meant for the map
            mapView?.setMapDragListener { event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN and ACTION_UP make the request, and it goes to the
                    // container rather than to this view.
                    binding.container.requestDisallowInterceptTouchEvent(true)
                }
            }
            afterViewLaidOut()
        }

        binding.footer.setOnInflateListener { _, inflated ->
            val bindingNew = ButtonTextBinding.bind(inflated)
            footerStub = bindingNew
            // Called again because the first updateFooter call only inflated the stub; this pass
            // fills and shows the footer that is now bound.
            updateFooter()
        }
        binding.motionLayout.let {
            // If the MotionLayout is laid out with no layout pending, progress is applied at once;
            // otherwise a one-shot listener removes itself and applies it after the next layout.
            if (it.isLaidOut && !it.isLayoutRequested) {
                it.setProgress(progress)
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        it.removeOnLayoutChangeListener(this)
                        it.setProgress(progress)
                    }
                })
            }
            it.post {
                // Posted, so the transition listener is attached after construction rather than
                // while the first progress is being set.
                it.setTransitionListener(motionListener)
            }
        }
    }

    fun hideFooter() {
        // Used as the callback at the end of the footer collapse animation.
        binding.footer.visibility = View.GONE
    }

    private fun getCollapseIcon(): IconData? {
        // Falls back to a collapse glyph from string resources when the map data has none; the
        // expand icon below works the same way.
        return snippetData?.mapData?.collapseIcon ?: IconData(ResourceUtils.getString(R.string.qd_icon_collapse))
    }

    private fun getExpandIcon(): IconData? {
        return snippetData?.mapData?.expandIcon ?: IconData(ResourceUtils.getString(R.string.qd_icon_expand))
    }

    private fun getMapExpandCollapseIcon(): IconData? {
        val icon = if (isExpanded()) getCollapseIcon() else getExpandIcon()
        // The icon is dropped only when mapData.hideExpandIcon is true; otherwise the collapse
        // icon shows while expanded and the expand icon while collapsed.
        val hideIcon = snippetData?.mapData?.hideExpandIcon == true && snippetData != null && snippetData?.mapData != null
        return if (hideIcon) null else icon
    }

    /**
     * Returns left, top, right, bottom, the order applyMapPadding reads. Left and bottom are
     * horizontal minus the micro spacing, right is horizontal plus vertical, and top is the alone
     * spacing when expanded or equals horizontal when collapsed. Collapsed uses mini for both
     * horizontal and vertical; expanded uses base and femto.
     */
    private fun getMapPadding(): ArrayList<Int> {
        val horizontal = ResourceUtils.getDimensionPixelOffset(
            if (isExpanded()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini
        )
        val vertical = ResourceUtils.getDimensionPixelOffset(
            if (isExpanded()) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_mini
        )
        val extraSideBase = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val top = if (isExpanded()) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        } else {
            horizontal
        }
        return arrayListOf(horizontal - extraSideBase, top, horizontal + vertical, horizontal - extraSideBase)
    }

    /**
     * True when either state config is present; without one updateTransitionProgress does nothing
     * and the container helpers use their own white-to-bgColorData blends.
     */
    fun hasStateConfig(): Boolean =
        snippetData?.finalStateConfig != null || snippetData?.initialStateConfig != null

    fun isExpanded() = progress > 0.5f

    fun updateTransitionProgress(
        progress: Float,
        forced: Boolean
    ) {
        if (!hasStateConfig()) return
        val threshold = 0.6f
        // Unforced calls with an unchanged value are skipped. Crossing example: 0.5 to 0.7 fires
        // the final state's actions and 0.7 to 0.4 fires the initial state's. A step from 0.5 to
        // exactly 0.6 fires nothing, but the next step above 0.6 does, since 0.6 still counts as
        // below.
        if (lastProgress == progress && !forced) return

        // Trigger actions when crossing threshold
        if (progress > threshold && lastProgress <= threshold) {
            interactions?.onTransitionProgressChange(snippetData?.finalStateConfig?.actions)
        } else if (progress < threshold && lastProgress >= threshold) {
            interactions?.onTransitionProgressChange(snippetData?.initialStateConfig?.actions)
        }
        // Stored before the colors are applied, because getBgColorForProgress blends by
        // lastProgress rather than by the argument.
        lastProgress = progress
        // Each end falls back to the title's own color, so with neither config the title keeps
        // that color.
        applyTextColor(binding.title,
            progress,
            snippetData?.initialStateConfig?.colorState?.titleTextColor
                ?: snippetData?.title?.color,
            snippetData?.finalStateConfig?.colorState?.titleTextColor
                ?: snippetData?.title?.color)
        applyTextColor(binding.expandedSubtitle,
            progress,
            snippetData?.initialStateConfig?.colorState?.subtitleTextColor
                ?: snippetData?.subtitle?.color,
            snippetData?.let {
                // The final subtitle color is used only when set; otherwise the subtitle's own
                // color applies.
                it.finalStateConfig?.colorState?.takeIf { it.subtitleTextColor != null }?.subtitleTextColor
            } ?: snippetData?.subtitle?.color
        )
        snippetData?.button?.let {
            // The button text reuses the title colors from both configs with no fallback, so it
            // keeps its color when they cannot be blended.
            binding.button.setData { val view = this
                (view as? TextView)?.let { buttonView ->
                    applyTextColor(
                        buttonView,
                        progress,
                        snippetData?.initialStateConfig?.colorState?.titleTextColor,
                        snippetData?.finalStateConfig?.colorState?.titleTextColor
                    )
                }
            }
        }
        val bgColor = getBgColorForProgress()
        // This view and the MotionLayout get the same blended background, so the inner container
        // matches the outer one.
        setBackgroundColor(bgColor)
        binding.motionLayout.setBackgroundColor(bgColor)
    }

    /**
     * setLayoutForProgress passes 1 - progress here. So at layout progress 0 the border width and
     * radius are at their full configured values, and at 1 they are zero.
     */
    private fun setContainerDataWithProgress(progress: Float) {
        val defaultColor = ColorData("white", "900")
        // getBgColorForProgress always returns a color, so takeIf drops it only when there is no
        // state config; then the background blends from white toward bgColorData by this argument.
        val bgColor = getBgColorForProgress().takeIf { hasStateConfig() }
            ?: ColorUtils.blendColors(context, defaultColor, snippetData?.bgColorData ?: defaultColor, progress)
            ?: ResourceUtils.getColor(R.color.sushi_white)

        val strokeColorForProgress =
            snippetData?.snippetBorder?.colors?.getOrNull(0)
                ?: defaultColor

        val borderColor = ColorUtils.blendColors(
            context, defaultColor, strokeColorForProgress, progress
        ) ?: ResourceUtils.getColor(R.color.sushi_white)

        // Radius and width scale linearly with the argument: a 12 dp radius at argument 0.5
        // becomes 6 dp before conversion to pixels.
        val cornerRadius = snippetData?.snippetBorder?.radius?.times(progress)
        val borderWidth = snippetData?.snippetBorder?.width?.times(progress)
        val radius = cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: 0f
        val width = borderWidth?.let { ViewUtils.dpToPx(it) } ?: 0
        ViewUtils.setBackgroundWithBorder(
            this,
            bgColor,
            ViewUtils.getCornerRadii(
                CornerRadiusData(isExtremelyRounded = true),
                radius
            ),
            borderColor,
            width,
            null,
            null
        )

        // The root is padded by the border width on all sides and its outline radius shrinks by
        // that width, so children sit inside the drawn border.
        ViewUtils.setRoundedOutline(width, radius - width, binding.root)
        binding.root.setPadding(width, width, width, width)
        ViewUtils.setRoundedOutline(0, radius, binding.motionLayout)
        // Only at argument 0 (a fully expanded layout) with no state config and with map data do
        // this view and the MotionLayout switch to the indigo background.
        if (progress == 0f && !hasStateConfig()) {
            if (snippetData?.mapData != null) {
                binding.motionLayout.setBackgroundColor(
                    ResourceUtils.getColor(R.color.sushi_indigo_050)
                )
                setBackgroundColor(
                    ResourceUtils.getColor(R.color.sushi_indigo_050)
                )
            }
        }
    }

    private fun setExpandCollapseIconSpacing(progress: Float) {
        val base = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val mini = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        // Interpolates from mini at progress 0 to base at 1: with base 16 px and mini 8 px,
        // progress 0.5 gives 16 + (0.5 × -8) = 12 px for both margins set.
        val spacing = base + ((1 - progress) * (mini - base)).toInt()
        ViewUtils.updateMargins(binding.expandCollapseIcon, null, spacing, spacing)
    }

    private fun setHorizontalSpacing(progress: Float) {
        // The side margin shrinks linearly from base at progress 0 to none at 1, so the expanded
        // card spans the full width.
        val horizontalSpacing = (
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * (1 - progress)
            ).toInt()

        ViewUtils.setMargins(this, horizontalSpacing, 0, horizontalSpacing, 0)
    }

    /**
     * The inner radius shrinks from the configured border radius to zero as progress rises; the
     * fallback background blends from white toward bgColorData by 1 - progress.
     */
    private fun setInnerContainer(progress: Float) {
        val innerRadius =
            snippetData?.snippetBorder?.radius?.let { (1 - progress) * ViewUtils.dpToPx(it) } ?: 0f
        val colorDataDefault = ColorData("white", "900")
        val bgColor = getBgColorForProgress().takeIf { hasStateConfig() }
            ?: ColorUtils.blendColors(
                context,
                colorDataDefault,
                snippetData?.bgColorData ?: colorDataDefault, 1 - progress
            ) ?: ResourceUtils.getColor(R.color.sushi_white)
        binding.motionLayout.setBackgroundColor(bgColor)
        ViewUtils.setRoundedOutline(0, innerRadius, binding.motionLayout)
    }

    private fun setInnerContainerSpacing(progress: Float) {
        // The MotionLayout's top margin grows from zero to the default padding as progress reaches
        // 1.
        ViewUtils.setMargins(binding.motionLayout, 0, CommonUtils.defaultPadding.times(progress).toInt(), 0, 0)
        // Grow the space under the header towards the header's height as the snippet expands
        if (binding.header.isVisible) {
            val paddingIncrement = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // An unmeasured header reports height 0, so size_42 is used instead; the line's margin
            // runs from the extra spacing at progress 0 to that height at 1.
            val fallbackHeight =
                binding.header.height.takeIf { it > 0 } ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_42)
            ViewUtils.updateMargins(
                binding.headerBottomLine, null, null, null,
                paddingIncrement + ((fallbackHeight - paddingIncrement) * progress).toInt()
            )
        }
    }

    /**
     * setContainerDataWithProgress runs after setInnerContainer, so its MotionLayout outline and
     * any indigo background replace the ones set there.
     */
    private fun setLayoutForProgress(progress: Float) {
        setHorizontalSpacing(progress)
        setInnerContainer(progress)
        setInnerContainerSpacing(progress)
        val cornerRadius = snippetData?.snippetBorder?.radius?.let { ViewUtils.dpToPx(it) }
            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)

        // This view's outline radius shrinks from the border radius, or dimen_12 without one, to
        // zero.
        ViewUtils.setRoundedOutline(0, cornerRadius * (1 - progress), this)
        // The header fades with the cube of the remaining distance: progress 0.5 gives 0.125, so
        // it is almost gone well before full expansion.
        binding.header.alpha = (1 - progress).toDouble().pow(3).toFloat()
        setSubtitleAlpha(progress)
        setContainerDataWithProgress(1 - progress)
        setExpandCollapseIconSpacing(progress)
        refreshMapControls()
    }

    private fun setSubtitleAlpha(progress: Float) {
        val hasMap = snippetData?.mapData != null
        if (hasMap) {
            // The expanded subtitle stays hidden until 0.2 and then rises linearly: 0.6 gives 0.5
            // and 1 gives 1.
            binding.expandedSubtitle.alpha = maxOf((progress - 0.2f) / 0.8f, 0f)
            // The collapsed subtitle fades from 1 at progress 0 to 0 by 0.3; 0.15 gives 0.5.
            binding.collapsedSubtitle.alpha = maxOf((0.3f - progress) / 0.3f, 0f)
        } else {
            // Without a map only the expanded subtitle shows, whatever the progress.
            binding.expandedSubtitle.alpha = 1f
            binding.collapsedSubtitle.alpha = 0f
        }
    }

    /**
     * Blends the initial state's background into the final one by lastProgress, each end falling
     * back to bgColorData, and uses white when the blend yields nothing.
     */
    private fun getBgColorForProgress(): Int =
        ColorUtils.blendColors(
            context,
            snippetData?.initialStateConfig?.colorState?.getBgColor()
                ?: snippetData?.bgColorData,
            snippetData?.finalStateConfig?.colorState?.getBgColor()
                ?: snippetData?.bgColorData,
            lastProgress
        ) ?: ResourceUtils.getColor(R.color.sushi_white)

    /**
     * Leaves the view's current color untouched when blendColors returns null.
     */
    fun applyTextColor(view: TextView, progress: Float, colorData: ColorData?, finalColorData: ColorData?) {
        ColorUtils.blendColors(
            context,
            colorData, finalColorData, progress
        )?.let {
            view.setTextColor(it)
        }
    }

    /**
     * Writes into the given set only: the button's top and bottom margins and the expanded
     * subtitle's bottom margin all become the resolved spacing.
     */
    fun applyConstraintSpacing(spacingRes: Int, expandedConstraint: ConstraintSet) {
        val spacing = ResourceUtils.getDimensionPixelOffset(spacingRes)
        val cId = binding.button.id
        val gId = binding.expandedSubtitle.id
        expandedConstraint.apply {
            getConstraint(cId).layout.topMargin = spacing
            setMargin(cId, ConstraintSet.BOTTOM, spacing)
            setMargin(gId, ConstraintSet.BOTTOM, spacing)
        }
    }

    fun updateFooter() {
        // Shown only while showFooter is set and progress is exactly 0; setScrollProgress clears
        // showFooter, so once it runs the footer stays hidden.
        val footer = snippetData?.showFooter == true && progress == 0f
        val footerData = snippetData?.footer
        if (footer) {
            if (footerStub != null) {
                // The footer and the triangle both take the footer's bgColor and default to white.
                val defaultBg = CalvizoUiHelpers.resolveColorResource(
                    R.color.sushi_white,
                    ColorUtils,
                    context,
                    footerData?.bgColor
                )
                footerStub?.let {
                    val view = it.root
                    view.setBackgroundColor(defaultBg)
                    binding.triangleView.setBackgroundColor(
                        ColorUtils.resolveColorOrFallback(
                            context, footerData?.bgColor, ResourceUtils.getColor(R.color.sushi_white)
                        )
                    )
                    ViewUtils.setTextData(it.textView, ZTextData.create(22, footerData?.title))
                    it.button.applyButtonData(footerData?.button)
                    view.visibility = View.VISIBLE
                }
            } else {
                // Inflating runs the stub's listener, which stores footerStub and calls this
                // method again to fill the footer.
                binding.footer.inflate()
            }
            binding.triangleView.visibility = View.VISIBLE
        } else {
            // Only a visible footer gets the 400 ms collapse; hideFooter then sets the stub to
            // gone.
            footerStub?.root?.takeIf { root -> root.isVisible }?.let {
                binding.triangleView.visibility = View.GONE
                footerStub?.root?.let { root ->
                    ViewAnimations.collapseAndStart(
                        root,
                        400L,
                        callback = ::hideFooter
                    )
                }
            }
        }
    }

    /**
     * Records the current expansion state in mapData, then hands it with the matching padding to
     * the map view; without map data nothing happens.
     */
    fun refreshMapData() {
        // Set map data
        snippetData?.mapData?.let { mapData ->
            mapData.isExpanded = isExpanded()
            mapView?.setMapData(Pair(mapData, getMapPadding()))
            refreshMapControls()
        }
    }

    // Stores the padding on the map view and applies it to the loaded map
    fun applyMapPadding() {
        mapView?.let { map ->
            val mapPadding = getMapPadding()
            // Saved on the map view even when no fragment or GoogleMap exists yet.
            map.existingPadding = mapPadding
            map.mapFragment?.let { fragment ->
                val left = mapPadding.getOrNull(0) ?: 0
                // Top, right and bottom are read back from the list just stored, so all four come
                // from one getMapPadding result; missing entries become 0.
                val top = map.existingPadding?.getOrNull(1) ?: 0
                val right = map.existingPadding?.getOrNull(2) ?: 0
                val bottom = map.existingPadding?.getOrNull(3) ?: 0
                fragment.googleMap?.let { googleMap ->
                    fragment.paddingLeft = left
                    // The fragment keeps left, top and right; all four go to GoogleMap.setPadding.
                    fragment.paddingTop = top
                    fragment.paddingRight = right
                    googleMap.setPadding(left, top, right, bottom)
                }
            }
        }
    }

    fun afterViewLaidOut() {
        if (snippetData?.mapData != null) {
            mapView?.let {
                // With padding pending, the data is pushed at once; otherwise it waits for
                // onMapLoaded, which also applies the border in a posted task.
                if (it.hasPendingPadding) {
                    refreshMapData()
                } else {
                    it.onMapLoaded = {
                        refreshMapData()
                        mapView?.post {
                            applyMapBorder()
                        }
                    }
                }
            }
        }
    }

    fun refreshMapControls() {
        // The reset button is enabled only at progress exactly 1, not merely above 0.5.
        mapView?.setResetButtonSpacing(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        mapView?.resetButtonEnabled = progress == 1f
        binding.mapContainerClickView.isClickable = !isExpanded()
        ViewUtils.setIconData(binding.expandCollapseIcon, getMapExpandCollapseIcon())
    }

    fun applyMapBorder() {
        // Without a border in the map data, the outline, overlay background and overlay
        // clickability are left as they were.
        snippetData?.mapData?.border?.let { border ->
            val width = border.width?.let { ViewUtils.dpToPx(it) } ?: 0
            val radius = border.radius?.let { ViewUtils.dpToPx(it).toFloat() } ?: 0f
            ViewUtils.setRoundedOutline(0, radius, binding.container)

            val borderTarget = binding.mapContainerClickView
            // The overlay is transparent while the map view reports pending padding, grey
            // otherwise.
            val bgColor = ResourceUtils.getColor(
                if (mapView?.hasPendingPadding == true) R.color.color_transparent else R.color.sushi_grey_200
            )
            ViewUtils.setBackgroundWithBorder(
                borderTarget,
                bgColor,
                ViewUtils.getCornerRadii(
                    CornerRadiusData(isExtremelyRounded = true),
                    radius
                ),
                ColorUtils.resolveColor(borderTarget.context, border.colors?.getOrNull(0))
                    ?: ResourceUtils.getColor(R.color.sushi_indigo_200),
                width,
                null,
                null
            )

            borderTarget.apply {
                // The overlay gets no outline, copies the container's elevation so it draws at the
                // same level, and stays clickable only while collapsed.
                outlineProvider = null
                elevation = binding.container.elevation
                isClickable = !isExpanded()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the stored progress every time the view is attached to a window.
        binding.motionLayout.setProgress(progress)
    }

    override fun setData(data: CrystalMapSnippetData?) {
        // Null data is ignored and the previous binding stays.
        if (data == null) return
        snippetData = data

        ViewUtils.setTextData(binding.title, ZTextData.create(32, data.title))

        binding.collapsedSubtitle.apply {
            ViewUtils.setTextData(
                this,
                // Make gone if map data setup does not exist
                ZTextData.create(32, data.subtitle.takeIf { snippetData?.mapData != null })
            )
        }

        // Falls back to the plain subtitle when no expanded subtitle is given.
        binding.expandedSubtitle.apply {
            ViewUtils.setTextData(
                this,
                ZTextData.create(32, data.expandedSubtitle ?: data.subtitle)
            )
        }
        data.button?.let {
            binding.button.setData { val view = this
                view?.applyButtonData(snippetData?.button)
            }
        }
        binding.button.visibility = if (data.button != null) View.VISIBLE else View.GONE
        // Gone if map data setup does not exist
        binding.container.apply {
            visibility = if (snippetData?.mapData != null) View.VISIBLE else View.GONE
        }
        binding.mapContainerClickView.apply {
            visibility = if (snippetData?.mapData != null) View.VISIBLE else View.GONE
        }
        // An existing map view only needs afterViewLaidOut; otherwise inflating the stub runs the
        // listener that sets mapView and calls it.
        data.mapData?.let { mapVisuals ->
            if (mapView != null) {
                afterViewLaidOut()
            } else {
                binding.mapView.inflate()
            }
            // Runs before the map has loaded; the onMapLoaded path in afterViewLaidOut applies the
            // border again.
            applyMapBorder()
            binding.mapImageLottieView.apply {
                bindImage(mapVisuals.bgImage, -1)
            }
        }
        binding.motionLayout.let { motionLayout ->
            val mapData = data.mapData
            if (mapData != null) {
                // The collapsed-to-expanded transition is set only when the start state differs,
                // so rebinding does not reset it.
                if (motionLayout.startState != R.id.collapsed) {
                    motionLayout.setTransition(R.id.collapsed, R.id.expanded)
                }
                motionLayout.getConstraintSet(R.id.expanded)?.let {
                    it.apply {
                        // The map container's dimension ratio in the expanded set comes from
                        // expandedRatio.
                        getConstraint(binding.container.id).layout.dimensionRatio = mapData.expandedRatio.toString()
                        // Map snippets get loose spacing in the expanded set. Without a map they
                        // get base spacing and a sticky-to-sticky transition, which leaves the
                        // MotionLayout nothing to move to.
                        applyConstraintSpacing(
                            R.dimen.sushi_spacing_loose,
                            this
                        )
                    }
                }
            } else {
                motionLayout.getConstraintSet(R.id.expanded)?.let {
                    applyConstraintSpacing(R.dimen.sushi_spacing_base,
                        it
                    )
                }
                motionLayout.setTransition(R.id.sticky, R.id.sticky)
            }
            motionLayout.setProgress(progress)
        }
        binding.motionLayout.let {
            it.setProgress(progress)
        }
        setLayoutForProgress(progress)
        // When laid out, setScrollProgress runs now and clears showFooter before updateFooter;
        // otherwise a one-shot listener runs it after the next layout, which is after
        // updateFooter.
        if (isLaidOut && !isLayoutRequested) {
            setScrollProgress(progress)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    setScrollProgress(progress)
                }
            })
        }
        updateFooter()

        // The header and the header over the map both take the header's bgColor and default to
        // white.
        val headerBgColor =
            ColorUtils.resolveColor(context, data.header?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
        binding.header.apply {
            ViewUtils.setTextData(
                this,
                ZTextData.create(32, data.header?.title)
            )
            setBackgroundColor(headerBgColor)
        }

        val headerOverMapBgColor = ColorUtils.resolveColorOrDefault(
            context,
            data.header?.bgColor, null
        ) ?: ResourceUtils.getColor(R.color.sushi_white)
        val header = data.header
        binding.headerOverMap.apply {
            ViewUtils.setTextData(
                this,
                ZTextData.create(32, header?.title)
            )
            ViewUtils.setRoundedCornerBackground(
                this, headerOverMapBgColor, CornerRadiusData(true, true),
                R.dimen.sushi_spacing_base
            )
            // Shown only with a header, map data and progress above 0; setScrollProgress applies
            // the same rule.
            visibility =
                if (header != null && snippetData?.mapData != null && progress > 0f) View.VISIBLE else View.GONE
        }

        val headerStripVisible2 = data.headerStrip
        binding.headerStrip.apply {
            ViewUtils.setTextData(
                this,
                ZTextData.create(32, headerStripVisible2?.title)
            )
            setBackgroundColor(ColorUtils.resolveColorOrDefault(this@CrystalMapSnippetVH.context, headerStripVisible2?.bgColor, null)
                ?: ResourceUtils.getColor(R.color.color_transparent))
            // Stays shown only if the strip was already visible and the new data still has one;
            // binding alone never makes the strip visible.
            this@CrystalMapSnippetVH.headerStripVisible = this@CrystalMapSnippetVH.headerStripVisible && headerStripVisible2 != null
            visibility = if (this@CrystalMapSnippetVH.headerStripVisible) View.VISIBLE else View.GONE
        }

        // Reapply any updates to button or any snippet data
        updateTransitionProgress(lastProgress, true)
        // Button data is applied again after the color pass, and for any data, not only data with
        // a button.
        binding.button.setData {
            this?.applyButtonData(snippetData?.button)
        }
    }

    fun setHeaderStripVisibility(visible: Boolean) {
        // Does nothing without a header strip; the expand and collapse animations run only on an
        // actual change, so repeated calls are ignored.
        if (snippetData?.headerStrip == null) return

        if (visible) {
            if (!headerStripVisible) {
                headerStripVisible = true
                // The target height is one text line plus the vertical padding.
                val targetHeight = binding.headerStrip.lineHeight + binding.headerStrip.paddingTop + binding.headerStrip.paddingBottom
                ViewAnimations.expandOnLayout(
                    binding.headerStrip,
                    targetHeight,
                    400L,
                )
            }
        } else if (headerStripVisible) {
            headerStripVisible = false
            ViewAnimations.collapseAndStart(
                binding.headerStrip,
                400L,
            )
        }
    }

    fun setScrollProgress(scrollProgress: Float) {
        // The listener hears of the hidden footer only if it was showing. showFooter is then
        // cleared on the data object itself, so it stays off if that object is bound again.
        if (snippetData?.showFooter == true) {
            interactions?.onHideFooter(snippetData?.footer?.containerId?.id)
        }
        snippetData?.showFooter = false
        binding.footer.visibility = View.GONE
        binding.triangleView.visibility = View.GONE
        progress = scrollProgress
        // Map data is pushed again only when the state stored in mapData no longer matches
        // isExpanded(); in the null case refreshMapData does nothing.
        if (snippetData?.mapData == null || snippetData?.mapData?.isExpanded != isExpanded()) {
            refreshMapData()
        }
        binding.headerOverMap.visibility = if (snippetData?.header != null && snippetData?.mapData != null && scrollProgress > 0f) View.VISIBLE else View.GONE
        binding.motionLayout.let {
            it.setProgress(scrollProgress)
            // Recomputes margins, radii, alphas, borders and map controls from the new progress.
            setLayoutForProgress(scrollProgress)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
