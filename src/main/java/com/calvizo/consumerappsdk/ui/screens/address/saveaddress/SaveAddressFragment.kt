/*
 * Shows a bottom sheet where the user fills in or edits a complete address, laid out as a grid
 * list of field snippets and backed by a view model shared with the host activity. onCreateView
 * fixes the sheet height first. initViews then reads the arguments, styles the save button and
 * title, sizes the sheet, builds the list and subscribes to the view model's LiveData streams. A
 * finished save is reported by setting the activity's result and closing the sheet, and every
 * dismissal logs an analytics event and clears the view model's fields. Picking a contact's phone
 * entry goes from the permission handler, through the picker launcher, to the fragment callbacks
 * class.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequesterProvider
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.PermissionType
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.spacing.CalvizoSpacingConfig
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.SaveAddressFragmentBinding
import com.calvizo.consumerappsdk.ui.base.BaseBottomSheetFragment
import com.calvizo.consumerappsdk.ui.screens.address.map.MapUtil
import com.calvizo.consumerappsdk.ui.screens.address.map.SaveAddressViewModel
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.utils.disableBackPressForLocalityEdit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlin.jvm.functions.Function3

/**
 * Besides being the sheet, the fragment is the permission requester provider and, through get, its
 * own ActionEventListener.
 */
class SaveAddressFragment : BaseBottomSheetFragment<SaveAddressFragmentBinding>(),
    PermissionRequesterProvider, ActionEventListener {

    companion object {
        /**
         * Position of the first list item; both the error-scroll observer and the tag-refresh
         * observer use it.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Both fields are null until initViews reads them from the arguments, and they stay null when
     * the argument is missing or of another type.
     */
    var address: Address? = null
    var mapEntrySource: MapEntrySource? = null
    /**
     * Scoped to the activity rather than the fragment, so its state outlives the sheet; this is
     * why onDismiss resets its fields.
     */
    val viewModel: SaveAddressViewModel by lazy { ViewModelProvider(requireActivity())[SaveAddressViewModel::class.java] }
    private val mapUtil by lazy { MapUtil() }
    /**
     * Stays 0 until onCreateView sets it. For example, a 2000 px screen gives 2000 × 0.65 = 1300.
     */
    private var sheetHeight = 0f
    private val heightRatio = 0.65f
    /**
     * Registered while the field is initialised, since the Activity Result API requires
     * registration before the fragment starts.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            val uri = result?.data?.data ?: return@registerForActivityResult
            SaveAddressFragmentCallbacks(this).onActivityResult(result)
        }
    /**
     * The first callback opens the system picker filtered to phone entries, but only on Android 10
     * (Q) and below or when the contacts permission is already granted; the second callback does
     * nothing.
     */
    private val permissionRequester = PermissionRequestHandler(
        this,
        { _, _ ->
            activity?.let { activity ->
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                        activity,
                        PermissionType.CONTACT.value
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    contactPickerLauncher.launch(
                        Intent(
                            Intent.ACTION_PICK,
                            Uri.parse("content://contacts")
                        ).apply { type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE })
                }
            }
        },
        { _, _ -> }
    )

    override fun getPermissionRequester() = permissionRequester

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        return if (clazz.isAssignableFrom(ActionEventListener::class.java)) this as T else null
    }

    /**
     * A new map is built on every read, so the label and address type reflect the view model's
     * selection at that moment.
     */
    override val customScreenProperties: HashMap<String, Any>? get() {
        return hashMapOf(
            "label" to viewModel.selectedTagText,
            "address_type" to viewModel.getSelectedAddressFlow()
        )
    }

    override val screenEventName: String
        get() = ScreenEventName.AddEditAddress.event

    override val screenType: ScreenType get() = ScreenType.AddEditAddress

    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.AUTO

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SaveAddressFragmentBinding =
        SaveAddressFragmentBinding::inflate

    override val baseViewModel: BaseViewModel? get() = null

    /**
     * Truncates the float height, so 1300.7 becomes 1300.
     */
    override fun getPeekHeight(): Int = sheetHeight.toInt()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Recomputed from the current screen height each time the view is created.
        sheetHeight = DeviceDetails.getScreenHeight() * heightRatio
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        address = arguments?.getSerializable("address") as? Address
        mapEntrySource = arguments?.getSerializable("map_entry_source") as? MapEntrySource

        with(binding) {
            ZButtonWithLoader.applyButtonData(saveAddress, ButtonData().apply {
                // Uses the view model's button text if one has already been posted; otherwise it
                // uses the default save label.
                text = viewModel.saveButtonTextLd.value ?: ResourceUtils.getString(R.string.save_address)
                type = "solid"
                size = "large"
                bgColor = ColorData("green", "700")
            })
            // The header reads as an edit only when MapUtil classifies the entry source as an edit
            // flow.
            title.text = ResourceUtils.getString(if (mapUtil.isEditAddressSource(mapEntrySource)) R.string.edit_address_header else R.string.enter_complete_address)
        }

        // The dialog's bottom-sheet frame gets a listener that reapplies the default height after
        // every layout pass. setSheetHeight replaces the layout params only when the height
        // differs, so repeated passes do not keep reassigning them.
        dialog?.findViewById<FrameLayout>(com.zomato.sushilib.R.id.design_bottom_sheet)?.apply {
            val observer = viewTreeObserver ?: return@apply
            observer.addOnGlobalLayoutListener {
                height.let {
                    setSheetHeight(null)
                }
            }
        }
        // Also applied once right away, because the listener fires only on a later layout pass,
        // and it is never added if the frame is not found.
        setSheetHeight(null)
        with(binding.rvView) {
            layoutManager = SpanLayoutConfigGridLayoutManager(this@SaveAddressFragment.context)
            val universalAdapter = CalvizoUniversalAdapter(CalvizoSnippetRegistry.createDefaultRenderers(viewModel))
            adapter = universalAdapter
            // The sheet's own spacing provider: CalvizoSpacingConfig over this adapter with the
            // sheet's spacing helper.
            addItemDecoration(SpacingItemDecoration(CalvizoSpacingConfig(universalAdapter, AdapterSpanLookup(universalAdapter))))
        }
        binding.crossButton.setOnClickListener {
            dismiss()
        }
        // Focus is cleared before the click handler runs, so a half-typed field has its value in
        // place by the time the save starts.
        binding.saveAddress.setOnClickListener {
            autoClearFocus()
            ClickListener(this, 1).onClick(it)
        }

        binding.rvView.disableBackPressForLocalityEdit {
            viewModel.onEditLocationClicked()
        }

        // Only non-null content sets a result, and the result goes to the host activity, not the
        // fragment. The key for the ODA flag depends on the flow: "is_oda_invoked" for an add flow
        // and "is_oda" otherwise. For example, an add with isODA true puts is_oda_invoked=true.
        viewModel.addEditAddressLd.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("error", false)
                    it.savedAddress?.let { values ->
                        putExtra("saved_address", values)
                    }
                    putExtra("is_address_edit", it.isEditAddressFlow)
                    putExtra("is_add_address", it.isAddAddressFlow)
                    putExtra(if (it.isAddAddressFlow) "is_oda_invoked" else "is_oda", it.isODA)
                })
                // The save's own end (branch 0): its result 1110, which the map's callers (request
                // 1111) wait for, replaces the one above and closes the map.
                it.savedAddress?.let { saved -> SaveAddressCallback(this, 0).invoke(saved) }

                // Dismissing here also runs onDismiss, which logs the dismissal and resets the
                // view model.
                dismiss()
            }
        }

        // After each field list update, the fields go into the sheet's list (branch 1), then the
        // first required field that is empty or blank is marked to take focus, and only that one
        // item is refreshed.
        viewModel.addressFieldsLd.observe(viewLifecycleOwner) { SaveAddressCallback(this, 1).invoke(it); scrollToFirstEmptyField() }
        // Every error event scrolls to the top item, whatever its payload.
        viewModel.scrollRvToErrorEventLd.observe(viewLifecycleOwner) { scrollToPosition(DEFAULT_POSITION) }
        // Only item 0 is redrawn when the tag selection changes.
        viewModel.notifyTagSnippetChangeLd.observe(viewLifecycleOwner) { getRecyclerAdapter()?.notifyItemChanged(DEFAULT_POSITION) }
        viewModel.toastMessageLd.observe(viewLifecycleOwner) { SaveAddressCallback(this, 4).invoke(it) }
        viewModel.updateSnippetActionLd.observe(viewLifecycleOwner) { SaveAddressCallback(this, 5).invoke(it) }
        // Each emission logs one change-location analytics event.
        viewModel.changeButtonClickedLd.observe(viewLifecycleOwner) {
            sendChangeButtonClickedAnalytics()
        }
    }

    private fun sendChangeButtonClickedAnalytics() {
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.ChangeLocationClicked.event
            )
        )
    }

    /**
     * Runs on every close, whether from the cross button, a finished save or any other dismissal.
     * Without the reset, the activity-scoped view model would carry the old field values into the
     * next sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.BottomSheetDismissed.event
            )
        )
        // Reset all values stored in the view model when the dialog is dismissed.
        viewModel.resetFields()
    }

    /**
     * Takes the focus off whichever view of the sheet holds it, so a field still being edited
     * commits its text.
     */
    private fun autoClearFocus() {
        binding.root.findFocus()?.clearFocus()
    }

    fun getRecyclerAdapter(): UniversalAdapter? {
        return binding.rvView.adapter as? UniversalAdapter
    }

    /**
     * Scrolls to the position [adapterPosition] with an offset of 50.
     * @param adapterPosition the position to be scrolled to.
     */
    fun scrollToPosition(adapterPosition: Int) {
        if (adapterPosition < 0 && adapterPosition >= (binding.rvView.adapter?.itemCount ?: 0)) {
            return
        }
        (binding.rvView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollToPositionWithOffset(adapterPosition, 50)
    }

    /**
     * For example, with fields [optional blank, required "12B", required ""], only the third is
     * marked. If every required field has text, or there is no adapter, nothing changes.
     */
    fun scrollToFirstEmptyField() {
        getRecyclerAdapter()?.run {
            items.filterIsInstance<AddressField>().firstOrNull { !it.optional && it.text.isNullOrBlank() }?.apply {
                shouldFocus = true
                update(this)
            }
        }
    }

    /**
     * A null size means the default screen-based height. For example, a default of 1300 with
     * params already at 1300 leaves the view alone. Otherwise the view gets new full-width
     * FrameLayout params at that height, which drop any margins the old params held.
     */
    fun setSheetHeight(sheetSize: Int?) {
        val height = sheetSize ?: sheetHeight.toInt()
        with (binding.rootView) {
            if (layoutParams.height != height) {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.height = height
                }
            }
        }
    }

    override fun handleClickActionEvents(list: List<ActionItemData>?) {
        // Do-nothing
    }

    /**
     * A null event is ignored; any other event is passed to ActionManager with this fragment's
     * context.
     */
    override fun handleClickActionEvent(clickActionEvent: ActionItemData?) {
        clickActionEvent ?: return
        ActionManager.handleAction(
            context,
            clickActionEvent
        )
    }

}
