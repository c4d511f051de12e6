/*
 * Inflates the v2 type 1 restaurant card into a frame layout, rounds its image and insets its view
 * switcher by the macro spacing, then passes binding and interactions to a ResCardBinder. setData
 * forces the rating size to WEIGHT_400 before binding, so any rating size already on the data is
 * overwritten. The two getters expose the renderer and container view of the binder's lazily
 * created view switcher. Each getter goes through the lazy value, so reading either one creates
 * the switcher if it does not exist yet.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResCardViewSwitcherHost

class ZV2RestaurantCartType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V2RestaurantCardDataType1> {
        val helper: ResCardBinder

    init {
        View.inflate(context, R.layout.layout_v2_res_cart_type_1, this)

        val image = findViewById<ZRoundedImageView>(R.id.image)
        val viewSwitcher = findViewById<ViewSwitcher>(R.id.view_switcher)

        // The image is clipped to corners of the macro spacing dimension converted to pixels, with
        // no inset.
        ViewUtils2.setCornerRadius(0, ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context), image)

        // The same macro spacing in pixels is applied to all four sides of the switcher, for
        // example 8 px on left, top, right and bottom if the dimension converts to 8.
        val switcherMargin = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
        ViewUtils2.setMargins(viewSwitcher, switcherMargin, switcherMargin, switcherMargin, switcherMargin)

        helper = ResCardBinder(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator
        )
    }

    fun setInteraction(restaurantInteraction: SnippetInteraction) {
        helper.setInteraction(restaurantInteraction)
    }

    override fun setData(type: V2RestaurantCardDataType1?) {
        // This mutates the caller's data object in place. With null data nothing is set and null
        // is still bound.
        type?.ratingSize = RATING_DIMEN_TYPES.WEIGHT_400
        // Unlike the type 1 card, no corner radius resource is passed, so bindData's default for
        // that parameter applies.
        helper.bindData(
            type,
            actionItemData = type?.secondaryClickAction
        )
    }

    /**
     * Reading this forces the binder's lazy view switcher to be created.
     */
    val windowAwareVHImpl: ViewRenderer
        get() = helper.viewSwitcher.value.getRenderer()

    /**
     * This also forces the lazy view switcher.
     */
    val animationPauserListener: AnimationPauserListener
        get() = helper.viewSwitcher.value.getContainerView()
}
