/*
 * Builds a horizontal row of rounded, bordered item views from TextSnippetType17Data, inflating
 * one text_snippet_type_17_item per entry. setData stores the data and passes its itemsList to
 * setItemsData, which clears the row and rebuilds every child, so each bind is a full redraw.
 * While building, each item reads the stored shouldStretchLayout flag. That flag picks margins or
 * padding for the title and decides whether items take layout weight. An item with a
 * bottomContainer shows a coloured strip under its title, and one without hides it. Clicks pass
 * the tapped item to the current interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * [TextSnippetType17] - a horizontal row of item views
 * whose data must be given inside itemsList.
 */

class TextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @set:JvmName("setInteractionValue")
    var interaction: TextSnippetInteraction? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataBindable<TextSnippetType17Data> {

    /**
     * Kept so setItemsData can read shouldStretchLayout; setData assigns it before rebuilding, so
     * the flag matches the list being drawn.
     */
    private var data: TextSnippetType17Data? = null
    val cornerRadius: Float = context.resources.getDimension(R.dimen.size_8)
    /**
     * Eight entries, an x and a y radius for each of the four corners, all equal to cornerRadius,
     * so every corner rounds alike.
     */
    val floatArray: FloatArray = FloatArray(8) { cornerRadius }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    /**
     * The property's own setter is renamed setInteractionValue on the JVM, which lets this
     * function keep the setInteraction name without a signature clash; both write the same field.
     */
    fun setInteraction(interaction: TextSnippetInteraction?) {
        this.interaction = interaction
    }

    private fun setItemsData(itemsList: List<TextSnippetType17Item>) {
        // The old children are removed first, so an empty list leaves the row blank instead of
        // showing stale items.
        removeAllViews()

        if (itemsList.isNotEmpty()) {
            itemsList.forEachIndexed { index, baseSnippetData ->
                val marginRes = if (index > defaultIndex) R.dimen.sushi_spacing_base else null
                // Inflated with attachToRoot false; its layout params are replaced below, and
                // addView attaches it at the end.
                val currentView = LayoutInflater.from(context)
                    .inflate(R.layout.text_snippet_type_17_item, parent as? ViewGroup, false)

                val container = currentView.findViewById<View>(R.id.bottom_container)
                currentView.findViewById<ZTextView?>(R.id.title)?.let {
                    ViewUtils.setTextData(
                        it,
                        ZTextData.create(
                            23,
                            baseSnippetData.titleData,
                            colorResId = R.color.sushi_grey_600
                        )
                    )
                }

                // Falls back to the plain layout when there is no bottom container or no view to hold it
                baseSnippetData.bottomContainer?.let { bottomContainer ->
                    container?.visibility = View.VISIBLE
                    currentView.findViewById<ZTextView?>(R.id.bottom_container_title)?.let {
                        ViewUtils.setTextData(
                            it,
                            ZTextData.create(
                                23,
                                bottomContainer.titleData,
                                colorResId = R.color.sushi_white
                            )
                        )
                    }
                    // With stretching, the title gets vertical margins only; otherwise it gets
                    // padding on all sides, using different spacing resources from the
                    // no-container branch.
                    if (data?.shouldStretchLayout == true)
                        ViewUtils.margin(
                            currentView.findViewById<ZTextView?>(R.id.title),
                            top_resId = R.dimen.sushi_spacing_macro,
                            bottom_resId = R.dimen.sushi_spacing_macro
                        )
                    else
                        ViewUtils.setPadding(
                            currentView.findViewById<ZTextView?>(R.id.title),
                            left_resId = R.dimen.dimen_10,
                            top_resId = R.dimen.sushi_spacing_mini,
                            right_resId = R.dimen.dimen_10,
                            bottom_resId = R.dimen.sushi_spacing_micro
                        )
                    // Falls back to sushi_blue_500 when resolveColor returns null.
                    container?.setBackgroundColor(
                        ViewUtils.resolveColor(currentView.context, bottomContainer.bgColor)
                            ?: currentView.resources.getColor(R.color.sushi_blue_500))
                } ?: run {
                    if (data?.shouldStretchLayout == true)
                        ViewUtils.margin(
                            currentView.findViewById<ZTextView?>(R.id.title),
                            top_resId = R.dimen.dimen_10,
                            bottom_resId = R.dimen.dimen_10
                        )
                    else
                        ViewUtils.setPadding(
                            currentView.findViewById<ZTextView?>(R.id.title),
                            left_resId = R.dimen.dimen_10,
                            top_resId = R.dimen.sushi_spacing_macro,
                            right_resId = R.dimen.dimen_10,
                            bottom_resId = R.dimen.sushi_spacing_macro
                        )
                    // Hidden so an item without a bottom container shows only its title.
                    container?.visibility = View.GONE
                }

                // The background is the item's bgColor or the surface-primary token. The border
                // colour is the first entry of border.colors or sushi_grey_300, and the width is
                // border.width through toPixelSize or the corner_stroke_one dimension.
                ViewUtils.generateDynamicBackgroundDrawable(
                    currentView,
                    bgColorInt = ViewUtils.resolveColor(currentView.context, baseSnippetData.bgColor)
                        ?: ViewUtils.getColorFromToken(currentView.context, ColorToken.COLOR_SURFACE_PRIMARY),
                    radii = floatArray,
                    borderColorInt = ViewUtils.resolveColor(
                        currentView.context,
                        getListItemOrNull(defaultIndex, baseSnippetData.border?.colors)
                    ) ?: ContextCompat.getColor(currentView.context, R.color.sushi_grey_300),
                    strokeShade = ContextCompat.getColor(currentView.context, R.color.sushi_grey_300),
                    borderWidth = baseSnippetData.border?.width?.let {
                        ViewUtils.toPixelSize(it)
                    } ?: ViewUtils.getDimenPixelSize(R.dimen.corner_stroke_one, currentView.context)
                )

                // interaction is read at click time, so an interaction set after binding still
                // gets clicks on items already built.
                currentView.setOnClickListener {
                    interaction?.onTextSnippetType17ItemClicked(baseSnippetData)
                }

                // Fresh LinearLayout params replace the inflated ones; with stretching, weight 1
                // on every item splits the row's leftover width equally among them.
                currentView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (data?.shouldStretchLayout == true) {
                    (currentView.layoutParams as? LayoutParams)?.weight = 1f
                }
                ViewUtils.margin(currentView, left_resId = marginRes, right_resId = null)
                addView(currentView)
            }
        }
    }

    override fun setData(data: TextSnippetType17Data?) {
        this.data = data
        // Null data is stored but returns early, as does a null itemsList, and either case leaves
        // the earlier item views in the row.
        data ?: return
        data.itemsList?.let { setItemsData(it) }
    }

    companion object {

        /**
         * Serves both as the index of the first item, which gets no left margin, and as the
         * position in border.colors whose colour draws the border.
         */
        const val defaultIndex = 0
    }
}
