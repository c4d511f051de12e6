/*
 * A FrameLayout header that inflates its layout while it is being constructed and shows a label
 * and a share button taken from expandedSnippetData.bottomContainer of HeaderSnippetDataType5. The
 * share button sends the last data passed to setData, which may be null, to the interaction held
 * at the moment of the tap. setData never touches the image, and setCollapsedStateScaleType only
 * changes how that image is scaled.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZSnippetHeaderType5 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: HeaderSnippetInteraction2? = null,
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<HeaderSnippetDataType5> {
    var snippetData: HeaderSnippetDataType5? = null
    /**
     * Inflation happens during property initialisation, so it must stay above the findViewById
     * fields that follow it.
     */
    val view: View = inflate(ctx, R.layout.snippet_header_type_5, this)
    val shareButton: ZButton = view.findViewById(R.id.share_button)
    val textLabel: ZTextView = view.findViewById(R.id.text_label)
    val bottomContainer: LinearLayout = view.findViewById(R.id.bottom_container)
    val imageContainer: ZRoundedImageView = view.findViewById(R.id.imageContainer)

    init {
        // The size is forced to full width and wrap-content height whatever the attributes say.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        shareButton.setOnClickListener {
            // interaction is read at tap time, so a later setSnippetInteraction call takes effect
            // without re-registering the listener.
            interaction?.onHeaderType5ShareButtonClicked(snippetData)
        }
    }

    fun setCollapsedStateScaleType(scaleType: ImageView.ScaleType) {
        imageContainer.scaleType = scaleType
    }

    /**
     * Sets the snippet interaction.
     *
     * @param snippetInteraction The new snippet interaction.
     */
    fun setSnippetInteraction(snippetInteraction: HeaderSnippetInteraction2) {
        interaction = snippetInteraction
    }

    /**
     * Null data is accepted, and the label and button then both receive null through the safe-call
     * chain.
     */
    override fun setData(data: HeaderSnippetDataType5?) {
        snippetData = data
        ViewUtils2.setTextData(
            textLabel,
            data?.expandedSnippetData?.bottomContainer?.title
        )

        shareButton.updateVisibility(
            data?.expandedSnippetData?.bottomContainer?.button,
            R.dimen.spacing_between_3dp
        )
    }
}
