package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Hides the icon at once, unlike the delayed variant.
 */
fun ZStoryFragmentType3.hideVolumeIcon() {
    volumeIcon?.visibility = View.GONE
}
