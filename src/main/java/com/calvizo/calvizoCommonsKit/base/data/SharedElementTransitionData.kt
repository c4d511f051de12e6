/*
 * As a TransitionData, it lets ScreenTransitionData.data hold a shared-element transition's
 * images, colors, corner radii and status bar settings.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * expandedStateCornerRadius defaults to 40 and statusBarConfig to DEFAULT; data-class equality
 * compares bgImageByteArray by reference, not by content.
 */
data class SharedElementTransitionData(
    val topImage: ImageData? = null,
    val foregroundImage: ImageData? = null,
    val foregroundImageTranslationY: Float? = null,
    val enterBgColorHex: String? = null,
    val returnBgColorHex: String? = null,
    val collapsedStateCornerRadius: Int? = null,
    val expandedStateCornerRadius: Int? = 40,
    val statusBarConfig: QdStatusBarConfig = QdStatusBarConfig.DEFAULT,
    val bgImageByteArray: ByteArray? = null
) : TransitionData
