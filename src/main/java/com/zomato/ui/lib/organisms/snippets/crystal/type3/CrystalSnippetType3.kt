/*
 * Inflates a fixed layout into this ConstraintLayout and binds a CrystalSnippetDataType3 to an
 * image, four text views and a tag. The init block resolves every child view once, so setData can
 * write to the fields directly. For each optional field, setData either wraps the text in
 * ZTextData with a fixed color and size type, or hides the view when the field is absent. The
 * subtitle tag is the exception: it is always passed to the tag view, which decides its own
 * visibility.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType3> {

    val imageView: ZRoundedImageView
    val leftTitle: ZTextView
    val rightText: ZTextView
    val subtitle: ZTextView
    val subtitleTag: ZTag
    val title: ZTextView

    init {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below must come after it.
        View.inflate(context, com.zomato.ui.lib.R.layout.layout_crystal_snippet_type_3, this)
        imageView = findViewById(com.zomato.ui.lib.R.id.image)
        leftTitle = findViewById(com.zomato.ui.lib.R.id.left_title)
        rightText = findViewById(com.zomato.ui.lib.R.id.right_text)
        subtitle = findViewById(com.zomato.ui.lib.R.id.subtitle)
        subtitleTag = findViewById(com.zomato.ui.lib.R.id.subtitle_tag)
        title = findViewById(com.zomato.ui.lib.R.id.title)
    }

    override fun setData(data: CrystalSnippetDataType3?) {
        // A null payload returns without touching any view, so the views keep whatever they showed
        // before.
        if (data == null) {
            return
        }

        // The left title and the title share the same theme color attribute and size type; only
        // the text comes from the data.
        data.leftTitle?.let { text ->
            leftTitle.setZTextData(
                data = ZTextData.create(
                    data = text,
                    textColorAttr = R.attr.color_text_default,
                    textSizeType = 22
                )
            )
        } ?: run {
            // This code sets visibility only when the field is missing; the branch with text does
            // not set it explicitly.
            leftTitle.visibility = View.GONE
        }

        // The image is the only view here that is explicitly set to VISIBLE as well as GONE.
        if (data.image != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageData(data.image)
        } else {
            imageView.visibility = View.GONE
        }

        data.title?.let { text ->
            title.setZTextData(
                data = ZTextData.create(
                    data = text,
                    textColorAttr = R.attr.color_text_default,
                    textSizeType = 22
                )
            )
        } ?: run {
            title.visibility = View.GONE
        }

        // The subtitle keeps the source text's prefix and suffix and uses a fixed color resource
        // rather than a theme attribute.
        data.subtitle?.let { text ->
            subtitle.setZTextData(
                data = ZTextData.create(
                    data = text,
                    prefixText = text.prefixText,
                    suffixText = text.suffixText,
                    colorResId = R.color.sushi_grey_500,
                    textSizeType = 12
                )
            )
        } ?: run {
            subtitle?.visibility = View.GONE
        }

        // The tag data is wrapped and passed even when data.subtitleTag is null, so showing or
        // hiding the tag is left to setZTagDataWithVisibility.
        subtitleTag.setZTagDataWithVisibility(ZTagData.create(tagData = data.subtitleTag))

        // The right text uses a grey color resource with the same size type as the titles.
        data.rightTitle?.let { text ->
            rightText?.setZTextData(
                data = ZTextData.create(
                    data = text,
                    colorResId = R.color.sushi_grey_600,
                    textSizeType = 22
                )
            )
        } ?: run {
            rightText?.visibility = View.GONE
        }
    }


}
