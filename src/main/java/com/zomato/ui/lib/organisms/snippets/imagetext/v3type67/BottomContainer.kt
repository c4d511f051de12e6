/*
 * Holds the optional tags and alignment string for a snippet's bottom area as Gson reads them; the
 * field named tag is filled from the "title_container" key, not a "tag" key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("tag1")
    @Expose
    val topTag: TagData? = null,
    @SerializedName("tag2")
    @Expose
    val bottomTag: TagData? = null,
    @SerializedName("title_container")
    @Expose
    val tag: TagData? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null
) : Serializable
