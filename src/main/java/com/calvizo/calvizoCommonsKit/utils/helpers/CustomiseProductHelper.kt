/*
 * Keeps one page's product customisation in the shared preferences store in step with user choices
 * and cart items. Every reader looks the state up again for pageId on each call, so nothing is
 * cached and each read sees the latest dispatched state. Options live in two sets: plain selected
 * options, and "Stepper" add-ons that carry a unit count. Defaults and default product details
 * record the combination the page started from. addOption and removeOption build the new sets and
 * pass them to dispatchSelectionChange, which checks the cart and defaults to pick the action to
 * dispatch and the follow-up given to handlePageAction.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCustomisationOption
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetProductDetails
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.VariantUpdateActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.actions.ProductCustomisationChangeAction
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.selectors.findProductCustomisationState
import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateCustomisationActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.Customisation
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.droidflux.interfaces.ActionDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * pageId selects whose state every read and dispatch uses; handlePageAction receives the follow-up
 * action once a selection change is dispatched, and gets null when the action data carries none.
 */
class CustomiseProductHelper(
    val pageId: Int?,
    val handlePageAction: (ActionItemData?) -> Unit
) {
    /**
     * Takes one unit off the add-on whose id matches optionId and drops any selected option with
     * that id. With a null optionId or no matching add-on, the add-ons stay as they are, and the
     * change is dispatched in every case.
     */
    fun removeOption(actionData: RemoveCustomisationOption) {
        val updatedAddOnsOptions = actionData.optionId?.let { optionId ->
            getAddOnsOptions().firstOrNull {
                it.id == optionId.toInt()
            }?.let { matchingOption ->
                (getAddOnsOptions().minus(matchingOption)).let { updatedOptions -> // remove existing entry
                    if ((matchingOption.unit ?: 0) > 1) {
                        // Example: a unit of 3 becomes 2; a unit of 1 or null fails the check
                        // above, so the entry is simply removed.
                        updatedOptions.plus(matchingOption.copy(unit = (matchingOption.unit.takeIf { it != null } ?: 0) - 1))
                    } else updatedOptions
                } // insert updated count
            }
        } ?: getAddOnsOptions()

        // Selected options carry no count, so a match is removed outright.
        val updatedOptions = actionData.optionId?.let { optionId ->
            getSelectedOptions().filter { it.id != optionId.toInt() }.toSet()
        } ?: getSelectedOptions()

        dispatchSelectionChange(
            selectedOptions = updatedOptions,
            addOnsOptions = updatedAddOnsOptions,
            restoreToDefaultAction = actionData.restoreToDefaultAction,
            applyNewCustomisationAction = actionData.applyNewCustomisationAction
        )
    }

    /**
     * Stepper options add units to the add-on set and leave the selected set alone; any other type
     * goes into the selected set. A null customisationOption leaves both sets unchanged, but the
     * change is still dispatched.
     */
    fun addOption(actionData: AddCustomisationOption) {
        var updatedAddOnsOptions = getAddOnsOptions()

        actionData.customisationOption?.let { option ->
            if (option.type == "Stepper") {
                // An add-on with the same id is replaced by a copy whose unit is the sum, with
                // null counted as 0; for example, 2 plus an incoming 1 gives 3. Without a match
                // the option is added as given.
                updatedAddOnsOptions.firstOrNull { it.id == option.id }?.let { matchingOption ->
                    updatedAddOnsOptions = updatedAddOnsOptions
                        .minus(matchingOption) // remove existing entry
                        .plus(
                            matchingOption.copy(
                                unit = (matchingOption.unit ?: 0) + (option.unit ?: 0)
                            )
                        ) // insert updated count
                } ?: run {
                    updatedAddOnsOptions += option
                }
            }
        }

        // When replaceOptionIds is given, every selected option whose id is in it is dropped;
        // otherwise only the one with the new option's id is dropped. The new option is then
        // added.
        val updatedOptions = actionData.customisationOption?.takeIf {
            it.type != "Stepper"
        }?.let { updatedOption ->
            (getSelectedOptions().filter { oldOption ->
                val shouldExclude = actionData.replaceOptionIds?.let { ids ->
                    oldOption.id in ids
                } ?: (oldOption.id == updatedOption.id)
                !shouldExclude
            }.toSet() + updatedOption)
        } ?: getSelectedOptions()

        dispatchSelectionChange(
            selectedOptions = updatedOptions,
            addOnsOptions = updatedAddOnsOptions,
            restoreToDefaultAction = actionData.restoreToDefaultAction,
            applyNewCustomisationAction = actionData.applyNewCustomisationAction,
        )

    }

    /**
     * Selected options come first, then add-ons; an option equal to one already present appears
     * once.
     */
    fun getAllOptions(): LinkedHashSet<CustomisationOption> {
        return LinkedHashSet(getSelectedOptions() + getAddOnsOptions())
    }

    fun getSelectedOptions(): Set<CustomisationOption> {
        val state = ( findProductCustomisationState(
            preferencesMap = getDefaultPreferencesManager().state,
            pageId = pageId
        ))
        return state.selectedCustomisation
    }

    fun getAddOnsOptions(): Set<CustomisationOption> {
        val state = ( findProductCustomisationState(
            preferencesMap = getDefaultPreferencesManager().state,
            pageId = pageId
        ))
        return state.addOnsCustomisationOptions
    }

    fun getDefaultOptions(): Set<CustomisationOption> {
        return findProductCustomisationState(
            preferencesMap = getDefaultPreferencesManager().state,
            pageId = pageId
        ).defaultCustomisation
    }

    fun isCustomisable(): Boolean? {
        return findProductCustomisationState(
            preferencesMap = getDefaultPreferencesManager().state,
            pageId = pageId
        ).productDetails?.isCustomisable
    }

    /**
     * Null until product details are set; while it is null, dispatchSelectionChange dispatches
     * nothing.
     */
    fun getProductId2(): Int? {
        return findProductCustomisationState(
            preferencesMap = getDefaultPreferencesManager().state,
            pageId = pageId
        ).productDetails?.productId
    }

    /**
     * Reads defaultProductDetails, which can differ from the productDetails read by getProductId2;
     * dispatchSelectionChange compares the two ids.
     */
    fun getDefaultProductDetails2(): ProductCustomisationState.ProductDetails? {
        return findProductCustomisationState(
            preferencesMap = getDefaultPreferencesManager().state,
            pageId = pageId
        ).defaultProductDetails
    }

    /**
     * Chooses one of three store updates from the cart state. Nothing is dispatched and
     * handlePageAction is not called when the current product id is null.
     */
    private fun dispatchSelectionChange(
        selectedOptions: Set<CustomisationOption>,
        addOnsOptions: Set<CustomisationOption>,
        restoreToDefaultAction: ActionItemData?,
        applyNewCustomisationAction: ActionItemData?
    ) {

        // True when the default product with the default options has a positive quantity in the
        // cart.
        getProductId2()?.also { actualProductId ->
            val isCurrentProductAddedInCart = CartManager.getItemQuantity(
                productId = getDefaultProductDetails2()?.productId,
                options = getDefaultOptions(),
                isCustomisable = isCustomisable(),
                bundleOfferId = findProductCustomisationState(getDefaultPreferencesManager().state, pageId).productDetails?.bundleOfferId
            ) > 0
            // Cart quantity of the current product with the new combination of selected and add-on
            // options.
            val observingProductQuantity = CartManager.getItemQuantity(
                productId = getProductId2(),
                options = (selectedOptions + addOnsOptions),
                isCustomisable = isCustomisable(),
                bundleOfferId = findProductCustomisationState(getDefaultPreferencesManager().state, pageId).productDetails?.bundleOfferId
            )

            when {
                // The default item is in the cart: the follow-up is restoreToDefaultAction only if
                // the user returns to the defaults, otherwise applyNewCustomisationAction.
                isCurrentProductAddedInCart -> {
                    val defaultCustomisations: Set<CustomisationOption> = getDefaultOptions()
                    val so = selectedOptions + addOnsOptions

                    // Set equality ignores order, so the combined new sets match the defaults
                    // whenever they hold the same options and the product id has not changed.
                    if (defaultCustomisations == so && getDefaultProductDetails2()?.productId == actualProductId) {
                        getDefaultPreferencesManager().dispatch(
                            action = ProductCustomisationChangeAction.UpdateCustomisationOptions(
                                defaultCustomisationOptions = defaultCustomisations,
                                selectedCustomisationOptions = selectedOptions,
                                addOnsCustomisationOptions = addOnsOptions,
                                defaultProductDetails = getDefaultProductDetails2()
                            ),
                            onComplete = {
                                handlePageAction(restoreToDefaultAction)
                            }
                        )
                    } else {
                        getDefaultPreferencesManager().dispatch(
                            action = ProductCustomisationChangeAction.UpdateSelectedCustomisationOptions(
                                selectedCustomisationOptions = selectedOptions,
                                addOnsCustomisationOptions = addOnsOptions
                            ),
                            onComplete = {
                                handlePageAction(applyNewCustomisationAction)
                            }
                        )
                    }

                }

                // Nothing of this combination is in the cart and there are no add-ons, so only the
                // selection changes.
                observingProductQuantity <= 0 && addOnsOptions.isEmpty() -> {
                    getDefaultPreferencesManager().dispatch(
                        action = ProductCustomisationChangeAction.UpdateSelectedCustomisationOptions(
                            selectedCustomisationOptions = selectedOptions,
                            addOnsCustomisationOptions = addOnsOptions
                        ),
                        onComplete = {
                            handlePageAction(restoreToDefaultAction)
                        }
                    )
                }

                else -> {
                    // Any other case, such as add-ons being present or the combination already in
                    // the cart, rewrites every set and keeps the current defaults.
                    getDefaultPreferencesManager().dispatch(
                        action = ProductCustomisationChangeAction.UpdateCustomisationOptions(
                            defaultCustomisationOptions = getDefaultOptions(),
                            selectedCustomisationOptions = selectedOptions,
                            addOnsCustomisationOptions = addOnsOptions,
                            defaultProductDetails = getDefaultProductDetails2()
                        ),
                        onComplete = {
                            handlePageAction(restoreToDefaultAction)
                        }
                    )
                }
            }
        }
    }


    /**
     * Writes the incoming options as the selection, with null becoming empty, and keeps the
     * defaults and add-ons. The defaults and default details are updated only in the onComplete of
     * SetProductDetails, so they are recorded after the details, using the same options and
     * values.
     */
    fun setProductDetails(actionData: SetProductDetails) {
        getDefaultPreferencesManager().dispatch(
            action = ProductCustomisationChangeAction.UpdateCustomisationOptions(
                defaultCustomisationOptions = getDefaultOptions(),
                selectedCustomisationOptions = actionData.customisationOptions.orEmpty().toSet(),
                addOnsCustomisationOptions = getAddOnsOptions(),
                defaultProductDetails = getDefaultProductDetails2()
            )
        )

        getDefaultPreferencesManager().dispatch(
            action = ProductCustomisationChangeAction.SetProductDetails(
                ProductCustomisationState.ProductDetails(
                    productId = actionData.productId,
                    isCustomisable = actionData.isCustomisable,
                    price = actionData.price,
                    mrp = actionData.mrp,
                    bundleOfferId = actionData.bundleOfferId
                )
            ),
            onComplete = {
                getDefaultPreferencesManager().dispatch(
                    action = ProductCustomisationChangeAction.UpdateDefaultCustomisationOptions(
                        customisationOptions = actionData.customisationOptions?.toSet() ?: emptySet(),
                        productDetails = ProductCustomisationState.ProductDetails(
                            productId = actionData.productId,
                            isCustomisable = actionData.isCustomisable,
                            price = actionData.price,
                            mrp = actionData.mrp,
                            bundleOfferId = actionData.bundleOfferId
                        )
                    )
                )
            }
        )
    }


    /**
     * Fills the action data for a cart update. Existing options become the stored defaults unless
     * those are empty, and the new options become all current options. All current options are
     * then made the new defaults.
     */
    fun updateCartItemCustomisations(actionData: UpdateCustomisationActionData) {
        actionData.apply {
            existingCustomisationOptions =
                getDefaultOptions().takeIf { it.isNotEmpty() }
                    ?: existingCustomisationOptions

            newCustomisationOptions = getAllOptions()
            defaultProductDetails = getDefaultProductDetails2()
            // With a null productId or no matching cart item, the details built below have a null
            // id, price and mrp.
            val cartItem =
                cartItems?.firstOrNull {
                    productId != null && it.productId == productId
                }
            val productDetails = ProductCustomisationState.ProductDetails(
                productId = cartItem?.productId,
                isCustomisable = true,
                price = cartItem?.price,
                mrp = cartItem?.mrp
            )
            getDefaultPreferencesManager().dispatch(
                action = ProductCustomisationChangeAction.UpdateCustomisationOptions(
                    defaultCustomisationOptions = getAllOptions(),
                    selectedCustomisationOptions = getSelectedOptions(),
                    addOnsCustomisationOptions = getAddOnsOptions(),
                    defaultProductDetails = productDetails
                )
            )
        }
    }

    /**
     * Changes only the id, price, mrp and bundle offer; isCustomisable is kept from the current
     * state and no option set is touched.
     */
    fun updateVariant(actionData: VariantUpdateActionData) {
        actionData.apply {
            getDefaultPreferencesManager().dispatch(
                action = ProductCustomisationChangeAction.SetProductDetails(
                    ProductCustomisationState.ProductDetails(
                        productId = actionData.productId,
                        isCustomisable = isCustomisable(),
                        price = actionData.price,
                        mrp = actionData.mrp,
                        bundleOfferId = actionData.bundleOfferId
                    )
                )
            )
        }
    }

    /**
     * Acts only when the stored product id is non-null and equals the item's. It rewrites the
     * item's attributes from the current options, then makes all current options the defaults,
     * with the current product details as the default details.
     */
    fun syncCartItem(data: CartItemUiData?) {
        getProductId2()?.takeIf { data?.productId == it }?.let {

            data?.apply {
                // If customisations exist, the first one's options are replaced and the rest are
                // kept. If attributes have no customisation list, one customisation is created
                // when any option is chosen; otherwise the list stays null. Without attributes,
                // new ones are created only when an option is chosen.
                attributes =
                    attributes?.let {
                        it.copy(customisations = it.customisations?.mapIndexed { index, customisation ->
                            if (index == 0) customisation.copy(options = getAllOptions()) else customisation
                        } ?: if (!getSelectedOptions()
                                .isEmpty() || !getAddOnsOptions().isEmpty())
                            listOf(Customisation(getAllOptions(), 1))
                        else null)
                    } ?: (Attributes(listOf(Customisation(getAllOptions(), 1))).takeIf {
                        !getSelectedOptions()
                            .isEmpty() || !getAddOnsOptions().isEmpty()
                    })
            }

            getDefaultPreferencesManager().dispatch(
                action = ProductCustomisationChangeAction.UpdateCustomisationOptions(
                    defaultCustomisationOptions = getAllOptions(),
                    selectedCustomisationOptions = getSelectedOptions(),
                    addOnsCustomisationOptions = getAddOnsOptions(),
                    defaultProductDetails = findProductCustomisationState(
                        preferencesMap = getDefaultPreferencesManager().state,
                        pageId = pageId
                    ).productDetails
                )
            )
        }
    }

    /**
     * Mirrors syncCartItem for a matching id, but sets the first customisation's options in place
     * and dispatches nothing; a null or empty customisation list stays unchanged.
     */
    fun syncDefaultCustomisation(item: CartItemUiData?) {

        getProductId2()?.takeIf { item?.productId == it }?.let {

            item?.apply {
                // The first customisation is updated in place
                attributes =
                    attributes?.also {
                        it.customisations?.firstOrNull()?.options = getAllOptions()
                    } ?: (Attributes(listOf(Customisation(getAllOptions(), 1))).takeIf {
                        getAllOptions().isNotEmpty()
                    })
            }

        }

        // Runs even when the id check above failed. Resets only when the item exists, has quantity
        // 1, matches the default product id, and its first customisation's options equal the
        // defaults.
        getDefaultProductDetails2()?.takeIf { productDetails ->
            item != null && item.quantity == 1 && productDetails?.productId != null && item.productId == productDetails.productId && item.attributes?.customisations?.firstOrNull()?.options == getDefaultOptions()
        }?.let {

            getDefaultPreferencesManager().dispatch(
                action = ProductCustomisationChangeAction.ResetDefaultData
            )
        }
    }
}
