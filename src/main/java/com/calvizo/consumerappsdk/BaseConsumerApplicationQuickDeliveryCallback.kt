package com.calvizo.consumerappsdk

/**
 * The name under which the quick delivery library's activity handler reads the application's
 * QuickDeliveryCallback (the callback that BaseConsumerApplication hands to QuickDeliveryLib).
 */
typealias BaseConsumerApplicationQuickDeliveryCallback = QuickDeliveryCallback
