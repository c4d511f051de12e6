/*
 * Builds a rounded, bordered white card holding a three-column grid of attachment icons that
 * animate in as they are laid out. Items go into the public adapter, whose single renderer reports
 * taps back to this view through onIconClicked, which forwards them to the listener given to
 * setInteraction; taps before that call are dropped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.renderers.AttachmentIconVR
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class AttachmentContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes
), AttachmentIconView.AttachmentIconInteraction {

    interface AttachmentInteraction {
        fun onAttachmentIconClicked(icon: AttachmentIcon)
    }

    /**
     * Public so callers can supply the icon items; its only renderer uses this container as the
     * click target.
     */
    val adapter: UniversalAdapter

    init {
        val recyclerView = ZTouchInterceptRecyclerView(ctx)

        adapter = UniversalAdapter(
            listOf(
                AttachmentIconVR(this)
            )
        )
        ViewUtils2.applyRoundedBackgroundDefault(
            view = this,
            bgColor = ThemeUtils.getColor(context, R.color.sushi_white),
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
            borderColor = ThemeUtils.getColor(context, R.color.sushi_grey_200),
            borderWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )


        // Card padding and the grid's own margins below both use the extra spacing, so icons sit
        // inset from the card border by twice that amount.
        ViewUtils2.applyLayoutPadding(
            view = this,
            layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_extra,
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingEnd = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra
            )
        )


        recyclerView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        ViewUtils2.applyLayoutConfig(
            view = recyclerView,
            layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_extra,
                marginEnd = R.dimen.sushi_spacing_extra,
                marginTop = R.dimen.sushi_spacing_extra,
                marginBottom = R.dimen.sushi_spacing_extra
            )
        )

        // Three icons per row; a fourth item starts a new row.
        recyclerView.layoutManager = GridLayoutManager(ctx, 3)
        recyclerView.adapter = adapter
        // Plays the icon layout animation on the grid's children when it lays out its items.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(ctx, R.anim.icon_layout_animation)
        addView(recyclerView)
    }

    /**
     * Stays null until setInteraction is called.
     */
    private var interaction: AttachmentInteraction? = null

    /**
     * Receives taps from AttachmentIconVR and passes them on; with no listener set, the tap is
     * ignored.
     */
    override fun onIconClicked(icon: AttachmentIcon) {
        interaction?.onAttachmentIconClicked(icon)
    }

    fun setInteraction(interaction: AttachmentInteraction) {
        this.interaction = interaction
    }


}
