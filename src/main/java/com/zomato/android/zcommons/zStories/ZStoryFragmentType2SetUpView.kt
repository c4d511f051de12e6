/*
 * Builds the story screen for a type-2 fragment. It reads the active index and takes the first
 * story's page data. Then, on the main thread, it rebuilds one progress bar per story, unless
 * fromCommonStory is set, and hands that page data to setupStoryContent.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ZStoryFragmentType2.runSetUpView(
    data: ZStoryTypePiggybackData,
    shouldStartTimer: Boolean
) {
    // currentIndex is set before the type check below, so it changes even when the function
    // returns early; a null activeIndex starts at 0.
    currentIndex = data.activeIndex ?: 0
    val storiesNetworkData = data.stories?.getListItemOrNull(0)
    // The call goes on only when the first story's page data is a ZStoryType2Data; an empty or
    // null story list, or any other data type, ends it before any view is touched.
    val finalData = storiesNetworkData?.storyPageData as? ZStoryType2Data ?: return
    withContext(Dispatchers.Main) {
        // Clearing first keeps repeated calls from stacking a second set of bars.
        progressContainer?.removeAllViews()
        if (!fromCommonStory) {
            //set up progressbar based on the number of stories
            data.stories!!.indices.forEach { index ->
                val progressBar = layoutInflater.inflate(
                    R.layout.zstory_progress_view, progressContainer, false
                ) as? ProgressBar
                (progressBar?.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(
                    ResourceUtils.getColorFromContext(context, R.color.color_white_trans_eighty),
                    PorterDuff.Mode.SRC_IN
                )

                // Zero width with weight 1 splits the container width evenly among all bars.
                val lp = LinearLayout.LayoutParams(
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_6),
                    1f
                )
                // The return above already needed a first story, so stories is not null here;
                // every bar except the last gets a nano trailing gap, so with 3 stories bars 0 and
                // 1 get it and bar 2 does not.
                if (index < data.stories!!.size - 1) {
                    lp.setMargins(
                        0,
                        0,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        0
                    )
                } else {
                    lp.setMargins(0, 0, 0, 0)
                }
                progressBar?.layoutParams = lp
                // Only bars before the active one are set to 1000000; with activeIndex 1 and 3
                // stories, bar 0 is set and bars 1 and 2 keep their inflated progress.
                if (index < currentIndex) {
                    progressBar?.progress = 1000000
                }
                progressContainer?.addView(progressBar)
            }
        }
        ZStoryFragmentType2.setupStoryContent(this@runSetUpView, finalData)
    }
}
