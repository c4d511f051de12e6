/*
 * Renders an ImageTextSnippetDataType31 as a rounded image with an optional overlay, a title, a
 * subtitle and a button inside an inflated layout. The constructor inflates the layout, caches
 * each child view and attaches the click listener. setData then stores the item in snippetData and
 * pushes each field into its view, choosing visibility and title gravity from which fields are
 * present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererListener

class ZImageTextSnippetType31 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ViewRendererListener? = null
) :
    FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType31> {

    private val container: FrameLayout
    private val image: ZRoundedImageView
    private val imageOverlay: ZRoundedImageView
    private val seeAll: ZButton
    private val subtitle: ZTextView
    private val title: ZTextView
    /**
     * Holds the last non-null item passed to setData; a null item leaves it unchanged.
     */
    var snippetData: ImageTextSnippetDataType31? = null


    init {
        inflate(context, R.layout.layout_image_text_snippet_type_31, this)
        container = findViewById(R.id.container)
        image = findViewById(R.id.image)
        seeAll = findViewById(R.id.seeAll)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        imageOverlay = findViewById(R.id.imageOverlay)
        setOnClickListener(ImageTextSnippetClickListener(this, 1))
    }

    override fun setData(newItem: ImageTextSnippetDataType31?) {
        // A null item returns early, so the views keep whatever the previous item set.
        if (newItem == null) {
            return
        }
        snippetData = newItem

        AccessibilityUtils.setAccessibilityDescription(this, newItem.contentDescription?.accessibilityTextToRead)

        ViewUtils2.setTextData(
            subtitle, ZTextData.Companion.create(
                13,
                newItem.subtitleData
            )
        )

        ViewUtils2.setTextData(
            title, ZTextData.Companion.create(
                16,
                newItem.titleData
            )
        )

        var textAlign: String? = null

        // An empty alignment falls back to start gravity
        newItem.titleData?.alignment?.let {
            textAlign = it.ifEmpty { null }
        }

        // A missing or empty alignment falls to the run branch, which sets Gravity.START
        // explicitly and so also clears a gravity left by an earlier bound item.
        textAlign?.let {
            title?.also { view ->
                view.gravity = ViewUtils2.getGravityForAlignment(it)
            }
        } ?: kotlin.run {
            title?.also {
                it.gravity = Gravity.START
            }
        }


        if (newItem.buttonData != null) {
            seeAll?.visibility = VISIBLE
            seeAll?.setButtonData(newItem.buttonData)
        } else {
            seeAll?.visibility = GONE
            container.isClickable = false
        }

        if (newItem.imageData != null) {
            image?.visibility = VISIBLE
            ViewUtils2.setImageData(image, newItem.imageData, 1F)
            newItem.imageData?.let { imageData ->
                val roundingValue =
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)

                // Rounds the top-left, top-right and bottom-left corners by the
                // sushi_spacing_between dimension and leaves the bottom-right corner square.
                ImageUtils.setImageCornerRadius(
                    imageData, image,
                    topLeft = roundingValue.toFloat(),
                    topRight = roundingValue.toFloat(),
                    bottomLeft = roundingValue.toFloat(),
                    bottomRight = 0f
                )
            }
        } else {
            // With no image, the view is made INVISIBLE rather than GONE, so with a 1:1 aspect
            // ratio it keeps its space reserved and the layout does not shift.
            image?.aspectRatio = 1f
            image?.visibility = INVISIBLE
        }
        // The overlay shows only when the title and the image both exist and the flag is not
        // false. A null title, a null image or a false flag hides it. For example, a title and an
        // image with a null flag give VISIBLE.
        if(newItem.titleData==null || newItem.imageData==null || newItem.isImageOverlayRequired==false){
            imageOverlay?.visibility= GONE
        }else{
            imageOverlay?.visibility=VISIBLE
        }

    }

}
