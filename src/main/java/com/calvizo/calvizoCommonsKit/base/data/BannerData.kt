/*
 * Holds a banner position number and a list of UniversalRvData items, mapped by Gson from
 * banner_position and banner_list; both default to null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BannerData(
    @Expose
    @SerializedName("banner_position")
    val bannerPosition: Int? = null,
    @Expose
    @SerializedName("banner_list")
    val bannerList: List<UniversalRvData>? = null
) : Serializable
