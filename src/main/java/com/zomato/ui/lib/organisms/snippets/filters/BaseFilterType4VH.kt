/*
 * Shared base for the type-4 filter chip views, turning a FilterDataType4 into a rounded, bordered
 * card with image, title, subtitle and a cross icon. The shown item lives in currentData, which
 * handleClick flips between applied and not applied before redrawing through setUiBasedOnState and
 * telling the interaction listener. setUiBasedOnState picks a disabled, applied or default look,
 * taking colours, radius and stroke from colorConfig with token fallbacks read at construction.
 * Several methods call updateTopRightIconVisibility, so the last caller decides whether the cross
 * icon shows.
 */
package com.zomato.ui.lib.organisms.snippets.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.ShimmerStateApplier
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4VH

abstract class BaseFilterType4VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    open val interaction: FilterType4VH.FilterType4Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    companion object {
        const val defaultFlags: Int = 0
    }

    /**
     * Nothing in this class assigns these views; it only reads them, so they stay null until set
     * from outside, and most reads go through safe calls.
     */
    var image: ZRoundedImageView? = null
    var title: StaticTextView? = null
    var subtitle: StaticTextView? = null
    var topRightIcon: StaticIconView? = null

    var shimmerView: ShimmerView? = null
    var shimmerChildView: ShimmerChildView? = null

    /**
     * Token values resolved once at construction and reused wherever an item leaves out a radius,
     * stroke width or colour: spacingBase is the default corner radius and spacingPico the default
     * stroke width.
     */
    val spacingBase: Float = ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base, context).toFloat()
    val spacingPico: Int = ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
    val borderIntenseColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
    val selectionBorderColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    val defaultBgColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    val selectedBgColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)

    /**
     * The item being shown; handleClick mutates it in place and the icon and shimmer methods read
     * from it, so it must be set before they run.
     */
    var currentData: FilterDataType4? = null

    fun updateTopRightIconVisibility(isApplied: Boolean) {
        // With no cross icon code the icon stays hidden whatever the state; otherwise it shows
        // only for an applied filter.
        if (currentData?.crossIcon?._code.isNullOrEmpty()) {
            topRightIcon?.visibility = View.GONE
            return
        }
        topRightIcon?.visibility = if (isApplied) View.VISIBLE else View.GONE
    }

    fun handleClick() {
        // A null isApplied is treated as not applied, so the tap selects the filter.
        currentData?.isApplied = currentData?.isApplied != true
        // Redraws from the mutated item before the listener hears of it; with no currentData the
        // flag update is skipped, the default look is drawn and the listener receives null.
        setUiBasedOnState(currentData)
        interaction?.onFilterSnippetItemClicked(currentData)
    }

    fun setShimmerState(isLoading: Boolean?) {
        with(ShimmerStateApplier) { this@BaseFilterType4VH.applyShimmerState(
            shimmerView,
            shimmerChildView,
            isLoading,
            R.color.default_shimmer_child_view_color,
            currentData?.cornerRadius?.let {
                ViewUtils.dpToPx(it).toFloat()
            } ?: run {
                spacingBase
            },
            strokeColor = borderIntenseColor,
            strokeWidth = spacingPico,
            previousShowShimmer = currentData?.isDisabled,
        ) }
    }

    /**
     * Item elevation is in dp, so 4 becomes dpToPxFloat(4) pixels, and a missing value sets
     * elevation to 0.
     */
    fun setElevation(item: FilterDataType4?) {
        elevation = item?.elevation?.let {
            ViewUtils.dpToPxFloat(it)
        } ?: run {
            0f
        }
    }

    /**
     * Disabled wins over applied: a disabled item keeps the default colours even if isApplied is
     * true, and a null item falls through to the default look.
     */
    fun setUiBasedOnState(item: FilterDataType4?) {
        if (item?.isDisabled == true) {
            ViewUtils.setRoundedBackground(
                this@BaseFilterType4VH,
                ViewUtils.getColorFromData(
                    context,
                    item.colorConfig?.defaultBgColor
                ) ?: run {
                    defaultBgColor
                },
                item.cornerRadius?.let {
                    // Radius order is cornerRadius, then the border's own radius, then
                    // spacingBase; cornerRadius goes through dpToPx and is then widened to Float,
                    // while the border radius uses dpToPxFloat.
                    ViewUtils.dpToPx(it).toFloat()
                } ?: run {
                    item.colorConfig?.defaultBorder?.radius?.let {
                        ViewUtils.dpToPxFloat(it)
                    } ?: run { spacingBase }
                },
                ViewUtils.getColorFromData(
                    context,
                    item.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(0, it) }
                ) ?: run {
                    // Only the first border colour is used; a missing or empty list, or a colour
                    // that doesn't resolve, falls back to borderIntenseColor.
                    borderIntenseColor
                },
                item.colorConfig?.defaultBorder?.width?.let {
                    ViewUtils.dpToPxInt(it)
                } ?: run {
                    spacingPico
                }
            )
            // A disabled item shows its image fully desaturated and the children at 0.3 alpha; the
            // other branch restores saturation 1 and alpha 1.
            image?.let { ViewUtils.setSaturation(it, 0f) }
            ViewUtils.setChildrenAlpha(
                this@BaseFilterType4VH,
                0.3F,
                shimmerView,
                shimmerView,
            )
            // Only the clickable flag is cleared; any click handler set elsewhere stays attached,
            // so the cross icon, which has its own, is hidden.
            isClickable = false
            updateTopRightIconVisibility(false)
        } else {
            image?.let { ViewUtils.setSaturation(it, 1f) }
            ViewUtils.setChildrenAlpha(
                this@BaseFilterType4VH,
                1F,
                shimmerView,
                shimmerView,
            )
            // Turns taps back on, since an earlier disabled bind of this view may have cleared the
            // flag.
            isClickable = true

            when {
                // Applied items take the selected colours and border, falling back to
                // selectedBgColor and selectionBorderColor, and may show the cross icon.
                item?.isApplied == true -> {
                    ViewUtils.setRoundedBackground(
                        this@BaseFilterType4VH,
                        ViewUtils.getColorFromData(
                            context,
                            item.colorConfig?.selectedBgColor
                        ) ?: run {
                            selectedBgColor
                        },
                        item.cornerRadius?.let {
                            ViewUtils.dpToPx(it).toFloat()
                        } ?: run {
                            item.colorConfig?.selectedBorder?.radius?.let {
                                ViewUtils.dpToPxFloat(it)
                            } ?: run { spacingBase }
                        },
                        ViewUtils.getColorFromData(
                            context,
                            item.colorConfig?.selectedBorder?.colors?.let { getListItemOrNull(0, it) }
                        ) ?: run {
                            selectionBorderColor
                        },
                        item.colorConfig?.selectedBorder?.width?.let {
                            ViewUtils.dpToPxInt(it)
                        } ?: run {
                            spacingPico
                        }
                    )
                    updateTopRightIconVisibility(true)
                }

                else -> {
                    // Same resolution as the disabled branch, but item may be null here, so every
                    // lookup is null-safe and each value can end at its token default.
                    ViewUtils.setRoundedBackground(
                        this@BaseFilterType4VH,
                        ViewUtils.getColorFromData(
                            context,
                            item?.colorConfig?.defaultBgColor
                        ) ?: run {
                            defaultBgColor
                        },
                        item?.cornerRadius?.let {
                            ViewUtils.dpToPx(it).toFloat()
                        } ?: run {
                            item?.colorConfig?.defaultBorder?.radius?.let {
                                ViewUtils.dpToPxFloat(it)
                            } ?: run { spacingBase }
                        },
                        ViewUtils.getColorFromData(
                            context,
                            item?.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(0, it) }
                        ) ?: run {
                            borderIntenseColor
                        },
                        item?.colorConfig?.defaultBorder?.width?.let {
                            ViewUtils.dpToPxInt(it)
                        } ?: run {
                            spacingPico
                        }
                    )
                    updateTopRightIconVisibility(false)
                }

            }
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE, so a hidden filter leaves a gap
     * where it was.
     */
    fun setViewInvisible(item: FilterDataType4?) {
        when {
            item?.shouldInvisible == true -> {
                visibility = View.INVISIBLE
            }

            else -> {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Overridable; loads the image and outlines it with a border and no fill, always from the
     * default border settings even when the filter is applied.
     */
    open fun setupImages(item: FilterDataType4?) {
        ViewUtils.setImageData(
            image,
            item?.imageData,
            null
        )
        ViewUtils.setRoundedBackground(
            strokeWidth = item?.colorConfig?.defaultBorder?.width?.let {
                ViewUtils.dpToPxInt(it)
            } ?: run {
                spacingPico
            },
            strokeColor = ViewUtils.getColorFromData(
                context,
                item?.colorConfig?.defaultBorder?.colors?.let { getListItemOrNull(0, it) }
            ) ?: borderIntenseColor,
            bgColor = null,
            radius = item?.cornerRadius?.let {
                ViewUtils.dpToPx(it).toFloat()
            } ?: run {
                item?.colorConfig?.defaultBorder?.radius?.let {
                    ViewUtils.dpToPxFloat(it)
                } ?: run {
                    spacingBase
                }
            },
            view = image,
        )
    }

    /**
     * Both lines use size 13 and one line unless their text data sets maxLines; title and subtitle
     * differ only in the colour passed.
     */
    fun setupTitleAndSubtitle(item: FilterDataType4) {
        title.bindTextData(
            ZTextData.create(
                textData = item.titleData,
                size = 13,
                maxLines = item.titleData?.maxLines ?: run {
                    1
                },
                color = R.color.color_black
            ),
        )
        subtitle.bindTextData(
            ZTextData.create(
                textData = item.subtitleData,
                size = 13,
                maxLines = item.subtitleData?.maxLines ?: run {
                    1
                },
                color = R.color.sushi_grey_500
            ),
        )
    }

    /**
     * Binds the cross icon and then hides it; if this runs after setUiBasedOnState, an applied
     * filter's icon stays hidden until the next state update.
     */
    fun setTopRightIcon(item: FilterDataType4?) {
        topRightIcon.bindIconData(item?.crossIcon)
        updateTopRightIconVisibility(isApplied = false)
    }
}
