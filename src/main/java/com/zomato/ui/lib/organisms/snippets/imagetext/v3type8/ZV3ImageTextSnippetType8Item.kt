/*
 * Builds an item view with two square images, a title, a subtitle, an optional styled tag and an
 * optional bottom button, all filled from a V3ImageTextSnippetType8ItemData. The layout is
 * inflated and its views looked up once in init. After that, setData can be called again and again
 * to rebind the views. Clicks on the item and on its button go to the optional listener passed to
 * the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType8Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    defStyleRes: Int = DEFAULT_INT,
    listener: ZV3ImageTextSnippetType8ItemListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_INT = 0
    }

    @JvmField
    val leftImage: ZRoundedImageView
    @JvmField
    val rightImage: ZRoundedImageView
    @JvmField
    val titleView: ZTextView
    @JvmField
    val subtitleView: ZTextView
    @JvmField
    val titleTag: ZTag
    @JvmField
    val bottomButton: ZButton
    @JvmField
    var data: V3ImageTextSnippetType8ItemData? = null

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_8_item, this)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        titleTag = findViewById(R.id.title_tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        bottomButton = findViewById(R.id.bottom_button)
        // The item and its button each get their own click listener over the same listener and
        // view. They differ only in the last argument: 0 here, 1 for the button.
        setOnClickListener(V3ImageTextType8ItemClickListener(listener, this, 0))
        ViewUtils.setOnClickListeners(
            bottomButton,
            { data?.bottomButton },
            V3ImageTextType8ItemClickListener(listener, this, 1),
        )
    }

    fun setData(data: V3ImageTextSnippetType8ItemData?) {
        this.data = data
        // Both images load at aspect ratio 1f with size_100, and then setImageData binds the same
        // ImageData to them.
        ImageUtils.loadImageWithAspect(
            leftImage,
            data?.leftImageData,
            1f,
            R.dimen.size_100,
        )
        ViewUtils.setImageData(leftImage, data?.leftImageData, null)
        ImageUtils.loadImageWithAspect(
            rightImage,
            data?.rightImageData,
            1f,
            R.dimen.size_100,
        )
        ViewUtils.setImageData(rightImage, data?.rightImageData, null)
        ViewUtils.setTextData(
            titleView,
            ZTextData.Companion.create(
                24,
                data?.titleData,
                color = R.color.sushi_white,
            ),
        )
        ViewUtils.setTextData(
            subtitleView,
            ZTextData.Companion.create(
                12,
                data?.subtitle1Data,
                color = R.color.sushi_white,
            ),
        )
        bottomButton.updateVisibility(data?.bottomButton, R.dimen.sushi_spacing_micro)
        val titleTagData = data?.titleTagData
        // The tag shows only when both data and titleTagData are present. Otherwise it is set to
        // GONE, so a rebound view drops a tag left over from earlier data.
        if (data != null && titleTagData != null) {
            titleTag.visibility = View.VISIBLE
            ZTag.bindWithStyle(titleTag, data.titleTagData)
            titleTag.setBackgroundColorOrGradient(data.titleTagData)
            // The size comes from the tag font's size type, or 21 when tagText or its font is
            // null. It is turned into a dimension, and getDimension returns pixels, so the size is
            // applied with COMPLEX_UNIT_PX.
            titleTag.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(
                    ZTextView.Companion.getTextSizeDimen(
                        titleTagData.tagText?.font?.let { ViewUtils.getTextSizeType(it) } ?: 21,
                    ),
                ),
            )
        } else {
            titleTag.visibility = View.GONE
        }
        if (data?.isTracked != true) {
            // Tracking is sent only when a UiLibBridge delegate is registered; without one the
            // item stays untracked and is tried again on a later bind.
            if (UiLibBridge.delegate != null) {
                // The flag is set before dispatch, so later binds of the same data object skip the
                // event.
                data?.isTracked = true
                AnalyticsTrackingProvider().dispatchTrackingData(data)
            }
        }
    }

    interface ZV3ImageTextSnippetType8ItemListener {
        fun onV3ImageTextSnippetType8ItemClicked(actionData: ActionItemData?)
        fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)
    }
}
