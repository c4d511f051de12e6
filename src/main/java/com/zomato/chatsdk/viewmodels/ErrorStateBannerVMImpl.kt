/*
 * Keeps a map of error banners keyed by their key and shows the one with the highest positive key
 * through bannerLiveData. updateBanner turns an error flag into a retry banner to add, or a key to
 * remove. addBanner and removeBanner change the map, post the current top banner and send a
 * tracking event that includes the keys held before the change.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.curator.ErrorBannerFactory
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.text.TextData

class ErrorStateBannerVMImpl() {

    val bannerLiveData: MutableLiveData<ErrorStateBannerData> = MutableLiveData()

    /**
     * Adding a banner whose key is already present replaces it, so the map holds at most one
     * banner per key.
     */
    val banners = HashMap<Int, ErrorStateBannerData>()

    fun addBanner(data: ErrorStateBannerData) {

        // The snapshot is taken before the put so beforeState shows the old keys. For example,
        // holding [3] and adding key 5 gives beforeState [3] and bannerCount 2.
        val prevMap = HashMap<Int, ErrorStateBannerData>()
        prevMap.putAll(banners)

        banners.put(data.key, data)

        var latestBanner = getLatestBanner()

        bannerLiveData.postValue(latestBanner)

        val trackingData : MutableMap<String, String> = mutableMapOf()
        trackingData["beforeState"] = prevMap.keys.toString()
        trackingData["ADDED_BANNER"] = data.key.toString()
        trackingData["bannerCount"] = banners.size.toString()
        // Describes the banner actually shown, which is not the added one if a higher key is
        // present.
        trackingData["ERROR_STATE_BANNER_RETRY_ENABLED"] = (latestBanner?.rightButtonData != null).toString()
        ChatEventTracker.instance.trackCustomEvent("ERROR_STATE_BANNER_SHOWN", trackingData)
    }

    // Picks the banner with the highest positive key
    fun getLatestBanner(): ErrorStateBannerData? {
        var latestBanner: ErrorStateBannerData? = null
        for (entry in banners.entries) {
            // The comparison starts from 0, so keys of zero or below never win. With keys {-1} the
            // result is null; with {2, 5} it is the key-5 banner.
            if (entry.value.key > (latestBanner?.key ?: 0)) {
                latestBanner = entry.value
            }
        }
        return latestBanner
    }

    fun removeBanner(key: Int) {
        // An unknown key posts nothing and sends no event.
        if (!banners.containsKey(key)) {
            return
        }

        val prevMap = HashMap<Int, ErrorStateBannerData>()
        prevMap.putAll(banners)

        banners.remove(key)
        // Removing the top banner shows the next highest key, or null when none remain.
        bannerLiveData.postValue(getLatestBanner())

        val trackingData : MutableMap<String, String> = mutableMapOf()
        trackingData["beforeState"] = prevMap.keys.toString()
        trackingData["REMOVED_BANNER"] = key.toString()
        trackingData["bannerCount"] = banners.size.toString()
        ChatEventTracker.instance.trackCustomEvent("ERROR_STATE_BANNER_REMOVED", trackingData)
    }

    /**
     * Same as [updateBanner]: an error adds the retry banner under [key], no error removes it.
     */
    fun addBanner(key: Int, hasError: Boolean) = updateBanner(key, hasError)

    fun updateBanner(key: Int, hasError: Boolean) {

        when (hasError) {
            true -> {
                val text = TextData(ResourceUtils2.getString3(R.string.chat_sdk_retry_toast),
                    MessageColorUtils.getErrorBannerTitleColor())
                val rightButtonData = ErrorBannerFactory.buildRetryButton(ResourceUtils2.getString3(R.string.chat_sdk_try_again))
                val bgColor = MessageColorUtils.getErrorBannerBgColor()
                val errorStateBannerData = ErrorStateBannerData(key,
                    text, null, rightButtonData, bgColor)
                // Going through addBanner means a repeated error for the same key replaces the
                // earlier banner rather than stacking.
                addBanner(errorStateBannerData)
            }
            false -> {
                removeBanner(key)
            }
        }
    }
}
