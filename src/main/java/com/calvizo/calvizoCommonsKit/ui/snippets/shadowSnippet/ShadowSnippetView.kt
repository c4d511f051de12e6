/*
 * Renders a ShadowSnippetData as a strip inside a container that can be taller, next to an
 * optional shadow view. setData stores the data, sizes the container and the strip, toggles the
 * shadow, and styles the strip with background, corner radius, border colour and insets. getMargin
 * builds those insets from the stored data, so setData must assign snippetData before it builds
 * the overlay.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.shadowSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.DividedLayoutBinding
import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.applyBackgroundOverlay
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

class ShadowSnippetView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<ShadowSnippetData> {

    /**
     * Inflated and attached at construction, so container, strip and shadow exist before any
     * setData call.
     */
    private val binding: DividedLayoutBinding = DividedLayoutBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * Kept so getMargin can read the border settings.
     */
    private var snippetData: ShadowSnippetData? = null

    override fun releaseResources() {}

    override fun setData(data: ShadowSnippetData?) {
        // A null bind leaves both the view and the stored data as they were.
        if (data == null) {
            return
        }
        snippetData = data
        // Container height is the strip height plus the shadow height, e.g. 8 and 4 give 12. It is
        // 0 whenever height is null, even if shadowHeight is set.
        val shadowBottomHeight = run {
            val h = data.height ?: 0
            val sh = data.shadowHeight ?: 0
            if (data.height != null) h + sh else 0
        }
        // Reassigning the edited layoutParams applies the new height. The int goes through
        // resolveSpacingDimen, with dimen_0 as the fallback, before conversion to pixels.
        binding.container.layoutParams = binding.container.layoutParams.also {
            it.height = ResourceUtils.getDimensionPixelSize(shadowBottomHeight.resolveSpacingDimen(R.dimen.dimen_0))
        }
        binding.strip.apply {
            layoutParams = layoutParams.also {
                it.height = ResourceUtils.getDimensionPixelSize(data.height.resolveSpacingDimen(R.dimen.dimen_0))
            }
        }
        // A missing flag counts as true, matching the model's default.
        binding.shadow.showIf(data.showShadow ?: true)
        val radius = data.cornerRadiusData?.cornerRadius?.toFloat()
        // Only the first border colour is used.
        val border = data.borderData?.colors?.let { CommonUtils.getItemSafely(0, it) }
        // Without bgColor the strip falls back to white "700". The same radius is used for the top
        // and bottom corners.
        binding.strip.applyBackgroundOverlay(
            bgOverlayData = BackgroundOverlayData(
                gradientColor = GradientColorData(listOf(data.bgColor ?: ColorData("white", "700"))),
                topRadius = radius,
                bottomRadius = radius,
                margin = getMargin()
            ),
            radius = radius,
            borderColor = border)
    }

    // Border insets as "left,top,right,bottom"
    private fun getMargin(): String {
        // No border width means no insets on any side.
        val borderWidth = snippetData?.borderData?.width?.toInt() ?: return "0,0,0,0"
        // With a config, each side gets the width only where its flag is true. For example, width
        // 2 with left and bottom set gives "2,0,0,2".
        snippetData?.borderData?.config?.let {
            return (if (it.left == true) "$borderWidth," else "0,") +
                    (if (it.top == true) "$borderWidth," else "0,") +
                    (if (it.right == true) "$borderWidth," else "0,") +
                    (if (it.bottom == true) "$borderWidth" else "0")
        }
        // A width without a config insets all four sides equally.
        return "$borderWidth,$borderWidth,$borderWidth,$borderWidth"
    }

    override fun resetState() {}
}
