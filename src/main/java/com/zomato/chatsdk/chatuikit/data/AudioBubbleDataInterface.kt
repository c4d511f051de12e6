/*
 * Media bubble data plus audio metadata, a controls color and a downloading flag.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData

interface AudioBubbleDataInterface :
    MediaBubbleDataInterface {
    val audioMetaData: MediaMetaData?
    val controlsColorData: ColorData?
    var isDownloading: Boolean
}
