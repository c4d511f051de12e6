package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Display data with a title ready to be drawn by a ZTextView.
 */
interface ZTitleProvider {
    val zTitleData: ZTextData?
}
