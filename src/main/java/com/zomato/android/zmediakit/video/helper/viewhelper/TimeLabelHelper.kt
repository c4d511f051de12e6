/*
 * Shows the playback position and duration on a ZTextView, putting both values, formatted by
 * FileUtils.formatDuration, into the seek_time_format string. reset also applies the rounded
 * translucent background. If the view is not a ZTextView, nothing is shown.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.core.content.ContextCompat
import android.view.View
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils

open class TimeLabelHelper(view: View) : SeekTimeController {

    private val label = (view as? ZTextView)

    override fun reset() {
        label?.let {
            ViewUtils.setBackgroundWithCornerRadius(
                ContextCompat.getColor(it.context, AtomicLibR.color.color_black_alpha_sixty),
                AtomicLibInit.getDimensionSize(AtomicLibR.dimen.sushi_corner_radius_large).toFloat(),
                it
            )
        }
        // Passing -1 for both values makes formatDuration return "00:00", so after reset the label
        // shows zero for both times.
        updateTime(-1L,-1L)
    }

    override fun updateTime(currentPosition: Long, duration: Long) {
        // Both values are in milliseconds. For example, 65,000 and 3,725,000 are formatted as
        // "01:05" and "01:02:05".
        label?.let { it.text = String.format(
            AtomicLibInit.getString(R.string.seek_time_format),
            FileUtils.formatDuration(currentPosition),
            FileUtils.formatDuration(duration)
        )
        }
    }
}
