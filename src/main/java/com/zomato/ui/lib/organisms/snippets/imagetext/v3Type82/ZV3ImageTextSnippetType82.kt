/*
 * Inflates the type-82 image-text snippet layout and binds a data object to its title, background
 * image, gradient overlay, top banner and right tag. The constructor looks up each child view once
 * and wires both click listeners. setData later stores the data in snippetData, and the click
 * lambdas read it only when a click happens, so they report whatever was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType82 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextV3Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZV3ImageTextSnippetDataType82> {

    /**
     * Both click listeners read this field at click time, so before the first setData call they
     * pass null to the interaction.
     */
    var snippetData: ZV3ImageTextSnippetDataType82? = null
    /**
     * These views are nullable because findViewById returns null when the layout lacks the id, and
     * every use goes through a safe call.
     */
    private val titleView: ZTextView?
    private val bgImageView: ZRoundedImageView?
    private val rightTagView: ZTag?
    private val topContainerView: FrameLayout?
    private val bgGradientView: FrameLayout?
    private val topContainerTitleView: ZTextView?

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // ConstraintLayout, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_82, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById<ZTextView>(R.id.title)
        bgImageView = findViewById<ZRoundedImageView>(R.id.bg_image)
        rightTagView = findViewById<ZTag>(R.id.right_tag)
        topContainerView = findViewById<FrameLayout>(R.id.top_container)
        bgGradientView = findViewById<FrameLayout>(R.id.fl_bg_gradient)
        topContainerTitleView = findViewById<ZTextView>(R.id.top_container_title)

        // Both lambdas read snippetData when they are invoked, not now, so the tag listener
        // follows later setData calls.
        rightTagView?.let {
            ViewUtils2.setOnClickListenerWithData(
                it,
                { snippetData?.rightTag },
                { interaction?.onV3ImageTextSnippetType82RightTagClicked(snippetData) }
            )
        }

        this.setOnClickListener { interaction?.onV3ImageTextSnippetType82Clicked(snippetData) }
    }

    /**
     * Null data is stored, but the run block is skipped, so the views keep whatever the previous
     * bind showed.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType82?) {
        snippetData = data
        snippetData?.run {

            // The title and the banner title are both forced to white text, whatever colour the
            // data carries.
            val titleData = ZTextData.create(23, snippetData?.titleData, textColor = R.color.sushi_white)
            ViewUtils2.setTextData(titleView, titleData)

            // top container
            val topContainerTitleData =
                ZTextData.create(12, snippetData?.topContainer?.titleData, textColor = R.color.sushi_white)
            ViewUtils2.setTextData(topContainerTitleView, topContainerTitleData)

            // corner_radius arrives in dp and goes through dpToPx; when it is absent, the dimen_16
            // resource is used as the radius.
            val radius = cornerRadius?.let { ViewUtils2.dpToPx(it) }
                ?: context.resources.getDimension(R.dimen.dimen_16)
            ViewUtils2.setRoundedCorners(0, radius, this@ZV3ImageTextSnippetType82)

            // A missing gradient assigns a null background, which clears any gradient left over
            // from a previous bind.
            bgGradientView?.background = (bgGradient)?.getLinearGradientColorDrawable(context)

            ViewUtils2.setImageData(bgImageView, bgImage, null)

            topContainerView?.background = (topContainer?.gradientColorData)?.getLinearGradientColorDrawable(context)

            rightTagView?.let { ZTag.bind(it, rightTag) }
            rightTagView?.setBackgroundColorOrGradient(rightTag)

            ViewUtils2.setPaddingRes(
                rightTagView,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro
            )
        }
    }
}
