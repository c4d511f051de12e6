/*
 * Shows one saved address on a location card and reports taps on it. The constructor stores the
 * listener and binding and paints the image's rounded grey background once. setItem then fills the
 * card each time an address is bound: it sets the click handler, the image, the title and
 * subtitle, and the press animation. A null item skips all of this, so the card keeps whatever it
 * showed before.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.LocationCardBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel

/**
 * One instance wraps one inflated LocationCardBinding, and setItem can bind it to different
 * addresses over its life.
 */
class AddressItemViewModel2(itemBinding: LocationCardBinding, listener: LocationAdapter.Listener?) :
    ItemViewModel() {

    val listener: LocationAdapter.Listener?
    val binding: LocationCardBinding

    init {
        this.listener = listener
        binding = itemBinding

        // Same radius on all four corners (x and y for each)
        val cornerRadius = ResourceUtils.getDimension(R.dimen.size_12)
        // This is done in init rather than in setItem because the background does not depend on
        // the address, so it is applied only once per card.
        ViewUtils2.setBackgroundWithCorners(
            binding.image,
            ResourceUtils.getColor(R.color.sushi_grey_100),
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
        )

    }

    /**
     * The safe-typed cast still throws ClassCastException for a non-null object that is not an
     * Address; only null takes the skip path.
     */
    override fun setItem(o: Any?) {
        val address = o as Address?
        if (address != null) {
            // The click handler is replaced on every bind, so a tap reports the address bound
            // last. With a null listener the tap does nothing.
            binding.rootLayout.setOnClickListener { this.listener?.onAddressSelected(address) }

            // Every address gets the same constant image URL; nothing from the address picks the
            // picture.
            ViewUtils2.setZImageData(
                binding.image,
                ZImageData.fromImageData(ImageData(LocationAddressHelper.SAVED_ADDRESS_OTHER_BG_URL))
            )

            // The title is the address's first display line in semibold, and the subtitle below it
            // is the second display line.
            ViewUtils2.setZText(
                binding.locationTitle,
                ZTextData.create(
                    34,
                    TextData(address.displayLineFirst, font = TextSizeData("semibold", "400")),
                    defaultTextColor = com.zomato.ui.lib.R.color.sushi_black
                )
            )
            ViewUtils2.setZText(
                binding.locationSubtitle,
                ZTextData.create(
                    13,
                    TextData(address.displayLineSecond),
                    defaultTextColor = com.zomato.ui.lib.R.color.sushi_black
                )
            )

            // A fresh scale-effect animator is loaded on every bind, so the root layout scales on
            // press.
            binding.rootLayout.stateListAnimator =
                AnimationType.SCALE_EFFECT.loadStateListAnimator(binding.rootLayout.context)

            // The card layout has a right icon that is not used for saved addresses, so each bind
            // hides it.
            binding.rightIcon.visibility = View.GONE
        }
    }
}
