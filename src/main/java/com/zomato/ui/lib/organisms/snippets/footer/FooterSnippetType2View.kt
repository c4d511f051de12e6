/*
 * Inflates an image-and-title footer and binds FooterSnippetType2Data to it. setData stores the
 * data, picks the image source, styles the title, and sets the gradient background, or clears it
 * when there is none. It then applies margins and padding to the root, the title and the image,
 * using each layout config when given and fixed dimensions otherwise. Every branch sets both
 * margins and padding, so a recycled view never keeps the spacing of an earlier item.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class FooterSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FooterSnippetInteraction? = null

) : LinearLayout(context, attrs, defStyleAttr), DataBindable<FooterSnippetType2Data> {

    /**
     * Nullable because findViewById returns null for a missing id, and every use goes through a
     * safe call.
     */
    private val imageView: ZRoundedImageView?
    private val titleView: ZTextView?
    var currentData: FooterSnippetType2Data? = null

    init {
        inflate(context, R.layout.layout_footer_snippet_type_2, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        orientation = VERTICAL
    }

    override fun setData(data: FooterSnippetType2Data?) {
        // Null data leaves the view and currentData showing the previous binding.
        data ?: return
        this.currentData = data

        // binding the image
        imageView?.visibility = View.VISIBLE
        // An image whose URL is empty counts as absent. Without one, defaultImageRes is shown, and
        // if that is also null the image is GONE. The line above resets visibility so a view
        // hidden on an earlier bind can show again.
        var imageData = data.imageData?.takeIf { it.url.isNotEmpty() }
        if (imageData != null) {
            imageView?.setImageData(imageData)
        } else if (data.defaultImageRes != null) {
            imageView?.setImageResource(data.defaultImageRes)
        } else {
            imageView?.visibility = View.GONE
        }

        // binding title data
        titleView?.setTextData(
            ZTextData.create(
                22,
                data.titleData,
                color = R.color.sushi_grey_400
            )
        )
        // An explicit drawablePadding wins over the macro spacing default.
        titleView?.compoundDrawablePadding = data.drawablePadding ?: getDimenPixelOffset(R.dimen.sushi_spacing_macro, context)

        // set background gradient
        background = data.bgGradient?.getLinearGradientColorDrawable(
            context,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )

        // set layout config data
        if (data.layoutConfigData != null) {
            this@FooterSnippetType2View.setLayoutConfigMargins(data.layoutConfigData)
            this@FooterSnippetType2View.setLayoutConfigPadding(data.layoutConfigData)
        } else {
            // fallback to default margins and padding if layout config data is not provided
            this@FooterSnippetType2View.setMargins(0, 0, 0, 0)
            // Default spacing is zero margins and loose padding on top and bottom only.
            setPadding(0, getDimenPixelOffset(R.dimen.sushi_spacing_loose, context), 0, getDimenPixelOffset(R.dimen.sushi_spacing_loose, context))
        }

        // set title layout config data
        if (data.textLayoutConfigData != null) {
            titleView?.setLayoutConfigMargins(data.textLayoutConfigData)
            titleView?.setLayoutConfigPadding(data.textLayoutConfigData)
        } else {
            // fallback to default margins and padding if title layout config data is not provided
            titleView?.setMarginsFromDimens(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto
            )
            // Padding is zeroed because the config branch may have set it on an earlier bind.
            titleView?.setPadding(0, 0, 0, 0)
        }

        // set image layout config data
        if (data.imageLayoutConfigData != null) {
            imageView?.setLayoutConfigMargins(data.imageLayoutConfigData)
            imageView?.setLayoutConfigPadding(data.imageLayoutConfigData)
        } else {
            // fallback to default margins and padding if image layout config data is not provided
            imageView?.setMarginsFromDimens(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            imageView?.setPadding(0, 0, 0, 0)
        }
    }

    init {
        this.setOnClickListener {
            // currentData is read at tap time, so the click goes to the latest bound action.
            // Nothing happens before the first setData, or when the action or the interaction is
            // null.
            currentData?.clickAction?.let { clickAction ->
                interaction?.onClick(clickAction)
            }
        }
    }
}
