/*
 * A clickable card that inflates a fixed layout, binds a title, a bottom image, a main image and
 * an optional framed background image from V2ImageTextSnippetDataType77, and reports taps to an
 * optional ImageTextInteraction. The init block looks up the child views once. After that, setData
 * stores the data and restyles those children. The click listener reads snippetData when the tap
 * happens, so it passes whatever setData stored last, including null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedOutline
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.lib.R

/**
 * interaction is a public var read at each click, so it can be set or replaced after construction.
 */
class ZV2ImageTextSnippetType77 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType77> {

    /**
     * setData assigns this before its null check, so binding null clears it and the next click
     * reports null.
     */
    @JvmField var snippetData: V2ImageTextSnippetDataType77? = null
    private val cornerRadius: Float = AtomicLibInit.getDimensionOffset(R.dimen.sushi_corner_radius_huge).toFloat()
    /**
     * Serves as the padding of the background container, so the white container colour shows as a
     * border of this width around bgImage.
     */
    val strokeWidth: Int = AtomicLibInit.getDimensionOffset(R.dimen.dimen_2)
    private val bgImage: ZRoundedImageView
    private val bgImageContainer: FrameLayout
    private val image: ZRoundedImageView
    private val title: ZTextView
    private val bottomImage: ZRoundedImageView

    interface ImageTextInteraction {
        fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetDataType77?)
    }

    init {
        inflate(context, R.layout.layout_image_text_v2_type_77, this)
        image = findViewById(R.id.image)
        bgImage = findViewById(R.id.bg_image)
        bgImageContainer = findViewById(R.id.bg_image_container)
        title = findViewById(R.id.title)
        bottomImage = findViewById(R.id.bottomImageView)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Clicking and focus let the view reach pressed and focused states, which the loaded state
        // list animator reacts to.
        isClickable = true
        isFocusable = true
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
            R.animator.scale_animator
        )
        setOnClickListener { interaction?.handleV2ImageTextSnippetType77Interaction(snippetData) }
    }

    override fun setData(data: V2ImageTextSnippetDataType77?) {
        snippetData = data
        // On null data the children keep whatever an earlier bind gave them; only snippetData is
        // cleared.
        if (data == null) return
        // maxLines falls back to 2 when the title or its maxLines is null.
        title.setData(ZTextData.create(
            type = 34,
            textData = data.title,
            colorAttr = R.attr.color_text_default,
            maxLines = data.title?.maxLines ?: 2
        ))
        // The width comes from dimen_13 and height from the aspect ratio, which defaults to 1.56
        // when the data has none.
        bottomImage.setImageDimensions(
            imageData = data.bottomImage,
            aspectRatio = data.bottomImage?.aspectRatio ?: 1.56f,
            widthDimen = R.dimen.dimen_13
        )
        bottomImage.setImageData(data = data.bottomImage, aspectRatio = null)
        // The main image always uses a 1.33 ratio at size_96 width, whatever ratio the data
        // carries.
        image.setImageDimensions(
            imageData = data.image,
            aspectRatio = 1.33f,
            widthDimen = R.dimen.size_96
        )
        image.setImageData(data = data.image, aspectRatio = null)

        // Only this branch shows and frames the background. The container is clipped to
        // cornerRadius, and bgImage is outlined inset by strokeWidth.
        if (data.bgImage != null) {
            bgImage.setImageData(
                data = data.bgImage,
                aspectRatio = data.bgImage?.aspectRatio ?: 1f
            )
            // Show bg image container
            bgImageContainer.visibility = View.VISIBLE
            applyRoundedOutline(0, cornerRadius, bgImageContainer)
            // Outer corners include the stroke so the white border keeps an even width
            setRoundedCorners(0, strokeWidth + cornerRadius, this)
            applyRoundedOutline(strokeWidth, cornerRadius, bgImage)
            bgImageContainer.setMarginsRes(top = R.dimen.size_32)
            bgImageContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
            bgImageContainer.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            title.setMarginsRes(top = R.dimen.dimen_12)
        } else {
            // The GONE state set here is reversed for the container alone in the branch above.
            bgImageContainer.visibility = View.GONE
            bgImage.visibility = View.GONE
            title.setMarginsRes(top = R.dimen.dimen_0)
            // Removes this view's own outline provider, which the framed branch set through
            // setRoundedCorners.
            outlineProvider = null
        }
    }
}
