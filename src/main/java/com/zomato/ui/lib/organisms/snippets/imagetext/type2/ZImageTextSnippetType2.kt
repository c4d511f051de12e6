/*
 * Builds a clickable card view that shows one image and one title from an
 * ImageTextSnippetDataType2. The init block inflates the layout, finds the three required child
 * views, and sets up shadow, padding, press animation, click handling and the image card's rounded
 * background. setData then fills the image and title and stores the data, and the click listener
 * passes that stored data to the interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.ImageTextType2Binding
import androidx.core.content.ContextCompat

class ZImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextInteraction? = null,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
),
    DataBindable<ImageTextSnippetDataType2> {
    private val binding: ImageTextType2Binding
    var snippetData: ImageTextSnippetDataType2? = null

    init {
        // Inflating with this view as the root attaches the layout's children directly to this
        // view. That is why findViewById can locate them below.
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_2, this)
        // Each required view fails with a NullPointerException that names the missing resource id,
        // rather than failing later on a null.
        val cvImage = findViewById<CardView>(R.id.cv_image)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.cv_image)}")

        val image = findViewById<ZRoundedImageView>(R.id.image)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.image)}")

        val tvTitle = findViewById<ZTextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tv_title)}")

        binding = ImageTextType2Binding(
            this,
            cvImage,
            image,
            tvTitle
        )

        // The shadow colour properties only exist from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }

        // The sides get the macro spacing, and the top and bottom get the dimen_0 resource.
        val paddingDimen = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val paddingTopAndBottomDimen = resources.getDimensionPixelOffset(R.dimen.dimen_0)
        setPadding(
            paddingDimen,
            paddingTopAndBottomDimen,
            paddingDimen,
            paddingTopAndBottomDimen
        )
        // This applies the scale animator to the view's state changes, such as being pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // snippetData is read when the click happens, so a click before the first setData passes
        // null.
        setOnClickListener {
            interaction?.onImageTextType2Click(snippetData)
        }
        val resources = resources
        // The rounded background has a white fill, a base-spacing corner radius and an indigo
        // stroke of dimen_point_five width.
        cvImage.background = ViewUtils2.createRoundedDrawable(
            resources.getColor(R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base),
            resources.getColor(R.color.sushi_indigo_200),
            resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    override fun setData(data: ImageTextSnippetDataType2?) {
        // Null input returns early, so the views and snippetData keep whatever was shown before.
        if (data == null) return
        binding.image.setImageData(data.imageData, 1f)
        binding.text.setTextData(
            ZTextData.create(21, data.titleData, textColorId = R.color.sushi_grey_800)
        )
        // snippetData is stored only after both views are bound, so clicks report the data now on
        // screen.
        snippetData = data
    }
}
