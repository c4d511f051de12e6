/*
 * Shows a snackbar title in a TextSwitcher that slides a new title in only when the text changes,
 * ignoring case. Each non-null setData call colours both switcher children and picks the slide
 * direction from the data. It also clears pending work on a main-thread handler and, when
 * animation is on and a config exists, posts a runnable carrying the starting and final title
 * colours for one second later. Detaching from the window clears that handler too.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalRvActionRunnable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.SnippetType79ViewFactory

class SnackbarSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnackbarInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnackbarSnippetDataType4> {

    var snippetData: SnackbarSnippetDataType4? = null
    /**
     * Nullable because it is looked up in init, and every use goes through a safe call.
     */
    val textSwitcher: TextSwitcher?
    var fallbackTitleColor: ColorData= ColorData(color = "white", shade = "500")
    /**
     * Last title shown, kept so a rebind with the same text does not replay the slide.
     */
    private var lastText: String? = null
    /**
     * Shared by setData and onDetachedFromWindow, so a pending runnable is dropped both on rebind
     * and on detach.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Must run before findViewById, or the switcher lookup finds nothing.
        inflate(context, R.layout.layout_snackbar_snippet_type_4, this)
        textSwitcher = findViewById(R.id.snack_bar_v2)
        lastText = null
        // setData casts both children to ZTruncatedTextView and skips colouring any child of
        // another type.
        textSwitcher?.setFactory(SnippetType79ViewFactory(
            context,
            1
        ))
    }

    interface SnackbarInteraction{
        fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)
    }

    /**
     * Stops a delayed colour runnable from running after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Both animations are cleared first, then a pair is loaded, each lasting 300 ms. When the
     * switch flag is set, the incoming text uses slide_out_bottom and the outgoing text uses
     * slide_in_top, reversing the default pair.
     */
    private fun setTextSwitcherAnimation(textSwitcher: TextSwitcher?) {
        textSwitcher?.inAnimation = null
        textSwitcher?.outAnimation = null
        if (snippetData!=null && snippetData?.shouldSwitchAnimationDirection == true) {
            val animationIn: Animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            val animationOut: Animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
            animationIn.duration = 300L
            animationOut.duration = 300L
            textSwitcher?.inAnimation = animationIn
            textSwitcher?.outAnimation = animationOut
        } else {
            val animationIn: Animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
            val animationOut: Animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
            animationIn.duration = 300L
            animationOut.duration = 300L
            textSwitcher?.inAnimation = animationIn
            textSwitcher?.outAnimation = animationOut
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setData(data: SnackbarSnippetDataType4?) {
        // A null bind keeps the previous state and sends no impression.
        if (data == null) return
        snippetData = data
        // Colour resolution falls back in order: the title colour, then this fallback (white 500
        // when the title has no colour), then sushi_white.
        fallbackTitleColor=snippetData?.titleData?.color?:ColorData("white", "500")
        (textSwitcher?.currentView as? ZTruncatedTextView)?.setTextColor(
            ViewUtils.resolveColor(context, snippetData?.titleData?.color)
                ?: ViewUtils.resolveColor(context, fallbackTitleColor)
                ?: resources.getColor(R.color.sushi_white))
        (textSwitcher?.nextView as? ZTruncatedTextView)?.setTextColor(
            ViewUtils.resolveColor(context, snippetData?.titleData?.color)
                ?: ViewUtils.resolveColor(context, fallbackTitleColor)
                ?: resources.getColor(R.color.sushi_white))
        // Case-insensitive, so binding "Hello" and then "HELLO" shows no switch and keeps "Hello".
        // A null title after a null lastText also counts as equal.
        if (!snippetData?.titleData?.text.equals(lastText,true)) {
            setTextSwitcherAnimation(textSwitcher)
            textSwitcher?.setText(snippetData?.titleData?.text)
            (textSwitcher?.nextView as? ZTruncatedTextView)?.setText(snippetData?.titleData?.text)
            lastText = snippetData?.titleData?.text
        }

        // A pending switch from an earlier bind is cancelled here, so only the latest bind applies.
        handler.removeCallbacksAndMessages(null)
        if (snippetData?.shouldShowAnimation == true && snippetData?.animationConfig != null) {
            // With no config title colour, the start and end colours can both be the fallback.
            val initialColor = snippetData?.animationConfig?.titleColorData ?: fallbackTitleColor
            val finalColor = snippetData?.titleData?.color ?: fallbackTitleColor
            // Switches the title from the animation colour to its own colour after a second
            handler.postDelayed(
                HorizontalRvActionRunnable(
                    this,
                    6,
                    initialColor,
                    finalColor
                ),
                1000L
            )
        }
        // Fires on every non-null bind, including rebinds whose text did not change.
        interaction?.onSnackbarType4SnippetImpression(snippetData)
    }

}
