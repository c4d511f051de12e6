/*
 * Models a whole type 6 view-pager snippet read from JSON: top, middle and bottom containers plus
 * an action type, all optional. The type 6 view renderer matches list rows by this class.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ViewPagerSnippetType6Data(

    @Expose
    @SerializedName("top_container")
    val topContainer: ViewPagerSnippetType6TopContainer? = null,

    @Expose
    @SerializedName("middle_container")
    val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,

    @Expose
    @SerializedName("action_type")
    val actionType: String? = null,

    var disableImpressionTracking: Boolean = false
) : Serializable, UniversalRvData, BaseSnippetData() {
    /**
     * Reads the mutable field on each call, so a change made after construction takes effect.
     */
    override fun disableImpressionTracking(): Boolean = disableImpressionTracking
}
