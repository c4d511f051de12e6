/*
 * Holds the promo strip row's child views, looked up once when the holder is created, together
 * with the optional listener that CartPromoStripClickListener calls on taps. Each view is cast
 * with as?, so a missing id or a view of another type leaves that field null, and callers
 * null-check each one.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

class CartPromoStripViewHolder(
    itemView: View,
    val clickListener: CartPromoStripListener? = null
) : RecyclerView.ViewHolder(itemView) {

    val titleText: ZTextView?
    val subtitleText: ZTextView?
    val rightTag: ZTag?
    val leftIcon: ZIconFontTextView?
    val rightButton: ZButton?

    interface CartPromoStripListener {
        // Called for a button tap when the header state is "select"; onPromoRemoveClicked receives
        // every other button tap.
        fun onPromoApplyClicked(stripData: CartPromoStripData?)

        fun onPromoRemoveClicked(stripData: CartPromoStripData?)

        fun onCartPromoStripClicked(stripData: CartPromoStripData?)
    }

    companion object {
        const val viewType = 0
    }

    init {
        titleText = itemView.findViewById(R.id.promo_header_title) as? ZTextView
        subtitleText = itemView.findViewById(R.id.promo_header_subtitle) as? ZTextView
        rightTag = itemView.findViewById(R.id.promo_header_tag) as? ZTag
        leftIcon = itemView.findViewById(R.id.iconFont) as? ZIconFontTextView
        rightButton = itemView.findViewById(R.id.rightButton) as? ZButton
    }
}
