/*
 * Hosts the saved-address list screen. Setup places a UserAddressesFragment in the container, and
 * a lazily created UserAddressesViewModel is refreshed from two result paths. The import flow uses
 * the Activity Result API and replaces the view model's requestParams before refetching. Map and
 * search screens instead return through the deprecated onActivityResult. The view model comes from
 * ViewModelProvider with a factory, so the companion helper returns the same instance the activity
 * uses.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.consumerappsdk.databinding.ActivityUserAddressesBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressListener
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.UserAddressStarterConfig
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.UserAddressesViewModel
import com.daldelia.quickdelivery.base.ViewBindingActivity

class UserAddressesActivity : ViewBindingActivity<ActivityUserAddressesBinding>(), ImportAddressListener {

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; each result goes to handleImportAddressResult.
     */
    private val getResultForImportAddress = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleImportAddressResult(it)
    }

    /**
     * The import screen's result: a successful import highlights the imported addresses and
     * refetches the list; a cancelled one only resets the params.
     */
    internal fun handleImportAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Ids arrive as a long array under "imported_address_ids". A missing extra gives null,
            // which orEmpty below turns into an empty highlight list.
            val newImportedAddressIds = result.data?.getLongArrayExtra("imported_address_ids")?.toList()
            val importedAddressPageSource = "SOURCE_PROFILE"
            viewModel.requestParams = UserAddressStarterConfig(highlightedAddressIds = newImportedAddressIds.orEmpty(), pageSource = importedAddressPageSource, areZAddressesImported = true)
            viewModel.fetchUserAddresses(true)
        } else {
            // On cancel or any other result code, highlights are cleared, areZAddressesImported
            // falls back to its default of false, and no fetch is made.
            viewModel.requestParams = UserAddressStarterConfig(highlightedAddressIds = emptyList(), pageSource = "SOURCE_PROFILE")
        }
    }

    /**
     * Lazy, so the ViewModelProvider lookup waits until first use, after the activity exists.
     */
    private val viewModel by lazy { createViewModel() }

    private fun createViewModel(): UserAddressesViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory(UserAddressesViewModel::class.java) { newViewModel() }
        ).get(UserAddressesViewModel::class.java)
    }

    private fun newViewModel(): UserAddressesViewModel {
        return UserAddressesViewModel(LocationRepo())
    }

    override val bindingInflater: (LayoutInflater) -> ActivityUserAddressesBinding
        get() = ActivityUserAddressesBinding::inflate

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        openAddressesFragment()
    }

    private fun openAddressesFragment() {
        // Runs on every setup. The fragment gets an empty argument bundle and is tagged with its
        // simple class name.
        supportFragmentManager.addOrReplaceFragment(
            UserAddressesFragment().apply { arguments = Bundle() },
            binding.fragmentContainer.id,
            tag = UserAddressesFragment::class.simpleName,
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only map and search results are handled. For example, a search result returning
        // MapActivity.ADDRESS_CHANGED calls fetchUserAddresses(false), while any other result code
        // does nothing.
        when (requestCode) {
            MapActivity.REQUEST_CODE, SearchAddressActivity.REQUEST_CODE -> {
                if (resultCode == MapActivity.ADDRESS_CHANGED) {
                    viewModel.fetchUserAddresses(false)
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 2200

        /** The activity-scoped [UserAddressesViewModel], as the activity itself gets it. */
        fun createViewModel(activity: UserAddressesActivity): UserAddressesViewModel = activity.createViewModel()
    }

    /**
     * Launched through the registered launcher, so the import result reaches
     * handleImportAddressResult rather than onActivityResult.
     */
    override fun onImportAddressClicked() {
        getResultForImportAddress.launch(
            Intent(
                this,
                ImportAddressActivity::class.java
            )
        )
    }

}
