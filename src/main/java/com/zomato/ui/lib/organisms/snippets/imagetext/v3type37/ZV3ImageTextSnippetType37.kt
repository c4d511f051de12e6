/*
 * Renders a snippet as a vertical LinearLayout built from an inflated layout. It holds a central
 * media image, a centered title, an invisible copy of that title and small left and right images.
 * Taps are passed to an optional ClickListener. setData first stores the bound data, and the click
 * handler reads that stored value at tap time. Binding null leaves everything as it was.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType37 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    clickListener: ClickListener? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType37> {
    val titleView: StaticTextView
    val imageView: ZRoundedImageView
    val leftImageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    val bottomContainer: LinearLayout
    val dummyTitleView: StaticTextView
    /**
     * Stays null until the first non-null setData, so taps before any bind do not reach the
     * listener.
     */
    var snippetData: V3ImageTextSnippetDataType37? = null

    interface ClickListener {
        fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37)
    }

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_37, this)
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        leftImageView = findViewById(R.id.left_image)
        rightImageView = findViewById(R.id.right_image)
        bottomContainer = findViewById(R.id.bottom_container)
        dummyTitleView = findViewById(R.id.dummy_title)

        orientation = VERTICAL
        // The lambda reads snippetData when the tap happens, so the listener always gets the most
        // recently bound data.
        setOnClickListener {
            snippetData?.let {
                clickListener?.onZV3ImageTextSnippetType37Click(it)
            }
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType37?) {
        // A null bind returns here, so the views and snippetData keep whatever was bound last.
        data ?: return
        snippetData = data
        val mediaData = data.media?.mediaData
        // If the media is not ImageData, the cast gives null, and that null is what both ViewUtils
        // calls below receive.
        val mediaImageData = mediaData as? ImageData
        // These are dimension resource ids, not pixel values; the same id caps both width and
        // height.
        val maxWidth = R.dimen.size_152
        val maxHeight = R.dimen.size_152
        ViewUtils.setImageDimensions(imageView, mediaImageData, maxWidth, maxHeight)
        ViewUtils.setImageData(imageView, mediaImageData, null)

        // The same text data is bound to the visible title and to the dummy, so both share size,
        // color and center alignment.
        val titleTextData = ZTextData.create(
            24,
            data.titleData,
            textColorAttr = R.attr.color_text_default,
            textAlignment = "center"
        )
        StaticViewBinder.bindTextData(titleView, titleTextData)

        // The invisible dummy title reserves the title's height when there is text or a minimum line count
        if (data.titleData?.text?.isNotEmpty() == true || (data.titleMinLines > 0)) {
            // Passing titleMinLines lets an empty title with, say, titleMinLines 2 still reserve
            // two lines of height.
            StaticViewBinder.bindTextData(dummyTitleView, titleTextData, data.titleMinLines)
            dummyTitleView.visibility = INVISIBLE
        } else
            dummyTitleView.visibility = GONE


        // The left and right images get the same bounds; both variables are set to the same ids
        // again before the right image.
        var maxWH = R.dimen.size22
        var size = R.dimen.size_20
        ViewUtils.setImageDimensions(leftImageView, data.leftImage, maxWH, size)

            ViewUtils.setImageData(leftImageView, data.leftImage, null)

        maxWH = R.dimen.size22
        size = R.dimen.size_20
        ViewUtils.setImageDimensions(rightImageView, data.rightImage, maxWH, size)

        ViewUtils.setImageData(rightImageView, data.rightImage, null)
    }
}
