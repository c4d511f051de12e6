/*
 * Builds the order rating screen's model from an extras map and hosts the fragment that shows it.
 * getModel turns the extras into a POST request. The request path carries order_id and cart_id,
 * every extra is sent as a string query parameter, and the body carries the rating. When the
 * activity asks for its fragment, OrderRatingModel passes order_id and those ApiParams on to
 * OrderRatingFragmentV2.
 */
package com.daldelia.quickdelivery.ui.screens.cwOrderRating

import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity

class OrderRatingActivity : CwActivity<OrderRatingActivity.OrderRatingModel>() {
    class OrderRatingModel(
        override val apiParams: ApiParams? = null,
        override var navType: NavigationType? = null,
        override val extras: Map<String, Any> = LinkedHashMap()
    ) : CwActivity.CwModel(apiParams, navType, extras) {

        override fun getClazz() = OrderRatingActivity::class.java

        /**
         * order_id is read only as a String and then parsed. "42" gives orderId 42, but an Int 42
         * or the text "abc" gives null. The reset, clear and transition arguments are not used.
         */
        override fun createFragmentInstance(
            reset: Boolean,
            isMasterClear: Boolean?,
            fragmentActionType: ScreenTransitionData?
        ): ViewBindingFragment<*> = OrderRatingFragmentV2.newInstance(
            OrderRatingFragmentV2.OrderRatingModelV2(
                (extras["order_id"] as? String)?.toIntOrNull(),
                apiParams = apiParams
            )
        )
    }

    companion object {
        /**
         * A missing order_id or cart_id becomes 0 in the path, so {"order_id":"7"} gives
         * "/v1/layout/order_feedback_v2/7/cart/0" and the path is never empty. A missing rating is
         * sent as 0 in the body.
         */
        @JvmStatic
        fun getModel(
            extras: Map<String, Any>
        ): OrderRatingModel = OrderRatingModel(
            ApiParams(
                "/v1/layout/order_feedback_v2/${extras["order_id"] ?: 0}/cart/${extras["cart_id"] ?: 0}".nullIfEmpty(),
                RequestMethodType.POST,
                queryParamsMap = extras.mapValues { it.value.toString() },
                body = hashMapOf(
                    "rating" to (extras["rating"] ?: 0)
                )
            ),
            navType = NavigationType.fromString(extras["nav_type"] as? String),
            extras = extras
        )
    }
}
