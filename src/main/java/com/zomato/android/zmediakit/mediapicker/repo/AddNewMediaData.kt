/*
 * Holds an optional title, null by default, as UniversalRvData for list adapters.
 */
package com.zomato.android.zmediakit.mediapicker.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AddNewMediaData(val title: String? = null) : UniversalRvData
