/*
 * Routes a ViewStub's inflation callback to one of two owners chosen by kind, with target and
 * extra cast to the types that kind expects.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub

import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.ui.lib.databinding.CarouselGalleryBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextViewHolder

// Kind 0 handles a LazyStubFragment's stub; any other kind binds the carousel of a V2ImageTextViewHolder.
class StubInflateListener(
    val kind: Int,
    val target: Any,
    val extra: Any?
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View) {
        when (kind) {
            0 -> {
                with(target as LazyStubFragment) {
                    inflatedView = inflated
                    binding = createBinding(inflated)
                    // extra is the savedInstanceState captured when onCreateView built this
                    // listener.
                    onStubInflated(inflated, extra as Bundle?)
                    CommonsEventSender.communicator.logDebug(javaClass.simpleName)
                    onVisible()
                }
            }
            else -> {
                with(target as V2ImageTextViewHolder) {
                    // Marks the pager as settling before the carousel binding is created and
                    // setupCarousel runs on the list passed as extra.
                    isPagerSettling = true
                    viewBinding = CarouselGalleryBinding.bind(inflated)
                    setupCarousel(extra as List<Nothing>)
                }
            }
        }
    }
}
