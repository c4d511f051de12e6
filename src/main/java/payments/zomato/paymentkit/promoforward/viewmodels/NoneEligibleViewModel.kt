/*
 * Holds the state of a bottom sheet built from one SectionDataItem, and turns a tap on that
 * section into an action event. Construction sets the title, builds the list items through the
 * mapper and attaches handlers to the repository's result streams. It then starts a country
 * details request whose callback feeds the repository, and records device info as the payment
 * session. Views observe the read-only LiveData getters, while the view model writes to the
 * mutable fields behind them. Tracking runs on every tap.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData2
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoHelper
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItemMapper
import payments.zomato.paymentkit.promoforward.repository.CountryDetailsCallback
import payments.zomato.paymentkit.promoforward.repository.NoneEligibleRepository
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Of the constructor arguments, data is used only for the title, res only by the mapper, and the
 * request only for its phone number.
 */
class NoneEligibleViewModel(
    val noneEligibleData: SectionDataItem,
    data: BottomSheetData?,
    res: Resources,
    promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
) : ViewModel() {
    /**
     * The mapper is created during field initialization, which runs before the init block, so init
     * can configure it before building items.
     */
    val itemsHelper =
        NoneEligibleItemMapper(noneEligibleData, res)        //helper to get mapped items
    val titleLiveData = MutableLiveData<String?>()              // bottomsheet title
    val actionEvents = MutableLiveData<Event<ActionData2>>()    // action event
    /**
     * A read-only view of actionEvents, so observers cannot post into it.
     */
    val actionEventsExposed: LiveData<Event<ActionData2>>
        get() {
            return actionEvents
        }
    val noneEligibleItems = MutableLiveData<List<NoneEligibleItem>>()  //bottomsheet data items
    val noneEligibleItemsView: LiveData<List<NoneEligibleItem>>
        get() {
            return noneEligibleItems
        }

    var wallet: ZWallet? = null
    val addWalletResponse = MutableLiveData<GSONGenericAddWalletResponse>()
    val addWalletResponseView: LiveData<GSONGenericAddWalletResponse>
        get() {
            return addWalletResponse
        }
    val resultData = MutableLiveData<PaymentOptionsUtils.ResultData>()
    val resultDataView: LiveData<PaymentOptionsUtils.ResultData>
        get() {
            return resultData
        }
    val boolFlag = MutableLiveData<Boolean>()
    val boolFlagView: LiveData<Boolean>
        get() {
            return boolFlag
        }
    val stringLiveData = MutableLiveData<String>()
    val stringLiveDataView: LiveData<String>
        get() {
            return stringLiveData
        }

    /**
     * The repository is created here, before init, because init subscribes to its result streams.
     */
    val repository: NoneEligibleRepository = NoneEligibleRepository()

    /**
     * Has no initializer, so the init block must assign it; this happens in its last step.
     */
    val paymentSession: Map<String, String>?

    init {
        // userName must be set before buildItems two lines below, because the items are built only
        // once, here.
        itemsHelper.userName = promoBasedPaymentMethodRequest.paymentMethodRequest?.phone
        // setValue is synchronous and must be called on the main thread, so this view model has to
        // be constructed there.
        titleLiveData.setValue(data?.title)
        noneEligibleItems.setValue(itemsHelper.buildItems())
        // each repository result gets its own handler, picked by id
        repository.linkedWalletsResult.observeForever(PromoForwardHandler(this, 1))
        // observeForever needs no lifecycle owner, so these handlers receive results even while no
        // view observes this view model.
        repository.addPaymentResult.observeForever(PromoForwardHandler(this, 3))
        repository.addWalletResult.observeForever(PromoForwardHandler(this, 2))

        // When paymentsService is null, no request is sent and the repository gets no country
        // details; the form body is empty.
        PaymentSdk.paymentsService
            ?.getCountryDetails(FormBody.Builder().build())
            ?.enqueue(CountryDetailsCallback(repository))
        paymentSession = DeviceInfoHelper.getDeviceInfo()
    }

    /**
     * resultType is forwarded only for link_wallet; any other action, including null, is tracked
     * and nothing else.
     */
    fun onSectionClicked(resultType: String?) {
        // Tracking comes before the branch, so every click is logged, even one whose action
        // matches no case.
        PaymentTracker.trackEventWithDefaults(
            "SDKPromoPageBottomSheetClicked",
            noneEligibleData.action
        )
        when (noneEligibleData.action) {
            "add_card" -> {
                actionEvents.setValue(
                    Event(
                        ActionData2(
                            Actions.ADD_CARD,
                            noneEligibleData.paymentMethodObject
                        )
                    )
                )
            }
            "link_wallet" -> {
                actionEvents.setValue(
                    Event(
                        ActionData2(
                            Actions.LINK_WALLET, noneEligibleData.paymentMethodObject,
                            resultType
                        )
                    )
                )
            }
        }
    }
}
