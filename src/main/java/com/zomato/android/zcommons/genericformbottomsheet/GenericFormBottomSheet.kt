package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.AnimatorSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationViewHolder
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.NumberFormatUtils
import com.zomato.android.zcommons.viewModels.AudioPlayerActions
import com.zomato.android.zcommons.viewModels.AudioRecorderActions
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.StepperCountPayload
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ConfigurableSpacingProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import kotlinx.coroutines.q1

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    /**
     * Host callbacks: location data for the sticky bottom snippet, a notice when the sheet is
     * destroyed, and the final action result.
     */
    interface Communicator {
        fun getGenericFormBottomSheetLocationData(data: BottomStickySnippetData): CartLocationData?

        fun onGenericFormBottomSheetDestroyed()

        fun sendBackResult(actionItemData: ActionItemData?)
    }

    private var snippetViewHolder: TextSnippetViewHolder? = null
    private var contentLayout: LinearLayout? = null
    private var bottomDivider: View? = null
    private var useSecondaryButton: Boolean = false
    private var bottomSpacer: View? = null
    private var contactsActionItem: ActionItemData? = null
    private var cartLocationViewHolder: CartLocationViewHolder? = null
    private var buttonsContainer: LinearLayout? = null
    private var separator: NitroZSeparator? = null
    private var recyclerContainer: FrameLayout? = null
    private var audioPlayerViewModel: AudioPlayerActions? = null
    private var audioRecordingViewModel: AudioRecorderActions? = null
    private var analyticsSource: String? = null
    private var pendingActionItem: ActionItemData? = null
    private var currentAnimatorSet: AnimatorSet? = null
    private var loadingJob: q1? = null
    private var backButton: ZIconFontTextView? = null
    private var snackbarContainer: FrameLayout? = null
    private var bottomCheckboxSubtitle: View? = null
    private var primaryButton: ZButton? = null
    private var secondaryButton: ZButton? = null
    private var overlayContainer: FrameLayout? = null
    private var progressContainer: FrameLayout? = null
    private var bottomDivider2: View? = null
    private var container: LinearLayout? = null
    private var errorOverlay: GenericFormErrorView? = null
    private var sheetData: GenericFormBottomSheetData? = null
    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var adapter: UniversalAdapter? = null
    private var contentView: View? = null
    private var footerContainer: LinearLayout? = null
    private var progressView: ZProgressView? = null
    private var bottomProgressView: ZProgressView? = null
    lateinit var recyclerView: RecyclerView
    private var bottomContainer: FrameLayout? = null
    private var closeButton: ZIconFontTextView? = null
    private var viewModel: GenericFormBottomSheetVM? = null
    private var checkboxIcon: ZIconFontTextView? = null
    private var subtitleText: ZTextView? = null
    private var selectionSubtitle: ZTextView? = null
    private var confirmButton: ZButton? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var rootConstraintLayout: ConstraintLayout? = null
    private var checkboxDivider: View? = null
    private var checkboxContainer: FrameLayout? = null
    private var stickyContainer: FrameLayout? = null
    /**
     * Tracks whether the result has already been handed back to the host.
     */
    private var isResultSent: Boolean = false
    private var checkboxSnippet: ZCheckboxType4Snippet? = null

    private val animController = CommonsBaseAnimControllerImpl()

    private val lifecycleObserver = ZLifecycleObserver()

    private var contactNameId: String = ""

    private var contactPhoneId: String = ""

    private val requestCode = 1001

    init {
        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
    }

    private val defaultPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

    private var backgroundColor = ResourceUtils.getColorFromContext(context, R.color.sushi_white)

    private val isTouchOutsideEnabled: Boolean = true

    /**
     * Visible items are reported only once scrolling settles, which avoids repeated reports while
     * a fling is in progress.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startVisibleItemNotifier()
            }
        }
    }

    private val eventReceiver = GenericFormBottomSheetObserver(this, 0)

    /**
     * Actions chosen through this callback go to handleAction with the second argument set to
     * true.
     */
    private val actionItemListener = object : ActionItemCallback {
        override fun onActionItemSelected(data: ActionItemData?) {
            handleAction(data, true)
        }
    }

    /**
     * Changes the stepper count of the matching list item by one, refreshes its price text
     * and runs the stepper's click actions.
     */
    fun updateStepperCount(data: InteractiveBaseSnippetData?, isIncrement: Boolean) {
        if (data is StepperDataHolder && data is IdentifiableData) {
            val stepperData = data.snippetStepperData
            val actionData = stepperData?.clickAction?.actionData
            val currentCount = data.snippetStepperData?.count ?: 0
            // Decrement is not clamped here, so a count of 0 becomes -1; the price branch then
            // skips because newCount is not above zero.
            val newCount = if (isIncrement) currentCount + 1 else currentCount - 1
            var shouldHandleClickAction = true
            val priceText: String
            val unitPrice: Double
            // A price label is built only when the click action carries a unit price and the new
            // count stays above zero; reaching zero falls through to the blank label.
            if (actionData is UpdatePriceActionData && newCount > 0) {
                unitPrice = actionData.unitPrice ?: 0.0
                val prefixText = actionData.prefixText
                val totalPrice = newCount * unitPrice
                // Whole-number totals use the whole-number format, anything with a fraction uses
                // the decimal format, e.g. 3 x 2.5 = 7.5 takes the decimal one.
                val isWholeNumber = totalPrice % 1 == 0.0
                val format = if (isWholeNumber) NumberFormatUtils.wholeNumberFormat else NumberFormatUtils.decimalFormat
                val formattedPrice: String = try {
                    format.format(totalPrice)
                } catch (e: Exception) {
                    AtomicLibInit.logException(e)
                    if (isWholeNumber) {
                        totalPrice.toInt().toString()
                    } else {
                        (Math.round(totalPrice * 100.0) / 100.0).toString()
                    }
                }
                priceText = prefixText + formattedPrice
                // The price update stands in for the primary click action, so that action is not
                // also run for this change.
                shouldHandleClickAction = false
            } else {
                // A single space, not an empty string, is the label when no price applies.
                priceText = " "
                unitPrice = 0.0
            }
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // The first item whose non-null id matches is updated; items without an id never
                // match, so an unmatched stepper changes nothing and runs no actions.
                val index = currentAdapter.items.indexOfFirst { item ->
                    item is IdentifiableData && item is StepperDataHolder && item.id != null && item.id == data.id
                }
                if (index > -1) {
                    // A unit price of zero or less sends a null label, so the row keeps its count
                    // change without a price text.
                    if (unitPrice <= 0.0) {
                        currentAdapter.notifyItemChanged(index, StepperCountPayload(null, newCount))
                    } else {
                        currentAdapter.notifyItemChanged(index, StepperCountPayload(priceText, newCount))
                    }
                    if (shouldHandleClickAction) {
                        val clickAction = stepperData?.clickAction
                        val clickActionData = clickAction?.actionData
                        // A click action whose first data entry is RefreshPagesData triggers a
                        // page refresh instead of being handled as an ordinary action.
                        if (clickAction != null && clickActionData is List<*> &&
                            ListUtils.getItemOrNull(0, clickActionData) is RefreshPagesData
                        ) {
                            CommonsEventSender.refreshPages()
                        } else if (stepperData != null) {
                            stepperData.clickAction?.let { handleActionItem(it, null) }
                        }
                        // Stepper tracking is sent only when the UI library bridge has a
                        // communicator set.
                        if (UiLibBridge.communicator != null) {
                            AnalyticsTrackingProvider().trackStepperUpdate(stepperData)
                        }
                    }
                    // Secondary click actions run on every matched change, even when the price
                    // update suppressed the primary action.
                    if (stepperData != null) {
                        val secondaryClickActions = stepperData.secondaryClickActions
                        if (secondaryClickActions != null) {
                            for (action in secondaryClickActions) {
                                val secondaryActionData = action.actionData
                                if (secondaryActionData is List<*> &&
                                    ListUtils.getItemOrNull(0, secondaryActionData) is RefreshPagesData
                                ) {
                                    CommonsEventSender.refreshPages()
                                    continue
                                }
                                handleActionItem(action, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed height type uses the sheet's height anchor as a share of the screen, falling back to
     * 0.88; any other type uses 0.8. On a 2000 px screen the fallback gives 1760 px and the other
     * case 1600 px.
     */
    fun getSheetHeight(): Int {
        val screenHeight = ViewUtils.getScreenHeight().toDouble()
        val heightRatio = if (getHeightType() == "fixed") {
            sheetData?.heightAnchor?.toDouble() ?: 0.88
        } else {
            0.8
        }
        // The product is truncated toward zero, not rounded.
        return (screenHeight * heightRatio).toInt()
    }

    /**
     * Rendering is handed to the shared animation controller so items animate the same way as in
     * other lists using it.
     */
    override suspend fun renderItems(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        anchorView: View?,
        animate: Function1<UniversalRvData, Boolean>,
        getTop: Function1<UniversalRvData, Int?>,
        getBottom: Function1<UniversalRvData, Int?>,
        layoutChange: Function1<UniversalRvData, Boolean>?
    ) {
        return animController.renderItems(recyclerView, adapter, anchorView, animate, getTop, getBottom, layoutChange)
    }

    /**
     * Open so subclasses can supply their own spacing rules; the default reads from the current
     * adapter, which may still be null when called.
     */
    open fun createSpacingProvider(): BaseSpacingConfigurationProvider = ConfigurableSpacingProvider(adapter = adapter)

}
