/*
 * Builds a card from one MultilineTextSnippetDataType9: an optional header snippet, a vertical
 * list of item snippets and an optional bottom button. The init block inflates the layout and
 * looks up the child views once. After that, setData rebinds every section on each call, so one
 * instance can be reused for new data. The outer background follows the header section, while the
 * inner container's background depends on the removal flag or the radius fields. Button clicks go
 * to the interaction, which reads the button from whatever data is current at click time.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDataClickListener
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.atomiclib.utils.ViewUtils2

class MultilineTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultilineTextSnippetInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType9> {

    /**
     * Extends the header and item snippet interaction, so one callback object can be handed to
     * those child snippets and also receive the bottom button click.
     */
    interface MultilineTextSnippetInteraction : ZV3ImageTextSnippetType22.Interaction {
        fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)
    }

    /**
     * Holds the last value passed to setData, null included; the click lambdas in init read it
     * lazily.
     */
    var data: MultilineTextSnippetDataType9? = null
        private set

    private val innerContainer: ConstraintLayout
    /**
     * Corner radius for the header-colored outer background and for the default inner background.
     */
    private val extraSpacing: Float = getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat()
    /**
     * Fallback used for whichever of topRadius or bottomRadius is missing when the other one is
     * set.
     */
    private val femtoSpacing: Float = getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context).toFloat()

    private val topSnippet: ZV3ImageTextSnippetType22
    private val itemsContainer: LinearLayout
    private val separator: ZSeparator
    private val button: ZButton

    init {
        inflate(context, R.layout.layout_multiline_snippet_type_9, this)
        // Set in code because the renderer creates this view with only a context, so there is no
        // XML parent to supply width and height.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topSnippet = findViewById(R.id.top_snippet)
        innerContainer = findViewById(R.id.inner_container)
        itemsContainer = findViewById(R.id.ll_items)
        separator = findViewById(R.id.separator)
        // Looked up inside innerContainer rather than from the root view.
        button = innerContainer.findViewById(R.id.button)

        // Both lambdas read data at click time, so this single listener stays correct across later
        // setData calls.
        button?.let {
            setDataClickListener(
                it,
                { data?.bottomContainer?.button },
                { interaction?.onMultilineTextSnippetType9ButtonClicked(data?.bottomContainer?.button) }
            )
        }
    }

    override fun setData(snippetData: MultilineTextSnippetDataType9?) {
        data = snippetData
        // Null data is stored, but the early return leaves the views as they were last bound.
        val snippetData = snippetData ?: return

        // With a header, the inner container moves down by macro spacing and the whole view gets a
        // rounded background in the header's bgColor, falling back to blue_200. Without a header,
        // the header view is hidden, the margin is reset to 0 and the outer background is cleared,
        // so a reused view drops the previous header's styling.
        snippetData.topContainer?.run {
            innerContainer.setMargins(
                top = getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            )
            topSnippet.apply {
                visibility = VISIBLE

                setData(this@run)
            }
            ViewUtils2.setRoundedBackground(
                backgroundColor = resolveColor(context, bgColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
                cornerRadius = extraSpacing,
                view = this@MultilineTextSnippetType9
            )
        } ?: run {
            topSnippet.visibility = GONE
            innerContainer.setMargins(
                top = 0
            )
            background = null
        }

        // The removal flag is checked first and overrides any radii. If neither radius is given,
        // all corners use extraSpacing and the fill is bgColor, falling back to white.
        if (data?.shouldRemoveSnippetBg == true) {
            ViewUtils2.setRoundedBackground(
                context.resources.getColor(R.color.color_transparent),
                cornerRadius = 0f,
                view = innerContainer
            )
        } else if (data?.topRadius == null && data?.bottomRadius == null) {
            ViewUtils2.setRoundedBackground(
                backgroundColor = resolveColor(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius = extraSpacing,
                view = innerContainer
            )
        } else {
            // For example, topRadius 12 with bottomRadius null gives the array
            // [12,12,12,12,f,f,f,f], where f is femtoSpacing.
            val topRadius = data?.topRadius ?: femtoSpacing
            val bottomRadius = data?.bottomRadius ?: femtoSpacing

            // Four values for the top corners, then four for the bottom corners
            ViewUtils2.setRoundedBackground(
                view = innerContainer,
                bgColor = resolveColor(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                radius = floatArrayOf(
                    topRadius, topRadius, topRadius, topRadius,
                    bottomRadius, bottomRadius, bottomRadius, bottomRadius
                )
            )
        }

        itemsContainer.apply {
            // Clearing first keeps a rebind from appending duplicates. Each item then gets a fresh
            // child snippet that shares the interaction, and null or empty items leave the list
            // empty.
            removeAllViews()
            data?.items?.forEach {
                val view = ZV3ImageTextSnippetType22(context, interaction = interaction)
                view.setData(it)
                addView(view)
            }
        }

        // With a button, the items get femto bottom padding and the separator and button are
        // shown. Otherwise the items get macro padding and both views are hidden.
        data?.bottomContainer?.button?.apply {
            itemsContainer.setPaddingRes(
                bottom = R.dimen.sushi_spacing_femto
            )
            separator.visibility = VISIBLE
            this@MultilineTextSnippetType9.button.run {
                visibility = VISIBLE
                setButtonData(this@apply)
                setCompoundDrawablePadding(getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context))
                val text = this@apply.text
                val textColor = resolveColor(context, this@apply.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
                val suffixText = this@apply.suffixIcon?.code
                val prefixText = this@apply.prefixIcon?.code
                val textSize = getDimensionPixelOffset(R.dimen.sushi_textsize_400, context).toFloat()
                // The prefix icon color falls back to the theme's themeColor500 attribute. It and
                // the icon size, which equals the 400 text size, are passed as one-element arrays.
                val type22Colors = intArrayOf(
                    context?.let { resolveColor(it, this@apply.prefixIcon?.color) }
                        ?: ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)
                )
                val type22IconSize = floatArrayOf(getDimensionPixelOffset(R.dimen.sushi_textsize_400, context).toFloat())
                ViewUtils2.setButtonTextWithIcons(
                    this@run, text, textColor, suffixText, prefixText, textSize,
                    drawableStrokeColors = type22Colors, topCompoundDrawableSize = type22IconSize
                )
            }
        } ?: run {
            itemsContainer.setPaddingRes(
                bottom = R.dimen.sushi_spacing_macro
            )
            button.visibility = GONE
            separator.visibility = GONE
        }
    }
}
