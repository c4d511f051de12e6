/*
 * Shows a typing indicator: a small owner avatar beside a Lottie animation, laid out horizontally.
 * Implementing DataBindable lets a binder push TypingBubbleData into setData. setData does nothing
 * for null and otherwise sizes each view through ImageUtils before loading that view's image or
 * animation.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageUtils

class TypingBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyle, defStyleRes), DataBindable<TypingBubbleData> {

    private val ownerImageView: ZRoundedImageView
    private val typingAnimationView: ZLottieAnimationView

    init {
        val view = View.inflate(ctx, R.layout.chat_typing_bubble, this)
        ownerImageView = view.findViewById(R.id.typing_owner_image)
        typingAnimationView = view.findViewById(R.id.bubble_typing_animation)
        orientation = HORIZONTAL
    }

    override fun setData(data: TypingBubbleData?) {
        data ?: return

        // The avatar is passed size_28 for both dimensions, while the animation below is passed
        // size_20 and dimen_10.
        ImageUtils.setImageSize(
            ownerImageView,
            data.ownerImage,
            R.dimen.size_28,
            R.dimen.size_28
        )

        ownerImageView.loadImage(data.ownerImage)

        ImageUtils.setAnimationSize(
            typingAnimationView,
            data.typingAnimation,
            R.dimen.size_20,
            R.dimen.dimen_10
        )

        ZLottieAnimationView.loadThemedAnimation(typingAnimationView, data.typingAnimation)

    }
}
