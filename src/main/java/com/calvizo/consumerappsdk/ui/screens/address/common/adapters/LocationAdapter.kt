/*
 * Builds the rows of the address and location lists from a list of mixed items. Each view-type
 * constant maps to an inflated layout, a view binding and an item view model, which are wrapped in
 * a renderer. getItemViewType takes the type from the base adapter, except for BannerItemData,
 * which always goes to the composite banner row. The nullable listener is passed to every
 * interactive view model, so clicks on those rows reach the owning screen through Listener; a null
 * listener reaches them as null. Rows are chosen only by view type, so two constants that share a
 * layout can still differ in their view model or holder class.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.databinding.CompositeTextBinding
import com.calvizo.calvizoCommonsKit.databinding.ImageOverlayCardBinding
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ConstraintRootBinding
import com.calvizo.consumerappsdk.databinding.LeftIconItemBinding
import com.calvizo.consumerappsdk.databinding.LocationCardBinding
import com.calvizo.consumerappsdk.databinding.ProgressBinding
import com.calvizo.consumerappsdk.databinding.SeparatorTextBinding
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel2
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.BannerItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.ImportAddressBannerViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LoaderItemViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LocationErrorItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LocationSubtitleItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LocationTextIconItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.PlacesLocationItemViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.SectionHeaderViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerItemData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.GooglePlacesLocationObject
import com.calvizo.consumerappsdk.ui.screens.address.common.viewholders.AddressItemViewHolder
import com.calvizo.consumerappsdk.ui.screens.address.common.viewholders.LocationTextIconViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter

class LocationAdapter(val listener: Listener?) : RecyclerViewAdapter<Any>() {

    /**
     * The screen that owns the adapter implements these callbacks. The adapter calls none of them
     * itself; it only passes the listener into the row view models that take one.
     */
    interface Listener {
        fun onCurrentLocationClicked()
        fun onAddressSelected(address: Address)
        fun onSearchClicked()
        fun onImportAddressClicked()
        fun onAddressDeleteClicked(address: Address)
        fun onRetryClicked()
        fun onPlaceSelected(place: GooglePlacesLocationObject?)
        fun onAddressEdited(address: Address?)
        fun onBannerClicked(bannerData: BannerItemData)
    }

    /**
     * An unmatched viewType gets a bare View and a null binder, so that row has no layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemRenderer<*, *> {
        // Each branch inflates with attachToRoot false, so RecyclerView attaches the view itself,
        // and then binds the inflated root. The composite banner branch is the exception, because
        // it wraps its layout first.
        return when (viewType) {
            SAVED_ADDRESS_HEADER -> {
                val binding = SeparatorTextBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_location_header, parent, false)
                )
                ItemRenderer(binding.root, SectionHeaderViewModel(binding))
            }

            // ADDRESS_TYPE and ADDRESS_TYPE_2 get identical holders. ADDRESS_TYPE_3 reuses the
            // same location_card layout but pairs it with AddressItemViewModel2 in a plain
            // ItemRenderer.
            ADDRESS_TYPE -> getAddressItemViewHolder(parent)

            // Shares left_icon_item with CURRENT_LOCATION, but uses LocationTextIconViewHolder and
            // the subtitle view model instead of the generic renderer.
            SAVED_ADDRESS_SUBTITLE -> {
                val binding = LeftIconItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.left_icon_item, parent, false)
                )
                LocationTextIconViewHolder(binding.root, LocationSubtitleItemVM(binding, listener) )
            }

            ERROR_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_location_error, parent, false)
                // Padding set in code replaces the layout's own: side padding on the left and
                // right, none on top and a small gap below.
                view.updatePadding(
                    left = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding),
                    top = 0,
                    bottom = ResourceUtils.getDimensionPixelSize(R.dimen.padding_4),
                    right = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding)
                )
                val binding = ConstraintRootBinding.bind(view)
                // The image is read from the host's SDK callback each time an error row is
                // created, and the value is used as a drawable resource id.
                binding.noLocationImage.setImageDrawable(
                    ResourceUtils.context.getDrawable(
                        ConsumerAppSdkInit.getCallback()
                            .getNoLocationImage()
                    )
                )
                ItemRenderer(binding.root, LocationErrorItemVM(binding))
            }


            CURRENT_LOCATION -> {
                val binding = LeftIconItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.left_icon_item, parent, false)
                )
                ItemRenderer(binding.root, LocationTextIconItemVM(binding, listener))
            }

            LOADER_ITEM -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_address_loader, parent, false)
                val binding = ProgressBinding.bind(itemView)
                ItemRenderer(binding.root, LoaderItemViewModel(binding))
            }

            BANNER_SNIPPET -> {
                val binding = ImageOverlayCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.qd_layout_crystal_snippet_v2_type_1, parent, false)
                )
                ItemRenderer(binding.root, ImportAddressBannerViewModel(binding,listener))
            }

            IMAGE_TEXT_SNIPPET_COMPOSITE -> {
                // Inflated into a new ConstraintLayout with attachToRoot true, so inflate returns
                // that wrapper and not the layout's root. The wrapper gets full width and wrapped
                // height, and it is the view that the binding and the renderer receive.
                val binding = CompositeTextBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.qd_layout_image_text_snippet_type_header, ConstraintLayout(parent.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        },true)
                )
                return ItemRenderer(binding.root, BannerItemVM(binding, listener))
            }

            ADDRESS_TYPE_2 -> getAddressItemViewHolder(parent)

            GOOGLE_PLACES_TYPE -> {
                val binding = LocationCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.location_card, parent, false)
                )
                ItemRenderer(binding.root, PlacesLocationItemViewModel(binding, listener))
            }

            ADDRESS_TYPE_3 -> {
                val binding = LocationCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.location_card, parent, false)
                )
                ItemRenderer(binding.root, AddressItemViewModel2(binding, listener))
            }
            else -> ItemRenderer<Any?, ItemBinder<Any?>?>(View(parent.context), null)
        }

    }

    /**
     * Banner rows name a click meaning, not a view type, in their type, so they are drawn by the
     * composite banner row; every other row names its own view type.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is BannerItemData) IMAGE_TEXT_SNIPPET_COMPOSITE else super.getItemViewType(position)

    /**
     * Each call inflates a fresh location_card for one address holder.
     */
    fun getAddressItemViewHolder(parent: ViewGroup): AddressItemViewHolder {
        val binding = LocationCardBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.location_card, parent, false)
        )
        return AddressItemViewHolder(binding.root, AddressItemViewModel(binding, listener))
    }

    /**
     * View-type ids must stay distinct, because when checks its branches in order and the first
     * match wins. For example, if ADDRESS_TYPE_3 were also 13, its rows would get the places view
     * model, since GOOGLE_PLACES_TYPE comes first. Values 6 to 11 are not handled here and fall to
     * the empty row.
     */
    companion object {
        const val SAVED_ADDRESS_HEADER = 0
        const val ADDRESS_TYPE = 1
        const val SAVED_ADDRESS_SUBTITLE = 2
        const val ERROR_VIEW_TYPE = 3
        const val CURRENT_LOCATION = 4
        const val LOADER_ITEM = 5
        /**
         * Two banner types exist. 14 builds the import-address banner card, while 16 builds the
         * composite banner that getItemViewType forces for every BannerItemData, whatever type the
         * base adapter reports.
         */
        const val BANNER_SNIPPET = 14
        const val IMAGE_TEXT_SNIPPET_COMPOSITE = 16
        const val ADDRESS_TYPE_2 = 15
        const val GOOGLE_PLACES_TYPE = 13
        const val ADDRESS_TYPE_3 = 12

    }
}
