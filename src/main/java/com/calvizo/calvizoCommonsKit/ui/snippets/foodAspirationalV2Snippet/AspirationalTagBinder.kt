/*
 * Fills one of four kinds of tag view on the aspirational V2 card from a single TagData. It is a
 * function, so callers can pass it anywhere a (Any?) -> Unit is expected. The binding type chosen
 * at construction decides how the untyped target is cast and bound: a white text pill with an
 * optional gradient, a hidden text view, a ZTag, or a Lottie animation. The target must match that
 * type, because a null or mismatched target throws on the cast.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AspirationalTagBinder(val tagData: TagData, val bindingType: Int) : (Any?) -> Unit {

    /**
     * This constructor always uses binding type 0, so an instance built this way binds a
     * CalvizoTextView.
     */
    constructor(tagData: TagData, view: FoodProductCardAspirationalV2View) : this(tagData, 0)

    // bindingType selects which kind of view gets filled with the tag
    override fun invoke(target: Any?) {
        when (bindingType) {
            0 -> {
                val view = target as CalvizoTextView
                view.bindTextDataWithDefaults(
                    ZTextData.create(20, tagData.tagText, textColor = R.color.sushi_white)
                )
                val gradientColorData = tagData.gradientColorData
                if (gradientColorData != null) {
                    val data = BGradientColorData(colors = gradientColorData.colors)
                    val orientation = ViewUtils2.getGradientOrientation(gradientColorData)
                    // When no orientation can be derived from the gradient data, the gradient runs
                    // left to right.
                    applyGradientBackground(
                        view,
                        data,
                        fallbackOrientation = orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
                    )
                } else {
                    // Without gradient data the background is cleared, so a view bound earlier
                    // with a gradient does not keep it.
                    view.background = null
                }
            }
            1 -> {
                val view = target as CalvizoTextView
                view.bindTextDataWithDefaults(ZTextData.create(30, tagData.tagText))
                // The text is bound but the view stays INVISIBLE, so it still takes up its
                // measured space in the layout.
                view.visibility = View.INVISIBLE
            }
            2 -> {
                val tag = target as ZTag
                tag.visibility = View.VISIBLE
                tag.setTagData(tagData)
                tag.maxLines = 2
            }
            else -> {
                val view = target as ZLottieAnimationView
                view.visibility = View.VISIBLE
                // If the image, the animation data or the URL is missing, null is passed to
                // setAnimationFromUrl. Playback is started right after the URL is set.
                view.setAnimationFromUrl(tagData.image?.animationData?.url)
                view.playAnimation()
            }
        }
    }
}
