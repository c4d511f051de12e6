package com.zomato.android.zmediakit.mediapicker.repo

import androidx.annotation.StringRes

/**
 * Gives the media picker's view model its texts (such as the bottom button's label) without
 * holding a Context.
 */
interface ResourceProvider {
    fun getString(@StringRes resId: Int): String
}
