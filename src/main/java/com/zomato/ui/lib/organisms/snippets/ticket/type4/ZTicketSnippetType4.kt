/*
 * Draws a ticket-like row: a separator flanked by two scallop views, styled from
 * TicketSnippetType4Data. The constructor inflates the layout and looks up the children once.
 * setData stores the item, then applies the separator config, the background colour and a shared
 * tint on both scallops, each colour with its own fallback. Null data is stored but restyles
 * nothing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.applySeparatorConfig
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTicketSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), DataBindable<TicketSnippetType4Data> {
    /**
     * Assigned before styling so the colour lookups in setData read the item just bound.
     */
    private var data: TicketSnippetType4Data? = null

    /**
     * Nullable because findViewById yields null when the layout lacks the id; each use goes
     * through ?. so a missing child is skipped.
     */
    private val separator: ZSeparator?
    private val leftScallop: View?
    private val rightScallop: View?

    init {
        // Inflates with this view as root, so the layout's children exist before the lookups
        // below.
        inflate(ctx, R.layout.layout_ticket_snippet_type_4, this)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        separator = findViewById(R.id.separator)
        leftScallop = findViewById(R.id.left_scallop)
        rightScallop = findViewById(R.id.right_scallop)

        // Lays the children out in a row, centred on both axes.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun setData(data: TicketSnippetType4Data?) {
        this.data = data

        // With null data nothing is restyled, so the view keeps whatever colours it had before.
        data?.let {
            separator?.apply {
                applySeparatorConfig(it.separator)
            }
            // A missing or unresolvable bgColor falls back to sushi_white.
            setBackgroundColor(resolveColor(context, this.data?.bgColor) ?: context.resources.getColor(R.color.sushi_white))
            leftScallop?.apply {
                // Uses one colour for every state; a null or unresolvable scallopColorConfig falls
                // back to the COLOR_BACKGROUND_SECONDARY token.
                backgroundTintList = ColorStateList.valueOf(
                    resolveColor(this@ZTicketSnippetType4.context, this@ZTicketSnippetType4.data?.scallopColorConfig)
                        ?: resolveColorToken(this@ZTicketSnippetType4.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                )
            }
            // Gets the same tint as the left scallop, so both sides always match.
            rightScallop?.apply {
                backgroundTintList = ColorStateList.valueOf(
                    resolveColor(this@ZTicketSnippetType4.context, this@ZTicketSnippetType4.data?.scallopColorConfig)
                        ?: resolveColorToken(this@ZTicketSnippetType4.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                )
            }
        }
    }
}
