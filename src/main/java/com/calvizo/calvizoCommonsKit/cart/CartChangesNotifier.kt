package com.calvizo.calvizoCommonsKit.cart

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide signal that the cart changed outside the local cart database (the database's own
 * changes come through its cart items LiveData); screens showing the cart reload their cart
 * actions on each value posted here.
 */
object CartChangesNotifier {
    /** Posted once per cart change; the value itself carries nothing the observers read. */
    val cartChangesLd = MutableLiveData<Any?>()
}
