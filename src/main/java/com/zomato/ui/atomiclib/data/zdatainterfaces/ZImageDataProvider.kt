package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData

/**
 * Display data that gives an image ready to bind.
 */
interface ZImageDataProvider {
    val zImageData: ZImageData?
}
