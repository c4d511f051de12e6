/*
 * Inflates a layout holding a progressive ring image, a title and a bottom image, and fills them
 * from V2ImageTextSnippetDataType17 in setData. The last bound data is kept so that a tap on the
 * ring image can report it to the optional ItemClickListener. setData sets the ring colors, binds
 * both images and the title, then picks the ring status from the loading state or the seen flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val itemClickListener: ItemClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
                        DataBindable<V2ImageTextSnippetDataType17>{

    var snippetData: V2ImageTextSnippetDataType17? = null
    val progressiveImageView : ProgressiveImageView
    val titleView : ZTextView
    val bottomImageView : ZRoundedImageView

    init {
        // The layout must be inflated into this view before the findViewById lookups below, or
        // they have no child views to find.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_17, this)

        progressiveImageView = findViewById(R.id.pImageView)
        titleView = findViewById(R.id.title)
        bottomImageView = findViewById(R.id.bottomImage)

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // snippetData is read at tap time, so the listener gets the most recently bound item, or
        // null if nothing was bound or setData last received null.
        progressiveImageView.setOnClickListener {
            itemClickListener?.onV2ImageTextSnippetType17ItemClicked(snippetData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType17?) {
        snippetData = data
        // A null item only clears snippetData; the views keep whatever they showed before.
        if (data == null) return

        val imgData = data.progressiveImageData
        progressiveImageView.apply {

            // A two-color border gradient sets the ring's start and end colors
            imgData?.borderGradient?.colors?.let {
                // Any other color count leaves the previous ring colors in place; a null entry
                // falls back to the view's default start or end color.
                if (it.size == 2) {
                    setStartColor(
                        run {
                            CommonUtils.getSafeItem(0, it)
                        }?.let { ViewUtils.resolveColor(context, it) }
                            ?: ProgressiveImageView.DEFAULT_START_COLOR)

                    setEndColor(
                        run {
                            CommonUtils.getSafeItem(1, it)
                        }?.let { ViewUtils.resolveColor(context, it) }
                            ?: ProgressiveImageView.DEFAULT_END_COLOR)
                }
            }
            ViewUtils.bindImage(progressiveImageView, imgData)

            setStatus(imgData?.loadingState ?: ProgressiveImageView.Status.UNCLICKED)
            ViewUtils.bindImage(bottomImageView, data.bottomImageData)

            val text = ZTextData.create(11, data.titleData, textColorRes = R.color.sushi_white)
            ViewUtils.setTextData(titleView, text)

            // Final status: a loading state wins, otherwise hasSeen true gives CLICKED and
            // anything else UNCLICKED. For example, with no loading state and hasSeen true, the
            // earlier call sets UNCLICKED and this branch then sets CLICKED.
            val loadingState = imgData?.loadingState
            if (loadingState != null) {
                setStatus(loadingState)
            } else if (imgData?.hasSeen == true) {
                setStatus(ProgressiveImageView.Status.CLICKED)
            } else {
                setStatus(ProgressiveImageView.Status.UNCLICKED)
            }
        }
    }

    interface ItemClickListener {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }
}
