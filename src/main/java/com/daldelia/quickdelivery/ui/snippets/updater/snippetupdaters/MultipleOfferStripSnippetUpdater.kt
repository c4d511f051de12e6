/*
 * Turns offer-strip payloads into MultipleOfferStripAction values, each sent as a replace payload
 * for a multi-offer strip snippet. The snippet is in entry-point mode when its uiStateMap is
 * present. In that mode the carousel is rebuilt from the snippet's own offers. Otherwise
 * snippet.items records the last list shown, and later payloads are compared against it. Change
 * payloads choose between show, hide and update. Active-snippet payloads switch the pager. Partial
 * item payloads patch one carousel item and re-emit the list. All other payloads go to the base
 * updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOfferCarouselItemPartialData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOfferStripActiveSnippet
import com.calvizo.calvizoCommonsKit.base.data.InformationStripOffers
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripAction
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.daldelia.quickdelivery.common.helpers.MultiOfferStripUpdateHandler
import com.daldelia.quickdelivery.common.helpers.OffersRelatedMaps
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors.selectInformationStripRulesState
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class MultipleOfferStripSnippetUpdater : SnippetDataUpdater<UniversalRvData> {
    override fun update(
        data: UniversalRvData,
        layoutInfo: CwLayoutDetails?,
        payload: Any,
        addCallback: (List<ActionItemData>) -> Unit
    ): ItemUpdaterHelper.UpdatePayload? {
        val snippet = data as MultipleOfferStripSnippetData
        // Entry-point mode controls which payloads are ignored and how the offer list is built, in
        // both of the first two branches below.
        val isEntryPointMode = snippet.uiStateMap != null

        return when (payload) {
            is OfferStripChangePayload -> {
                // A payload with a different id gives null for the whole branch. The result is
                // then no update, rather than a call to the base updater.
                val activePayload = payload.takeIf {
                    return@takeIf it.identificationData?.id == snippet.identificationData?.id
                }?.run {
                    // Confetti is kept only if the cart's expanded-state map does not hold true
                    // for the active snippet id. A missing entry counts as not expanded.
                    var animationData = this.confettiAnimation?.takeIf {
                        CartStateHolder.expandedStateMap[currentActiveSnippetId] != true
                    }
                    // Aerobar-sourced changes are ignored while in entry point mode
                    if (payload.source == "aerobar" && isEntryPointMode) {
                        null
                    } else {
                        val action = when {
                            isEntryPointMode -> {
                                // Each uiStateMap entry becomes one InformationStripOffers, with
                                // the entry key as offerId and the entry value as its state map.
                                // For example, two entries become a list of two offers.
                                val mappedOffers = snippet.uiStateMap
                                    ?.run {
                                        ArrayList<InformationStripOffers>(size).also { newList ->
                                            entries.forEach { (id, uiData) ->
                                                newList.add(
                                                    InformationStripOffers(
                                                        offerId = id,
                                                        stateMap = uiData
                                                    )
                                                )
                                            }
                                        }
                                    }
                                val offersPoolProcessor = MultiOfferStripUpdateHandler()
                                // Entry-point mode rebuilds the carousel from the snippet's own
                                // offers and only takes the state and unlock maps from the
                                // payload. As a partial calculation it yields items only when forced,
                                // which it is while the aero bar is visible.
                                val multipleOfferItems = offersPoolProcessor.buildOfferCarouselItems(
                                    snippets = mappedOffers,
                                    offersRelatedMaps = OffersRelatedMaps(
                                        offerUiStateMap = this.offerUiStateMap,
                                        offerUnlockMap = this.offerUnlockMap,
                                    ),
                                    isPartialCalculation = true,
                                    forceRefresh = selectInformationStripRulesState(
                                        getDefaultPreferencesManager().state
                                    ).isAeroBarVisible
                                )
                                // An empty build result is sent as a null card list, so the action
                                // carries no list instead of an empty one.
                                MultipleOfferStripAction.UpdateDataWithAnimation(
                                    offerCardList = multipleOfferItems.takeIf { it.isNotEmpty() },
                                    nudge = null,
                                    switchToSnippetId = null,
                                    scrollToSnippetId = null
                                )
                            }
                            else -> {
                                // The payload's list is copied into a fresh ArrayList, so
                                // snippet.items does not share the payload's list instance. A null
                                // list becomes empty.
                                val newOffers =
                                    this.offerCardList?.let {
                                        ArrayList<UniversalRvData>().apply { addAll(it) }
                                    } ?: arrayListOf()
                                // An empty or missing list clears the stored items. This makes the
                                // next non-empty payload take the show path.
                                if (newOffers.isEmpty()) {
                                    snippet.items = null
                                    MultipleOfferStripAction.HideMultipleOfferStrip
                                } else {
                                    // There are three cases. With no stored items, the list is
                                    // stored and the strip is shown. If the stored size differs,
                                    // for example 3 stored and 4 new, the list is stored and
                                    // updated with the payload's switch target. If the sizes are
                                    // the same, for example 3 and 3, the stored list is left as
                                    // is, and the update carries the payload's nudge and scroll
                                    // target instead.
                                    val shouldSwitchToNextSnippet =
                                        if (snippet.items.isNullOrEmpty()) {
                                            snippet.items = newOffers
                                            MultipleOfferStripAction.ShowMultipleOfferStrip(
                                                offerCardList = newOffers,
                                                switchToSnippetId = this.switchToSnippetId
                                            )
                                        } else {
                                            if (snippet.items?.size != newOffers.size) {
                                                snippet.items = newOffers
                                                MultipleOfferStripAction.UpdateDataWithAnimation(
                                                    offerCardList = newOffers,
                                                    nudge = null,
                                                    switchToSnippetId = this.switchToSnippetId,
                                                    scrollToSnippetId = null
                                                )
                                            } else {
                                                MultipleOfferStripAction.UpdateDataWithAnimation(
                                                    offerCardList = newOffers,
                                                    nudge = this.nudge,
                                                    switchToSnippetId = null,
                                                    scrollToSnippetId = this.scrollToSnippetId
                                                )
                                            }
                                        }
                                    shouldSwitchToNextSnippet
                                }
                            }
                        }
                        // Whichever action was chosen receives the confetti data, which may be
                        // null.
                        action.also { it.animationData = animationData }
                    }
                }
                activePayload?.let {
                    ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
                }
            }
            is UpdateOfferStripActiveSnippet -> {
                // Pager switches are ignored in entry-point mode and for payloads aimed at another
                // parent id. Both cases return null instead of calling the base updater.
                if (payload.parentId != snippet.identificationData?.id || isEntryPointMode) {
                    null
                } else {
                    payload
                }?.let {
                    MultipleOfferStripAction.UpdateCurrentActionViewPagerSnippet(
                        snippetId = it.childSnippetId
                    )
                }?.let {
                    ItemUpdaterHelper.UpdatePayload.ReplacePayload(it)
                }
            }
            is UpdateOfferCarouselItemPartialData -> {
                // This finds the first stored item whose identification id equals the payload's.
                // Items that are not IdentificationDataHolder have a null id here. Only
                // OfferCarouselItemSnippetData items get the new click action and right button.
                snippet.items
                    ?.firstOrNull { item ->
                        val id =
                            (item as? IdentificationDataHolder)?.identificationData?.id
                        id == payload.identificationData?.id
                    }
                    ?.also { offerCarouselItemSnippetData ->
                        (offerCarouselItemSnippetData as? OfferCarouselItemSnippetData)?.also {
                            it.clickAction = payload.clickAction
                            it.rightButton = payload.rightButton
                        }
                    }

                // This is emitted even when no item matched, with the current stored list, which
                // may be null.
                ItemUpdaterHelper.UpdatePayload.ReplacePayload(
                    MultipleOfferStripAction.UpdateDataWithAnimation(
                        offerCardList = snippet.items,
                        nudge = null,
                        switchToSnippetId = null,
                        scrollToSnippetId = null
                    )
                )
            }
            else -> {
                // Payload types not listed above are handled by the base updater.
                super.update(
                    snippet,
                    layoutInfo,
                    payload,
                    addCallback
                )
            }
        }
    }
}
