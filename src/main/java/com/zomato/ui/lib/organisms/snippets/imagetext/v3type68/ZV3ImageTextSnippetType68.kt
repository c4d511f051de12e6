/*
 * A list item built on ConstraintLayout that shows a left image, a title and three subtitle lines
 * from V3ImageTextSnippetDataType68. The init block inflates the layout once, caches the child
 * views and pads the root. After that, each setData call stores the data and rebinds the image and
 * all four texts. The child views are nullable because findViewById gives null when an id is not
 * in the layout, so every use goes through safe calls.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType68 @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType68> {

    private val leftImage: ZRoundedImageView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle1View: ZTextView?
    private val subtitle2View: ZTextView?
    private var data: V3ImageTextSnippetDataType68? = null

    init {
        val view = LayoutInflater.from(context).inflate(
                R.layout.layout_v3_image_text_snippet_type_68,
                this,
                true
        )

        leftImage = view.findViewById(R.id.left_image)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        subtitle1View = view.findViewById(R.id.subtitle1)
        subtitle2View = view.findViewById(R.id.subtitle2)

        // Inflating with attachToRoot set to true returns the root, which is this snippet. The
        // padding therefore applies to the whole item: loose spacing on the left and right, extra
        // spacing on the top and bottom.
        view.setPadding(
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        )
    }

    override fun setData(data: V3ImageTextSnippetDataType68?) {
        this.data = data

        // With null data the field is cleared, but the views keep whatever was bound last.
        data ?: return

        val imageUrl = data.leftImageData?.url

        // A null or empty URL makes the image INVISIBLE rather than GONE, so it keeps its space
        // and the text beside it does not shift.
        if (imageUrl.isNullOrEmpty()) {
            leftImage?.visibility = View.INVISIBLE
        } else {
            ViewUtils.loadImageOrHide(leftImage, this.data?.leftImageData, null)
            // Visibility is set to VISIBLE after the helper call, so whenever the URL is non-empty
            // the image always ends up shown.
            leftImage?.visibility = View.VISIBLE
        }

        // this.data is the same object as data at this point. The title uses grey 900; the three
        // subtitles use grey 500.
        ViewUtils.setMarkdownTextWithDefaults(titleView,
                ZTextData.Companion.create(
                        33,
                        this.data?.titleData,
                        color = R.color.sushi_grey_900
                )
        )

        // Only this subtitle is limited to one line, with an ellipsis at the end.
        ViewUtils.setMarkdownTextWithDefaults(subtitleView,
                ZTextData.Companion.create(
                        12,
                        this.data?.subtitleData,
                        color = R.color.sushi_grey_500,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END
                )
        )

        // Both bottom subtitles come from bottomContainerData, so a missing container binds null
        // text to both.
        ViewUtils.setMarkdownTextWithDefaults(subtitle1View,
                ZTextData.Companion.create(
                        12,
                        this.data?.bottomContainerData?.subtitle1Data,
                        color = R.color.sushi_grey_500
                )
        )

        ViewUtils.setMarkdownTextWithDefaults(subtitle2View,
                ZTextData.Companion.create(
                        12,
                        this.data?.bottomContainerData?.subtitle2Data,
                        color = R.color.sushi_grey_500
                )
        )
    }
}
