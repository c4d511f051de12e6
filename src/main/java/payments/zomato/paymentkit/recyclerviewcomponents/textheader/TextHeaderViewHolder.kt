/*
 * Binds a TextHeader into the payments_text_header row. Views are looked up by id and cast to
 * ZTextView or ZIconFontTextView when used. bind fills the title, subtitle and icon, then applies
 * optional styling in a fixed order and adjusts the container's sizing. It also sets the
 * accessibility heading and description, and connects the right icon's click to the listener.
 * Holders come from create, and bind must run for each row.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.lazyView
import payments.zomato.paymentkit.ui.setTextWithColor

class TextHeaderViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Held as a plain View; titleView casts it, so section_title must be a ZTextView.
     */
    private val sectionTitleView by lazyView<View>(R.id.section_title, view)
    private val subtitleView by lazyView<View>(R.id.section_subtitle, view)
    private val rightIconView by lazyView<View>(R.id.section_right_icon, view)
    private val textContainerView by lazyView<View>(R.id.text_container, view)

    /** Holders come from create, which inflates the header row without attaching it. */
    companion object {
        fun create(parent: ViewGroup): TextHeaderViewHolder =
            TextHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.payments_text_header, parent, false)
            )
    }

    /**
     * A null header returns before anything is touched, so the row keeps whatever an earlier bind
     * set.
     */
    fun bind(textHeader: TextHeader?, clickListener: TextHeaderClickListener?) {
        if (textHeader == null) return

        // The plain title string is set when titleData is null.
        textHeader.titleData?.let {
            ViewUtils.setTextData(titleView, it)
        } ?: titleView.setTextWithColor(textHeader.title, null)

        (subtitleView as ZTextView).setTextWithColor(textHeader.subtitle, null)

        ViewUtils.setIconData(rightIconView as ZIconFontTextView, ZIconData.create(iconData = IconData(textHeader.rightIcon)))

        // Later steps override earlier ones. A text appearance may set a colour, titleTextColor
        // then replaces it, and colorToken, resolved against the row's context, replaces both.
        textHeader.titleTextApperance?.run { titleView.setTextAppearance(this) }

        textHeader.titleTextColor?.run { titleView.setTextColor(this) }

        textHeader.colorToken?.let {
            titleView.setTextColor(ColorTokenResolver.getColor(itemView.context, it))
        }
        textHeader.letterSpacing?.run { titleView.letterSpacing = this }

        // Section headers drop both the ConstraintLayout minHeight and the View minimumHeight to
        // 0, so neither floor remains. Their height is capped at the size_30 dimension.
        if(textHeader.isSectionHeader){
            itemView.findViewById<ConstraintLayout>(R.id.text_container).let{
                it.minHeight = 0
                it.minimumHeight = 0
                it.maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.size_30)
            }
        }
        // Clears the title's left and bottom padding and keeps its top and right padding.
        if(textHeader.isTokenisationFlow) {
            titleView.setPadding(0, titleView.paddingTop, titleView.paddingRight, 0)
        }

        // After this line, layout config goes on the text container and the row is marked as an
        // accessibility heading. Its description falls back from accessibility text to titleData
        // text, then to title, then to an empty string. For example, titleData with text Cards and
        // no contentDescription reads Cards. The icon click passes the whole header on, and with a
        // null listener the tap does nothing.
        ViewUtils.applyLayoutConfig(textContainerView, textHeader.layoutConfigData)
        // Without titleData, the description falls back to the plain title string.
        AccessibilityUtils.setAccessibilityHeading(itemView, true)
        // Prefer the explicit accessibility text, otherwise read the title text
        AccessibilityUtils.setAccessibilityDescription(
            itemView,
            (textHeader.titleData?.contentDescription?.accessibilityTextToRead
                ?: textHeader.titleData?.text ?: textHeader.title ?: "").toString()
        )
        (rightIconView as ZIconFontTextView).setOnClickListener { clickListener?.onClick(textHeader) }
    }

    /**
     * Casts on every access instead of caching; it throws if section_title is not a ZTextView.
     */
    private val titleView : ZTextView get() =sectionTitleView as ZTextView

    /**
     * Gets the bound TextHeader when its right icon is tapped.
     */
    interface TextHeaderClickListener {
        fun onClick(textHeader: TextHeader)
    }
}
