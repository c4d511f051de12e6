package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import kotlin.jvm.internal.Ref

/**
 * Shows an image, a subtitle and a title that cycles through data titles with fade animations when
 * more than one title is present.
 */
class ZV2RestaurantCardType9 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), DataBindable<V2RestaurantCardDataType9> {

    val topImage: ZRoundedImageView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val fadeInAnimator: ObjectAnimator
    val fadeOutAnimator: ObjectAnimator
    var cardData: V2RestaurantCardDataType9? = null
    /** The step of the title cycle that is queued on titleView; setData removes it. */
    var pendingStep: Runnable? = null

    init {
        inflate(context, R.layout.v2_res_snippet_layout_type_9, this)
        topImage = findViewById(R.id.top_image)
        titleView = findViewById(R.id.viewFlipper)
        subtitleView = findViewById(R.id.subtitle)
        fadeInAnimator = AnimatorUtil.fadeIn(titleView, duration = 500L)
        fadeOutAnimator = AnimatorUtil.fadeOut(titleView, duration = 500L)
    }

    override fun setData(data: V2RestaurantCardDataType9?) {
        cardData = data
        topImage.setImageDimensions(data?.topImage, 1f, R.dimen.size_32)
        topImage.loadImage(cardData?.topImage)
        val updatedSubtitleData =
            ZTextData.Companion.create(26, data?.subtitle, colorRes = R.color.sushi_grey_300)
        subtitleView.setTextData(updatedSubtitleData)

        // Stopping both animators and the queued step first halts any cycle left from a previous
        // bind before a new one starts.
        titleView.removeCallbacks(pendingStep)
        fadeInAnimator.removeAllListeners()
        fadeOutAnimator.removeAllListeners()
        fadeInAnimator.cancel()
        fadeOutAnimator.cancel()
        val titles = data?.titles
        // With a null or empty title list the title view is hidden; it is only shown again by
        // CardFlipRunnable's fade-in path.
        if (titles?.isNotEmpty() == true)
        {
            val updatedTitleData =
                ZTextData.Companion.create(26, getListItemOrNull(0, titles), colorRes = R.color.sushi_grey_300)
            titleView.setTextData(updatedTitleData)
            val titleCount = Ref.IntRef()

            // Size is at least 1 here since the list was checked non-empty; the fallback 1
            // disables cycling.
            val size = cardData?.titles?.size ?: 1
            if (size > 1) { // Cycle the titles only when there is more than one
                // Listeners are added on every bind with more than one title; earlier ones are
                // removed at the start of each bind.
                fadeInAnimator.addListener(CardAnimationEndListener(this))
                fadeOutAnimator.addListener(TitleCyclingListener(titleCount, this, size))

                // Starting the fade-in begins the loop: fade in, wait, fade out, advance title,
                // fade in again.
                fadeInAnimator.start()
            }
        } else {
            titleView.visibility = GONE
        }
    }

    companion object {
        const val MODE_FADE_OUT = 0
        const val MODE_FADE_IN = 1
    }
}
