/*
 * Builds a vertical tag view from the universal_tag_view layout and exposes its container, title,
 * icon and subtitle views as public properties for callers to fill. The view only inflates and
 * looks up its children; it binds no data itself.
 */
package com.zomato.ui.lib.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

class ZUniversalTagView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    defStyleRes: Int = DEFAULT_FLAG
) : LinearLayout(ctx, set, defStyleAttr, defStyleRes) {
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id.
     */
    var containerView: LinearLayout? = null
    var subtitle: ZTextView? = null
    var tagViewIcon: ZIconFontTextView? = null
    var tagViewText: ZTextView? = null
    var titleContainer: LinearLayout? = null

    companion object {
        /**
         * Used for both defStyleAttr and defStyleRes, so by default no style attribute or resource
         * is applied.
         */
        const val DEFAULT_FLAG = 0
    }

    init {
        // Inflating with this as the root returns this view, so the lookups inside run search its
        // own children.
        View.inflate(context, R.layout.universal_tag_view, this).run {
            containerView = findViewById(R.id.containerView)
            subtitle = findViewById(R.id.subtitle)
            tagViewIcon = findViewById(R.id.tagViewIcon)
            tagViewText = findViewById(R.id.tagViewText)
            titleContainer = findViewById(R.id.titleContainer)
        }

        // Replaces any layout params so the tag wraps its content in both directions.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }


}
