/*
 * Identifies a type-3 plan snippet through IdentifiableData and carries the server's "hash" string
 * as comparisonHash; either value may be null.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class PlanSnippetType3MetaData(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("hash") val comparisonHash: String?,
) :
    IdentifiableData,
    Serializable
