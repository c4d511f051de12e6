/*
 * Handles NotifyMeAction.SendRequest by building a request from the product id and the merchant
 * and address ids given by the SDK callback. It calls the product API and emits SaveResponseModel
 * with the reply. Failures other than cancellation are turned into an error response model, so the
 * reducer still receives a result. The product's int id is added to CartUtils.groupIds before the
 * call and removed again only if the call throws.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.notifyme

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.interfaces.productApi.ProductApi
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeRequestModel
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeResponseModel
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.network.NetworkKit
import com.calvizo.network.repository.ServiceRepository
import com.zomato.commons.helpers.ResourceUtils
import kotlin.coroutines.cancellation.CancellationException

class NotifyMeActionHandler : ActionHandler() {

    class ProductApiRepository(
        type: Class<ProductApi>,
        host: String = NetworkKit.defaultTag.orEmpty(),
        context: String = "normal"
    ) : ServiceRepository<ProductApi>(type, host, context)

    /**
     * Built on first use, so the repository is created only when a SendRequest arrives.
     */
    private val productApi: Lazy<ProductApi> =
        lazy { ProductApiRepository(ProductApi::class.java).service }

    override suspend fun handleAction(
        action: Action,
        emit: (action: Action, onUpdate: ((Map<String, Any?>) -> Unit)?, onError: ((error: Throwable) -> Unit)?) -> Unit
    ): Boolean {

        // Returning false lets other handlers take any action this one does not handle.
        if (action !is NotifyMeAction.SendRequest) return false

        val requestModel = NotifyMeRequestModel(
            productId = action.productId.toLongOrNull(),
            merchantId = CommonsKitConfig.instance.calvizoCommonsKitCallback.quickDeliverySDKCallback.getMerchantId()?.toLong(),
            addressId = CommonsKitConfig.instance.calvizoCommonsKitCallback.quickDeliverySDKCallback.getAddressId()
        )

        val responseModel: NotifyMeResponseModel? = try {
            // Mark the product as having a request in flight
            action.productId.toIntOrNull()?.let { CartUtils.groupIds.add((it)) }
            productApi.value.notifyMeRequest(requestModel)
        } catch (e: Exception) {
            action.productId.toIntOrNull()?.let { CartUtils.groupIds.remove((it)) }
            // Cancellation is rethrown so the coroutine stops instead of emitting an error toast.
            if (e is CancellationException) throw e
            NotifyMeResponseModel(
                message = ResourceUtils.getString(R.string.something_went_wrong),
                state = LoadingErrorState.ERROR
            )
        }
        // A null reply emits nothing, but the action still counts as handled.
        responseModel?.let {
            emit.invoke(NotifyMeAction.SaveResponseModel(action.intProductId, action.productId, it), null, null)
        }
        return true
    }
}
