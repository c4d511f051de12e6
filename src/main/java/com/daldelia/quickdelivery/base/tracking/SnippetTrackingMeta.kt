/*
 * Pairs parent and child tracking data for a snippet, serialized by Gson as parent_meta and
 * child_meta; childMeta stays reassignable after construction.
 */
package com.daldelia.quickdelivery.base.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import java.io.Serializable

data class SnippetTrackingMeta(
    @SerializedName("parent_meta")
    @Expose
    val parentMeta: BaseTrackingData? = null,
    
    @SerializedName("child_meta")
    @Expose
    var childMeta: BaseTrackingData? = null
) : Serializable
