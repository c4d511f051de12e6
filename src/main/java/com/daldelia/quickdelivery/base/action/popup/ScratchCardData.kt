/*
 * Holds a scratch card popup's image, snippet and its init, success and dismiss action lists,
 * which Gson reads from JSON, plus the options and name used for a shared-element transition.
 */
package com.daldelia.quickdelivery.base.action.popup

import androidx.core.app.ActivityOptionsCompat
import com.calvizo.calvizoCommonsKit.ui.SharedTransitionTarget
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ScratchCardData(
    @SerializedName("image")
    @Expose
    val cardImage: ImageData? = null,

    @SerializedName("snippet_data")
    @Expose
    val snippetData: CwBaseSnippetModel? = null,

    @SerializedName("init_actions")
    @Expose
    val initActions: List<ActionItemData>? = null,

    @SerializedName("success_actions")
    @Expose
    val successActions: List<ActionItemData>? = null,

    @SerializedName("dismiss_actions")
    @Expose
    val dismissActions: List<ActionItemData>? = null,

    @set:JvmName("assignActivityOptionsCompat")
    var activityOptionsCompat: ActivityOptionsCompat? = null,
    override var transitionName: String? = null
) : Serializable, SharedTransitionTarget {

    override fun setActivityOptionsCompat(builder: ActivityOptionsCompat?) {
        activityOptionsCompat = builder
    }
}
