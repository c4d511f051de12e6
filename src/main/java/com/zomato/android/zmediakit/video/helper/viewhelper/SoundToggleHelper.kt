/*
 * Adapts a ZIconFontTextView to VolumeButtonController. reset makes taps call
 * viewModel.toggleVolume(), bindListeners gives the icon a rounded translucent background and
 * shows the sound-on glyph, and showVolumeOn and showVolumeOff swap the icon-font text. If the
 * view is not a ZIconFontTextView, every method does nothing.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.core.content.ContextCompat
import android.view.View
import com.zomato.android.zmediakit.video.viewmodel.VideoPlayerController
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils

open class SoundToggleHelper(
    view: View,
    val viewModel: VideoPlayerController
) : VolumeButtonController{

    private val iconView = (view as? ZIconFontTextView)

    override fun reset() {
        iconView?.setOnClickListener {
            viewModel.toggleVolume()
        }
    }

    override fun bindListeners() {
        iconView?.let {
            ViewUtils.setBackgroundWithCornerRadius(
                ContextCompat.getColor(it.context, R.color.color_black_alpha_sixty),
                AtomicLibInit.getDimensionSize(R.dimen.sushi_corner_radius_large).toFloat(),
                it
            )
        }
        // After binding, the icon starts in the sound-on state until showVolumeOff is called.
        showVolumeOn()
    }

    override fun showVolumeOn() {
        iconView?.text = AtomicLibInit.getString(R.string.icon_font_sound_on)
    }

    override fun showVolumeOff() {
        iconView?.text = AtomicLibInit.getString(R.string.icon_font_sound_no)
    }
}
