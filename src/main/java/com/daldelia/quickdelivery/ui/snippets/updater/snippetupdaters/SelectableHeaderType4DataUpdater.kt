/*
 * Extends the selectable-snippet updater for a type-4 header. It handles selection, flipper
 * animation and flipper data actions, and passes any other input to the parent's
 * `applySelectionUpdate`. Selection is group-based: every header whose id starts with the action's
 * prefix updates its own selected flag and validity. Animation and flipper actions are matched by
 * exact id and return the action object instead of the header. A null return means the header is
 * not affected.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFlipperData
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data

class SelectableHeaderType4DataUpdater : SelectableSnippetDataUpdater<SelectableHeaderType4Data>() {
    override fun applySelectionUpdate(data: SelectableHeaderType4Data, newData: Any?): Any? {
        return data.run {
            when (newData) {
                is UpdateSelectionActionData -> {
                    val idToBeChecked = newData.prefixId
                    // A null prefix matches no header, so the action changes nothing. A header
                    // with id "slot_2" and prefix "slot_" is in the group.
                    val containsId = if (idToBeChecked != null) {
                        identificationData?.id?.startsWith(idToBeChecked) == true
                    } else {
                        false
                    }
                    if (containsId) {
                        // Within the group, only the header whose full id equals the selected id
                        // becomes selected; the rest are cleared. For example, headers "slot_1"
                        // and "slot_2" with selected id "slot_2" end up false and true. Validity
                        // is recomputed each time.
                        isSelected = identificationData?.id == newData.selectedId?.id
                        isValid = getValidity()
                        this
                    } else {
                        null
                    }
                }
                is AnimateSnippetComponent -> {
                    // A bottom flipper with no items counts as size 0, so it is never animated.
                    val itemsSize = defaultStateData?.bottomFlipper?.items?.size ?: 0
                    // A flipper needs at least two items to animate, and the action must target
                    // this header's id.
                    if (itemsSize > 1 && identificationData?.id == newData.identity?.id) {
                        // The action's looping count is wrapped into the item range in place. For
                        // example, 7 with 3 items becomes 1.
                        newData.loopingCount %= itemsSize
                        newData
                    } else {
                        null
                    }
                }
                is UpdateFlipperData -> {
                    // A flipper data action passes through unchanged when its id matches this
                    // header, and yields null otherwise.
                    if (identificationData?.id == newData.identificationData?.id) newData
                    else null
                }
                else -> super.applySelectionUpdate(this, newData)
            }
        }
    }
}
