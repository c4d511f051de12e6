/*
 * Shows a type 71 image-text card. The constructor inflates the layout into the card, caches the
 * child views, sets layout params, corner radius and elevation, and installs one listener for the
 * whole card and one for the button row. setData stores the data, then binds the images, texts,
 * tag, bottom title with its separator, and the button with its optional suffix icon. The button
 * listener reads the stored data when tapped, so it acts on the latest bound item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.snippets.ZImageTagView

class ZV2ImageTextSnippetType71 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType71> {

    /**
     * Callbacks to the host; when this is null, button taps are still tracked but no action runs.
     */
    interface Interaction {
        fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?)
        fun onV2Type71ButtonClick(actionData: ActionItemData?)
    }

    /**
     * Exposed as a plain Java field; set on every setData call, even with null, and read by
     * SnippetButtonClickListener when the button is tapped.
     */
    @JvmField
    var data: V2ImageTextSnippetDataType71? = null
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val separatorView: ZSeparator
    val iconView: ZIconFontTextView
    private val imageTagView: ZImageTagView
    private val imageView: ZRoundedImageView
    val dummyButtonWrapper: FrameLayout
    val dummyButton: ZTextView
    val loaderIndicator: CircularProgressIndicator
    private val bgImageView: ZRoundedImageView

    init {
        // Inflation attaches the layout to this card and must come before every findViewById
        // below.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_71, this)
        bgImageView = findViewById(R.id.bg_image)
        loaderIndicator = findViewById(R.id.button_loader)
        dummyButton = findViewById(R.id.dummyButton)
        dummyButtonWrapper = findViewById(R.id.dummyButtonWrapper)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        imageTagView = findViewById(R.id.imageTag)
        separatorView = findViewById(R.id.separator)
        subtitleView = findViewById(R.id.subitle)
        subtitle1View = findViewById(R.id.subitle1)
        subtitle2View = findViewById(R.id.subitle2)
        titleView = findViewById(R.id.title)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The button row gets its own listener, so a tap on it is consumed there instead of
        // reaching the card's listener.
        dummyButtonWrapper.setOnClickListener(SnippetButtonClickListener(this))
        setOnClickListener(ImageTextSnippetClickListener(this, 14))
        // rounded card corners
        radius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_large).toFloat()
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    }

    override fun setData(data: V2ImageTextSnippetDataType71?) {
        this.data = data
        // A null item returns here and leaves the views showing whatever was bound before.
        data ?: return
        ViewUtils2.setImageData(bgImageView, data.bgImage, null)
        ViewUtils2.setImageData(imageView, data.imageData, null)
        ViewUtils2.setTextData(titleView, ZTextData.create(14, data.titleData, textColorId = R.color.sushi_grey_700))
        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(36, data.subtitleData)
        )
        imageTagView.bindTagData(data.tagData)
        ViewUtils2.setTextData(
            subtitle2View,
            ZTextData.create(33, data.subtitle2Data, textColorId = R.color.sushi_grey_900)
        )
        // With a bottom title, the separator is shown and the title is set in blue; without one,
        // both the separator and that row are hidden.
        data.v2Type71BottomContainer?.titleData?.let { textData ->
            separatorView.visibility = VISIBLE
            ViewUtils2.setTextData(
                subtitle1View,
                ZTextData.create(22, textData, textColorId = R.color.sushi_blue_500)
            )
        } ?: run {
            separatorView.visibility = GONE
            subtitle1View.visibility = GONE
        }
        // This value is the bottom container's button data, not the container itself.
        val bottomContainer = data.v2Type71BottomContainer?.buttonData
        if (bottomContainer != null) {
            dummyButtonWrapper.visibility = VISIBLE
            // Tracking data is dispatched on every bind that has a button, so a rebound view
            // dispatches again.
            if (UiLibBridge.delegate != null) {
                val trackingProvider = AnalyticsTrackingProvider()
                trackingProvider.dispatchTrackingData(bottomContainer)
            }
            dummyButton?.let {
                ViewUtils2.applyTextData(
                    it,
                    ZTextData.create(
                        24,
                        textColorId = R.color.sushi_white,
                        text = bottomContainer.text)
                )
            }
            // The icon is hidden first and made visible only when a suffix icon exists, so a
            // recycled view does not keep an old icon.
            iconView.isVisible = false
            bottomContainer.suffixIcon?.let {
                iconView.isVisible = true
                ViewUtils2.setIconData(iconView, it)
            }
            // Returning here skips the hide below, which runs only when there is no button.
            return
        }

        dummyButtonWrapper.visibility = GONE
    }
}
