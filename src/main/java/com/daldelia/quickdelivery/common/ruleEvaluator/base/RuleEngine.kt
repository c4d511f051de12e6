/*
 * Builds per-cart totals for a pricing, a quantity and an IBFD evaluator, and matches rule blocks
 * against them. refreshEvaluatorData fills these maps and has to run before any matching, or
 * conditions read stale or empty data. It sums quantities per tag, applies BxGy offers, sums
 * normal prices per tag from the BxGy campaign items, and merges item meta string lists into IBFD
 * sets, each step under a Firebase sub-trace. matchesRule and findFirstMatchingRule then test
 * conditions against those maps. getRemainingAmount and getRemainingDefault subtract a sum over
 * the excluded keys from a stored value. All calls share the three lazily created evaluators.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.base

import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.evaluator.ConditionBlock
import com.calvizo.calvizoCommonsKit.models.evaluator.RuleBlock
import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.addToDouble
import com.calvizo.calvizoCommonsKit.utils.extensions.addToInt
import com.calvizo.calvizoCommonsKit.utils.extensions.toDoubleOrZero
import com.calvizo.performance.PerformanceManagers
import java.util.concurrent.ConcurrentHashMap
import com.daldelia.quickdelivery.common.ruleEvaluator.bxgy.BxGyRuleEvaluator
import com.daldelia.quickdelivery.common.ruleEvaluator.ibfd.IbfdDataHolder
import com.daldelia.quickdelivery.common.ruleEvaluator.ibfd.IbfdEvaluator
import com.daldelia.quickdelivery.common.ruleEvaluator.pricing.PricingDataHolder
import com.daldelia.quickdelivery.common.ruleEvaluator.pricing.PricingEvaluator
import com.daldelia.quickdelivery.common.ruleEvaluator.quantity.QuantityDataHolder
import com.daldelia.quickdelivery.common.ruleEvaluator.quantity.QuantityEvaluator
import com.daldelia.quickdelivery.common.utils.CommonUtils
import timber.log.Timber

object RuleEngine {

    private val pricingEvaluator: Lazy<PricingEvaluator> = lazy { PricingEvaluator() }
    val quantityEvaluator: Lazy<QuantityEvaluator> = lazy { QuantityEvaluator() }
    private val ibfdEvaluator: Lazy<IbfdEvaluator> = lazy { IbfdEvaluator() }

    /**
     * The list is checked in order and the first match wins, so later matching entries are never
     * returned. A null list or no match gives null.
     */
    fun findFirstMatchingRule(ruleBlocks: List<RuleValidationData>?): RuleValidationData? {
        if (ruleBlocks == null) return null
        for (ruleValidationData in ruleBlocks) {
            if (matchesRule(ruleValidationData.ruleBlock)) {
                return ruleValidationData
            }
        }
        return null
    }

    fun getRemainingDefault(excludeIdentifiers: List<String>?): Double {
        val dataHolder = pricingEvaluator.value.getDataHolder()
        val dataMap = dataHolder.data
        val defaultValue = dataMap["default"]
        val total = CommonUtils.sumValuesForKeys(dataMap, excludeIdentifiers)
        return toDoubleOrZero(defaultValue?.minus(total))
    }

    /**
     * Maps a condition type to its evaluator. A null or unrecognised type gives null.
     */
    private fun getEvaluator(type: String?) =
        when (type) {
            "mov" -> pricingEvaluator.value
            "quantity" -> quantityEvaluator.value
            "ibfd" -> ibfdEvaluator.value
            else -> null
        }

    /**
     * A null identifier reads the "default" key. An unknown type or an absent key returns null
     * rather than a number. For example, type "quantity" with "dairy" at 4 and an excluded sum of
     * 1 returns 3.0.
     */
    fun getRemainingAmount(type: String?, identifier: String?, exclude: List<String>?): Double? {
        val evaluator = getEvaluator(type)
        val dataHolder = evaluator?.getDataHolder() as DataProvider<*>?
        val dataMap = dataHolder?.data
        val thresholdValue = dataMap?.get(identifier ?: "default")
        val totalIncludeProduct = CommonUtils.sumValuesForKeys(dataMap as ConcurrentHashMap<String, Number>?, exclude)

        return if (thresholdValue != null)
            toDoubleOrZero(thresholdValue)- totalIncludeProduct
        else null
    }

    /**
     * Only "match-all" and "match-some" are recognised, and null conditions give false. With an
     * empty list, all() returns true and any() returns false.
     */
    fun matchesRule(rule: RuleBlock?): Boolean {
        if (rule == null) return false
        val clause = rule.clause
        val ruleBlocks = rule.conditions
        return when(clause) {
            "match-all" -> ruleBlocks?.all(::checkCondition) ?: false
            "match-some" -> ruleBlocks?.any(::checkCondition) ?: false
            else -> false
        }
    }

    private fun checkCondition(condition: ConditionBlock): Boolean {
        val operator = condition.operator
        val value = condition.value
        val identifier = condition.identifier

        // A missing operator, value or identifier fails the condition outright, so it also skips
        // the IBFD retry below.
        if (operator == null || value == null || identifier == null) {
            return false
        }

        val type = condition.type
        // A null or blank type falls back to the pricing evaluator. A non-blank unknown type gives
        // false before the IBFD retry.
        val matched = if (!type.isNullOrBlank()) {
            val evaluator = getEvaluator(type)
            evaluator?.matchCondition(operator, identifier, value, condition.excludeIdentifier) ?: false
        } else {
            pricingEvaluator.value.matchCondition(
                operator,
                identifier,
                value,
                condition.excludeIdentifier
            )
        }
        // Any condition that does not match is checked again against the IBFD data
        return matched || ibfdEvaluator.value.matchCondition(
            operator,
            identifier,
            value,
            condition.excludeIdentifier
        )
    }

    /**
     * A null cart list returns before tracing starts and leaves the previous maps untouched. BxGy
     * has to run before MOV, because the price totals are read from its campaign items.
     */
    fun refreshEvaluatorData(cartItemsList: List<CartItemData>?, bxgyConfig: HashMap<String, *>?) {
        if (cartItemsList == null) return
        val firebaseManager = PerformanceManagers.firebaseManager
        firebaseManager.startTrace("rule_evaluator_data_update")

        //QTY
        firebaseManager.startSubTraceByName("rule_evaluator_data_update", "quantity_data_update")
        val qtyEvaluatorDataHolder: QuantityDataHolder =
            quantityEvaluator.value.getDataHolder()

        with(qtyEvaluatorDataHolder.data) {
            // Clearing first keeps totals from earlier carts out of the new sums.
            clear()
            for (item in cartItemsList) {
                // Each item's quantity is added once per tag and once to "default". For example,
                // quantity 2 with tags [a, b] adds 2 to a, to b and to default.
                val qty = item.cartItemUiData?.quantity ?: 0
                item.getTags().forEach { addToInt(it, qty) }
                addToInt("default", qty)
            }
        }

        firebaseManager.stopSubTrace("rule_evaluator_data_update", "quantity_data_update")

        //BXGY
        firebaseManager.startSubTraceByName("rule_evaluator_data_update", "bxgy_data_update")
        // A null config is treated as empty, so applyOffers still runs.
        val bxgyConfig = bxgyConfig ?: hashMapOf<String, Any>()

        BxGyRuleEvaluator.clearCache()
        try {
            BxGyRuleEvaluator.applyOffers(cartItemsList, bxgyConfig as HashMap<String, BxGyConfig>)
        } catch (e: Exception) {
            Timber.d(
                "CART ITEMS = ${cartItemsList.map { it.toString() }} BXGY-CONFIG=$bxgyConfig"
            )
            Timber.tag("BXGY").e(e)
        }

        firebaseManager.stopSubTrace("rule_evaluator_data_update", "bxgy_data_update")

        //MOV
        firebaseManager.startSubTraceByName("rule_evaluator_data_update", "mov_data_update")

        val pricingEvaluatorDataHolder: PricingDataHolder =
            pricingEvaluator.value.getDataHolder()

        val updatedCartItemsList = BxGyRuleEvaluator.getCampaignItems()

        // Each item's total normal price goes to each of its tags and to both "default" and "mov",
        // so those two keys always hold the same sum.
        with(pricingEvaluatorDataHolder.data) {
            clear()
            for (item in updatedCartItemsList) {
                val normalPrice = item.getTotalNormalPrice()
                item.getTags().forEach { addToDouble(it, normalPrice) }
                addToDouble("default", normalPrice)
                addToDouble("mov", normalPrice)
            }
        }

        firebaseManager.stopSubTrace("rule_evaluator_data_update", "mov_data_update")

        //IBFD
        firebaseManager.startSubTraceByName("rule_evaluator_data_update", "ibfd_data_update")

        val ibdDataHolder: IbfdDataHolder = ibfdEvaluator.value.getDataHolder()

        with(ibdDataHolder.data) {
            clear()
            for (item in cartItemsList) {
                // Items without meta are skipped. Only list values are kept, and non-string
                // entries are dropped.
                val meta = item.cartItemUiData?.meta ?: continue
                for ((key, value) in meta) {
                    (value as? List<*>)
                        ?.filterIsInstance<String>()
                        ?.let { strings ->
                            if (containsKey(key)) {
                                (get(key) as? MutableSet<String>)?.addAll(strings)
                            } else {
                                put(key, strings.toMutableSet())
                            }
                        }
                }
            }
        }

        firebaseManager.stopSubTrace("rule_evaluator_data_update", "ibfd_data_update")
        // Closes the outer trace once all four sub-traces have stopped.
        firebaseManager.stopTrace("rule_evaluator_data_update")
    }
}
