/*
 * Draws a dark, rounded loading placeholder card. It inflates its layout, finds a shimmer
 * container and a gradient view, tints every child of the container grey, and then gives both
 * views gradient backgrounds. All styling happens in the initializer, and setData reads nothing.
 */
package com.zomato.ui.lib.data.shimmers.v3type50

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ShimmerSnippetV3Type50VH(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ShimmerSnippetV3Type50Data> {

    val shimmerContainer: FrameLayout
    val gradientLayout: View

    init {
        View.inflate(context, R.layout.layout_shimmer_snippet_v3_type_50, this)
        ViewUtils2.applyRoundedCorners(0, resources.getDimension(R.dimen.sushi_spacing_loose), this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_night_100))

        shimmerContainer = findViewById(R.id.shimmer_container)
        gradientLayout = findViewById(R.id.gradient)

        // Each direct child gets a grey 100 fill at 0.8 alpha. The loop only visits indices 0
        // until childCount, so getChildAt does not return null here.
        repeat(shimmerContainer.childCount) { i ->

            val child = shimmerContainer.getChildAt(i) ?: throw IndexOutOfBoundsException()
            val bgInt =
                ViewUtils2.getColorFromData(context,
                    ColorData("grey", "100", alpha = 0.8))
            // If the color data cannot be resolved, the child falls back to black.
            child.setBackgroundColor(bgInt ?: ThemeUtils.getColor(context, R.color.sushi_black))
        }

        // The gradient view fades from opaque night 500 to fully transparent night 500.
        ViewUtils2.setGradientBackground(
            view = gradientLayout,
            gradientColorData = GradientColorData(
                listOf(
                    ColorData("night", "500", alpha = 1.0),
                    ColorData("night", "500", alpha = 0.0))))

        // This replaces the container's own background with a three-stop grey gradient whose alpha
        // rises from 0.7 to 0.9.
        ViewUtils2.setGradientBackground(
            view = shimmerContainer,
            gradientColorData = GradientColorData(
                listOf(
                    ColorData("grey", "100", alpha = 0.7),
                    ColorData("grey", "100", alpha = 0.8),
                    ColorData("grey", "500", alpha = 0.9))))
    }

    override fun setData(data: ShimmerSnippetV3Type50Data?) {}
}
