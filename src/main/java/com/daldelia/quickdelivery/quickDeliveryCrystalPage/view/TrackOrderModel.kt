/*
 * Serializable launch model for the order tracking page. Every field defaults to null, so
 * TrackOrderModel() is a valid empty model.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.models.base.INavTypeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import java.io.Serializable

data class TrackOrderModel(
    val cartId: String? = null,
    val orderId: String? = null,
    val source: String? = null,
    val isFromCheckout: Boolean? = null,
    val widgetId : String? = null ,

    val version: Int? = null,
    override var navType: NavigationType? = null
) : Serializable, QDPageModel, INavTypeProvider {
    /**
     * Opening this model targets CrystalActivity.
     */
    override fun getClazz(): Class<*> = CrystalActivity::class.java
}
