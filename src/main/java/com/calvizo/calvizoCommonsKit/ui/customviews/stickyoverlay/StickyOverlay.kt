/*
 * A full-size FrameLayout that holds three sticky sub-containers, a header, a footer and an
 * overlay, and fades its own background when given a config. Each container is built on first
 * access by a StickyContainerFactory and is added in init, so it exists as soon as the view is
 * constructed. The public getters cast each lazy value to its concrete container type.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyOverlayConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.calvizo.calvizoCommonsKit.utils.ColorUtils

class StickyOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    companion object {
        private const val defaultBgColor = Color.TRANSPARENT
    }

    // The last argument selects which container the factory builds: 0 header, 1 footer, 2 overlay.
    private val headerContainerLazy = lazy(StickyContainerFactory(context, attrs, defStyleAttr, 0))

    private val footerContainerLazy = lazy(StickyContainerFactory(context, attrs, defStyleAttr, 1))

    private val overlayContainerLazy = lazy(StickyContainerFactory(context, attrs, defStyleAttr, 2))

    val footerContainer: StickyFooterContainer
        get() = footerContainerLazy.value as StickyFooterContainer
    val headerContainer: StickyHeaderContainer
        get() = headerContainerLazy.value as StickyHeaderContainer
    val overlayContainer: OverlayContainer
        get() = overlayContainerLazy.value as OverlayContainer

    /**
     * Clipping is turned off so the children can draw outside this view's bounds. A FrameLayout
     * draws its children in the order they were added, so the overlay container draws above the
     * footer and the footer above the header.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        addView(headerContainer)
        addView(footerContainer)
        addView(overlayContainer)
    }

    fun setConfig(config: StickyOverlayConfig) {
        // A null isClickable counts as false. It is applied before the colour is parsed, so it
        // still takes effect when the parse fails.
        this.isClickable = config.isClickable ?: false
        val bgcolor = config.bgColorHex
        if (bgcolor != null) {
            // An unparseable hex returns here with no animation. A valid colour always fades in
            // from transparent, whatever the current background is.
            val bgcolorValue = ColorUtils.parseHexOrNull(bgcolor) ?: return
            ViewAnimations.animateBackgroundColor(this, defaultBgColor, bgcolorValue)
        } else {
            // A GradientDrawable uses its first colour. A gradient without colours, or any other
            // background type, starts the fade from 0, which is transparent.
            val currColor = when (background) {
                is ColorDrawable -> (background as ColorDrawable).color
                is GradientDrawable -> (background as GradientDrawable).colors?.firstOrNull() ?: 0
                else -> 0
            }
            ViewAnimations.animateBackgroundColor(this, currColor, defaultBgColor)
        }
    }
}
