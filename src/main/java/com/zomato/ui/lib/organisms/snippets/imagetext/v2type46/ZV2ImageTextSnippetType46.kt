/*
 * Builds and binds an Android row view for V2ImageTextSnippetDataType46. The init block inflates
 * the layout, finds the title, subtitle and right image views, and attaches a whole-view click
 * listener. setData stores the item in currentData and then writes the title with the theme's
 * default text color attribute, the subtitle in grey_700, and the image. A null item only clears
 * currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener

/**
 * The four-argument LinearLayout constructor needs API 21 or later. Every parameter after context
 * has a default, so Java callers also get (Context) and (Context, AttributeSet) overloads.
 */
class ZV2ImageTextSnippetType46 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        val interaction: V2ImageTextSnippetType46Listener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType46> {

    private val rightImage: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView

    init {
        // The layout must be inflated before the findViewById calls, since they search the views
        // it adds.
        View.inflate(context,R.layout.layout_v2_image_text_snippet_type_46,this)
        rightImage = findViewById(R.id.rightImage)
        subtitle = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)

        setOnClickListener(
            ImageTextSnippetClickListener(this, 4)
        )
    }


    /**
     * currentData is publicly settable, but only setData also updates the views.
     */
    var currentData: V2ImageTextSnippetDataType46? = null



    override fun setData(item: V2ImageTextSnippetDataType46?) {
        currentData = item
        // The early return leaves the views showing the previous item's content.
        if (currentData == null) {
            return
        }
    
        val textData = ZTextData.create(
            48,
            currentData?.titleData,
            textColorAttr = R.attr.color_text_default
        )
        ViewUtils.setTextData(title, textData)
    
        val subText = ZTextData.create(
            24,
            currentData?.subtitleData,
            textColorRes = R.color.sushi_grey_700
        )

        ViewUtils.setTextData(subtitle, subText)
    
        val imageData = currentData?.imageData
    
        // imageData is passed through even when null, so ViewUtils.setImage decides what a missing
        // image shows.
        ViewUtils.setImage(rightImage,imageData, null)
    }
}
