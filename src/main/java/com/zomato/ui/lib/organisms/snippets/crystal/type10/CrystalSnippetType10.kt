/*
 * A LinearLayout that inflates a title, a subtitle and an image with an optional overlay label,
 * and binds a CrystalSnippetType10Data into them. setData stores the item in currentData, fills
 * the texts, shows or hides the right container, then calls setupImageContainer. That method
 * rounds the image through RoundedOutlineProvider using topRadius and bottomRadius, and binds the
 * image and overlay. Clicks on the image container go to the optional ImageClickListener with the
 * click action of whichever item was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.R

class CrystalSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    styleRes: Int = 0,
    val interaction: ImageClickListener? = null,
) : LinearLayout(context, attrs, defStyle, styleRes), DataBindable<CrystalSnippetType10Data> {

    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val imageView: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val rightContainer: LinearLayout
    private val overlayTextView: StaticTextView
    private val overlayContainer: FrameLayout
    /**
     * Holds the last non-null item given to setData; a null call leaves the previous item in
     * place.
     */
    var currentData: CrystalSnippetType10Data? = null

    interface ImageClickListener {
        fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?)
    }

    init {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.layout_crystal_snippet_type_10,
                this,
                true,
            )

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.image_container)
        rightContainer = findViewById(R.id.right_container)

        overlayTextView = findViewById(R.id.image_overlay_text)
        overlayContainer = findViewById(R.id.overlay_container)

        // Both lambdas read currentData only when they run, so a recycled view reports the click
        // action of its newest item without registering the listener again.
        imageContainer?.let { container ->
            ViewUtils2.setClickListenerWithData(
                container,
                { currentData },
                { interaction?.onCrystalSnippetType10ImageClicked(currentData?.imageData?.clickAction) },
            )
        }

        overlayTextView.compoundDrawablePadding = resources.getDimensionPixelOffset( R.dimen.sushi_spacing_micro)

        // Clipping to the outline is what makes the rounded rect from RoundedOutlineProvider cut
        // the image's corners; without it the outline would not trim the drawn content.
        imageContainer.clipChildren = true
        imageContainer.clipToOutline = true
    }

    private fun setupImageContainer(data: CrystalSnippetType10Data) {
        // A null topRadius becomes 0, which gives square corners.
        val radius = (data.topRadius ?: 0f)

        val outlineProvider = RoundedOutlineProvider(radius, data)
        imageContainer.outlineProvider = outlineProvider

        // Visibility depends only on whether overlayText is null, while the text view is bound in
        // either case.
        val overlayTextData = currentData?.imageData?.overlayText

        overlayTextView.setTextData(
            ZTextData.Companion.create(
                20,
                currentData?.imageData?.overlayText
            )
        )
        overlayContainer.visibility = if(overlayTextData == null) GONE else VISIBLE
        imageView.setImageData(data.imageData)
        // currentData is the same object as data here, because setData assigns it before calling
        // this method.
        imageContainer.visibility = if(currentData?.imageData == null) GONE else VISIBLE
    }

    override fun setData(data: CrystalSnippetType10Data?) {
        data ?: return
        currentData = data

        titleView.setTextData(
            ZTextData.Companion.create(
                34,
                currentData?.titleData
            )
        )

        subtitleView.setTextData(
            ZTextData.Companion.create(
                12,
                currentData?.subtitleData
            )
        )

        // The right container is hidden only when title and subtitle are both null; if either is
        // present it is shown.
        if (currentData?.titleData == null) {
            if (currentData?.subtitleData == null) {
                rightContainer.visibility = View.GONE
            } else {
                rightContainer.visibility = View.VISIBLE
            }
        } else {
            rightContainer.visibility = View.VISIBLE
        }
        // Must run after currentData is assigned, since setupImageContainer reads the overlay and
        // image from currentData.
        setupImageContainer(data)
    }


    class RoundedOutlineProvider(
        private val radius: Float,
        private val data: CrystalSnippetType10Data,
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rect runs past the right edge (and the bottom edge when no bottom radius is set),
            // so only the remaining corners show as rounded.
            val extraWidth = radius.toInt()
            // Only whether bottomRadius is null matters, not its value. With radius 16 on a 100×50
            // view and no bottomRadius, the rect is 0,0,116,66, so only the top-left corner looks
            // round; with bottomRadius set it is 0,0,116,50, rounding the top-left and
            // bottom-left.
            val bottomExtra = if (data.bottomRadius == null) radius.toInt() else 0
            outline.setRoundRect(
                0,
                0,
                view.width + extraWidth,
                view.height + bottomExtra,
                radius
            )
        }
    }
}
