/*
 * Shows a bottom sheet that can't be dragged for an address read from the fragment arguments, and
 * lists the snippets built by InvalidAddressTransformer in a RecyclerView that doesn't scroll.
 * initViews reads the address, sets up the list with its spacing decoration, and adds an
 * interaction provider whose footer button opens the map screen for editing. It also hooks the
 * cross button to dismissDialog. Every dismissal then passes through onDismiss, which opens
 * address search. The overrides at the end supply the layout binding and the screen event name,
 * type and visit mode the base fragment asks for; there is no view model.
 */
package com.calvizo.consumerappsdk.ui.screens.address.invalidaddress

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.InvalidAddressBottomSheetBinding
import com.calvizo.consumerappsdk.ui.base.BaseBottomSheetFragment
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.applyPaddingWithColor
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class InvalidAddressBottomSheet : BaseBottomSheetFragment<InvalidAddressBottomSheetBinding>() {

    companion object {}

    /**
     * Null until initViews finds an Address under the "address" argument, and read again when the
     * footer button is clicked, so the map screen gets the value stored then.
     */
    private var address: Address? = null

    override val baseViewModel: BaseViewModel?
        get() = null

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }

    override fun applyBehavior(mBehavior: BottomSheetBehavior<View>) {
        super.applyBehavior(mBehavior)
        // With dragging off, the sheet can't be swiped down, and the cross button is the shown way
        // to close it.
        mBehavior.isDraggable = false
    }

    override fun initViews() {
        super.initViews()
        // If the argument is missing or isn't an Address, the safe cast yields null, which leaves
        // the list empty and the cross button as the only working control.
        val address = arguments?.getSerializable("address") as? Address
        // Only a non-null value overwrites the field, so a null read keeps any earlier address.
        address?.let { this.address = it }
        val context = context
        binding.rvView.apply {
            // Vertical scrolling is disabled, so the list lays out all its items inside the sheet
            // instead of scrolling itself.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            // spacingDecor is a property initialised at construction, so it already exists when
            // initViews runs even though it is declared further down.
            addItemDecoration(spacingDecor)
        }
        // Snippet clicks are tagged with the INVALID_ADDRESS source; only the address card's
        // footer button is handled here.
        val interactionProvider = object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.INVALID_ADDRESS) {
            override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
                // Uses the fragment's context and stored address at click time and opens the map
                // in edit-with-refresh mode under the edit-address title; the sheet is not
                // dismissed by this handler.
                AddressUtils.openMapScreen(this@InvalidAddressBottomSheet.context, this@InvalidAddressBottomSheet.address, MapEntrySource.EDIT_ADDRESS_WITH_REFRESH, ResourceUtils.getString(R.string.edit_address_title))
            }
        }
        val adapter: HelperAdapter<UniversalRvData, RecyclerView.ViewHolder> = CalvizoUniversalAdapter(
            CalvizoSnippetRegistry.createRenderersWithExtras(interactionProvider, null)
        )
        // Without an address the adapter stays empty; otherwise the transformer's nullable entries
        // are filtered out before they replace the adapter's items.
        this.address?.let {
            val template = InvalidAddressTransformer().transform(it)
            adapter.replaceItems(template.filterNotNull())
        }
        binding.rvView.adapter = adapter
        // Pads the list using the 12dp dimension for both values and fills that padding with the
        // red_100 colour.
        binding.rvView.applyPaddingWithColor(ResourceUtils.getDimension(R.dimen.dimen_12), ResourceUtils.getDimension(R.dimen.dimen_12), ResourceUtils.getColor(R.color.sushi_red_100))
        binding.crossButton.root.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * Runs on every dismissal, including the cross button; once the fragment is detached its
     * context is null and no search screen is opened.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the user back to address selection once the sheet is closed
        context?.let {
            AddressUtils.openAddressSearch(it, AddressSelectionType.SOURCE_INVALID_ADDRESS)
        }
    }

    override val bindingInflater: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) -> InvalidAddressBottomSheetBinding
        get() = { inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean ->
            InvalidAddressBottomSheetBinding.inflate(inflater, viewGroup, attachToRoot)
        }

    override val screenEventName: String
        get() = ScreenEventName.InvalidAddressBottomSheet.event

    override val screenType: ScreenType
        get() = ScreenType.InvalidAddress

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO


    /**
     * Every item gets base left and right insets; position 0 gets a loose top and no bottom, while
     * later items get an extra top and a loose bottom. For the two-item list this gives a loose
     * gap above the header, an extra gap between header and card, and a loose gap under the card.
     */
    private val spacingDecor = SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
        override fun getSpacing(position: Int, view: View, rv: RecyclerView): SpacingConfiguration {
            return object : SpacingConfiguration {
                override fun getLeftSpacing(): Int {
                    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                override fun getRightSpacing(): Int {
                    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                override fun getTopSpacing(): Int {
                    return if (position == 0) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }

                override fun getBottomSpacing(): Int {
                    return if (position == 0) 0 else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
            }
        }
    })
}
