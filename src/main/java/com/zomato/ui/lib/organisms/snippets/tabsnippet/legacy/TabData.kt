/*
 * Describes one legacy tab: a mutable position, a required title, an optional icon string and
 * optional left and right images.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TabData(
    var position: Int,
    val title: String,
    val icon: String? = null,
    val leftImageData: ImageData? = null,
    val rightImageData: ImageData? = null) : BaseTrackingData()
