/*
 * Immutable, Serializable set of page transform settings; every field is nullable and defaults to
 * null, so any may be absent.
 */
package com.zomato.ui.lib.organisms.galleryView

import java.io.Serializable

class PageTransformerData(
    val tiltAngle: Float? = null,
    val translationX: Int? = null,
    val horizontalSpacing: Int? = null,
    val verticalSpacing: Int? = null,
    val shouldDisableNestedScroll: Boolean? = null,
    val blurRadius: Float? = null
) : Serializable
