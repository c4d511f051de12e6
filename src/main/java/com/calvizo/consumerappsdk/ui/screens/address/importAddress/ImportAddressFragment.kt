/*
 * Lists the addresses that can be imported and lets the user pick which ones to save. setup gives
 * the recycler a span-config grid layout manager, spacing decoration and a universal adapter. The
 * adapter's renderers carry an interaction provider whose compound-button callbacks add ids to or
 * remove ids from the view model's selection. Six view-model live data streams are each observed
 * through a new ImportAddressObserver tagged with its own index, the save button gets its click
 * listener, and fetchInitialData is called last. The view model is built lazily and also serves as
 * baseViewModel.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentImportAddressBinding
import com.calvizo.consumerappsdk.ui.toolbar.BaseToolbarFragment
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ImportAddressFragment : BaseToolbarFragment<FragmentImportAddressBinding>() {

    /**
     * Created on first access with ImportAddressVmProvider as the lazy initializer; baseViewModel
     * returns this same instance.
     */
    val importViewModel: ImportAddressViewModel by lazy(ImportAddressVmProvider(this))

    /**
     * Gives every item base spacing on all four sides, except that position 0 has no top spacing.
     * For example, position 0 gets top 0, while position 3 gets the base offset on top as well.
     */
    private val rvDecor = SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
        override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
            // Uniform spacing around items, except no top spacing for the first one
            return object : SpacingConfiguration {
                override fun getTopSpacing(): Int =
                    if (position != 0) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
                override fun getLeftSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                override fun getBottomSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                override fun getRightSpacing(): Int =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        }
    })

    override val baseViewModel: BaseViewModel
        get() = importViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentImportAddressBinding =
        FragmentImportAddressBinding::inflate

    override val screenType: ScreenType
        get() = ScreenType.ImportAddress
    override val screenEventName: String
        get() = "Import Address Visit"
    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.MANUAL

    override fun getToolbarTitle(): String =
        ResourceUtils.getString(R.string.import_address_from_z)

    override fun setup(savedInstanceState: Bundle?) {
        binding.rvView.layoutManager =
            SpanLayoutConfigGridLayoutManager(context)

        val interActionProvider = object : CalvizoSnippetInteractionProvider(
            interactionSources = CalvizoInteractionSources.IMPORT_ADDRESS
        ) {
            // A deselected button's id leaves the selection; a null type or null id is ignored.
            override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
                type?.id?.let {
                    importViewModel.removeAddressFromSelection(it)
                }
            }

            // A selected id is added as a one-element list; a null type or null id is skipped.
            override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
                type?.id?.let {
                    importViewModel.addSelectedAddresses(listOf(it))
                }
            }
        }

        // Renderers come from the shared snippet registry with this provider attached, so
        // compound-button taps in rendered rows reach the two callbacks above. The second argument
        // is passed as null.
        val renderers = CalvizoSnippetRegistry.createRenderersWithExtras(interActionProvider, null)

        binding.rvView.adapter = CalvizoUniversalAdapter(renderers)
        binding.rvView.addItemDecoration(rvDecor)

        // Each emission builds a new ImportAddressObserver and invokes it with the value. The
        // integer passed, a distinct one from 0 to 5 per stream, is what separates the streams
        // inside it.
        importViewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
            ImportAddressObserver(this, 0)(it)
        }

        importViewModel.addressList.observe(viewLifecycleOwner) {
            ImportAddressObserver(this, 1)(it)
        }

        importViewModel.submitResponse.observe(viewLifecycleOwner) {
            ImportAddressObserver(this, 2)(it)
        }

        importViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            ImportAddressObserver(this, 3)(it)
        }

        importViewModel.errorLiveData.observe(viewLifecycleOwner) {
            ImportAddressObserver(this, 4)(it)
        }

        // Saving submits the ids currently selected in the view model, or asks for a choice when
        // none is selected; the result arrives through submitResponse.
        binding.saveAddress.setOnClickListener(ImportAddressClickListener(this))

        importViewModel.addressMapLiveData.observe(viewLifecycleOwner) {
            ImportAddressObserver(this, 5)(it)
        }

        // Called last, after the layout manager, adapter, decoration, observers and click listener
        // are all set.
        importViewModel.fetchInitialData()

    }

    companion object {
        /**
         * Tag under which the activity adds or replaces this fragment.
         */
        val FRAGMENT_TAG = "import_address_fragment"
    }

}
