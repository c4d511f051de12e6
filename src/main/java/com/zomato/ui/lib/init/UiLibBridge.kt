package com.zomato.ui.lib.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge
import java.lang.reflect.Type

/**
 * Calls become silent no-ops until delegate is set; layout lookups then return null.
 *
 * The library's files reach the host bridge under several names (communicator, bridge, provider,
 * tracker, ...): each of them is the same [delegate], kept in step with it when it is set.
 */
object UiLibBridge {
  @get:JvmName("currentDelegate")
  var delegate: QuickDeliveryUiKitBridge? = null
    set(value) {
      field = value
      communicator = value
      bridge = value
      provider = value
      tracker = value
      tracking = value
      trackingBridge = value
      trackingDelegate = value
      analyticsDelegate = value
      dataTrackerObserver = value
      logger = value
      callback = value
      crashLogger = value
      uiLibDelegate = value
      statefulUiConfig = value
      delegateInstance = value
      UiLibInit.setBridge(value)
      RatingFeedbackKitInitializer.bridge = value
    }

  /** The [delegate], for the callers that resolve action types and report errors through it. */
  @JvmField var communicator: QuickDeliveryUiKitBridge? = null

  /** The [delegate]. */
  @JvmField var bridge: QuickDeliveryUiKitBridge? = null

  /** The [delegate]. */
  @JvmField var provider: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that track only once the host is set. */
  @JvmField var tracker: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that track only once the host is set. */
  @JvmField var tracking: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that track only once the host is set. */
  @JvmField var trackingBridge: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that send tracking events through it. */
  @JvmField var trackingDelegate: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that track only once the host is set. */
  @JvmField var analyticsDelegate: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that track only once the host is set. */
  @JvmField var dataTrackerObserver: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that report errors through it. */
  @JvmField var logger: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that report errors through it. */
  @JvmField var callback: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that report errors through it. */
  @JvmField var crashLogger: QuickDeliveryUiKitBridge? = null

  /** The [delegate]. */
  @JvmField var uiLibDelegate: QuickDeliveryUiKitBridge? = null

  /** The [delegate]. */
  @JvmField var statefulUiConfig: QuickDeliveryUiKitBridge? = null

  /** The [delegate]. */
  @JvmField var delegateInstance: QuickDeliveryUiKitBridge? = null

  /** The [delegate], for the callers that ask for it in getter form; null before a host is set. */
  fun getDelegate(): QuickDeliveryUiKitBridge? = delegate

  fun getTypeForLayout(layoutType: String): Type? {
    return delegate?.getLayoutType(layoutType)
  }

  fun trackEvent(ename: String, vars: List<String?>) {
    delegate?.sendTrackingEvent(ename, vars)
  }

  /** Sends a tracking event with its values through the host; nothing before a host is set. */
  fun sendTrackingEvent(ename: String, vars: List<String?>) {
    trackEvent(ename, vars)
  }

  /** Reports an exception to the host's crash reporting; nothing before a host is set. */
  fun logException(e: Throwable) {
    delegate?.logException(e)
  }

  /** Writes a message to the host's log; nothing before a host is set. */
  fun log(message: String) {
    delegate?.log(message)
  }
}
