package com.calvizo.consumerappsdk.init.callbacks

import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType

/**
 * What the host app gives the consumer app SDK at init: its home screen, api version, the
 * notification icons, the paths of its page assets, the images and shimmer layouts of its empty,
 * error and loading states, and the payment service it uses.
 */
interface InitCallback {
    val homeActivityClass: Class<*>

    fun getApiVersion(): String

    fun getNotificationSmallIcon(): Int

    fun getNotificationLargeIcon(): Int

    fun getLoggedInPagePath(): String

    fun getLoggedOutPagePath(): String

    fun getPaginationLoaderPath(): String

    fun getNoInternetImage(): Int

    fun getServerErrorImage(): Int

    fun getNoLocationImage(): Int

    fun getEmptyImage(): Int

    fun getDefaultShimmerLayout(): Int

    fun getFeedShimmerLayout(): Int

    fun getPaymentServiceType(): PaymentServiceType
}
