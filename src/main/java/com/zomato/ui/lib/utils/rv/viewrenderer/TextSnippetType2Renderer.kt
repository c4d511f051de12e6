/*
 * Renders a text row in a RecyclerView. createViewHolder inflates the row layout, gives it a
 * state-driven scale animation, and builds a holder that looks up the six text views once. bind
 * then fills those views from TextSnippetType2Data and decides whether the row reacts to taps. A
 * tap reaches the listener only when both the item's action data and the listener given to the
 * renderer are present. That one listener is shared by every holder this renderer creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.animation.AnimatorInflater
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data

/**
 * interaction may be null; in that case rows are never clickable, even when their data carries an
 * action.
 */
class TextSnippetType2Renderer(val interaction: TextSnippetType2Listener?) :
    BaseRenderer<TextSnippetType2Data, TextSnippetType2Renderer.TextSnippetType2ViewHolder>(TextSnippetType2Data::class.java) {

    interface TextSnippetType2Listener {
        fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    }

    override fun createViewHolder(parent: ViewGroup): TextSnippetType2ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_type2_snippet, parent, false)
        // The animator is attached once per created view rather than on each bind, so recycled
        // rows keep it.
        view.stateListAnimator = AnimatorInflater.loadStateListAnimator(view.context, R.animator.scale_animator)
        return TextSnippetType2ViewHolder(view, interaction)
    }

    override fun bind(item: TextSnippetType2Data, holder: TextSnippetType2ViewHolder?) {
        super.bind(item, holder)
        if (holder != null) {
            holder.apply {
                // Every text view is optional, and a view missing from the layout is skipped. The
                // numeric first argument to ZTextData.create is chosen per field, and only
                // rightTitle also overrides the text color.
                leftSubtitle?.setZTextData(
                    ZTextData.create(24, item.leftSubtitle)
                )
                leftTitle?.setZTextData(
                    ZTextData.create(24, item.leftTitle)
                )
                subtitle1?.setZTextData(
                    ZTextData.create(22, item.subtitle1)
                )
                title?.setZTextData(
                    ZTextData.create(24, item.titleData)
                )
                rightTitle?.setZTextData(
                    ZTextData.create(
                        23,
                        item.rightTitle,
                        textColor = R.color.sushi_grey_500
                    )
                )
                rightSubtitle?.setZTextData(
                    ZTextData.create(24, item.rightSubtitle)
                )
                // Holders are reused, so both fallback branches clear clickability explicitly.
                // Without them, a row first bound with an action would keep its old click listener
                // and still respond to taps after being rebound to data with no action. Setting a
                // click listener makes the view clickable again.
                item.actionItemData?.let { actionItemData ->
                    rootView.let {
                        listener?.let { safeListener ->
                            it.setOnClickListener {
                                safeListener.onTextSnippetType2Clicked(actionItemData)
                            }
                        } ?: run {
                            it.isClickable = false
                        }
                    }
                } ?: run {
                    rootView.isClickable = false
                }
            }
        }
    }

    /**
     * listener is the renderer's interaction, passed in when the holder is created.
     */
    class TextSnippetType2ViewHolder(val rootView: View, val listener: TextSnippetType2Listener?) :
        RecyclerView.ViewHolder(rootView) {
        val leftTitle: ZTextView? = rootView.findViewById(R.id.leftTitle)
        val leftSubtitle: ZTextView? = rootView.findViewById(R.id.leftSubtitle)
        val subtitle1: ZTextView? = rootView.findViewById(R.id.subtitle1)
        val title: ZTextView? = rootView.findViewById(R.id.title)
        val rightTitle: ZTextView? = rootView.findViewById(R.id.rightTitle)
        val rightSubtitle: ZTextView? = rootView.findViewById(R.id.rightSubtitle)

        /**
         * Styling that does not depend on the item is done here once per holder instead of in
         * bind.
         */
        init {
            val leftContainer: LinearLayout? = rootView.findViewById(R.id.leftContainer)

            // The strike-through flag is added to the existing paint flags, so other flags on this
            // view are kept.
            rightTitle?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

            // Gives the left column a grey rounded-rectangle background with the base corner
            // radius; this is skipped when the layout has no leftContainer.
            leftContainer?.let {
                it.setRoundedRectBackground(
                    ContextCompat.getColor(it.context, R.color.sushi_grey_100),
                    it.context.resources.getDimension(R.dimen.corner_radius_base),
                    0,
                    0
                )
            }
        }

        companion object {
            const val initialFlag = 0
        }
    }
}
