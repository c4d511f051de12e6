/*
 * Binds one search auto-suggestion row. The init block runs once per holder: it pads the row,
 * rounds its corners and attaches a click handler. setData runs on every bind: it rebuilds the
 * title so the typed query prefix is bold and tinted, then sets the icon. Styling failures are
 * reported through UiLibBridge and do not propagate.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler

class ClickableViewHolder(itemView: View, listener: SuggestionClickListener? = null) : RecyclerView.ViewHolder(itemView), DataBindable<Any> {

    val title: ZTextView = itemView.findViewById(R.id.title)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)

    init {
        val root = itemView.findViewById<LinearLayout>(R.id.root)
        // These sizes come from the library-wide context, not itemView's. The extra size pads the
        // left and right sides and the macro size pads the top and bottom.
        val minSpacing =
            ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_extra, AtomicLibInit.requireContext())
        val spacing = ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_spacing_macro, AtomicLibInit.requireContext())
        // The handler is created once here with this holder and the row, so the same instance
        // serves every item the holder is later bound to.
        val clickHandler = TicketSnippetType9ClickHandler(this, root)
        root.setOnClickListener(clickHandler)
        // This clips the row to rounded corners of size_20 radius with a zero inset.
        ViewUtils2.setOutlineRadiusWithInset(
            0,
            AtomicLibInit.requireContext().resources.getDimensionPixelSize(R.dimen.size_20),
            root
        )
        root.setPadding(minSpacing, spacing, minSpacing, spacing)
    }

    interface SuggestionClickListener {
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun setData(data: Any?) {
        // This is a nullable cast, so null data skips the whole block and the title and icon from
        // the previous bind stay on screen.
        val searchAutoSuggestData = data as MenuSearchAutoSuggestData?
        searchAutoSuggestData?.let { it ->
            try {
                val spannableStringBuilder = SpannableStringBuilder(it.keyword)
                val boldCharacterStyle = StyleSpan(Typeface.BOLD)
                // Bold covers indices 0 until the query length. For example, keyword "pizza place"
                // with query "piz" bolds "piz". A null query gives an end of 0, so nothing is
                // styled. A query longer than the keyword makes setSpan throw, and the catch below
                // handles it.
                spannableStringBuilder.setSpan(
                    boldCharacterStyle,
                    0,
                    it.query?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The same prefix range is also painted in the default text colour, which is
                // resolved from itemView's context on each bind.
                val colorSpan = ForegroundColorSpan(
                    ViewUtils2.getColorForToken(
                        itemView.context,
                        ColorToken.COLOR_TEXT_DEFAULT
                    )
                )
                spannableStringBuilder.setSpan(
                    colorSpan,
                    0,
                    it.query?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                title.run {
                    text = spannableStringBuilder
                }

                // This runs only if both spans were set, because an exception above skips both the
                // title and icon updates.
                ViewUtils2.setIconData(icon, it.icon)
            } catch (e: Exception) {
                // Errors are tracked and logged instead of rethrown, so one malformed suggestion
                // does not stop the list from binding.
                UiLibBridge.trackEvent("SPAN_EXCEPTION", arrayListOf("ZSearchAutoSuggestViewHolder", e.message ?: ""))
                UiLibBridge.delegate?.logException(e)
            }
        }
    }
}
