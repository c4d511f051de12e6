package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.SpringAnimation
import com.calvizo.calvizoCommonsKit.databinding.AutoSwitchTextImageCardBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.plp.PullAnimations
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The card shown above (or below) the listing while the page is pulled towards the next category:
 * it shows the next category's title and image (AutoSwitchTextImageCardData) and follows the pull
 * gesture, springing away on a swipe and back on a release.
 */
class AutoSwitchPullSnippetType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AutoSwitchTextImageCardData> {

    val binding: AutoSwitchTextImageCardBinding =
        AutoSwitchTextImageCardBinding.inflate(LayoutInflater.from(context), this, true)

    var currentData: AutoSwitchTextImageCardData? = null
        private set

    private var pullAnimation: SpringAnimation? = null

    /**
     * Shows the next category's title and image; null (no next category) hides the card's content.
     */
    override fun setData(data: AutoSwitchTextImageCardData?) {
        currentData = data
        binding.snippetView.visibility = if (data == null) View.INVISIBLE else View.VISIBLE
        data ?: return
        val card = binding.snippetView.binding
        ViewUtils2.setTextData(card.nameText, ZTextData.create(TITLE_TEXT_TYPE, data.title))
        ViewUtils2.setImageData(card.avatarImage, data.imageData)
        data.bgColor?.let { binding.snippetView.setBackgroundColor(it) }
        data.pageBgColor?.let { binding.rootLayout.setBackgroundColor(it) }
    }

    /**
     * Stops a running spring, leaving the card where it is.
     */
    fun cancelAnimation() {
        pullAnimation?.cancel()
        pullAnimation = null
    }

    /**
     * Moves the card with a pull: a drag follows [yDistance] (plus the page's offset for a downward
     * pull, from [offsetProvider]), a swipe springs it [xDistance] pixels away in the pull's
     * direction, and a pull or reset springs it back.
     */
    fun animatePull(
        action: DragAndPullHandler.Actions,
        direction: PullDirection,
        yDistance: Float,
        xDistance: Int,
        offsetProvider: (() -> Number?)? = null,
    ) {
        cancelAnimation()
        pullAnimation = PullAnimations.createPullAnimation(
            view = this,
            action = action,
            direction = direction,
            deltaY = yDistance,
            pullThreshold = xDistance,
            getBottomOffset = { offsetProvider?.invoke() ?: 0 },
        )
    }

    companion object {
        /** Read by Java callers to load the class. */
        const val classInitTrigger: Int = 0

        private const val TITLE_TEXT_TYPE = 23
    }
}
