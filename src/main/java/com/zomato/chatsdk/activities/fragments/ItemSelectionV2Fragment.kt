/*
 * Fragment that loads and shows a stepper-based item selection page for a chat question, with the
 * question id, conversation id and input data read from its arguments. onCreate builds the API
 * service, repository and view model, wires four LiveData streams (pageResult, selectedOption,
 * hasOptions, message) to ItemSelectionV2Handler instances, and starts the fetch. onViewCreated
 * binds the views, shows the no-content view with its progress bar as the loading state, and sets
 * up a 12-span grid RecyclerView on the adapter. Stepper taps change the option's
 * StepperActionContent held by the repo in place, then push the (id, value) pair into
 * selectedOption and ask the view model to re-check availability.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.helpers.ChatRvConfigProvider
import com.zomato.chatsdk.activities.helpers.ChatSpacingConfigurationProvider
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.service.ItemSelectionV2ApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.helpers.showSnackBar
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemSelectionV2VR
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSelectionStepperHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.viewmodels.ItemSelectionV2VM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.icontext.IconTextViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import java.lang.ref.WeakReference

class ItemSelectionV2Fragment : BaseFragment() {
    companion object {}
    /**
     * Callback for the host; onAttach picks it up only when the attaching context implements it,
     * so listener stays null for any other host.
     */
    interface OnItemSelectionListener : UserLogoutListener {
        fun onItemSelectionV2DataSubmit(submitData: ItemSelectionV2Repo.ItemSelectionV2SubmitData)
    }

    /**
     * JvmField exposes this as a plain JVM field with no getter or setter; it is null until
     * onCreate runs.
     */
    @JvmField
    internal var viewModel: ItemSelectionV2VM? = null
    var listener: OnItemSelectionListener? = null
    var backArrow: ZIconFontTextView? = null
    var title: ZTextView? = null
    var pageTitle: ZTextView? = null
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    var noContentView: ChatSDKNoContentView? = null
    var rootLayout: LinearLayout? = null

    /**
     * Built in init, before any view exists, so one adapter instance outlives view recreation and
     * is reattached in each onViewCreated.
     */
    val adapter: UniversalAdapter

    init {
        val interaction =
            object : ChatItemSelectionStepperHolder.ItemSelectionV2Interaction {
                // Raises the stepper value by interval, defaulting to 1. Example: currValue 2,
                // interval 1, maxValue 3 gives 3; the next press tests 3 + 1 = 4 > 3 and posts
                // maxQuantityBreach instead, when that is non-null. With no maxValue the limit is
                // Int.MAX_VALUE.
                override fun onItemIncremented(data: ItemSelectionV2Data) {
                    viewModel?.let { vm ->
                        val id = data.id
                        // Nothing happens unless the option's content is StepperV2Data whose
                        // action content is a StepperActionContent and the item has an id.
                        val option = vm.repo.findOptionById(id)
                        val stepperContent = (option?.content as? StepperV2Data)?.action?.content as? StepperActionContent
                        if(stepperContent != null && id != null) {
                            val maxVal = stepperContent.maxValue ?: Int.MAX_VALUE
                            val step = stepperContent.interval ?: 1
                            if(stepperContent.currValue + step <= maxVal) {
                                // The repo's own object is changed, so the new count is kept there
                                // as well as being published through selectedOption.
                                stepperContent.currValue += step
                                vm.selectedOption.setValue(Pair(id, stepperContent.currValue))
                                vm.checkOptionsAvailable()
                            } else {
                                stepperContent.maxQuantityBreach?.let {
                                    vm.message.setValue(it)
                                }
                            }
                        }
                    }
                }

                override fun onItemRemoved(data: ItemSelectionV2Data) {
                    // no-op
                }

                // Lowers the stepper value by interval, with minValue defaulting to 0. Example:
                // currValue 1, interval 1, minValue 0 gives 0; the next press tests 0 - 1 = -1 < 0
                // and is ignored with no message, unlike the upper-limit case.
                override fun onItemAdded(data: ItemSelectionV2Data) {
                    viewModel?.let { vm ->
                        val id = data.id
                        val option = vm.repo.findOptionById(id)
                        val stepperContent = (option?.content as? StepperV2Data)?.action?.content as? StepperActionContent
                        if(stepperContent != null && id != null) {
                            val minVal = stepperContent.minValue ?: 0
                            val step = stepperContent.interval ?: 1
                            if(stepperContent.currValue - step >= minVal) {
                                stepperContent.currValue -= step
                                vm.selectedOption.setValue(Pair(id, stepperContent.currValue))
                                vm.checkOptionsAvailable()
                            }
                        }
                    }
                }
            }

        adapter =
            UniversalAdapter(
                arrayListOf(
                    ItemSelectionV2VR(interaction),
                    IconTextViewRendererType1(),
                    ZSeparatorWithTextVR()
                )
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new service and repo are made on each onCreate, but ViewModelProvider uses the factory
        // only when no view model is stored for this fragment yet, so after a configuration change
        // the existing view model and its repo are kept.
        val api =
            RetrofitHelper.createRetrofitService(
                ItemSelectionV2ApiService::class.java,
                "CHAT"
            )
        val repo = ItemSelectionV2Repo(api)
        viewModel =
            ViewModelProvider(
                this,
                ItemSelectionV2VM.Factory(repo)
            ).get(ItemSelectionV2VM::class.java)

        // Observers are tied to the fragment's lifecycle, not the view's; the integer given to
        // ItemSelectionV2Handler is what tells the four streams apart (0 to 3).
        viewModel?.pageResult?.observeWithOwner(
            this,
            FragmentLiveDataObserver(
                dataConsumer = ItemSelectionV2Handler(this, 0)
            )
        )

        viewModel?.selectedOption?.observeWithOwner(
            this,
            FragmentLiveDataObserver(
                dataConsumer = ItemSelectionV2Handler(this, 1)
            )
        )

        viewModel?.hasOptions?.observeWithOwner(
            this,
            FragmentLiveDataObserver(
                dataConsumer = ItemSelectionV2Handler(this, 2)
            )
        )

        viewModel?.message?.observeWithOwner(
            this,
            FragmentLiveDataObserver(
                dataConsumer = ItemSelectionV2Handler(this, 3)
            )
        )

        // The request is started before the layout is inflated, once per onCreate.
        fetchItemSelectionData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_item_selection_v2, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        backArrow = view.findViewById(R.id.item_selection_back_arrow)
        title = view.findViewById(R.id.item_selection_title)
        pageTitle = view.findViewById(R.id.item_selection_page_title)
        recyclerView = view.findViewById(R.id.item_selection_recycler_view)
        noContentView = view.findViewById(R.id.item_selection_no_content_view)
        submitButton = view.findViewById(R.id.item_selection_submit_button)
        val toolBar = view.findViewById<Toolbar>(R.id.item_selection_tool_bar)
        rootLayout = view.findViewById(R.id.root_layout)

        // Back taps go through the shared chat helper with the hosting activity.
        backArrow?.setOnClickListener { view ->
            ChatViewUtils.handleOnBackIconClick(view, activity)
        }

        backArrow?.let {
            val iconBack = ResourceUtils2.getString(R.string.icon_font_back)
            val zIconData =
                ZIconData.create(
                    textStyle = iconBack,
                    colorStartKeyRes = R.attr.color_text_default
                )
            ViewUtils2.setIconData(it, zIconData)
        }

        title?.let {
            // Same ARG_INPUT_DATA argument that fetchItemSelectionData reads; if it is missing or
            // of another type the header text is null.
            val holderData = arguments?.getSerializable("ARG_INPUT_DATA") as? ItemSelectionV2ChatAction
            val zTextData =
                ZTextData.create(
                    textSize = 25,
                    text = holderData?.pageHeader,
                    colorAttr = R.attr.color_text_default
                )
            ViewUtils2.setTextData(it, zTextData)
        }

        // Starting state is the loading view: content hidden and the no-content view showing its
        // progress bar until the observed results change it.
        showNoContentView()
        noContentView?.setProgressBarVisibility(true)

        recyclerView?.let { rv ->
            val layoutManager = object : SpanLayoutConfigGridLayoutManager(rv.context, 12, spanLayoutConfigProvider = GridItemProvider(this@ItemSelectionV2Fragment)) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            // Returns child views to the recycled pool when the RecyclerView is detached from its
            // window.
            layoutManager.setRecycleChildrenOnDetach(true)
            rv.layoutManager = layoutManager
            rv.adapter = adapter
            // Two decorations are stacked: spacing based on sushi_spacing_base resolved through
            // the adapter's items, then SnippetHelper using the extra spacing and the secondary
            // background colour token.
            rv.addItemDecoration(
                SpacingItemDecoration(
                    ChatSpacingConfigurationProvider(
                        ChatUiKit.getDimensionOffset(com.zomato.chatsdk.chatuikit.R.dimen.sushi_spacing_base),
                        adapter
                    )
                )
            )
            rv.addItemDecoration(
                SnippetHelper(
                    ChatRvConfigProvider(WeakReference(rv.context), adapter),
                    rv.resources.getDimensionPixelOffset(com.zomato.chatsdk.chatuikit.R.dimen.sushi_spacing_extra),
                    ViewUtils2.getColorFromToken(rv.context, ColorToken.COLOR_BACKGROUND_SECONDARY),
                    rv.context
                )
            )
        }
    }

    /**
     * Hides the page title, list and submit button together so only the no-content view is
     * visible.
     */
    fun showNoContentView() {
        pageTitle?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        submitButton?.visibility = View.GONE
        noContentView?.visibility = View.VISIBLE
    }

    fun fetchItemSelectionData() {
        // Both ids are required; if either is missing an error is tracked, a retry snackbar is
        // shown and no request is made.
        val questionId = arguments?.getString("ARG_QUESTION_ID")
        if (questionId == null) {
            ChatEventTracker.trackError("ITEM_SELECTION_V2_QUESTION_ID")
            showSnackBar(ChatUiKit.getString(R.string.chat_sdk_retry_toast))
            return
        }

        val conversationId = arguments?.getString("ARG_CONVERSATION_ID")
        if (conversationId == null) {
            ChatEventTracker.trackError("ITEM_SELECTION_V2_CONVERSATION_ID")
            showSnackBar(ChatUiKit.getString(R.string.chat_sdk_retry_toast))
            return
        }

        // apiParams is optional and is passed as null when the input data is absent.
        viewModel?.fetchData(
            questionId,
            conversationId,
            (arguments?.getSerializable("ARG_INPUT_DATA") as? ItemSelectionV2ChatAction)?.apiParams
        )
    }
}
