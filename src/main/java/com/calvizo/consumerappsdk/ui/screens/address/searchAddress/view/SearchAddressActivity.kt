/*
 * Hosts address search as a bottom sheet. The activity builds and replaces that sheet and routes
 * the results of the screens it opens. The sheet is built from the intent extras at setup, or from
 * a rebuilt Bundle once an import succeeds. Import results come through an Activity Result
 * launcher, while map results come through the older onActivityResult path.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.utils.extensions.dismissIfShowing
import com.calvizo.calvizoCommonsKit.utils.extensions.showSafely
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.consumerappsdk.databinding.ActivitySearchAddressBinding
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressListener
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.BaseAddressSectionConfig
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.LocationWarningType
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchActivityStarterConfig
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchAddressViewModel
import com.calvizo.consumerappsdk.utils.LocationHelper

class SearchAddressActivity : BaseLocationActivity<ActivitySearchAddressBinding>(),
    ImportAddressListener {

    /**
     * The sheet last shown; openAddressBottomSheet dismisses it before creating the next one.
     */
    private var searchAddressBottomSheet: SearchAddressBottomSheet? = null

    /**
     * Every read goes through ViewModelProvider, which returns the instance kept in this
     * activity's store. The factory, and with it a new LocationRepo, runs only when the store
     * holds none.
     */
    val viewModel: SearchAddressViewModel
        get() = ViewModelProvider(
            this,
            ViewModelFactory(SearchAddressViewModel::class.java) {
                SearchAddressViewModel(LocationRepo())
            }
        ).get(SearchAddressViewModel::class.java)

    /**
     * Read from the "model" extra on every access; null when the extra is missing or is not a
     * SearchAddressActivityModel.
     */
    val starterConfig : SearchActivityStarterConfig?
        get() = (intent?.extras?.getSerializable("model") as? SearchAddressActivityModel)?.starterConfig

    /**
     * Registered as a property initializer so the registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val getResultForImportAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleImportResult(result)
        }

    /**
     * The import screen's result: on success the bottom sheet reopens with the imported addresses
     * highlighted, otherwise with the original intent extras.
     */
    internal fun handleImportResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val bundle = Bundle()
            // A missing extra gives null, which becomes an empty highlight list below rather than
            // null.
            val importedAddressIds: LongArray? =
                result.data?.getLongArrayExtra("imported_address_ids")
            // Reopens the bottom sheet with the imported addresses highlighted.
            bundle.putSerializable(
                "model", SearchAddressActivityModel(
                    starterConfig =
                    SearchActivityStarterConfig(
                        source = starterConfig?.source ?: SearchAddressScreenSource.DEFAULT_SCREEN,
                        sectionsConfig = starterConfig?.sectionsConfig ?: BaseAddressSectionConfig(
                            false, false, true, false, true,
                            warningType = if (!LocationHelper.isLocationEnabled())
                                LocationWarningType.DISABLED else null
                        ),
                        highlightedAddressIds = importedAddressIds?.toList() ?: emptyList(),
                        areZAddressesImported = true,
                        pageSource = starterConfig?.pageSource
                    )
                )
            )
            // The rebuilt bundle is used for this sheet only; the activity's intent keeps its
            // original extras, so a later setup reopens without the highlights.
            openAddressBottomSheet(bundle)
        } else {
            openAddressBottomSheet(null)
        }
    }

    override val bindingInflater: (inflate: LayoutInflater) -> ActivitySearchAddressBinding = {
        ActivitySearchAddressBinding.inflate(it)
    }

    /**
     * getSearchAddressScreenModel matches source by exact enum name, so a non-matching or
     * non-String value falls back to DEFAULT_SCREEN. An empty title becomes null, and address_id
     * "42" gives 42 while "abc" gives null.
     */
    companion object{
        const val REQUEST_CODE : Int = 1100

        /**
         * The page model of a search_address deeplink (as AddressUtils.openAddressSearch builds
         * it): the screen source, title, address id and query meta from its query params. The
         * sections are the screen's defaults (add new and saved addresses), with the location
         * warning when location is off.
         */
        fun getSearchAddressScreenModel(uriParams: Map<String, Any?>): SearchAddressActivityModel =
            SearchAddressActivityModel(
                requestCode = REQUEST_CODE,
                starterConfig = SearchActivityStarterConfig(
                    source = SearchAddressScreenSource.values().firstOrNull { it.name == uriParams["source"] }
                        ?: SearchAddressScreenSource.DEFAULT_SCREEN,
                    sectionsConfig = BaseAddressSectionConfig(
                        false, false, true, false, true,
                        title = (uriParams["title"] as? String)?.takeIf { it.isNotEmpty() },
                        warningType = if (!LocationHelper.isLocationEnabled())
                            LocationWarningType.DISABLED else null
                    ),
                    addressId = (uriParams["address_id"] as? String)?.toIntOrNull()
                ),
                queryMeta = uriParams["query_meta"] as? String
            )
    }

    /**
     * Only MapActivity.REQUEST_CODE paired with the ADDRESS_CHANGED result is acted on; any other
     * pair only reaches super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MapActivity.REQUEST_CODE && resultCode == MapActivity.ADDRESS_CHANGED) {
            // A missing extra, or one that is not a MapEntrySource, gives null and takes the else
            // branch.
            val mapEntrySource = data?.extras?.getSerializable("map_entry_source") as? MapEntrySource
            if (mapEntrySource == MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH) {
                // Stays open and reloads the address list in place.
                viewModel.fetchUserAddressesWithRecentSearches(true)
            }
            else {
                // Passes ADDRESS_CHANGED on to this activity's caller, with no data, and closes.
                setResult(resultCode)
                finish()
            }
        }
    }

    override fun onImportAddressClicked() {
        // The import screen's result comes back through the launcher to handleImportResult.
        getResultForImportAddress.launch(Intent(this, ImportAddressActivity::class.java))
    }

    override fun setup(bundle: Bundle?) {
        super.setup(bundle)
        setOrientationPortrait()
        // Null makes the sheet read the current intent extras.
        openAddressBottomSheet(null)
    }

    private fun openAddressBottomSheet(startBundle: Bundle?) {
        searchAddressBottomSheet?.dismissIfShowing()
        // A null startBundle falls back to intent.extras, which may itself be null.
        searchAddressBottomSheet = SearchAddressBottomSheet.newInstance(startBundle ?: intent.extras)
        searchAddressBottomSheet?.showSafely(
            supportFragmentManager,
            "search_address"
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the intent before setup so the starter config and sheet read the new extras.
        this.intent = intent
        // Clears stored view models before the new sheet is set up; viewModel is read from the
        // store on each access, so it then refers to the new instance.
        viewModelStore.clear()
        // Runs the same setup as a fresh start, opening a new sheet from the new extras.
        setup(intent.extras)
    }
}
