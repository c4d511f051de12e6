/*
 * Binds one image-text data object to a card and sends its impression and clicks to an optional
 * listener. The constructor inflates the layout, finds each child view and sets the fixed styling
 * once. setData then copies each field onto its view, and clicks route through onClick. onClick
 * does nothing until setData has stored a non-null object in snippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextType22Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType22> {

    val imageView: ZRoundedImageView
    val logoView: ZRoundedImageView
    val subtitleView: ZTextView
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val playButtonView: ZIconFontTextView
    val titleView: ZTextView
    val rightActionButton: ZButton
    val infoView: ZTextView

    /**
     * Radius in pixels for the info label's rounded outline, read once from the nano spacing
     * dimension.
     */
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    /**
     * Assigned as the last step of setData and read by onClick; a null bind leaves the previous
     * object here.
     */
    var snippetData: ImageTextSnippetDataType22? = null
    var interaction: ImageTextType22Interaction? = listener

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_22, this)
        imageView = findViewById(R.id.image)
        logoView = findViewById(R.id.logo)
        subtitleView = findViewById(R.id.subtitleTextView)
        subtitle2View = findViewById(R.id.subtitle2TextView)
        subtitle3View = findViewById(R.id.subtitle3TextView)
        playButtonView= findViewById(R.id.playButton)
        titleView = findViewById(R.id.titleTextView)
        rightActionButton = findViewById(R.id.rightAction)
        infoView = findViewById(R.id.infoTextView)

        // Taps anywhere on the card go to onClick, which may still send the button's action rather
        // than the card's.
        setOnClickListener(::onClick)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // The same 0.75 ratio is passed again to setImage in setData, so the view's size and the
        // loaded image agree.
        imageView.aspectRatio = 0.75F
        infoView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // With no view there is no size to round, so the outline is left as it is.
                if (view == null) return
                outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                // Clipping is turned on inside the provider, so the label's coloured background
                // takes the rounded shape once the outline is first computed.
                view.clipToOutline = true
            }
        }

        // The play icon's border colours and small stroke width come from resources and do not
        // depend on data, so they are set here once.
        ViewUtils2.setBorder(
            resources.getColor(R.color.color_black_alpha_forty_four),
            playButtonView,
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
        )

    }

    override fun setData(snippet: ImageTextSnippetDataType22?) {
        snippet?.run {

            // The isTracked flag limits the impression to one call per data object, even when the
            // same object is bound again after scrolling; a new object with the flag unset fires
            // again.
            if (!isTracked) {
                isTracked = true
                interaction?.onImageTextType22Impression(this)
            }

            imageView.setImage(imageData, aspectRatio = 0.75F)

            // For example, a value of 1 shows the icon, while 0, 2 or null all give GONE.
            playButtonView.visibility = if (showPlayButton == 1) View.VISIBLE else View.GONE

            // The info label uses white text on the theme's 600 colour, and the outline set in
            // init rounds that background.
            infoData?.let {
                infoView.setTextData(ZTextData.create(23, it, color = R.color.sushi_white))
                infoView.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.themeColor600, context))
                infoView.visibility = View.VISIBLE
            } ?: run { infoView.visibility = View.GONE }

            // The title is set even when titleData is null and is never hidden, unlike the
            // optional fields below.
            with(titleView) {
                setTextData(ZTextData.create(14, titleData))
            }

            // Each subtitle uses its own text type, 12, 21 or 2, and is set to GONE when absent,
            // so a reused view keeps no old text.
            subtitleData?.let {
                subtitleView.apply {
                    setTextData(ZTextData.create(12, it))
                }
                subtitleView.visibility = View.VISIBLE
            }?: run { subtitleView.visibility = View.GONE }

            subtitle2Data?.let {
                subtitle2View.apply {
                    setTextData(ZTextData.create(21, it))
                }
                subtitle2View.visibility = View.VISIBLE
            }?: run { subtitle2View.visibility = View.GONE }

            subtitle3Data?.let {
                subtitle3View.apply {
                    setTextData(ZTextData.create(2, it, color = R.color.sushi_grey_300))
                }
                subtitle3View.visibility = View.VISIBLE
            }?: run { subtitle3View.visibility = View.GONE }

            // The logo is drawn on a transparent background and is hidden when absent.
            logoData?.let {
                logoView.apply {
                    ViewUtils2.setZImageData(this, ZImageData.fromImageData(it, bgColorLight = R.color.color_transparent, option = 5))
                }
                logoView.visibility = View.VISIBLE
            } ?: run { logoView.visibility = View.GONE }

            // The nullable button is handed over unchanged, so whatever happens for a missing
            // button is decided by applyButtonDataDefault.
            ZButton.applyButtonDataDefault(rightActionButton, button)

            // This is stored only after every view is updated, so onClick reads the object that is
            // on screen.
            this@ZImageTextSnippetType22.snippetData = this
        }
    }

    /**
     * The button's click action takes priority and is sent with true; otherwise the card's own
     * clickAction is sent with false. Nothing happens without bound data, a listener or either
     * action.
     */
    private fun onClick(view: View) = snippetData?.run {
        button?.clickAction?.let { interaction?.onImageTextType22ClickAction(it, true) }
            ?: run {
                clickAction?.let { interaction?.onImageTextType22ClickAction(it, false) }
            }
    }

    companion object
}
