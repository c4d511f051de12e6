package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel

class PostCheckoutViewModel : BaseViewModel() {

    /**
     * Both flags start false until the checkout flow sets them.
     */
    val loadingState = MutableLiveData(false)
    val successState = MutableLiveData(false)

    /** Actions the post-checkout flow asks the track-order page to run. */
    val pageActionsLiveData = MutableLiveData<List<ActionItemData>?>()

    /** Messages the post-checkout flow asks the track-order page to show as a toast. */
    val toastMessageLiveData = MutableLiveData<String?>()

}
