/*
 * Callback through which a location tag click reports its TagData.
 */
package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.TagData

interface LocationTagListener {

    fun onTagClicked(tagData : TagData)
}
