/*
 * Shows a chip container as a RecyclerView inflated from layout_chip_container, with a background,
 * corner radius, padding and items taken from ChipContainerData. The init block sets up the list
 * once, using the base class's layout manager and adapter plus a spacing decoration. setData then
 * updates currentData, the background and the padding before passing the items on. The decoration
 * reads currentData each time it measures, so a new betweenSpacing takes effect without being
 * re-added, and spacing is 0 until data arrives.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.DualRecyclerBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

@SuppressLint("ViewConstructor")
class ChipContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : BaseContainerView<ChipContainerData>(context, attrs, defStyleAttr, rendererList = rendererList) {

    private val binding: DualRecyclerBinding

    init {
        // Inflate the layout, attach it and bind it
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_chip_container, this, false)
        addView(rootView)
        
        binding = DualRecyclerBinding.bind(rootView)

        // Every item gets half of the configured between-spacing on each side
        val spacingDecoration = SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            // Position and view are ignored, so every item gets the same inset on all four sides.
            // Integer division rounds down: a betweenSpacing of 9 gives 4 per side, which leaves 8
            // between two neighbours.
            override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
                return object : SpacingConfiguration {
                    override fun getTopSpacing(): Int {
                        val config = currentData?.layoutConfig ?: return 0
                        return (config.betweenSpacing) / 2
                    }
                    override fun getBottomSpacing(): Int {
                        val config = currentData?.layoutConfig ?: return 0
                        return (config.betweenSpacing) / 2
                    }
                    override fun getLeftSpacing(): Int {
                        val config = currentData?.layoutConfig ?: return 0
                        return (config.betweenSpacing) / 2
                    }
                    override fun getRightSpacing(): Int {
                        val config = currentData?.layoutConfig ?: return 0
                        return (config.betweenSpacing) / 2
                    }
                }
            }
        })
        
        // Clipping is turned off on both the container and the RecyclerView, so children can draw
        // past their bounds and into the padding.
        setClipChildren(false)
        setClipToPadding(false)
        setClipToOutline(false)
        
        val rv = recyclerView
        rv.apply {
            setClipChildren(false)
            setClipToPadding(false)
            setClipToOutline(false)
            layoutManager = this@ChipContainerView.createDefaultLayoutManager()
            adapter = this@ChipContainerView.adapter
            
            // Disable nested scrolling
            ViewCompat.setNestedScrollingEnabled(this, false)
            addItemDecoration(spacingDecoration)
        }
    }

    /**
     * Null data is ignored, and the view keeps whatever it last showed.
     */
    override fun setData(data: ChipContainerData?) {
        data ?: return
        // currentData must be set before setItems, because the spacing decoration reads
        // betweenSpacing from it during the layout that follows.
        currentData = data
        
        // Update background and radius on the View
        val bgColor = ColorUtils.parseColorOrDefault(data.cardBgColor)
        
        // The radius is truncated to whole dp before conversion (8.7 becomes 8). With no radius,
        // the corners are square.
        val radius = data.radius?.let { ViewUtils2.dpToPx(it.toInt()) } ?: 0f
        ViewUtils2.setRoundedBackground(bgColor, radius, this)
        
        // Update Padding
        val paddingData = data.layoutConfig?.padding
        // Each path that can't produce all three values resets the padding to zero, so a value set
        // by an earlier setData does not remain. The single offset is used for both left and
        // right.
        if (paddingData != null) {
            val scaledSpacing = CommonUtils.parseScaledSpacing(paddingData)
            if (scaledSpacing != null) {
                val top = scaledSpacing.top
                val bottom = scaledSpacing.bottom
                val offset = scaledSpacing.offset
                
                if (top != null && bottom != null && offset != null) {
                    recyclerView.setPadding(
                        offset.toInt(),
                        top.toInt(),
                        offset.toInt(),
                        bottom.toInt()
                    )
                } else {
                    recyclerView.setPadding(0, 0, 0, 0)
                }
            } else {
                 recyclerView.setPadding(0, 0, 0, 0)
            }
        } else {
            recyclerView.setPadding(0, 0, 0, 0)
        }
        
        setItems(currentData?.items)
    }

    /**
     * A getter with no backing field reads the binding on each access, so it is only usable after
     * binding is assigned in init.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView
}
