/*
 * Parses a JSON page into a CwBasePageResponse and, when a storage key is set, rewrites it from
 * the saved product customisation state for that key, read from the default preferences manager.
 * The parse path calls applyProductCustomisation, which gates on that state. If any customisation
 * is present, it rebuilds the snippet tree through applyCustomisations, recursing into grid and
 * vertical containers. It also rewrites SetProductDetails page actions. In every case it passes
 * the sticky footer through attachTrackingData. Lists are rebuilt as new ArrayLists, but sticky
 * ProductStrip3DData objects are changed in place.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.pdp

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetProductDetails
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.selectors.findProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonDataTypeVerticalImageTextCurator
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.daldelia.quickdelivery.ui.snippets.data.ProductStrip3DData
import com.daldelia.quickdelivery.ui.snippets.data.VerticalRvContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A null storageKey turns off all customisation, so parse returns the decoded response unchanged.
 */
class PdpCustomisationTransformer(
    val storageKey: Int?
) : PageResponseParser {

    override fun parse(element: JsonElement): CwBasePageResponse {
        val response = CommonsKitConfig.gson.fromJson(element, CwBasePageResponse::class.java)
        return when {
            storageKey != null -> response.applyProductCustomisation()
            else -> response
        }
    }

    /**
     * Returns null for a null list; otherwise a new list with the same items in the same order.
     */
    private fun attachTrackingData(list: List<CwStickySnippetModel>?): ArrayList<CwStickySnippetModel>? {
        if (list == null) {
            return null
        }
        val newPageItems = ArrayList<CwStickySnippetModel>(list.size)
        for (item in list) {
            // Only ProductStrip3DData items gain the storage key and button tracking data. Their
            // data object is changed in place, so the original list's items see the change too.
            val data = (item.snippet?.data as? ProductStrip3DData)
            if (data != null) {
                data.storageKey = storageKey
                // A missing button is skipped by the safe call. Each present button gets a
                // CTA_BUTTON_SHOWN event whose title attribute is that button's text.
                data.updatePreviousCustomisationButtonData?.apply {
                    this.trackingDataList =
                        TrackingDataBinder.buildTrackingDataList(
                            BaseTrackingData(
                                genericTrackingData = hashMapOf(
                                    "event_name" to "CTA_BUTTON_SHOWN"
                                ),
                                attribute = hashMapOf(
                                    BUTTON_TITLE to data.updatePreviousCustomisationButtonData?.text
                                )
                            )
                        )
                }
                data.addNewItemButtonData?.apply {
                    this.trackingDataList =
                        TrackingDataBinder.buildTrackingDataList(
                            BaseTrackingData(
                                genericTrackingData = hashMapOf(
                                    "event_name" to "CTA_BUTTON_SHOWN"
                                ),
                                attribute = hashMapOf(BUTTON_TITLE to data.addNewItemButtonData?.text)
                            )
                        )
                }
            }
            // Every item is kept, including ones that are not product strips.
            newPageItems.add(item)
        }
        return newPageItems
    }

    /**
     * Returns null when the response or its page level components are absent.
     */
    private fun CwBasePageResponse.updateStickyComponents(): CwPageLevelComponents? {
        val pageLevelComponents = this.response?.pageLevelComponents ?: return null
        var stickyData: CwPageLevelStickyDetails? = null
        // If there is no sticky block, stickyData stays null, so the copy below keeps sticky as
        // null.
        pageLevelComponents.sticky?.apply {
            stickyData = copy(
                stickyFooterSnippets = attachTrackingData(stickyFooterSnippets)
            )
        }
        return pageLevelComponents.copy(sticky = stickyData)
    }

    /**
     * Customisation counts as present if either selected set is non-empty or the saved product
     * details are marked customisable. With a null inner response, the result also has a null
     * response.
     */
    fun CwBasePageResponse.applyProductCustomisation(): CwBasePageResponse {
        val productCustomisationState: ProductCustomisationState =
            findProductCustomisationState(getDefaultPreferencesManager().state, storageKey)
        val selectedCustomisationSet = productCustomisationState.selectedCustomisation
        val selectedAddOnsSet = productCustomisationState.addOnsCustomisationOptions
        val isCustomisationPresent = selectedCustomisationSet.isNotEmpty() ||
            selectedAddOnsSet.isNotEmpty() ||
            productCustomisationState.productDetails?.isCustomisable == true

        return copy(
            response = response
                ?.let {
                    if (isCustomisationPresent) {
                        it.copy(
                            snippets = it.snippets
                                .applyCustomisations(selectedCustomisationSet, selectedAddOnsSet),
                            pageActions = it.pageActions.updateActions(selectedCustomisationSet),
                            pageLevelComponents = updateStickyComponents()
                        )
                    } else {
                        it.copy(pageLevelComponents = updateStickyComponents())
                    }
                }
        )
    }

    /**
     * Each SetProductDetails action gets its customisationOptions replaced by the selected set,
     * listed in the set's iteration order. An empty set gives an empty list. Other actions are
     * kept as they are, and a null list stays null.
     */
    private fun List<ActionItemData>?.updateActions(
        selectedCustomisationSet: Set<CustomisationOption>
    ): ArrayList<ActionItemData>? {
        if (this == null) return null
        val newPageItems = ArrayList<ActionItemData>(this.size)
        for (item in this) {
            newPageItems.add(
                when (val actionData = item.actionData) {
                    is SetProductDetails -> {
                        item.copy(
                            actionData = actionData.copy(
                                customisationOptions = selectedCustomisationSet.toList()
                            )
                        )
                    }

                    else -> {
                        item
                    }
                }
            )
        }
        return newPageItems
    }

    companion object {

        /**
         * Prefix marking unit options, whose checked state is never taken from the selected set.
         */
        private const val UNIT = "unit_"
        /**
         * Attribute key under which a button's text goes into its tracking data.
         */
        private const val BUTTON_TITLE = "title"

        /**
         * Walks the snippet list depth first, rebuilding containers around customised children. A
         * null list maps to null.
         */
        private fun List<CwBaseSnippetModel>?.applyCustomisations(
            selectedCustomisationSet: Set<CustomisationOption>,
            selectedAddOnsSet: Set<CustomisationOption>
        ): ArrayList<CwBaseSnippetModel>? {
            if (this == null) return null
            val newPageItems = ArrayList<CwBaseSnippetModel>(this.size)
            for (item in this) {
                val customisedData = when (val data = item.data) {
                    is CompoundButtonDataTypeVerticalImageTextCurator -> {
                        // Unit and disabled options keep their own checked state
                        val customisationSubSet =
                            if (data.identificationData?.id?.startsWith(
                                    UNIT
                                ) == true || data.isDisabled == true
                            ) {
                                // A null subset makes the elvis below fall back to the item's own
                                // isChecked.
                                null
                            } else {
                                selectedCustomisationSet
                            }
                        // An item without ctaData is checked when its id starts with the option's
                        // integer id, an underscore and the lowercased name. Option id "07" with
                        // name "Large" matches item ids "7_large" and "7_large_2".
                        val isCurrentItemSelected =
                            customisationSubSet?.any { customisationOption ->
                                val id = customisationOption.id
                                val name = customisationOption.name
                                val itemId =
                                    data.identificationData?.id
                                data.ctaData == null &&
                                    itemId != null &&
                                    id != null &&
                                    name != null &&
                                    itemId.startsWith(
                                        "${id.toInt()}_${name.lowercase()}"
                                    )
                            } ?: data.isChecked

                        item.copy(
                            data = data.copy(
                                isChecked = isCurrentItemSelected,
                                ctaData = data.ctaData?.clone()?.apply {
                                    // A cta that isn't a StepperData is kept as the cloned value
                                    // with no count change.
                                    val stepperData = (this.data as? StepperData) ?: return@apply
                                    val id = data.identificationData?.id
                                    // Add-ons match on the integer id followed by "_". Option id
                                    // "7" matches an item id "7_cheese" but not "70_x". The first
                                    // match in set order wins.
                                    val addOn = selectedAddOnsSet.find { addOn ->
                                        val addOnId = addOn.id
                                        id != null &&
                                            addOnId != null &&
                                            id.startsWith("${addOnId.toInt()}_")
                                    }
                                    // With no matching add-on, or one whose unit is null, the
                                    // stepper count is reset to 0.
                                    stepperData.count = addOn?.unit ?: 0
                                }
                            )
                        )
                    }
                    is GridContainerData -> {
                        // Grid children are customised recursively. The new container then has its
                        // identification, radii, visible card count and border set again from the
                        // original.
                        data.copy(
                            items = data.items.applyCustomisations(
                                selectedCustomisationSet = selectedCustomisationSet,
                                selectedAddOnsSet = selectedAddOnsSet
                            )
                        ).apply {
                            identificationData = data.identificationData
                            topRadius = data.topRadius
                            bottomRadius = data.bottomRadius
                            visibleCards = data.visibleCards
                            border = data.border
                        }.let { item.copy(data = it) }
                    }
                    is VerticalRvContainerData -> {
                        // Same rebuild as the grid case: recurse into the children, then carry
                        // over identification, radii, visible cards and border from the original.
                        data.copy(
                            items = data.items.applyCustomisations(
                                selectedCustomisationSet = selectedCustomisationSet,
                                selectedAddOnsSet = selectedAddOnsSet
                            )
                        ).apply {
                            identificationData = data.identificationData
                            topRadius = data.topRadius
                            bottomRadius = data.bottomRadius
                            visibleCards = data.visibleCards
                            border = data.border
                        }.let { item.copy(data = it) }
                    }
                    else -> {
                        // Snippets of any other type pass through unchanged.
                        item
                    }
                }
                newPageItems.add(customisedData)
            }
            return newPageItems
        }
    }
}
