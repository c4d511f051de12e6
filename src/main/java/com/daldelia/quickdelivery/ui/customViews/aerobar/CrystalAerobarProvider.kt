/*
 * Fetches aerobar data from the repository service for each stored order, turns the first aerobar
 * of each response into an AeroBarData and places it in AeroBarManager's shared queue, then keeps
 * polling each order at the interval the server returns. updateAerobars is the entry point: it
 * cancels earlier work, prunes the persisted "removed_aerobar_id" set to ids of current orders,
 * drops dismissed orders and hands the rest to showAerobar. setOrderDetails supplies the list that
 * the update coroutine reads when it starts. The jobs, the order list and that preference set are
 * shared by all methods, and clearAllData resets them.
 */
package com.daldelia.quickdelivery.ui.customViews.aerobar

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarApiData
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarData
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarManager
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.preferences.PreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

object CrystalAerobarProvider {
    private val repository = AerobarRepository()
    /**
     * Passed as the context element to every async and launch started in showAerobar.
     */
    private val dispatcher = CommonUtils.exceptionHandler
    private var orderDetails: ArrayList<OrderDetails?> = ArrayList()
    private var updateJob: Job? = null
    /**
     * Holds one polling job per shown order; it is cancelled and emptied on each update and in
     * clearAllData so loops for an old list stop adding bars.
     */
    private val refreshJobs = ArrayList<Job>()


    /**
     * Stores the caller's list reference as is, replacing any previous list.
     */
    fun setOrderDetails(details: ArrayList<OrderDetails?>) {
        orderDetails = details
    }

    /**
     * Forgets everything kept for the signed-in user, as on logout: stops the update and every
     * refresh loop, drops the orders and the ids of the aerobars the user dismissed.
     */
    fun clearAllData() {
        updateJob?.cancel(null)
        updateJob = null
        refreshJobs.forEach { it.cancel(null) }
        refreshJobs.clear()
        orderDetails = ArrayList()
        PreferencesManager.getAppPreferences(PreferencesManager).remove("removed_aerobar_id")
    }

    fun updateAerobars(viewLifecycleOwner: LifecycleOwner) {
        // Cancelling first keeps two updates from running at once and stops refresh loops started
        // for the previous order list.
        updateJob?.cancel(null)
        refreshJobs.forEach { it.cancel(null) }
        refreshJobs.clear()

        updateJob = viewLifecycleOwner.lifecycleScope.launch {
            // Reads the list once, so a setOrderDetails call during this coroutine does not affect
            // it.
            val currentOrderDetails = orderDetails
            val oldReIds: Set<String?>? = PreferencesManager.getAppPreferences(
                    PreferencesManager
            ).getStringSet("removed_aerobar_id", null)
            // Keep only dismissed ids that still belong to a current order
            val retainedIds = HashSet<String>()
            oldReIds?.forEach {
                // Dismissed ids have the form "track_order" plus the order id; for example order
                // "123" matches "track_order123", and a null order or order id yields
                // "track_ordernull".
                if (it != null && currentOrderDetails.any { x: OrderDetails? -> "track_order${x?.orderId}" == it })
                    retainedIds.add(it)
            }
            // Rewriting the set with only the retained ids keeps ids of finished orders from
            // piling up.
            PreferencesManager.getAppPreferences(PreferencesManager).remove("removed_aerobar_id")
            PreferencesManager.getAppPreferences(PreferencesManager).putStringSet("removed_aerobar_id", retainedIds)

            // Skip orders whose aerobar was dismissed
            val removedIds: Set<String?>? = PreferencesManager.getAppPreferences(
                    PreferencesManager
            ).getStringSet("removed_aerobar_id", null)
            // Without a stored set every order is shown.
            val orderDetailsValue = if (removedIds != null) currentOrderDetails.filter {
                    x: OrderDetails? -> !removedIds.contains("track_order${x?.orderId}")
            } else currentOrderDetails

            showAerobar(orderDetailsValue, viewLifecycleOwner)
        }
    }


    /**
     * Polls one order: it waits the interval, stops unless the owner is at least RESUMED and the
     * feature is enabled, fetches and processes the data, then recurses with the new interval. A
     * null or non-positive interval ends the loop, and fetch errors are not caught here.
     */
    private suspend fun refreshAeroBar(
        lifecycleOwner: LifecycleOwner, refreshInterval: Long?, details: OrderDetails?
    ) {
        // Null check of refresh interval
        if (refreshInterval == null) return
        if (refreshInterval <= 0) return

        // Wait for the refresh interval
        delay(refreshInterval)

        // Check if the fragment is still at the state resumed
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        if (!NetworkHelper.isQuickDeliveryEnabled) return
        val params = buildRequestParams(details)

        val data = repository.service.fetchAerobarData(params)
        val nextRefresh = processAerobarData(data)
        refreshAeroBar(lifecycleOwner, nextRefresh, details)
    }

    private suspend fun showAerobar(
        orderDetails: List<OrderDetails?>, lifecycleOwner: LifecycleOwner
    ) {
        // Orders are fetched one after another, each awaited before the next; a failed fetch is
        // logged and the remaining orders still run.
        orderDetails.forEachIndexed { index, details ->
            val deferred = lifecycleOwner.lifecycleScope.async(dispatcher) {
                val params = buildRequestParams(details)
                repository.service.fetchAerobarData(params)
            }
            try {
                val data = deferred.await()
                // Set position
                data.aerobar?.getOrNull(0)?.position = index
                val nextRefresh = processAerobarData(data)
                val job = lifecycleOwner.lifecycleScope.launch(dispatcher) {
                    refreshAeroBar(lifecycleOwner, nextRefresh, details)
                }
                refreshJobs.add(job)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    private fun processAerobarData(data: AerobarData): Long {
        // A missing or non-positive interval becomes 0, which refreshAeroBar treats as stop.
        val nextRefresh = data.refreshInterval?.takeUnless { it <= 0 } ?: 0L
        QuickDeliveryLib.ensureInitialized()
        val aerobarData = AeroBarData(AeroBarApiData()).apply {
            // Only the first aerobar of the response is used; with none, no fields are set here.
            data.aerobar?.getOrNull(0)?.let { aerobar ->
                image = ZImageData.fromImageData(aerobar.image)
                title = ZTextData.create(35, aerobar.title)
                subtitle = ZTextData.create(35, aerobar.subtitle)
                aerobarId = aerobar.aerobarId
                button = aerobar.button
                rightIcon = ZIconData.create(aerobar.rightIcon)
                clickAction = aerobar.clickAction
                lottieUrl = aerobar.lottie?.animationData?.url
                cartId = aerobar.cartId
                orderId = aerobar.orderId
                orderState = aerobar.orderState
                position = aerobar.position
            }
        }

        val aerobarList = listOf(aerobarData)

        if (aerobarList.isNotEmpty()) {
            aerobarList.forEach {
                val aerobarIds: Set<String?>? = PreferencesManager.getAppPreferences(
                    PreferencesManager).getStringSet("removed_aerobar_id", HashSet<String>())
                // Dismissed bars and bars without an id are never queued.
                if ((aerobarIds as HashSet<String?>).contains(it.aerobarId) || TextUtils.isEmpty(it.aerobarId)) {
                    return@forEach
                }
                // An existing entry with the same id is replaced in its slot, except CANCELLED or
                // DELIVERED states and a null state go to the end; e.g. queue [A, B, C] with B now
                // DELIVERED becomes [A, C, B'].
                val curAerobar =
                    AeroBarManager.queue.findLast { item -> it.aerobarId == (item as? AeroBarData)?.aerobarId }
                if (curAerobar != null) {
                    val index = AeroBarManager.queue.indexOf(curAerobar)
                    AeroBarManager.queue.remove(curAerobar)
                    it.orderState?.let { status ->
                        if (status.contains("CANCELLED") || status.contains("DELIVERED"))
                            AeroBarManager.queue.add(it)
                        else AeroBarManager.queue.add(index, it)
                    } ?: run {
                        AeroBarManager.queue.add(it)
                    }
                } else AeroBarManager.queue.add(it)
            }
            // Observers are told only when the queue holds something.
            if (AeroBarManager.queue.isNotEmpty()) {
                AeroBarManager.notifyObservers()
            }
        }
        return nextRefresh
    }

    /**
     * cart_id and order_id are added only when present; a null order sends just the two fixed
     * keys.
     */
    private fun buildRequestParams(orderItem: OrderDetails?): HashMap<String, String> {
        val params = HashMap<String, String>().apply {
            orderItem?.cartId?.let { put("cart_id", it) }
            orderItem?.orderId?.let { put("order_id", it) }
        }
        params["template_version"] = "9"
        params["source"] = "aerobar"
        return params
    }

    /**
     * Gson maps the JSON keys order_id and cart_id to these fields.
     */
    data class OrderDetails(
        @Expose
        @SerializedName("order_id")
        val orderId: String? = null,
        @Expose
        @SerializedName("cart_id")
        val cartId: String? = null,
    ) : Serializable
}
