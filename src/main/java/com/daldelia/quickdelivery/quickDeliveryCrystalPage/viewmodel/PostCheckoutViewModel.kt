package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel

class PostCheckoutViewModel : BaseViewModel() {

    /**
     * Both flags start false until the checkout flow sets them.
     */
    val loadingState = MutableLiveData(false)
    val successState = MutableLiveData(false)

}
