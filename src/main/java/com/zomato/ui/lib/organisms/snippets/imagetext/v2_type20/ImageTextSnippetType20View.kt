/*
 * Shows a rounded white card with a title, a subtitle and an image, plus an optional bottom row (a
 * secondary subtitle and a copy icon) and an optional overlay (an image and text), all taken from
 * V2ImageTextSnippetDataType20. The constructor inflates the layout, caches the child views in the
 * private fields, styles the card and attaches the click listeners. setData then fills those
 * cached views and switches their visibility from the data, so it depends on the constructor
 * having run first. The last data passed in is kept in currentData, and both click listeners are
 * built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ImageTextSnippetType20View : FrameLayout, DataBindable<V2ImageTextSnippetDataType20> {
    /**
     * Assigned before the null check in setData, so binding null clears it while the views keep
     * showing whatever was bound before.
     */
    var currentData: V2ImageTextSnippetDataType20? = null
    private var bottomContainer: LinearLayout? = null
        private set
    private var iconView: ZIconFontTextView? = null
        private set
    private var imageView: ZRoundedImageView? = null
        private set
    private var overlayContainer: FrameLayout? = null
        private set
    private var overlayImageView: ZRoundedImageView? = null
        private set
    private var overlayTextView: ZTextView? = null
        private set
    private var scratchCardContainer: CardView? = null
        private set
    private var primarySubtitleView: ZTextView? = null
        private set
    private var secondarySubtitleView: ZTextView? = null
        private set
    private var titleView: ZTextView? = null
        private set
    /**
     * Assigned once in the constructor, before inflation, and never replaced.
     */
    val interaction: ImageTextInteraction?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        interaction: ImageTextInteraction?
    ) : super(context, attrs, defStyle) {
        this.interaction = interaction

        // Inflates with this view as the root, so the layout's views become children of this
        // FrameLayout and the findViewById lookups below can reach them.
        inflate(context, R.layout.layout_image_text_v2_type20, this)
        bottomContainer = findViewById(R.id.bottomContainerLL)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        overlayContainer = findViewById(R.id.overlay_container)
        overlayImageView = findViewById(R.id.overlay_image)
        overlayTextView = findViewById(R.id.overlay_text)
        scratchCardContainer = findViewById(R.id.scratchviewcontainer)
        primarySubtitleView = findViewById(R.id.subtitle1)
        secondarySubtitleView = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        // White background whose corner radius comes from the sushi_spacing_extra dimension.
        ViewUtils.setRoundedBackground(
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            getResources().getDimension(R.dimen.sushi_spacing_extra),
            this
        )
        setElevation(getResources().getDimension(R.dimen.sushi_spacing_micro))

        // The card gets a listener built with 0 and the icon one built with 1; these two listeners
        // differ only in that number.
        setOnClickListener(V2Type20ClickListener(this, 0))
        if (iconView != null) {
            iconView!!.setOnClickListener(
                V2Type20ClickListener(
                    this,
                    1
                )
            )
        }
    }

    /**
     * Steps run in order: the transition name, the title and subtitle, the image, the bottom row,
     * then the overlay image and the overlay text, with each part setting its own visibility.
     */
    override fun setData(data: V2ImageTextSnippetDataType20?) {
        currentData = data
        if (data == null) return

        // Each card gets its own shared-element name from data.id, so an id of 7 gives
        // "overlay_card_7".
        scratchCardContainer!!.transitionName = "overlay_card_" + data.id
        if (titleView != null) {
            ViewUtils.setTextData(
                titleView!!,
                ZTextData.create(24, data.titleData, colorAttr = R.attr.color_text_default)
            )
        }
        if (primarySubtitleView != null) {
            ViewUtils.setTextData(
                primarySubtitleView!!,
                ZTextData.create(11, data.subtitleData, colorAttr = R.attr.themeColor500)
            )
        }

        if (imageView != null) {
            ViewUtils.loadImage(
                imageView!!,
                data.imageData
            )
        }

        // The bottom row is shown only when copyContainer exists; otherwise it is set INVISIBLE,
        // which keeps its space in the layout, unlike GONE.
        val copyContainer: ScratchCardCopyContainer? = data.copyContainer
        var bottomContainer: View? = this.bottomContainer
        if (copyContainer != null) {
            if (bottomContainer != null) bottomContainer.visibility = VISIBLE

            if (secondarySubtitleView != null) {
                ViewUtils.setTextData(
                    secondarySubtitleView!!,
                    ZTextData.create(
                        11,
                        copyContainer.titleData,
                        colorAttr = R.attr.color_text_secondary
                    ), 4
                )
            }

            if (iconView != null) {
                ViewUtils.setIconData(
                    iconView!!,
                    copyContainer.copyIcon
                )
            } else {
                // Without the copy icon the bottom container is hidden again
                if (bottomContainer != null) bottomContainer.visibility = INVISIBLE
            }
        } else {
            if (bottomContainer != null) bottomContainer.visibility = INVISIBLE
        }

        val overlayContainerData = data.overlayContainer
        // The overlay container is shown only when the overlay data carries an image; overlay data
        // with a title but no image still hides it.
        if (overlayContainerData != null && overlayContainerData.imageData != null) {
            overlayContainer!!.visibility = VISIBLE

            if (overlayImageView != null) {
                ViewUtils.setImageData(
                    overlayImageView!!,
                    overlayContainerData.imageData, null
                )
            } else {
                overlayContainer!!.visibility = GONE
                overlayImageView!!.visibility = GONE
            }
        } else {
            overlayContainer!!.visibility = GONE
            overlayImageView!!.visibility = GONE
        }

        // The overlay text is decided only by titleData, separately from the image check above, so
        // a title with no image still makes the text VISIBLE.
        if (overlayContainerData != null && overlayContainerData.titleData != null) {
            overlayTextView!!.visibility = VISIBLE
            ViewUtils.setTextData(
                overlayTextView!!,
                ZTextData.create(
                    11,
                    overlayContainerData.titleData,
                    colorAttr = R.attr.color_text_secondary
                )
            )
        } else {
            overlayTextView!!.visibility = GONE
        }
    }

    companion object
}
