/*
 * Renders one bottom navigation tab from a BottomTabData, drawing either its selected or
 * unselected state into an image, an animation, a title and an icon. setData picks the state and
 * passes it to setTabState, which binds each child and leaves the animation sizing to
 * setAnimationUI. setSelected writes the flag back into tabData and re-runs setData, so tabData is
 * the state both paths read.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.bindAnimation
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.BottomNavTabBinding
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.daldelia.quickdelivery.config.response.BottomTabStateData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class BottomNavBarTabView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    val binding: BottomNavTabBinding
    var tabData: BottomTabData? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar_tab_view, this)
        // Binding happens after inflating into this view, because the children exist only once the
        // layout is attached here.
        binding = BottomNavTabBinding.bind(this)
        isClickable = true
        // A zero width with weight 1 lets each tab take an equal share of a horizontal
        // LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        setPadding(
            0,
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            0,
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        )
        background =
            ResourceUtils.context.getDrawable(R.color.color_transparent)
    }

    private fun setAnimationUI(data: BottomTabStateData?) {
        binding.animation.bindAnimation(data?.image?.animationData)
        val width = data?.image?.width?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        val height = data?.image?.height?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        val aspectRatio = data?.image?.aspectRatio
        binding.animation.apply {
            // A view that is already laid out with no pending layout has a usable width now, so
            // the size is applied at once; otherwise sizing waits for the next layout pass.
            // Example: no width given, a measured width of 200 and an aspect ratio of 2 give a
            // height of 100.
            if (isLaidOut && !isLayoutRequested) {
                // The measured width is only kept when an aspect ratio can derive the height from it
                val resolvedWidth = width ?: this.width.takeIf { aspectRatio != null } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.setViewSize(
                    this,
                    resolvedWidth,
                    height ?: aspectRatio?.let { (resolvedWidth / it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                addOnLayoutChangeListener(
                    LayoutSizeListener(width, this, height, aspectRatio)
                )
            }
        }
    }

    private fun setTabState(data: BottomTabStateData?) {
        val width = data?.image?.width
        val height = data?.image?.height
        if (width != null && height != null) {
            // A pixel dimension is attached to the image data only when both width and height are
            // given.
            data?.image?.imageDimensionInterface = SimpleImageDimension(ViewUtils.dpToPx(width), ViewUtils.dpToPx(height))
        }
        binding.shapeImage.bindImageData(
            data?.image,
            placeholderConfig = PlaceholderConfig(isEnabled = false),
            visibility = View.INVISIBLE
        )
        setAnimationUI(data)

        binding.titleText.bindTextDataWithDefaults(
            ZTextData.create(
                size = 42,
                text = data?.title,
                textColor = R.color.sushi_black
            )
        )

        binding.iconStub.setData { data?.icon }
    }

    fun setData(data: BottomTabData?) {
        if (data == null)
            return

        tabData = data
        // selectedState is used only while isSelected is true, and a null selectedState also falls
        // back to unselectedState.
        val selectedState = tabData?.selectedState.takeIf { tabData?.isSelected == true }
        setTabState(
            data = selectedState ?: tabData?.unselectedState
        )
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // tabData must be updated before setData re-renders; with no tabData, setData returns and
        // nothing changes.
        tabData?.isSelected = selected
        setData(tabData)
    }
}
