package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.BMapView
import com.calvizo.calvizoCommonsKit.databinding.ButtonTextBinding
import com.calvizo.calvizoCommonsKit.databinding.CrystalMapSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Map snippet whose map expands and collapses with a MotionLayout driven by the page scroll; the map
 * and the footer come from view stubs inflated on first need.
 */
class CrystalMapSnippetV2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: CrystalMapSnippetV2Listener? = null,
) : LinearLayout(context, attrs), DataBindable<CrystalMapSnippetV2Data> {

    @JvmField
    var snippetData: CrystalMapSnippetV2Data? = null

    @JvmField
    var interactions: CrystalMapSnippetV2Listener? = listener

    /** Scroll progress of the motion, 0 collapsed to 1 expanded. */
    @JvmField
    var progress: Float = 0f

    @JvmField
    var mapView: BMapView? = null

    @JvmField
    var footerBinding: ButtonTextBinding? = null

    val binding: CrystalMapSnippetBinding =
        CrystalMapSnippetBinding.inflate(LayoutInflater.from(context), this)

    private val motionListener: MotionListener by lazy {
        CrystalMapSnippetV2Invoker(this, 0).invoke() as MotionListener
    }

    init {
        orientation = VERTICAL
        binding.mapView.setOnInflateListener(CrystalMapSnippetV2InflateListener(this, 0))
        binding.footer.setOnInflateListener(CrystalMapSnippetV2InflateListener(this, 1))
        binding.expandCollapseIcon.setOnClickListener(CrystalMapSnippetV2ClickListener(this, 1))
        binding.mapContainerClickView.setOnClickListener(CrystalMapSnippetV2ClickListener(this, 2))
        binding.button.setData(CrystalMapSnippetV2ButtonBinder(this, 1))
        // Posted so the initial progress is set before the listener can react to it.
        binding.motionLayout.post(CrystalMapLayoutRunnable(binding.motionLayout, this))
    }

    override fun setData(t: CrystalMapSnippetV2Data?) {
        snippetData = t ?: return
        setBackgroundColor(ColorUtils.resolveColorOrFallback(context, t.bgColorData, ResourceUtils.getColor(R.color.sushi_white)))
        ViewUtils.setTextData(binding.title, ZTextData.create(33, t.title))
        ViewUtils.setTextData(binding.collapsedSubtitle, ZTextData.create(22, t.subtitle))
        ViewUtils.setTextData(binding.expandedSubtitle, ZTextData.create(22, t.expandedSubtitle ?: t.subtitle))
        ViewUtils.setTextData(binding.header, ZTextData.create(32, t.header?.title))
        ViewUtils.setTextData(binding.headerStrip, ZTextData.create(32, t.headerStrip?.title))
        binding.headerOverMap.visibility =
            if (t.header != null && t.mapData != null && progress > 0f) View.VISIBLE else View.GONE
        binding.button.setData(CrystalMapSnippetV2ButtonBinder(this, 0))
        if (t.mapData != null && mapView == null) {
            // Inflating runs the map stub's listener, which pushes padding, controls and data.
            binding.mapView.inflate()
        } else {
            updateMapData()
            updateMapControls()
        }
        updateFooter()
    }

    fun isExpanded(): Boolean = progress > 0.5f

    fun isCollapsed(): Boolean = !isExpanded()

    private fun getMapExpandCollapseIcon(): IconData? {
        val mapData = snippetData?.mapData
        // The icon is hidden only when the map data asks for it.
        if (mapData?.hideExpandIcon == true) return null
        return if (isExpanded()) {
            mapData?.collapseIcon ?: IconData(ResourceUtils.getString(R.string.qd_icon_collapse))
        } else {
            mapData?.expandIcon ?: IconData(ResourceUtils.getString(R.string.qd_icon_expand))
        }
    }

    /**
     * Pads the map so its markers stay clear of the snippet's edges: wider when expanded.
     */
    fun updateMapPadding() {
        val horizontal = ResourceUtils.getDimensionPixelOffset(
            if (isExpanded()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini
        )
        val top = if (isExpanded()) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone) else horizontal
        mapView?.setPadding(horizontal, top, horizontal, horizontal)
    }

    fun updateMapControls() {
        // The reset button shows only at full expansion.
        mapView?.setResetButtonVisibility(progress == 1f)
        binding.mapContainerClickView.isClickable = !isExpanded()
        ViewUtils.setIconData(binding.expandCollapseIcon, getMapExpandCollapseIcon())
    }

    fun updateMapData() {
        snippetData?.mapData?.let { mapData ->
            mapData.isExpanded = isExpanded()
            mapView?.setData(mapData)
        }
    }

    fun updateFooter() {
        // The footer shows only before any scroll, while showFooter is set.
        val showFooter = snippetData?.showFooter == true && progress == 0f
        val footerData = snippetData?.footer
        if (showFooter) {
            val footer = footerBinding
            if (footer == null) {
                // Inflating runs the footer stub's listener, which stores the binding and calls
                // this again.
                binding.footer.inflate()
                return
            }
            val bgColor = ColorUtils.resolveColorOrFallback(context, footerData?.bgColor, ResourceUtils.getColor(R.color.sushi_white))
            footer.root.setBackgroundColor(bgColor)
            binding.triangleView.setBackgroundColor(bgColor)
            ViewUtils.setTextData(footer.textView, ZTextData.create(22, footerData?.title))
            footer.button.applyButtonData(footerData?.button)
            footer.root.visibility = View.VISIBLE
            binding.triangleView.visibility = View.VISIBLE
        } else {
            footerBinding?.root?.takeIf { it.isVisible }?.let { root ->
                binding.triangleView.visibility = View.GONE
                ViewAnimations.collapseAndStart(
                    root,
                    FOOTER_COLLAPSE_DURATION,
                    callback = { CrystalMapSnippetV2Invoker(this, 1).invoke() },
                )
            }
        }
    }

    fun setScrollProgress(scrollProgress: Float) {
        // Any scroll dismisses the footer for good: the listener is told once.
        if (snippetData?.showFooter == true) {
            interactions?.onHideFooter(snippetData?.footer?.containerId?.id)
        }
        snippetData?.showFooter = false
        binding.footer.visibility = View.GONE
        binding.triangleView.visibility = View.GONE
        val wasExpanded = isExpanded()
        progress = scrollProgress
        // Map data is pushed again only when the expanded state flips.
        if (wasExpanded != isExpanded()) {
            updateMapData()
        }
        binding.headerOverMap.visibility =
            if (snippetData?.header != null && snippetData?.mapData != null && scrollProgress > 0f) View.VISIBLE else View.GONE
        binding.motionLayout.progress = scrollProgress
    }

    /**
     * Follows the motion: stores its progress, and once a transition ends refreshes the map's
     * padding and controls.
     */
    class MotionListener(private val holder: CrystalMapSnippetV2VH) : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            motionLayout ?: return
            holder.progress = progress
            motionLayout.post(CrystalMapLayoutRunnable(holder, motionLayout))
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            motionLayout?.let { holder.progress = it.progress }
            holder.updateMapControls()
            holder.mapView?.post { holder.updateMapPadding() }
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
    }

    companion object {
        const val DEFAULT_ZERO = 0
        private const val FOOTER_COLLAPSE_DURATION = 400L

        /**
         * Sets the holder's starting progress on the motion layout, then attaches its listener.
         */
        @JvmStatic
        fun attachMotionListener(layout: MotionLayout, holder: CrystalMapSnippetV2VH) {
            layout.progress = holder.progress
            layout.setTransitionListener(holder.motionListener)
        }
    }
}
