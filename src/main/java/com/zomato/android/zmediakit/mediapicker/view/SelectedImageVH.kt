/*
 * Draws one selected image as a square cell with a remove icon, for use in a list. The constructor
 * inflates the layout into this FrameLayout, builds the binding and attaches click handlers once.
 * setData later stores the item and loads its mediaUri. Both handlers read data when clicked, not
 * when attached, so they act on whatever setData last stored, which is null before the first bind.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.RoundedImageBinding
import com.zomato.android.zmediakit.mediapicker.repo.SelectedImageData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class SelectedImageVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageActionListener? = null,
    itemSize: Int = 1
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SelectedImageData> {

    private val binding: RoundedImageBinding
    /**
     * Only setData writes this; the click handlers read it.
     */
    var data: SelectedImageData? = null
        private set

    init {
        val strokeColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_WHITE)
        val bgColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_BLACK)
        val strokeWidth = context.resources.getDimension(R.dimen.sushi_spacing_base)
        val round = context.resources.getDimension(R.dimen.sushi_spacing_nano).toInt()
        val tintColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_GREY_400)
        val view = inflate(context, R.layout.layout_item_selected_image, this)
        // Makes the cell square at itemSize pixels per side; the default of 1 gives a 1×1 cell
        // unless a size is passed.
        layoutParams = LayoutParams(itemSize, itemSize)

        // Looks up each required child in turn; the first missing one aborts with its resource name.
        val findRequiredView = { id: Int ->
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }
        val itemRemoveSelectedImage = findRequiredView(R.id.item_remove_selected_image) as ZIconFontTextView
        val roundedImage = findRequiredView(R.id.item_selected_image) as ZRoundedImageView
        binding = RoundedImageBinding(view, itemRemoveSelectedImage, roundedImage)
        itemRemoveSelectedImage.setOnClickListener {
            // The second argument tells the listener which view was tapped: true for the remove
            // icon, false for the image itself.
            interaction?.removeImage(data, true)
        }
        roundedImage.setOnClickListener {
            interaction?.removeImage(data, false)
        }

        itemRemoveSelectedImage.apply {
            ViewUtils2.applyIconStyle(
                this,
                strokeColor,
                strokeWidth,
                tintColor,
                round
            )
            // The drawable is only built when the icon has a context to resolve against.
            if (this.context != null) {
                background = ViewUtils2.createRoundedDrawable(bgColor, 100f, 0, 0)
            }
        }

    }

    override fun setData(data: SelectedImageData?) {
        this.data = data
        // A null item is still stored, and the load is given a null uri.
        ZImageLoader.loadImageAuto(binding.imageView, data?.mediaUri, null)
    }


}
