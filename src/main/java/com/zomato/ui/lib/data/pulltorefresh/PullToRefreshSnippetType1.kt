/*
 * Draws a pull-to-refresh snippet as a vertical stack: a centered icon above a centered title,
 * filled from PullToRefreshSnippetType1Data. Both child views are built once in init. setData
 * picks the pre- or post-refresh UI data using the triggered flag, then restyles those same two
 * views on every call.
 */
package com.zomato.ui.lib.data.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class PullToRefreshSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PullToRefreshSnippetType1Data> {

    val icon = ZIconFontTextView(context)
    val tvTitle = ZTextView(context)

    init {
        val normalPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val looseSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        orientation = VERTICAL

        val iconLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The icon has no bottom margin, so the title's top margin sets the gap between the two
        // views.
        with(iconLayoutParams) {
            gravity = Gravity.CENTER
            leftMargin = normalPadding
            rightMargin = normalPadding
            topMargin = normalPadding

        }
        icon.layoutParams = iconLayoutParams
        addView(icon)

        val layoutparams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        with(layoutparams) {
            leftMargin = normalPadding
            topMargin = normalPadding
            rightMargin = normalPadding
            bottomMargin = looseSpacing
        }
        tvTitle.layoutParams = layoutparams
        tvTitle.gravity = Gravity.CENTER
        addView(tvTitle)
    }

    override fun setData(data: PullToRefreshSnippetType1Data?) {
        // A null item keeps whatever was bound before.
        data ?: return

        // When pullToRefreshTriggered is true, postRefreshData is shown; otherwise preRefreshData
        // is. Either one may be null, and then each field below is bound as absent.
        val uiData = if (data.pullToRefreshTriggered) {
            data.postRefreshData
        } else {
            data.preRefreshData
        }

        // This let runs even when uiData or bgColor is null. If no color comes back, the
        // background is set to white rather than keeping an earlier color.
        uiData?.bgColor.let {
            setBackgroundColor(ViewUtils.getColorFromData(context, it)
                ?: ContextCompat.getColor(context, R.color.sushi_white))
        }

        ViewUtils.setIconData(icon, uiData?.iconData)

        uiData?.titleData.let {
            ViewUtils.setTextData(tvTitle, ZTextData.create(23, it))
        }

    }
}
