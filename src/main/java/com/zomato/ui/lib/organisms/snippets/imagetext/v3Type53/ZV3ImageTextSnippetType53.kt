/*
 * Inflates a fixed layout into a full-width ConstraintLayout, looks up its five child views once
 * in init, and fills them from a ZV3ImageTextSnippetDataType53 in setData. setData stores the data
 * first, and the click listener reads that stored field on each tap and passes it to the optional
 * SnippetInteraction. Text goes through StaticViewBinder with fixed styles and colours, images
 * through ViewUtils2, and the tag through ZTag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType53 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType53> {

    // Default corner radius of the background image
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.dimen_16)

    /**
     * Nullable because findViewById returns null when the layout lacks the id, so every later use
     * goes through ?. or a nullable parameter.
     */
    private val bgImageView: ZRoundedImageView?
    private val leftImageView: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val bottomTagView: ZTag?

    @JvmField var snippetData: ZV3ImageTextSnippetDataType53? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v3_image_text_snippet_type_53, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        bgImageView = findViewById(R.id.bg_image)
        leftImageView = findViewById(R.id.left_image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        bottomTagView = findViewById(R.id.bottom_tag)

        // The listener reads snippetData at tap time rather than when it is set, so it passes the
        // most recently bound data, or null.
        this.setOnClickListener { interaction?.onZV3ImageTextSnippetType53Clicked(snippetData) }
    }

    override fun setData(snippetData: ZV3ImageTextSnippetDataType53?) {
        this.snippetData = snippetData

        // For null input only the stored field is cleared, and no child view is rebound.
        if (snippetData == null) {
            return
        }

        // Apply corner radius to background image view
        val cornerRadius = snippetData.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: defaultCornerRadius
        // When cornerRadius is null, the dimen_16 resource is used as is, since getDimension
        // already returns pixels; otherwise the data value goes through dpToPxFloat first.
        ViewUtils2.applyCornerRadius(
            inset = 0,
            radius = cornerRadius,
            view = bgImageView
        )

        // this.snippetData is the parameter stored above, so these reads see the same non-null
        // object.
        titleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(
                    textData = this.snippetData?.titleData,
                    type = 13,
                    colorResId = R.color.sushi_purple_500,
                ),
            )
        }
        subtitleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(
                    textData = this.snippetData?.subtitleData,
                    type = 46,
                    colorResId = R.color.sushi_purple_700,
                ),
            )
        }

        ViewUtils2.setImageData(
            leftImageView,
            this.snippetData?.leftImage,
            null,
        )

        ViewUtils2.setImageData(
            bgImageView,
            this.snippetData?.bgImage,
            null,
        )

        bottomTagView?.let { tag -> ZTag.bind(tag, this.snippetData?.bottomTag) }
        bottomTagView?.setBackgroundColorOrGradient(this.snippetData?.bottomTag)

        // Padding is set on every bind, whether or not the data has a bottom tag.
        ViewUtils2.setPaddingDimens(
            view = bottomTagView,
            startPadding = R.dimen.sushi_spacing_base,
            endPadding = R.dimen.sushi_spacing_base,
            topPadding = R.dimen.sushi_spacing_micro,
            bottomPadding = R.dimen.sushi_spacing_micro,
        )
    }

    /**
     * Implemented by the host to receive taps; it gets null if setData was never called or last
     * received null.
     */
    interface SnippetInteraction {
        fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53?)
    }
}
