package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickActions
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.setColorBackground
import com.zomato.ui.lib.utils.setGradientBackground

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

    init {
        View.inflate(context, R.layout.layout_text_tag_type6_item, this)
    }

    var tagLayoutData: TagLayoutDataType6? = null
    /**
     * Must come after the first init block, since the tag view exists only once the layout is
     * inflated.
     */
    val imageTagView = findViewById<ZImageTagView>(R.id.tag)

    init {

        setClickActions(
            view = imageTagView,
            clickAction = { onTagClicked() },
            longPressAction = { onTagLongClicked() })
        // Adds a scale animation on state changes such as press.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
    }

    fun applyBackground() {
        imageTagView.run {
            // Sets a white-with-alpha base background. Its effect depends on the gradient or
            // rounded background applied later in setData, which runs after this call.
            setColorBackground(
                view = this,
                color = R.color.color_white_with_alpha,
                radius = tagLayoutData?.tagData?.cornerRadius?.run {
                    dpToPx(this)
                }?.toFloat() ?: 0.toFloat()
            )
        }

    }

    /**
     * A click is forwarded only when both data and tagData are set. The !! cannot fail here
     * because tagData was non-null, so tagLayoutData was too.
     */
    private fun onTagClicked() {
        tagLayoutData?.tagData?.let { tagData ->
            interaction?.onZTagLayout6Clicked(
                tagLayoutData = tagLayoutData!!
            )
        }
    }

    /**
     * Long press gives haptic feedback only when the flag is exactly true. It never notifies the
     * listener.
     */
    private fun onTagLongClicked() {
        if (tagLayoutData?.shouldEnableHapticFeedback == true) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    /**
     * Binding null keeps the previous views untouched but clears the stored data, so later clicks
     * and long presses do nothing.
     */
    override fun setData(data: TagLayoutDataType6?) {
        tagLayoutData = data

        tagLayoutData ?: return
        imageTagView.bindTagData(tagLayoutData?.tagData)
        applyBackground()

        // A tag gradient wins over tagColorData; the solid rounded background is used only when
        // gradientColorData is null. Both branches share the same radius and border rules.
        tagLayoutData?.tagData?.gradientColorData?.let {

            setGradientBackground(
                view = imageTagView,
                gradientColor = it,
                radius = tagLayoutData?.tagData?.cornerRadius?.run {
                    dpToPx(this)
                }?.toFloat() ?: 0.toFloat(),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                borderColor = context.resolveColor(
                    getListItemOrNull(0, tagLayoutData?.tagData?.border?.colors)
                ) ?: context.resources.getColor(
                    R.color.sushi_purple_200
                ),
                borderWidth = tagLayoutData
                    ?.tagData
                    ?.border
                    ?.width
                    ?.toInt()
                    ?: context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_pico
                    )
            )
        } ?: run {
            setRoundedBackground(
                view = imageTagView,
                color = context.resolveColor(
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
                borderColor = context.resolveColor(
                    getListItemOrNull(0, tagLayoutData?.tagData?.border?.colors)
                ) ?: context.resources.getColor(
                    R.color.sushi_purple_200
                ),
                borderWidth = tagLayoutData
                    ?.tagData
                    ?.border
                    ?.width
                    ?.toInt()
                    ?: context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_pico
                    )
            )
        }

        // Padding defaults of 8/8/12/12 are used only when no layoutConfigData is supplied.
        imageTagView.setTextLayoutConfig(
            tagLayoutData?.layoutConfigData
                ?: LayoutConfigData(
                    paddingStart = R.dimen.size_8,
                    paddingTop = R.dimen.size_8,
                    paddingEnd = R.dimen.dimen_12,
                    paddingBottom = R.dimen.dimen_12,
                )
        )
    }

    interface ZTagLayout6Listener {
        fun onZTagLayout6Clicked(
            tagLayoutData: TagLayoutDataType6
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
