/*
 * Holds the tip cart's mutable state, built in two steps: the secondary constructor seeds it from
 * a TipsCartInitModel, then setResponseValues applies a TipsCartResponse. Each step copies only
 * non-null source values, so earlier values stay wherever the later source is null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

import com.calvizo.calvizoCommonsKit.models.tips.RunnerTip
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr.RiderDetails
import java.io.Serializable

data class TipsCartModel(
    var orderId:String? = null,
    var tipAmount: Double = 0.0,
    var amountDisplayString: String? = null,
    var runnerTip: RunnerTip? = null,
    var riderDetails: RiderDetails? = null,
    var resId: Int? = null,
    var orderStatus: String? = null,
    var isSaveTipForLaterChecked: Boolean? = false,
    var queryParamsMap: HashMap<String, String>? = null,
    var isCustomTipSelected: Boolean = false,
    var paymentParams: String?= null): Serializable {

    /**
     * A null model keeps every default, and defaultTipFlag feeds isSaveTipForLaterChecked.
     */
    constructor(model: TipsCartInitModel?): this(){
        model?.let {
            it.orderId?.let {
                orderId = it
            }
            it.resId?.let {
                resId = it
            }
            it.tipAmount?.let {
                tipAmount = it
            }
            it.orderStatus?.let {
                orderStatus = it
            }
            it.defaultTipFlag?.let {
                isSaveTipForLaterChecked = it
            }
            it.queryParamsMap?.let {
                queryParamsMap = it
            }
            it.isCustomTipSelected?.let {
                isCustomTipSelected = it
            }
        }
    }

    /**
     * Response values win over constructor values: an init tipAmount of 20.0 becomes 30.0 if
     * defaultTipAmount is 30, but stays 20.0 if it is null.
     */
    fun setResponseValues(tipsCartResponse: TipsCartResponse){
        tipsCartResponse.runnerTip?.defaultTipAmount?.let {
            tipAmount = it.toDouble()
        }
        tipsCartResponse.runnerTip?.saveTipCheckBox?.isChecked?.let {
            isSaveTipForLaterChecked = it
        }
        tipsCartResponse.runnerTip?.let {
            runnerTip = it
        }
        tipsCartResponse.riderDetails?.let {
            riderDetails = it
        }
        // Once paymentData is present, its additionalParams is assigned even when null, replacing
        // any earlier paymentParams.
        tipsCartResponse.paymentData?.let {
            paymentParams = it.additionalParams
        }
    }
}
