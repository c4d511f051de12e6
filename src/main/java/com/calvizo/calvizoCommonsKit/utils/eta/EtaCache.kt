/*
 * Holds ETA state in a singleton: a three-level product map (outer key, inner key, leaf key to
 * EtaDetails), a two-level express map, assets keyed by asset id, badge maps, and checkout and
 * express ETA values. updateEtaData merges or replaces the maps, then notifies the ETA listener
 * and triggers an EXPRESS_ETA_UPDATED app refresh. Lookups take product-level EtaDetails when a
 * leaf key is given and matches, otherwise the express map. An unknown inner key falls back to the
 * first inner entry. Checkout ETA changes trigger a CHECKOUT_ETA_UPDATED refresh.
 */
package com.calvizo.calvizoCommonsKit.utils.eta

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.EtaAsset
import com.calvizo.calvizoCommonsKit.ui.interaction.models.EtaDetails
import com.calvizo.calvizoCommonsKit.ui.interaction.models.MerchantInfo
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshData
import com.google.gson.JsonElement

object EtaCache {
    
    var etaConfig: Map<String, JsonElement>? = null
        private set
    
    /**
     * Only ever replaced with merged copies in updateEtaData, never mutated in place.
     */
    private var productEtaMap: LinkedHashMap<String, Map<String, Map<String, EtaDetails>>>? = null
    private var expressEtaMap: Map<String, Map<String, EtaDetails>>? = null
    /**
     * Keyed by EtaDetails.assetId.
     */
    private var etaAssets: Map<String, EtaAsset>? = null
    var merchantInfo: MerchantInfo? = null
    var checkoutEta: Int? = null
    private var expressEta: Int? = null
    
    var defaultBadges: Map<String, Map<String, BadgeData>>?= null
    
    private var assetBadges: Map<String, Map<String, BadgeData>>? = null

    fun resetCheckoutEta() {
        checkoutEta = null
        AppRefreshHelper.triggerAppRefresh(
            AppRefreshTrigger.CHECKOUT_ETA_UPDATED,
            AppRefreshData(AppRefreshState.TRIGGERED)
        )
    }
    
    /**
     * Clears only the two ETA maps; etaAssets, merchantInfo and badges keep their values.
     */
    fun resetEtaMaps() {
        productEtaMap = null
        expressEtaMap = null
        CommonsKitConfig.calvizoCommonsKitCallback.etaUpdateListener.onEtaUpdated()
        AppRefreshHelper.triggerAppRefresh(
            AppRefreshTrigger.EXPRESS_ETA_UPDATED,
            AppRefreshData(AppRefreshState.TRIGGERED)
        )
    }

    /**
     * Unlike the other resets, this calls no listener and triggers no refresh; setExpressEta
     * behaves the same way.
     */
    fun clearExpressEta() {
        expressEta = null
    }

    // Falls back to the asset of the lookup without a leaf key
    fun getEtaAsset(outerKey: String?, innerKey: String?, leafKey: String? = null): EtaAsset? {
        // The fallback also applies when an assetId is found but etaAssets has no entry for it.
        // The second lookup has no leaf key, so it reads only the express map.
        val details = findEtaDetails(outerKey, innerKey, leafKey)
        return details?.assetId?.let { etaAssets?.get(it) }
            ?: findEtaDetails(outerKey, innerKey, null)?.assetId?.let { etaAssets?.get(it) }
    }

    fun getEtaMinutes(outerKey: String?, innerKey: String?, leafKey: String? = null): Int? {
        val details = findEtaDetails(outerKey, innerKey, leafKey)
        // Example: product entry with eta=null and defaultEta=null, express entry with eta=25: the
        // first match yields null, the express-only lookup yields 25.
        return details?.eta ?: details?.defaultEta
            ?: findEtaDetails(outerKey, innerKey, null)?.let { it.eta ?: it.defaultEta }
    }

    fun getBadgeImageUrl(
        outerKey: String?,
        innerKey: String?,
        leafKey: String?,
        badgeKey: String?
    ): String? {
        // Reads only the product map, so a null leafKey or a missing product entry returns null.
        val details = getProductEtaDetails(outerKey, innerKey, leafKey) ?: return null
        val assetId = details.assetId ?: return null
        // Asset-specific badges first, then the "Default" badge set
        val assetBadgeMap = this.assetBadges?.get(assetId) ?: defaultBadges?.get("Default")
        // If the chosen badge set lacks both badgeKey and "Default", the result is null.
        // defaultBadges is not tried again.
        val badgeData = assetBadgeMap?.get(badgeKey) ?: assetBadgeMap?.get("Default")
        return badgeData?.imageUrl
    }

    // Product-level details win; otherwise the express map is used
    private fun findEtaDetails(outerKey: String?, innerKey: String?, leafKey: String?): EtaDetails? {
        // The return inside the lambda exits findEtaDetails directly. A null leafKey skips the
        // product map.
        leafKey?.let { _leafKey ->
            getProductEtaDetails(outerKey, innerKey, _leafKey)?.let { return it }
        }
        // An inner-key miss takes the first inner map, so the result depends on that map's
        // iteration order.
        return expressEtaMap?.get(outerKey)?.let { map ->
            map[innerKey] ?: map.values.firstOrNull()
        }
    }

    /**
     * Unlike getEtaMinutes, this never consults the express map.
     */
    fun findEtaMinutes(outerKey: String?, innerKey: String?, leafKey: String?): Int? {
        return getProductEtaDetails(outerKey, innerKey, leafKey)?.let { it.eta ?: it.defaultEta }
    }

    fun getProductEtaDetails(outerKey: String?, innerKey: String?, leafKey: String?): EtaDetails? {
        // If innerKey is found but lacks leafKey, this returns null rather than trying other inner
        // maps.
        return leafKey?.let { _leafKey ->
            productEtaMap?.get(outerKey)?.let { map ->
                (map[innerKey] ?: map.values.firstOrNull())?.get(_leafKey)
            }
        }
    }

    fun setCheckoutEta(etaTime: Int) {
        checkoutEta = etaTime
        AppRefreshHelper.triggerAppRefresh(
            AppRefreshTrigger.CHECKOUT_ETA_UPDATED,
            AppRefreshData(AppRefreshState.TRIGGERED)
        )
    }

    /**
     * A null newProductEtaMap clears productEtaMap, while null express map, assets or merchant
     * info keep their previous values.
     */
    fun updateEtaData(
        newExpressEtaMap: MutableMap<String, MutableMap<String, EtaDetails>>?,
        newProductEtaMap: Map<String, Map<String, Map<String, EtaDetails>>>?,
        newEtaAssets: Map<String, EtaAsset>?,
        newMerchantInfo: MerchantInfo?
    ) {
        newExpressEtaMap?.let { expressEtaMap = it }

        // Merges the new product map into copies of the existing nested maps
        newProductEtaMap?.let { newMap ->
            val updatedMap = productEtaMap?.let { LinkedHashMap(it) } ?: LinkedHashMap()
            // Example: existing A→{x→{p→d1}} plus new A→{x→{q→d2}, y→{p→d3}} gives A→{x→{p→d1,
            // q→d2}, y→{p→d3}}. A repeated leaf key takes the new EtaDetails.
            newMap.forEach { (outerKey, innerMap) ->
                val existingOuter = updatedMap[outerKey]?.let { LinkedHashMap(it) } ?: LinkedHashMap()
                innerMap.forEach { (innerKey, leafMap) ->
                    val existingInner = existingOuter[innerKey]?.let { LinkedHashMap(it) } ?: LinkedHashMap()
                    existingInner += leafMap
                    existingOuter[innerKey] = existingInner
                }
                updatedMap[outerKey] = existingOuter
            }
            productEtaMap = updatedMap
        } ?: run { productEtaMap = null }

        newEtaAssets?.let { etaAssets = it }
        newMerchantInfo?.let { merchantInfo = it }
        // The listener and refresh run after all fields are assigned, so they read the updated
        // data.
        CommonsKitConfig.calvizoCommonsKitCallback.etaUpdateListener.onEtaUpdated()
        AppRefreshHelper.triggerAppRefresh(
            AppRefreshTrigger.EXPRESS_ETA_UPDATED,
            AppRefreshData(AppRefreshState.TRIGGERED)
        )
    }

    fun setExpressEta(etaTime: Int) {
        expressEta = etaTime
    }

    fun setEtaConfig(newEtaConfig: Map<String, JsonElement>?){
        // Null keeps the current config, and this is the only setter, so etaConfig cannot be
        // cleared.
        newEtaConfig?.let { etaConfig = it }
    }
}
