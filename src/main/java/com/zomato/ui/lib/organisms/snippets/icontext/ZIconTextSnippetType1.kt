/*
 * A row view showing a left icon, a title, a subtitle and an optional dashed underline. The
 * constructor inflates the layout and finds the child views once, and setData restyles them from
 * ZIconTextSnippetType1Data on each bind. A state-list animator loaded from scale_animator runs
 * when the view's state changes.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZIconTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZIconTextSnippetType1Data> {

    val leftIcon: ZIconFontTextView
    val subtitle: ZTextView
    val title: ZTextView
    val dashedUnderline: ZRoundedImageView

    init {
        // The findViewById calls below only work after this inflate, because the children exist
        // only once the layout is attached to this FrameLayout.
        View.inflate(context, R.layout.layout_icon_text_snippet_type_1, this)
        leftIcon = findViewById(R.id.left_icon)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        dashedUnderline = findViewById(R.id.location_dashed_underline)
        val locationContainer = findViewById<ConstraintLayout>(R.id.location_container)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ZIconTextSnippetType1Data?) {

        // A null item changes nothing, so the text, icon, height and underline from the previous
        // bind stay on screen.
        if (data == null) {
            return
        }

        // The title is grey 900 and uses the data's maxLines; if the title or its maxLines is
        // null, it is limited to one line.
        ViewUtils.setTextData(
            title, ZTextData.create(
                35,
                data.title,
                color = R.color.sushi_grey_900,
                maxLines = data.title?.maxLines ?: 1
            )
        )

        ViewUtils.setTextData(
            subtitle, ZTextData.create(
                23,
                data.subtitle1,
                color = R.color.sushi_grey_600,
                maxLines = data.subtitle1?.maxLines ?: 1
            )
        )

        ViewUtils.setIconData(leftIcon, data.leftIcon)

        // Only an explicit true gives the size_52 minimum height; null or false falls back to the
        // femto spacing.
        minimumHeight = if (data.shouldHaveMinHeight == true) {
            ViewUtils.getDimensionPixelOffset(R.dimen.size_52, context)
        } else {
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)
        }

        // Null counts as false here, so the underline is hidden and takes no layout space.
        dashedUnderline.visibility = if (data.shouldShowDashedUnderline == true) VISIBLE else GONE
    }
}
