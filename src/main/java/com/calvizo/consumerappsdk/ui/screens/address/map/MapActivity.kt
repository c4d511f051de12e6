/*
 * Hosts the map screen. setup places a MapFragment in the container and gives it the activity's
 * launch extras as arguments. If an intent reaches the running activity, its extras go to the
 * shared SaveAddressViewModel through updateMapLocation, and the fragment is not rebuilt. The view
 * model is fetched lazily from a ViewModelProvider scoped to this activity, so onNewIntent and
 * obtainViewModel get the same stored instance.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.MapActivityBinding
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo

class MapActivity : BaseLocationActivity<MapActivityBinding>() {

    /**
     * The factory lambda runs only when this activity's store has no SaveAddressViewModel yet, so
     * an instance already stored is returned as is.
     */
    private val viewModel: SaveAddressViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(SaveAddressViewModel::class.java) {
                val locationRepo = LocationRepo()
                SaveAddressViewModel(
                    locationRepo,
                    CalvizoSnippetInteractionProvider(CalvizoInteractionSources.CONFIRM_LOCATION),
                )
            }
        ).get(SaveAddressViewModel::class.java)
    }

    override fun setup(savedInstanceState: Bundle?) {
        // The base setup runs before the map fragment is added.
        super.setup(savedInstanceState)
        openMapFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.updateMapLocation(intent.extras)
    }

    override val bindingInflater: (LayoutInflater) -> MapActivityBinding
        get() = MapActivityBinding::inflate

    private fun openMapFragment() {
        val fragment = MapFragment()
        // The fragment keeps the launch extras; later extras from onNewIntent reach only the view
        // model, not these arguments.
        fragment.arguments = intent.extras
        supportFragmentManager.addOrReplaceFragment(
            fragment = fragment,
            containerId = R.id.fragment_map_container,
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish follows the default back handling, so a press that only pops a back-stack entry
        // still closes the activity.
        finish()
    }

    companion object {
        const val TAG = "map_activity"
        const val REQUEST_CODE = 1111
        const val ADDRESS_CHANGED = 1110

        /** The activity's shared [SaveAddressViewModel], built on first use. */
        fun obtainViewModel(activity: MapActivity): SaveAddressViewModel = activity.viewModel
    }
}
