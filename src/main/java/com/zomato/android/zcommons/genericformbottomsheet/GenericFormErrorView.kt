/*
 * Shows an error overlay. Construction inflates a layout whose image, title, subtitle and button
 * become children of this view, and setData fills the first three from error data. A drawable
 * resource takes priority over a server image. The button reference is public and is left unbound
 * here.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * The four-argument FrameLayout constructor it calls needs API 21 or later.
 */
class GenericFormErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    defStyleRes: Int = DEFAULT_FLAG
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each view reference is set once in init and stays null if the layout has no view with the
     * matching id.
     */
    var imageview : ZRoundedImageView ?= null
    var titleText: ZTextView ?= null
    var subTitle: ZTextView ?= null
    var button: ZButton ?= null

    init {
        // With this view as root and attach set to true, inflate returns this view itself rather
        // than the inflated layout, and the lookups search its new children.
        val linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_generic_error_overlay,this,true)
                imageview = linearLayout.findViewById<ZRoundedImageView>(R.id.image)
                titleText = linearLayout.findViewById<ZTextView>(R.id.title)
                subTitle = linearLayout.findViewById<ZTextView>(R.id.subtitle)
                button = linearLayout.findViewById<ZButton>(R.id.button)
    }

    /**
     * Binds the error's image (a drawable resource or an image from the server), title, subtitle
     * and background colour; parts without data are hidden. The button is bound by the sheet.
     */
    fun setData(data: ErrorType1Data?) {
        val drawableRes = data?.imageDrawable
        // When both a drawable and imageData are set, the drawable is shown and imageData is
        // ignored.
        if (drawableRes != null) {
            imageview?.visibility = View.VISIBLE
            imageview?.setImageResource(drawableRes)
        } else if (data?.imageData != null) {
            imageview?.visibility = View.VISIBLE
            ViewUtils2.setImageData(imageview, data.imageData)
        } else {
            // Null data also reaches this branch and hides the image.
            imageview?.visibility = View.GONE
        }
        ViewUtils2.setTextData(titleText, data?.titleData)
        ViewUtils2.setTextData(subTitle, data?.subtitleData)
        // The background changes only when a colour is given and resolves, and otherwise the
        // previous background stays.
        data?.bgColor?.let { colorData ->
            ViewUtils2.getColorFromData(context, colorData)?.let { setBackgroundColor(it) }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
