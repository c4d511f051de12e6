/*
 * Collects the ratings, feedback text and chip choices entered on an order-rating screen and sends
 * them in one POST request. ratingAdded and ratingRemoved keep a running counter, and validData
 * reports whether that counter is above zero. submitRating walks the container snippets and builds
 * one map per container. It merges each map's entries into a single request body, then passes the
 * body with failure actions to fetchApiActionData.
 */
package com.daldelia.quickdelivery.ui.screens.cwOrderRating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NoInternetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SuppressRecyclerViewData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ToastActionData

import kotlin.reflect.MergedHelpers

class OrderRatingViewModelV2(
    repository: CwRepository<*>,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    initialParamsListener: InitialParamsProvider
) : CwViewModel(repository, initialParamsListener, snippetInteractionProvider) {
    private val _validData: MutableLiveData<Boolean> = MutableLiveData(false)
    val validData: LiveData<Boolean> = _validData
    /**
     * Net count of ratings, with one added per ratingAdded and one taken away per ratingRemoved.
     * It is not clamped, so extra removals push it below zero and validData stays false.
     */
    private var ratingsAdded = 0

    fun ratingAdded() {
        ratingsAdded += 1
        // Example: two adds and one remove leave 1, so validData is true; one more remove gives 0,
        // so it becomes false.
        _validData.value = ratingsAdded > 0
    }

    fun ratingRemoved() {
        ratingsAdded -= 1
        _validData.value = ratingsAdded > 0
    }

    fun submitRating(data: List<UniversalRvData>, transitionKey: Int, orderId: Int) {
        val postBody = mutableMapOf<String, Any>()
        // Request-level order id as a string; a container map's own order_id entry replaces it
        // when that map is merged in below.
        postBody["order_id"] = orderId.toString()
        data.filterIsInstance<BaseContainerData>().forEach { items ->
            val id = items.identificationData?.id ?: return@forEach
            // Per-item ratings, feedback and tags are grouped under the container's id
            postBody += HashMap<String, Any>().apply {
                val subList = mutableListOf<HashMap<String, Any>>()
                // The sublist is stored by reference, so entries added to it later in this loop
                // still appear under the container id.
                put(id, subList)
                items.items.forEach { data ->
                    (data as? OrderRatingSnippetData)?.let {
                        // Sets the order_id that the feedback and chip branches below compare
                        // against, so the order snippet must come earlier in items to be matched.
                        put("order_id", with(MergedHelpers) { it.identificationData?.id.leadingNumber() })
                        it.currentRating?.let { rating -> put("rating", rating) }
                    }
                    (data as? InputFieldSnippetData)?.run {
                        text?.text?.let {
                            val orderId = with(MergedHelpers) { identificationData?.id.leadingNumber() }
                            // Feedback whose id matches that order_id goes on the container map.
                            // Otherwise it joins the sublist entry with the same item_id, or
                            // starts a new entry if there is none.
                            if (orderId == get("order_id")) put(
                                "feedback",
                                it
                            ) else subList.find { sub -> sub["item_id"] == orderId }?.apply {
                                put("feedback", it)
                            } ?: subList.add(hashMapOf("item_id" to orderId, "feedback" to it))
                        }
                    }
                    (data as? ImageTextRatingSnippetData)?.run {
                        val itemId = with(MergedHelpers) { identificationData?.id.leadingNumber() }
                        // Only ratings above 0 are sent. Each one is added as a new sublist entry
                        // without looking for an existing one, so an item's feedback must come
                        // after its rating to share that entry.
                        currentRating?.toInt()?.let { rating ->
                            if (rating > 0) {
                                subList.add(
                                    hashMapOf(
                                        "item_id" to itemId,
                                        "rating" to rating
                                    )
                                )
                            }
                        }
                    }
                    (data as? ChipContainerData)?.run {
                        val selectedTheIds = ArrayList<Int>()
                        (this.items[0] as? ChipGroupSnippetData)?.items?.forEach {
                            if (it.isSelected == true) it.id?.toInt()?.let(selectedTheIds::add)
                        }
                        if (selectedTheIds.isNotEmpty()) {
                            val itemId = with(MergedHelpers) { identificationData?.id.leadingNumber() }
                            val checkIfMapContains = get("order_id")
                            // Placement follows the same rule as feedback. For example, selected
                            // chips 4 and 7 under an item id already in the sublist add tags [4,
                            // 7] to that entry.
                            if (itemId == checkIfMapContains) put("tags", selectedTheIds)
                            else subList.find { sub -> sub["item_id"] == itemId }?.apply {
                                put("tags", selectedTheIds)
                            } ?: subList.add(hashMapOf("item_id" to itemId, "tags" to selectedTheIds))
                        }
                    }
                }
            }
        }

        // The body is copied into a HashMap. On failure, the actions show a no-internet toast,
        // stop suppressing the list and reset the loader button.
        fetchApiActionData(
            FetchApiActionData(
                url = "v1/actions/combined_rating",
                type = RequestMethodType.POST,
                extraParams = HashMap(postBody),
                failureActions = arrayListOf(
                    ActionItemData(
                        "no_internet_action", NoInternetActionData(
                            listOf(
                                ActionItemData(
                                    "show_toast",
                                    ToastActionData(
                                        ResourceUtils.getString(R.string.qd_data_kit_emptycases_no_internet)
                                    )
                                )
                            )
                        )
                    ),
                    ActionItemData("suppress_recycler_view", SuppressRecyclerViewData(false)),
                    ActionItemData("update_loader_button", UpdateLoaderButtonData(false))
                )
            ),
            transitionKey
        )
    }

    /**
     * Overrides the base property with the repository passed to the constructor.
     */
    override var repository: CwRepository<*> = repository
}
