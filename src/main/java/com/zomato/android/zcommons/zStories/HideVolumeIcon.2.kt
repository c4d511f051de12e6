package com.zomato.android.zcommons.zStories

import android.view.View

/**
 * Removes the icon from layout entirely; GONE frees its space, unlike INVISIBLE.
 */
internal fun ZStoryFragmentType4.hideVolumeIcon() {
    // Throws NullPointerException if binding is null, e.g. after view destruction.
    binding!!.volumeIcon.visibility = View.GONE
}
