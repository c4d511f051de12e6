package com.zomato.android.zcommons.genericformbottomsheet

import android.Manifest
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.SyncEventKey
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.PostScheduler
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import java.lang.ref.WeakReference

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {
    private var viewModel: GenericFormBottomSheetVM? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: UniversalAdapter? = null

    private val animController = CommonsBaseAnimControllerImpl()
    private var currentAnimatorSet: AnimatorSet? = null
    private val lifecycleObserver = ZLifecycleObserver()

    private var pendingActionItem: ActionItemData? = null
    private var contactsActionItem: ActionItemData? = null

    private var contactNameId: String = ""
    private var contactPhoneId: String = ""

    private val requestCode: Int
    private val scrollListener: ScrollListener
    private val eventReceiver: GenericFormBottomSheetObserver

    interface GenericFormBottomSheetCallback {
        fun getGenericFormBottomSheetLocationData(data: BottomStickySnippetData): CartLocationData?

        fun onGenericFormBottomSheetDestroyed()

        fun sendBackResult(data: ActionItemData?)
    }

    /**
     * Handles every result routed to this sheet; contact-pick results use the per-instance
     * requestCode, while 6969, 111 and the country-code request are fixed codes shared with the
     * screens that start them.
     */
    final override fun onActivityResult(requestCodeChild: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCodeChild, resultCode, data)
        if (requestCodeChild == this.requestCode && resultCode == Activity.RESULT_OK) {

            data ?: return

            // Held weakly and only taken while the fragment is added and the activity is neither
            // finishing nor destroyed; otherwise null reaches the query and it yields an empty
            // pair.
            val weakActivity = this.takeIf { isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { activity ->
                    WeakReference(activity)
                }
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )

            // Returns name to digits, or "" to "" on any failure, so the caller needs only one
            // emptiness check.
            fun fetchContactNameAndNumber(uri: Uri?, context: Context?): Pair<String, String> {
                try {
                    if (uri != null) {
                        context?.contentResolver?.query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                        )?.let {
                            // The result of moveToFirst is not checked; on an empty cursor the
                            // following reads throw and fall through to the catch, giving "" to
                            // "".
                            it.moveToFirst()

                            val colIndex =
                                it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            // A missing or empty number stops early with an empty pair, so a name
                            // with no number is never delivered.
                            var number = it.getString(colIndex).takeIf { num ->
                                num.isNullOrEmpty().not()
                            } ?: return "" to ""

                            val name = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))?:""
                            // Keeps digits only, e.g. "+91 98765-43210" becomes "919876543210".
                            number = number.replace(Regex("[^0-9]"), "")
                            // Reduces common prefixed forms to ten digits: "919876543210" (12
                            // digits) drops "91", and "09876543210" (11 digits) drops "0". Any
                            // other length is kept as is.
                            number = when {
                                number.length == 12 && number.startsWith("91") -> {
                                    number.removePrefix("91")
                                }
                                number.length == 11 && number.startsWith("0") -> {
                                    number.removePrefix("0")
                                }
                                else -> {
                                    number
                                }
                            }

                            return name to number
                        }
                    }
                } catch (e: Exception) {
                    UiLibBridge.delegate?.logException(e)
                    e.message
                }

                return "" to ""
            }

            // With no live activity the context is null and the pair comes back empty.
            val (name, number) =  weakActivity?.get().let { fetchContactNameAndNumber(data.data, it) }

            // Both parts must be present before the form is touched.
            if (name.isNullOrEmpty() || number.isNullOrEmpty()) {
                return
            } else {
                // Initialize with default value of 0
                var index = 0

                // Get the adapter's items
                val items = adapter?.items

                // If items are available
                items?.let {
                    // Iterate through the items and find the first item for which the condition is true
                    index = it.indexOfFirst { item ->
                        item is FormFieldDataType2
                    }
                }

                // indexOfFirst gives -1 when no FormFieldDataType2 exists, and index stays 0 when
                // the adapter has no items, so the payload is sent to that position as computed.
                // The payload carries contactPhoneId and contactNameId so the renderer can tell
                // which fields to fill.
                adapter?.notifyItemChanged(
                    index,
                    FormFieldType2Renderer.FormFieldInteraction2.ContactDetails(
                        Pair(name, number),
                        contactPhoneId,
                        contactNameId
                    )
                )
            }

        } else if (requestCodeChild == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            context?.let {
                CommonsEventSender.getCommunicator().openPhotoUploadFlow(
                    it,
                    viewModel?.getBottomSheetData?.items,
                    PhotoUploadedCallback()
                )
            }
        } else if (requestCodeChild == 6969 && resultCode == Activity.RESULT_OK) {
            // Reached for 6969 with RESULT_OK but no data; the sheet's screen is closed instead of
            // opening the upload flow.
            activity?.onBackPressed()
        } else if (requestCodeChild == 111) {
            // Code 111 always re-runs the sheet transition while the activity is live, but
            // location data is bound only on RESULT_OK.
            this.takeIf { isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { animateSheetTransition(3) }
            viewModel?.bottomStickySnippet?.value?.let {
                if (resultCode == Activity.RESULT_OK) bindLocationData(it)
            }
        } else if (requestCodeChild == SelectCountryCodeActionData.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result =
                    data?.extras?.getSerializable(SelectCountryCodeActionData.COUNTRY_CODE_RESULT_KEY)
                        ?.let {
                            it as? SelectCountryCodeActionResultData
                        }
                result?.let {
                    val countryId = it.countryId
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        val registry = lifecycle
        // The observer keeps only a weak reference to this lifecycle, so it does not hold the
        // fragment alive.
        lifecycleObserver.lifecycleRef = WeakReference(registry)
        registry.addObserver(lifecycleObserver)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation uses an AppTheme-wrapped activity context so the layout resolves theme
        // attributes even if the host activity uses another theme.
        val themedActivity =
            createThemedContext(R.style.AppTheme, activity)

        val updatedView = View.inflate(
            themedActivity,
            R.layout.layout_generic_form_bottomsheet,
            container
        )

        ViewUtils2.applyPadding(0, ResourceUtils.getDimension3(R.dimen.sushi_spacing_base), updatedView)

        // The listener is set before the dialog is shown; without it the sheet would open at its
        // peek height.
        dialog?.setOnShowListener { dialogInterface ->
            // Open the sheet fully once it is shown
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return updatedView
    }

    final override fun onDestroy() {
        // Clean-up of the scroll listener and scheduler runs only if a RecyclerView was ever
        // assigned.
        recyclerView?.also {
            getRecyclerView().removeOnScrollListener(scrollListener)
            PostScheduler(getRecyclerView()).also {
                it.listener = null
            }
        }
        val registry = lifecycle
        registry.removeObserver(lifecycleObserver)
        EventBus.instance.unsubscribe(SyncEventKey.instance, eventReceiver)
        // The host is told of destruction only when the context implements the callback.
        val context = context as? GenericFormBottomSheetCallback
        context?.onGenericFormBottomSheetDestroyed()
        super.onDestroy()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden before the dialog's window goes away.
        hideKeyboard()
        super.onDismiss(dialog)
        resetToParentData()
        // The running animation is cancelled and its listeners removed so no callback fires after
        // dismissal.
        currentAnimatorSet?.also {
            it.cancel()
            it.removeAllListeners()
        }
    }

    final override fun onPause() {
        super.onPause()
        // On pause, adapter animations are stepped back to STARTED; onResume restores RESUMED.
        animController.dispatchLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // index of permission required
        val index =
            permissions.indexOfFirst { it == Manifest.permission.READ_CONTACTS }

        // Only an index of -1 is possible here, returned when READ_CONTACTS is absent from the
        // request.
        if (index == Int.MIN_VALUE || index == -1) {
            return
        }

        // Both handlers run only while the activity is live; any other outcome, including another
        // request code, runs the failure action.
        if (requestCode == 9 && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted. Continue the action or workflow
            this.takeIf { isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let {
                    handleClickAction(pendingActionItem, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                }
            this.takeIf { isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let {
                    processActionItem(contactsActionItem)
                }

        } else {
            // Permission denied: run the failure action of the contacts action, if any
            val data = contactsActionItem?.actionData
            processActionItem((data as? FetchContactsActionItemData)?.failureAction)
        }
        // Both pending items are cleared after any READ_CONTACTS result, so a later result cannot
        // replay them.
        pendingActionItem = null
        contactsActionItem = null
    }

    final override fun onResume() {
        super.onResume()

        // Waits for layout so adapter items are bound before RESUMED reaches them.
        ViewUtils2.postOnLayout(getRecyclerView()) {
            animController.dispatchLifecycleState(adapter, Lifecycle.State.RESUMED)
        }
    }

}
