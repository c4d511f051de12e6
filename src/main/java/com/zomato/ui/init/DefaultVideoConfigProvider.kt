/*
 * Gives a video config whose map is a new, empty HashMap on each call.
 */
package com.zomato.ui.init

import com.zomato.ui.atomiclib.utils.video.toro.VideoConfigProvider

class DefaultVideoConfigProvider : VideoConfigProvider {
    override fun getConfigMap(): HashMap<Any?, Any?> {
        return HashMap()
    }
}
