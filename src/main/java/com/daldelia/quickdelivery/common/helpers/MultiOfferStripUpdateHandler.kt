/*
 * Turns a list of information-strip offers into offer carousel items and a nudge for an offer
 * strip. getOffersRelatedMap picks each offer's UI state and unlock flag from the first matching
 * rule. getUpdatedOffersRelatedMaps then applies linked offer states and replaces offerStripData
 * with counts and ids compared against the previous call. buildOfferCarouselItems renders each
 * offer's chosen state, with progress computed from the rule engine. createNudgeData and
 * getTopUnlockAnimationData read offerStripData, so they reflect whatever the last
 * getUpdatedOffersRelatedMaps call stored, and the handler instance carries that state from one
 * update to the next.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetOfferStripGlobalData
import com.calvizo.calvizoCommonsKit.base.data.InformationStripOffers
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.NudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.toDoubleOrZero
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.math.floor

class MultiOfferStripUpdateHandler {

    /**
     * Builds the nudge that scrolls the strip to an unlocked offer, using the counts and ids in
     * offerStripData; returns null when data is null, when no offer counts as newly unlocked, or
     * when no usable snippet id is found.
     */
    fun createNudgeData(data: RightNudgeData?): NudgeData? {
        data ?: return null
        val offerOnlyUnlockedMsg = data.offerUnlockedMessage.orEmpty()
        val offerUnlockedMsg = data.offersUnlockedMessage.orEmpty()
        // The visible offer is not counted when it was unlocked just now: 3 newly unlocked with
        // isVisibleOfferUnlockedJustNow true gives 2, and a result of 0 or less produces no nudge.
        val newlyUnlockedOffers = offerStripData.newlyUnlockedOffers - (if (offerStripData.isVisibleOfferUnlockedJustNow) 1 else 0)
        newlyUnlockedOffers.takeIf { it > 0 }?.let { nudgeCount ->
            val nudgeMsg = (if (offerStripData.isVisibleOfferUnlocked) "+ $nudgeCount" else null) ?: nudgeCount.toString()
            // The singular template is used for exactly one offer and the plural one otherwise,
            // with the formatted count filling its placeholder, so a template "%s unlocked" with
            // count 2 and the visible offer unlocked gives "+ 2 unlocked".
            val nudgeCta = String.format(
                if (nudgeCount == 1)
                    offerOnlyUnlockedMsg
                else
                    offerUnlockedMsg,
                nudgeMsg
            )

            // Prepare nudge data for snippet.

            // 1. Find snippet id to scroll to.
            val snippetIdToScrollTo = offerStripData.nextUnlockedSnippetId?.takeIf {
                // The newest unlocked id is tried first; an id that is blank or equals the product
                // last added to the cart is rejected, and then the first unlocked id is tried
                // under the same test.
                it.isNotBlank() && it != CartStateHolder.lastAddedProductId.value
            }
                ?: offerStripData.firstUnlockedSnippetId?.takeIf {
                    it.isNotBlank() && it != CartStateHolder.lastAddedProductId.value
                }

            // 2. If snippetIdToScrollTo found then we should calculate other custom MultiOfferStripSnippet data.
            snippetIdToScrollTo?.let {

                // Stop infinite loop animation once this nudge is shown.
                data.image?.apply {
                    // This changes the image object held by the caller's RightNudgeData, so later
                    // reads of data.image also see repeat set to false.
                    animationData = animationData?.copy(repeat = false)
                }

                // This return leaves createNudgeData directly from inside the let blocks; the
                // message text is the formatted CTA, while its color and font come from the
                // configured message.
                return NudgeData(
                    image = data.image,
                    message = TextData(
                        text = nudgeCta,
                        color = data.message?.color,
                        font = data.message?.font,
                        maxLines = 2,
                    ),
                    bgGradientColor = data.bgGradientColor,
                    cornerRadius = data.cornerRadius,
                    nextUnlockedOfferId = snippetIdToScrollTo,
                )
            }
        }

        // Reached when the adjusted count is not positive or when no snippet id passes the checks.
        return null
    }

    companion object {
        // Works on a clone of the TextData object, so the original is not modified.
        fun replaceCountPlaceholder(data: TextData?, count: Int): TextData? {
            // Every "%s" in the text is replaced, not only the first: "Add %s, save %s" with count
            // 40 becomes "Add 40, save 40"; a clone that is not a TextData gives null.
            val cloned =
                (with(CommonUtils) { data.cloneSerializable(TextData::class.java) } as? TextData)?.also {
                    it.text = it.text?.replace("%s", count.toString())
                }
            return cloned
        }

        /**
         * The first value stored for a key is kept and later ones are ignored; null or blank keys
         * and blank values are skipped.
         */
        fun putIfAbsentNonBlank(key: String?, value: String, map: HashMap<String, String>) {
            if (!key.isNullOrBlank() && value.isNotBlank() && !map.containsKey(key)) {
                map.put(key, value)
            }
        }
    }

    /**
     * Replaced whole by getUpdatedOffersRelatedMaps, which also reads it to find offers unlocked
     * since its previous call; createNudgeData and getTopUnlockAnimationData read it.
     */
    var offerStripData: OfferStripLogicalData = OfferStripLogicalData()

    /**
     * Produces one item for each snippet whose id has a UI state with matching state data, in the
     * order of snippets; the title, image and progress all depend on that state and on the unlock
     * flag.
     */
    fun buildOfferCarouselItems(
        snippets: List<InformationStripOffers>?,
        offersRelatedMaps: OffersRelatedMaps?,
        isPartialCalculation: Boolean,
        forceRefresh: Boolean
    ): List<OfferCarouselItemSnippetData> {

        // Without maps every lookup misses, so every snippet is skipped.
        val offerUiStateMap = offersRelatedMaps?.offerUiStateMap ?: hashMapOf()
        val offerUnlockedMap = offersRelatedMaps?.offerUnlockMap ?: hashMapOf()

        val data = snippets?.mapNotNull { snippet ->
            val snippetId: String? = snippet.identificationDataForSnippet

            val currentUiState = offerUiStateMap[snippetId]
            val isUnlocked = offerUnlockedMap[snippetId] == true
            if (currentUiState.isNullOrBlank()) {
                return@mapNotNull null
            }
            val stateDataMap = snippet.stateMap
            // The state name selects which configuration of the snippet is drawn; a state missing
            // from stateMap drops the snippet.
            val enterExitData = stateDataMap?.get(currentUiState)
                ?: return@mapNotNull null

            // Falls back to the "mov" rule when the configured type gives no amount.
            val currentValue =
                RuleEngine.getRemainingAmount(
                    type = enterExitData.progressConfig?.type,
                    identifier = enterExitData.progressConfig?.tag,
                    exclude = enterExitData.progressConfig?.excludeIdentifiers,
                ).run {
                    toDoubleOrZero(this ?: RuleEngine.getRemainingAmount(
                        type = "mov",
                        identifier = enterExitData.progressConfig?.tag,
                        exclude = enterExitData.progressConfig?.excludeIdentifiers,
                    ))
                }
            // A missing upper bound counts as 0.0.
            val upperBound = enterExitData.progressConfig?.upperBound ?: 0.0

            // The count for the title placeholders is clamped at zero and truncated: an upper
            // bound of 99.0 with a current value of 40.5 gives 58.5 and then 58, and a current
            // value above the bound gives 0.
            val progressCount = (upperBound - currentValue).coerceAtLeast(0.0).toInt()

            val progressTitleFormatted = replaceCountPlaceholder(enterExitData.title, progressCount)
            val progressSubtitleFormatted = replaceCountPlaceholder(enterExitData.subtitle, progressCount)

            // Unlocked offers measure progress against the lower bound when one is set; otherwise,
            // and for locked offers, the upper bound is used, and 0.0 when neither exists.
            val progressMAX = (if (isUnlocked) enterExitData.progressConfig?.lowerBound else null)
                ?: enterExitData.progressConfig?.upperBound
                ?: 0.0
            // The percent is rounded down: 40.5 of 99.0 gives 40.9 and then 40.0; a max of zero or
            // less gives 0.0 instead of dividing by zero.
            val progressPercent = if (progressMAX > 0.0) {
                floor((currentValue / progressMAX) * 100.0)
            } else 0.0

            // No progress bar is built when the state defines none; its colors come from the
            // state's progressBar and its fill from the percent above.
            val progressBarData = enterExitData.progressBar?.run {
                ProgressData(
                    endProgress = progressPercent,
                    bgColor = bgColor,
                    progressColors = progressColors
                )
            }

            // An unlocked offer without an unlocked image falls back to the locked image.
            val offerImageData = enterExitData.run {
                (if (isUnlocked) unlockedImage else null) ?: lockedImage
            }

            OfferCarouselItemSnippetData(
                state = currentUiState,
                image = offerImageData,
                title = progressTitleFormatted,
                subtitle = progressSubtitleFormatted,
                subtitleSuffixIcon = enterExitData.subtitleSuffixIcon,
                progress = progressBarData,
                padding = enterExitData.padding,
                rightButton = enterExitData.rightButton,
                clickAction = enterExitData.clickAction,
                rightIcon = enterExitData.rightIcon
            ).also { snippetData ->
                snippetData.identificationData = enterExitData.identificationData
                    ?: IdentificationData(snippetId, null)
                // Both action lists send the same action type with the item's identification data,
                // falling back to the snippet id when the state gives none; the selection action
                // passes it as the main argument and the confetti action passes it as
                // shownConfettiId.
                snippetData.onSelectionActions = listOf(
                    ActionItemData(
                        actionType = "set_offer_strip_global_data",
                        actionData = SetOfferStripGlobalData(snippetData.identificationData)
                    )
                )
                snippetData.postConfettiActions = listOf(
                    ActionItemData(
                        actionType = "set_offer_strip_global_data",
                        actionData = SetOfferStripGlobalData(shownConfettiId = snippetData.identificationData)
                    )
                )
            }
        }
        // A partial calculation yields an empty list unless forceRefresh is set; skipped snippets
        // are left out.
        return (if (isPartialCalculation && !forceRefresh) null else data?.toList()).orEmpty()
    }

    /**
     * The UI state and the unlock flag of each offer, from the first rule of its rule set that the
     * current cart matches; an offer that matches no rule is left out. Null when there are no offers.
     */
    fun getOffersRelatedMap(offers: List<InformationStripOffers>?): OffersRelatedMaps? {
        // Null offers give null rather than empty maps.
        offers ?: return null
        val offerUiStateMap = hashMapOf<String, String>()
        val offerUnlockMap = hashMapOf<String, Boolean>()
        offers.forEach { offer ->
            val matchedRule = offer.list?.firstOrNull { RuleEngine.matchesRule(it.ruleBlock) }
            val uiState = matchedRule?.state
            if (!uiState.isNullOrBlank()) {
                offerUiStateMap[offer.identificationDataForSnippet] = uiState
                // The rule's ruleState decides unlocking when present, otherwise its UI state
                // does, and case is ignored, so "Unlocked" also counts; offers that share an id
                // overwrite each other, and the last one wins.
                offerUnlockMap[offer.identificationDataForSnippet] =
                    (matchedRule?.ruleState ?: uiState).equals("unlocked", ignoreCase = true)
            }
        }
        return OffersRelatedMaps(offerUiStateMap, offerUnlockMap)
    }

    /**
     * Applies the linked offer states to [offersRelatedMaps]: an offer whose state lists linked
     * offers puts each of them in the state given for it. Records in [offerStripData] which offers
     * are unlocked and how many were unlocked since the last update (none on the first one).
     */
    fun getUpdatedOffersRelatedMaps(
        offers: List<InformationStripOffers>?,
        offersRelatedMaps: OffersRelatedMaps
    ): OffersRelatedMaps {
        // These are copies, so the maps passed in stay unchanged and can still be read below.
        val offerUiStateMap = HashMap<String, String>(offersRelatedMaps.offerUiStateMap)
        val offerUnlockMap = HashMap<String, Boolean>(offersRelatedMaps.offerUnlockMap)
        offers?.forEach { offer ->
            val currentState = offersRelatedMaps.offerUiStateMap[offer.identificationDataForSnippet]
            val linkedOffers = currentState?.let { offer.linkedOfferStateMap?.get(it) }
            linkedOffers?.forEach { linkedOffer ->
                val linkedOfferId = linkedOffer.offerId
                val linkedState = linkedOffer.state
                if (!linkedOfferId.isNullOrBlank() && !linkedState.isNullOrBlank()) {
                    // A linked id may have had no state before; when a later offer links to the
                    // same id, it overwrites the earlier one.
                    offerUiStateMap[linkedOfferId] = linkedState
                    offerUnlockMap[linkedOfferId] = linkedState.equals("unlocked", ignoreCase = true)
                }
            }
        }

        // This is the unlock map stored by the previous call, or an empty one before the first
        // call.
        val previousUnlockedMap = offerStripData.offerUnlockedMap
        // Only offers that have a UI state count as shown, and they keep the order of the given
        // offers.
        val shownIds = offers?.map { it.identificationDataForSnippet }
            ?.filter { offerUiStateMap.containsKey(it) }
            .orEmpty()
        val unlockedIds = shownIds.filter { offerUnlockMap[it] == true }
        // An empty previous map leaves nothing to compare against, so nothing counts as newly
        // unlocked; otherwise, with a previous map of {a: false, b: true} and both now unlocked,
        // only a is newly unlocked.
        val newlyUnlockedIds = if (previousUnlockedMap.isEmpty()) {
            emptyList()
        } else {
            unlockedIds.filter { previousUnlockedMap[it] != true }
        }
        // The whole object is replaced, so the fields not passed here, such as
        // isVisibleOfferUnlocked and nextLockedSnippetId, go back to their defaults.
        offerStripData = OfferStripLogicalData(
            visibleOfferCount = shownIds.size,
            unlockedOffersCount = unlockedIds.size,
            offerUnlockedMap = offerUnlockMap,
            newlyUnlockedOffers = newlyUnlockedIds.size,
            firstLockedSnippetId = shownIds.firstOrNull { offerUnlockMap[it] != true },
            firstUnlockedSnippetId = unlockedIds.firstOrNull(),
            nextUnlockedSnippetId = newlyUnlockedIds.firstOrNull()
        )
        return OffersRelatedMaps(offerUiStateMap, offerUnlockMap)
    }

    /**
     * The id of the carousel item to show first: the offer the cart screen asked to focus when it
     * is among [items], else the first unlocked item; null when neither is there.
     */
    fun getFocusedOfferId(items: List<OfferCarouselItemSnippetData>): String? {
        val focusedOfferId = CartStateHolder.focusedOfferId.value
        // The null check keeps an absent focus from matching an item whose id is also null; the
        // fallback compares state names ignoring case.
        return items.firstOrNull { focusedOfferId != null && it.identificationData?.id == focusedOfferId }
            ?.identificationData?.id
            ?: items.firstOrNull { it.state.equals("unlocked", ignoreCase = true) }?.identificationData?.id
    }

    /**
     * The unlock animation for the top of the strip, only when an offer was unlocked by the last
     * update; null otherwise.
     */
    fun getTopUnlockAnimationData(animationData: AnimationData?): AnimationData? =
        animationData?.takeIf { offerStripData.newlyUnlockedOffers > 0 }

    /**
     * The offers in ascending priority (a missing priority counts as 0); null when there are none.
     */
    fun getSortedInformationStripOffers(offers: List<InformationStripOffers>?): List<InformationStripOffers>? =
        offers?.sortedWith(OfferPriorityComparator())
}
