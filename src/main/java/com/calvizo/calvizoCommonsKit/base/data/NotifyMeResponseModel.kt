/*
 * Wraps a JSON response holding optional data and a message, plus a state field that has neither
 * @Expose nor @SerializedName.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so an absent key stays null; state is the only var and can be
 * reassigned after construction.
 */
data class NotifyMeResponseModel(
    @SerializedName("data")
    @Expose
    val data: NotifyMeDataModel? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    var state: LoadingErrorState? = null,
) : Serializable
