/*
 * Builds a FrameLayout row that inflates the type 3 promo layout, adds a PromoCardType3 and hands
 * every bind to that card. It also tints the row background by accordion state. The optional
 * Interaction is passed to the card at construction. The renderer later reads data and card
 * directly for loader-only updates.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData

class PromoSnippetType3VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<PromoSnippetDataType3> {

    /**
     * Resolved once in init by id lookup, so it stays null if no view with root_view exists.
     */
    @JvmField
    val card: PromoCardType3?
    @JvmField
    var data: PromoSnippetDataType3? = null

    /**
     * The id lookup runs only after the layout is inflated and the card is added, so the search
     * covers both children.
     */
    init {
        val spacingNano =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        val spacingMicro =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        inflate(getContext(), R.layout.layout_promo_snippet_type_3, this)
        addView(PromoCardType3(context, interaction = interaction))
        card = findViewById(R.id.root_view)
        // Sides use the base spacing, top uses the femto spacing and the bottom uses size_20.
        setPadding(
            spacingMicro,
            spacingNano,
            spacingMicro,
            AtomicLibInit.getDimensionSize(R.dimen.size_20)
        )
        // Turning clipping off lets card content such as shadows draw into the padding around it.
        this.clipChildren = false
        this.clipToPadding = false
    }

    /**
     * Data is stored before the card binds, so payload updates can later change showLoader on this
     * same instance.
     */
    override fun setData(data: PromoSnippetDataType3?) {
        this.data = data
        card?.setData(data)
        // Both branches set a colour, because a recycled row that was an accordion child would
        // otherwise keep the grey background.
        if (this.data?.isAccordionChild == true) {
            setBackgroundColor(ThemeUtils.getColor(context, R.color.sushi_grey_050))
        } else {
            setBackgroundColor(ThemeUtils.getColor(context, R.color.color_transparent))
        }
    }

    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * handle.
     */
    interface Interaction {
        fun resolveClickAction(data: PromoApplyData, itemData: ActionItemData?) {

        }

        fun onApplyPromoClicked(promoData: PromoApplyData) {}
        fun onKnowMoreClicked(promoData: PromoApplyData, rvData: UniversalRvData) {}
    }
}
