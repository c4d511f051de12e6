package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * The remove action behind a swipeable aero bar card: sized to the card by the wrapper, with a
 * remove label at its end that widens as the card is swiped past [pillWidth]; a tap completes the
 * swipe through the wrapper interaction it was given.
 */
class AeroBarRemoveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The card size last given by the wrapper's setCardSize. */
    var lastWidth = 0
    var lastHeight = 0

    /** The label's resting width; swipes shorter than this leave it unchanged. */
    val pillWidth: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    val removeLabel: ZIconFontTextView = ZIconFontTextView(context).apply {
        text = context.getString(R.string.icon_font_remove)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.sushi_red_500))
    }

    /** The wrapper's interaction for this view (type 1), told when the remove action is tapped. */
    var aeroBarWrapperInteraction0: AeroBarWrapperInteraction? = null
        private set

    var parentChildInteraction: AeroBarParentChildInteraction? = null
        private set

    init {
        addView(removeLabel, LayoutParams(pillWidth, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        setOnClickListener(CreditsStripClickDispatcher(this, 24))
    }

    fun setAeroBarWrapperInteraction(interaction: AeroBarWrapperInteraction?) {
        aeroBarWrapperInteraction0 = interaction
    }

    fun setMultiCardAeroBarParentChildInteraction(parentListener: AeroBarParentChildInteraction?) {
        parentChildInteraction = parentListener
    }
}
