/*
 * Runs the print landing page, where the user picks documents or gallery media, or takes a camera
 * photo, and those files are validated, uploaded and carried on to a print preview. Page actions
 * reach ActionHandler2 through cwActionManager. A picker action stores its UploadFileData on
 * uploadFilesVm, updates the limit fields and opens a launcher. Each launcher result goes through
 * onUrisSelected into printUploadManager.validateAndUpload. The observers in setupObservers then
 * start validation and send the view model's resulting actions back through the same handler, so
 * the limit fields and selectedUris are state shared by every upload call.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.HandleFileUploadActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenCameraActionData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleType
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoLandingPageRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.daldelia.quickdelivery.base.cart.parseMetaMap
import com.daldelia.quickdelivery.common.utils.CameraLauncher
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartDBManager
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintGetFiles
import com.daldelia.quickdelivery.ui.screens.print.models.FilePickerHost
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintPreviewRequest
import com.daldelia.quickdelivery.ui.screens.print.models.UriList
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader
import com.daldelia.quickdelivery.ui.screens.print.utils.PrintUtils
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.LandingPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import timber.log.Timber

class CalvizoPrintLandingPageFragment : CwFragment(), FilePickerHost {

    /**
     * Filled from the "fragment_data" argument that newInstance stores; a missing or differently
     * typed argument falls back to an empty LandingPageModel whose null apiParams makes setup skip
     * updateApiParams.
     */
    override val data: LandingPageModel by lazy {
        arguments?.getSerializable("fragment_data") as? LandingPageModel ?: LandingPageModel()
    }

    /**
     * Holds the files from the most recent pick so "retry_upload" can send the same set again;
     * onUrisSelected clears it on every result, including an empty one, so a cancelled pick leaves
     * it empty.
     */
    val selectedUris: ArrayList<Uri> = ArrayList()
    val sharedCache = ConcurrentHashMap<String, Any>()
    val pendingUris: ArrayList<Any?> = ArrayList()
    /**
     * A fragment-owned Bundle, not the system's saved state: it collects "uri_list" and
     * "print_config_list" and is later handed as is to the preview fragment, so keys written by
     * earlier picks remain in it.
     */
    val mSaveInstanceState: Bundle = Bundle()

    /**
     * The four limit fields start at these values. Every picker action overwrites the three limits
     * from fileConstraints and falls back to these same numbers, so constraints of maxFileCount 5
     * and maxFileSize null give 5 and 25. printType is only replaced when the constraints carry
     * one.
     */
    var maxFileSize = 25
    var maxFileCount = 15
    var maxPageCount = 200
    var printType = 1
    // The page, S3 upload and file validation repositories of the upload view model (see
    // LandingPageCallbacks, which reads them when it builds the view model).
    val cartCounter = lazy {
        CalvizoLandingPageRepository()
    }


    val cartItemsHolder = lazy {
        UploadToS3PrintRepo()
    }

    val cartManager = lazy {
        ValidateFilesRepo()
    }

    val printUploadManager: PrintFileUploader by lazy {
        // Created on first use; the as cast throws a ClassCastException at that point if the
        // created object is not a PrintFileUploader.
        LandingPageFactory(this, 4).invoke() as PrintFileUploader
    }
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created;
     * registering later in the lifecycle throws. The camera's photo (a RESULT_OK result with its
     * "image_uri") is uploaded, see LandingPageCallbacks.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LandingPageCallbacks(this, 4).onActivityResult(result)
        }

    /**
     * Points the base fragment's viewModel at the landing page view model, the same instance that
     * setup feeds apiParams to and that handleActionForData reads actionMap from.
     */
    override val viewModel: CwViewModel get() = landingPageViewModel

    /**
     * No extra screen properties are reported; screenType identifies this page as PrintLanding.
     */
    override fun getCustomScreenProperties(): HashMap<String, Any>? = null
    override val screenType: ScreenType
        get() = ScreenType.PrintLanding

    // Activity-scoped, so the upload state is shared with the other print screens.
    val uploadFilesVm by lazy {
        LandingPageFactory(this, 0).invoke() as UploadFilesVM
    }

    private val landingPageViewModel by lazy {
        LandingPageFactory(this, 1).invoke() as LandingPageViewModel
    }

    /**
     * Both picker launchers deliver to onUrisSelected, so documents and gallery media share one
     * validation and upload path; like the camera launcher, they are registered while the fragment
     * is constructed.
     */
    override val documentLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            CalvizoPrintGetFiles()
        ) { uris -> onUrisSelected(uris) }

    override val mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris -> onUrisSelected(uris) }

    // Dismissed permissions are ignored on this screen.
    private val permissionRequestHandler = PermissionRequestHandler(
        permissionRegistry = this,
        onGranted = ::onPermissionGranted,
        onDismissed = { _, _ -> }
    )

    /**
     * Supplies the handler built above, whose grants end in onPermissionGranted and whose
     * dismissals do nothing.
     */
    override fun getPermissionRequester(): PermissionRequestHandler {
        return permissionRequestHandler
    }

    /**
     * Only the camera grant is acted on; its granted actions are handled, and without any the
     * camera opens without an overlay.
     */
    private fun onPermissionGranted(
        grantedPermissions: Set<String>,
        actions: List<ActionItemData>?
    ) {
        if (grantedPermissions.contains(Manifest.permission.CAMERA)) {
            // forEach yields Unit, so the ?: fallback runs only when actions is null or empty and
            // takeIf yields null; a non-empty list, such as the single "open_camera" action built
            // in handleAction, never also opens the camera directly.
            actions?.takeIf { it.isNotEmpty() }?.forEach { cwActionManager.handleAction(it) }
                ?: CameraLauncher.launchCamera(context, cameraLauncher, null)
        }

    }

    /**
     * Handles this page's custom action types and passes every other type to the base manager;
     * returning true marks an action as consumed.
     */
    inner class ActionHandler2 : CwActionManager() {
        override fun handleActionForType(p0: String?): Boolean {
            when (p0) {
                "cancel_upload" -> {
                    uploadFilesVm.cancelUpload()
                    return true
                }
            }
            return super.handleActionForType(p0)
        }

        override fun handleAction(item: ActionItemData?): Boolean {
            // A null item or a null actionType goes straight to the base handler.
            val type = item?.actionType ?: return super.handleAction(item)
            when (type) {
                "open_bottomsheet_upload_options", "open_photo_picker" -> {
                    // If the data is not UploadFileData, the action is still reported as handled,
                    // but no limits change and nothing is opened.
                    val actionData = item.actionData as? UploadFileData ?: return true
                    uploadFilesVm.uploadFileData = actionData
                    actionData.fileConstraints?.printType?.let { printTypeStr ->
                        printType = printTypeStr.toInt()
                    }
                    // A camera capture first goes through a permission-rationale page action; its
                    // onGrantedActions carries the "open_camera" action that onPermissionGranted
                    // later feeds back into this handler with the chosen overlay.
                    if (actionData.captureImage == true) {
                        handlePageAction(
                            ActionItemData(
                                actionData = PermissionRationaleData(
                                    type = PermissionRationaleType.CAMERA,
                                    deniedDescription = ResourceUtils.getString4(R.string.camera_permission_denied_description),
                                    onGrantedActions = listOf(ActionItemData("open_camera", OpenCameraActionData(actionData.cameraOverlay), pageId))
                                ),
                                pageId = pageId
                            )
                        )
                    } else {
                        // Only the picker path clears uriMap and skippedKeys; the camera path
                        // leaves both as they are.
                        FilePickerHost.FilePickerDispatcher.launchPicker(this@CalvizoPrintLandingPageFragment, actionData, printType)
                        uriMap.clear()
                        skippedKeys.clear()
                    }
                    // The limits are set after the launch call, but launcher results arrive only
                    // after this method returns, so onUrisSelected still sees the new values.
                    maxFileSize = actionData.fileConstraints?.maxFileSize ?: 25
                    maxFileCount = actionData.fileConstraints?.maxFileCount ?: 15
                    maxPageCount = actionData.fileConstraints?.maxPageCount ?: 200
                    return true
                }
                "open_camera" -> {
                    (item.actionData as? OpenCameraActionData)?.let { data ->
                        CameraLauncher.launchCamera(
                            context,
                            cameraLauncher,
                            data.cameraImageOverlay?.url
                        )
                    }
                    // Consumed even when the data is not OpenCameraActionData, in which case no
                    // camera opens.
                    return true
                }

                "retry_upload" -> {
                    // Resends the last picked files with the current limits, printType and stored
                    // uploadFileData; if nothing was picked, an empty list is passed.
                    printUploadManager.validateAndUpload(
                        selectedUris,
                        maxFileCount,
                        maxFileSize,
                        printType,
                        uploadFilesVm.uploadFileData
                    )
                    return true
                }

                "open_print_preview" -> {
                    (item.actionData as? FileValidateResponse)?.let { data ->
                        val request: PrintPreviewRequest = PrintPreviewRequest(data.printConfig, data.printType)
                        // mBundle is the same Bundle object, not a copy, so the request is written
                        // into mSaveInstanceState itself.
                        val mBundle = mSaveInstanceState
                        mBundle.putSerializable(
                            "print_config_list",
                            request
                        )
                        // cartAvailable is true when any item in the cart container has a non-zero
                        // quantity, or, when the container is disabled, when the total quantity is
                        // non-zero; a null container counts as no cart.
                        PrintCartManager.clearPrintPreferences()
                        val cartAvailable =
                            if (CartDataProvider.isCartContainerEnabled()) CartDataProvider.getCartContainer()
                                ?.cartItems?.any { it.quantity != 0 } == true
                            else CartActionHelper.getTotalQuantity() != 0

                        if (cartAvailable) {
                            if (CartDataProvider.isPrintCartActive()) {
                                CartDataProvider.resetPrintCart()
                            }

                            // For an error-status print type, every cart item whose meta map
                            // merely contains the PaaS key is collected and deleted, so items 11
                            // (PaaS) and 12 give a deletion of [11]; an empty cart live data
                            // deletes an empty list.
                            if (PrintUtils.isErrorStatus(printType = printType)) {
                                val paasItemsToRemove = arrayListOf<Int>()
                                QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.forEach {
                                    val metaMap = it.meta
                                    if (metaMap?.contains("is_paas_catalogue_product") == true)
                                        paasItemsToRemove.add(it.productId)
                                }
                                CartDBManager.deleteItems(
                                    QuickDeliveryLib.getCartDBManager(),
                                    paasItemsToRemove
                                )
                            }
                        }

                        // Inside the print activity the preview replaces this fragment on the back
                        // stack; from any other host a new CalvizoPrintActivity is started with
                        // the request as an extra.
                        if (activity is CalvizoPrintActivity) {
                            (activity as? CalvizoPrintActivity)
                                ?.loadFragment(
                                    fragment = CalvizoPrintPreviewFragment().apply {
                                        // The same bundle is passed as both the fragment arguments
                                        // and the bundle parameter, so the preview receives
                                        // "print_config_list" together with any "uri_list" from
                                        // earlier picks.
                                        arguments = mSaveInstanceState
                                    },
                                    bundle = mSaveInstanceState,
                                    clearFragment = true,
                                    currentFragmentTag = "print_preview",
                                    fragmentStackMethod = FragmentStackMethod.REPLACE,
                                    sourceFragment = "print_landing"
                                )
                        } else {
                            // Reads back the request stored above, using the typed getSerializable
                            // on API 33 and later and the older cast form below that.
                            val data: PrintPreviewRequest? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                mSaveInstanceState.getSerializable("print_config_list", PrintPreviewRequest::class.java)
                            } else {
                                mSaveInstanceState.getSerializable("print_config_list") as? PrintPreviewRequest
                            }
                            // Uses the key "print_config_list", which CalvizoPrintActivity is
                            // given the request under; if activity is null, the intent is built
                            // but startActivity is never called.
                            val intent = Intent(activity, CalvizoPrintActivity::class.java)
                            intent.putExtra("print_config_list", data)
                            activity?.startActivity(intent)
                        }
                    }
                    return true
                }

                "discard_products" -> {
                    // Delegates to CartDataProvider.discardProducts and reports the action as
                    // handled.
                    CartDataProvider.discardProducts()
                    return true
                }

                else -> return super.handleAction(item)
            }
        }

        /**
         * For ConsumeActionsData, looks up the actions stored under its key in
         * landingPageViewModel.actionMap and curates each one. A null key or a missing entry
         * returns false without asking the base handler.
         */
        override fun handleActionForData(p0: Any?): Boolean {
            if (p0 is ConsumeActionsData) {
                val key = p0.key
                val actionList = landingPageViewModel.actionMap[p0.key]?.map {
                    p0.curateAction(it)
                }
                if (key == null || actionList == null) return false
                // For "upload_file", only String entries of extras["image_uri_list"] become URIs.
                // The upload uses the stored uploadFileData with successActions replaced by the
                // curated list, and an absent or empty list uploads nothing but still returns
                // true.
                if (key == "upload_file") {
                    val uriList = (data.extras["image_uri_list"] as? List<*>)
                        ?.filterIsInstance<String>()
                        ?.map { Uri.parse(it) }
                    if (!uriList.isNullOrEmpty()) {
                        printUploadManager.validateAndUpload(
                            uriList,
                            maxFileCount,
                            maxFileSize,
                            printType,
                            uploadFilesVm.uploadFileData.copy(successActions = actionList)
                        )
                    }
                    return true
                }
                return false
            } else if (p0 is HandleFileUploadActionData) {
                // noPaasItem is true when the cart live data has no value or no item whose parsed
                // meta holds is_paas_catalogue_product equal to true; unlike the preview path, key
                // presence alone does not count here.
                val noPaasItem =
                    QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.any {
                        parseMetaMap(it.meta)?.get("is_paas_catalogue_product") as? Boolean == true
                    } != true

                // Takes the stored "print_type" only while a print cart is active and not checked
                // out; a stored 0 becomes null, as does any inactive or checked-out cart.
                val cartManagerPrintType =
                    if (CartDataProvider.isPrintCartActive() && !CartDataProvider.isPrintCartCheckedOut()) PreferencesManager.getInstance()
                        .getInt("print_type", 1).takeIf { it != 0 } else null

                // A stored print type that differs from the requested one, or a PaaS item in the cart
                // with an error status, leads to the conditional actions.
                val useConditionalActions =
                    cartManagerPrintType?.let { it != p0.printType } == true ||
                            (!noPaasItem && PrintUtils.isErrorStatus(p0.printType))

                // A stored type of 2 against a requested 1 selects conditionalActions, as does an
                // error status with a PaaS item in the cart; a null stored type with no PaaS item
                // selects defaultActions.
                ActionManager.handleActions(
                    context,
                    if (useConditionalActions) p0.conditionalActions else p0.defaultActions
                )
                return true
            }
            return super.handleActionForData(p0)
        }
    }

    /**
     * Created once on first access, so cwActionManager always returns the same ActionHandler2.
     */
    private val actionManager by lazy {
        ActionHandler2()
    }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManager

    /**
     * Replaces the selection with the picked URIs and starts validation and upload with the
     * current limits; an empty result only clears selectedUris.
     */
    fun onUrisSelected(uris: List<Uri>) {
        selectedUris.clear()
        if (uris.isNotEmpty()) {
            // One try surrounds the whole loop, so the first URI that cannot take a persistable
            // read grant stops the remaining grants; the exception is logged, and the upload still
            // runs.
            try {
                uris.forEach { uri ->
                    context?.contentResolver?.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
            }

            selectedUris.addAll(uris)

            printUploadManager.validateAndUpload(
                uris,
                maxFileCount,
                maxFileSize,
                printType,
                uploadFilesVm.uploadFileData
            )
            // Saved after the upload starts, under "uri_list", which ends up in the preview
            // fragment's arguments.
            mSaveInstanceState.putParcelable(
                "uri_list",
                UriList(selectedUris)
            )
        }
    }

    /**
     * Both collections are emptied whenever the document or media picker is opened.
     */
    val uriMap = HashMap<String, Uri>()
    private val skippedKeys = ArrayList<String>()

    override fun setup(savedInstanceState: Bundle?) {
        // The params go in before super.setup, whose view setup starts the page's first load;
        // without apiParams they are not updated and that load fetches nothing.
        data.apiParams?.let { landingPageViewModel.updateApiParams(it) }
        super.setup(savedInstanceState)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Nothing opens the upload sheet (UploadFilesBottomSheetFragment) whose progress bar asks
        // for validation (validate_upload), so the page starts it once every file is up.
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow emits pairs of done and total. The total > 0 check keeps an empty 0 of 0
            // state from starting validation: 3 of 3 starts it, while 2 of 3 waits.
            uploadFilesVm.filesUploadedStateFlow.collect { (done, total) ->
                if (total > 0 && done == total) uploadFilesVm.startValidating()
            }
        }
        // Only values that are ActionItemData run as page actions; null or other values are
        // ignored.
        uploadFilesVm.isUploadError.observe(
            viewLifecycleOwner,
            PrintActionObserver { action ->
                (action as? ActionItemData)?.let { handlePageAction(it) }
            }
        )
        uploadFilesVm.handleActionsLiveData.observe(
            viewLifecycleOwner,
            PrintActionObserver { actions ->
                // The view model posts the validation's page actions as a list.
                (actions as? List<*>)?.filterIsInstance<ActionItemData>()?.forEach {
                    // Routes through cwActionManager, so view-model actions reach
                    // ActionHandler2 and its custom types.
                    cwActionManager.handleAction(it)
                }
            }
        )
    }

    /**
     * Passes apiParams and extras to CwFragmentModel; getClazz maps the model to this fragment,
     * and newInstance stores the model under "fragment_data".
     */
    class LandingPageModel(
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any> = mapOf(),
    ) : CwFragmentModel(apiParams, extras) {
        override fun getClazz() = CalvizoPrintLandingPageFragment::class.java
    }

    companion object FragmentFactory {

        /**
         * Packs the model and the view-pager flag into the arguments; data reads "fragment_data",
         * and "view_pager_fragment" is not read in this class.
         */
        @JvmStatic
        fun newInstance(
            model: LandingPageModel, isViewPagerFragment: Boolean
        ): CalvizoPrintLandingPageFragment {
            val fragment = CalvizoPrintLandingPageFragment()
            val bundle = Bundle()
            bundle.putSerializable("fragment_data", model)
            bundle.putBoolean("view_pager_fragment", isViewPagerFragment)
            fragment.arguments = bundle
            return fragment
        }
    }

}

/**
 * Wraps a lambda as an Observer and implements FunctionAdapter so that equality and hashing follow
 * the wrapped function; two wrappers of the same lambda are equal and are treated as one observer
 * by anything that compares with equals.
 */
class PrintActionObserver(function: (action: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    private val function: Function1<Any?, Unit> = function

    /**
     * Passes each value, null included, to the wrapped function unchanged.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal function delegate, not
     * only PrintActionObserver instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate, matching equals, so equal observers also give equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
