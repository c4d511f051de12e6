/*
 * Shows one order-history row: a small top-aligned icon on the left and, to its right, a column
 * with title, subtitle and a horizontal strip of tappable thumbnails. The init block builds this
 * view tree once. setItemDetails fills it from an OrderHistorySnippetType2Item and can be called
 * again on the same view, because it resets visibilities and clears the strip each time. Thumbnail
 * taps go to the ClickActionListener with that image's click action.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class OrderHistoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val keepSpaceOnEmpty: Boolean = false,
    val interaction: ClickActionListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView: ZRoundedImageView = ZRoundedImageView(context)
    val titleView: ZTextView = ZTextView(context)
    val subtitleView: ZTextView = ZTextView(context)
    val imageListContainer: LinearLayout = LinearLayout(context)

    init {
        val imageSize = resources.getDimensionPixelSize(R.dimen.dimen_13)
        val horizontalPadding =  resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val subtitleVerticalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        val imageVerticalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

        // rootView Layout params setup
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_HORIZONTAL

        // image view layout params setup
        val imageViewLayoutParams = LayoutParams(imageSize, imageSize).apply {
            gravity = Gravity.TOP
            topMargin = imageVerticalPadding
        }
        imageView.layoutParams = imageViewLayoutParams
        addView(imageView)

        // text view container
        val subTextLinearLayout = LinearLayout(context).apply {
            orientation = VERTICAL
            weightSum = 1f
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // With keepSpaceOnEmpty the column keeps a mini gap after the icon. This pairs
                // with the INVISIBLE icon below, so a row without an icon still indents its text
                // by imageSize plus the gap and lines up with rows that have one.
                if(keepSpaceOnEmpty) {
                    marginStart = horizontalPadding
                } else {
                    marginStart = 0
                }
                gravity = Gravity.TOP
            }

            titleView.setPaddingDimens(top = R.dimen.sushi_spacing_pico)

            // subtitle view setup
            val subtitleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = subtitleVerticalPadding
                gravity = Gravity.TOP
            }
            subtitleView.layoutParams = subtitleLayoutParams

            addView(titleView)
            addView(subtitleView)

            // image container setup
            val imageContainerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            imageListContainer.layoutParams = imageContainerLayoutParams
            imageListContainer.orientation = HORIZONTAL
            imageListContainer.setMarginDimens(top = R.dimen.sushi_spacing_mini)

            addView(imageListContainer)
        }

        addView(subTextLinearLayout)
        setBackgroundColor(getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
    }

    /**
     * A null item is accepted because every lookup is null-safe: the icon counts as missing and
     * the thumbnail strip is hidden.
     */
    fun setItemDetails(item: OrderHistorySnippetType2Item?){
        imageView.setImageData(item?.imageData, 1f)
        // True whenever the icon URL is null or empty, including for a null item or null
        // imageData.
        val showFirstImageOnly = item?.imageData?.url.isNullOrEmpty()
        // Visibility is set on every call, so a view reused for an item with an image shows it
        // again after an earlier empty one.
        when {
            // INVISIBLE keeps the imageSize slot so the text stays indented; GONE drops it and the
            // text moves to the start.
            keepSpaceOnEmpty && showFirstImageOnly -> imageView.visibility = View.INVISIBLE
            showFirstImageOnly -> imageView.visibility = View.GONE
            else -> imageView.visibility = View.VISIBLE
        }

        // Both texts use grey 600 and end with an ellipsis when too long.
        titleView.setTextData(ZTextData.create(23, item?.titleData, colorResId = R.color.sushi_grey_600, ellipsize = TextUtils.TruncateAt.END))

        subtitleView.setTextData(ZTextData.create(21, item?.subtitleData, colorResId = R.color.sushi_grey_600, ellipsize = TextUtils.TruncateAt.END))

        // Cleared first so that rebinding a reused view does not keep thumbnails from the previous
        // item.
        imageListContainer.removeAllViews()
        val imageList = item?.imageList
        // An empty or null list hides the strip and its top margin; the strip is made visible
        // again in the other branch.
        if (imageList.isNullOrEmpty()) {
            imageListContainer.visibility = View.GONE
        } else {
            imageListContainer.visibility = View.VISIBLE
            imageList.forEachIndexed { index, image ->
                ZRoundedImageView(context).apply {
                    id = ViewCompat.generateViewId()
                    val width = resources.getDimensionPixelOffset(R.dimen.size_46)
                    val height = resources.getDimensionPixelOffset(R.dimen.size_46)
                    layoutParams = LayoutParams(width, height)
                    // Only thumbnails after the first get the size_8 margin, so with three images
                    // the second and third carry it and the first does not.
                    if (index > 0) {
                        setMarginDimens(R.dimen.size_8)
                    }
                    ViewUtils2.setPadding(this, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
                    setImageData(image, null)
                    visibility = View.VISIBLE
                    // The listener captures this entry's own click action; a null entry or null
                    // action is still passed through as null.
                    setOnClickListener { interaction?.handleClickAction(image?.clickAction) }
                    imageListContainer.addView(this)
                }
            }
        }
    }

    /**
     * Implemented by the owner to react to thumbnail taps; it receives the tapped image's click
     * action, which can be null.
     */
    interface ClickActionListener{
        fun handleClickAction(actionItemData: ActionItemData?)
    }
}
