/*
 * A horizontal pair of ZButtons drawn from a ToggleVoteSnippetData. setData stores the data and
 * redraws both buttons. The left button shows its initial or final ButtonData according to state,
 * and the right button is visible only in the final state. Each button gets listeners tagged with
 * a side index, 0 for left and 1 for right. These listeners read snippetData and interaction from
 * this view and call the update methods after changing state.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class ToggleVoteSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout (context, attrs, defStyleAttr) {

    var snippetData: ToggleVoteSnippetData? = null

    var interaction: ToggleVoteActionListener? = null

    /**
     * This is a dimension resource id, not pixels. It is passed unchanged to updateVisibility.
     */
    private val buttonSpacing = R.dimen.sushi_spacing_micro

    val leftButton: ZButton
    val rightButton: ZButton

    init {
        // The layout must be inflated before the findViewById calls below.
        inflate(context,R.layout.toggle_vote_snippet, this)

        orientation = HORIZONTAL
        // This replaces any layout params given by the parent with wrap-content on both axes.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        leftButton = findViewById(R.id.left_button)
        rightButton = findViewById(R.id.right_button)

        ViewUtils2.setListeners(
            leftButton,
            ToggleVoteRightButtonProvider(this@ToggleVoteSnippet, 0),
            ToggleVoteClickListener(this@ToggleVoteSnippet, 0)
        )

        ViewUtils2.setListeners(
            rightButton,
            ToggleVoteRightButtonProvider(this@ToggleVoteSnippet, 1),
            ToggleVoteClickListener(this@ToggleVoteSnippet, 1)
        )

    }

    fun updateLeftButton () {
        // Any state other than "final", including null or unknown strings, shows the initial
        // button.
        val finalData = if(snippetData?.state == ToggleVoteSnippetData.STATE_FINAL) {
            snippetData?.leftFinalButton
        } else {
            snippetData?.leftInitialButton
        }
        leftButton.updateVisibility(finalData,buttonSpacing)
        // The background changes only when the colour resolves. Otherwise the previous colour
        // stays.
        ViewUtils2.getColor(context, finalData?.bgColor)?.let { leftButton.setBackgroundColor(it) }
    }

    fun updateRightButton () {
        val finalData = snippetData?.rightButton
        rightButton.apply {
            updateVisibility(finalData,buttonSpacing)
            ViewUtils2.getColor(this@ToggleVoteSnippet.context, finalData?.bgColor)?.let { setBackgroundColor(it) }
            // This runs after updateVisibility, so state has the last word on visibility.
            visibility = if(snippetData?.state == ToggleVoteSnippetData.STATE_FINAL) View.VISIBLE
                    else View.GONE
        }

    }

    fun setData (data: ToggleVoteSnippetData?) {
        // Null data hides the view but keeps the old snippetData. Listeners can still act on it.
        if(data == null) {
            visibility = View.GONE
            return
        }
        snippetData = data
        visibility = View.VISIBLE
        updateLeftButton()
        updateRightButton()
    }

}
