/*
 * Names a snippet component to animate, by component name and identity. It also keeps a mutable
 * loopingCount through LoopingUpdatable. update replaces that count, and toString reports all
 * three fields.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.LoopingUpdatable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class AnimateSnippetComponent(
    @SerializedName("component_name")
    @Expose
    val componentName: String? = null,

    @SerializedName("identity")
    @Expose
    val identity: IdentificationData? = null,

    override var loopingCount: Int = 0
) : Serializable, LoopingUpdatable {
    override fun toString(): String {
        return "AnimateSnippetComponent(" +
                "componentName=$componentName, " +
                "identity=$identity, " +
                "loopingCount=$loopingCount)"
    }

    /**
     * Replaces the count instead of adding to it, so calling update(3) twice leaves loopingCount
     * at 3.
     */
    override fun update(loopingCount: Int) {
        this.loopingCount = loopingCount
    }
}
