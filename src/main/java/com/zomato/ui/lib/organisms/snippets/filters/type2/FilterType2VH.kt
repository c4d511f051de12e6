/*
 * A tappable filter chip that inflates its layout, binds a title, prefix image, cross icon and
 * elevation from a FilterDataType2, and then paints one of three looks: disabled, applied or
 * default. setData stores the data in filterData and runs the setup steps in a fixed order.
 * setUiBasedOnState runs last, so it decides the final cross-icon visibility after setupRightIcon
 * has hidden the icon. A tap on the root or on the cross icon goes through toggleApplied, which
 * flips isApplied on the stored data, repaints, and then notifies the interaction. refreshUi and
 * updateShimmer let the renderer repaint from the stored data without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.ShimmerStateApplier
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class FilterType2VH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FilterInteraction? = null,
) : ConstraintLayout(ctx, set, defStyleAttr),
    DataBindable<FilterDataType2> {

    interface FilterInteraction : BaseFilterInteraction

    /**
     * Holds the last non-null data given to setData. setRightIconVisible, refreshUi, updateShimmer
     * and toggleApplied all read it, so any call made before setData sees null.
     */
    var filterData: FilterDataType2? = null
    /**
     * Fallback corner radius in pixels, used when the data gives neither cornerRadius nor a border
     * radius for the current state. updateShimmer uses it as well.
     */
    private val defaultCornerRadius =
        ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base, context).toFloat()
    private val defaultBorderWidth =
        ViewUtils.getDimensionPixelSize(
            R.dimen.sushi_spacing_pico,
            context,
        )

    /**
     * The default border and background colors are the fallbacks for the disabled and default
     * looks, used wherever colorConfig has no value.
     */
    private val defaultBorderColor =
        ViewUtils.getColorFromToken(
            context,
            ColorToken.COLOR_BORDER_INTENSE,
        )

    /**
     * The selected border and background colors are used only in the applied look.
     */
    private val selectedBorderColor =
        ViewUtils.getColorFromToken(
            context,
            ColorToken.COLOR_BORDER_SELECTION,
        )

    private val defaultBgColor =
        ViewUtils.getColorFromToken(
            context,
            ColorToken.COLOR_SURFACE_SECONDARY,
        )

    private val selectedBgColor =
        ViewUtils.getColorFromToken(
            context,
            ColorToken.COLOR_SURFACE_SELECTION,
        )

    /**
     * titleView and rightIconView are nullable, and every use of them goes through safe calls.
     */
    private val titleView: StaticTextView?
    private val prefixImageView: ZRoundedImageView
    private val rightIconView: StaticIconView?
    private val shimmerView: ShimmerView
    private val shimmerChildView: ShimmerChildView

    init {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.layout_filter_type_2,
                this,
                true,
            )

        // Both dimensions are wrap_content, so the chip sizes itself to its title, image and icon.
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )

        titleView =
            findViewById(
                R.id.title,
            )
        prefixImageView =
            findViewById(
                R.id.prefix_image,
            )
        rightIconView =
            findViewById(
                R.id.right_icon,
            )

        shimmerView = findViewById<ShimmerView>(R.id.shimmer)
        shimmerChildView = findViewById<ShimmerChildView>(R.id.shimmer_child_View)

        // The root and the cross icon share one toggle path, so tapping the cross of an applied
        // chip un-applies it.
        setOnClickListener {
            toggleApplied(this@FilterType2VH)
        }

        rightIconView?.setOnClickListener {
            toggleApplied(this@FilterType2VH)
        }
    }

    /**
     * Each branch starts from the fallback pixel values and overrides each one from the data when
     * it is present. The background comes from colorConfig, and the radius comes from cornerRadius
     * first, then the state's border radius. The border color is the first border color, and the
     * width is converted from dp to px. For example, an applied item with a null cornerRadius and
     * a selectedBorder radius of 8 gets dpToPxFloat(8).
     */
    private fun setUiBasedOnState(type: FilterDataType2?) {
        val shimmer = shimmerView

        // Disabled is checked before applied, so an item that is both disabled and applied gets
        // the default colors and no cross icon.
        if (type?.isDisabled == true) {
            var bgColor = defaultBgColor
            var cornerRadius = defaultCornerRadius
            var borderColor = defaultBorderColor
            var borderWidth = defaultBorderWidth
            // type is known to be non-null here because of the check above.
            type?.let {
                ViewUtils.getColorFromData(
                    context,
                    type.colorConfig?.defaultBgColor,
                )?.let {
                    bgColor = it
                }
                // The let returns a non-null Unit, so the border-radius fallback runs only when
                // cornerRadius is null.
                type.cornerRadius?.let {
                    cornerRadius = ViewUtils.dpToPxFloat(it)
                } ?: type.colorConfig?.defaultBorder?.radius?.let {
                    cornerRadius = ViewUtils.dpToPxFloat(it)
                }

                // Only the first entry of the border color list is read.
                ViewUtils.getColorFromData(
                    context,
                    type.colorConfig?.defaultBorder?.colors?.let { ListUtils.getSafely(0, it) },
                )?.let {
                    borderColor = it
                }

                type.colorConfig?.defaultBorder?.width?.let {
                    borderWidth = ViewUtils.dpToPxInt(it)
                }
            }

            ViewUtils.setRoundedBackground(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth,
            )

            // Disabled filters are dimmed and cannot be tapped
            ViewUtils.setChildrenAlpha(this, 0.2f, shimmer, shimmer)
            // Turning off clickability also stops the root click listener from toggling a disabled
            // filter; the cross icon has its own listener, so it is hidden as well.
            isClickable = false
            setRightIconVisible(false)
        } else {
            // Full alpha is restored here because a recycled view that last showed a disabled item
            // would otherwise stay dimmed.
            ViewUtils.setChildrenAlpha(this, 1f, shimmer, shimmer)
            // Clicks are re-enabled here after the disabled branch turned them off.
            isClickable = true
            if (type?.isApplied == true) {
                var bgColor = selectedBgColor
                var cornerRadius = defaultCornerRadius
                var borderColor = selectedBorderColor
                var borderWidth = defaultBorderWidth
                ViewUtils.getColorFromData(
                    context,
                    type.colorConfig?.selectedBgColor,
                )?.let {
                    bgColor = it
                }
                type.cornerRadius?.let {
                    cornerRadius = ViewUtils.dpToPxFloat(it)
                } ?: type.colorConfig?.selectedBorder?.radius?.let {
                    cornerRadius = ViewUtils.dpToPxFloat(it)
                }

                ViewUtils.getColorFromData(
                    context,
                    type.colorConfig?.selectedBorder?.colors?.let { ListUtils.getSafely(0, it) },
                )?.let {
                    borderColor = it
                }

                type.colorConfig?.selectedBorder?.width?.let {
                    borderWidth = ViewUtils.dpToPxInt(it)
                }

                ViewUtils.setRoundedBackground(
                    this,
                    bgColor,
                    cornerRadius,
                    borderColor,
                    borderWidth,
                )
                // The icon is asked to show, but setRightIconVisible still hides it unless
                // crossIcon has a code.
                setRightIconVisible(true)
            } else {
                // This branch also handles a null type, which is why every override here uses safe
                // calls.
                var bgColor = defaultBgColor
                var cornerRadius = defaultCornerRadius
                var borderColor = defaultBorderColor
                var borderWidth = defaultBorderWidth
                ViewUtils.getColorFromData(
                    context,
                    type?.colorConfig?.defaultBgColor,
                )?.let {
                    bgColor = it
                }
                type?.cornerRadius?.let {
                    cornerRadius = ViewUtils.dpToPxFloat(it)
                } ?: type?.colorConfig?.defaultBorder?.radius?.let {
                    cornerRadius = ViewUtils.dpToPxFloat(it)
                }

                ViewUtils.getColorFromData(
                    context,
                    type?.colorConfig?.defaultBorder?.colors?.let { ListUtils.getSafely(0, it) },
                )?.let {
                    borderColor = it
                }

                type?.colorConfig?.defaultBorder?.width?.let {
                    borderWidth = ViewUtils.dpToPxInt(it)
                }

                ViewUtils.setRoundedBackground(
                    this,
                    bgColor,
                    cornerRadius,
                    borderColor,
                    borderWidth,
                )
                setRightIconVisible(false)
            }
        }
    }

    private fun setupElevation(type: FilterDataType2?) {
        // The data elevation is given in dp and converted to pixels; without it, the
        // sushi_spacing_nano dimension is used. The shadow is drawn with a transparent color and
        // grey 400.
        val elevationValue = type?.elevation?.let { ViewUtils.dpToPx(it).toFloat() } ?: resources.getDimension(
            R.dimen.sushi_spacing_nano,
        )
        ViewUtils.setElevationWithShadowColors(
            this,
            elevationValue,
            ContextCompat.getColor(
                context,
                R.color.color_transparent,
            ),
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_400,
            ),
        )
    }

    /**
     * dimen_16 is passed for both dimensions when the prefix image is sized, and loadImage then
     * draws it into the same view.
     */
    private fun setupImages(type: FilterDataType2) {
        ViewUtils.setImageDimensions(
            prefixImageView,
            type.titleData?.prefixImage,
            R.dimen.dimen_16,
            R.dimen.dimen_16,
        )
        ViewUtils.loadImage(prefixImageView, type.titleData?.prefixImage, null)
    }

    /**
     * The icon is bound and then hidden; the state pass that setData runs afterwards decides
     * whether it reappears.
     */
    private fun setupRightIcon(type: FilterDataType2?) {
        StaticViewBinder.bindIconData(
            rightIconView,
            type?.crossIcon,
        )
        setRightIconVisible(false)
    }

    private fun setupTitle(type: FilterDataType2) {
        // The title is forced to grey 700, and it shows the data's maxLines or a single line when
        // none is given.
        val titleData =
            ZTextData.create(
                22,
                type.titleData,
                colorResId =
                    R.color.sushi_grey_700,
                maxLines =
                    type.titleData?.maxLines
                        ?: 1,
            )

        StaticViewBinder.bindTextData(
            titleView,
            titleData,
        )

        // This sets the gap between the title text and any compound drawables.
        titleView?.compoundDrawablePadding = resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_macro,
        )
    }

    // The cross icon is only shown when it has an icon code
    fun setRightIconVisible(shouldShow: Boolean) {
        // A missing or empty icon code hides the icon whatever shouldShow says.
        if (filterData?.crossIcon?._code.isNullOrEmpty()) {
            rightIconView?.visibility = GONE
            return
        }

        val state = shouldShow
        if (state) {
            rightIconView?.visibility = VISIBLE
        } else {
            rightIconView?.visibility = GONE
        }
    }

    /**
     * Only the state look is repainted from the stored data; the title, image, icon binding and
     * elevation are left as they were.
     */
    fun refreshUi() {
        setUiBasedOnState(filterData)
    }

    /**
     * The shimmer card uses the same radius rule as the chip, cornerRadius first and then the
     * default. The stroke always uses the default border color and width, and previousShowShimmer
     * is filled from filterData's isDisabled.
     */
    fun updateShimmer(show: Boolean?) {
        with(ShimmerStateApplier) { this@FilterType2VH.applyShimmerState(
            shimmerView = shimmerView,
            itemContainer = shimmerChildView,
            showShimmer = show,
            cardBackgroundColor =
                R.color.default_shimmer_child_view_color,
            cornerRadius =
                filterData?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) } ?: defaultCornerRadius,
            strokeColor = defaultBorderColor,
            strokeWidth = defaultBorderWidth,
            previousShowShimmer = filterData?.isDisabled,
        ) }
    }

    /**
     * Null data is ignored, so the view keeps its previous contents and filterData. The shimmer
     * state is set before the state look is painted.
     */
    override fun setData(data: FilterDataType2?) {
        if (data == null) return
        this.filterData = data

        setupTitle(data)
        setupImages(data)
        setupRightIcon(data)
        setupElevation(data)
        updateShimmer(data.showShimmer)
        setUiBasedOnState(data)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun toggleApplied(vh: FilterType2VH) {
            vh.filterData?.apply {
                // This flips the flag in place on the bound data object, so the adapter's item
                // changes too. A null isApplied counts as not applied, so the tap applies it.
                isApplied = isApplied != true
            }
            // The order is flip, then repaint, then notify, so the interaction receives the data
            // with its new isApplied. With null filterData, the chip is painted in the default
            // look and null is passed on.
            vh.setUiBasedOnState(vh.filterData)
            vh.interaction?.onFilterSnippetItemClicked(vh.filterData)
        }
    }
}
