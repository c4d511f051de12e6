/*
 * Shows a product customisation page inside a dialog and keeps a shared customisation store in
 * step with it. setupViews reads options and product details from the fragment model extras, which
 * may hold typed objects or Gson maps, normalises both forms, dispatches them to the preferences
 * manager store and only then runs the base setup. A ProductCustomisationStateModifier bound for
 * this page id is attached in the owner-scoped setup. Page actions reach
 * CustomiseProductActionManager, which passes customisation, cart, bundle and variant data to a
 * lazily built CustomiseProductHelper whose callback routes actions back into handlePageAction.
 */
package com.daldelia.quickdelivery.ui.screens.customiseProduct

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddToBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFromBundleData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetProductDetails
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.VariantUpdateActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.actions.ProductCustomisationChangeAction
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.modifiers.ProductCustomisationStateModifier
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.RfcActionData
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateCustomisationActionData
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerDelegate
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.helpers.CustomiseProductHelper
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.google.gson.internal.LinkedTreeMap
import com.daldelia.quickdelivery.ui.screens.pdp.repository.CustomiseProductRepository
import timber.log.Timber

class CustomiseProductFragment : CwFragmentForDialog() {
    /**
     * Lazy, so pageId is read only when the first action uses the helper, not when the fragment is
     * constructed.
     */
    private val customiseProductHelper by lazy { CustomiseProductHelper(pageId) { handlePageAction(it) } }

    /**
     * Returns the lazy actionManager declared at the bottom, so every access yields the same
     * instance.
     */
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManager

    /**
     * Each access builds fresh renderers. The grid container gets its own separate registry list,
     * and is then appended to the vertical list, which must be mutable for add to compile.
     */
    override val extraVerticalRenderers: List<Any>
        get() {
            val verticalRenderers = CalvizoSnippetRegistry.createSnippetRenderers(cwInteractionProvider)
            verticalRenderers.add(GridContainerSnippet(cwInteractionProvider, CalvizoSnippetRegistry.createSnippetRenderers(cwInteractionProvider)))
            return listOf(VerticalContainerDelegate(cwInteractionProvider, verticalRenderers))
        }

    inner class CustomiseProductActionManager : CwActionManager() {
        override fun handleActionForType(type: String?): Boolean {
            return when {
                // Only this type string is handled here; it clears the stored customisation and
                // reports the action as handled, and every other type goes to the base manager.
                type == "reset_product_customisation" -> {
                    getDefaultPreferencesManager().dispatch(ProductCustomisationChangeAction.ResetProductCustomisation)
                    true
                }
                else -> super.handleActionForType(type)
            }
        }

        override fun handleActionForData(data: Any?): Boolean {
            // Returns true only for option add/remove and product details. Cart, bundle,
            // customisation-update and variant data are synced into the helper and then reported
            // with false.
            return when (data) {
                is AddCustomisationOption -> {
                    customiseProductHelper.addOption(data)
                    true
                }
                is RemoveCustomisationOption -> {
                    customiseProductHelper.removeOption(data)
                    true
                }
                is AtcActionData -> {
                    customiseProductHelper.syncCartItem(data.cartItemUiData)
                    false
                }
                is RfcActionData -> {
                    customiseProductHelper.syncDefaultCustomisation(data.cartItemUiData)
                    false
                }
                is SetProductDetails -> {
                    customiseProductHelper.setProductDetails(data)
                    true
                }
                is UpdateCustomisationActionData -> {
                    customiseProductHelper.updateCartItemCustomisations(data)
                    false
                }
                is VariantUpdateActionData -> {
                    customiseProductHelper.updateVariant(data)
                    false
                }
                is AddToBundleData -> {
                    customiseProductHelper.syncCartItem(data.cartItemUiData)
                    false
                }
                is RemoveFromBundleData -> {
                    customiseProductHelper.syncDefaultCustomisation(data.cartItemUiData)
                    false
                }
                else -> super.handleActionForData(data)
            }
        }
    }

    /**
     * A new CustomiseProductRepository is built on every access, keyed by both the activity page
     * id and this page id.
     */
    override val repository: CwRepository<CwPageFetcherService>
        get() {
            return CustomiseProductRepository(
                CwPageFetcherService::class.java,
                activityPageId,
                pageId
            )
        }

    override fun setupOwnerScopedStateModifiers() {
        super.setupOwnerScopedStateModifiers()
        // Any exception while binding is logged at debug level and swallowed, so view setup still
        // runs without the modifier.
        try {
            getDefaultPreferencesManager().bindStateModifier(this, ProductCustomisationStateModifier(pageId))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The extras hold either typed objects or, after a JSON round trip, Gson's generic maps,
        // so both values below are checked by type.
        val customisationsOptions = fragmentModel.extras.get(STORE_KEY_CUSTOMISATION_OPTIONS)
        // Typed details are used as is. Anything else is written back to JSON and parsed as
        // ProductDetails. A missing key or a failed parse gives null.
        val productDetails =
            fragmentModel.extras.get(STORE_KEY_PRODUCT_DETAILS)?.let { obj ->
                if (obj is ProductCustomisationState.ProductDetails) {
                    obj
                } else {
                    try {
                        JsonUtils.defaultGson.fromJson(
                            JsonUtils.defaultGson.toJson(obj),
                            ProductCustomisationState.ProductDetails::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            }

        // A Set is kept only if every element is a CustomisationOption, so one foreign element
        // discards it. An ArrayList is kept only if every element is a LinkedTreeMap. Each map is
        // parsed on its own: failures are dropped, and equal results merge in the set. Three maps
        // with one bad entry give two options. An empty set or list passes as an empty set, and
        // any other type gives null.
        val customisationOptionsList = when (customisationsOptions) {
            is Set<*> -> {
                if (customisationsOptions.any { it !is CustomisationOption }) {
                    null
                } else {
                    @Suppress("UNCHECKED_CAST")
                    customisationsOptions as Set<CustomisationOption>
                }
            }
            is ArrayList<*> -> {
                if (customisationsOptions.any { it !is LinkedTreeMap<*, *> }.not()) {
                    JsonUtils.defaultGson.let { gson ->
                        customisationsOptions.mapNotNull { map ->
                            try {
                                val jsonString = gson.toJson(map)
                                gson.fromJson(jsonString, CustomisationOption::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }.toSet()
                    }
                } else {
                    null
                }
            }
            else -> null
        }
        // Dispatches even when the set is empty, splitting it by type. With types Stepper, Radio
        // and Checkbox, the stepper set holds one option and the other set holds two.
        if (customisationOptionsList != null) {
            getDefaultPreferencesManager().dispatch(
                ProductCustomisationChangeAction.UpdateCustomisationOptions(
                    customisationOptionsList,
                    customisationOptionsList.filter { it.type != STEPPER_PDP_TYPE }.toSet(),
                    customisationOptionsList.filter { it.type == STEPPER_PDP_TYPE }.toSet(),
                    productDetails
                )
            )
        }

        // Product details, typed or recovered through JSON above, are also dispatched on their own
        // so they reach the store even when no options are present.
        val modelData =
            productDetails
        modelData?.let {
            getDefaultPreferencesManager().dispatch(ProductCustomisationChangeAction.SetProductDetails(it))
        }
        // Runs last, so the store already has the options and details when the base view setup
        // starts.
        super.setupViews(savedInstanceState)
    }

    companion object {
        /**
         * Matched exactly against each option's type to split stepper options from the rest.
         */
        const val STEPPER_PDP_TYPE = "Stepper"

        const val STORE_KEY_PRODUCT_DETAILS = "product_details"

        private const val STORE_KEY_CUSTOMISATION_OPTIONS = "customisation_options"
    }

    /**
     * Lazy because the inner class needs the fragment instance; it is first built when
     * cwActionManager is read.
     */
    private val actionManager by lazy {
        CustomiseProductActionManager()
    }

}
