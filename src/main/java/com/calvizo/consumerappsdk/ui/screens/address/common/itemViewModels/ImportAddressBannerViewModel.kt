/*
 * Binds an ImportAddressBannerData item to an image overlay card and sends the item's tracking
 * data at most once per data object, using the isTracked flag on that object. The init block wires
 * click dispatchers for the card and its right button once per view model. setItem stores the data
 * in bannerData, then dispatches tracking right away if the view is attached, or hands it to
 * ImportAddressBannerAttachListener, which reads bannerData when the attach happens.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.calvizoCommonsKit.databinding.ImageOverlayCardBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimatorLegacy
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ImportAddressBannerData
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setZTextData

class ImportAddressBannerViewModel(
    val binding: ImageOverlayCardBinding,
    listener: LocationAdapter.Listener?,
) : ItemViewModel() {
    /**
     * Written by setItem and read by the attach listener, so deferred tracking uses the latest
     * bound data, not the data bound when the listener was added.
     */
    var bannerData: ImportAddressBannerData? = null

    /**
     * Listeners and the state-list animator are set once per view model, so later binds reuse them
     * instead of adding more.
     */
    init {
        binding.root.setOnClickListener(ClickDispatcher(12, listener, this))
        binding.rightButton.setOnClickListener(CreditsStripClickDispatcher(this, 10))
        binding.root.apply {
            stateListAnimator = loadStateListAnimatorLegacy(AnimationType.SCALE_EFFECT, context)
        }
    }

    /**
     * Listens only for the next attach. Tracking is attempted once per bind, using whatever
     * banner data is set at that moment.
     */
    class ImportAddressBannerAttachListener(private val anchorView: View, private val viewModel: ImportAddressBannerViewModel) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Removing itself first means a later detach and reattach of the same view does not
            // dispatch again through this listener.
            anchorView.removeOnAttachStateChangeListener(this)
            viewModel.bannerData?.let {
                // The flag lives on the data object, so the same object bound again, here or in
                // another row, is not tracked twice.
                if (!it.isTracked) {
                    (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.dispatchTrackingData(it)
                    it.isTracked = true
                }
            }
        }

        /**
         * Nothing to undo here, since the listener already removed itself on attach.
         */
        override fun onViewDetachedFromWindow(view: View) {

        }
    }

    /**
     * A null item leaves bannerData and all views unchanged, and an item of another type makes the
     * cast throw.
     */
    override fun setItem(o: Any?) {
        (o as ImportAddressBannerData?)?.let { importAddressBannerData ->
            bannerData = importAddressBannerData
            // Track the banner once, as soon as its view is attached
            if (!binding.root.isAttachedToWindow) {
                // Each bind made while detached adds a new listener. Each one removes itself on
                // the first attach, and the isTracked check stops repeated dispatches.
                binding.root.addOnAttachStateChangeListener(ImportAddressBannerAttachListener(binding.root, this))
            } else if (!importAddressBannerData.isTracked) {
                (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.dispatchTrackingData(importAddressBannerData)
                importAddressBannerData.isTracked = true
            }
            binding.title.setZTextData(ZTextData.create(textType = 33, text = importAddressBannerData.title))
            // The first subtitle and the footer are hidden on every bind, so only the title, the
            // second subtitle, the image and the optional button show.
            binding.subtitle1.setVisible(false)
            binding.subtitle2.setZTextData(ZTextData.create(textType = 11, text = importAddressBannerData.subtitle))
            binding.footerData.setVisible(false)

            // set colors and background
            val cornerRadius = ResourceUtils.getDimension(R.dimen.dimen_12)
            // A null bgColorRes falls back to white. The same corner radius fills all eight
            // entries of the float array.
            binding.root.setRoundedBackground(
                ResourceUtils.getColor2(importAddressBannerData.bgColorRes ?: R.color.white),
                arrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius).toFloatArray()
            )

            binding.image.loadImage(importAddressBannerData.image)

            val button = binding.rightButton
            // With no button data the button is hidden and left unconfigured. Otherwise its
            // padding is zeroed and then the button data is applied.
            button.setVisible(importAddressBannerData.button != null)
            importAddressBannerData.button?.apply {
                button.setPaddingDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
                button.applyButtonData(this)
            }
        }
    }
}
