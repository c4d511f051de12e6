/*
 * Holds the Gson-mapped, serializable payload for the rail: top_container feeds the ratings, image
 * and top styling, and bottom_container feeds the lower strip.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZInfoRailType19Data(

    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ContainerData? = null,

    ) : Serializable, UniversalRvData
