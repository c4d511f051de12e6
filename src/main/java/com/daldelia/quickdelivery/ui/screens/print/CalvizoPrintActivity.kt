/*
 * Hosts the print flow in one fragment container and shows either a print preview or a landing
 * page loaded by a GET request. Images shared through send intents are collected as URI strings
 * and handed to the landing page. createPrintDataModel stores the host page and print id in
 * companion state, and handleHostPage later reads them to decide which screen to open.
 * onActivityResult passes an edited photo config to the preview fragment's view model. Back
 * navigation uses the recorded fragment tags to either reload the landing page or finish.
 */
package com.daldelia.quickdelivery.ui.screens.print

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.ui.fragment.BaseFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PhotoPrintConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.clearFragments
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.databinding.QdCalvizoActivityPrintBinding
import com.daldelia.quickdelivery.ui.screens.print.models.PrintPreviewRequest
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment

class CalvizoPrintActivity() : ViewBindingActivity<QdCalvizoActivityPrintBinding>() {

    /**
     * Set on each fragment load; onBackPressed compares it together with sourceFragment.
     */
    var currentFragmentTag: String? = null

    var sourceFragment: String? = null

    companion object {
        const val SOURCE = "source"
        private const val PREVIEW_REQUEST_DATA = "preview_request_data"

        /**
         * Companion state outlives any single activity instance and is overwritten by each
         * createPrintDataModel call; handleHostPage reads both values.
         */
        private var hostPageName: String? = null
        private var printId: String? = null

        fun createPrintDataModel(
            hostPage: String?,
            params: LinkedHashMap<String, Any>,
        ): PrintDataModel {
            // Only a PrintPreviewRequest under this key yields a config list, yet every value,
            // this one included, is also stringified into params. Example: {"current_print_id" to
            // 42} gives params {"current_print_id" to "42"} and printId "42".
            val printData = params.get(PREVIEW_REQUEST_DATA)
            val stringParams = params.mapValues { it.value.toString() }

            hostPageName = hostPage
            printId = stringParams.get("current_print_id")
            return PrintDataModel(
                printConfigList = if (printData is PrintPreviewRequest) printData.printConfig else null,
                flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                params = stringParams
            )
        }
    }

    /**
     * Returns null when the intent has no extras or "model" is missing or not a PrintDataModel;
     * API 33 and later use the typed getter, older versions cast.
     */
    private fun getPrintDataModel(): PrintDataModel? {
        var model: PrintDataModel? = null
        intent.extras?.let { bundle ->
            model =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("model", PrintDataModel::class.java)
                } else {
                    bundle.getSerializable("model") as? PrintDataModel
                }
        }

        return model
    }

    private fun getPrintCartType(): Int {
        // 0 is returned when nothing is stored, and loadLandingPageFragment treats 0 as no type.
        return PreferencesManager.instance.getPreferences().getInt("print_type", 0)
    }

    /**
     * Filled by the send handlers and handed to the landing page; cleared on each new intent and
     * on any other action so images from an earlier intent do not carry over.
     */
    private val uriList = arrayListOf<String>()

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        loadFragment(intent)
    }

    /**
     * Order matters: the new intent becomes the activity's intent first, the old URIs are dropped
     * before the new intent's are added, and clearFragments runs after the new fragment is queued.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        uriList.clear()
        loadFragment(intent)
        this.clearFragments(true)
        super.onNewIntent(intent)
    }

    /**
     * Shared URIs are collected before choosing a screen so the landing page built in
     * handleHostPage receives them; a null intent loads nothing.
     */
    private fun loadFragment(intent: Intent?) {
        intent?.let {
            handleIntentAction(it)
            // A print config list in the extras opens the preview directly
            if (it.getSerializableExtra("print_config_list") != null) {
                loadPrintPreviewFragment(it.extras)
            } else {
                handleHostPage()
            }
        }
    }

    private fun handleHostPage() {
        // hostPageName comes from the last createPrintDataModel call, not from the intent being
        // handled.
        if (hostPageName == "print_preview_page") {
            // Writes into the activity's current intent, which onNewIntent sets to the new one.
            intent.putExtra("current_print_id", printId)
            loadPrintPreviewFragment(intent?.extras)
        } else {
            loadLandingPageFragment(
                FragmentStackMethod.ADD,
                extras = mapOf("image_uri_list" to uriList)
            )
        }
    }

    private fun handleIntentAction(intent: Intent) = when (intent.action) {
        Intent.ACTION_SEND_MULTIPLE -> {
            handleMultipleImages()
        }

        Intent.ACTION_SEND -> {
            handleSingleImage()
        }

        else -> uriList.clear()
    }

    private fun handleMultipleImages() {
        // Reads from the activity's intent property, which onNewIntent sets to the new intent.
        intent?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let { uris ->
            if (uris.isNotEmpty()) {
                uriList.addAll(uris.map { it.toString() })
            }
        }

    }

    private fun handleSingleImage() {
        val uri = intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        uri?.let {
            uriList.add(it.toString())
        }
    }

    /**
     * Uses the tag "print_preview", which onActivityResult looks up to find this fragment, and
     * replaces the container content with fillPage set.
     */
    private fun loadPrintPreviewFragment(bundle: Bundle?) {
        val previewFragment = CalvizoPrintPreviewFragment().apply {
            arguments = bundle ?: Bundle()
        }
        loadFragment(
            fragment = previewFragment,
            bundle = bundle,
            currentFragmentTag = "print_preview",
            fragmentStackMethod = FragmentStackMethod.REPLACE,
            clearFragment = true
        )
    }

    /**
     * Tag and source are recorded for onBackPressed before the transaction, and the given bundle
     * replaces any arguments the fragment already had.
     */
    fun loadFragment(
        fragment: BaseFragment,
        bundle: Bundle?,
        clearFragment: Boolean = false,
        currentFragmentTag: String? = null,
        fragmentStackMethod: FragmentStackMethod,
        sourceFragment: String? = null,
    ) {
        this.currentFragmentTag = currentFragmentTag
        fragment.arguments = bundle
        this.sourceFragment = sourceFragment
        supportFragmentManager.addOrReplaceFragment(
            fragment = fragment,
            containerId = binding.printContainer.id,
            method = fragmentStackMethod,
            fillPage = clearFragment,
            tag = currentFragmentTag
        )
    }

    fun loadLandingPageFragment(
        fragmentStackMethod: FragmentStackMethod,
        extras: Map<String, Any> = emptyMap()
    ) {
        var lastOrderPrintType: Int? = null
        // A last-order print type is sent only when the cart holds print items with quantity and
        // nothing else. For example, a stored type of 2 adds current_cart_print_type=2, while a
        // stored 0 adds nothing.
        if (CartDataProvider.hasPrintItemsWithQuantity() && !CartDataProvider.hasNonPrintItemsInCart()) {
            lastOrderPrintType = getPrintCartType().takeIf { it != 0 }
        }
        val queryParams = buildMap<String, String> {
            lastOrderPrintType?.let { put("current_cart_print_type", "$it") }
            // Added after the cart type, so a model param with the same key overwrites it.
            getPrintDataModel()?.params?.let { putAll(it) }
        }
        val apiParams = ApiParams(
            url = "/v2/print/landing_page",
            requestMethod = RequestMethodType.GET,
            queryParamsMap = queryParams
        )

        val landingFragment = CalvizoPrintLandingPageFragment.FragmentFactory.newInstance(
            CalvizoPrintLandingPageFragment.LandingPageModel(
                apiParams = apiParams,
                extras = extras,
            ),
            false
        )
        currentFragmentTag = "print_landing"
        supportFragmentManager.addOrReplaceFragment(
            fragment = landingFragment,
            containerId = binding.printContainer.id,
            method = fragmentStackMethod
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1001 that carries a PhotoPrintConfig extra is handled; any other result
        // returns early.
        if (resultCode != 1001) {
            return
        }
        val photoPrintConfig: PhotoPrintConfig =
            data?.getSerializableExtra("photo_print_config") as? PhotoPrintConfig
                ?: return

        Bundle().apply {
            putSerializable("photo_print_config", photoPrintConfig)
        }

        (supportFragmentManager.findFragmentByTag("print_preview") as? CalvizoPrintPreviewFragment)?.let {
            val request = UpdatePrintConfigDataRequest(
                printConfig = photoPrintConfig.printConfig,
                cropProps = photoPrintConfig.cropProps,
                choiceType = photoPrintConfig.choiceType,
                priceConfig = photoPrintConfig.priceConfig,
                rotationDegree = photoPrintConfig.rotationDegree,
                printConfigList = photoPrintConfig.printConfigList,
                aiEnhancementEnabled =  photoPrintConfig.aiEnhancementEnabled,
                selectedBgOption = photoPrintConfig.selectedBgOption
            )
            // The print settings' orientation is set to the chosen choice type before the view
            // model receives the request; this step is skipped when printConfig or printSetting is
            // null.
            request.printConfig?.printSetting?.orientation = request.choiceType
            it.previewViewModel.updatePrintConfigData(request)
        }
    }

    override val bindingInflater: (LayoutInflater) -> QdCalvizoActivityPrintBinding
        get() = QdCalvizoActivityPrintBinding::inflate

    /**
     * super is not called because both branches handle back themselves: a preview opened from the
     * landing page reloads the landing page by replace, and every other case finishes the
     * activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (currentFragmentTag == "print_preview" && sourceFragment == "print_landing") {
            loadLandingPageFragment(FragmentStackMethod.REPLACE)
        } else {
            finish()
        }
    }
}
