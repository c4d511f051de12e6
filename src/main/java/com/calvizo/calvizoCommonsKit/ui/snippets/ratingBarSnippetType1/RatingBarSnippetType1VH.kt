/*
 * Draws five partly fillable stars and a caption from RatingBarSnippetType1Data. setData hides the
 * view on null data, caps the rating at five, and gives each star a fill fraction from its
 * position; the caption comes from the text field. Lifecycle hooks either hand off to the
 * SnippetLifecycleHolder defaults or do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.databinding.RatingBarsBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.FillState
import com.zomato.ui.atomiclib.data.text.ZTextData

class RatingBarSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    SnippetLifecycleHolder<RatingBarSnippetType1Data> {

    val binding = RatingBarsBinding.inflate(LayoutInflater.from(context), this)

    private var data: RatingBarSnippetType1Data? = null

    /**
     * The order of this list sets the thresholds: the star at index i is full once the rating
     * reaches i + 1.
     */
    private val stars by lazy { listOf(binding.ratingView1, binding.ratingView2, binding.ratingView3, binding.ratingView4, binding.ratingView5) }

    override fun setData(data: RatingBarSnippetType1Data?) {
        if (data == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        this.data = data

        // A missing rating counts as 0, so every star shows empty. A negative rating gives the
        // same result, because only the upper bound is capped.
        val rating = data.ratings ?: 0f

        val safeValue = rating.coerceAtMost(5f)

        for ((index, star) in stars.withIndex()) {
            val targetIndex = index + 1

            // Size is applied again to every star on each bind, including when it is null.
            star.setStarSize(
                data.size,
            )

            // For example, a rating of 3.4 fills stars 1 to 3, fills star 4 to 0.4 and leaves star
            // 5 empty.
            val fillState = when {
                safeValue >= targetIndex -> FillState.Filled
                safeValue > index -> FillState.PartiallyFilled(safeValue - index)
                else -> FillState.Unfilled
            }

            when (fillState) {
                FillState.Filled -> star.setFillPercentage(1f)
                FillState.Unfilled -> star.setFillPercentage(0f)
                is FillState.PartiallyFilled -> {
                    star.setFillPercentage(
                        fillState.percentage,
                    )
                }
            }
        }

        binding.captionText.bindTextDataWithDefaults(ZTextData.create(30, data.text))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)

    /**
     * There is nothing to release, and resetState below keeps no state either.
     */
    override fun releaseResources() {}

    /**
     * Pause and resume hand off to the holder's own pause and resume defaults.
     */
    override fun onPause(owner: LifecycleOwner) =
        super.onPause(owner)

    override fun onResume(owner: LifecycleOwner) =
        super.onResume(owner)

    override fun resetState() = Unit
}
