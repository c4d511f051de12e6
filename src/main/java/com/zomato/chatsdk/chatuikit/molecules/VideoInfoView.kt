/*
 * A small horizontal pill that shows a video's duration in white text over a translucent black
 * background with large rounded corners. The layout and background are set up once in init.
 * Callers then set the label through setVideoDuration, which formats the milliseconds with
 * ChatDateFormatUtils.formatElapsedTime.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class VideoInfoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    val durationView: ZTextView

    init {
        inflate(ctx, R.layout.video_info_view_molecule, this)
        durationView = findViewById(R.id.video_duration)

        orientation = HORIZONTAL
        ViewUtils2.setRoundedBackground(
            ThemeUtils.getColor(context, R.color.color_black_alpha_sixty),
            ctx.resources.getDimension(R.dimen.sushi_corner_radius_large),
            this@VideoInfoView
        )
    }

    /**
     * A null duration is formatted as 0 ms, so the label always shows a time and never stays
     * blank.
     */
    fun setVideoDuration(millis: Long?) {
        val timeString = ChatDateFormatUtils.formatElapsedTime(millis ?: 0L)
        ViewUtils2.setTextData(
            durationView,
            ZTextData.create(
                12,
                text = timeString,
                color = R.color.sushi_white
            )
        )
    }
}
