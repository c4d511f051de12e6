/*
 * Pairs one list data item with an optional layout config. isPageLevel has no @Expose, so a Gson
 * instance that requires @Expose skips it and it stays false.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class StickyData(
    @Expose
    @SerializedName("data")
    val data: UniversalRvData,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: StickyLayoutConfig? = null,
    val isPageLevel: Boolean = false
) : Serializable
