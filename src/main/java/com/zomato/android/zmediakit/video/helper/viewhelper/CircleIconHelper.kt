/*
 * Adapts a ZCircleIconView to PlayButtonController. reset makes taps call viewModel.toggle(),
 * bindListeners gives the circle a translucent fill and stroke and sets its first glyph, and the
 * two show methods swap the icon-font text. If the view is not a ZCircleIconView, the cast yields
 * null and every method does nothing.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.zomato.android.zmediakit.video.viewmodel.VideoPlayerController
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.init.AtomicLibInit

open class CircleIconHelper(
    view: View,
    val viewModel: VideoPlayerController
) : PlayButtonController {

    private val circleIconView = (view as? ZCircleIconView)

    override fun reset() {
        circleIconView?.setOnClickListener {
            viewModel.toggle()
        }
    }

    override fun showPlayIcon() {
        this.circleIconView?.text = AtomicLibInit.getString(R.string.icon_font_pause_circle_outline)
    }

    override fun showPauseIcon() {
        this.circleIconView?.text = AtomicLibInit.getString(R.string.icon_font_play_outline)
    }

    override fun bindListeners() {
        this.circleIconView?.apply {
            applyBackground(
                color = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
                stroke = ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
                strokePx = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
            )
        }
        // After binding, the view shows the glyph that showPauseIcon sets.
        showPauseIcon()
    }
}
