package com.zomato.ui.lib.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge
import java.lang.reflect.Type

/**
 * Calls become silent no-ops until delegate is set; layout lookups then return null.
 */
object UiLibBridge {
  var delegate: QuickDeliveryUiKitBridge? = null

  fun getTypeForLayout(layoutType: String): Type? {
    return delegate?.getLayoutType(layoutType)
  }

  fun trackEvent(ename: String, vars: List<String>) {
    delegate?.sendTrackingEvent(ename, vars)
  }
}
