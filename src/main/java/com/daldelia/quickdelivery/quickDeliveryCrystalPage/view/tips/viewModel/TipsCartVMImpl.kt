package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.tips.RunnerTip
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import java.math.BigDecimal

class TipsCartVMImpl(
val tipsCartModel: TipsCartModel,
private val tipsRepository: TipsRespository,
private var amount: Int?,

snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
) : BaseRvDataHolderImpl<TipsCartResponse>(tipsRepository, tipsRepository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    private var isSaveTipChecked: Boolean = false
    private var isType1SnippetTipSelected: Boolean = false

    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()

    val showToastLD = SingleLiveEvent<String>()
    val amountUpdateEvent = SingleLiveEvent<Int>()
    override val orderStatusLd = MutableLiveData<String>()
    override val lastOrderStatusResponse = MutableLiveData<GenericOrderStatusResponse>()
    val showLoaderScreen = SingleLiveEvent<Boolean>()
    val showKeyboardLd = SingleLiveEvent<Boolean>()
    val saveTipChecked = SingleLiveEvent<Boolean>()
    val fetchPaymentInstrument = SingleLiveEvent<Boolean>()

    override fun getScreenType(): ScreenType {
        return ScreenType.Crystal
    }

    private val pollingDataHandler by lazy { PollingDataHandler() }

    private val pollingHelper = PollingManager<GenericOrderStatusResponse>(pollingDataHandler)

    private suspend fun getOrderStatus(pollStartTs: Long, orderId: String): GenericOrderStatusResponse? {
        val queryParams = HashMap<String, String>()
        // Zero means no poll start time is known, and the parameter is left out of the request.
        if (pollStartTs != 0L) {
            queryParams["poll_start_ts"] = pollStartTs.toString()
        }
        val response = tipsRepository.apiService.getGenericOrderStatus(orderId, queryParams)
        // A null response leaves the last posted status untouched, so observers keep seeing the
        // previous value.
        if (response != null) {
            lastOrderStatusResponse.postValue(response)
        }
        return response
    }

    private fun handleOrderStatus(orderStatus: String?) {
        // Statuses other than the two payment outcomes leave the loader as it is.
        when (orderStatus) {
            "PAYMENT_FAILED" -> {
                showLoaderScreen.postValue(false)
                postOrderStatusLD("PAYMENT_FAILED")
            }
            "PAYMENT_SUCCESS" -> {
                showLoaderScreen.postValue(false)
                postOrderStatusLD("PAYMENT_SUCCESS")
            }
            // No action for an active order.
            "ACTIVE" -> Unit
        }
    }

    private fun handleResult(response: TipsCartResponse) {
        // The model is updated first because runnerTip, tipAmount and isCustomTipSelected below
        // are read from it.
        tipsCartModel.setResponseValues(response)
        val items = ArrayList<UniversalRvData>()
        tipsCartModel.runnerTip?.let {
            items.add(formRunnerTipData(it, tipsCartModel.tipAmount, tipsCartModel.isCustomTipSelected))
        }
        // With no runnerTip, an empty list is still posted, which clears any earlier rows.
        rvItemsLD.postValue(items)
        // The payment instrument fetch is requested on every result, including one with no tip
        // snippet.
        fetchPaymentInstrument.postValue(true)
    }

    /**
     * Only these two statuses are terminal; "ACTIVE", null or any other value is not.
     */
    private fun isTerminalStateReached(orderStatus: String?): Boolean {
        return orderStatus == "PAYMENT_SUCCESS" || orderStatus == "PAYMENT_FAILED"
    }

    fun formRunnerTipData(
        runnerTip: RunnerTip,
        tipAmount: Double,
        isSelected: Boolean = false,
    ): ZTipsSnippetDataType1 {
        // When isSelected is true, the first tip button is always marked selected and the
        // tipAmount match is skipped; the same flag becomes isRiderTipSubmitted on the snippet.
        val isSelectedVar = isSelected
        if (!isSelectedVar) {
            runnerTip.tipButtons?.forEach {
                // Every button's selection is overwritten here, so a button selected from an
                // earlier call is cleared unless its amount equals tipAmount exactly, as a Double
                // comparison.
                it.isSelected = it.amount == tipAmount
                if (it.isSelected == true) {
                    isType1SnippetTipSelected = true
                }
            }

            // With a positive tipAmount that matches no button, the first button is selected as a
            // fallback. A zero or negative amount leaves every button unselected.
            if (!isType1SnippetTipSelected && tipAmount > 0.0) {
                runnerTip.tipButtons?.firstOrNull()?.apply {
                    this.isSelected = true
                }
            }

            // The flag is a class field, so it is reset before returning; otherwise a match from
            // one call would suppress the fallback on the next.
            isType1SnippetTipSelected = false
        } else {
            runnerTip.tipButtons?.firstOrNull()?.apply {
                this.isSelected = true
            }
        }

        val ztipsSnippet =
            ZTipsSnippetDataType1(
                subTitle = ZTextData.create(13, runnerTip.subtitle2),
                title = ZTextData.create(
                    13,
                    runnerTip.titleObject
                        ?: TextData(runnerTip.title, ColorData("grey", "900", "", ""), TextSizeData("bold", "500"))
                ),
                secondaryTitle = ZTextData.create(13, runnerTip.subtitle1 ?: TextData(runnerTip.subTitle)),
                tipsButtonWrapperData = runnerTip.tipButtons,
                clearButtonData = runnerTip.clearButton,
                headerText = ZTextData.create(
                    25,
                    TextData(
                        "${runnerTip.currency?.symbol}${tipAmount.toInt()}",
                        ColorData("grey", "900"),
                        TextSizeData("medium", "500")
                    )
                ),
                customText = runnerTip.saveTipCheckBox,
                customAmount = BigDecimal(tipAmount.toString()),
                tipImage = runnerTip.tipImage,
                states = TipsSnippetDataType1.States(
                    customSelectedBg = ColorData("green", "100"),
                    selectedBorderColor = ColorData("theme"),
                    showPrideTipsAnimation = false
                ),
                customCurrency = runnerTip.currency?.symbol ?: "",
                isRiderTipSubmitted = isSelected,
            )

        return ztipsSnippet
    }

    fun trackSaveTipPreference() {
        val params = hashMapOf<String, Any?>(
            "event_name" to "Rider Tip Preference Updated",
            "checkbox_state" to isSaveTipChecked,
            "amount" to amount
        )
        SafeAnalytics.logEvent(params)
    }

    fun trackTipAmountUpdated(amount: Double) {
        val pageMeta = pageTrackingMetaLd.value
        val params = hashMapOf<String, Any?>(
            "event_name" to "Tip Amount Updated",
            "amount" to amount
        )

        // Page custom data is merged after the base keys, so matching keys in it replace
        // event_name or amount.
        pageMeta?.customData?.let { params.putAll(it) }

        SafeAnalytics.logEvent(params)
    }

}
