/*
 * Stacks several ChatItemSelectionSnippet sections vertically inside a frame, with a button below
 * them. setData replaces all sections on each non-null call. For every section it builds a fresh
 * snippet, sets its margins from the shared itemSpacing, binds the section and adds the snippet.
 * Each snippet receives a MultiItemSelectionForwarder built from this view and that section's
 * data. The interaction passed at construction is fixed for the view's lifetime.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatMultiItemSelectionSnippet @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: MultiItemSelectionInteraction? = null
) : FrameLayout(context, attr, defStyleAttr, defStyleRes), DataBindable<ChatMultiItemSelectionSnippetData> {

    var snippetData: ChatMultiItemSelectionSnippetData? = null
    val sectionsLayout: LinearLayout?
    private val bottomButton: ZButton?
    private val smallSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Default margins: the smaller dimension fills a missing start, top or end, and the larger
     * fills a missing bottom, so sections get more room below than around them.
     */
    private val largeSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    init {
        val view = inflate(context, R.layout.chat_multi_item_selection_snippet, this)
        sectionsLayout = view.findViewById(R.id.item_selection_snippets_layout)
        bottomButton = view.findViewById(R.id.bottom_button)
    }

    override fun setData(data: ChatMultiItemSelectionSnippetData?) {

        // Null data is ignored, and the previous sections stay on screen.
        if (data == null) {
            return
        }

        snippetData = data

        // The layout is always cleared of earlier sections. It is made visible only when it was
        // GONE and there is at least one section.
        sectionsLayout?.removeAllViews()
        if (sectionsLayout != null && sectionsLayout.visibility == View.GONE && (snippetData?.itemSelectionSections?.size
                ?: 0) > 0
        ) {
            sectionsLayout.visibility = View.VISIBLE
        }

        // Each section gets its own forwarder, built with that section's data alongside this view.
        snippetData?.itemSelectionSections?.forEach { sectionData ->
            val selectionSnippet = ChatItemSelectionSnippet(
                context = context,
                interaction = MultiItemSelectionForwarder(
                    this,
                    sectionData
                )
            ).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each side falls back on its own. For example, itemSpacing with only top = 8
                    // gives 8 dp in pixels on top, smallSpacing at start and end, and largeSpacing
                    // at the bottom.
                    val start = if (snippetData != null) snippetData?.itemSpacing?.start?.dpToPxInt() ?: smallSpacing else smallSpacing
                    val top = if (snippetData != null) snippetData?.itemSpacing?.top?.dpToPxInt() ?: smallSpacing else smallSpacing
                    val end = if (snippetData != null) snippetData?.itemSpacing?.end?.dpToPxInt() ?: smallSpacing else smallSpacing
                    val bottom = if (snippetData != null) snippetData?.itemSpacing?.bottom?.dpToPxInt() ?: largeSpacing else largeSpacing
                    this.setMargins(start, top, end, bottom)
                }
                // Margins are set before binding, so the snippet already carries them when it is
                // added to sectionsLayout.
                setData(sectionData)
            }

            sectionsLayout?.addView(selectionSnippet, selectionSnippet.layoutParams)
        }

        // This runs on every non-null update and passes null on when the data has no bottom
        // button.
        bottomButton?.setButtonData(snippetData?.bottomButton)
    }

    /**
     * Adds no members of its own; it gives the section callbacks a name for this multi-section
     * view.
     */
    interface MultiItemSelectionInteraction: ChatItemSelectionSnippet.ItemSelectionInteraction
}
