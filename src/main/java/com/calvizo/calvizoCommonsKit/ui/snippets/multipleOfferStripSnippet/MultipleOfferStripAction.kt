/*
 * Models the commands that drive the multiple offer strip as a closed set, so a receiver can
 * handle every case in an exhaustive when: hide the strip, show or replace its cards, or move to a
 * given snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

sealed class MultipleOfferStripAction {

    data object HideMultipleOfferStrip : MultipleOfferStripAction()

    data class ShowMultipleOfferStrip(val offerCardList: List<UniversalRvData>?, val switchToSnippetId: String?, ) :
        MultipleOfferStripAction()

    data class UpdateCurrentActionViewPagerSnippet(
        val snippetId: String?,
    ) : MultipleOfferStripAction()

    data class UpdateDataWithAnimation(
        val offerCardList: List<UniversalRvData>?,
        val nudge: NudgeData?, val switchToSnippetId: String?, val scrollToSnippetId: String?
    ) : MultipleOfferStripAction()

    data class UpdateWithExitAndEntryAnimation(val offerCardList: List<UniversalRvData>?, val switchToSnippetId: String?) : MultipleOfferStripAction()

    /**
     * Declared in the body rather than a constructor, so equals, hashCode, toString and copy
     * ignore it and copy leaves it null; on the single HideMultipleOfferStrip object a value set
     * here stays for every later use.
     */
    var animationData: AnimationData? = null
}
