/*
 * Shows a type 24 snippet as a LinearLayout inflated with a title, a subtitle and a rounded image.
 * setData hands each prepared part of ZV2ImageTextSnippetDataType24 to a ViewUtils2 binder, so
 * styling is fixed when the data is built and not here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class V2ImageTextSnippetViewType24 @JvmOverloads constructor(
    context: Context): LinearLayout(context), DataBindable<ZV2ImageTextSnippetDataType24> {
    init {
        View.inflate(context, R.layout.layout_v2_image_text_type_24, this)
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so these lookups need the
     * inflation above them to find their views.
     */
    val titleView: ZTextView = findViewById(R.id.title)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)
    val imageView: ZRoundedImageView = findViewById(R.id.image)

    /**
     * Null data passes null to every binder.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType24?) {
        ViewUtils2.setTextData(titleView,data?.zTitleData)
        ViewUtils2.setTextData(subtitleView,data?.zSubtitle)
        ViewUtils2.setImageData(imageView,data?.zImageData, null)
    }

}
