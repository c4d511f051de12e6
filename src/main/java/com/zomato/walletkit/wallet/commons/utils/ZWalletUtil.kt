/*
 * Holds wallet helpers for copying maps, parsing amount strings, finding the first horizontal list
 * in an adapter and building the no-content state, plus an exception type for payment
 * interactions. parseAmount relies on sanitizeNumericString to strip everything but digits and
 * dots before converting.
 */
package com.zomato.walletkit.wallet.commons.utils

import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import java.util.concurrent.CancellationException

object ZWalletUtil {

    /**
     * Copies entry by entry so the result is a new mutable HashMap that the source map does not
     * share. Entries with a null key or value (as a parsed query string may hold) are left out.
     */
    fun <V : Any> copyToHashMap(hashMap: Map<out String?, V?>): HashMap<String, V> {
        val resultHashMap = LinkedHashMap<String, V>()
        for ((key, value) in hashMap) {
            if (key != null && value != null) resultHashMap[key] = value
        }
        return HashMap(resultHashMap)
    }

    fun parseAmount(amount: String?): Float {
        val sanitizedAmount = ZWalletUtil.sanitizeNumericString(amount ?: "")
        // For example, "1,250.50" sanitizes to "1250.50" and returns 1250.5. A null amount returns
        // 0, as does any sanitized string that isNumeric rejects.
        if (amount != null && sanitizedAmount.isNumeric) {
            return sanitizedAmount.toFloat()
        }
        return 0f
    }

    fun findFirstMatchingItem(universalAdapter: UniversalAdapter?): Pair<Int?, HorizontalListProvider?> {
        // O(n) : Improve
        val items = universalAdapter?.items
        // index is null when the adapter or its items are missing, and -1 when there is no
        // HorizontalListProvider. Both cases become null below, so the result is (null, null).
        val index = when {
            universalAdapter != null && items != null -> items.indexOfFirst { it is HorizontalListProvider }
            else -> null
        }

        val itemIndex = when (index) {
            -1 -> null
            else -> index
        }

        val item = itemIndex?.run {
            val currentItem = when {
                universalAdapter != null && items != null -> getListItemOrNull(itemIndex, items)
                else -> null
            }
            currentItem as? HorizontalListProvider
        }

        return (itemIndex to item)
    }


    fun createNoContentData(): NoContentViewData {
        val noDataProperty = NoContentViewData()
        if (NetworkUtils.isNetworkConnected()) {
            // viewType depends only on connectivity at call time: 1 when connected, 0 otherwise.
            noDataProperty.viewType = 1
        } else {
            noDataProperty.viewType = 0
        }
        return noDataProperty
    }


    /**
     * Because this extends CancellationException, a coroutine that throws it is treated as
     * cancelled rather than failed, and the exception is not reported as uncaught.
     */
    class ZWalletPaymentsInteractionException(message :String) :CancellationException(message)

    fun sanitizeNumericString(sWithSpecialChars: String): String {
        val noSpacesString = sWithSpecialChars.trim()

        val noCommaString = run {
            val builder = StringBuilder()
            noSpacesString.forEach {
                if (it != ',') builder.append(it)
            }

            builder.toString()
        }
        /**
         * Commas are removed first, then every character that is not a digit or a dot, so "Rs
         * 1,200" gives "1200". Multiple dots are kept as they are.
         */
        return noCommaString.replace(Regex("[^0-9.]"), "")
    }

}
