/*
 * Renders a card from an ImageTextSnippetDataType28 model. The constructor inflates a fixed
 * layout, looks up six child views once, and attaches a click dispatcher and a state-list
 * animator. setData then pushes the model's images, background color and texts into those views.
 * It stores the model in snippetData before binding and reads every field back from it. Background
 * image, title and description are removed with GONE when their data is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZImageTextSnippetType28 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    listener: OnType28ItemClickListener? = null
) : FrameLayout(ctx, set, defStyleAttr), DataBindable<ImageTextSnippetDataType28> {

    /**
     * These fields are bound once in init and reused by every setData call, so their ids must
     * exist in layout_image_text_snippet_type_28.
     */
    val backgroundImageView: ZRoundedImageView
    val descriptionView: ZTextView
    val leftImageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    val rootLayout: ConstraintLayout
    val titleView: ZTextView

    var snippetData: ImageTextSnippetDataType28? = null

    init {
        // Passing this as root attaches the inflated children under the FrameLayout. This must run
        // before the findViewById calls below, which search only this view's own hierarchy.
        View.inflate(getContext(), R.layout.layout_image_text_snippet_type_28, this)
        backgroundImageView = findViewById(R.id.backgroundImage)
        descriptionView = findViewById(R.id.description)
        leftImageView = findViewById(R.id.leftImage)
        rightImageView = findViewById(R.id.rightImage)
        rootLayout = findViewById(R.id.rootLayout)
        titleView = findViewById(R.id.titleView)
        // Clicks on the whole card go through ClickDispatcher, which receives the optional
        // listener and this view, so a null listener is forwarded as is.
        setOnClickListener(ClickDispatcher(29, listener, this))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType28?) {

        // A null model returns before anything is touched, so the views keep whatever the previous
        // call bound.
        if (data == null) return
        snippetData = data

        // The background image is loaded with bgColorLight set to transparent. Without image data
        // the view is hidden instead of loaded.
        if (data.imageData != null) {
            ViewUtils2.loadImage(
                backgroundImageView,
                ZImageData.fromImageData(snippetData?.imageData, bgColorLight = R.color.color_transparent)
            )
        } else {
            backgroundImageView.setVisibility(GONE)
        }

        // The model's bgColor wins when ViewUtils2 can resolve it; otherwise themeColor050 from
        // the theme is used. For example, a null bgColor gives the theme color.
        val bgColor = ViewUtils2.getColorFromData(context, snippetData?.bgColor)
            ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context)
        rootLayout.setBackgroundColor(bgColor)

        ViewUtils2.setImageData(
            leftImageView,
            ZImageData.fromImageData(snippetData?.leftImageData, bgColorLight = R.color.color_transparent),
            null
        )
        // The left image is sized from its own ImageData with ratio 1.0f and size_40 as the
        // dimension resource. The right image below gets the same treatment through ImageUtils
        // with size_33.
        ViewUtils2.setImageSize(leftImageView, snippetData?.leftImageData, 1.0f, R.dimen.size_40)

        ViewUtils2.setImageData(
            rightImageView,
            ZImageData.fromImageData(snippetData?.rightImageData, bgColorLight = R.color.color_transparent),
            null
        )
        val rightImage = rightImageView
        ImageUtils.setImageDimensions(rightImage, data.rightImageData, 1.0f, R.dimen.size_33)

        // Title and description switch visibility in both directions, so a view hidden for one
        // model shows again when the next model carries text.
        if (snippetData?.titleData == null) {
            titleView.setVisibility(GONE)
        } else {
            titleView.setVisibility(VISIBLE)
            ViewUtils2.setTextData(
                titleView,
                ZTextData.Companion.create(
                    24,
                    snippetData?.titleData,
                    colorAttr = R.attr.color_text_default
                )
            )
        }

        if (snippetData?.subtitleData == null) {
            descriptionView.setVisibility(GONE)
        } else {
            descriptionView.setVisibility(VISIBLE)
            ViewUtils2.setTextData(
                descriptionView,
                ZTextData.Companion.create(
                    22,
                    snippetData?.subtitleData,
                    colorAttr = R.attr.themeColor400
                )
            )
        }
    }

    interface OnType28ItemClickListener {
        fun onType28ItemClicked(item: ImageTextSnippetDataType28?)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
