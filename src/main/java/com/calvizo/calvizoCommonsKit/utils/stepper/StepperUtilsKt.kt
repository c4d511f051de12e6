/*
 * Builds and combines the add and remove action lists that drive a stepper, checks action lists
 * for cart-related types, and wraps a stepper's listener. Group actions flow as follows:
 * applyGroupActions copies commonActions twice, tagging one copy with Source.RFC and the other
 * with Source.ATC through copyActionsWithSource and copyActionItemWithSource. Each tagged copy is
 * merged with the group's own RFC or ATC block, and the result is appended to the stepper data's
 * decrement or increment actions through mergeStepperActions. bindStepperInteraction adds anchor
 * view details to removal actions before it forwards them.
 */
package com.calvizo.calvizoCommonsKit.utils.stepper

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An action matches only if its type equals one of the three strings exactly, so the check is
 * case-sensitive; a null or empty list gives false.
 */
fun hasAddToCartAction(list: List<ActionItemData>?): Boolean {
    return list?.any { it.actionType == "add_to_cart" || it.actionType == "ADD" || it.actionType == "add_to_bundle" } ?: false
}

// checks for removeFromCart, validateAndRemoveFromCart & removeFromBundle actions
fun hasRemoveFromCartAction(list: List<ActionItemData>?): Boolean {
    // Uses the same exact matching over four remove types; a null list gives false.
    return list?.any { it.actionType == "remove_from_cart" || it.actionType == "REMOVE" || it.actionType == "validate_and_remove_from_cart" || it.actionType == "remove_from_bundle" } ?: false
}

/**
 * The same as hasAddToCartAction(list), called on the list itself.
 */
@JvmName("hasAddToCartActionIn")
fun List<ActionItemData>?.hasAddToCartAction(): Boolean = hasAddToCartAction(this)

/**
 * The same as hasRemoveFromCartAction(list), called on the list itself.
 */
@JvmName("hasRemoveFromCartActionIn")
fun List<ActionItemData>?.hasRemoveFromCartAction(): Boolean = hasRemoveFromCartAction(this)

/**
 * Puts data in as the only default action, and stores the given list under count 0 when that list
 * is not null.
 */
fun createStepperActions(list: List<ActionItemData>?, data: ActionItemData): StepperActions? {
    val addToCartList = arrayListOf(data)
    // A LinkedHashMap keeps count keys in the order they were inserted.
    val countMap: LinkedHashMap<Int, List<ActionItemData>> = linkedMapOf<Int, List<ActionItemData>>().apply {
        list?.let { put(0, list) }
    }
    return if (addToCartList.isNotEmpty()) {
        StepperActions(addToCartList, countMap)
    } else null
}

/**
 * Copies the default, countMap and disabled actions to have source attached
 * */
fun copyActionsWithSource(stepperActions1: StepperActions?, source: Source): StepperActions {
    val stepperActions = arrayListOf<ActionItemData>()
    val stepperActionDisabled = arrayListOf<ActionItemData>()
    var countMap: Map<Int, List<ActionItemData>>? = null
    // A null input leaves both lists empty and countMap null, so the result still holds empty
    // default and disabled lists.
    stepperActions1?.let { actions ->
        actions.default?.forEach { item ->
            stepperActions.add(copyActionItemWithSource(item, source))
        }
        // Every list in the map is copied item by item, and the keys stay the same.
        countMap = actions.countMap?.mapValues { (_, list) ->
            list.map { action -> copyActionItemWithSource(action, source) }
        }
        actions.disabled?.forEach { item ->
            stepperActionDisabled.add(copyActionItemWithSource(item, source))
        }
    }

    // skipDefaultActionItemCounts is passed through unchanged because it holds counts, not
    // actions.
    return StepperActions(
        stepperActions,
        countMap ?: stepperActions1?.countMap,
        stepperActionDisabled,
        stepperActions1?.skipDefaultActionItemCounts,
    )
}

/**
 * Copies the source to the action data inside <param:: actionItemData /> if available
 * */
fun copyActionItemWithSource(actionItemData: ActionItemData, source: Source) : ActionItemData {
    // Only actionData that implements SourceAwareAction gets the source, through its own copy; any
    // other item is returned as the same instance.
    return (actionItemData.actionData as? SourceAwareAction)?.let {
        actionItemData.copy(
            actionData = it.copy(source)
        )
    } ?: actionItemData
}

/* merging the group actions and returning a new StepperData */
fun applyGroupActions(data: StepperData?, actions: GroupActions?): StepperData? {
    /* merging actions out of common plugin block */
    val rfcActions = mergeStepperActions(copyActionsWithSource(actions?.commonActions, Source.RFC), actions?.rfcActions)
    // commonActions are copied once per direction, so increment actions carry ATC and decrement
    // actions carry RFC.
    val atcActions = mergeStepperActions(copyActionsWithSource(actions?.commonActions, Source.ATC), actions?.atcActions)

    /* merging actions out of group plugin */
    val decrementActionList = mergeStepperActions(data?.decrementActions, rfcActions)
    // The stepper data's own actions come first, and the group actions are appended after them.
    val incrementActionList = mergeStepperActions(data?.incrementActions, atcActions)

    // A null data gives null even when actions are present.
    return data?.copy(
        incrementActions = incrementActionList,
        decrementActions = decrementActionList,
    )
}

/**
 * The same merge as applyGroupActions(data, actions), called on the stepper data itself.
 */
@JvmName("applyGroupActionsTo")
infix fun StepperData?.applyGroupActions(actions: GroupActions?): StepperData? = applyGroupActions(this, actions)

/**
 * Use this to bind the interactionListener to the stepper class
 * attaches the stepper's anchor view data to the ConsumeActionsData of removed items
 * */
fun Stepper.bindStepperInteraction(
    interaction: StepperItemsListener
) {
    // Replaces the stepper's listener with a wrapper that forwards to interaction.
    this.interaction = object : StepperItemsListener {
        // Added and changed actions are forwarded without any change.
        override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
            interaction.onItemsAdded(actions)
        }

        override fun onActionItemsChanged(actions: List<ActionItemData>) {
            interaction.onActionItemsChanged(actions)
        }

        /**
         * adds the anchor view dimension and pivot to the ConsumeActionsData entry of the actionData
         * */
        override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
            // The mapped list keeps the size and order of the input; only ConsumeActionsData
            // entries are copied.
            interaction.onItemsRemoved(
                actions.mapTo(ArrayList(actions.size)) { actionItemData ->
                    (actionItemData.actionData as? ConsumeActionsData)?.let {
                        // Each key is added only when its provider is non-null, so the map can be
                        // empty.
                        val additionalDataMap = buildMap<String, Any> {
                            this@bindStepperInteraction.dimensionProvider?.let {
                                put("anchor_view_dimension", it)
                            }
                            this@bindStepperInteraction.pivotProvider?.let {
                                put("anchor_view_pivot", it)
                            }
                        }
                        // The new map is passed as extras, and nothing from the old extras is
                        // merged in here.
                        actionItemData.copy(actionData = it.copy(extras = additionalDataMap))
                    } ?: actionItemData
                }
            )
        }
    }
}

/**
 * To merge StepperActions
 * */
fun mergeStepperActions(
    actions: StepperActions?,
    actions1: StepperActions?
): StepperActions? {
    // When one side is null, the other side is returned as it is, with no copy made.
    if(actions == null) return actions1
    if(actions1 == null) return actions

    // Despite its name, this list collects the default actions of both inputs, first then second,
    // and becomes the result's default.
    val updatedDisabled = arrayListOf<ActionItemData>()
    actions.default?.let { updatedDisabled.addAll(it) }
    actions1.default?.let { updatedDisabled.addAll(it) }

    // Despite its name, this list collects the disabled actions of both inputs and becomes the
    // result's disabled.
    val updatedDefaultList = arrayListOf<ActionItemData>()
    actions.disabled?.let { updatedDefaultList.addAll(it) }
    actions1.disabled?.let { updatedDefaultList.addAll(it) }

    // The entries are combined as a set, so an entry with an equal key and an equal list in both
    // inputs is counted only once.
    val map = (actions.countMap?.entries ?: setOf()) + (actions1.countMap?.entries ?: setOf())

    // Lists that share a key are joined in order; for example {1:[a]} with {1:[b], 2:[c]} gives
    // {1:[a, b], 2:[c]}.
    val countMap =
        map.groupBy({ it.key }, { it.value }).mapValues { it.value.flatten() }

    // Putting the counts in a set removes any count that both inputs contain.
    val skipCounts = mutableSetOf<Int>()
    actions.skipDefaultActionItemCounts?.let { skipCounts.addAll(it) }
    actions1.skipDefaultActionItemCounts?.let { skipCounts.addAll(it) }

    return StepperActions(default = updatedDisabled, countMap = countMap, disabled = updatedDefaultList, skipDefaultActionItemCounts = skipCounts)
}
