/*
 * Merges or subtracts two customisation lists by matching entries on their option sets, so equal
 * sets collapse into one entry. Each method builds an insertion-ordered map from the add-in list
 * first, then applies the existing list, combining quantities and bundle maps through
 * CartBundleHelper. Entries with null options are skipped in both inputs. The result lists add-ins
 * first, then any new keys.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.cart.models.Customisation
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero

object CustomisationMerger {

    fun mergeCustomisations(
        addInCustomisations: List<Customisation>?,
        existingCustomisations: List<Customisation>?
    ): List<Customisation>? {

        if (addInCustomisations == null) return existingCustomisations
        if (existingCustomisations == null) return addInCustomisations

        val finalMergedData = mutableMapOf<Set<*>, Customisation>()

        addInCustomisations.forEach { customisation ->
            val key = customisation.options ?: return@forEach
            finalMergedData[key] = customisation.copy()
        }

        existingCustomisations.forEach { customisation ->
            val key = customisation.options ?: return@forEach

            if (finalMergedData.containsKey(key)) {
                finalMergedData[key]?.apply {
                    // Quantity stays null when the add-in's quantity is null, and negative
                    // existing quantities count as zero: add-in 2 plus existing 3 gives 5, and
                    // add-in 2 plus existing -4 gives 2.
                    quantity = quantity?.let { it + customisation.quantity?.coerceAtLeast(0).intOrZero() }
                    offerIdToBundleDataMap = CartBundleHelper.mergeBundleMapsSummed(
                        offerIdToBundleDataMap,
                        customisation.offerIdToBundleDataMap
                    )
                }
            } else {
                // Unmatched existing entries are stored as the same object, not a copy.
                finalMergedData[key] = customisation
            }
        }


        return finalMergedData.values.toList()
    }

    fun subtractCustomisations(
        addInCustomisations: List<Customisation>?,
        existingCustomisations: List<Customisation>?
    ): List<Customisation>? {
        // A null existing list returns the add-ins unchanged, while a null add-in list returns
        // null rather than an empty list.
        if (existingCustomisations == null) return addInCustomisations
        if (addInCustomisations == null) return null

        val finalMergedData = mutableMapOf<Set<*>, Customisation>()

        addInCustomisations.forEach { customisation ->
            val key = customisation.options ?: return@forEach
            // Add-ins are copied so the subtraction below does not mutate the caller's objects.
            finalMergedData[key] = customisation.copy()
        }

        existingCustomisations.forEach { customisation ->
            val key = customisation.options ?: return@forEach

            if (finalMergedData.containsKey(key)) {
                finalMergedData[key]?.apply {
                    // Add-in 5 minus existing 2 leaves 3 on the add-in's copy.
                    quantity = quantity?.let { it - customisation.quantity?.coerceAtLeast(0).intOrZero() }
                    offerIdToBundleDataMap = CartBundleHelper.subtractBundleMaps(
                        offerIdToBundleDataMap,
                        customisation.offerIdToBundleDataMap
                    )
                }
            }

            // Only keys seen in the existing list are checked here, so 2 minus 3 removes the
            // entry. Existing entries with no matching add-in are never added.
            if (finalMergedData[key]?.quantity.intOrZero() <= 0)
                finalMergedData.remove(key)
        }

        return finalMergedData.values.toList()
    }

}
