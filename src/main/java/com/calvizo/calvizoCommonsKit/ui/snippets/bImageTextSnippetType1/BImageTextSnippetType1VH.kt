/*
 * Renders an image-and-text snippet as a constraint layout whose child views come from an inflated
 * binding. setData stores the data, then binds the image with rounded corners and the title with a
 * fixed color and size. A tag line appears only when tag data exists. Taps on the whole view and
 * on the image both reach the optional click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BImageTextSnippetBinding
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BImageTextSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val clickListener: BImageTextSnippetType1ClickListener? = null
) : ConstraintLayout(context, attrs),
    DataBindable<BImageTextSnippetType1Data> {

    /**
     * The layout is inflated into this view, so its children belong to this constraint layout.
     */
    val binding = BImageTextSnippetBinding.inflate(LayoutInflater.from(context), this)
    var snippetData: BImageTextSnippetType1Data? = null

    init {
        // This handler uses the last data given to setData. A tap before any data is bound does
        // nothing.
        setOnClickListener {
            snippetData?.let { clickListener?.onBImageTextSnippetType1Clicked(it) }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun setData(data: BImageTextSnippetType1Data?) {
        // Null input is ignored, so the view keeps showing, and reporting on tap, whatever was
        // bound before.
        if (data == null) {
            return
        }
        snippetData = data
        // A missing radius becomes 0, which gives square corners. Any other value is treated as dp
        // and converted to pixels for the image.
        val cornerRadius = ViewUtils2.dpToPx(snippetData?.cornerRadius?.toFloat() ?: 0f)
        binding.image.bindImageData(snippetData?.imageData, cornerRadius = cornerRadius.toFloat())
        // The image has its own listener, which passes this call's data rather than reading
        // snippetData.
        SushiViewUtils.setClickListener(binding.image) { clickListener?.onBImageTextSnippetType1Clicked(data) }
        binding.title.bindTextDataWithDefaults(
            ZTextData.create(
                data = data.titleData,
                colorRes = R.color.sushi_black,
                textSize = 25
            )
        )
        val tagData = snippetData?.tagData
        // Without a tag the stub is set to GONE, so it takes no space. This also makes a reused
        // view drop a tag left from earlier data.
        binding.subtitleStub.run {
            if (tagData != null) {
                visibility = View.VISIBLE
                setData {
                    bindTextDataWithDefaults(ZTextData.create(data = tagData.tagText))
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}
