/*
 * Gson-mapped ActionData with a nullable refresh_interval and a show_loader flag.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Every parameter has a default, so a no-argument constructor exists and a missing show_loader
 * stays false.
 */
class QdRefreshCrystalData(
    @SerializedName("refresh_interval")
    @Expose
    val refreshInterval: Long? = null,
    @SerializedName("show_loader")
    @Expose
    val showLoader: Boolean? = false
) : ActionData
