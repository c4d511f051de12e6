/*
 * Shows the payment retry screen as a bottom sheet whose content comes from a RetryV2ViewModel.
 * onViewCreated binds the layout's views, reads the RetryV2InitModel from the arguments, builds a
 * snippet adapter whose callbacks hand click actions to the view model, and attaches
 * RetryV2StateObserver instances to most of the view model's LiveData before it starts the first
 * fetch. A PaymentRetryEvent listener stays subscribed on EventBus from onCreate until onDestroy.
 * Activity results go on to the view model, and dismissing the sheet finishes the host activity.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxType3Renderer

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentSpacingConfig
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl
import payments.zomato.paymentkit.common.SnippetListBuilder
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentszomato.model.PaymentRetryEvent
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModelImpl
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/**
 * The fragment's view state, its view model and the snippet callbacks all meet here; the RetryV2*
 * helpers it creates each get the fragment itself, so they can reach its public fields.
 */
class RetryV2BottomSheetFragment : BaseBottomSheetProviderFragment() {
    /**
     * Nullable fields like this one stay null until onViewCreated assigns them, so code that runs
     * earlier sees null.
     */
    var viewModel: RetryV2ViewModel? = null
    var bottomContainer: LinearLayout? = null
    var dataContainer: LinearLayout? = null
    private var crossButtonContainer: FrameLayout? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var adapter: UniversalAdapter? = null
    var primaryButton: ZButton? = null
    var secondaryButton: ZButton? = null
    var noContentView: PaymentsNoContentView? = null
    var refreshProgressContainer: FrameLayout? = null
    /**
     * Read from the "init_model" argument; the as? cast leaves it null if the argument is missing
     * or has another type.
     */
    var initModel: RetryV2InitModel? = null
    var cartButton: GenericCartButton? = null
    var balanceCheckbox: ZCheckBoxType3Snippet? = null
    /**
     * The content column whose measured height sets the sheet's peek height.
     */
    var peekView: View? = null
    val heightRatio: Double = 0.7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and onCreate comes before
        // onCreateDialog, so the sheet picks up this theme.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // The subscription lasts for the fragment's whole life, not just its view's, and is paired
        // with the unsubscribe in onDestroy.
        EventBus.subscribe(PaymentRetryEvent, eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance that onCreate added, so a destroyed fragment no
        // longer receives retry events.
        EventBus.unsubscribe(PaymentRetryEvent, eventListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a context themed to PaymentsAppTheme, so the layout's theme attributes
        // resolve against that style instead of the activity's own theme.
        val view = View.inflate(
            createThemedContext(R.style.PaymentsAppTheme, requireActivity()),
            R.layout.payments_retry_v2_fragment,
            container
        )
        val rootLayout = view?.findViewById<FrameLayout>(R.id.root_layout)
        // Only the top padding is set, one base spacing unit, so the sheet's content starts below
        // its rounded top edge.
        ViewUtils.setViewPadding(rootLayout, top = resources.getDimension(R.dimen.sushi_spacing_base).toInt())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        dataContainer = view.findViewById(R.id.data_container)
        noContentView = view.findViewById(R.id.payments_ncv)
        val container = view.findViewById<LinearLayout>(R.id.container)
        peekView = container
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        balanceCheckbox = view.findViewById(R.id.zbalance_checkbox)
        cartButton = view.findViewById(R.id.genericCartButton)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        primaryButton = view.findViewById(R.id.bottom_button_1)
        secondaryButton = view.findViewById(R.id.bottom_button_2)
        initModel = (arguments?.getSerializable("init_model") as? RetryV2InitModel)
        // Headers are built only while the fragment has a context; if initModel is null, the safe
        // call skips the assignment.
        context?.let { it ->
            initModel?.headerMap = PaymentHeaders.buildHeaders(it)
        }
        // The provider is scoped to this fragment, so the same RetryV2ViewModelImpl comes back
        // after a configuration change, and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, RetryV2ViewModelFactory(this))[RetryV2ViewModelImpl::class.java]
        val progressContainer = refreshProgressContainer
        // The listener returns true for every event, which consumes each touch so nothing under
        // the progress container receives it.
        if (progressContainer != null) {
            // The overlay swallows touches while it is shown
            progressContainer.setOnTouchListener { _, _ -> true }
        }

        val closeContainer = crossButtonContainer
        if (closeContainer != null) {
            closeContainer.setOnClickListener { dismiss() }
        }

        // Retrying from the no-content view passes false, the same argument as the first load.
        noContentView?.setRetryClickListener { viewModel?.fetchPageData(false) }
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val snippetList = run {
                // Each callback pulls the clickAction out of its snippet data and hands it to the
                // view model. With a null viewModel or null data the call does nothing or passes
                // null.
                val interactionProvider: PaymentsSnippetInteractionProviderImpl = object : PaymentsSnippetInteractionProviderImpl(fragmentActivity) {
                    override fun handleFormField(formField: FormFieldData) {
                        // Only checkbox fields reach the view model; any other FormFieldData is
                        // ignored.
                        if (formField is CheckBoxModel) {
                            viewModel?.updateCheckBox(formField)
                        }

                    }

                    public override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
                        viewModel?.handleClickAction(data)
                    }

                    public override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
                        // The progress snippet's completion action runs when its animation ends,
                        // not on a tap.
                        val completeAction = data?.progressBarData?.completionAction
                        viewModel?.handleClickAction(completeAction)
                    }

                    public override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
                        // Unlike the other callbacks, this one only tracks the action and does not
                        // handle it.
                        viewModel?.trackActionClick(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
                        viewModel?.handleClickAction(data)
                    }

                    public override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
                        viewModel?.handleClickAction(data)
                    }

                    public override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }

                    public override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
                        viewModel?.handleClickAction(data?.clickAction)
                    }
                }

                // The checkbox renderer gets its own listener, because it reports through
                // ZCheckBoxType3Snippet.Interaction rather than the interaction provider.
                val snippets = SnippetListBuilder.createSnippetList(interactionProvider, arrayListOf(CheckBoxType3Renderer(RetryV2CheckBoxListener(this))))
                snippets
            }
            // The adapter is created only when the fragment is attached to an activity, since the
            // interaction provider needs that activity.
            adapter = UniversalAdapter(snippetList)
        }

        recyclerView?.let {
            ViewUtils.setPaddingDimens(
                it,
                startPadding = R.dimen.sushi_spacing_loose,
                endPadding = R.dimen.sushi_spacing_loose,
                bottomPadding = R.dimen.dimen_20
            )
        }
        recyclerView?.setLayoutManager(SpanLayoutConfigGridLayoutManager(context))
        recyclerView?.setAdapter(adapter)
        // The spacing decoration reads the adapter's items to choose offsets, using the page side
        // spacing as its base size.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(PaymentSpacingConfig(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side), adapter!!))
        )
        // Decorations apply in the order they are added: spacing first, then the snippet helper,
        // then borders.
        recyclerView?.addItemDecoration(SnippetHelper(RetryV2SnippetHelper(this)))
        recyclerView?.addItemDecoration(BorderItemDecoration(RetryV2SnippetStyleProvider(this)))
        viewModel?.let { viewModel ->

            viewModel.rvItemsLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 7))

            viewModel.pageBgColorLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 12))

            viewModel.setResultAndFinish.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 13))

            // The overlay is the no-content view (loading on the first load, error after a
            // failure); the refresh progress is shown while a refetch runs.
            viewModel.overlayVisibilityStateLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, OVERLAY))
            viewModel.commandEvent.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 10))

            // The bottom bar is shown whenever any value is posted (only null hides it), with its
            // checkbox, cart button and buttons bound from the container.
            viewModel.bottomContainerLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 1))

            viewModel.loadingOrErrorStateLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 2))

            // Each posted value is shown as a short toast; the safe call skips this when
            // showToastLD is null.
            viewModel.showToastLD?.observeWithOwner(viewLifecycleOwner) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }

            viewModel.openSelectPaymentsPage.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 4))

            viewModel.paymentStateLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 5))

            viewModel.selectedStateLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 11))

            // The actions the view model does not handle itself come back here and go to the
            // action handler (handing them to handleClickAction again would post them again).
            viewModel.resolveClickAction.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 8))

            // A retry tap that carries no action ends the sheet's activity.
            viewModel.retryStateLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 6))

            // The server's height ratio caps the sheet's height once.
            viewModel.singleEventLD.observeWithOwner(viewLifecycleOwner, RetryV2StateObserver(this, 9))

            // The observers above are all attached before the fetch starts, so the first results
            // have somewhere to go.
            viewModel.fetchPageData(false)
            viewModel.refreshItems()
        }

        // Posting delays this until after the first layout pass, when view.height is measured, so
        // the collapsed sheet shows the whole content; if the dialog is not a BottomSheetDialog,
        // nothing is set.
        view.post { (dialog as? BottomSheetDialog)?.behavior?.peekHeight = view.height }

    }

    /**
     * The sheet is the hosting activity's only UI, so any dismissal also finishes the activity.
     * That includes the cross button and a back press.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The base class handles its own dismissal first; the activity is finished only after
        // that.
        super.onDismiss(dialog)
        // If the fragment is already detached, activity is null and nothing is finished.
        activity?.finish()
    }

    /**
     * Sets the sheet's peek height to [peekHeight] and sizes [view] to it; a later null ratio
     * resets the view back to wrap content.
     */
    fun updatePeekHeightAndHandleResetState(peekHeight: Int, view: View) {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = peekHeight
        // With no layout params on the view, only the peek height changes.
        view.layoutParams?.let { params ->
            if (params.height != peekHeight) {
                params.height = peekHeight
                view.layoutParams = params
            }
        }
    }

    /**
     * Results for activities launched from this fragment arrive here and go straight to the view
     * model, which decides what each request code means.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the kind number passed to RetryV2StateObserver for overlay visibility, while the other
     * observers pass literal numbers.
     */
    companion object {
        /** RetryV2StateObserver's kind that shows or hides the no-content view. */
        private const val OVERLAY = 14
    }

    /**
     * Built when the fragment is constructed, so it exists before onCreate subscribes it. It takes
     * the event's retry request, if any, and refetches with true, while the first load and the
     * error-retry path pass false.
     */
    private val eventListener = RetryV2StateObserver(this, 0)

}
