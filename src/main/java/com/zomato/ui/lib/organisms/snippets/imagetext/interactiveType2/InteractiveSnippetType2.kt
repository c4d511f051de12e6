/*
 * Shows a rounded card with a title, a subtitle, a background image, and a right-hand image
 * alongside a Lottie view. The constructor inflates the layout, looks up the child views and
 * attaches two InteractiveType2ClickListener instances. One, built with 0, goes on the whole view;
 * the other, built with 1, goes on the right image. setData binds an InteractiveSnippetDataType2
 * and uses its isAnimationCompleted flag to set the right image and the Lottie view each time, so
 * a recycled view starts from known state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class InteractiveSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InteractiveSnippetDataType2> {
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val bgImageView: ZRoundedImageView
    /**
     * These are public fields, unlike the text and background views, so code outside this class
     * can reach the right image, the Lottie view and the bound data.
     */
    @JvmField val rightImageView: ZRoundedImageView
    @JvmField val rightLottieView: ZLottieAnimationView
    @JvmField var snippetData: InteractiveSnippetDataType2? = null

    init {
        inflate(context, R.layout.layout_interactive_snippet_type_2, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        bgImageView = findViewById(R.id.bg_image)
        rightImageView = findViewById(R.id.right_image)
        rightLottieView = findViewById(R.id.right_lottie)
        // This dimension is used below as the corner radius passed to ViewUtils2.setCornerRadius.
        val spacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        this.setOnClickListener(InteractiveType2ClickListener(this, 0))
        ViewUtils2.setClickListenerWithData(rightImageView, snippetData?.rightImage, InteractiveType2ClickListener(this, 1))
        ViewUtils2.setCornerRadius(0, spacing, this)
    }

    override fun setData(data: InteractiveSnippetDataType2?) {
        // The data is stored even when it is null; a null then returns before any binding, so the
        // views keep showing whatever was bound last.
        this.snippetData = data
        val thisSnippetData = data?: return
        // The title and subtitle use the same grey 900 colour and differ only in text type.
        StaticViewBinder.bindTextData(
            textView = titleView,
            textData = ZTextData.create(
                textType = 36,
                textData = thisSnippetData.titleData,
                color = R.color.sushi_grey_900
            )
        )
        StaticViewBinder.bindTextData(
            textView = subtitleView,
            textData = ZTextData.create(
                textType = 14,
                textData = thisSnippetData.subtitleData,
                color = R.color.sushi_grey_900
            )
        )
        bgImageView.setImageData(thisSnippetData.bgImage, null)

        // Once the animation has completed the right image stays hidden; otherwise it is shown
        // again and the Lottie view is stopped, rewound and hidden, as after a failed call, so a
        // recycled view does not keep earlier state.
        val isAnimationCompleted = thisSnippetData.isAnimationCompleted?: false
        if (isAnimationCompleted) {
            rightImageView.visibility = GONE
        } else {
            rightImageView.visibility = VISIBLE
            rightLottieView.cancelAnimation()
            rightLottieView.progress = 0f
            rightLottieView.visibility = GONE
            rightImageView.setImageData(thisSnippetData.rightImage, null)
        }
    }

    /**
     * Callbacks for a click on the whole snippet and a click on the right image; both receive the
     * bound data, which may be null. This class holds the receiver in interaction but never calls
     * it itself.
     */
    interface Interaction {
        fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?)
        fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?)
    }
}
