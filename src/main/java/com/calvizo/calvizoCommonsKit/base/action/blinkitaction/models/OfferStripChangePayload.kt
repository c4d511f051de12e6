/*
 * Bundles one change for an offer strip: per-offer UI states and unlock flags keyed by string,
 * optional replacement cards, a nudge, and snippet ids to switch to, scroll to or mark active.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.NudgeData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class OfferStripChangePayload(
    override var identificationData: IdentificationData?,
    val offerUiStateMap: HashMap<String, String>,
    val offerUnlockMap:  HashMap<String, Boolean>,
    val offerCardList: List<UniversalRvData>?,
    val nudge: NudgeData?,
    val switchToSnippetId:String?,
    val confettiAnimation: AnimationData? = null,
    val enableVerticalMovement: Boolean = false,
    val currentActiveSnippetId: String? = null,
    val scrollToSnippetId: String? = null,
    val source: String? = null
): IdentificationDataHolder
