/*
 * Builds a vertical card body from a ZiaInteractiveChildData, all inside the constructor. It sets
 * a surface-primary background and full-width, wrap-content params with base-spacing side margins,
 * then branches on the data's type. Only ZiaCardNonInteractiveType is rendered. Its cardType
 * "pair" adds one inflated key/value row per item, with spacer views between rows, and "label"
 * adds a single text view through setCardLabelType. Any other type or card type leaves the layout
 * empty.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZiaInteractiveChildView : LinearLayout {

    /**
     * Holds the constructor's context. It is assigned first because the background color lookup,
     * the row inflation and the divider creation all read it.
     */
    @JvmField
    val context: Context

    /**
     * Every constructor requires the data and ends here, so child views are added once, at
     * construction, and nothing in this class rebuilds them later.
     */
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, ziaInteractiveChildData: ZiaInteractiveChildData) : super(ctx, set, defStyleAttr, defStyleRes) {
        this.context = ctx
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.marginStart = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
        layoutParams.marginEnd = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
        this.layoutParams = layoutParams

        orientation = LinearLayout.VERTICAL

        when(val type = ziaInteractiveChildData.type) {
            is ZiaCardNonInteractiveType -> {

                when(type.cardType) {
                    "pair" -> {
                        // A null item list adds nothing, and an empty list adds nothing either,
                        // because forEachIndexed never runs.
                        if (type.cardContent.items != null) {
                            // Each row is inflated with a null root, so the root's own layout
                            // attributes are dropped and addView gives it this LinearLayout's
                            // default params.
                            type.cardContent.items?.forEachIndexed { index, cardViewItemType ->
                                val view: View = View.inflate(context, R.layout.zia_card_view_type_pair, null)

                                val keyTextView = view.findViewById<ZTextView>(R.id.keyTextView)
                                ChatViewUtils.bindLinkifiedText(keyTextView, cardViewItemType.key)

                                val valueTextView = view.findViewById<ZTextView>(R.id.valueTextView)
                                ChatViewUtils.bindLinkifiedText(valueTextView, cardViewItemType.value)

                                addView(view)

                                // A spacer follows every row except the last. For example, three
                                // items yield row, spacer, row, spacer, row.
                                if(index != (type.cardContent.items?.size ?: 0) - 1) {
                                    val divider = View(this.context)
                                    // The spacer height comes from margin: "small" and
                                    // unrecognised values give size_2, while "medium" and null
                                    // give size_6. The spacer sets no background, so the card's
                                    // surface color shows through.
                                    val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, when(type.cardContent.margin) {
                                        "small" -> ViewUtils2.getDimensionPixelSize(R.dimen.size_2, this.context)
                                        "medium" -> ViewUtils2.getDimensionPixelSize(R.dimen.size_6, this.context)
                                        null -> ViewUtils2.getDimensionPixelSize(R.dimen.size_6, this.context)
                                        else -> ViewUtils2.getDimensionPixelSize(R.dimen.size_2, this.context)
                                    })
                                    divider.layoutParams = layoutParams
                                    addView(divider)
                                }
                            }
                        }
                    }
                    "label" -> {
                        setCardLabelType(type)
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * The convenience overloads pass null for missing attributes and 0 for missing style values.
     */
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int, ziaInteractiveChildData: ZiaInteractiveChildData) : this(ctx, set, defStyleAttr, 0, ziaInteractiveChildData)
    constructor(ctx: Context, set: AttributeSet?, ziaInteractiveChildData: ZiaInteractiveChildData) : this(ctx, set, 0, 0, ziaInteractiveChildData)
    constructor(ctx: Context, ziaInteractiveChildData: ZiaInteractiveChildData) : this(ctx, null, 0, 0, ziaInteractiveChildData)

    /**
     * Appends one ZTextView bound to the card's content with linkified text, using default layout
     * params and no extra styling.
     */
    private fun setCardLabelType(ziaCardType: ZiaCardNonInteractiveType) {
        val labelView = ZTextView(context)
        ChatViewUtils.bindLinkifiedText(labelView, ziaCardType.cardContent.content)
        addView(labelView)
    }
}
