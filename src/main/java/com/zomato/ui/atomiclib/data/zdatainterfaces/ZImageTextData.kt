package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData

/**
 * Display data of an image with a title beside it.
 */
interface ZImageTextData : ZTitleProvider {
    val zImageData: ZImageData?
}
