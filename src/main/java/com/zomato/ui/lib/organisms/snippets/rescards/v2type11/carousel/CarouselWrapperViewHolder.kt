/*
 * Wraps one of several carousel card views in a single holder class and forwards window attach and
 * detach events to it. The type code given at construction picks the concrete class that the
 * referenced view is cast to. It must match the view's real class, or the cast throws.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ZV2ResCardCarouselType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselAndListType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselAndListType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import kotlin.jvm.internal.Ref

/**
 * The referenced element must be non-null and must be both a View and a DataBindable when the
 * holder is built, because the superclass call casts it to each.
 */
class CarouselWrapperViewHolder(val viewRef: Ref.ObjectRef<*>, val type: Int)
    : DataViewHolder<UniversalRvData>(viewRef.element as View, viewRef.element as DataBindable<UniversalRvData>), RvItemMarker, ViewRenderer {
    override fun onAttachToWindow() {
        // Codes 0 to 4 map to Type11, Type14, CarouselAndListType15, Type15 and
        // CarouselAndListType3. Any other value, negative ones included, is treated as
        // ZV2ResCardCarouselType3.
        when (type) {
            0 -> (viewRef.element as ZV2ResCardCarouselType11).onAttachToWindow()
            1 -> (viewRef.element as ZV2ResCardCarouselType14).onAttachToWindow()
            2 -> (viewRef.element as ZV2ResCardCarouselAndListType15).onAttachToWindow()
            3 -> (viewRef.element as ZV2ResCardCarouselType15).onAttachToWindow()
            4 -> (viewRef.element as ZV2ResCardCarouselAndListType3).onAttachToWindow()
            else -> (viewRef.element as ZV2ResCardCarouselType3).onAttachToWindow()
        }
    }

    override fun onDetachFromWindow() {
        // This uses the same code-to-class mapping as onAttachToWindow, so the two must be changed
        // together.
        when (type) {
            0 -> (viewRef.element as ZV2ResCardCarouselType11).onDetachFromWindow()
            1 -> (viewRef.element as ZV2ResCardCarouselType14).onDetachFromWindow()
            2 -> (viewRef.element as ZV2ResCardCarouselAndListType15).onDetachFromWindow()
            3 -> (viewRef.element as ZV2ResCardCarouselType15).onDetachFromWindow()
            4 -> (viewRef.element as ZV2ResCardCarouselAndListType3).onDetachFromWindow()
            else -> (viewRef.element as ZV2ResCardCarouselType3).onDetachFromWindow()
        }
    }
}
