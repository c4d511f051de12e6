/*
 * Shows a GridContainerData's items as a grid in a RecyclerView, with background media, a border,
 * rounded corners, margins and an optional loading or error overlay. setData stores the data,
 * marks matching selectable items, and rebuilds the layout manager. It then either styles the view
 * through onSetup and passes the items to setItems, or hides the list behind the loading view. The
 * spacing decoration, the click listeners and the touch interception all read currentData when
 * they run, so they follow whatever setData stored last.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier
import com.calvizo.calvizoCommonsKit.databinding.LayoutGridContainerBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.calvizo.calvizoCommonsKit.utils.extensions.hasClickActions
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.setAnimationData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

@SuppressLint("ViewConstructor")
class GridContainerView : BaseContainerView<GridContainerData> {

    /**
     * Inflated with attachToRoot true, so the grid layout becomes this view's child; recyclerView
     * and every background view come from this binding.
     */
    private val binding =
        LayoutGridContainerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set once in the constructor; when it is null, the click listeners and the tap interception
     * still run but report to nobody.
     */
    val interaction: GridInteractionListener?

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    companion object {
        /**
         * Used only as the fallback betweenSpacing, so missing spacing config gives 0 on every
         * side.
         */
        const val defaultPosition = 0
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        interaction: GridInteractionListener? = null,
        rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    ) : super(context, attrs, defStyleAttr, defStyleRes, rendererList) {
        this.interaction = interaction

        // Each side of an item takes its value from the customItemSpacingList entry at the item's
        // adapter position. If there is no entry, or that side is null, the side falls back to
        // half of betweenSpacing. With betweenSpacing 16, each side gets 8, so two neighbours end
        // up 16 apart. With 15, integer division gives 7 per side and a 14 gap.
        val decoration = SpacingItemDecoration(
            object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacing(
                    position: Int,
                    view: View,
                    parent: RecyclerView,
                ): SpacingConfiguration {
                    return object : SpacingConfiguration {
                        /**
                         * Left uses the entry's start field and right uses its end field, so the
                         * mapping does not follow layout direction.
                         */
                        override fun getLeftSpacing(): Int =
                                currentData?.layoutConfig?.customItemSpacingList?.let {
                                    ListUtils.getItemSafely(position, it)
                                }?.start
                                    ?: (((currentData?.layoutConfig?.betweenSpacing
                                        ?: defaultPosition) / 2))

                        override fun getTopSpacing(): Int =
                                currentData?.layoutConfig?.customItemSpacingList?.let {
                                    ListUtils.getItemSafely(position, it)
                                }?.top
                                    ?: (((currentData?.layoutConfig?.betweenSpacing
                                        ?: defaultPosition) / 2))

                        override fun getRightSpacing(): Int =
                                currentData?.layoutConfig?.customItemSpacingList?.let {
                                    ListUtils.getItemSafely(position, it)
                                }?.end
                                    ?: (((currentData?.layoutConfig?.betweenSpacing
                                        ?: defaultPosition) / 2))

                        override fun getBottomSpacing(): Int =
                                currentData?.layoutConfig?.customItemSpacingList?.let {
                                    ListUtils.getItemSafely(position, it)
                                }?.bottom
                                    ?: (((currentData?.layoutConfig?.betweenSpacing
                                        ?: defaultPosition) / 2))
                    }
                }
            },
        )
        // This layout manager is only a starting value; setData replaces it on every bind.
        recyclerView.apply {
            layoutManager = createDefaultLayoutManager()
            adapter = this@GridContainerView.adapter
            // Nested scrolling is off so the grid moves with its scrolling parent instead of
            // scrolling on its own.
            ViewCompat.setNestedScrollingEnabled(this, false)
            addItemDecoration(decoration)
            (this as? Container)?.setMaxPlayerCount(
                DevicePerformanceMultipliers.getWeightedMultiplier(DevicePerformanceTier.DefaultPerformanceTier).toInt()
            )
            // A null item animator means item changes, such as selection updates, show at once
            // without change animations.
            itemAnimator = null
        }

        // The bottom image and the bottom Lottie view both report onGridBottomBgClicked.
        binding.bottomBgImage.setOnClickListener {
            interaction?.onGridBottomBgClicked(currentData)
        }

        binding.bottomLottieView.setOnClickListener {
            interaction?.onGridBottomBgClicked(currentData)
        }

        // The clipped Lottie image view reports onGridTopBgClicked, unlike the two views above.
        binding.bottomClipLottieImageView.setOnClickListener {
            interaction?.onGridTopBgClicked(currentData)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes the single tap from the children, so items inside a container that
        // has click actions do not get it. Any other event goes through the normal interception.
        return if (with(CommonUtils) { ev.isSingleTap() } && currentData.hasClickActions()) {
            interaction?.onGridContainerViewClicked(currentData)
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onSetup() {
        binding.bottomClipLottieImageView.bindMedia(currentData?.bgImage, currentData?.animateBg)
        ViewUtils2.setImageData(
            binding.bottomBgImage,
            ZImageData.fromImageData(
                imageData = currentData?.bottomBgImage
            ),
            null
        )
        binding.bottomLottieView.setAnimationData(
            currentData?.bottomBgImage?.animationData
        )

        // A layoutConfig corner radius is treated as dp and converted to px; without one, the
        // helper works out the radius from currentData.
        val layoutCornerRadius = currentData?.layoutConfig?.cornerRadius
        if (layoutCornerRadius != null) {
            applyCornerRadius(0, layoutCornerRadius.dpToPx(), binding.root)
        } else {
            applyCornerRadius(binding.root, currentData)
        }

        setMarginOnRvFromContainerLayoutConfig(currentData?.layoutConfig)

        val spacing =
            currentData?.layoutConfig?.margin?.let { CommonUtils.parseScaledSpacing(it) }

        // The third argument reuses spacing.offset for the right side and passes spacing.bottom as the
        // fourth value, in the order the helper receives them. Null margin gives 0 on every side.
        binding.root.setMargins(
            spacing?.offset ?: 0,
            spacing?.top ?: 0,
            spacing?.offset ?: 0,
            spacing?.bottom ?: 0,
        )

        // The stroke width in px is used for the border and also as padding on all four sides
        // below, so the children sit inside the stroke.
        val strokeWidth = currentData?.layoutConfig?.strokeWidth?.dpToPx()
            ?: getDimenPixelSize(R.dimen.dimen_0, context)

        val strokeColor =
            ColorUtils.resolveColor(context, currentData?.layoutConfig?.strokeColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)

        val bgColor =
            context?.resolveColor(currentData?.layoutConfig?.bgColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)

        // The same layoutConfig.cornerRadius is resolved a second time, as a dimen resource, for
        // this view's own rounded background.
        val cornerRadius = getDimenPixelSize(
            currentData?.layoutConfig?.cornerRadius.resolveSpacingDimen(R.dimen.dimen_0),
            context
        ).toFloat()

        // The animation runs from the root's current plain background color (transparent if the
        // background is not a ColorDrawable) to bgContainerColorHex over 400 ms. When it ends,
        // applyBackground runs, which may then swap in a gradient.
        if (currentData?.animateBg == true) {
            val colorFrom =
                (binding.root.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
            val colorTo = ColorUtils.parseColorOrDefault(currentData?.bgContainerColorHex)

            ObjectAnimator.ofObject(binding.root, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo).apply {
                duration = 400
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) { applyBackground() }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        } else {
            applyBackground()
        }

        // The eight values are x/y radius pairs for the four corners, so all corners share one
        // radius.
        setBackgroundWithCorners(
            this,
            bgColor,
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            strokeColor,
            strokeWidth,
            null,
            null
        )

        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
    }

    /**
     * A gradient takes precedence; the hex color is used only when bgGradient is null.
     */
    fun applyBackground() {
        val bgGradient = currentData?.bgGradient
        if (bgGradient != null) {
            applyGradientBackground(binding.root, bgGradient)
        } else {
            binding.root.setBackgroundColor(ColorUtils.parseColorOrDefault(currentData?.bgContainerColorHex))
        }
    }

    /**
     * Rebinds only the clipped media view and reuses the current animateBg flag.
     */
    fun setBgImage(imageData: ImageData?) {
        binding.bottomClipLottieImageView.bindMedia(imageData, currentData?.animateBg)
    }

    /**
     * The order matters: selection flags are set before setItems, the layout manager is set before
     * items arrive, and animateBg is cleared only after onSetup has read it.
     */
    override fun setData(data: GridContainerData?) {
        currentData = data
        // Only items that are SelectableData change. An item whose identification id differs, or
        // that has no identification data, becomes unselected. When selectedSnippetId is null,
        // every flag is left as it was.
        currentData?.selectedSnippetId?.let { selectedId ->
            (currentData?.items?.filterIsInstance<SelectableData>())?.forEach {
                it.isSelected = (it as? IdentificationDataHolder)?.identificationData?.id == selectedId.id
            }
        }
        val maxColumnCount = currentData?.layoutConfig?.maxColumnCount
        // A maxColumnCount from layoutConfig caps the grid columns; otherwise the default manager
        // is used.
        recyclerView.layoutManager = if (maxColumnCount != null) {
            createDefaultLayoutManager(
                maxNumberColumns = maxColumnCount,
            )
        } else {
            createDefaultLayoutManager()
        }

        val loadingErrorOverlayDataType = data?.loadingErrorOverlayDataType
        // With no overlay type, the list is shown and fully styled.
        if (loadingErrorOverlayDataType == null) {
            binding.loadingView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            onSetup()
            // Cleared after onSetup, so binding the same data object again skips the color
            // animation.
            currentData?.animateBg = false
            setItems(data?.items)
        } else {
            // The overlay path empties the adapter and skips onSetup, so earlier styling stays as
            // it was.
            binding.loadingView.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
            adapter.clear()
            binding.loadingView.setData(loadingErrorOverlayDataType)
        }
    }

    /**
     * All three callbacks get the current data, which may be null before the first setData.
     */
    interface GridInteractionListener {
        fun onGridTopBgClicked(data: GridContainerData?)
        fun onGridBottomBgClicked(data: GridContainerData?)
        fun onGridContainerViewClicked(data: GridContainerData?)
    }
}
