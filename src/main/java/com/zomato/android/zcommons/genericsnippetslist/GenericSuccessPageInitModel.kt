package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig
import java.io.Serializable

/**
 * What GenericSuccessPage is opened with (as its "init_model" extra): the background image, the
 * look of the page as it starts and as it ends, and the action run when the page is done. It
 * carries the tracking data of the action that opened it.
 */
class GenericSuccessPageInitModel(
    val bgImage: ImageData? = null,
    val startUIConfig: GenericSuccessPageUIConfig? = null,
    val endUIConfig: GenericSuccessPageUIConfig? = null,
    val successAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
