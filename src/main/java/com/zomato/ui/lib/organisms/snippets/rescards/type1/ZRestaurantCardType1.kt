/*
 * Inflates the type 1 restaurant card layout into a constraint layout and passes binding and click
 * handling to a ResCardBinder built over the card itself. A scale state-list animator is attached,
 * so the card animates as its view state changes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder

class ZRestaurantCardType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<SimpleRestaurantCardType1> {

    val cardViewHelper: ResCardBinder

    init {
        View.inflate(context, R.layout.layout_res_card_type_1, this)
        // The binder is created only after inflation, so the inflated children are already
        // attached when it receives this view.
        cardViewHelper = ResCardBinder(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    fun setInteraction(restaurantInteraction: SnippetInteraction) {
        cardViewHelper.setInteraction(restaurantInteraction)
    }

    /**
     * Null data is handed straight to the binder. The secondary click action comes from the data,
     * and corners use the large radius dimension.
     */
    override fun setData(type: SimpleRestaurantCardType1?) {
        cardViewHelper.bindData(
            type,
            actionItemData = type?.secondaryClickAction,
            cornerRadiusRes = R.dimen.sushi_corner_radius_large
        )
    }
}
