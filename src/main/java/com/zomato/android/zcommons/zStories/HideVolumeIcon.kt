/*
 * Hides the volume-state icon on both type 3 and type 4 story fragments.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

fun ZStoryFragmentType3.hideVolumeIcon() {
    volumeIcon?.visibility = View.GONE
}

internal fun ZStoryFragmentType4.hideVolumeIcon() {
    binding!!.ivVolumeState.visibility = View.GONE
}
