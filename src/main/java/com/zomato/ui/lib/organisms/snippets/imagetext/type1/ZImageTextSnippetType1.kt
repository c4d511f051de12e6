/*
 * Builds a rounded card in a FrameLayout that stacks three layers: a full-size image, a gradient
 * over it, and a white title at the bottom. The init block adds the layers in that drawing order,
 * sets a press animation and sends clicks through SnippetClickDispatcher. setData then loads the
 * image and makes it fill the card, applies the corner radius from the item, and binds the title.
 * It stores the item in data last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher
import android.graphics.Outline
import android.view.ViewOutlineProvider

class ZImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr), RoundedView,
    DataBindable<ImageTextSnippetDataType1> {

    /**
     * Only setData writes this, so it stays null until the first non-null item is bound.
     */
    var data: ImageTextSnippetDataType1? = null
        private set

    private val imageView = AppCompatImageView(context)
    private val titleView = ZTextView(context)
    private val gradientView = View(context)

    /**
     * Radius of the rounded outline that clips the whole snippet, in pixels (the [RoundedView]
     * look); setting it re-clips the view.
     */
    var cornerRadius: Float = 0f
        set(value) {
            // The field is stored before a provider is built, because getOutline reads
            // cornerRadius when the outline is computed.
            field = value
            // The outline uses the view's width and height at the moment it is computed, so a
            // later resize needs no new provider.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }
            // Clipping to the outline also clips the image and gradient children, so they take the
            // rounded shape too.
            clipToOutline = true
        }

    /**
     * Declared before init, so it already holds its value when init uses it for the title padding.
     */
    private val padding = this.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    init {
        val stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setStateListAnimator(stateListAnimator)

        // Each click on the card goes to SnippetClickDispatcher, which receives this view.
        setOnClickListener(SnippetClickDispatcher(this, 14))

        // The image starts at WRAP_CONTENT height; setData later switches it to MATCH_PARENT.
        imageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cornerRadius = ViewUtils2.getDimenInPx(R.dimen.v1_type1_corner_radius, imageView.context).toFloat()
        // The order of the addView calls is the drawing order: image at the bottom, gradient over
        // it, title on top.
        addView(imageView)

        gradientView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gradientView.background = ContextCompat.getDrawable(gradientView.context, R.drawable.gradient_bottom_rounded)
        addView(gradientView)

        val titleLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleLayoutParams.gravity = Gravity.BOTTOM
        titleView.setTextViewType(24)
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.sushi_white))
        // The title gets padding on its sides and bottom but none on top, so it sits just above
        // the bottom edge.
        titleView.setPadding(padding, 0, padding, padding)
        addView(titleView, titleLayoutParams)
    }

    override fun setData(item: ImageTextSnippetDataType1?) {
        // A null item changes nothing, so the view keeps its previous content and data.
        if (item == null) return

        ViewUtils2.loadImage(imageView, item.imageData)
        // The grey background shows wherever the image does not cover the card.
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        elevation = ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_macro, context).toFloat()
        val layoutParams = imageView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        imageView.layoutParams = layoutParams
        // CENTER_CROP fills the whole card and cuts off any overflow instead of leaving empty
        // bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Falls back to the default corner radius when the data carries none
        cornerRadius = (item.cornerRadius?.let { ViewUtils2.dpToPx(it) }
            ?: ViewUtils2.getDimenInPx(R.dimen.v1_type1_corner_radius, imageView.context)).toFloat()
        imageView.requestLayout()

        // The gradient only helps the white title stay readable, so it is hidden when there is no
        // title text and shown otherwise.
        if (item.titleData?.text.isNullOrEmpty()) {
            gradientView.visibility = View.GONE
        } else {
            gradientView.visibility = View.VISIBLE
        }

        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(24, item.titleData, textColorId = R.color.sushi_white)
        )
        // The title's gravity follows the alignment in the item, so each item can align its text
        // differently.
        titleView.gravity = ViewUtils2.getTextGravity(item.titleData?.alignment)
        // The same padding as in init is set again after the text is bound.
        titleView.setPadding(padding, 0, padding, padding)
        // The item is stored only after all binding steps have run.
        this.data = item
    }
}
