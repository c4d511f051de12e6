/*
 * A ConstraintLayout that inflates the ticket layout into itself and binds a TicketCardData onto
 * it. setData keeps the data in currentData. It then fills two texts and an image, and applies the
 * corner radius and border values from ticketConfig to ticketBackground. A click anywhere on the
 * view passes currentData to the listener. TicketCardVR creates one of these views for each view
 * holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TicketSnippetBinding
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class TicketCardVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: TicketClickListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TicketCardData> {

    /**
     * Assigned once in init from the inflated child view.
     */
    private val binding: TicketSnippetBinding
    var currentData: TicketCardData? = null

    init {
        // Passing this as root with attachToRoot false gives the child layout params built for
        // this layout. The view is then added explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.ticket_card_layout, this, false)
        addView(view)
        binding = TicketSnippetBinding.bind(view)

        // Lets children draw past this view's bounds, outline and padding.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The listener reads currentData when the click happens, so it reports the most recently
        // bound item. Before any setData, a click does nothing.
        setOnClickListener {
            currentData?.let { data ->
                listener?.onTicketClick(data)
            }
        }
    }

    override fun setData(data: TicketCardData?) {
        // Null data returns early, leaving the previous currentData and views unchanged.
        data ?: return
        currentData = data
        with(binding) {
            ticketBackground.apply {

                subtitleText.setTextData(
                    ZTextData.Companion.create(39, data.title, textColor = R.color.white)
                )

                titleText.setTextData(data = ZTextData.Companion.create(39, data.subtitle, textColor = R.color.white))

                imageView.setImageData(data.image)

                // Each setter runs only for a non-null value, so missing fields keep whatever the
                // view already showed, including values from an earlier bound item.
                data.ticketConfig?.let {
                    it.cornerRadius?.let { it1 -> setCornerRadius(it1) }
                    it.borderConfig?.let {
                        it.borderType?.let { it2 -> setBorderType(it2) }
                        it.borderWidth?.let { it1 -> setBorderWidth(it1) }
                        it.borderDashGap?.let { it1 -> setBorderDashGap(it1) }
                        it.borderDashLength?.let { it1 -> setBorderDashLength(it1) }
                    }
                }
            }
        }
    }

    interface TicketClickListener {
        fun onTicketClick(data: TicketCardData?)
    }
}
