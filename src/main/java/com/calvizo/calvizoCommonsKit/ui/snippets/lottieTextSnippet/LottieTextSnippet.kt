/*
 * Shows a row with a title, a subtitle and an optional Lottie animation fetched by URL, drawn over
 * a background color. The layout is inflated into this view when it is built, and setData fills
 * each part from a LottieTextSnippetData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LottieTextSnippetBinding
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.calvizo.base.core.extensions.bindTextDataWithDefaults

class LottieTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<LottieTextSnippetData> {

    val binding = LottieTextSnippetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun setData(data: LottieTextSnippetData?) {
        // Null data leaves the view as it was.
        data ?: return
        context?.let {
            // When the color cannot be resolved, the background is not touched, so a reused view
            // keeps its previous color.
            it.resolveColor(data.bgColor)?.let {
                binding.container.setBackgroundColor(it)
            }
        }
        // Title and subtitle share the same defaults: grey 400 text limited to eight lines.
        binding.title.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                data.title,
                colorId = R.color.sushi_grey_400,
                maxLines = 8
            )
        )

        binding.subtitle.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                data.subtitle,
                colorId = R.color.sushi_grey_400,
                maxLines = 8
            )
        )

        // The animation shows only for a non-empty URL. A missing image, missing animation data or
        // missing URL sets it to GONE, so it takes no space.
        val rightLottieData = data.rightLottie?.animationData?.takeIf { !it.url.isNullOrEmpty() }
        with(binding.rightLottie) {
            if (rightLottieData != null) {
                this.visibility = View.VISIBLE
                this.setAnimationFromUrl(rightLottieData.url)
            } else {
                this.visibility = View.GONE
            }
        }
    }
}
