/*
 * Groups the top, middle and bottom containers of one snippet; Gson reads each from its own JSON
 * key and leaves it null when missing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Extending BaseSnippetData and implementing UniversalRvData lets this be used wherever those
 * types are expected.
 */
data class MultiLineTextSnippetDataType6(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,

    @SerializedName("middle_container")
    @Expose
    val midContainer: MidContainer? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), Serializable, UniversalRvData
