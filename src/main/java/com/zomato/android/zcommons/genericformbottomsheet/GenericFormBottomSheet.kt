package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.AnimatorSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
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
import kotlinx.coroutines.Job
import com.zomato.android.zcommons.popups.ProUnlockPopup
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.json.JSONObject
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.permissions.GenericFormSheetClickListener
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.android.zcommons.utils.NetworkHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.runIfSheetActive
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import okhttp3.Request
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.helpers.KeyboardPaddingHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.android.zcommons.location.CartCheckChangeListener
import com.zomato.android.zcommons.location.CartLocationCheckedChangeListener
import com.zomato.android.zcommons.location.CartLocationClickListener
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.getRoundedCornerDrawable
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.atomiclib.utils.setMarginsRelative
import com.zomato.ui.atomiclib.utils.setSeparator
import com.zomato.ui.atomiclib.utils.setShadow
import com.zomato.ui.atomiclib.utils.setTextAndConfigure
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.SectionItemData
import com.zomato.ui.atomiclib.utils.isActivityGone
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import java.io.Serializable
import java.lang.ref.WeakReference
import android.os.Bundle
import androidx.core.view.isVisible
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.utils.SyncEventKey
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.CancelListener
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsRenderer
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerVRType2
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.InstructionsV4AudioRenderer
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.calvizo.calvizoCommonsKit.models.ContactData
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.ui.atomiclib.utils.PostScheduler
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.ui.popup.ClickActionListener
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecorderViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Open so that subclasses can replace createSpacingProvider. The ListRenderer contract is met by
 * handing renderItems straight to animController.
 */
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    /**
     * Handed to the host's photo upload flow: each uploaded photo's server id is stored on the
     * sheet's upload photos snippets, so the form sends it on submit.
     */
    inner class PhotoUploadedCallback {
        /**
         * Stores photoId under photoUri in the uploadedPhotosId map of every
         * UploadPhotosSnippetType1Data on the current page, creating the map when a snippet has
         * none. A second upload of the same uri overwrites the earlier id. When the view model or
         * its sheet data is null, nothing is recorded. submitFeedback later sends these map values
         * under UPLOADED_PHOTO_IDS.
         */
        fun onPhotoUploaded(photoUri: String, photoId: String) {
            viewModel?.getBottomSheetData?.items?.forEach { item ->
                (item.snippetData as? UploadPhotosSnippetType1Data)?.let { snippetData ->
                    val uploadedPhotosId = snippetData.uploadedPhotosId ?: mutableMapOf()
                    uploadedPhotosId[photoUri] = photoId
                    // Written back because the map may be the fresh one created just above, which
                    // the snippet does not hold yet.
                    snippetData.uploadedPhotosId = uploadedPhotosId
                }
            }
        }
    }


    /**
     * Host-side callbacks: location data for the bottom sticky snippet, a notice when the sheet is
     * destroyed, and a hand-off of a result action.
     */
    interface Communicator {
        fun getGenericFormBottomSheetLocationData(data: BottomStickySnippetData): CartLocationData?

        fun onGenericFormBottomSheetDestroyed()

        fun sendBackResult(actionItemData: ActionItemData?)
    }

    var snippetViewHolder: TextSnippetViewHolder? = null
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: View
    /**
     * Picks which bottom button took part in the current submit: true means bottomButton2 and its
     * spinner progress1, false means bottomButton and progress. onBottomButtonClick sets it back
     * to false, and hideProgress reads it to restore the right label.
     */
    var useSecondaryButton: Boolean = false
    var bottomSpacer: View? = null
    /**
     * A fetch_and_sync_contacts action waiting either for the READ_CONTACTS permission or for a
     * live activity. onRequestPermissionsResult runs it on a grant, or runs its failure action on
     * a denial, and clears it in either case.
     */
    private var contactsActionItem: ActionItemData? = null
    private var cartLocationViewHolder: CartLocationViewHolder? = null
    private var buttonsContainer: LinearLayout? = null
    lateinit var separator: NitroZSeparator
    var recyclerContainer: FrameLayout? = null
    var audioPlayerViewModel: AudioPlayerActions? = null
    var audioRecordingViewModel: AudioRecorderActions? = null
    var analyticsSource: String? = null
    /**
     * An add_contact action held while the sheet is detached, the activity is dying or the
     * permission is missing. A grant with request code 9 replays it through handleClickAction, and
     * onRequestPermissionsResult always clears it at the end.
     */
    private var pendingActionItem: ActionItemData? = null
    /**
     * Cancelled and stripped of its listeners in onDismiss, so no animation callback reaches a
     * sheet that is going away.
     */
    var currentAnimatorSet: AnimatorSet? = null
    /**
     * The coroutine started by startVisibleItemNotifier. A still active one is cancelled before a
     * new one starts, so at most one of them runs at a time.
     */
    private var loadingJob: Job? = null
    lateinit var backButton: ZIconFontTextView
    var snackbarContainer: FrameLayout? = null
    private var bottomCheckboxSubtitle: View? = null
    var progressContainer: FrameLayout? = null
    lateinit var rightBottomButton: View
    lateinit var container: LinearLayout
    /**
     * The model read from the "init_model" argument in createCommonsKitHandler. getSheetType falls
     * back to its type until the view model has sheet data, and onViewCreated tracks an impression
     * for it when it is set.
     */
    var sheetData: GenericFormBottomSheetData? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null
    lateinit var titleSubtitleContainer: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var bottomContainer: FrameLayout
    lateinit var closeButton: ZIconFontTextView
    /**
     * Built in createCommonsKitHandler and left null when the arguments carry neither items nor an
     * API url. In that case most calls below that go through viewModel?. quietly do nothing.
     */
    var viewModel: GenericFormBottomSheetVM? = null
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    var confirmButton: ZButton? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    var tabSnippet: ZTabSnippetType5? = null
    lateinit var locationSnippetContainer: ConstraintLayout
    private var checkboxDivider: View? = null
    lateinit var bottomButtonContainer: FrameLayout
    private var isResultSent: Boolean = false
    /**
     * When set, submitFeedback puts this checkbox's checked state into the post body under the
     * snippet's dataId.
     */
    var checkboxSnippet: ZCheckboxType4Snippet? = null

    /**
     * Shared helper that renders rows, measures view fractions for the base class and pushes
     * lifecycle states to the adapter's rows from onPause and onResume.
     */
    val animController = CommonsBaseAnimControllerImpl()

    /**
     * Registered on this fragment's lifecycle in onCreate, removed in onDestroy, and handed to the
     * TimerVRType2 renderer in onActivityCreated.
     */
    private val lifecycleObserver = ZLifecycleObserver()

    /**
     * Ids of the form fields a picked contact should fill. An add_contact action sets
     * contactNameId and contactPhoneId, and onActivityResult passes them with the ContactPrefill
     * payload. Both stay empty strings until an add_contact action runs.
     */
    private var contactNameId: String = ""

    private var contactPhoneId: String = ""

    /**
     * Request code for the contact pick. Its RESULT_OK result is parsed as a contact in
     * onActivityResult.
     */
    private val requestCode = 1001

    init {
        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
    }

    private val defaultPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

    /**
     * Scrolls the form list so the row at [position] (the anchoring field's row) sits at its top.
     */
    fun scrollToPositionWithOffset(position: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * The primary bottom button, the one that submits the form.
     */
    fun getSubmitButton(): ZButton = bottomButton

    /**
     * Brings the focused input's row to the top of the list so the keyboard does not cover it; a
     * position of NO_POSITION (no matching row) leaves the list where it is.
     */
    fun ensureInputInTopPartOfScreen(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            scrollToPositionWithOffset(position)
        }
    }

    /**
     * Fallback colour for the container and header when applyBackgroundColor cannot resolve the
     * data colour. onViewCreated replaces the value set at construction with the primary
     * background token colour.
     */
    var backgroundColor = ResourceUtils.getColorFromContext(context, R.color.sushi_white)

    /**
     * Exposed as a plain field to Java callers, and fixed at true here.
     */
    @JvmField
    val isTouchOutsideEnabled: Boolean = true

    /**
     * When a scroll comes to rest, restarts the visible-item notifier so rows that are now fully
     * in view get rendered. It is added to the list in onViewCreated and removed in onDestroy.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startVisibleItemNotifier()
            }
        }
    }

    /**
     * Subscribed to SyncEventKey on the EventBus in onActivityCreated, through eventObserver,
     * which is this same object. It is unsubscribed in onDestroy.
     */
    private val eventReceiver = GenericFormBottomSheetObserver(this, 0)

    /**
     * Runs error-overlay button clicks and nested actions through handleAction as inner-sheet
     * actions. That way open_generic_form_bottom_sheet loads the new page into this sheet rather
     * than stacking a new fragment, and the result is not used to decide dismissal.
     */
    private val actionItemListener = object : GenericFormErrorInteraction {
        override fun onActionClicked(data: ActionItemData?) {
            handleAction(data, true)
        }
    }

    /**
     * Changes the stepper count of the matching list item by one, refreshes its price text
     * and runs the stepper's click actions.
     */
    fun updateStepperCount(data: InteractiveBaseSnippetData?, isIncrement: Boolean) {
        // Only items that are both stepper holders and identifiable can be matched back to an
        // adapter row by id. Any other data is ignored.
        if (data is StepperDataHolder && data is IdentifiableData) {
            val stepperData = data.snippetStepperData
            val actionData = stepperData?.clickAction?.actionData
            // A missing count is read as 0, so a decrement from no count gives -1. The count is
            // not clamped here.
            val currentCount = data.snippetStepperData?.count ?: 0
            val newCount = if (isIncrement) currentCount + 1 else currentCount - 1
            var shouldHandleClickAction = true
            val priceText: String
            val unitPrice: Double
            // The price path applies only while the new count stays positive. On reaching 0 the
            // text is blank and the click actions run instead. Example: count 2, increment,
            // unitPrice 49.5: the total is 3 x 49.5 = 148.5, which has a fraction, so the
            // two-decimal format is used and the text is prefixText followed by the formatted
            // 148.5.
            if (actionData is UpdatePriceActionData && newCount > 0) {
                unitPrice = actionData.unitPrice ?: 0.0
                val prefixText = actionData.prefixText
                val totalPrice = newCount * unitPrice
                // A total such as 3 x 20.0 = 60.0 leaves no remainder modulo 1, so it takes the
                // short format without decimals.
                val isWholeNumber = totalPrice % 1 == 0.0
                val format = if (isWholeNumber) NumberFormatUtils.shortDecimalFormat else NumberFormatUtils.twoDecimalFormat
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
                // An UpdatePriceActionData click action is fully used by this price update and is
                // not dispatched below. Secondary actions still run.
                shouldHandleClickAction = false
            } else {
                // A single space, and unitPrice 0, so the payload below carries no price text.
                priceText = " "
                unitPrice = 0.0
            }
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // Rows are matched on a non-null id, so when two steppers share an id only the
                // first one is updated.
                val index = currentAdapter.items.indexOfFirst { item ->
                    item is IdentifiableData && item is StepperDataHolder && item.id != null && item.id == data.id
                }
                if (index > -1) {
                    // Without a positive unit price the payload carries only the new count.
                    // Otherwise it carries the price text as well. Both go as a partial-change
                    // payload, so the row updates without a full rebind.
                    if (unitPrice <= 0.0) {
                        currentAdapter.notifyItemChanged(index, StepperCountPayload(null, newCount))
                    } else {
                        currentAdapter.notifyItemChanged(index, StepperCountPayload(priceText, newCount))
                    }
                    if (shouldHandleClickAction) {
                        val clickAction = stepperData?.clickAction
                        val clickActionData = clickAction?.actionData
                        // A click action whose data is a list starting with RefreshPagesData
                        // refreshes pages through the event sender instead of being dispatched.
                        // Any other stepper click action goes through handleActionItem with no
                        // callback.
                        if (clickAction != null && clickActionData is List<*> &&
                            ListUtils.getItemOrNull(0, clickActionData) is RefreshPagesData
                        ) {
                            CommonsEventSender.refreshPages()
                        } else if (stepperData != null) {
                            stepperData.clickAction?.let { handleActionItem(it, null) }
                        }
                        // Tracking only happens when the UI library communicator is set.
                        if (UiLibBridge.communicator != null) {
                            AnalyticsTrackingProvider().trackWithDataProvider(stepperData)
                        }
                    }
                    // Secondary actions run whether or not the price path used the primary action.
                    // Each list that starts with RefreshPagesData triggers its own page refresh,
                    // and every other action goes through handleActionItem.
                    if (stepperData != null) {
                        val secondaryClickActions = stepperData.secondaryClickActions
                        if (secondaryClickActions != null) {
                            for (action in secondaryClickActions.filterNotNull()) {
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
     * Height cap for the sheet. A "fixed" sheet uses its heightAnchor ratio, or 0.88 when none is
     * set, and any other type uses 0.8 of the screen height. Example: on a 2000 px screen a fixed
     * sheet without an anchor gets 1760 px, and a non-fixed sheet gets 1600 px.
     */
    fun getSheetHeight(): Int {
        val screenHeight = ViewUtils.getScreenHeight().toDouble()
        val heightRatio = if (getSheetType() == "fixed") {
            sheetData?.heightAnchor?.toDouble() ?: 0.88
        } else {
            0.8
        }
        return (screenHeight * heightRatio).toInt()
    }

    /**
     * ListRenderer entry point; all of the work is done by animController with the given lambdas.
     */
    override suspend fun renderItems(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        anchorView: View?,
        animate: (Any?) -> Any?,
        getTop: (Any?) -> Any?,
        getBottom: (Any?) -> Any?,
        layoutChange: ((Any?) -> Any?)?
    ) {
        return animController.renderItems(recyclerView, adapter, anchorView, animate, getTop, getBottom, layoutChange)
    }

    /**
     * Hook for subclasses. The default asserts that the adapter is set, so it may only be called
     * after onActivityCreated has created the adapter, as its single caller there does.
     */
    open fun createSpacingProvider(): BaseSpacingConfigurationProvider = ConfigurableSpacingProvider(adapter = adapter!!)

    /**
     * Set by onBottomButtonClick. When the secondary button is not in use, it decides whether the
     * primary spinner shows during a submit.
     */
    var isButtonClicked = false

    /**
     * Spinner for the primary bottom button during a submit. progress1 serves the secondary
     * button, and hideProgress hides both. bindErrorState also refuses to show the error overlay
     * while this one is visible.
     */
    lateinit var progress: ZProgressView

    lateinit var progress1: ZProgressView

    /**
     * Callback interface for communication between GenericFormBottomSheet and its host.
     * Provides methods for location data handling, result communication, and lifecycle management.
     */
    interface GenericFormBottomSheetCallback {
        /**
         * Provides location data for the bottom sheet form.
         * @param data Bottom sheet snippet data for context
         * @return CartLocationData containing location information
         */
        fun getGenericFormBottomSheetLocationData(
            data: BottomStickySnippetData
        ): CartLocationData?

        /**
         * Called when the generic form bottom sheet is destroyed.
         */
        fun onGenericFormBottomSheetDestroyed()

        /**
         * Sends back the result of the bottom sheet interaction.
         * @param actionData The action data resulting from the interaction
         */
        fun sendBackResult(actionData: ActionItemData?)
    }

    /**
     * Runs an action chosen by its type string and returns whether the caller may dismiss the
     * sheet. submitApiCallAction closes the sheet on a true result, and only
     * toggle_form_field_type_2_error_state returns false. isInnerBottomSheet says whether the
     * action came from inside the sheet: nested sheets then load into this one instead of opening
     * as new fragments. Types not listed here go to dispatchActionItem.
     */
    open fun handleAction(actionData: ActionItemData?, isInnerBottomSheet: Boolean): Boolean {
        // A null action still counts as handled, so a success response without any action still
        // lets the sheet close. dispatchActionItem does nothing with null.
        if (actionData == null) {
            dispatchActionItem(null)
            return true
        }
        when (actionData.actionType) {
            "show_custom_error_state" -> {
                // The error overlay is shown only for ErrorType1Data, and bindErrorState skips it
                // while the primary submit spinner is visible.
                val errorData = actionData.actionData as? ErrorType1Data
                errorData?.apply {
                    bindErrorState(this)
                }
                return  true
            }

            "send_back_result" -> {
                (parentFragment as? GenericFormBottomSheetCallback)?.apply {
                    // The nested result goes to the parent fragment if it implements the callback,
                    // otherwise to the activity. If neither does, the nested action runs on this
                    // sheet through the action listener. The sheet closes in every case.
                    sendBackResult(actionData.actionData as? ActionItemData)
                }
                    ?: (activity as? GenericFormBottomSheetCallback)?.apply {
                        sendBackResult(actionData.actionData as? ActionItemData)
                    }
                        ?: (actionData.actionData as? ActionItemData)?.apply {
                            onActionClicked(this@GenericFormBottomSheet, this)
                        }
                onCloseRequested()
                return true
            }

            "show_bottom_snackbar" -> {
                actionData.actionData is ZSnackBarData
                (activity as? GenericFormBottomSheetCallback)?.apply {
                    // The whole action, snackbar data included, goes to an activity that
                    // implements the callback. Without such an activity nothing is shown.
                    sendBackResult(actionData = actionData)
                }
                return true
            }

            "open_generic_form_bottom_sheet" -> {
                // From a top-level click, data flagged shouldOpenOverlappingBottomSheet opens as a
                // child sheet on top of this one. Any other payload goes to the general resolver.
                if (!isInnerBottomSheet) {
                    when (val data = actionData.actionData) {
                        is GenericFormBottomSheetData -> {
                            if (data.shouldOpenOverlappingBottomSheet == true) {
                                (actionData.actionData as? GenericFormBottomSheetData)?.let {
                                    // The new sheet carries the same tag string. show removes any
                                    // fragment already tagged "GenericFormBottomSheet" from the
                                    // child manager before adding it.
                                    val sheet = newInstance(it, commonsKitTag)
                                    // Only show the overlapping sheet while this fragment is attached to a live activity
                                    takeIf { isAdded }?.let { fragment ->
                                        fragment.activity
                                            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                                            ?.let {
                                                sheet.show(fragment.childFragmentManager, "GenericFormBottomSheet")
                                            }
                                        // Returns true even when the activity is finishing and
                                        // nothing was shown.
                                        return true
                                    }
                                }
                                return  true
                            }
                        }

                        else -> {}
                    }
                    dispatchActionItem(actionData)
                    return  true
                } else {

                    when (val data = actionData.actionData) {
                        is GenericFormBottomSheetData -> {
                            // From inside the sheet, the new page replaces this one's content. It
                            // is linked to the current page through parentData so that
                            // resetToParentData and submitFeedback can walk back to it. A parent
                            // that is already set is kept.
                            if (data.parentData == null) {
                                data.parentData = viewModel?.getBottomSheetData
                            }
                            viewModel?.loadBottomSheetContent(data, null)
                        }

                        else -> {}
                    }
                }
                return  true
            }

            "submit_delivery_instructions" -> {
                // The submitting button's label is read and then cleared together with its click
                // listener, so it shows no text and ignores taps while the request runs.
                // submitApiCallAction gets the label back so that hideProgress can restore it.
                viewModel?.getBottomSheetData?.let { bottomSheetData ->
                    val buttonText =
                        if (useSecondaryButton) {
                            bottomButton2!!
                                .text
                                .also {
                                    bottomButton2!!.text = ""
                                    bottomButton2!!.setOnClickListener(null)
                                }
                        } else {
                            bottomButton!!
                                .text
                                .also {
                                    bottomButton!!.text = ""
                                    bottomButton!!.setOnClickListener(null)
                                }
                        }
                    // The spinner that shows depends on which button started the submit. With
                    // neither flag set, both spinners stay hidden.
                    if (useSecondaryButton)
                        progress1.visibility = View.VISIBLE
                    else if (isButtonClicked)
                        progress.visibility = View.VISIBLE
                    else {
                        progress.visibility = View.GONE
                        progress1.visibility = View.GONE
                    }
                    (actionData.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                        // Merge the delivery instruction params of the instruction snippet into the post body
                        bottomSheetData.items
                            ?.firstOrNull { it.type.equals("instruction_snippet_type_4", ignoreCase = false) }
                            ?.let { instructionSnippet ->
                                @Suppress("UNCHECKED_CAST")
                                val map = TimelineHelper.parseToMap(apiCallActionData.postBody) as MutableMap<Any?, Any?>
                                // The params of the first instruction_snippet_type_4 snippet are
                                // merged over the existing post body. On a shared key the
                                // instruction value wins, because putAll overwrites. Example: body
                                // {"a":1} plus params {"a":2,"b":3} gives {"a":2,"b":3}.
                                map.putAll(
                                    TimelineHelper.parseToMap(
                                        (instructionSnippet.snippetData as? InstructionsV4Data)
                                            ?.deliveryInstructionPostParams
                                    ) as Map<Any?, Any?>
                                )
                                apiCallActionData.postBody = JSONObject(map).toString()
                            }
                        submitApiCallAction(apiCallActionData, buttonText)
                    }
                }
                return true
            }

            "upload_photo_click_action" -> {
                (actionData.actionData as UploadPhotoActionData).apply {
                    resId
                    resName
                    reviewId
                    feedbackId
                    triggerSource
                }
                return true
            }

            "open_table_reservation_page" -> {
                val actionDataLocal = actionData.actionData as? OpenTableReservationPageData
                val queryParams: MutableList<QueryParamItem>? =
                    actionDataLocal?.queryParams as? MutableList<QueryParamItem>
                // For each selected GroupSelectable item in every horizontal list, one query param
                // is added: the list's id paired with the item's id. This happens only when the
                // action already has a mutable query param list. The sheet then closes before the
                // action is dispatched.
                adapter?.items?.forEachIndexed { _, universalRvData ->
                    if (universalRvData is HorizontalRvData) {
                        universalRvData.horizontalListItems?.forEachIndexed { _, item ->
                            if (item is GroupSelectable && item.isSelected == true && queryParams != null) {
                                queryParams.add(
                                    QueryParamItem(
                                        universalRvData.id,
                                        (item as? IdentifiableData)?.id
                                    )
                                )
                            }
                        }
                    }
                }
                actionDataLocal?.queryParams = queryParams
                onCloseRequested()
                dispatchActionItem(actionData)
                return true
            }

            "fetch_and_sync_contacts" -> {
                // Permission checks and deferral happen in handleActionItem. This branch only
                // forwards the action.
                handleActionItem(actionData, null)
                return true
            }

            "dismiss_page" -> {
                // The sheet closes first. A nested refresh_pages action refreshes through the
                // event sender, and any other nested action runs through the action listener.
                onCloseRequested()
                (actionData.actionData as? ActionItemData)?.apply {
                    if (actionType == "refresh_pages")
                        CommonsEventSender.refreshPages()
                    else onActionClicked(this@GenericFormBottomSheet, this)
                }
                return  true
            }

            "toggle_form_field_type_2_error_state" -> {
                // Sends the toggle data as a change payload to the FormFieldDataType2 row whose id
                // matches snippetId. The update is posted to the list so it runs after the current
                // frame.
                val toggleFormFieldType2ErrorState =
                    actionData.actionData as? ToggleFormFieldType2ErrorState
                val item =
                    adapter?.items?.firstOrNull {
                        (it as? IdentifiableData)?.id == toggleFormFieldType2ErrorState?.snippetId
                    }
                // A missing row makes indexOf return -1, which takeIf turns into null, so no row
                // is touched.
                val index = adapter?.items?.indexOf(item)?.takeIf { it != -1 }
                if (index != null && index >= 0 && index < (adapter?.items?.size ?: 0)) {
                    if (item is FormFieldDataType2) {
                        recyclerView.post {
                            adapter?.notifyItemChanged(index, toggleFormFieldType2ErrorState)
                        }
                    }
                }
                // The only branch that returns false, so a submit response that ends on this
                // action leaves the sheet open.
                return false
            }

            "remove_snippets" -> {
                // Removes every adapter row whose id appears in snippetIds. The callback runs once
                // the list has laid out again, so it sees the shorter list.
                val removeSnippetItemActionData =
                    actionData.actionData as? RemoveSnippetItemActionData
                removeSnippetItemActionData?.let { removeData ->
                    val idsToRemove = removeData.snippetIds
                    val afterRemoveCallback = removeData.afterRemoveCallback
                    val existingList = adapter?.items
                    val toRemoveList = mutableListOf<UniversalRvData>()
                    // Matches are gathered before anything is removed, so the adapter's list is
                    // not changed while it is being iterated. A row listed twice in snippetIds is
                    // added twice.
                    idsToRemove?.forEach { idToRemove ->
                        existingList?.forEach { item ->
                            if (idToRemove == (item as? IdentifiableData)?.id) {
                                toRemoveList.add(item)
                            }
                        }
                    }
                    toRemoveList.forEach {
                        adapter?.remove(it)
                    }
                    ViewUtils2.runAfterLayout(recyclerView) {
                        afterRemoveCallback?.invoke()
                    }
                }
                return true
            }

            "custom_alert" -> {
                // Only AlertData is shown, in the pro unlock popup with this sheet's tag, context
                // and activity. Any other payload is ignored.
                val alertData = actionData.actionData as? AlertData
                alertData?.let {
                    ProUnlockPopup.showProUnlockPopup(
                        commonsKitTag,
                        context,
                        activity,
                        alertData = it
                    )
                }
                return  true
            }

            "update_snippet" -> {
                // For a FormFieldDataType2 row, only the bottom container title and subtitle are
                // copied over, in place, and the row is rebound. Any other row is replaced by the
                // first item built from the snippet response, and left alone when nothing is
                // built.
                val updateSnippetActionData = actionData.actionData as? UpdateSnippetActionData
                val itemToUpdate =
                    adapter?.items?.firstOrNull {
                        (it as? IdentifiableData)?.id == updateSnippetActionData?.id
                    }
                val indexToUpdate = adapter?.items?.indexOf(itemToUpdate)?.takeIf { it != -1 }
                if (indexToUpdate != null &&
                    indexToUpdate >= 0 &&
                    indexToUpdate < (adapter?.items?.size ?: 0)
                ) {
                    if (itemToUpdate is FormFieldDataType2) {
                        val updatedData =
                            updateSnippetActionData?.data?.snippetData as? FormFieldDataType2
                        // Nothing is copied when the existing row has no bottom container. A
                        // missing update clears both fields.
                        itemToUpdate.apply {
                            bottomContainerData?.titleData =
                                updatedData?.bottomContainerData?.titleData
                            bottomContainerData?.subtitleData =
                                updatedData?.bottomContainerData?.subtitleData
                        }
                        recyclerView.post {
                            adapter?.notifyItemChanged(indexToUpdate)
                        }
                    } else
                        recyclerView.post {
                            adapter?.updateItem(
                                index = indexToUpdate,
                                // The snippet response is built into its list item first.
                                item = UiLibBridge.delegate?.buildTabSnippetDefaults(listOf(updateSnippetActionData?.data))
                                    ?.firstOrNull() ?: return@post
                            )
                        }
                }
                return true
            }

            "open_photo_upload_flow" -> {
                // Follows the inner branch of open_generic_form_bottom_sheet: inside the sheet the
                // data loads as a child page, and from outside it goes to the resolver.
                if (isInnerBottomSheet) {
                    when (val data = actionData.actionData) {
                        is GenericFormBottomSheetData -> {
                            if (data.parentData == null) {
                                data.parentData = viewModel?.getBottomSheetData
                            }
                            viewModel?.loadBottomSheetContent(data, null)
                        }

                        else -> {}
                    }
                } else {
                    dispatchActionItem(actionData)
                }
                return  true
            }

            "dismiss" -> {
                // Closes first, then runs the DismissActionData success action if there is one.
                onCloseRequested()
                (actionData.actionData as? DismissActionData)?.successAction?.apply {
                    onActionClicked(this@GenericFormBottomSheet, this)
                }
                return true
            }

            "api_call_on_tap" -> {
                // Builds and submits the feedbacks payload. The result is returned at once,
                // without waiting for the request.
                submitFeedback(actionData)
                return true
            }

            else -> {
                dispatchActionItem(actionData)
                return true
            }
        }
    }

    companion object {
        /**
         * SELECTED_ID, REMAINING_SECONDS, FEEDBACKS and UPLOADED_PHOTO_IDS are JSON keys written
         * by submitFeedback. TRAIN_PAGE_ID is compared with the page id, and NO_ID is the key used
         * when a snippet has no id.
         */
        const val SELECTED_ID = "selected_id"
        const val REMAINING_SECONDS = "remaining_seconds"
        const val FEEDBACKS = "feedbacks"
        const val TRAIN_PAGE_ID = "train_flow"
        const val UPLOADED_PHOTO_IDS = "uploaded_photo_ids"
        const val NO_ID = "no_id"

        /**
         * Runs a nested action on [sheet] the way its action listener does: through handleAction
         * as an inner-sheet action.
         */
        fun onActionClicked(sheet: GenericFormBottomSheet, actionItemData: ActionItemData?) {
            sheet.actionItemListener.onActionClicked(actionItemData)
        }

        /**
         * The model goes in as a Serializable under "init_model", which createCommonsKitHandler
         * and onActivityCreated read back. The tag goes under "KeyCommonsTag".
         */
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String,
        ): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val bundle =
                Bundle().apply {
                    putSerializable("init_model", genericFormBottomSheetData)
                    putString("KeyCommonsTag", commonsKitTag)
                }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Posts the action's API call and turns the response into follow-up actions. buttonText is the
     * label cleared from the submitting button. hideProgress puts it back on both the success and
     * the failure path.
     */
    fun submitApiCallAction(
        apiCallActionData: ApiCallActionData,
        buttonText: CharSequence
    ) {
        // If the page holds an OTP field, its current text is merged into the post body before
        // sending. Only the first OTP snippet counts.
        viewModel?.getPageContent()?.value?.firstOrNull { it is OtpFieldSnippetType1Data }?.let { data ->
            val otpData = data as OtpFieldSnippetType1Data
            val postBodyMap =
                JsonAndActionUtils.parseMap(apiCallActionData.postBody, commonsKitTag).toMutableMap()
            postBodyMap.putAll(otpData.getBodyMap(otpData.currentText))
            apiCallActionData.postBody = BaseGsonParser.toJson(postBodyMap, commonsKitTag)
        }

        ClickActionApiOnTapHelper.triggerNetworkCall(
            commonsKitTag = commonsKitTag,
            data = apiCallActionData,
            callback = object : NetworkRequestListener<Any> {
                override fun onFailure(error: Throwable?) {
                    // The error's own message is shown when it has one. Otherwise the toast text
                    // depends on connectivity. The toast goes through handleAction, where
                    // show_toast falls through to dispatchActionItem.
                    val genericErrorToast = if (NetworkHelper.isNetworkConnected()) {
                        ResourceUtils.getString(R.string.something_went_wrong_generic)
                    } else {
                        ResourceUtils.getString(R.string.app_no_internet_message)
                    }

                    val customMessage = error?.message
                    val toastActionItem = ActionItemData(
                        actionType = "show_toast",
                        actionData = ToastActionData(message = customMessage ?: genericErrorToast)
                    )
                    handleAction(toastActionItem, true)
                    hideProgress()
                }

                override fun onSuccess(data: Any) {
                    // The response is turned into SubmitResponseData by converting it to a Gson
                    // tree and back. Any parse or handling exception is logged and sent down the
                    // failure path with a null error.
                    try {
                        hideProgress()
                        val gson = GsonProvider.getGson(commonsKitTag)
                        val jsonObject = gson.toJsonTree(data).asJsonObject
                        val response =
                            gson.fromJson<GenericFormBottomSheetData.SubmitResponseData>(
                                jsonObject,
                                GenericFormBottomSheetData.SubmitResponseData::class.java
                            )
                        val actionItem =
                            response?.successAction

                        // Success means a success action is present or isSuccess is true. Example:
                        // isSuccess true with a successActionList of two actions runs both as
                        // inner actions, and the dismiss decision follows only the second one's
                        // return value.
                        if (actionItem != null || response?.isSuccess == true) {
                            val successActionList = response.successActionList
                            var isDismissRequestedByApiCall = true
                            if (successActionList != null) {
                                successActionList.forEach { item ->
                                    isDismissRequestedByApiCall =
                                        handleAction(item, isInnerBottomSheet = true)
                                }
                            } else {
                                // Without a list, the response's success action runs as a
                                // top-level action, or the request's own success action when the
                                // response has none. A null action returns true.
                                isDismissRequestedByApiCall = handleAction(
                                    response.successAction ?: apiCallActionData.successAction,
                                    isInnerBottomSheet = false
                                )
                            }

                            if (isDismissRequestedByApiCall) {
                                // The sheet closes unless its data sets
                                // shouldNotDismissOnCheckoutTap to true.
                                if (viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap == null ||
                                    viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap == false
                                ) {
                                    onCloseRequested()
                                }
                            }
                        } else {
                            // On failure, the response's failure action runs, or the request's
                            // when the response has none. A null action reaches dispatchActionItem
                            // and does nothing.
                            handleAction(
                                response.failureAction
                                    ?: apiCallActionData.failureAction,
                                true
                            )
                        }
                    } catch (e: Exception) {
                        UiLibBridge.delegate?.logException(e)
                        onFailure(null)
                    }
                }

                // Undoes the state set before the request: restores the label on whichever button
                // submitted, hides both spinners and re-attaches all button listeners.
                fun hideProgress() {
                    if (useSecondaryButton) bottomButton2!!.setText(buttonText) else bottomButton!!.setText(
                        buttonText
                    )
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                    setUpClickListeners()
                }
            })
    }

    /**
     * Entry point for snippet actions that may need the contacts permission. add_contact and
     * fetch_and_sync_contacts are checked against READ_CONTACTS and parked while it is missing.
     * Every other action runs only while the fragment is attached to a live activity, and
     * call_crystal_actions_api shows the page loader until the call reports back.
     */
    fun handleActionItem(
        actionItem: ActionItemData,
        callback: ApiCallCallback?
    ) {
        // The target field ids are stored first, so a contact picked later can fill them. Missing
        // ids become empty strings.
        if (actionItem.actionType.equals("add_contact", ignoreCase = false)) {
            contactNameId =
                (actionItem.actionData as? AddContactActionItemData)?.nameId ?: ""
            contactPhoneId =
                (actionItem.actionData as? AddContactActionItemData)?.phoneId ?: ""
            // Requires the coordinator layout bound in onViewCreated, because the snackbar below
            // is anchored to it.
            val safeCoordinatorLayout = coordinatorLayout!!
            val act: Activity? = activity
            // A detached sheet or a dying activity parks the action for later instead of asking
            // for the permission.
            if (isAdded.not()) {
                pendingActionItem = actionItem
                return
            }
            if (act == null || act.isFinishing || act.isDestroyed) {
                pendingActionItem = actionItem
                return
            }
            val canReadContacts =
                ContextCompat.checkSelfPermission(
                    act,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            // Without the permission the action is parked. When a rationale is due, an indefinite
            // snackbar is shown whose OK action goes to GenericFormSheetClickListener. Otherwise a
            // dispatcher runs while the sheet is active.
            if (!canReadContacts) {
                val shouldRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        act,
                        Manifest.permission.READ_CONTACTS
                    )
                try {
                    if (shouldRationale) {
                        Snackbar.make(safeCoordinatorLayout, "", Snackbar.LENGTH_INDEFINITE)
                            .setAction(android.R.string.ok, GenericFormSheetClickListener(this))
                            .show()
                    } else {
                        runIfSheetActive { CartLambdaDispatcher(20).invoke(this) }
                    }
                } catch (e: Throwable) {
                    // Failures while prompting for the permission are ignored
                }
                pendingActionItem = actionItem
                return
            }
            // With the permission granted, nothing stays parked, and add_contact falls through to
            // the general dispatch below.
            pendingActionItem = null
        } else if (actionItem.actionType.equals("fetch_and_sync_contacts", ignoreCase = false)) {
            // Fails early when the layout is not bound yet
            val safeCoordinatorLayout =
                coordinatorLayout

            val act: Activity? = activity
            // With the permission, the contacts sync at once. Without it, or while detached or the
            // activity is dying, the action waits in contactsActionItem. This branch always
            // returns and never reaches the general dispatch.
            if (isAdded) {
                if (act == null || act.isFinishing || act.isDestroyed) {
                    contactsActionItem = actionItem
                } else {
                    val canReadContacts =
                        ContextCompat.checkSelfPermission(
                            act,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED

                    if (canReadContacts) {
                        syncContacts(actionItem)

                        contactsActionItem = null
                    } else {
                        val shouldRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                act,
                                Manifest.permission.READ_CONTACTS
                            )
                        try {
                            if (shouldRationale) {
                                runIfSheetActive { CartLambdaDispatcher(18).invoke(this) }
                            } else {
                                runIfSheetActive { CartLambdaDispatcher(19).invoke(this) }
                            }
                        } catch (e: Throwable) {
                            // Failures while prompting for the permission are ignored
                        }

                        contactsActionItem = actionItem
                    }
                }
            } else {
                contactsActionItem = actionItem
            }
            return
        }

        // Every remaining action, including an add_contact that has the permission, needs the
        // fragment added and its activity alive. Otherwise it is dropped without notice.
        if (takeIf { it.isAdded }?.activity?.let { it.isFinishing.not() && it.isDestroyed.not() } == true) {
            if (actionItem.actionType.equals("call_crystal_actions_api", ignoreCase = false)) {
                // A callback passed by the caller takes the place of the default one, which hides
                // the loader on success or failure.
                pageLoaderContainer.visibility = View.VISIBLE
                handleClickAction(
                    actionItem,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    callback ?: object : ApiCallCallback {
                        override fun onFailure(
                            errorResponse: ApiCallActionResponse?,
                            request: Request?
                        ) {
                            pageLoaderContainer.visibility = View.GONE
                        }

                        override fun onStarted() {

                        }

                        override fun onSuccess(response: ApiCallActionResponse?) {
                            pageLoaderContainer.visibility = View.GONE
                        }
                    }
                )
            } else if (actionItem.actionType.equals("remove_snippets", ignoreCase = false)) {
                // Runs through the action listener, that is handleAction as an inner action, so
                // the rows are removed from this sheet's adapter.
                onActionClicked(this, actionItem)
            } else if (actionItem.actionType.equals("open_generic_form_bottom_sheet", ignoreCase = false)) {
                // Runs as a top-level action, so an overlapping sheet may open.
                handleAction(actionItem, false)
            } else {
                handleClickAction(
                    actionItem,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    callback
                )
            }
        }
    }

    /**
     * Collects the state of the current form page and all of its parent pages into a
     * "feedbacks" payload and submits it through the action's API call.
     */
    fun submitFeedback(actionItemData: ActionItemData) {
        viewModel?.let { vm ->
            vm.getBottomSheetData?.let { bottomSheetData ->
                var bottomSheetData: GenericFormBottomSheetData? = bottomSheetData
                // Same clearing of label and listener as in submit_delivery_instructions. The
                // label is handed on to submitApiCallAction for restoring. The sheet data above is
                // shadowed by a var so the loop below can step from each page to its parent.
                val buttonText: CharSequence? = if (useSecondaryButton) {
                    bottomButton2!!.text.also {
                        bottomButton2!!.text = ""
                        bottomButton2!!.setOnClickListener(null)
                    }
                } else {
                    bottomButton!!.text.also {
                        bottomButton!!.text = ""
                        bottomButton!!.setOnClickListener(null)
                    }
                }
                if (useSecondaryButton) progress1.visibility = View.VISIBLE
                else if (isButtonClicked) progress.visibility = View.VISIBLE
                else {
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                }
                // feedbacks maps each page id to an object holding that page's answers, from the
                // current page up to the root page. Example: a child page "p2" whose parent is
                // "p1" gives {"p2":{...},"p1":{...}}. A page without a pageId is not written, but
                // its parent is still visited.
                val feedbacks = JsonObject()
                while (bottomSheetData != null) {
                    val sheetObject = JsonObject()
                    // The view model's additional data is appended to the items of every page in
                    // the chain, not just the current one.
                    val items = mutableListOf<SnippetResponseData>().also {
                        bottomSheetData.items?.let { sheetItems -> it.addAll(sheetItems) }
                        viewModel?.getBottomSheetAdditionalData?.let {
                            sheetAdditional -> it.addAll(sheetAdditional) }
                    }
                    items.forEach { snippetResponseData ->
                        val snippetData = snippetResponseData.snippetData
                        var snippetId: String? = null
                        // The selected item is the field itself for FormFieldData, and for an item
                        // list the entry whose id equals the selected id found in the adapter
                        // below. Other snippets have none. snippetId follows along and is null
                        // when nothing matches.
                        val selectedItem: IdentifiableData? = when (snippetData) {
                            is FormFieldData -> {
                                snippetId = snippetData.id
                                snippetData
                            }
                            is SnippetItemListResponse<*> -> {
                                // The selected id is worked out again for each entry, checking in
                                // this order: the first selected ZRadioButtonData, then the first
                                // selected ZRadioButton6Data, then selected pills, then on the
                                // cinema page the selection in the first horizontal list, then the
                                // first TextFieldType5Data, then on the train page the first
                                // selected SelectableData or GroupSelectable.
                                snippetData.itemList?.filterIsInstance<IdentifiableData>()
                                    ?.find { selectableData ->
                                        var radiosSelectedId = adapter?.items?.filterIsInstance<ZRadioButtonData>()?.find { radioButtonData ->
                                            radioButtonData.isSelected
                                        }?.radioButtonData?.id

                                        if (radiosSelectedId == null) {
                                            radiosSelectedId = adapter?.items?.filterIsInstance<ZRadioButton6Data>()
                                                ?.find { it.isSelected }?.id
                                        }

                                        // When several pill lists each have a selection, the last
                                        // list's pick overwrites the earlier ones.
                                        if(radiosSelectedId == null) {
                                            adapter?.items?.forEach { it ->
                                                if (it is HorizontalRvData &&  (it is HorizontalListProvider) && getListItemOrNull(0, (it as HorizontalListProvider).horizontalListItems) is PillSnippetType1Data ) {
                                                    it.horizontalListItems?.let { pills ->
                                                        // Only the first selected pill of each list counts
                                                        for (item in pills) {
                                                            if(item is PillSnippetType1Data && item.isSelected == true) {
                                                                radiosSelectedId = item.id
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // On the cinema page this replaces any id found above. It
                                        // can even set the id back to null when nothing is
                                        // selected in that list.
                                        if (isCinemaFlow) {
                                            radiosSelectedId = (adapter?.items?.find { it is HorizontalRvData } as? HorizontalRvData)?.horizontalListItems?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                                                ?.find {
                                                    it.isSelected == true
                                                }?.id
                                        }

                                        // The text field's own id counts as the selection, so an
                                        // entry with that id is picked.
                                        if(radiosSelectedId == null) {
                                            radiosSelectedId = (adapter?.items?.find {it is TextFieldType5Data } as? TextFieldType5Data)?.id
                                        }

                                        // Only reached on the train page, and only when nothing
                                        // earlier produced an id.
                                        if(radiosSelectedId == null && viewModel?.getBottomSheetData?.pageId.equals(TRAIN_PAGE_ID)) {
                                            radiosSelectedId = (adapter?.items?.filter { it is SelectableData || it is GroupSelectable }?.find {
                                                ((it as? SelectableData)?.isSelected == true) || ((it as? GroupSelectable)?.isSelected == true)
                                            } as? IdentifiableData) ?.id
                                        }

                                        (selectableData.id == radiosSelectedId)
                                    }.also { itemList ->
                                        snippetId = itemList?.id
                                    }
                            }
                            else -> null
                        }
                        // Separate from the selection: a list with a visible
                        // V2ImageTextSnippetType67Data entry records that entry's id under the
                        // snippet response id. Only the first visible entry counts.
                        if (snippetData is SnippetItemListResponse<*>) {
                            snippetData.itemList?.filterIsInstance<V2ImageTextSnippetType67Data>()?.find {
                                it.isPageVisible
                            }?.also {
                                sheetObject.addProperty(snippetResponseData.id, it.id)
                            }
                        }
                        // Checked CheckBoxSnippetType6Data entries, by either checked flag, are
                        // written as an array of ids under the list's own id. Any list with an id
                        // gets an array, empty when none of its entries is a checked box of this
                        // type.
                        if(snippetData is SnippetItemListResponse<*>) {
                            snippetData.itemList?.filterIsInstance<CheckBoxSnippetType6Data>()?.let { checkboxList ->
                                val jsonArray = JsonArray()
                                checkboxList.forEach { item ->
                                    if (item.checkBoxData?.isChecked == true || item.isChecked == true) item.id?.let { jsonArray.add(it) }
                                }

                                snippetData?.let {
                                    it.id?.let { id -> sheetObject.add(id, jsonArray) }
                                }

                            }
                        }
                        // Snippets that are neither form fields nor item lists write their own
                        // answers, chosen by type.
                        if (snippetData !is FormFieldData && snippetData !is SnippetItemListResponse<*>) {
                            when (snippetData) {
                                is PillSnippetType2Data -> {
                                    // The selected pill id goes under SELECTED_ID and the typed
                                    // text under the input field's id. Missing values become empty
                                    // strings.
                                    sheetObject.addProperty(
                                        SELECTED_ID,
                                        snippetData.selectedPillId ?: ""
                                    )
                                    sheetObject.addProperty(
                                        snippetData.inputTextFieldData?.id ?: NO_ID,
                                        snippetData.inputText ?: ""
                                    )
                                }

                                is FormFieldDataType2 -> {
                                    // Each multi-checkbox field's selected keys are serialised to
                                    // a JSON array string and stored in the snippet's jsonObject
                                    // under the field id before the object is written.
                                    snippetData.inputFields?.forEach {
                                        (it.formFieldData as? MultiCheckboxDataType1)?.also { multiCheckboxDataType1 ->
                                            snippetData.jsonObject?.put(multiCheckboxDataType1.id
                                                ?: NO_ID, BaseGsonParser.getGson(AdapterFactoryTypes.APP, TagRegistry.getTagString(commonsKitTag))
                                                .toJson(multiCheckboxDataType1.checkboxesSelected.keys))
                                        }
                                    }
                                    // With shouldStringifyFormDataInRequest the jsonObject goes
                                    // through getGson twice and ends up as a string value.
                                    // Otherwise it is the string from BaseGsonParser. Either way
                                    // the property holds JSON text rather than a nested object.
                                    if (viewModel?.getBottomSheetData?.shouldStringifyFormDataInRequest == true) {
                                        sheetObject.add(
                                            snippetData.id ?: NO_ID,
                                            getGson()
                                                .toJsonTree(
                                                    getGson()
                                                        .toJsonTree(snippetData.jsonObject)
                                                        .toString()
                                                )
                                        )
                                    } else {
                                        sheetObject.addProperty(
                                            snippetData.id ?: NO_ID,
                                            BaseGsonParser.toJson(
                                                snippetData.jsonObject,
                                                TagRegistry.getTagString(commonsKitTag)
                                            )
                                        )
                                    }
                                }
                                is FormFieldDataType3 -> {
                                    // Only fields with an id and non-null text go in, and the map
                                    // is written as a JSON string under the snippet id. Example:
                                    // field a with text "x" and field b with no text give
                                    // {"a":"x"}.
                                    val formFieldType3DataList = HashMap<String, String>()
                                    snippetData.inputFields?.forEach { field ->
                                        val textFieldData = field.formFieldData as? TextFieldData
                                        if (field.id != null && textFieldData?.text?.text != null) {
                                            formFieldType3DataList[field.id!!] = textFieldData.text!!.text!!
                                        }
                                    }
                                    sheetObject.addProperty(
                                        snippetData.id ?: NO_ID,
                                        BaseGsonParser.toJson(
                                            formFieldType3DataList,
                                            TagRegistry.getTagString(commonsKitTag)
                                        )
                                    )
                                }

                                is UploadPhotosSnippetType1Data -> {
                                    // The uploaded photo ids, which are the map values filled by
                                    // PhotoUploadedCallback, are written only when there is at
                                    // least one. A second upload snippet on the same page
                                    // overwrites the key.
                                    val uploadedPhotosId = JsonArray()
                                    snippetData.uploadedPhotosId?.values?.forEach {
                                        uploadedPhotosId.add(it)
                                    }
                                    if (uploadedPhotosId.size() > 0) {
                                        sheetObject.add(UPLOADED_PHOTO_IDS, uploadedPhotosId)
                                    }
                                }
                            }
                        } else if (selectedItem?.id != null) {
                            // Answers for item lists, keyed by type. Several types write under
                            // SELECTED_ID, so when a page has more than one such list the last one
                            // written wins.
                            when (selectedItem) {
                                is TextFieldType5Data -> sheetObject.addProperty(
                                    selectedItem.id,
                                    selectedItem.textFieldData?.text?.text
                                )
                                is RadioButton7Data -> {
                                    sheetObject.addProperty(SELECTED_ID, selectedItem.id)
                                    // A radio option that has results also records, under the
                                    // first result's list id, the id of that list's first active,
                                    // selected entry.
                                    if (selectedItem.results?.let { !ListUtils.isEmpty(it) } == true) {
                                        val snippetItemListResponse =
                                            (selectedItem.results?.let { list ->
                                                getListItemOrNull(
                                                    0,
                                                    list
                                                )
                                            }?.snippetData as? SnippetItemListResponse<*>)
                                        sheetObject.addProperty(
                                            snippetItemListResponse?.id,
                                            (snippetItemListResponse?.itemList
                                                ?.filterIsInstance<InactivatableItem>()?.find {
                                                    it.isInactive == false && it.isSelected == true
                                                } as? IdentifiableData)?.id
                                        )
                                    }
                                }

                                is PillSnippetType1Data -> sheetObject.addProperty(
                                    SELECTED_ID,
                                    snippetId
                                )
                                is CheckBoxModel -> sheetObject.addProperty(snippetId, selectedItem.isChecked)
                                is TextFieldType2Data -> sheetObject.addProperty(
                                    snippetId,
                                    selectedItem.text?.text ?: ""
                                )
                                is RadioButtonData -> sheetObject.addProperty(SELECTED_ID, snippetId)
                                is RadioButton6Data -> sheetObject.addProperty(SELECTED_ID, snippetId)
                                is TextFieldData -> sheetObject.addProperty(
                                    snippetId,
                                    selectedItem.text?.text ?: ""
                                )
                                is ZV3ImageTextSnippetDataType25 ->  sheetObject.addProperty(snippetResponseData.id, snippetId)
                            }
                        }
                        // The remaining seconds come from the first timer row's title text. That
                        // text must be an integer string, because Integer.parseInt throws
                        // otherwise.
                        if(snippetData is TimerSnippetDataType2 ) {
                            val rem_sec = (adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0)?.timerData?.title?.text)?.let { it -> Integer.parseInt(it) }
                            sheetObject.addProperty(REMAINING_SECONDS, rem_sec)
                        }
                    }
                    bottomSheetData.pageId?.let {
                        feedbacks.add(it, sheetObject)
                    }
                    bottomSheetData = bottomSheetData.parentData
                }

                (actionItemData.actionData as? ApiCallActionData)?.let {
                    // The feedbacks object goes into customData as a string under FEEDBACKS. The
                    // post body itself only changes if the checkbox value below is added.
                    val customData = JsonObject()
                    customData.add(FEEDBACKS, feedbacks)
                    it.customData = customData.toString()

                    // The checkbox state is added to the parsed post body under the snippet's
                    // dataId. If the body cannot be parsed, the error is logged and the body stays
                    // as it was.
                    checkboxSnippet?.let { checkboxSnippet ->
                        try {
                            it.postBody = JSONObject(
                                JsonAndActionUtils.parseJsonMap(
                                    it.postBody
                                ).toMutableMap().apply {
                                    put(
                                        checkboxSnippet.dataId, checkboxSnippet.checkBox.isChecked
                                    )
                                }).toString()
                        } catch (e: Exception) {
                            AtomicLibInit.logException(e)
                        }
                    }
                    submitApiCallAction(it, buttonText!!)
                }
            }
        }
    }

    /**
     * True only on the "cinema_flow" page. That page selects items in a horizontal list and has
     * its own selected-id rule in submitFeedback.
     */
    val isCinemaFlow get() = viewModel?.getBottomSheetData?.pageId == "cinema_flow"

    /**
     * The page ids that get item selection handling and animated tab switches. Any other page id
     * falls back to plain action handling.
     */
    val isFlowSupported: Boolean
        get() {
            val pageId = viewModel?.getBottomSheetData?.pageId
            return pageId == "cinema_flow" ||
                    pageId == "train_flow" ||
                    pageId == "table_reservation_flow" ||
                    pageId == "everyday_edit_schedule" ||
                    pageId == "everyday_schedule"
        }

    /**
     * Runs renderCompletelyVisibleItems on the default dispatcher within lifecycleScope, so it is
     * cancelled with the fragment. The empty exception handler drops any failure silently.
     */
    fun startVisibleItemNotifier() {
        // A still running notifier is cancelled before a new one is launched
        loadingJob?.takeIf { it.isActive }?.cancel()
        loadingJob = lifecycleScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }
        ) {
            renderCompletelyVisibleItems()
        }
    }

    /**
     * Binds the view model's horizontal button pair into the left and right bottom buttons and
     * lays the row out again, so weights set just before take effect with the new contents.
     */
    fun updateBottomButtonsLayout() {
        // Does nothing until the view model holds a button pair.
        val buttons = viewModel?.getHorizontalBottomButtons()?.value ?: return
        ButtonViewBinder.applyButtonData(leftBottomButton as? ViewGroup, buttons.leftButtonData)
        ButtonViewBinder.applyButtonData(rightBottomButton as? ViewGroup, buttons.rightButtonData)
        horizontalButtonsLinearLayout.requestLayout()
    }

    /**
     * Runs the page's bottom-button action, or closes the sheet when the button has none.
     */
    fun onBottomButtonClick() {
        val clickAction = viewModel?.getBottomSheetData?.bottomButton?.clickAction
        if (clickAction != null) {

            if (UiLibBridge.delegateInstance != null) {
                AnalyticsTrackingProvider()
                    .trackWithDataProvider(viewModel?.getBottomSheetData?.bottomButton)
            }

            // Marks the primary button as the one submitting, so the submit paths show its spinner
            // and restore its label.
            useSecondaryButton = false
            isButtonClicked = true

            // Of the supported ids, this sends train_flow, everyday_edit_schedule and
            // everyday_schedule through handleItemSelection with the click action.
            if (isFlowSupported && !isCinemaFlow && viewModel?.getBottomSheetData?.pageId != "table_reservation_flow") {
                // Supported flows other than cinema and table reservation go through item selection
                handleItemSelection(clickAction)
            } else {
                // Cinema, table reservation and unsupported flows run the click action directly
                handleAction(clickAction, true)
            }
            // The keyboard is hidden after the action has run, and only while the activity is
            // still alive.
            context
                ?.let { ViewUtils2.findActivity(it) }
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { KeyboardPaddingHelper.hideKeyboardForView(it, view) }
        } else {
            onCloseRequested()
        }
    }

    final override fun getViewFraction(child: View) = animController.getViewFraction(child)

    /**
     * Clears every tag selection in PillSnippetType2Data rows, then copies the parent page's
     * items, bottom button and header into the current sheet data, so a nested page is undone.
     * parentData itself is kept. onCloseRequested and onDismiss both call this, so on close it can
     * run twice, with the same outcome.
     */
    fun resetToParentData() {
        adapter?.items?.forEach { (it as? PillSnippetType2Data)?.tags?.forEach { it.isSelected = false } }
        viewModel?.getBottomSheetData?.parentData?.let {
            viewModel?.getBottomSheetData?.items = it.items
            viewModel?.getBottomSheetData?.bottomButton = it.bottomButton
            viewModel?.getBottomSheetData?.header = it.header
        }
    }

    /**
     * The layout listener stays on for the sheet's whole life and re-applies the cap after any
     * layout that exceeds it. Example: maxHeight 1600 and content that lays out at 1800: the
     * height is set to 1600 and a new layout is requested, and in the next pass the check fails,
     * so it does not loop.
     */
    fun applyMaxHeight(maxHeight: Int, rootView: View) {
        val sheetView = rootView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(sheetView)
        // Material 1.4's behavior has no maxHeight: the sheet view is held at the cap once its
        // content lays it out taller.
        sheetView.addOnLayoutChangeListener { sheet, _, top, _, bottom, _, _, _, _ ->
            if (bottom - top > maxHeight && sheet.layoutParams.height != maxHeight) {
                sheet.layoutParams.height = maxHeight
                sheet.requestLayout()
            }
        }
        // A fixed sheet opens fully expanded at the maximum height
        if (getSheetType() == "fixed") {
            // skipCollapsed stops the sheet from resting at a collapsed height between expanded
            // and hidden.
            bottomSheetBehavior.peekHeight = maxHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }
    }

    /**
     * The view holder that bindLocationData fills. Nothing is bound while it is null.
     */
    var locationController: CartLocationViewHolder? = null

    /**
     * Fills locationController from the location data supplied by the context, if the context
     * implements the callback. The progress container is shown before the lookup. It is hidden at
     * the end only when nothing got bound, because a successful bind returns early and leaves it
     * visible.
     */
    fun bindLocationData(bottomStickySnippetData: BottomStickySnippetData?) {
        if (bottomStickySnippetData != null) {
            val callback = context as? GenericFormBottomSheetCallback
            val locationData = callback?.getGenericFormBottomSheetLocationData(bottomStickySnippetData)
            progressContainer?.visibility = View.VISIBLE
            if (locationData != null) {
                // The holder@ label lets the listeners below receive the view holder rather than
                // the nested container data that this inside apply blocks refers to.
                locationController?.apply holder@{
                    cartLocationData = locationData

                    title.setTextAndConfigure(
                        textData = ZTextData.create(
                            23,
                            locationData.title
                        )
                    )

                    subtitle.setTextAndConfigure(
                        textData = ZTextData.create(
                            22,
                            locationData.subtitle
                        )
                    )

                    subtitle2.setTextAndConfigure(
                        textData = ZTextData.create(
                            22,
                            locationData.subtitle2
                        )
                    )

                    subtitle3.setTextAndConfigure(
                        textData = ZTextData.create(
                            23,
                            locationData.subtitle3
                        )
                    )

                    subtitle4.setTextAndConfigure(
                        textData = ZTextData.create(
                            21,
                            locationData.subtitle4
                        )
                    )

                    iconFont2.setIconData(locationData.subtitle3IconFont)

                    subtitle5TopSeparator.setSeparator(locationData.subtitle5TopSeparator)

                    iconFont.setIconData(locationData.titleIconfont)
                    // The icon keeps its natural width only when the title and at least one of the
                    // first two subtitles are visible. Otherwise its width is fixed to dimen_16.
                    val lp = iconFont.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (title.visibility == View.VISIBLE && (subtitle.visibility == View.VISIBLE || subtitle2.visibility == View.VISIBLE)) {
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        lp.width = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
                    }
                    iconFont.layoutParams = lp

                    leftImage.setZImageData(
                        locationData.leftImage,
                        1f,
                        R.dimen.dimen_16
                    )

                    leftImage.setImageData(locationData.leftImage, null)

                    val subtitle2ImageData = locationData.subtitle2?.prefixImage
                    subtitle2Image.setImageData(subtitle2ImageData, null)

                    val subtitle3ImageData = locationData.subtitle3?.prefixImage
                    subtitle3Image.setImageData(subtitle3ImageData, null)

                    val primaryActionData = locationData.primaryaction
                    ZButton.applyButtonDataDefault(button, primaryActionData)

                    // Each info container is hidden when its data is null. Otherwise it is shown,
                    // tracked once and bound. isTracked is set even when no delegate exists, so a
                    // container skipped that way is never tracked later.
                    locationData.infoContainer.apply {
                        if (this == null) {
                            infoContainer.visibility = View.GONE
                        } else {
                            infoContainer.visibility = View.VISIBLE

                            if (!isTracked) {
                                if (UiLibBridge.delegate != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoContainerTitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    23,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoContainerLeftImage.setZImageData(
                                leftImage,
                                1f,
                                R.dimen.dimen_16
                            )

                            infoContainerLeftImage.setImageData(leftImage, null)

                            // With a bottom separator, the container's bottom margin shrinks to
                            // femto spacing. Without one, the separator is hidden and the margin
                            // is base spacing.
                            if (bottomSeparator != null) {
                                infoContainerBottomSeparator.setSeparator(bottomSeparator)
                                infoContainer.setMargins(
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoContainerBottomSeparator.visibility = View.GONE
                                infoContainer.setMargins(
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }
                        }
                    }

                    // Bound like the first info container, plus a right icon, an optional gradient
                    // background and an optional checkbox.
                    locationData.infoContainerV2.apply {
                        if (this == null) {
                            infoContainerV2.visibility = View.GONE
                        } else {
                            infoContainerV2.visibility = View.VISIBLE

                            if (!isTracked) {
                                if (UiLibBridge.delegate != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoContainerV2Title.setTextAndConfigure(
                                textData = ZTextData.create(
                                    13,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoContainerV2Subtitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    14,
                                    subtitle,
                                    color = R.color.sushi_grey_600
                                )
                            )

                            infoContainerV2LeftImage.setZImageData(
                                leftImage,
                                1f,
                                R.dimen.dimen_16
                            )

                            infoContainerV2LeftImage.setImageData(leftImage, null)

                            if (bottomSeparator != null) {
                                infoContainerV2BottomSeparator.setSeparator(bottomSeparator)
                                infoContainerV2.setMargins(
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoContainerV2BottomSeparator.visibility = View.GONE
                                infoContainerV2.setMargins(
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }

                            // Handle right icon
                            val normalColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                            ViewUtils2.setIconData(infoContainerV2RightIcon, rightIcon, View.GONE, normalColor, null)

                            // Handle gradient background
                            if (gradientColorData != null) {
                                // A gradient colour paints the background from left to right.
                                // Without one, any earlier background is removed, so a recycled
                                // holder keeps no old gradient.
                                infoContainerV2.background = gradientColorData!!.getLinearGradientColorDrawable(
                                    infoContainerV2.context,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                            } else {
                                infoContainerV2.background = null
                            }

                            // Handle checkbox
                            val checkBoxData = checkBoxData
                            // The listener is removed before the state is set so that the
                            // programmatic change is not reported as a user tap, then attached
                            // again. A disabled checkbox is neither enabled nor clickable.
                            if (checkBoxData != null) {
                                infoContainerV2Checkbox.visibility = View.VISIBLE
                                infoContainerV2CheckboxFrame.visibility = View.VISIBLE

                                // Remove existing listener
                                infoContainerV2Checkbox.setOnCheckedChangeListener(null)

                                // Set checked state
                                infoContainerV2Checkbox.isChecked = checkBoxData.isChecked ?: false

                                // Set enabled state
                                infoContainerV2Checkbox.isEnabled = checkBoxData.isDisabled != true

                                // Set clickable state
                                infoContainerV2Checkbox.isClickable = checkBoxData.isDisabled != true

                                infoContainerV2Checkbox.setOnCheckedChangeListener(
                                    CartLocationCheckedChangeListener(checkBoxData, this, this@holder, 1)
                                )

                                checkBoxData.color
                                updateCheckboxTint(checkBoxData.isDisabled != true)

                                // Leave room for the checkbox next to the title
                                infoContainerV2Title?.setMarginsRelative(end = R.dimen.size_3)
                            } else {
                                infoContainerV2Checkbox.visibility = View.GONE
                                infoContainerV2CheckboxFrame.visibility = View.GONE
                                infoContainerV2Title?.setMarginsRelative(end = R.dimen.dimen_10)
                            }
                        }
                    }

                    // Bound exactly like the second info container, with its own views and
                    // listener.
                    locationData.infoContainerV3.apply {
                        if (this == null) {
                            infoContainerV3.visibility = View.GONE
                        } else {
                            infoContainerV3.visibility = View.VISIBLE

                            if (!isTracked) {
                                if (UiLibBridge.delegate != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoContainerV3Title.setTextAndConfigure(
                                textData = ZTextData.create(
                                    13,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoContainerV3Subtitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    14,
                                    subtitle,
                                    color = R.color.sushi_grey_600
                                )
                            )

                            infoContainerV3LeftImage.setZImageData(
                                leftImage,
                                1f,
                                R.dimen.dimen_16
                            )

                            infoContainerV3LeftImage.setImageData(leftImage, null)

                            if (bottomSeparator != null) {
                                infoContainerV3BottomSeparator.setSeparator(bottomSeparator)
                                infoContainerV3.setMargins(
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoContainerV3BottomSeparator.visibility = View.GONE
                                infoContainerV3.setMargins(
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }

                            // Handle right icon
                            val normalColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                            ViewUtils2.setIconData(infoContainerV3RightIcon, rightIcon, View.GONE, normalColor, null)

                            // Handle gradient background
                            if (gradientColorData != null) {
                                infoContainerV3.background = gradientColorData!!.getLinearGradientColorDrawable(
                                    infoContainerV3.context,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                            } else {
                                infoContainerV3.background = null
                            }

                            // Handle checkbox
                            val checkBoxData = checkBoxData
                            if (checkBoxData != null) {
                                infoContainerV3Checkbox.visibility = View.VISIBLE
                                infoContainerV3CheckboxFrame.visibility = View.VISIBLE

                                // Remove existing listener
                                infoContainerV3Checkbox.setOnCheckedChangeListener(null)

                                // Set checked state
                                infoContainerV3Checkbox.isChecked = checkBoxData.isChecked ?: false

                                // Set enabled state
                                infoContainerV3Checkbox.isEnabled = checkBoxData.isDisabled != true

                                // Set clickable state
                                infoContainerV3Checkbox.isClickable = checkBoxData.isDisabled != true

                                infoContainerV3Checkbox.setOnCheckedChangeListener(
                                    CartLocationCheckedChangeListener(checkBoxData, this, this@holder, 0)
                                )

                                checkBoxData.color
                                updateCheckboxTint(checkBoxData.isDisabled != true)

                                // Leave room for the checkbox next to the title
                                infoContainerV3Title?.setMarginsRelative(end = R.dimen.size_3)
                            } else {
                                infoContainerV3Checkbox.visibility = View.GONE
                                infoContainerV3CheckboxFrame.visibility = View.GONE
                                infoContainerV3Title?.setMarginsRelative(end = R.dimen.dimen_10)
                            }
                        }
                    }

                    locationData.infoSelectionContainer.apply {
                        if (this == null) {
                            infoSelectionContainer.visibility = View.GONE
                        } else {
                            infoSelectionContainer.visibility = View.VISIBLE

                            // With shouldShowShadow, the separator and shadows are shown and the
                            // container moves up by a negative nano margin. Otherwise it gets a
                            // femto top margin and a square primary-background drawable.
                            if (shouldShowShadow == true) {
                                infoSelectionContainerSeparator.visibility = View.VISIBLE
                                infoSelectionContainer.setShadow(cartLocationData)
                                infoSelectionContainerSeparator.setShadow(cartLocationData)
                                infoSelectionContainer.setMarginsRelative(
                                    top = R.dimen.sushi_spacing_nano_negative,
                                )

                            } else {
                                infoSelectionContainerSeparator.visibility = View.GONE
                                infoSelectionContainer.setMarginsRelative(
                                    top = R.dimen.sushi_spacing_femto
                                )

                                val background = getRoundedCornerDrawable(
                                    getColorFromToken(infoSelectionContainer.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                                    0f,
                                    infoSelectionContainer
                                )
                                infoSelectionContainer.background = background
                            }
                            if (!isTracked) {
                                if (UiLibBridge.delegate != null) {
                                    val provider = AnalyticsTrackingProvider()
                                    provider.dispatchTrackingData(this)
                                }
                                isTracked = true
                            }

                            infoSelectionContainerTitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    13,
                                    title,
                                    color = R.color.sushi_grey_900
                                )
                            )

                            infoSelectionContainerSubtitle.setTextAndConfigure(
                                textData = ZTextData.create(
                                    12,
                                    subtitle,
                                    color = R.color.sushi_grey_600
                                )
                            )

                            infoSelectionContainerTitleSuffixImage.setZImageData(
                                locationData.infoSelectionContainer?.title?.suffixImage,
                                2.25f,
                                R.dimen.dimen_16
                            )
                            infoSelectionContainerTitleSuffixImage.setImageData(
                                locationData.infoSelectionContainer?.title?.suffixImage,
                                null
                            )

                            infoSelectionContainerLeftImage.setZImageData(
                                leftImage,
                                1f,
                                R.dimen.dimen_16
                            )

                            infoSelectionContainerLeftImage.setImageData(leftImage, null)

                            if (bottomSeparator != null) {
                                infoSelectionContainerBottomSeparator.setSeparator(bottomSeparator)
                                infoSelectionContainer.setMargins(
                                    bottom = R.dimen.sushi_spacing_femto
                                )
                            } else {
                                infoSelectionContainerBottomSeparator.visibility = View.GONE
                                infoSelectionContainer.setMargins(
                                    bottom = R.dimen.sushi_spacing_base
                                )
                            }

                            // Handle right icon
                            val normalColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                            ViewUtils2.setIconData(infoSelectionContainerRightIcon, rightIcon, View.GONE, normalColor, null)

                            // Handle gradient background
                            if (gradientColorData != null) {
                                infoSelectionContainer.background = gradientColorData!!.getLinearGradientColorDrawable(
                                    infoSelectionContainer.context,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                            } else {
                                // Without a gradient, the square primary background is applied
                                // here. This happens in the shadow case as well.
                                val background = getRoundedCornerDrawable(
                                    getColorFromToken(infoSelectionContainer.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                                    0f,
                                    infoSelectionContainer
                                )
                                infoSelectionContainer.background = background
                            }

                            // Handle checkbox
                            val checkBoxData = checkBoxData
                            // Same detach, set state, reattach order as the other checkboxes, here
                            // with CheckedChangeHandler.
                            if (checkBoxData != null) {

                                infoSelectionCheckbox.visibility = View.VISIBLE
                                infoSelectionCheckboxFrame.visibility = View.VISIBLE

                                infoSelectionCheckbox.setOnCheckedChangeListener(null)
                                infoSelectionCheckbox.isChecked = checkBoxData.isChecked ?: false
                                infoSelectionCheckbox.isEnabled = checkBoxData.isDisabled != true
                                infoSelectionCheckbox.isClickable = checkBoxData.isDisabled != true

                                infoSelectionCheckbox.setOnCheckedChangeListener(
                                    CheckedChangeHandler(3, checkBoxData, this@holder)
                                )

                                checkBoxData.color
                                updateCheckboxTint(checkBoxData.isDisabled != true)
                                infoSelectionContainerTitle?.setMarginsRelative(end = R.dimen.size_3)
                            } else {
                                infoSelectionContainerTitle?.setMarginsRelative(end = R.dimen.sushi_spacing_macro)
                                infoSelectionCheckbox.visibility = View.GONE
                                infoSelectionCheckboxFrame.visibility = View.GONE
                            }

                        }
                    }

                    // The primary button gets a listener only when there is a primary action,
                    // while the whole row always gets one.
                    if (locationData.primaryaction != null) {
                        button.setOnClickListener(CartLocationClickListener(this, locationData, 0))
                    }

                    itemView.setOnClickListener(
                        CartLocationClickListener(this, locationData, 1)
                    )

                    // A missing or unresolvable bgColor falls back to the primary background
                    // token.
                    val color =
                        getColorFromData(itemView.context, locationData.bgColor)
                    itemView.setBackgroundColor(color ?: getColorFromToken(itemView.context, ColorToken.COLOR_BACKGROUND_PRIMARY))

                    // for accessibility
                    val accessibilityText = ResourceUtils.getFormattedString(
                        R.string.accessibility_menu_location_snippet,
                        locationData.title
                    )
                    // The same description, built from the title, is set on the row, the button,
                    // the title, the icon and the first two subtitles.
                    AccessibilityUtils.setAccessibilityDescription(itemView, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(button, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(title, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(iconFont, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(subtitle, accessibilityText)
                    AccessibilityUtils.setAccessibilityDescription(subtitle2, accessibilityText)

                    if (locationData.hideSeparator) {
                        separator.visibility = View.GONE
                    } else {
                        separator.visibility = View.VISIBLE
                    }

                    // Reset checkbox state
                    checkbox.setOnCheckedChangeListener(null)

                    // Only show checkbox when checkbox data is present
                    if (cartLocationData?.checkBoxData == null) {
                        checkbox.visibility = View.GONE
                        checkboxLottie.visibility = View.GONE
                    } else {
                        val shouldAnimate = cartLocationData?.checkBoxData?.shouldAnimateCheckbox == true
                        if (shouldAnimate && listener != null) {
                            cartLocationData?.id
                        }
                        checkboxLottie.visibility = View.GONE
                        checkbox.visibility = View.VISIBLE

                        // Get color from checkBoxData or use default
                        val checkboxColor = cartLocationData?.checkBoxData?.color?.let {
                            getColorFromData(itemView.context, it)
                        } ?: ContextCompat.getColor(itemView.context, com.zomato.ui.lib.R.color.sushi_grey_600)

                        // Set button tint using ColorStateList
                        checkbox.buttonTintList = ColorStateList(
                            arrayOf(
                                IntArray(0)
                            ),
                            intArrayOf(checkboxColor)
                        )

                        // Remove existing listener
                        checkbox.setOnCheckedChangeListener(null)

                        // Set enabled state
                        checkbox.isEnabled = cartLocationData?.checkBoxData?.isDisabled != true

                        // Set checked state
                        checkbox.isChecked = cartLocationData?.checkBoxData?.isChecked == true

                        // Set up checked change listener
                        checkbox.setOnCheckedChangeListener(
                            CartCheckChangeListener(this, 1)
                        )
                    }

                    // After that, the row's contentDescription is set to the data's own
                    // accessibility text.
                    itemView.contentDescription = locationData.accessibilityText

                    // subtitle2's top margin grows when it has a prefix image and an icon or left
                    // image sits beside the title.
                    if (subtitle2Image.visibility == View.VISIBLE && (iconFont.visibility == View.VISIBLE || leftImage.visibility == View.VISIBLE)) {
                        subtitle2.setMarginsRelative(top = R.dimen.sushi_spacing_macro)
                    } else {
                        subtitle2.setMarginsRelative(top = R.dimen.spacing_between_3dp)
                    }

                    // subtitle3 gets base top spacing when both subtitle prefix images are shown,
                    // and macro spacing otherwise.
                    if (subtitle3Image.visibility == View.VISIBLE && subtitle2Image.visibility == View.VISIBLE) {
                        subtitle3.setMarginsRelative(top = R.dimen.sushi_spacing_base)
                    } else {
                        subtitle3.setMarginsRelative(top = R.dimen.sushi_spacing_macro)
                    }

                    // The location data itself is tracked once. As with the containers, the flag
                    // is set even when there is no delegate.
                    if (!locationData.isTracked) {
                        if (UiLibBridge.delegate != null) {
                            val provider = AnalyticsTrackingProvider()
                            provider.dispatchTrackingData(locationData)
                        }
                        locationData.isTracked = true
                    }

                    val filterData = locationData.filterData
                    // The pills are built by the communicator from the filter data and the row's
                    // bg colour, so they match the row.
                    if (filterData != null) {
                        filterPills.visibility = View.VISIBLE
                        filterPills.setData(
                            CommonsEventSender.getCommunicator()
                                .prepareHorizontalPillViewData(
                                    filterData = locationData.filterData,
                                    bgColor = locationData.bgColor
                                )
                        )
                    } else {
                        filterPills.visibility = View.GONE
                    }

                    val bottomCheckboxData = locationData.bottomCheckboxContainer

                    // The bottom checkbox container is tracked once, then bound with its title,
                    // subtitle, prefix image and optional checkbox.
                    if (bottomCheckboxData != null) {

                        if (!bottomCheckboxData.isTracked) {
                            if (UiLibBridge.delegate != null) {
                                val provider = AnalyticsTrackingProvider()
                                provider.dispatchTrackingData(bottomCheckboxData)
                            }

                            bottomCheckboxData.isTracked = true
                        }

                        subtitle5Container.visibility = View.VISIBLE

                        subtitle5.setTextAndConfigure(
                            textData = ZTextData.create(23, locationData.bottomCheckboxContainer?.titleData),
                        )

                        subtitle6.setTextAndConfigure(
                            textData = ZTextData.create(14, locationData.bottomCheckboxContainer?.subtitleData),
                        )

                        // Micro spacing between subtitle5's text and its compound drawables.
                        val microSpacePx =
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        subtitle5.compoundDrawablePadding = microSpacePx

                        val titleImage = bottomCheckboxData.titleData?.prefixImage
                        subtitle5Image.setImageData(titleImage, null)


                        // Reset checkbox state
                        subtitle5Checkbox.setOnCheckedChangeListener(null)

                        // Only show checkbox when checkbox data is present
                        if (cartLocationData?.bottomCheckboxContainer?.checkBoxData == null) {
                            subtitle5Checkbox.visibility = View.GONE
                            subtitle5CheckboxLottie.visibility = View.GONE

                        } else {
                            val shouldAnimate = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.shouldAnimateCheckbox == true
                            if (shouldAnimate && listener != null) {
                                cartLocationData?.bottomCheckboxContainer?.id
                            }
                            subtitle5CheckboxLottie.visibility = View.GONE
                            subtitle5Checkbox.visibility = View.VISIBLE

                            // Get color from checkBoxData or use default
                            val checkboxColor = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.color?.let {
                                getColorFromData(itemView.context, it)
                            } ?: ContextCompat.getColor(itemView.context, com.zomato.ui.lib.R.color.sushi_grey_600)

                            // Set button tint using ColorStateList
                            subtitle5Checkbox.buttonTintList = ColorStateList(
                                arrayOf(
                                    IntArray(0)
                                ),
                                intArrayOf(checkboxColor)
                            )

                            // Remove existing listener
                            subtitle5Checkbox.setOnCheckedChangeListener(null)

                            // Set checked state
                            subtitle5Checkbox.isChecked = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isChecked == true

                            // Set up checked change listener
                            subtitle5Checkbox.setOnCheckedChangeListener(
                                CartCheckChangeListener(this, 0)
                            )
                        }

                    } else {
                        subtitle5Container.visibility = View.GONE
                    }

                    // The separator sits closer when the bottom checkbox container is shown.
                    if (subtitle5Container.visibility == View.VISIBLE) {
                        separator.setMarginsRelative(top = R.dimen.sushi_spacing_femto)
                    } else {
                        separator.setMarginsRelative(top = R.dimen.dimen_13)

                    }

                    // The bottom margin is mini only when a title and a checkbox are present
                    // without a subtitle. Every other case gets base spacing.
                    if (locationData.bottomCheckboxContainer?.titleData == null || locationData.bottomCheckboxContainer?.checkBoxData == null) {
                        // Default
                        subtitle5Container.setMargins(bottom = R.dimen.sushi_spacing_base)
                    } else {
                        if (locationData.bottomCheckboxContainer?.subtitleData == null) {
                            subtitle5Container.setMargins(bottom = R.dimen.sushi_spacing_mini)
                        } else {
                            // Default
                            subtitle5Container.setMargins(bottom = R.dimen.sushi_spacing_base)
                        }
                    }
                    // Spacing is recomputed after all visibilities are set. Returning here keeps
                    // the progress container visible.
                    updateSpacing()
                    return
                }
            }
        }
        progressContainer?.visibility = View.GONE
    }

    lateinit var gbsCustomErrorOverlay: GenericFormErrorView

    /**
     * Reads the init model and builds the view model. A model with neither items nor an API url
     * closes the sheet and returns the still-null view model. On supported pages, tab clicks
     * replay a layout animation on the list.
     */
    final override fun createCommonsKitHandler(): CommonsKitTagSetter? {
        sheetData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData
        if (sheetData?.items == null && sheetData?.apiData?.url == null) {
            onCloseRequested()
            return viewModel
        }

        val initializer = GenericFormInteraction(
            this,
            commonsKitTag,
            requireActivity()
        )
        val factory = GenericFormBottomSheetVMImpl.ViewModelFactory(initializer, object : TabSnippetListener {
            override fun showTooltip(tooltipData: TooltipActionData, index: Int, view: View?) {}
            override fun onTabSnippetItemClicked(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?,
                position: Int?
            ) {
                // The animation direction depends on whether the clicked tab lies after the
                // currently selected one. Example: selected 0 and clicked 2 gives true.
                if (isFlowSupported && tabSnippet?.visibility == View.VISIBLE && viewModel?.getSelectedTabPosition() != null) {
                    recyclerView.layoutAnimation = AnimationHelper.createLayoutAnimation(
                        (viewModel?.getSelectedTabPosition() ?: 0) < (position ?: 0))
                    recyclerView.startLayoutAnimation()
                }
            }
            override fun onTabLayoutScrolled(index: Int) {}
            override fun onTabSnippetItemUnSelected(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?
            ) {
            }
        })
        // Scoped to this fragment's store, so a recreated sheet gets the same view model back.
        viewModel = ViewModelProvider(this, factory)[GenericFormBottomSheetVMImpl::class.java]


        return viewModel
    }

    /**
     * Paints the container and header with the data colour, or with backgroundColor when there is
     * no context or no colour. It also hides the separator, which onActivityCreated shows only for
     * sheets without a bgColor.
     */
    fun applyBackgroundColor(backgroundColor: ColorData?) {
        container.setBackgroundColor(context?.let {
            ViewUtils2.getColor(it, backgroundColor)
        } ?: this.backgroundColor)
        header.setBackgroundColor(context?.let {
            ViewUtils2.getColor(it, backgroundColor)
        } ?: this.backgroundColor)

        separator.visibility = View.GONE
    }

    /**
     * Does nothing while the primary spinner is visible. Null data hides the overlay. A button
     * with an action gets a ClickDispatcher into actionItemListener, a button without one is made
     * inert, and missing button data hides the button.
     */
    fun bindErrorState(errorType1Data: ErrorType1Data?) {
        if (progress.visibility == View.VISIBLE) {
            return
        }
        errorType1Data?.let {
            gbsCustomErrorOverlay.visibility = View.VISIBLE

            gbsCustomErrorOverlay.setData(errorType1Data)


            errorType1Data.button?.let {
                gbsCustomErrorOverlay.button?.updateVisibility(it, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                it.clickAction?.let { clickAction ->
                    gbsCustomErrorOverlay.button?.setOnClickListener(
                        ClickDispatcher(
                            actionItemListener, 14, clickAction, it
                        )
                    )
                } ?: kotlin.run {
                    // No action or no button view: keep the button inert
                    gbsCustomErrorOverlay.button?.isClickable = false
                    gbsCustomErrorOverlay.button?.isEnabled = false
                }
            } ?: kotlin.run {
                gbsCustomErrorOverlay.button?.visibility = View.GONE
            }

        } ?: kotlin.run {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    /**
     * Sends all five header and bottom buttons to FormBottomSheetClickListener, each with its own
     * code. hideProgress calls this again to re-attach the listeners that the submit paths
     * removed.
     */
    fun setUpClickListeners() {
        backButton.setOnClickListener(FormBottomSheetClickListener(this, 0))
        closeButton.setOnClickListener(FormBottomSheetClickListener(this, 1))
        confirmButton?.setOnClickListener(FormBottomSheetClickListener(this, 2))
        bottomButton.setOnClickListener(FormBottomSheetClickListener(this, 3))
        bottomButton2.setOnClickListener(FormBottomSheetClickListener(this, 4))
    }

    /**
     * Hands every ZRadioButton7Data row to the view model, and only when the view model is the
     * GenericFormBottomSheetVMImpl implementation.
     */
    fun handleRadioButtonState() {
        val radioButtons = adapter?.items?.mapNotNull {
            it as? ZRadioButton7Data
        } ?: return

        (viewModel as? GenericFormBottomSheetVMImpl)?.handleRadio7ButtonState(radioButtons)
    }

    fun animateSheetTransition(slideOffset: Int) {
        // STATE_EXPANDED fades the header in and any other value fades it out, over 300 ms.
        // onActivityResult passes 3, the value of STATE_EXPANDED, so it fades in.
        val animator = if(slideOffset == BottomSheetBehavior.STATE_EXPANDED)
            ValueAnimator.ofFloat(0f, 1f)
        else ValueAnimator.ofFloat(1f, 0f)

        animator?.duration = 300

        animator?.interpolator = AccelerateDecelerateInterpolator()

        animator?.addUpdateListener { animation ->
            header.alpha = animation.animatedValue as? Float ?: return@addUpdateListener
        }

        animator?.start()

    }

    /**
     * Checked before the view model's data when handleDismissAction looks for a dismiss action.
     */
    var bottomSheetData: GenericFormBottomSheetData? = null

    var tabSnippetView: ZTabSnippetType5? = null

    /**
     * data is either a tapped item that implements InactivatableItem or the bottom button's click
     * action. The page id decides how each case is handled.
     */
    fun handleItemSelection(data: Serializable?) {
        when (viewModel?.getBottomSheetData?.pageId) {
            "train_flow", "everyday_schedule" -> {
                if (data is InactivatableItem) {
                    // Inactive or already selected items are ignored, so tapping the current
                    // selection again does nothing.
                    if (data.isInactive != true && data.isSelected != true) {
                        var selectedIndex = -1
                        var toBeSelectedIndex = -1
                        adapter?.items?.forEachIndexed { index, universalRvData ->
                            if (universalRvData is InactivatableItem) {
                                if (universalRvData.isSelected == true) {
                                    selectedIndex = index
                                }
                                // Each InactivatableItem row must also be IdentifiableData,
                                // because this cast is unchecked. The tapped item is matched by id
                                // and every other row is cleared, so a single row stays selected.
                                val identifiableData = universalRvData as IdentifiableData
                                universalRvData.isSelected = identifiableData.id == data.id
                                if (universalRvData.isSelected == true) {
                                    toBeSelectedIndex = index
                                    // Child snippets of the newly selected item start out unselected
                                    (universalRvData as? SectionItemData)?.snippets?.forEach { snippet ->
                                        (snippet as? ZV3ImageTextSnippetDataType25)?.isSelected = false
                                    }
                                    // The list scrolls to the newly selected row after a 10 ms
                                    // delay.
                                    recyclerView.postDelayed({ recyclerView.smoothScrollToPosition(index) }, 10L)
                                }
                                val tabSnippetData = viewModel?.bottomSheetTabLD?.value?.tabSnippet?.snippetData as? TabSnippetType5Data
                                if (universalRvData.isSelected == true) {
                                    viewModel?.let { vm ->
                                        val selectedTabId = tabSnippetData?.items?.let { items ->
                                            getListItemOrNull(tabSnippetView?.selectedTabPosition ?: -1, items)
                                        }?.id
                                        // The view model records the selected tab's id, taken from
                                        // the tab view's position, together with the new row's id.
                                        vm.selectedTabInfo = TabSelectedInfo(selectedTabId, identifiableData.id)
                                    }
                                }
                            }
                        }
                        // The old and the new selected row are both rebound in a posted call.
                        recyclerView.post {
                            adapter?.run {
                                toBeSelectedIndex.let { notifyItemChanged(it) }
                                selectedIndex.let { notifyItemChanged(it) }
                            }
                        }
                        onSelectionUpdated()
                    }
                } else {
                    // From the bottom button: train_flow runs the click action through
                    // handleTrainFlowAction, and everyday_schedule runs the payload of the
                    // selected, active child snippet in the selected section.
                    val selectedItem = adapter?.items
                        ?.filter { it is SelectableData || it is GroupSelectable }
                        ?.firstOrNull { (it as? SelectableData)?.isSelected == true || (it as? GroupSelectable)?.isSelected == true }
                    val snippets = (selectedItem as? SectionItemData)?.snippets
                    val selectedSnippet = snippets
                        ?.filter { it is InactivatableItem }
                        ?.firstOrNull { (it as? InactivatableItem)?.isSelected == true && (it as? InactivatableItem)?.isInactive != true }
                    if (viewModel?.getBottomSheetData?.pageId == "train_flow") {
                        (data as? ActionItemData)?.let { handleTrainFlowAction(it) }
                    } else {
                        handlePayloadAction((selectedSnippet as? HasImageData)?.payload)
                    }
                }
            }
            "cinema_flow", "everyday_edit_schedule" -> {
                if (data is InactivatableItem) {
                    // Selection lives in the first horizontal list. The tapped item is selected by
                    // id and every other item is cleared. Items without an id are ignored.
                    if (data.isInactive != true && data.isSelected != true && data.id != null) {
                        val horizontalItemsHolder = adapter?.items?.find { it is HorizontalRvData } as? HorizontalRvData
                        val itemsList = horizontalItemsHolder?.horizontalListItems?.filterIsInstance<InactivatableItem>()
                        var selectedIndex = -1
                        var toBeSelectedIndex = -1
                        itemsList?.forEachIndexed { index, universalRvData ->
                            if (universalRvData.isSelected == true) {
                                selectedIndex = index
                            }
                            universalRvData.isSelected = universalRvData.id == data.id
                            if (universalRvData.isSelected == true) {
                                if (isCinemaFlow.not()) {
                                    // Outside the cinema page, the bottom button's action becomes
                                    // the selected item's payload.
                                    viewModel?.getBottomSheetData?.bottomButton?.clickAction = (universalRvData as? HasImageData)?.payload
                                }
                                toBeSelectedIndex = index
                            }
                        }
                        // On the cinema page, every FormFieldDataType2 row is passed to
                        // onFormFieldType2SnippetInteracted. Otherwise the bottom button is
                        // enabled.
                        if (isCinemaFlow) {
                            adapter?.items?.filterIsInstance<FormFieldDataType2>()?.forEach {
                                viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                            }
                        } else {
                            viewModel?.updateButtonState(true)
                        }
                        recyclerView.post {
                            adapter?.run {
                                // Only the horizontal list's row is rebound. The selection flags
                                // of its inner items were changed in place above.
                                val holderIndex = horizontalItemsHolder?.let { items.indexOf(it) } ?: -1
                                if (holderIndex != -1) notifyItemChanged(holderIndex)
                            }
                        }
                    }
                } else {
                    if (data is ActionItemData) {
                        // A bottom-button action runs directly as an inner action.
                        handleAction(data, true)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Hides the keyboard and restores the parent page before dismissing. When the activity is
     * already gone, only those first two steps happen.
     */
    fun onCloseRequested(){
        hideKeyboard()
        resetToParentData()
        if (!activity.isActivityGone()) {
            dismiss()
        }
    }

    /**
     * Tracks a "page_dismiss" event, then runs the dismiss action. The field here wins over the
     * view model's data. An api_call_on_tap action posts straight through the helper with a weak
     * activity reference and no result handling, and any other action goes through handleAction.
     */
    fun handleDismissAction() {
        viewModel?.getBottomSheetData?.let {
            if (UiLibBridge.tracker != null) {
                AnalyticsTrackingProvider().trackEvent(it, "page_dismiss")
            }
        }
        var action = bottomSheetData?.dismissAction ?: viewModel?.getBottomSheetData?.dismissAction
        if (action != null) {
            if (action.actionType == "api_call_on_tap") {
                ClickActionApiOnTapHelper.triggerNetworkCall(
                    commonsKitTag = commonsKitTag,
                    data = action.actionData as? ApiCallActionData,
                    contextRef = WeakReference(activity)
                )
            } else {
                handleAction(action, true)
            }
        }
    }

    private var initModel: GenericFormBottomSheetData? = null

    private lateinit var shadowView: View

    lateinit var crossButton: ZIconFontTextView

    lateinit var crossButtonContainer: FrameLayout

    /**
     * Set from the resolved init model in onActivityCreated.
     */
    private var sheetType: String? = null

    /**
     * Colour for the header and container when the model has no bgColor.
     */
    private var defaultBgColor = 0

    // The sheet's adapter under the name its setup uses; both names hold the same adapter.
    private var universalAdapter: UniversalAdapter?
        get() = adapter
        set(value) {
            adapter = value
        }

    private val eventObserver = eventReceiver

    /**
     * Wires the list and the observers, then loads the first page. It needs the views bound in
     * onViewCreated and the view model built in createCommonsKitHandler, so it must run after
     * both.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity == null) return
        // Saved state is read before arguments, so a recreated sheet restores the model it was
        // showing rather than the one it was first opened with; saved state without the entry
        // falls back to arguments, and a wrongly typed entry leaves initModel null.
        initModel =
            ((savedInstanceState?.getSerializable("init_model")
                ?: arguments?.getSerializable("init_model")) as? GenericFormBottomSheetData).apply { sheetType = this?.type }
        // A model bgColor paints the sheet and hides the separator. Otherwise the separator shows
        // and both views get defaultBgColor.
        initModel?.bgColor?.let { applyBackgroundColor(it) } ?: run {
            separator.visibility = View.VISIBLE
            header.setBackgroundColor(defaultBgColor)
            container.setBackgroundColor(defaultBgColor)
        }
        if (initModel?.shouldAllowExtradim == true) {
            // The extra dim is 0.9 when no custom amount is set.
            dialog?.window?.setDimAmount(initModel?.customWindowDimAmount ?: 0.9f)
        }
        // An empty model closes the sheet and logs an exception naming its type and header title.
        if (initModel?.items == null && initModel?.apiData?.url == null) {
            onCloseRequested()
            UiLibBridge.delegate?.logException(
                Throwable("Generic form bottom sheet opened with no data where type is ${initModel?.type} and header title is ${initModel?.header?.title?.text}")
            )
        } else {
            setUpClickListeners()
            // The close button starts hidden, and the header observers below decide when to show
            // it.
            closeButton.visibility = View.GONE
            // These renderers are passed to the factory together with the view model. The audio
            // renderer needs both audio view models made in onViewCreated and asserts that they
            // exist.
            viewModel?.let { genericFormBottomSheetVM ->

                val adapterList = mutableListOf(
                    TimerVRType2(genericFormBottomSheetVM, lifecycleObserver),
                    RadioButtonVRType7(genericFormBottomSheetVM),
                    InstructionsV4AudioRenderer(
                        audioRecordingViewModel!!,
                        audioPlayerViewModel!!,
                        viewLifecycleOwner,
                        AudioEventHandler(this),
                        viewModel,
                        AudioEventHandler(this)
                    ),
                    EmptySnippetVR(),
                    V3ImageTextViewRendererType75(),
                    TextFieldType5VR(genericFormBottomSheetVM),
                    GenericLoaderVR(),
                    InputSnippetTypeFieldsRenderer(interactionHandler = genericFormBottomSheetVM),
                    OtpSnippetTypeFieldsVR(listener = genericFormBottomSheetVM),
                    TextSnippetTypeFieldsVR(),
                )
                CommonsEventSender.getCommunicator()
                SnippetRendererFactory.buildRenderers(
                    genericFormBottomSheetVM,
                    adapterList
                ).apply {
                    // Goes through the universalAdapter setter, so adapter holds this instance
                    // too. createSpacingProvider below depends on that.
                    universalAdapter = UniversalAdapter(this)
                    universalAdapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
                    recyclerView.apply {
                        // recycleChildrenOnDetach returns rows to the pool when the list is
                        // detached from its window.
                        layoutManager =
                            GenericFormBottomSheetLayoutManager(this@GenericFormBottomSheet.context, spanItemProvider = SpanItemProvider(this@GenericFormBottomSheet))
                        (layoutManager as GenericFormBottomSheetLayoutManager).recycleChildrenOnDetach =
                            true
                        // Decorations apply in the order added: bottom-sheet spacing, the
                        // overridable spacing, the snippet decoration, then borders drawn in the
                        // transparent colour.
                        addItemDecoration(SpacingItemDecoration(BottomSheetSpacingProvider(this@GenericFormBottomSheet)))
                        addItemDecoration(SpacingItemDecoration(createSpacingProvider()))
                        addItemDecoration(SnippetHelper(BottomSheetSnippetProvider(this@GenericFormBottomSheet)))
                        addItemDecoration(
                            BorderItemDecoration(
                                BorderSnippetHelper(
                                    universalAdapter,
                                    WeakReference(requireContext()),
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_transparent
                                    )
                                )
                            )
                        )
                        adapter = universalAdapter
                        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, this)
                    }
                }

                // Sections get page-side padding.
                if (true == initModel?.showSnippetAsSections) {
                    recyclerView.setPaddingRes(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                }

                // The rounded corners use the same data colour as the background, and the
                // cross button dismisses the sheet.
                BottomSheetUtils.setupBottomSheet(
                    dialog,
                    dataContainer,
                    crossButtonContainer,
                    crossButton,
                    context?.let { it.getColorFromData(initModel?.bgColor) }
                ) { dismiss() }

                tabSnippet?.interaction = genericFormBottomSheetVM

                // Cancelling the dialog goes to CancelListener.
                this.dialog?.setOnCancelListener(
                    CancelListener(this, 2)
                )

                // The EventBus subscription is undone in onDestroy.
                EventBus.subscribe(SyncEventKey, eventObserver)
            }

            // The header data has two observers. The observer object handles the header, and the
            // lambda shows the close button unless the header hides its title.
            viewModel?.getHeaderDataLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetObserver(this, 1))

            viewModel?.getHeaderDataLD()?.observeWithOwner(viewLifecycleOwner) { header ->
                if (header == null) return@observeWithOwner
                closeButton.visibility = if (header.shouldHideTitle == true) View.GONE else View.VISIBLE
            }

            viewModel?.getPageContent()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 5)::invoke)

            viewModel?.getOverlayLiveData()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 17)::invoke)

            viewModel?.getAddItemsLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 23)::invoke)

            viewModel?.getCustomOverlayLiveData()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 24)::invoke)

            viewModel?.getShouldShowOverlayCrossLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 25)::invoke)

            // This observer and the header one both set the close button's visibility, and
            // whichever emits last wins.
            viewModel?.getShouldShowHeaderCrossLD()?.observeWithOwner(viewLifecycleOwner) {
                closeButton.isVisible = it == true
            }

            viewModel?.getHorizontalBottomButtons()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetObserver(this, 2))

            viewModel?.getHorizontalBottomButtonLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 2)::invoke)

            viewModel?.getHorizontalBottomButton2LD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 3)::invoke)

            viewModel?.getBottomButtonLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 4)::invoke)

            viewModel?.getBottomButton2LD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 6)::invoke)

            viewModel?.getBottomContainerBgColor()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 7)::invoke)

            viewModel?.getBottomButtonEnabledLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 8)::invoke)

            viewModel?.getRadioButtonStateChangeLD()?.observeWithOwner(
                viewLifecycleOwner,
                GenericFormBottomSheetHandler(this, 9)::invoke
            )

            viewModel?.getRadioButtonType6StateChangeLD()?.observeWithOwner(
                viewLifecycleOwner,
                GenericFormBottomSheetHandler(this, 10)::invoke
            )

            viewModel?.getCheckBoxType6SelectedIds()?.observe(viewLifecycleOwner) { selectedIds ->
                GenericFormBottomSheetHandler(this, 11).invoke(selectedIds)
            }

            viewModel?.getResolveClickAction()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 12)::invoke)

            viewModel?.bottomSheetTabLD?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 13)::invoke)

            viewModel?.getBottomStickySnippet()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 14)::invoke)

            viewModel?.getBottomButtonSnippetLD()?.observe(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 15)::invoke)

            viewModel?.getScrollToFieldLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 16)::invoke)

            viewModel?.getResolveClickActionWithListener()?.observeWithOwner(
                viewLifecycleOwner,
                GenericFormBottomSheetHandler(this, 18)::invoke
            )

            viewModel?.bgColorLD?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 19)::invoke)

            viewModel?.forceHideKeyboardLD?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 20)::invoke)

            viewModel?.getShowLoaderBelowTabSnippetLD()?.observeWithOwner(
                viewLifecycleOwner,
                GenericFormBottomSheetHandler(this, 21)::invoke
            )

            viewModel?.getUpdateTabDataLD()?.observeWithOwner(viewLifecycleOwner, GenericFormBottomSheetHandler(this, 22)::invoke)

            // initModel is non-null here, because a null model has no items or url and took the
            // close branch above.
            viewModel?.loadBottomSheetContent(initModel!!, null)
        }

        // The bottom container shadow is hidden in dark theme or when the data asks for it
        shadowView.visibility = if (AppThemeManager.isDarkTheme() || initModel?.shouldHideBottomContainerShadow == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Handles results by request code. The contact pick prefills a form field. 6969 with data
     * opens the photo upload flow with PhotoUploadedCallback, and 6969 without data presses back.
     * 111 fades the header in and rebinds the sticky location. The country-code request reads its
     * result.
     */
    final override fun onActivityResult(requestCodeChild: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCodeChild, resultCode, data)
        if (requestCodeChild == this.requestCode && resultCode == Activity.RESULT_OK) {

            data ?: return

            val weakActivity = this.takeIf { isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { activity ->
                    WeakReference(activity)
                }
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )

            // Reads the first row of the picked contact and keeps only the digits of its number.
            // It then drops a leading 91 from 12-digit numbers and a leading 0 from 11-digit ones.
            // Example: "+91 98765 43210" becomes "919876543210" and then "9876543210". An empty
            // number, a missing uri or any error gives two empty strings.
            fun fetchContactNameAndNumber(uri: Uri?, context: Context?): Pair<String, String> {
                try {
                    if (uri != null) {
                        context?.contentResolver?.query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                        )?.use {
                            it.moveToFirst()

                            val colIndex =
                                it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            var number = it.getString(colIndex).takeIf { num ->
                                num.isNullOrEmpty().not()
                            } ?: return "" to ""

                            val name = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))?:""
                            number = number.replace(Regex("[^0-9]"), "")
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

            // A sheet that is detached or whose activity is dying gives a null context here, so
            // the pair comes back empty.
            val (name, number) =  weakActivity?.get().let { fetchContactNameAndNumber(data.data, it) }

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

                // The ContactPrefill payload, with the field ids stored by add_contact, goes to
                // the first FormFieldDataType2 row. The row's renderer applies it.
                adapter?.notifyItemChanged(
                    index,
                    FormFieldType2Renderer.FormFieldInteraction2.ContactPrefill(
                        Pair(name, number),
                        contactPhoneId,
                        contactNameId
                    )
                )
            }

        } else if (requestCodeChild == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            // The photo flow gets the current page's items and a callback that writes uploaded ids
            // back into this sheet's snippets.
            context?.let {
                CommonsEventSender.getCommunicator().openPhotoUploadFlow(
                    it,
                    viewModel?.getBottomSheetData?.items,
                    PhotoUploadedCallback()
                )
            }
        } else if (requestCodeChild == 6969 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no data for the same code presses back on the activity.
            activity?.onBackPressed()
        } else if (requestCodeChild == 111) {
            // The header fades in whatever the result, as long as the activity is alive. The
            // sticky snippet is rebound only on RESULT_OK.
            this.takeIf { isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { animateSheetTransition(3) }
            viewModel?.getBottomStickySnippet()?.value?.let {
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
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        val registry = lifecycle
        // The observer is given a weak reference to the same lifecycle it is registered on.
        lifecycleObserver.lifecycleRef = WeakReference(registry)
        registry.addObserver(lifecycleObserver)
    }

    /**
     * Inflates with the app theme applied over the activity's context. It also makes the dialog
     * open the sheet fully expanded once it is shown.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val themedActivity =
            createThemedContext(R.style.AppTheme, requireActivity())

        val updatedView = View.inflate(
            themedActivity,
            R.layout.layout_generic_form_bottomsheet,
            container
        )

        ViewUtils2.setCornerRadius(0, ResourceUtils.getDimension3(R.dimen.sushi_spacing_base), updatedView)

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

    /**
     * The check is needed because onDestroy can run without onViewCreated ever setting
     * recyclerView. The host is notified only when the context implements the callback.
     */
    final override fun onDestroy() {
        if (::recyclerView.isInitialized) {
            recyclerView.removeOnScrollListener(scrollListener)
            PostScheduler(recyclerView).also {
                it.listener = null
            }
        }
        val registry = lifecycle
        registry.removeObserver(lifecycleObserver)
        EventBus.unsubscribe(SyncEventKey, eventReceiver)
        val context = context as? GenericFormBottomSheetCallback
        context?.onGenericFormBottomSheetDestroyed()
        super.onDestroy()
    }

    /**
     * resetToParentData runs here as well, so a dismiss that does not go through onCloseRequested
     * still restores the parent page.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
        resetToParentData()
        currentAnimatorSet?.also {
            it.cancel()
            it.removeAllListeners()
        }
    }

    final override fun onPause() {
        super.onPause()
        // Tells the rows the sheet has fallen back to STARTED. onResume sends RESUMED once the
        // list has laid out.
        animController.dispatchLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    /**
     * Only READ_CONTACTS results matter. With request code 9 and a grant, the parked add_contact
     * action runs through handleClickAction and the parked contacts action through
     * handleActionItem, each only while the activity is alive. Any other code, or a denial, runs
     * the contacts action's failure action. Both parked items are always cleared at the end.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // index of permission required
        val index =
            permissions.indexOfFirst { it == Manifest.permission.READ_CONTACTS }

        if (index == Int.MIN_VALUE || index == -1) {
            return
        }

        // grantResults is read at the permission's own position in permissions.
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
        pendingActionItem = null
        contactsActionItem = null
    }

    final override fun onResume() {
        super.onResume()

        ViewUtils2.postOnLayout(recyclerView) {
            animController.dispatchLifecycleState(adapter, Lifecycle.State.RESUMED)
        }
    }

    lateinit var pageLoaderContainer: FrameLayout

    lateinit var header: View

    lateinit var dataContainer: View

    lateinit var bottomButton2Container: FrameLayout

    lateinit var bottomButton: ZButton

    lateinit var bottomButton2: ZButton

    /**
     * Binds every lateinit view. The submit, contacts and click-listener code above depends on
     * this having run. It also creates both audio view models, with the recorder getting the
     * external cache path and an instruction service, applies the height cap and tracks an
     * impression of the init model.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        bottomButton = dataContainer.findViewById(R.id.bottom_button)
        titleSubtitleContainer = dataContainer.findViewById(R.id.titleSubtitleContainer)
        bottomButton2 = dataContainer.findViewById(R.id.bottom_button2)
        bottomButtonContainer = dataContainer.findViewById(R.id.bottom_button_container)
        bottomButton2Container = dataContainer.findViewById(R.id.bottom_button_2_container)
        shadowView = dataContainer.findViewById(R.id.bottom_shadow)
        bottomContainer = dataContainer.findViewById(R.id.form_bottom_container)
        gbsCustomErrorOverlay = dataContainer.findViewById(R.id.gbs_custom_error_overlay)
        nitroOverlay = dataContainer.findViewById(R.id.gbs_overlay)
        header = dataContainer.findViewById(R.id.header)
        progress = dataContainer.findViewById(R.id.progress)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        recyclerContainer = dataContainer.findViewById(R.id.rv_container)
        backButton = header.findViewById(R.id.backButton)
        closeButton = header.findViewById(R.id.closeButton)
        subtitle = header.findViewById(R.id.subtitle)
        title = header.findViewById(R.id.title)
        confirmButton = header.findViewById(R.id.right_button)
        progress1 = dataContainer.findViewById(R.id.progress_1)
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        container = dataContainer.findViewById(R.id.container)
        separator = dataContainer.findViewById(R.id.separator)
        pageLoaderContainer = dataContainer.findViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        locationSnippetContainer = view.findViewById(R.id.bottom_sticky_snippet)
        bottomSpacer = view.findViewById(R.id.bottom_sticky_snippet_separator)
        progressContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        snackbarContainer = view.findViewById(R.id.bottomSnippetStub_container)
        horizontalButtonsLinearLayout = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)
        applySheetHeight()
        // Replaces the constructor-time fallback with the primary background token colour, now
        // that a context exists.
        backgroundColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        val cacheDir = context?.externalCacheDir?.absolutePath
        val commonService =
            RetrofitHelper.createRetrofitService(
                InstructionServiceApi::class.java,
                commonsKitTag,
            )
        val factory =
            AudioRecorderViewModel.Factory(
                recordingId = cacheDir,
                api = commonService,
            )
        audioRecordingViewModel =
            ViewModelProvider(this, factory).get(AudioRecorderViewModel::class.java)
        pageLoaderContainer.setOnClickListener(ClickActionListener(5))
        // Rounds the bottom container's corners with base spacing, no inset.
        ViewUtils.setCornerRadius(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), bottomContainer)
        recyclerView.addOnScrollListener(scrollListener)
        ViewUtils.runWithView(recyclerView, GenericFormBottomSheetHandler(this, 26))
        // Track impression
        sheetData?.let { setData ->
            AtomicLibInit.createTrackingProvider()?.trackEvent(setData, "impression")
        }
    }

    /**
     * Skipped until the view exists.
     */
    fun applySheetHeight() {
        val rootView = view ?: return
        val sheetHeight = getSheetHeight()
        applyMaxHeight(sheetHeight, rootView)
    }

    fun dispatchActionItem(actionItemData: ActionItemData?) {
        // Hands a non-null action to the general action resolver only while attached to a live
        // activity. The Fragment cast always succeeds, since this class is a fragment.
        val activity = (this as? Fragment)?.takeIf { it.isAdded }?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (actionItemData != null) {
            handleClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
        }
    }

    /**
     * Runs an action that waited for the contacts permission (or its failure action) through
     * [handleActionItem]; a null item does nothing.
     */
    fun processActionItem(actionItem: ActionItemData?) {
        actionItem ?: return
        handleActionItem(actionItem, null)
    }

    /**
     * A selection in the train or everyday schedule list was just made on an active item, so
     * the bottom button is enabled.
     */
    fun onSelectionUpdated() {
        viewModel?.toggleButtonEnability(true)
    }

    /**
     * In the train flow the bottom button's own action runs on this sheet.
     */
    fun handleTrainFlowAction(actionItemData: ActionItemData) {
        handleAction(actionItemData, true)
    }

    /**
     * Runs the payload action of the selected child snippet; nothing happens when the selected
     * snippet carries none.
     */
    fun handlePayloadAction(payload: ActionItemData?) {
        payload ?: return
        handleAction(payload, true)
    }

    /**
     * Reads the phone contacts (permission already granted), adds them under "contacts" to the
     * post body of the action's api data and sends it; the response runs the action's success or
     * failure action on this sheet.
     */
    fun syncContacts(actionItem: ActionItemData) {
        val fetchContactsData = actionItem.actionData as? FetchContactsActionItemData ?: return
        val apiData = fetchContactsData.apiData ?: return
        // Returns without any request when the action data, its api data or a context is missing.
        val resolver = context?.applicationContext?.contentResolver ?: return
        // Contacts are read on the IO dispatcher within lifecycleScope. Errors are logged by the
        // handler and end the coroutine without a request.
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> UiLibBridge.delegate?.logException(e) }) {
            val contacts = mutableListOf<ContactData>()
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME
                ),
                null,
                null,
                null
            )?.use { cursor ->
                val idIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                // One entry per phone row, so a contact with two numbers appears twice. Rows whose
                // number has no digits are skipped.
                while (cursor.moveToNext()) {
                    // Digits only, as for a picked contact.
                    val number = cursor.getString(numberIndex)?.replace(Regex("[^0-9]"), "")
                    if (!number.isNullOrEmpty()) {
                        contacts.add(ContactData(number, cursor.getString(nameIndex), cursor.getString(idIndex)))
                    }
                }
            }
            // The existing post body is parsed, "contacts" is added or replaced, and the result is
            // serialised back into the api data.
            val postBodyMap = HashMap<Any?, Any?>(JsonAndActionUtils.parseMap(apiData.postBody, commonsKitTag))
            postBodyMap["contacts"] = contacts
            apiData.postBody = BaseGsonParser.toJson(postBodyMap, commonsKitTag)
            // The request starts on the main dispatcher, as a child of the IO coroutine. Its
            // result runs the success or failure action on this sheet.
            launch(Dispatchers.Main) {
                ClickActionApiOnTapHelper.triggerNetworkCall(
                    commonsKitTag = commonsKitTag,
                    data = apiData,
                    callback = object : NetworkRequestListener<Any> {
                        override fun onFailure(error: Throwable?) {
                            handleAction(fetchContactsData.failureAction, true)
                        }

                        override fun onSuccess(data: Any) {
                            handleAction(fetchContactsData.successAction, true)
                        }
                    }
                )
            }
        }
    }

    /**
     * In one transaction, removes any fragment tagged "GenericFormBottomSheet" from the manager
     * and adds this one under the given tag. The commit is allowed after state saving, so the
     * change can be lost if the activity is later restored.
     */
    final override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // Drop a sheet already registered under this class's tag before adding this one
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag("GenericFormBottomSheet")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * The view model's type wins. Before it has one, the init model's type is used, and without
     * either the result is null.
     */
    fun getSheetType(): String? {
        val setupViewModel = viewModel
        if (setupViewModel != null) {
            if (setupViewModel.getBottomSheetData?.type != null) {
                return setupViewModel.getBottomSheetData?.type
            }
        }
        val setData = sheetData
        if (setData != null) {
            return setData.type
        }
        return null
    }
}
