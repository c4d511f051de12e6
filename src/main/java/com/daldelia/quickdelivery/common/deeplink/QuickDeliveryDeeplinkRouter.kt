package com.daldelia.quickdelivery.common.deeplink

/**
 * The quick delivery deeplink router is [DeeplinkNavigator]: it resolves a link into its page or
 * bottom sheet and opens it, under the name that the consumer app's router uses.
 */
typealias QuickDeliveryDeeplinkRouter = DeeplinkNavigator

/**
 * The quick delivery deeplink resolver is this package's [DeeplinkModelResolver].
 */
typealias QuickDeliveryDeeplinkResolver = DeeplinkModelResolver
