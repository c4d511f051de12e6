/*
 * A card view that inflates its own layout, wires two click handlers and binds a
 * ZV3ImageTextSnippetDataType73 into a coloured bubble, a title, a subtitle, a top-right icon and
 * a right-hand image. setData stores the model in snippetData first, and both click lambdas read
 * that field only when a tap happens, so they always report the most recently bound model. The
 * right image is sized in a second pass: setData posts refreshImage, which needs the image's
 * laid-out height before it can set the width and load the picture.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType73 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, @JvmField val interaction: V3ImageTextType73Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZV3ImageTextSnippetDataType73> {

    /**
     * Passed as the second argument to both bubble-background helpers in setData; read once at
     * construction.
     */
    private val extraSpacing: Float =
        resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Passed as the last argument to setBackgroundWithBorder; it is only used when both a
     * background and a border colour are present.
     */
    private val picoSpacing: Int =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    private val rightImage: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val bubbleLayout: FrameLayout?
    private val subtitleView: StaticTextView?
    private val topRightIcon: StaticIconView?

    init {
        val baseSpacing = resources.getDimension(R.dimen.sushi_spacing_base)
        // Attaching to this view (attachToRoot true) makes the inflated children direct children
        // here, and it must happen before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_73, this, true)
        rightImage = findViewById(R.id.right_image)
        titleView = findViewById(R.id.title)
        bubbleLayout = findViewById(R.id.bubble)
        subtitleView = findViewById(R.id.subtitle)
        topRightIcon = findViewById(R.id.top_right_icon)
        // The data provider is a lambda, so a tap after a rebind sends the new model; if nothing
        // was bound, null is passed to the listener.
        ViewUtils2.setClickListenerWithDataProvider(
            topRightIcon,
            { snippetData },
            { interaction?.onV3ImageTextType73TopRightIconClicked(snippetData) }
        )
        // A tap on the whole snippet forwards only actionItemData, which is null when no data or
        // action is bound.
        ViewUtils2.setClickListenerWithDataProvider(
            this,
            { snippetData },
            { interaction?.onV3ImageTextType73Clicked(snippetData?.actionItemData) }
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        bubbleLayout?.let { ViewUtils2.setLayoutGravity(80, it) }
        rightImage?.let { ViewUtils2.setLayoutGravity(80, it) }
        // Title takes 70% of the screen width left after the side spacing
        titleView?.layoutParams?.let {
            // Worked example: with a 1080 px screen and a 16 px baseSpacing, (1080 − 32) × 0.7 =
            // 733.6, which truncates to 733. The width is set once here and is not recomputed in
            // setData.
            it.width = ((AtomicLibInit.requireContext().getScreenWidth().toFloat() - 2.0f * baseSpacing) * 0.7f).toInt()
        }
    }

    @JvmField
    var snippetData: ZV3ImageTextSnippetDataType73? = null

    override fun setData(snippetData: ZV3ImageTextSnippetDataType73?) {
        this.snippetData = snippetData
        // A null model clears snippetData but returns before touching any view, so the previous
        // bindings stay visible.
        val data = snippetData ?: return
        val bgColor = data.snippetBgColor
        val borderColor = data.borderColor
        // With both colours present the bubble gets a bordered background, and either colour that
        // fails to resolve falls back to white.
        if (bgColor != null && borderColor != null) {
            bubbleLayout?.setBackgroundWithBorder(
                resolveColor(context, data.snippetBgColor) ?: context.resources.getColor(R.color.sushi_white),
                extraSpacing,
                resolveColor(context, data.borderColor) ?: context.resources.getColor(R.color.sushi_white),
                picoSpacing,
            )
        } else if (data.snippetBgColor != null) {
            bubbleLayout?.let {
                ViewUtils2.setSolidBackground(
                    resolveColor(context, data.snippetBgColor) ?: context.resources.getColor(R.color.sushi_white),
                    extraSpacing,
                    it,
                )
            }
        } else {
            // With no background colour the drawable is cleared, so a reused view does not keep an
            // earlier model's background.
            bubbleLayout?.background = null
        }
        bubbleLayout?.setMargins(top = data.imageOverlapHeight?.convertIntegerValue())
        // The call is posted so that it runs after layout, when rightImage.height holds its
        // measured value rather than 0.
        rightImage?.post { refreshImage(this) }
        topRightIcon?.bindIconData(data.iconData)
        titleView.bindTextData(data.zTitleData)
        subtitleView.bindTextData(data.zSubtitle ?: null)
    }

    companion object {
        /**
         * Sizes the right image from its laid-out height and the image's aspect ratio, then loads
         * it; runs once the image is laid out.
         */
        @JvmStatic
        fun refreshImage(snippet: ZV3ImageTextSnippetType73) {
            snippet.rightImage?.let {
                // A missing aspect ratio defaults to 1, which gives a square image; for example, a
                // height of 200 with a ratio of 1.5 gives a width of 300.
                val ratio = snippet.snippetData?.imageData?.aspectRatio ?: 1f
                it.layoutParams = it.layoutParams.apply { width = (it.height.toFloat() * ratio).toInt() }
            }
            snippet.rightImage?.loadImage(snippet.snippetData?.imageData, null)
        }
    }
}
