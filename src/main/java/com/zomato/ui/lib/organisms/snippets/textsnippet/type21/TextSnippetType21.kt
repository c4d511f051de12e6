/*
 * Displays a text snippet with a title, two optional subtitle rows that may each carry a prefix
 * image, and an optional top-right Lottie toggle. The constructor inflates the layout and wires
 * its listeners once. setData then stores the item and rebinds every child, and the listeners read
 * that stored item when events fire. Taps on the snippet go to the interaction, taps on the toggle
 * go through ToggleButtonHelper, and Lottie animator callbacks write a state value back onto the
 * bound item.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.snippets.ZImageWithTextView

class TextSnippetType21 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType21Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<TextSnippetType21Data> {
    private val title: StaticTextView
    private val subtitle1: ZImageWithTextView
    private val subtitle2: ZImageWithTextView
    private val horizontalSubtitles: LinearLayout
    val topRightAnimation: ZLottieAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_snippet_type_21, this)

        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        horizontalSubtitles = findViewById(R.id.horizontal_subtitles_ll)
        topRightAnimation = findViewById(R.id.top_right_lottie)
        // Reads data at tap time, so it reports the latest bound item's click action; before any
        // setData the interaction receives null.
        setOnClickListener {
            interaction?.onTextSnippetType21Clicked(data?.clickAction)
        }

        topRightAnimation?.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Does nothing when no item is bound or the item has no rightToggleButton,
                    // matching setData, which hides the animation view in that case.
                    val rightToggleButton = data?.rightToggleButton ?: return
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    val id = rightToggleButton.uniqueId
                    ToggleButtonHelper
                        .onToggleClicked(rightToggleButton, interaction, id)
                }
            },
        )

        // Record the lottie animation state on the bound data
        topRightAnimation?.setAnimatorListener(object : Animator.AnimatorListener {
            // Start, end and cancel each overwrite currentAnimationState on the same data object
            // that setupLottieAnimation receives, so the value stays with the item rather than the
            // view; repeats leave it unchanged.
            override fun onAnimationStart(animation: Animator) {
                data?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                data?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                data?.currentAnimationState = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    /**
     * The JVM setter is renamed so it does not clash with setData from DataBindable, which has the
     * same signature.
     */
    @set:JvmName("setDataValue")
    var data: TextSnippetType21Data? = null

    override fun setData(data: TextSnippetType21Data?) {
        // A null item returns early and leaves the previous binding and stored data in place.
        data ?: return
        this.data = data

        title.bindTextData(
            data = ZTextData.create(24, data.titleData),
        )

        // The row shows if either subtitle is present; for example, with subtitle1 null and
        // subtitle2 set it is still visible.
        horizontalSubtitles.visibility =
            if (data.subtitle1Data != null || data.subtitle2Data != null) {
                VISIBLE
            } else {
                GONE
            }

        // A nano spacing separates each subtitle from its prefix image; the subtitle row is hidden
        // when it has neither an image url nor text.
        subtitle1.bindText(
            textData = ZTextData.create(12, data.subtitle1Data),
            imageData = data.subtitle1Data?.prefixImage,
            imageEndPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
        )

        subtitle2.bindText(
            textData = ZTextData.create(14, data.subtitle2Data),
            imageData = data.subtitle2Data?.prefixImage,
            imageEndPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
        )

        topRightAnimation.visibility =
            if (data.rightToggleButton != null) {
                VISIBLE
            } else {
                GONE
            }

        ToggleButtonHelper.setupLottieAnimation(lottieAnimationView = topRightAnimation, resCardData = data)
    }
}
