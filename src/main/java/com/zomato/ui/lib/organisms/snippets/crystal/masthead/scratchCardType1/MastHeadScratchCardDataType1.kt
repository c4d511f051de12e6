/*
 * Carries the scratch-card masthead payload plus a flag that decides whether its grow-in animation
 * still needs to play.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

data class MastHeadScratchCardDataType1(
    @Expose
    @SerializedName("scratch_snippet_data")
    var scratchCardData: V2ImageTextSnippetDataType40? = null,
    var hasAlreadyAnimated: Boolean? = null
) : MastHeadBaseData() {
    /**
     * True only when hasAlreadyAnimated is null or false and the card has an overlay container.
     */
    fun shouldShowAnimation(): Boolean {
        return hasAlreadyAnimated != true && scratchCardData?.overlayContainer != null
    }
}
