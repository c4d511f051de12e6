/*
 * Android view for a type-59 image-text row. The constructor inflates the layout, looks up the
 * child views and registers the click handlers once. setData then stores the item in currentData
 * and fills the children. The handlers read currentData when a click happens, so each click
 * reports whichever item was bound last, through one of three listener callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType59 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3ImageTextType59Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType59> {


    val title: ZTextView?
    private val leftImage: ZRoundedImageView?
    private val middleButton: ZButton?
    private val middleImage: ZRoundedImageView?
    private val bottomButton: ZButton?
    private val rating: RatingSnippetItem?

    var currentData: V3ImageTextSnippetDataType59? = null

    init {
        // Passing true attaches the inflated views as children of this ConstraintLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_59, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        title = findViewById(R.id.title)
        leftImage = findViewById(R.id.left_image)
        middleButton = findViewById(R.id.middle_container_button)
        middleImage = findViewById(R.id.middle_container_image)
        bottomButton = findViewById(R.id.bottom_button)
        rating = findViewById(R.id.rating)

        bottomButton?.let {
            ViewUtils2.setClickListenerWithData(it, currentData?.bottomButton) {
                interaction?.onZV3ImageTextSnippetType59BottomButtonClicked(currentData)
            }
        }
        ViewUtils2.setClickListenerWithData(middleButton, currentData?.middleContainer?.button) {
            interaction?.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(currentData)
        }
        setOnClickListener {
            interaction?.onZV3ImageTextSnippetType59Clicked(currentData)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType59?) {
        this.currentData = data
        // A null item clears currentData and returns. The children keep whatever the previous bind
        // drew, and later clicks report null.
        if (data == null) return

        // The title falls back to a single line when its text data sets no maxLines.
        title?.setData(
            ZTextData.create(24,
                titleData = data.titleData,
                maxLines= data.titleData?.maxLines ?: 1)
        )

        leftImage.setImageData(data.imageData, null)
        ViewUtils2.setImageData(leftImage, data.imageData, 1.0f, R.dimen.size_30)
        middleImage.setImageData(data.middleContainer?.imageData, null)

        middleButton?.updateVisibility( data.middleContainer?.button, com.zomato.ui.atomiclib.R.dimen.dimen_0 )
        bottomButton?.updateVisibility( data.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0 )
        // getDimension returns pixels as a Float, and toInt truncates it, so 6.75 becomes 6.
        bottomButton?.compoundDrawablePadding = context.resources.getDimension(R.dimen.size_6).toInt()

        // rating snippet
        rating?.apply {

            // Any non-null list, even an empty one, makes the rating row visible. A null list
            // hides it with GONE, so it takes no space in the layout.
            data.rating?.let {
                updateRatingData(null, it)
                visibility = View.VISIBLE
            }?: run {
                visibility = View.GONE
            }

        }
    }
}
