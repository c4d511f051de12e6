/*
 * Binds a BannerItemData into a CompositeTextBinding row: title text, a background built from
 * colour, corner radius and border, an image stub, and an optional right button that shows either
 * a suffix icon or its text. Tracking is sent at most once per data item, guarded by the item's
 * isTracked flag. It is sent at once if the row is already attached to a window; otherwise
 * BannerAttachListener sends it on the next attach. Click listeners are wired once in init, while
 * setItem may run many times as recycled rows get new data.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.databinding.CompositeTextBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextFromButton
import com.calvizo.calvizoCommonsKit.utils.extensions.getBorderColor
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setMarginsRes

class BannerItemVM(val binding: CompositeTextBinding, listener: LocationAdapter.Listener?) : ItemViewModel() {
    var bannerData: BannerItemData? = null

    /**
     * One-shot listener: it removes itself on the first attach, so later attaches of the same view
     * dispatch nothing. It reads viewModel.bannerData when the attach happens, not when it was
     * registered, so it tracks whatever item setItem bound last.
     */
    class BannerAttachListener(private val attachedView: View, private val viewModel: BannerItemVM) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            with(viewModel) {
                bannerData?.let {
                    // isTracked lives on the data item, not the view model, so rebinding the same
                    // item into any row never dispatches it a second time.
                    if (!it.isTracked) {
                        AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(bannerData)
                        it.isTracked = true
                    }
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    init {
        // Set once here rather than in setItem, so rebinding never stacks listeners. Both
        // dispatchers receive this view model rather than a data item.
        binding.root.setOnClickListener (ClickDispatcher(11,this,listener))
        binding.rightButton.setOnClickListener(CreditsStripClickDispatcher(this, 8))
        val view = binding.root
        ViewStyleUtils.applyStateAnimation(view, AnimationType.ALPHA_EFFECT)
    }
    override fun setItem(d: Any?) {
        (d as BannerItemData?)?.apply data@{
            bannerData = this
            val rootView = binding.root
            // Each call made while detached adds another listener. The isTracked check keeps them
            // from dispatching the same item twice.
            if (!rootView.isAttachedToWindow) {
                rootView.addOnAttachStateChangeListener(BannerAttachListener(rootView, this@BannerItemVM))
            } else if (!isTracked) {
                AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(this)
                isTracked = true
            }
            with(binding) {
                titleText.apply {
                    bindTextDataWithDefaults(ZTextData.create(33,bannerData?.title))
                }
                subtitleText.visibility = View.GONE
                bannerData?.apply {
                    // A null bgColorRes falls back to white.
                    val backgroundColor = ResourceUtils.getColor(this.bgColorRes ?: R.color.white)
                    // The dp radius is converted to pixels. For example, 8 dp at density 2 gives
                    // 16f. A null anywhere in the chain gives 0f, so the corners are square.
                    val corner = this.cornerRadiusData?.cornerRadius?.dpToPx()?.toFloat().floatOrZero()
                    val corners =
                        ViewStyleUtils.buildCornerRadii(this.cornerRadiusData, corner, corner)
                    val borderColor =
                        this.border.getBorderColor(root.context)
                    // A missing border or width gives 0, so no visible stroke is drawn.
                    val borderWidth =
                        this.border?.width?.convertFloatToInteger().intOrZero()
                    root.setBackgroundWithStroke(
                        backgroundColor,
                        corners,
                        borderColor,
                        borderWidth,
                        null,
                        null
                    )
                }
                imageStub.apply {
                    // The lambda builds a MultiActionLambda from the bound BannerItemData
                    // (this@data) and 13, then invokes it with the stub.
                    setData { MultiActionLambda(this@data, 13).invoke(this) }
                    setMarginsRes(R.dimen.dimen_0)
                }
                rightButton.apply {
                    // The button is hidden whenever the item has no button, so a recycled row does
                    // not keep an old one.
                    showIf(bannerData?.button != null )
                    bannerData?.button?.let{ button->
                        if (button.suffixIcon != null) {
                            setMargins(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
                            rightIconStub.setData(ImageWithOverlappingTextBinder(
                                button, 5))
                        }else{
                            setTextFromButton(button)
                        }
                    }
                }
            }
        }
    }
}
