/*
 * Immutable description of one loading or error state that an overlay can render.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Only screenType, state and apiRequestType are required, and every other field defaults to null.
 * Because this is a data class, equals also compares refreshClickListener, and lambdas compare by
 * reference. Two instances built with separate lambda objects are therefore unequal even when
 * every other field matches.
 */
data class LoadingErrorStateData(
    val screenType: ScreenType,
    val state: LoadingErrorState,
    val apiRequestType: ApiRequestType,
    val refreshClickListener: (() -> Unit)? = null,
    val shimmerLayoutId: Int? = null,
    val loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null,
    val bgColor: Int? = null,
    val heading: TextData? = null,
    val subHeading: TextData? = null,
    val textButtonData: ButtonData? = null,
    val loadingErrorOverlayType: LoadingErrorOverlayType? = null,
    val imageData: ImageData? = null
)
