/*
 * Renders a selectable image-and-text card from V3Type19SnippetStateData and reports taps to an
 * optional listener. Construction inflates the layout, collects the required child views into a
 * binding, and hooks a click animation that calls onSnippetClicked. setCurrentState stores the
 * data in stateData and styles the image, corners, background, padding and gradient directly. The
 * title, subtitle, Lottie, badge and bottom tag stubs instead receive binder objects that later
 * read stateData back from this view. getCornerRadius is shared by the image, gradient and Lottie
 * view so that they round alike.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.databinding.ImageTextSnippetType19Binding
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetView
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setClickAnimation
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils

class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val clickListener: OnSnippetClickListener? = null
) : BaseSelectableSnippetView<V3Type19SnippetStateData, V3ImageTextSnippetDataType19>(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes,
    clickListener
),
    SharedViewProvider {

    /**
     * Extends the selection callback with a tap event that carries the selected item and this view
     * as the shared-element provider.
     */
    interface OnSnippetClickListener : BaseSelectableSnippetView.SelectionListener {
        fun onZV3ImageTextSnippetType19Clicked(item: V3ImageTextSnippetDataType19?, view: SharedViewProvider?)
    }

    /**
     * Holds the last non-null state passed to setCurrentState. The binders and companion helpers
     * read it, so it must be set before they run.
     */
    var stateData: V3Type19SnippetStateData? = null

    /**
     * Inflation sits in its own init block ahead of the binding property because Kotlin runs
     * initializers in declaration order. If it came after the binding, every requireChildView
     * lookup would fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_19, this)
    }

    private val binding: ImageTextSnippetType19Binding = ImageTextSnippetType19Binding(
        this,
        requireChildView<View>(R.id.bottom_gradient_container),
        requireChildView<CalvizoTextViewStub>(R.id.bottom_tag),
        requireChildView<BShapeableImageView>(R.id.image),
        requireChildView<FrameLayout>(R.id.image_container),
        requireChildView<ZLottieAnimationViewStub>(R.id.lottie_view),
        requireChildView<OverlayBadgeViewStub>(R.id.overlay_badge_view),
        requireChildView<CalvizoTextViewStub>(R.id.subtitle),
        requireChildView<CalvizoTextViewStub>(R.id.title)
    )

    /**
     * Turning off clipping lets children draw into the padding and past the view's bounds. The tap
     * handler goes through the companion onSnippetClicked.
     */
    init {
        clipToPadding = false
        clipChildren = false
        setClickAnimation(this) { onSnippetClicked(this) }
    }

    /**
     * Looks up a child by ID and throws NullPointerException naming the resource when the inflated
     * layout lacks it.
     */
    private fun <T : View> requireChildView(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Returns no animator when the state asks to remove the state list animator, and BOUNCE
     * otherwise. A missing stateData also yields BOUNCE.
     */
    private fun getClickAnimator(): AnimationType? {
        val shouldNotAnimate = stateData?.shouldRemoveStateListAnimator == true

        return if (shouldNotAnimate) {
            null
        } else {
            AnimationType.BOUNCE
        }
    }

    /**
     * Only a snippet with an identification id offers itself as a shared view, and that id becomes
     * its transitionName. setCurrentState clears the name on each new state.
     */
    override fun getSharedView(): View? {
        val id = stateData?.identificationData?.id ?: return null
        transitionName = id
        return this
    }

    override fun setCurrentState(data: V3Type19SnippetStateData?) {
        // application of state & tap interaction

        if (data == null) {
            // A null state is ignored, leaving the previous stateData and view setup in place.
            return
        }

        stateData = data
        transitionName = null

        // Height is converted through CalvizoUiHelpers. When it is absent, the image and the
        // Lottie view fall back to MATCH_PARENT.
        val imageHeight = stateData?.imageData?.height?.let {
            CalvizoUiHelpers.convertIntegerValue(it)
        }
        // Border width in dp is converted to pixels and defaults to 0. Half of it is passed when
        // rounding the container below.
        val strokeWidth = stateData?.border?.width?.let {
            ViewUtils.dpToPxInt(it)
        } ?: 0

        binding.apply {
            val cornerRadius = getCornerRadius()

            //region imageData
            productImage.bindImageData(
                imageData = stateData?.imageData,
                aspectRatio = 1.0F,
                placeholderConfig = PlaceholderConfig(
                    color = ColorData(
                        color = "black",
                        shade = "900",
                        opacity = 0.05
                    )
                ),
                cornerRadius = cornerRadius
            )
            ViewUtils.setViewSize(
                productImage,
                ViewGroup.LayoutParams.MATCH_PARENT,
                imageHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
            )

            //endregion

            //region container
            val baseContainer = container
            val cornerRadiusData = stateData?.cornerRadiusData
            // Per-corner data takes priority over the single cornerRadius. A side is rounded only
            // when both of its corners are flagged, so isTopLeft true with isBottomLeft false
            // leaves the left side square.
            if (cornerRadiusData != null) {
                cornerRadiusData.cornerRadius?.let {
                    val radius = ViewUtils.dpToPx(it)
                    when {
                        cornerRadiusData.isTopLeft == true && cornerRadiusData.isBottomLeft == true -> {
                            ViewUtils.setLeftCornerRadius(radius, container)
                        }
                    }
                    when {
                        cornerRadiusData.isTopRight == true && cornerRadiusData.isBottomRight == true -> {
                            ViewUtils.setRightCornerRadius(radius, container)
                        }
                    }
                }
            } else {
                val data = stateData?.cornerRadius
                when {
                    data != null -> {
                        // The radius is truncated to Int before the dp conversion, so 4.5 becomes
                        // 4 dp.
                        val radius = ViewUtils.dpToPx(
                            data.toInt()
                        )
                        // The first argument is half the stroke width in integer division, so a
                        // border that converts to 9 px passes 4.
                        ViewUtils.setCornerRadius(strokeWidth / 2, radius, container)
                    }
                    else -> {
                        // With neither corner field set, rounding is delegated to ViewStyleUtils
                        // using the whole state.
                        ViewStyleUtils.applyCornerRadius(baseContainer, stateData)
                    }
                }
            }

            //endregion

            //region priceText
            priceText.apply {
                // This slot shows titleData through binder index 2, which also applies
                // titleMinLines. With no title it is hidden.
                val data = stateData?.titleData
                if (data != null) {
                    setData(ImageTextType19Binder(this@ZV3ImageTextSnippetType19, 2))
                } else {
                    visibility = GONE
                }
            }
            //endregion

            //region lottieAnimation
            lottieAnimation.apply {
                // The Lottie stub is bound only when the image data carries animation data. The
                // binder then sizes and rounds it like the image.
                if (stateData?.imageData?.animationData != null) {
                    setData(ImageTextType19Binder(this@ZV3ImageTextSnippetType19, 0))
                } else {
                    visibility = GONE
                }
            }
            //endregion

            //region subtitleText
            subtitleText.apply {
                // Subtitle binds through index 1 and is hidden when absent.
                if (stateData?.subtitleData != null) {
                    setData(ImageTextType19Binder(this@ZV3ImageTextSnippetType19, 1))
                } else {
                    visibility = GONE
                }
            }
            //endregion

            //region badgeOverlay
            badgeOverlay.apply {
                val data = stateData?.overlayBadgeData
                if (data != null) {
                    // The badge is filled by BadgeDataInvoker with the overlay badge data and
                    // index 0.
                    setData { BadgeDataInvoker(data, 0).invoke(this) }
                } else {
                    visibility = GONE
                }
            }
            //endregion

            ViewStyleUtils.applyStateAnimation(this@ZV3ImageTextSnippetType19, getClickAnimator())

            //region container

            root.apply {
                // When getColorFromData returns null, the background falls back to transparent.
                val baseColor = ViewUtils.getColorFromData(context, stateData?.bgColor)
                setBackgroundColor(baseColor ?: ResourceUtils.getColor2(R.color.color_transparent))
            }

            //endregion

            //region titleText
            titleText.apply {
                val data = stateData?.bottomTag
                if (data != null) {
                    // This slot shows bottomTag, not the title, through
                    // BStoriesSnippetType1ActionHandler with this snippet passed along.
                    setData(BStoriesSnippetType1ActionHandler(10, data, this@ZV3ImageTextSnippetType19))
                } else {
                    visibility = GONE
                }
            }

            //endregion

            //region padding
            val paddingData = stateData?.padding
            // Configured padding replaces the default. The default is the femto spacing dimension
            // applied equally to all four sides.
            if (paddingData != null) {
                ViewUtils.applyLayoutPadding(this@ZV3ImageTextSnippetType19, paddingData.parsePaddingConfig())
            } else {
                val paddingDimen = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_femto)
                setPadding(paddingDimen, paddingDimen, paddingDimen, paddingDimen)
            }
            //endregion

            //region bottom gradient
            val radius = cornerRadius ?: 0F
            placeholderView.apply {
                if (stateData?.bottomGradient != null) {
                    visibility = VISIBLE

                    val gradient = stateData?.bottomGradient
                    // The gradient data object itself is changed. Its corner array gets eight
                    // copies of the radius, an x and y pair per corner as GradientDrawable
                    // expects, so the gradient matches the image corners. With no radius it gets
                    // 0.
                    gradient?.cornerRadiusArray = listOf(
                        radius, radius, radius, radius,
                        radius, radius, radius, radius
                    )
                    ViewUtils.setGradientBackground(
                        this,
                        gradient,
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP,
                    )
                } else {
                    visibility = GONE
                }
            }
            //endregion

            stateData?.cornerRadiusData?.let {
                // This is the final corner pass over the whole snippet. Per-corner data uses the
                // applyCornerRadius extension. Otherwise only the top corners are rounded, by
                // innerConfig.topRadius converted from dp, or set to 0.
                this@ZV3ImageTextSnippetType19.applyCornerRadius(it)
            } ?: ViewUtils.setTopCornerRadius(
                0,
                stateData?.innerConfig?.topRadius?.let {
                    ViewUtils.dpToPxInt(it).toFloat()
                } ?: 0F,
                this@ZV3ImageTextSnippetType19
            )
        }
    }

    private fun getCornerRadius(): Float? {
        // The per-corner radius counts only when isRounded is true. Otherwise the plain
        // cornerRadius is used, and null comes back when neither applies. Example: isRounded false
        // with cornerRadius 8 gives dpToPx(8) as a Float.
        return stateData?.cornerRadiusData?.takeIf {
            it.isRounded == true
        }?.cornerRadius?.let {
            ViewUtils.dpToPx(it).toFloat()
        } ?: stateData?.cornerRadius?.run {
            ViewUtils.dpToPx(this.toInt()).toFloat()
        }
    }

    companion object {

        private const val DEFAULT_FLAG = 0

        /**
         * Called by ImageTextType19Binder for index 0. Matches the Lottie view's height and
         * corners to the image, then loads the themed animation from the image's animation data.
         */
        fun updateLottieView(snippet: ZV3ImageTextSnippetType19, view: ZLottieAnimationView) {
            snippet.apply {
                val imageHeight = stateData?.imageData?.height?.let {
                    CalvizoUiHelpers.convertIntegerValue(it)
                }
                ViewUtils.setViewSize(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    imageHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
                )
                val cornerRadius = getCornerRadius()
                ViewUtils.setCornerRadius(DEFAULT_FLAG, cornerRadius ?: 0F, view)
                view.loadThemedAnimation(
                    data = stateData?.imageData?.animationData
                )
            }
        }

        /**
         * Runs on each tap: toggles selection, reports selectableData with the snippet as shared
         * view provider, then returns the animator from getClickAnimator.
         */
        fun onSnippetClicked(snippet: ZV3ImageTextSnippetType19): AnimationType? {
            snippet.apply {
                toggleSelection()
                clickListener?.onZV3ImageTextSnippetType19Clicked(selectableData, snippet)
                return getClickAnimator()
            }
        }
    }
}
