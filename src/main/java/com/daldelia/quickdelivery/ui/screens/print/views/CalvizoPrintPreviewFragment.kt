/*
 * Shows the files chosen for printing as a horizontal preview list with a price strip and an
 * add-to-cart button, and handles the page's actions by action type. Print configs come from the
 * cart (CartDataProvider) and the fragment arguments in setup, are merged by printId into
 * printConfigs, and go to the preview view model through changePageUri; the fragment then observes
 * that view model's LiveData and flows to redraw items and show overlays and loaders. Files from
 * the document picker, the media picker or the camera reach startUpload, which passes them to
 * PrintFileUploader with the remaining file limit. printConfigs is the shared state: delete,
 * merge, resume and the upload limit all read or change it, so setup fills it before the list
 * initializer and the first fetch run.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.calvizoCommonsKit.base.HasBgColorInt
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenCameraActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SetPrintConfigActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequesterProvider
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.rv.BaseRvViewImpl
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.interaction.models.AddItemToCartActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PhotoPrintConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.findItemPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.showSafely
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.extensions.takeIfNotEmpty
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleType
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.preferences.PreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.PriceConfigData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoPrintPreviewPageRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.daldelia.quickdelivery.common.custom.crop.main.CropRequest
import com.daldelia.quickdelivery.common.custom.crop.main.CroppyActivity
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.BitmapUtils
import com.daldelia.quickdelivery.common.utils.CameraLauncher
import com.daldelia.quickdelivery.databinding.QdFragmentPrintPreviewPageBinding
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintGetFiles
import com.daldelia.quickdelivery.ui.screens.print.helpers.PrintSpacingHelper
import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.daldelia.quickdelivery.ui.screens.print.models.EditPhotoActionData
import com.daldelia.quickdelivery.ui.screens.print.models.FilePickerHost
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.daldelia.quickdelivery.ui.screens.print.models.OpenPrintBottomSheetData
import com.daldelia.quickdelivery.ui.screens.print.models.PrintPreviewRequest
import com.daldelia.quickdelivery.ui.screens.print.models.UriList
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintFileUploader
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Supplier
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import java.lang.ref.WeakReference
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import com.daldelia.quickdelivery.ui.screens.print.views.printBottomSheet.PasswordProtectedBottomSheet
import com.zomato.android.zcommons.utils.safelyFinishActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements the action, file picker, page id and permission requester interfaces itself, so its
 * launchers, pageId, permission handler and handleAction are what those callers get back.
 */
class CalvizoPrintPreviewFragment :
    ViewBindingFragment<QdFragmentPrintPreviewPageBinding>(),
    ActionHandler2,
    HasBgColorInt,
    FilePickerHost,
    ActionEventListener,
    PageIdProvider,
    PermissionRequesterProvider {
    /**
     * While true, the next printComponentsLiveData change skips the full redraw and only clears
     * the flag; the update_preview_snippet action also clears it once its updater is emitted.
     */
    var adapterUpdatePending: Boolean = false
    /**
     * Set to true once an open_print_preview action has merged its validated configs.
     */
    var previewOpened: Boolean = false
    /**
     * Holds printConfigs.size as it was just before the latest open_print_preview merge.
     */
    var initialConfigCount: Int = 0
    /**
     * Set when the view model posts a non-null cart refresh event. onResume consumes it once,
     * reloading the configs from the cart or finishing the activity when the cart has none.
     */
    private var refreshOnResume: Boolean = false
    /**
     * Read from the "current_print_id" argument in setup; stays null without it.
     */
    var currentPrintId:String? =null
    /**
     * Built on first use. setup calls its setup before rvScreenInitializer.initialize, and the
     * item redraw helpers read its adapter.
     */
    val baseRvView: RvAdapterHost by lazy { BaseRvViewImpl(this, ::getSpacingConfigProvider) }
    // Connects the view model to the list host: its list updates, loading state and page actions.
    private val rvScreenInitializer by lazy { PrintPreviewSuppliers(this, 0).invoke() as BaseScreenWithRvInitializerImpl<*> }
    /**
     * The URIs of the last startUpload call, cleared on each call and refilled only when
     * non-empty; retry_upload resends exactly these.
     */
    val selectedFileUris = ArrayList<Uri>()
    /**
     * Starts from the cart's configs, or an empty list when the cart returns null. Entries are
     * identified by printId: mergePrintConfigs skips ids already present, and the file limit
     * counts distinct non-null ids.
     */
    val printConfigs: MutableList<PrintConfig> = CartDataProvider.getPrintConfigs() ?: arrayListOf()
    /**
     * Default of 15 files; handleUploadData replaces it from the file constraints and falls back
     * to 15 again when none are given.
     */
    var maxFileCount: Int  = 15
    /**
     * Filled from the "uri_list" argument in setup.
     */
    private val initialUris: ArrayList<Uri> = arrayListOf()
    /**
     * Default size limit of 25, passed to the uploader as maxImageSize; handleUploadData resets it
     * the same way as maxFileCount.
     */
    var maxFileSize: Int = 25
    var maxPages: Int = 200
    /**
     * Refilled on each open_print_bottom_sheet action with the configs of every entry in that
     * action's API params.
     */
    val pendingPrintConfigs: ArrayList<PrintConfig> = arrayListOf()
    /**
     * Starts from the "print_type" preference (1 when unset). Later it is overridden by the upload
     * constraints, the photo print config and the preview request argument.
     */
    var printType: Int = PreferencesManager.getPrefs().getInt("print_type", 1)
    // The S3 upload and file validation repositories that the preview and upload view models take
    // (see PrintPreviewCallbacks).
    val printHelperLazy = lazy { UploadToS3PrintRepo() }
    val cartHelperLazy = lazy { ValidateFilesRepo() }
    /**
     * Set in setup from the "photo_print_config" argument. Its observer builds the first preview
     * only while the view model has no print components yet.
     */
    private val photoPrintConfigLiveData = MutableLiveData<PhotoPrintConfig>()
    /**
     * Because this is a WeakHashMap, an entry is dropped once nothing else holds its key string
     * strongly.
     */
    val pendingJobs = WeakHashMap<String, Job>()

    /**
     * Appends only configs whose printId is non-null and not already held, and within newConfigs
     * the first config per printId wins. Example: held [A], new [A, B, B', C with null id] adds
     * only B. distinctBy keeps one null-id config, and the filter then drops it.
     */
    private fun mergePrintConfigs(newConfigs: List<PrintConfig>) {
        val uniqueNewConfigs = newConfigs.distinctBy { it.printId }

        val configsToAdd = uniqueNewConfigs.filter { newConfig ->
            newConfig.printId != null &&
                printConfigs.none { existing -> existing.printId == newConfig.printId }
        }

        printConfigs.addAll(configsToAdd)
    }

    /**
     * Both pickers are exposed to FilePickerHost, and both results end in startUpload. A null
     * document result starts nothing.
     */
    override val documentLauncher: ActivityResultLauncher<Array<String>> get() = filePickerLauncher
    override val mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> get() = mediaPickerLauncher

    // Scoped to this fragment; PrintPreviewCallbacks builds it from the repositories below.
    private val previewViewModelLazy = lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                CalvizoPrintPreviewPageViewModel::class.java,
                PrintPreviewCallbacks(this, 1).let { callbacks -> Supplier { callbacks.get() as CalvizoPrintPreviewPageViewModel } }
            )
        )[CalvizoPrintPreviewPageViewModel::class.java]
    }

    /**
     * Each read goes through the lazy, so the view model is created on first use and reused after
     * that.
     */
    val previewViewModel: CalvizoPrintPreviewPageViewModel
        get() = previewViewModelLazy.value

    /**
     * The camera's result: a photo under "image_uri" is uploaded (see PrintPreviewCallbacks).
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            PrintPreviewCallbacks(this, 4).onActivityResult(result)
        }

    // Scoped to the activity, as on the landing page, so the upload state is shared between the
    // print screens.
    val uploadFilesViewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(
                UploadFilesVM::class.java,
                PrintPreviewCallbacks(this, 2).let { callbacks -> Supplier { callbacks.get() as UploadFilesVM } }
            )
        )[UploadFilesVM::class.java]
    }

    // The activity is held weakly, as on the landing page, so the uploader does not keep a
    // destroyed activity alive.
    val printManagerLazy = lazy { PrintFileUploader(WeakReference(activity), uploadFilesViewModelLazy.value) }

    // The preview page repository, the first argument of both view models (see PrintPreviewCallbacks).
    val cameraHelperLazy = lazy { CalvizoPrintPreviewPageRepository() }

    /**
     * Only the requested set is checked for the camera permission. Its granted actions are
     * handled, and without any the camera opens without an overlay.
     */
    private val permissionRequester =
        PermissionRequestHandler(
            this,
            { requested, actions ->
                val cameraPermissionGranted =
                    "android.permission.CAMERA" in requested
                // A granted request with actions runs them; for the capture flow that is the
                // open_camera action built in handleUploadData, which handleAction resolves
                // through its OpenCameraActionData branch.
                if (cameraPermissionGranted) {
                    actions?.takeIf { it.isNotEmpty() }?.let { executeActions(it) }
                        ?: CameraLauncher.launchCamera(context, activityLauncher, null)
                }
            },
        ) { _, _ -> }

    /**
     * Returns the one handler created with the fragment, so permission results reach the callback
     * above.
     */
    override fun getPermissionRequester(): PermissionRequestHandler = permissionRequester

    /**
     * No view model is given to the base class; this fragment's view models live in the two
     * lazies.
     */
    override val baseViewModel: BaseViewModel? get() = null

    /**
     * A random UUID hashed once per fragment instance. executeActions stamps it on each action it
     * dispatches, and the open_camera action carries it too.
     */
    override val pageId: Int = UUID.randomUUID().toString().hashCode()

    /**
     * Registered during construction, since activity result launchers must be registered before
     * the fragment is created.
     */
    private val filePickerLauncher = registerForActivityResult(
        CalvizoPrintGetFiles()
    ) { uris ->
        uris?.let { startUpload(it) }
    }

    /**
     * A cancelled pick gives an empty list, which clears selectedFileUris in startUpload and
     * uploads nothing.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            startUpload(uris)
        }

    /**
     * Counts distinct non-null printIds already held and passes what is left of maxFileCount as
     * the limit. Example: maxFileCount 15 and configs with ids a, a, b give 2 distinct ids, so 13
     * more files are allowed. The upload also starts numbering pages at the view model's
     * totalPageCount.
     */
    fun startUpload(uris: List<Uri>) {
        val currentCount = this.printConfigs.mapNotNull { it.printId }.distinct().size
        val remainingLimit = maxFileCount - currentCount
        selectedFileUris.clear()
        if (uris.isNotEmpty()) {
            selectedFileUris.addAll(uris)

            printManagerLazy.value.validateAndUpload(
                uris = uris,
                maxFileCount = remainingLimit,
                maxImageSize = maxFileSize,
                itemType = printType,
                data = previewViewModel.uploadFileData,
                setting = previewViewModel.defaultSetting,
                initialPageNum = previewViewModel.totalPageCount,
                maxPages = maxPages
            )
        }
    }

    // Resolves to this fragment only when the action event listener is requested.
    override fun <T : Any?> get(clazz: Class<T>): T? {
        // isAssignableFrom is true for ActionEventListener and for any of its supertypes, so a
        // request for Object also returns this fragment.
        val isActionEventListener =
            clazz.isAssignableFrom(ActionEventListener::class.java)
        @Suppress("UNCHECKED_CAST")
        return if (isActionEventListener) this as T else null
    }

    /**
     * Needs an attached context, because it uses requireContext.
     */
    override fun getBgColorInt(): Int? =
        ColorUtils.resolveColor(requireContext(), ColorData("indigo", "050"))

    override fun getCustomScreenProperties(): HashMap<String, Any>? = null
    /**
     * The analytics hooks report this screen as the print preview screen type and event, tracked
     * automatically, with no extra properties.
     */
    override val screenEventName get() = ScreenEventName.PrintPreviewScreen.event

    override val screenVisitMode get() = ScreenVisitTrackMode.AUTO

    override val screenType get() = ScreenType.PrintPreview

    override fun getBindingInflater(): (
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ) -> QdFragmentPrintPreviewPageBinding = QdFragmentPrintPreviewPageBinding::inflate

    /**
     * Each adapter gets its own PrintSpacingHelper.
     */
    override fun getSpacingHelper(adapter: UniversalAdapter): SpacingHelper? {
        return PrintSpacingHelper(adapter)
    }

    /**
     * Redraws only the preview page at [position], after a single print config changed; a
     * position outside the list (no matching config) redraws nothing.
     */
    fun reloadSinglePage(position: Int) {
        val adapter = baseRvView.adapter
        if (position in adapter.items.indices) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Scrolls to index only when the list holds at least one BImagePreviewSnippetData item; with
     * none, it does not scroll. The index comes from findItemPositionById.
     */
    fun scrollToImagePreview(index: Int) {
        val list = baseRvView.adapter.items
        for (item in list)
            if (item is BImagePreviewSnippetData) {
                binding.printPreviewPageRv.scrollToPosition(index)
            }
    }

    /**
     * Returns true for each recognised action type, even when its data is missing or of another
     * class. It returns false only when neither the type nor the data class matches, which is also
     * the result for null data.
     */
    override fun handleAction(data: ActionItemData?): Boolean {
        val handled = when (data?.actionType) {
            "edit_photo" -> {
                // The edit action needs a local file path. Without a config in the action, the
                // view model looks one up by printId.
                val actionData = data?.actionData as? EditPhotoActionData
                val uri = actionData?.localFilePath?.let {
                    Uri.parse(it)
                }
                val printId = actionData?.printId
                val imageSize = actionData?.imageSizeData
                val printConfig =
                    actionData?.printConfig
                        ?: (previewViewModel.getPrintConfigFromPrintId(printId))
                val priceConfig = previewViewModel.priceConfig
                val printType = this.printType
                // The config's id and secret key, and the print type, are written to preferences
                // before the crop screen opens.
                PreferencesManager.getPrefs().putString("print_id", printConfig?.printId)
                PreferencesManager.getPrefs().putString("secret_key", printConfig?.secretKey)
                PreferencesManager.getPrefs().putInt(printType, "print_type")

                // Falls back to an empty RectF when the action has no crop props or createRectF
                // returns null.
                val rectF: RectF =
                    actionData?.cropConfig?.cropProps?.let { props ->
                        BitmapUtils.createRectF(props) ?: RectF()
                    } ?: RectF()

                // Without a local file path no crop screen opens, but the action still counts as
                // handled.
                if (uri != null) {
                    val request =
                        CropRequest.Auto(
                            imageUri = uri,
                            requestCode = CROP_REQUEST_CODE,
                            currentPhotoChoice = actionData?.currentPhotoChoice ?: "",
                            printConfig = printConfig,
                            printConfigList = printConfigs,
                            priceConfig = priceConfig,
                            printType = printType,
                            imageSizeData = imageSize,
                            cropProps = rectF,
                            rotationDegree = actionData?.cropConfig?.rotationDegree ?: 0
                        )
                    // The crop screen is started from the activity with CROP_REQUEST_CODE, so its
                    // result arrives in the activity's onActivityResult and not in this fragment's
                    // launchers.
                    activity?.let {
                        val intent = CroppyActivity.newIntent(it, request)
                        activity?.startActivityForResult(intent, request.requestCode)
                    }
                }
                true
            }
            "open_photo_picker", "open_bottomsheet_upload_options" -> {
                // Both the photo picker and the upload options action go through the same upload
                // setup.
                handleUploadData(data)
                true
            }

            "scroll_to_snippet_id" -> {
                (data?.actionData as? ScrollToSnippetIdActionData)?.let { actionData ->
                    val position = binding.printPreviewPageRv.findItemPositionById(actionData.id)
                    scrollToImagePreview(position)
                }
                true
            }


            "change_page_uri" -> {
                (data?.actionData as? ChangePageUriActionData)?.let { actionData ->
                    previewViewModel.overrideApiParams(actionData.apiParams)
                    // The new API params replace the current ones before the page is fetched
                    // again.
                    previewViewModel.fetchRefreshData(null)
                }
                true
            }

            "fetch_api" -> {
                (data?.actionData as? FetchApiActionData)?.let { actionData ->
                    previewViewModel.callBackendActionApi(actionData)
                }
                true
            }

            "add_item_to_cart" -> {
                // The old cart is cleared first, and the secondary click actions run only in the
                // createCart callback; null actions run nothing.
                CartDataProvider.clearCart()
                val clickActions =
                    (data?.actionData as? AddItemToCartActionData)?.secondaryClickActions
                CartDataProvider.createCart { executeActions(clickActions) }
                true
            }

            "delete_file" -> {
                // The bottom sheet is the first fragment of the manager holding this fragment, and
                // only if it is a BottomSheetDialogFragment.
                val actionData = (data?.actionData as? DeleteFileData)

                val bottomSheet =
                    fragmentManager?.fragments?.firstOrNull() as? BottomSheetDialogFragment

                // Removes every config sharing the deleted printId. With no config in the action,
                // configs with a null printId are removed instead.
                printConfigs.removeAll { it.printId == actionData?.printConfig?.printId }

                // With no files left, the cart is cleared if present, the print activity goes
                // back, a toast is shown and any sheet is dismissed.
                if (printConfigs.isEmpty()) {
                    if (CartDataProvider.isCartPresent()) {
                        CartDataProvider.clearCart()
                    }
                    val printActivity = activity as? CalvizoPrintActivity
                    printActivity?.onBackPressed()
                    showAllFilesRemovedToast()
                    bottomSheet?.dismiss()
                }
                // The page reloads with the remaining configs only when no bottom sheet was found.
                // This includes the empty case, which then reloads with an empty list.
                if (bottomSheet == null)
                    previewViewModel.changePageUri(printType, printConfigs)

                true
            }

            "open_print_preview" -> {
                // The response's configs are merged by printId, and the page is rebuilt from the
                // full list.
                val validateResponse = data?.actionData as? FileValidateResponse
                validateResponse?.let { response ->
                    initialConfigCount = printConfigs.size
                    response.printConfig?.let { mergePrintConfigs(it) }
                    previewOpened = true
                    previewViewModel.changePageUri(
                        printType,
                        printConfigs
                    )
                }
                true
            }

            "retry_upload" -> {
                // The retry resends the last selection with the remaining file limit, and with the
                // upload view model's data.
                printManagerLazy.value.validateAndUpload(
                    uris = selectedFileUris,
                    maxFileCount = maxFileCount - printConfigs.mapNotNull { it.printId }.distinct().size,
                    maxImageSize = this.maxFileSize,
                    itemType = printType,
                    data = uploadFilesViewModelLazy.value.uploadFileData,
                    maxPages = maxPages
                )
                // The retry uses the upload view model's data, not the preview view model's data
                // that startUpload uses.
                true
            }

            "cancel_upload" -> {
                // The upload view model is shared with the activity, so this cancels the upload
                // for all print screens.
                uploadFilesViewModelLazy.value.cancelUpload()
                true
            }

            "ignore_encrypted_files" -> {
                // Removes every config without a printId. If none remain, the landing page
                // replaces this fragment.
                printConfigs.removeAll { it.printId == null }
                if (printConfigs.size == 0) {
                    val printActivity = activity as? CalvizoPrintActivity
                    printActivity?.loadLandingPageFragment(FragmentStackMethod.REPLACE)
                    showAllFilesRemovedToast()
                }
                true
            }

            "refresh_page" -> {
                // This is also the dismiss action of the sheet opened by open_print_bottom_sheet.
                previewViewModel.fetchRefreshData(null)
                true
            }

            "update_price_config" -> {
                // Stores the new price config in the view model, then shows the rupee sign
                // followed by its total price and its title in the bottom strip.
                val actionData = data?.actionData as? PriceConfigData
                actionData?.let { priceData ->

                    val priceConfig = priceData.priceConfig
                    previewViewModel.priceConfig = priceConfig

                    binding.printPrice.setTextData(
                        ZTextData.Companion.create(
                            44,
                            TextData(
                                ResourceUtils.getString(R.string.rupee) +
                                    priceConfig?.totalPrice.toString(),
                                ColorData("grey", "900"),
                            ),
                        ),
                    )

                    val clickActions = priceConfig?.secondaryClickActions
                    // The listener is replaced each time, so the add-to-cart button runs the
                    // secondary actions of the latest price config.
                    binding.addToCartBtn.setOnClickListener {
                        executeActions(clickActions)
                    }

                    binding.pageCount.setTextData(
                        ZTextData.Companion.create(
                            22,
                            TextData(
                                priceConfig?.priceTitle?.text,
                                ColorData("grey", "700"),
                            ),
                        ),
                    )
                }

                true
            }

            "open_print_bottom_sheet" -> {
                // pendingPrintConfigs is refilled even when the context is not a FragmentActivity
                // and no sheet opens.
                val actionData = data?.actionData as? OpenPrintBottomSheetData
                val params = actionData?.data?.apiData?.params
                pendingPrintConfigs.clear()
                params?.forEach { (_, configs) ->
                    configs?.let {
                        pendingPrintConfigs.addAll(it)
                    }
                }

                val activity = context as? FragmentActivity
                activity?.let { safeActivity ->
                    val fragmentManager = safeActivity.supportFragmentManager

                    // Every CwBottomSheetFragment already shown by the activity is dismissed
                    // before the new sheet opens.
                    fragmentManager.fragments.forEach { fragment ->
                        if (fragment is CwBottomSheetFragment<*>) {
                            fragment.dismiss()
                        }
                    }

                    // The sheet posts the same params that filled pendingPrintConfigs to the
                    // action's URL.
                    val apiParams = ApiParams(
                        actionData?.data?.apiData?.url,
                        RequestMethodType.POST,
                        bodyParamsMap = actionData?.data?.apiData?.params
                    )

                    val clickActions = listOf(
                        ActionItemData(
                            actionType = "refresh_page",
                        )
                    )

                    // The sheet is draggable and opens at 0.75 of the screen height. Dismissing it
                    // refreshes this page.
                    val bottomSheetConfig = CwBottomSheetConfig().copyV2(
                        heightConfig = BaseBottomSheetConfig.HeightConfig(
                            defaultHeightConfig = SizeConfig(0.75f)
                        ),
                        isDraggable = true,
                        dismissActions = clickActions
                    )

                    bottomSheetConfig.shouldPersistOnNewDialogOpen = false

                    val apiModel = CwBottomSheetFragment.createModel(
                        apiParams,
                        bottomSheetConfig
                    )

                    // The model reaches the sheet as a serialized argument under
                    // "bottom_sheet_data".
                    val passwordSheet = PasswordProtectedBottomSheet()
                    val bundle = Bundle().apply {
                        putSerializable("bottom_sheet_data", apiModel)
                    }
                    passwordSheet.arguments = bundle

                    passwordSheet.showSafely(fragmentManager, null)
                }

                true
            }

            "update_preview_snippet" -> {
                val actionData = data?.actionData as? UpdatePreviewSnippetData
                actionData?.let {
                    val updater = LayoutDetailsItemUpdater(it)

                    // The flag is cleared only after emit returns inside lifecycleScope.
                    lifecycleScope.launch {
                        previewViewModel.universalListUpdateFlow.emit(updater)
                        adapterUpdatePending = false
                    }
                }
                true
            }

            "update_print_config" -> {
                (data?.actionData as? UpdatePrintConfigDataRequest)?.let { actionData ->
                    previewViewModel.updatePrintConfigData(actionData)
                }
                true
            }

            // Unknown action types are resolved by the type of their action data.
            else -> when (val actionData = data?.actionData) {
                is SetPrintConfigActionData -> {
                    // Action types not listed above still match here when their data is a print
                    // config list or a camera request.
                    previewViewModel.setPrintConfig(actionData.printConfigList)
                    true
                }

                is OpenCameraActionData -> {
                    // The overlay URL is null when the action has no overlay.
                    CameraLauncher.launchCamera(context, activityLauncher, actionData.cameraImageOverlay?.url)
                    true
                }

                else -> false
            }
        }
        return handled
    }

    override fun handleClickActionEvent(data: ActionItemData?) {
    }

    /**
     * The whole list goes through executeActions, so each item gets this page's pageId.
     */
    override fun handleClickActionEvents(actionItems: List<ActionItemData>?) {
        actionItems?.let {
            executeActions(it)
        }
    }

    /**
     * Drops null items and copies each remaining action with this pageId before handing them to
     * ActionManager with the current activity. It returns null when actions is null.
     */
    fun executeActions(actions: List<ActionItemData>?) = actions?.let {
        ActionManager.handleActions(
            activity,
            it.filterNotNull().map { item ->
                item.copy(pageId = pageId)
            }
        )
    }

    /**
     * Keeps the previous printType when the constraints give none. Without UploadFileData nothing
     * else changes.
     */
    private fun handleUploadData(data: ActionItemData?) {
        val uploadFileData = data?.actionData as? UploadFileData
        printType = uploadFileData?.fileConstraints?.printType?.toInt() ?: printType

        uploadFileData?.let { fileData ->

            previewViewModel.uploadFileData = fileData

            // The capture flow dispatches a camera permission rationale. Once the permission is
            // granted, its open_camera action is handled by the OpenCameraActionData branch of
            // handleAction.
            if (fileData.captureImage == true) {
                executeActions(
                    listOf(
                        ActionItemData(
                            actionData = PermissionRationaleData(
                                type = PermissionRationaleType.CAMERA,
                                onGrantedActions = listOf(
                                    ActionItemData(
                                        actionType = "open_camera",
                                        actionData = OpenCameraActionData(cameraImageOverlay = fileData.cameraOverlay),
                                        pageId = pageId,
                                    ),
                                ),
                                description =
                                    ResourceUtils.getString(
                                        com.calvizo.calvizoCommonsKit.R.string.camera_permission_denied_description,
                                    ),
                            ),
                        ),
                    ),
                )
            } else {
                FilePickerHost.FilePickerDispatcher.launchPicker(this, fileData, printType)
            }
            // The limits are set after the picker is launched; the pick result arrives
            // asynchronously afterwards, so startUpload already sees them. Missing constraints
            // reset them to 25 and 15.
            maxFileSize = fileData.fileConstraints?.maxFileSize ?: 25
            maxFileCount = fileData.fileConstraints?.maxFileCount ?: 15
        }
    }

    private fun showAllFilesRemovedToast() {
        val text = getString(R.string.all_files_removed)
        showToast(Toast.LENGTH_SHORT, text)
    }

    /**
     * A pending refresh rereads the cart: a non-empty cart replaces printConfigs and reloads the
     * page, while an empty one finishes the activity with a toast. newCartCreated is reset on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            refreshOnResume = false
            if ((CartDataProvider.getPrintConfigs() ?: arrayListOf()).isNotEmpty()) {
                printConfigs.clear()
                printConfigs.addAll((CartDataProvider.getPrintConfigs() ?: arrayListOf()))
                previewViewModel.changePageUri(printType, printConfigs)
            } else {
                safelyFinishActivity(this)
                showAllFilesRemovedToast()
            }
        }
        previewViewModel.newCartCreated = false
    }


    /**
     * Sets up state first, then the list, then the observers, and only then starts the first
     * fetch, so no view model emission arrives before its observer exists.
     */
    override fun setup(savedInstanceState: Bundle?) {
        // A photo print config fills printConfigs only when it is empty and may set printType; its
        // preview is built by the observer further below.
        val photoPrintConfig = arguments?.getSerializable("photo_print_config") as? PhotoPrintConfig
        photoPrintConfig?.let {
            photoPrintConfigLiveData.value = photoPrintConfig
            if (printConfigs.isEmpty()) {
                printConfigs.addAll(
                    photoPrintConfig.printConfigList ?: emptyList(),
                )
            }
            printType = photoPrintConfig.printType?.toInt() ?: printType
        }
        val printConfig: List<PrintConfig>?
        val printType: Int?
        val bundle = arguments

        val value =
            bundle?.let {
                // From API 33 the typed getSerializable overload is used, and older versions cast
                // the result of the untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("print_config_list", PrintPreviewRequest::class.java)
                } else {
                    it.getSerializable("print_config_list") as? PrintPreviewRequest
                }
            }

        // printConfigs is reset to the cart's configs, which replaces anything added from the
        // photo config above.
        this.printConfigs.clear()
        this.printConfigs.addAll(CartDataProvider.getPrintConfigs() ?: arrayListOf())

        // Example: with a non-empty cart, printConfig is printConfigs itself, so the merge adds
        // nothing; with an empty cart, the request's configs are merged by printId.
        printConfig = printConfigs.takeIfNotEmpty()
            ?: value?.printConfig
        printType = value?.printType?.toInt()

        arguments.let {
            currentPrintId = it?.getString("current_print_id")
        }

        printConfig?.let { mergePrintConfigs(it) }
        printType?.let {
            this.printType = it
        }

        // The list host is set up before the initializer connects the view model to it.
        baseRvView.setup()
        rvScreenInitializer.initialize()

        // A horizontal, non-reversed layout, so the previews scroll sideways.
        binding.printPreviewPageRv.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

        // A pair whose first value is true shows the overlay; any other value, null included,
        // hides it.
        uploadFilesViewModelLazy.value.isUploadError.observe(viewLifecycleOwner) {
            if (it?.first == true)
                binding.loadingErrorOverlay.visibility =
                    View.VISIBLE
            else
                binding.loadingErrorOverlay.visibility =
                    View.GONE
        }

        // Without a pending update, every item is redrawn when the print components change.
        previewViewModel.printComponentsLiveData.observe(viewLifecycleOwner) {
            if (adapterUpdatePending.not()) {
                val adapter = baseRvView.adapter
                for (index in adapter.items.indices) {
                    adapter.notifyItemChanged(index)
                }
            }
            if (adapterUpdatePending) {
                adapterUpdatePending = false
            }
        }

        // The refresh is deferred to onResume and does not run here.
        previewViewModel.cartRefreshEventLD.observe(viewLifecycleOwner) {
            if (it != null) refreshOnResume = true
        }

        // LiveData delivers its current value when observed, so a cart state that is already set
        // marks a new cart right at setup.
        QuickDeliveryLib.getInstance().cartState.observe(viewLifecycleOwner) {
            previewViewModel.newCartCreated = true
        }

        // The shimmer shows only for true, so null hides it.
        previewViewModel.showBottomStripLoader.observe(viewLifecycleOwner) {
            if (it == true)
                binding.shimmerGroup.visibility =
                    View.VISIBLE
            else
                binding.shimmerGroup.visibility =
                    View.GONE
        }

        // Builds the first preview from the photo config only while the view model has no print
        // components yet.
        photoPrintConfigLiveData.observe(viewLifecycleOwner) { config ->
            if (previewViewModel.printComponentsLiveData.value == null) {
                PrintPreviewObserver(this, 7).invoke(config)
            }
        }

        // A null or empty subscriber list clears the list view.
        previewViewModel.subscribersLD.observe(viewLifecycleOwner) { subscribers ->
            if (subscribers.isNullOrEmpty()) {
                binding.printPreviewPageRv.clear()
            }
        }

        // Collected in the fragment's lifecycleScope. Each model's actions run in a
        // launchWhenStarted coroutine, so they wait until the fragment is at least started.
        lifecycleScope.launch {
            previewViewModel.fetchApiFlow.collect { model ->
                lifecycleScope.launchWhenStarted {
                    executeActions(model?.actions)
                }
            }
        }

        // Each single action is wrapped in a list, so it also gets this page's pageId.
        previewViewModel.actionItemLiveData
            .observe(viewLifecycleOwner) { executeActions(listOf(it)) }

        // Same split as above: the typed getParcelable is used from API 33, and the untyped one
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { bundle ->
                val uriList = bundle.getParcelable("uri_list", UriList::class.java)
                uriList?.let { initialUris.addAll(it.uriList.orEmpty()) }
            }
        }
        else {
            arguments?.let { bundle ->
                val uriList = bundle.getParcelable<UriList>("uri_list")
                uriList?.let { initialUris.addAll(it.uriList.orEmpty()) }
            }
        }

        // An error event (true; the event starts as false) shows the overlay. Only the upload
        // error observer above hides it again.
        previewViewModel.errorEventLD.observe(viewLifecycleOwner) {
            if (it == true) binding.loadingErrorOverlay.visibility = View.VISIBLE
        }

        // The list host (BaseRvViewImpl) does not load the page, so the page's first load starts
        // here, once its observers are in place.
        previewViewModel.fetchInitialData()
    }

    /**
     * CROP_REQUEST_CODE (1001) goes into the crop request and into startActivityForResult, so the
     * activity can match the crop result.
     */
    companion object {
        @Suppress("ConstPropertyName")
        private const val CROP_REQUEST_CODE: Int = 1001
    }
}
