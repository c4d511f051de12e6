/*
 * Gson model for a type 8 rail: a list of state variants, a mutable key naming the current one,
 * and an id. It is also a tracked, Serializable recycler item with an identity.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

class InfoRailType8Data(
    @SerializedName("states")
    @Expose
    val states: ArrayList<InfoRailType8States>? = null,

    @SerializedName("state")
    @Expose
    var currentState: String? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    ) : BaseTrackingData(), UniversalRvData, RvItemHelper, Serializable, IdentifiableData
