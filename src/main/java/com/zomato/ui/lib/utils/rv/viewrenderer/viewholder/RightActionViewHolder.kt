/*
 * Holds a section header row and routes its right image clicks through a shared click handler. The
 * holder inflates its own layout and looks up the fixed views once. Some optional views start null
 * and are left for other code to assign. Binding code stores the current header in sectionData,
 * and clicks reach the listener through the interaction and actionData getters, so they act on
 * whatever header is bound at tap time.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The holder inflates layout_section_header from the parent with attachToRoot false, because
 * RecyclerView attaches the item view itself.
 */
class RightActionViewHolder(
    viewGroup: ViewGroup,
    val listener: RightActionListener?
) : RecyclerView.ViewHolder(
    CalvizoUiHelpers.getLayoutInflater(viewGroup, "viewGroup").inflate(R.layout.layout_section_header, viewGroup, false)
) {

    val titleLayout: LinearLayout = itemView.findViewById(R.id.title_layout)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subTitle: ZTextView = itemView.findViewById(R.id.subTitle)
    val subTitle2: ZTextView = itemView.findViewById(R.id.subTitle2)
    val rightImage: ZRoundedImageView = itemView.findViewById(R.id.rightImage)
    val centerImage: ZRoundedImageView = itemView.findViewById(R.id.centerImage)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val pancakeView: PancakeView = itemView.findViewById(R.id.pancake_view)
    val titleSubtitleContainer: LinearLayout = itemView.findViewById(R.id.title_subtitle_container)
    val topContainerStub: ViewStub = itemView.findViewById(R.id.topContainerStub)
    /**
     * The binder replaces this on each bind. actionData reads it at call time, so a click always
     * sees the header bound most recently.
     */
    var sectionData: SectionHeaderVR.Data? = null

    /** The listener, under the name the click handlers read it by. */
    val interaction: RightActionListener?
        get() = listener

    /** The bound header, under the name the right action's click handler reads it by. */
    val actionData: SectionHeaderVR.Data?
        get() = sectionData
    /**
     * These four are not looked up here and stay null until other code assigns them.
     */
    var flowLayout: FlowLayout? = null
    val suffixTag: ZTag = itemView.findViewById(R.id.suffix_tag)
    var iconText: ZIconFontTextView? = null
    var tag: ZTag? = null
    var ratingSnippet: RatingSnippetItem? = null

    val spacingNano: Int = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    init {
        // The handler is registered once, not per bind. It therefore depends on the getters above
        // to supply the current listener and header.
        rightImage?.setOnClickListener(TicketSnippetType9ClickHandler(this, 19))
    }

    /**
     * Both callbacks receive the bound header, which is null if a click arrives before the first
     * bind.
     */
    interface RightActionListener {
        fun onRightActionClicked(data: SectionHeaderVR.Data?)

        fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    }

}
