/*
 * Shows a bottom sheet that lists order cancellation reasons read from an app-config JSON string.
 * When the cancel button is pressed, it asks the view model to send the cancellation for orderId.
 * setupViews builds an adapter with one renderer per row type and sizes the sheet from the real
 * screen height. It then fills the list with a title, a separator and the reasons, and observes
 * the view model's response so it can dismiss. The reason renderer reports taps to the
 * activity-scoped CancelOrderViewModel, so selectedReasonId is the state shared between the list,
 * the request and getSelectedReasonText.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.ImageTextSnippetDataTypeCancelOrder
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.ImageTextViewRendererCancelOrder
import com.calvizo.calvizoCommonsKit.ui.snippets.separator.SnippetSeparatorVR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.databinding.QdCancelOrderBottomsheetBinding
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderResponse.OrderCancelReason
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type10

class CancelOrderBottomSheet(val orderId : String?) : ViewBindingBottomSheetFragment<QdCancelOrderBottomsheetBinding>(),
    InitialParamsProvider {

    companion object
    {
        const val INITIAL_INDEX = 0

        // Parses the config value each time it is called. It returns null when the string is null
        // or empty; otherwise it returns the list parsed by the shared Gson instance.
        fun getOrderCancellationReasons(): List<OrderCancelReason>? {
            val orderCancellationReasonListJsonString =
                AppConfigHelper.getString("order_cancellation_reason_list")
            // An anonymous TypeToken keeps the element type of the List, which a plain class
            // literal would lose to type erasure.
            val type = object : TypeToken<List<OrderCancelReason>>() {}.type

            return if (TextUtils.isEmpty(orderCancellationReasonListJsonString)){
                null
            } else {
                CommonsKitConfig.gson.fromJson(
                    orderCancellationReasonListJsonString,
                    type
                )
            }
        }
    }

    var adapter: UniversalAdapter? = null

    /**
     * The view model is scoped to the activity, so the sheet must be attached before first use.
     * The same instance, with its selection and last response, outlives this sheet and is shared
     * with anything else in that activity.
     */
    val viewModel: CancelOrderViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(CancelOrderViewModel::class.java) { CancelOrderViewModel() }
        ).get(CancelOrderViewModel::class.java)
    }

    override fun getInitialParams(apiRequestType: ApiRequestType): ApiParams? = null

    override val baseViewModel: BaseViewModel? get() = null

    override val customScreenProperties: HashMap<String, Any>?
        get() = null

    override val screenType: ScreenType get() {
        return ScreenType.CancelOrderSheet
    }

    override val screenEventName: String? get() {
        return ScreenEventName.CancelOrderBottomSheet.event
    }

    override val screenVisitMode: ScreenVisitTrackMode get() {
        return ScreenVisitTrackMode.AUTO
    }

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }

    /**
     * The adapter must be created here before replaceItems is called further down. Otherwise
     * adapter is still null and the list stays empty.
     */
    override fun setupViews() {
        // Each renderer draws one data type added below: the title, the separator and the reason
        // list. Passing viewModel lets the reason renderer report the selected option.
        adapter = UniversalAdapter(
            arrayListOf(
                ImageTextViewRendererV2Type10(),
                SnippetSeparatorVR(),
                ImageTextViewRendererCancelOrder(viewModel),
            )
        ).also {
            this@CancelOrderBottomSheet.binding.cancelDialog.apply {
                // Only the top padding is cleared; the start, end and bottom padding keep their
                // layout values.
                setPadding(paddingStart, 0, paddingEnd, paddingBottom)
                adapter = it
                layoutManager =
                    SpanLayoutConfigGridLayoutManager(
                        context,
                        spanItemProvider = CancelOrderItemProvider(this@CancelOrderBottomSheet)
                    ).apply {
                        // The recycler's child views go back to the shared pool when it detaches
                        // from the window.
                        recycleChildrenOnDetach = true
                    }
            }
        }

        // The real size includes system bars. For a 2400 px tall display, the peek height set
        // below is 1920 px.
        val display = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()

        display.getRealSize(size)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With fit-to-contents, the expanded height is the content height, and the sheet opens
            // collapsed at the peek height.
            isFitToContents=true
            peekHeight = (size.y * 0.8).toInt()
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // An empty list stands in for a missing config, so the reason snippet is still added, just
        // with no options.
        val reasons = getOrderCancellationReasons()?: ArrayList()

        binding.closeButtonContainer.root.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                this@CancelOrderBottomSheet.dismiss()
            }
        }

        binding.cancelButton.apply {
            cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.radius_8dp)
            setOnClickListener {
                val parent = dialog?.window
                    ?.decorView?.findViewById<View>(R.id.design_bottom_sheet)
                val behaviour = BottomSheetBehavior.from(parent!!)
                // The behaviour must be hideable before STATE_HIDDEN is set, or the hidden state
                // is not accepted.
                behaviour.isHideable = true
                behaviour.state = BottomSheetBehavior.STATE_HIDDEN

                // The request reads selectedReasonId from the view model. It carries whatever was
                // last chosen in the list.
                viewModel.getCancelOrderResponseData(orderId)

            }
        }

        // The three items match the renderer order given to the adapter: title and subtitle, a
        // full-width line, then the reasons.
        val itemList = ArrayList<UniversalRvData>().apply {
            add(V2ImageTextSnippetDataType10(TextData(text = ResourceUtils.getString(R.string.cancel_order_title),
                colorData = ColorData(color = "grey", shade = "900"),
                fontSize = TextSizeData(weight = "semibold", size = "500")),
                TextData(text = ResourceUtils.getString(R.string.cancel_order_subtitle),
                    colorData = ColorData(color = "grey", shade = "600"),
                    fontSize = TextSizeData(weight = "medium", size = "200")),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.qd_padding_6,
                    paddingEnd = R.dimen.qd_padding_6,
                    paddingTop = R.dimen.qd_padding_6
                )))
            add(SnippetConfigSeparatorType("line_end_to_end", bgColor = ColorData(color = "grey", shade = "200")))
            add(
                ImageTextSnippetDataTypeCancelOrder(
                    reasons.map {
                        // Only each reason's message reaches the snippet; the reason ids from
                        // config are not passed along here.
                        TextData(it.message)
                    }
                )
            )
        }

        RvListHolder(itemList).apply {
            adapter?.replaceItems(this.itemList)
        }
        // LiveData delivers its latest value to a new active observer, so an earlier response
        // already held by the activity-scoped view model reaches this sheet at once. The sheet is
        // dismissed only for a successful response whose body is a CancelOrderResponse with a
        // non-null reason list; any other response leaves it open.
        viewModel.responseLiveData.observe(this@CancelOrderBottomSheet,{
            if (it.isSuccessful) {
                (it.body() as? CancelOrderResponse)?.let {
                    it.orderCancelReasonList?.let {
                        dismiss()
                    }
                }
            }
        })
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QdCancelOrderBottomsheetBinding
        get() = QdCancelOrderBottomsheetBinding::inflate

    /**
     * Converts the selected id to an Int and uses it as a position in a freshly parsed reason
     * list; for example, id 1 yields the second entry's message. The default analytics string is
     * returned when nothing is selected, the config is empty or the message is null.
     */
    fun getSelectedReasonText(): String =
        viewModel.selectedReasonId?.toInt()?.let {
            getOrderCancellationReasons()?.get(it)?.message ?: AnalyticsDefaultValue.STRING.value
        } ?: kotlin.run {
             AnalyticsDefaultValue.STRING.value
        }

}
