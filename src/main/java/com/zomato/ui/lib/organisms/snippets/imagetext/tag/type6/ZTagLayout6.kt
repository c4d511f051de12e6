/*
 * Shows a single tag from TagLayoutDataType6 inside an inflated FrameLayout and reports taps to an
 * optional listener. setData stores the data and binds the tag into the inner ZImageTagView. It
 * then paints that view either as a left-to-right gradient or as a solid rounded shape, and
 * finally applies padding from the layout config or from fixed defaults. Taps and long presses
 * read the stored data, so they act on whatever setData last received. The view also gets a state
 * list animator loaded from scale_animator.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * Tag view that renders a [TagLayoutDataType6].
 *
 * @param context A Context instance
 * @param attrs An AttributeSet instance
 * @param defStyleAttr An Integer instance
 */
class ZTagLayout6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZTagLayout6Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TagLayoutDataType6> {

    /**
     * Must run before the imageTagView initializer below. Kotlin runs init blocks and property
     * initializers in declaration order, and findViewById finds nothing until the layout is
     * inflated.
     */
    init {
        View.inflate(context, R.layout.layout_text_tag_type6_item, this)
    }

    /**
     * Last value passed to setData; the press handlers read it at event time.
     */
    var tagLayoutData: TagLayoutDataType6? = null
    val imageTagView = findViewById<ZImageTagView>(R.id.tag)

    /**
     * Listeners are attached here because imageTagView has been resolved by this point.
     */
    init {

        imageTagView.setOnClickListener { onTagClicked() }
        // Returning true consumes the long press, so the same gesture does not also deliver a
        // click.
        imageTagView.setOnLongClickListener {
            onTagLongClicked()
            true
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
    }

    /**
     * Paints a rounded background using the color_white_with_alpha resource. The radius is
     * tagData.cornerRadius converted from dp to pixels, or 0 when it is missing. setData calls
     * this just before painting the gradient or solid background onto the same view.
     */
    fun applyBackground() {
        imageTagView.run {
            ViewUtils2.setRoundedBackground(
                backgroundColor = ContextCompat.getColor(context, R.color.color_white_with_alpha),
                cornerRadius = tagLayoutData?.tagData?.cornerRadius?.run {
                    dpToPx(this)
                }?.toFloat() ?: 0.toFloat(),
                view = this
            )
        }

    }

    /**
     * Notifies the listener only when both the stored data and its tagData are non-null. The
     * listener receives the whole TagLayoutDataType6, not just the tag.
     */
    private fun onTagClicked() {
        tagLayoutData?.tagData?.let { tagData ->
            interaction?.onZTagLayout6Clicked(
                tagLayoutData = tagLayoutData!!
            )
        }
    }

    private fun onTagLongClicked() {
        // Haptics stay off unless the flag is explicitly true; null data counts as off.
        if (tagLayoutData?.shouldEnableHapticFeedback == true) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    override fun setData(data: TagLayoutDataType6?) {
        tagLayoutData = data

        // Null data is stored before returning, so later taps are ignored, but the views keep
        // whatever was bound earlier.
        tagLayoutData ?: return
        imageTagView.bindTagData(tagLayoutData?.tagData)
        applyBackground()

        // A non-null gradient in tagData selects this branch; otherwise the run block paints a
        // solid rounded shape.
        tagLayoutData?.tagData?.gradientColorData?.let {

            // The stroke color is the first border color, falling back to sushi_purple_200. The
            // stroke width is border.width truncated to Int (1.5 becomes 1), falling back to the
            // sushi_spacing_pico dimension in pixels. The solid branch uses the same rules.
            ViewVisibilityUtils.setGradientBackground(
                view = imageTagView,
                gradientColorData = it,
                cornerRadii = FloatArray(8) {
                    // All eight entries hold the same radius because GradientDrawable takes an x
                    // and a y radius for each of four corners.
                    tagLayoutData?.tagData?.cornerRadius?.run {
                        dpToPx(this)
                    }?.toFloat() ?: 0.toFloat()
                },
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                strokeColor = context.resolveColor(
                    getListItemOrNull(0, tagLayoutData?.tagData?.border?.colors)
                ) ?: context.resources.getColor(
                    R.color.sushi_purple_200
                ),
                strokeWidth = tagLayoutData
                    ?.tagData
                    ?.border
                    ?.width
                    ?.toInt()
                    ?: context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_pico
                    )
            )
        } ?: run {
            // The fill comes from tagColorData, falling back to sushi_purple_200, the same
            // fallback used for the stroke.
            ViewUtils2.setRoundedBackground(
                view = imageTagView,
                bgColor = context.resolveColor(
                    colorData = tagLayoutData
                        ?.tagData
                        ?.tagColorData
                )
                    ?: context.resources.getColor(R.color.sushi_purple_200),
                radius = tagLayoutData
                    ?.tagData
                    ?.cornerRadius
                    ?.run {
                        dpToPx(this)
                    }?.toFloat() ?: 0.toFloat(),
                strokeColor = context.resolveColor(
                    getListItemOrNull(0, tagLayoutData?.tagData?.border?.colors)
                ) ?: context.resources.getColor(
                    R.color.sushi_purple_200
                ),
                strokeWidth = tagLayoutData
                    ?.tagData
                    ?.border
                    ?.width
                    ?.toInt()
                    ?: context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_pico
                    )
            )
        }

        // Runs after the background in both branches. Without layoutConfigData, padding defaults
        // to size_8 at start and top and dimen_12 at end and bottom.
        ViewUtils2.applyLayoutConfig(
            imageTagView,
            tagLayoutData?.layoutConfigData
                ?: LayoutConfigData(
                    paddingStart = R.dimen.size_8,
                    paddingTop = R.dimen.size_8,
                    paddingEnd = R.dimen.dimen_12,
                    paddingBottom = R.dimen.dimen_12,
                )
        )
    }

    /**
     * Implemented by the host to react to tag taps. The parameter is nullable, but onTagClicked
     * passes a non-null value.
     */
    interface ZTagLayout6Listener {
        fun onZTagLayout6Clicked(
            tagLayoutData: TagLayoutDataType6?
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
