/*
 * Builds the square, bordered tile the picker list shows for adding new media. The constructor
 * inflates the label layout into itself, sizes and centres it, gives the root a rounded, stroked
 * background and forwards taps to the optional listener. setData only changes the label text.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.LabelBinding
import com.zomato.android.zmediakit.mediapicker.repo.AddNewMediaData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AddMediaVH @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: AddNewMediaListener? = null,
    size: Int = 1
) : LinearLayout(context, attributeSet, defStyleAttr), DataBindable<AddNewMediaData> {
    private val binding: LabelBinding = LabelBinding.bind(inflate(context, R.layout.layout_item_add_media, this))
    init {
        // Holds the white colour token, which is passed below as the tile's background fill.
        val borderRadius = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_WHITE)
        val dimension = context.resources.getDimension(R.dimen.sushi_spacing_base)
        val strokeWidth = context.resources.getDimension(R.dimen.sushi_spacing_pico).toInt()
        val strokeColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_GREY_200)
        // Width and height both come from size, so the tile is a square of size pixels. With the
        // default of 1 it is a single pixel unless the caller passes a real size.
        setLayoutParams(LinearLayout.LayoutParams(size, size))
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        binding.root.setOnClickListener {
            // The picker's view model decides what to open for a new item.
            interaction?.onAddNewMediaTapped()
        }
        ViewUtils2.setRoundedRectBackground(
            view = binding.root,
            bgColor = borderRadius,
            cornerRadius = dimension,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth
        )
    }

    override fun setData(item: AddNewMediaData?) {
        // A null item, or a title that is null, empty or whitespace only, falls back to the
        // add_new_media string. Text is set on every call, so a recycled tile never keeps an old
        // label.
        if(item!=null && !item.title.isNullOrBlank()){
            binding.labelText.text = item.title
        } else {
            binding.labelText.text = resources.getString(R.string.add_new_media)
        }
    }

}
