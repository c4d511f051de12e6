package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointsRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2.parseFloatOrZero
import kotlin.math.roundToInt

class TouchPointViewModel(
    savedStateHandle: SavedStateHandle,
    val paymentRequest: PaymentRequest,
    val card: ZCard,
    val repo: TouchPointsRepository
) : ViewModel() {

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle
    private val mutableSubtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = mutableSubtitle
    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage
    private val mutableCtaText = MutableLiveData<String>()
    val ctaText: LiveData<String> = mutableCtaText
    private val mutableFooter = MutableLiveData<String>()
    val footer: LiveData<String> = mutableFooter
    private val mutableBanner = MutableLiveData<String>()
    val banner: LiveData<String> = mutableBanner
    private val mutableAmountLabel = MutableLiveData<String>()
    val amountLabel: LiveData<String> = mutableAmountLabel
    private val mutableDiscountText = MutableLiveData<String>()
    val discountText: LiveData<String> = mutableDiscountText
    private val mutableHelpText = MutableLiveData<String>()
    val helpText: LiveData<String> = mutableHelpText
    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex
    /** The seek bar's last position. */
    private val mutableMaxProgress = MutableLiveData<Int>()
    val maxProgress: LiveData<Int> = mutableMaxProgress
    /** The terms line under the seek bar. */
    private val mutableTermsText = MutableLiveData<String>()
    val termsText: LiveData<String> = mutableTermsText
    /** The hint over the seek bar. */
    private val mutableHint = MutableLiveData<String>()
    val hint: LiveData<String> = mutableHint
    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading
    /** Posted when the card must be recached (its CVV entered) before the points are applied. */
    internal val mutableNavigationEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent: LiveData<Event<Unit>> = mutableNavigationEvent
    val mutableSliderValue = MutableLiveData<Float>()
    val sliderValue: LiveData<Float> = mutableSliderValue

    /** Whether the chosen amount may be redeemed (zero, or at least the minimum limit). */
    val buttonEnabledLiveData = MutableLiveData<Boolean>()
    /** The chosen amount, with its currency. */
    val selectedAmountLiveData = MutableLiveData<String>()
    /** What is left to pay after the chosen amount, with its currency. */
    val remainingAmountLiveData = MutableLiveData<String>()

    val mutableToastEvent = MutableLiveData<Event<String>>()
    val toastEvent: LiveData<Event<String>> = mutableToastEvent

    companion object {
        private const val PROGRESS_KEY = "tp_progress"
    }

    /**
     * Backed by SavedStateHandle, so values set here persist across process death under
     * PROGRESS_KEY.
     */
    val savedProgress: MutableLiveData<Int> = savedStateHandle.getLiveData(PROGRESS_KEY)

    val progressState: MediatorLiveData<Resource.Status>

    lateinit var touchPointPageData: TouchPointData

    init {
        // Local mediator that keeps the saved progress observed for the view model's lifetime
        val progressMediator = MediatorLiveData<Int>()
        // Restores the selected index from saved state, so the selection survives process
        // recreation under PROGRESS_KEY.
        progressMediator.addSource(savedProgress, Observer<Int> { mutableSelectedIndex.value = it })
        // An empty observer keeps the mediator active; without an observer its source callback
        // would never fire.
        progressMediator.observeForever(Observer<Int> { })
        // Maps each repository status to the loading flag as a side effect and passes the status
        // through unchanged.
        progressState = Transformations.map(repo.touchPointDataView) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The answer's points are the page's data; the seek bar moves in steps of 5
                    // points (as calculateProgress counts them) up to the balance.
                    resource.data?.let {
                        touchPointPageData = it
                        mutableMaxProgress.value = (parseFloatOrZero(it.balance) / 5).toInt()
                    }
                    mutableIsLoading.value = false
                }
                Resource.Status.ERROR -> mutableIsLoading.value = false
                Resource.Status.LOADING -> mutableIsLoading.value = true
            }
            resource.status
        }
        // The mediator keeps the repository's answer and the chosen position observed: each
        // chosen position updates the amounts and the submit button (SwitcherCallback's case 7).
        progressMediator.addSource(progressState, Observer<Resource.Status> { })
        progressMediator.addSource(selectedIndex, Observer<Int> { SwitcherCallback(this, 7).invoke(it) })
    }

    fun calculateProgress(index: Int): Float =
        when (index) {
            // Only the currently selected index gets the computed payable amount; every other
            // index falls back to a fixed step of 5 per index. If nothing is selected yet, no
            // index matches and all use the step.
            selectedIndex.value -> {
                // Reads the lateinit page data, so it must be assigned before this runs or the
                // access throws. Values that can't be parsed count as zero.
                val balance: Float = parseFloatOrZero(touchPointPageData.balance)
                val amount: Float = parseFloatOrZero(paymentRequest.amount)
                val credits: Float = parseFloatOrZero(paymentRequest.credits)

                // Credits already applied are taken off the order amount before the balance cap. A
                // negative result is kept as it is.
                var payableAmount: Float = amount - credits

                // Caps the payable amount at the card balance, so the selected position never
                // offers more than the card holds. Example: amount 500, credits 100, balance 250
                // gives 250.
                if (payableAmount >= balance) {
                    payableAmount = balance
                }

                (payableAmount * 100.0).roundToInt().div(100f)
            }

            else -> (5 * index).toFloat()
        }
}
