/*
 * Shows one place search result on the same location card layout as the saved-address row. Here
 * the click handler is set once in init and reads the placeLocation field at tap time, while
 * setItem updates that field and redraws the card. As a result, a tap always reports the most
 * recently bound place. The result's description is split by AddressUtils.parseDisplayAddress into
 * a title and a description, which fill the card's two text lines.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.LocationCardBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.GooglePlacesLocationObject
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel

class PlacesLocationItemViewModel(itemBinding: LocationCardBinding, listener: LocationAdapter.Listener?) :
    ItemViewModel() {

    val listener: LocationAdapter.Listener?
    val binding: LocationCardBinding

    /**
     * This is the place bound last. It stays null until setItem receives a non-null item, and the
     * click handler in init reads it.
     */
    var placeLocation: GooglePlacesLocationObject? = null

    init {
        this.listener = listener
        binding = itemBinding

        // Same radius on all four corners (x and y for each)
        val cornerRadius = ResourceUtils.getDimension(R.dimen.size_12)
        ViewUtils2.setBackgroundWithCorners(
            binding.image,
            ResourceUtils.getColor(R.color.sushi_grey_100),
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
        )

        // The lambda captures this row, not a place, so it is set once here. A tap before the
        // first non-null bind passes null to onPlaceSelected.
        binding.rootLayout.setOnClickListener { this.listener?.onPlaceSelected(placeLocation) }

    }

    override fun setItem(o: Any?) {
        // Binding null skips everything, so placeLocation and the card keep their previous values.
        val item = o as GooglePlacesLocationObject?
        if (item != null) {
            // Storing the item first means a tap sends the new place as soon as it is bound.
            placeLocation = item
            // One description string becomes the title and subtitle shown below.
            val displayAddress = AddressUtils.parseDisplayAddress(item.description)
            // Unlike the saved-address title, this one uses a medium font, and its colour comes
            // from this module's R.
            ViewUtils2.setZText(
                binding.locationTitle,
                ZTextData.create(
                    24,
                    TextData(displayAddress.title, font = TextSizeData("medium", "400")),
                    defaultTextColor = R.color.sushi_black
                )
            )

            // Every place gets the same constant image URL.
            ViewUtils2.setZImageData(
                binding.image,
                ZImageData.fromImageData(ImageData(LocationAddressHelper.SAVED_ADDRESS_OTHER_BG_URL))
            )

            // The subtitle is the remaining part of the parsed description, in regular weight.
            ViewUtils2.setZText(
                binding.locationSubtitle,
                ZTextData.create(
                    13,
                    TextData(displayAddress.description, font = TextSizeData("regular", "300")),
                    defaultTextColor = R.color.sushi_black
                )
            )

            // The scale-on-press animator is reloaded on each bind.
            binding.rootLayout.stateListAnimator =
                AnimationType.SCALE_EFFECT.loadStateListAnimator(binding.rootLayout.context)
            // The right icon is not used for search results, so each bind hides it.
            binding.rightIcon.visibility = View.GONE
        }
    }
}
