/*
 * Provides an abstract LinearLayout base for chat bubbles, plus companion helpers that subclasses
 * call with a BaseBubbleData. The helpers choose the owner-specific bubble drawable and round its
 * corners, tint it and its shadow, and bind the avatar image, timestamp and reaction icon. Each
 * helper reads the owner type from the data and falls back to fixed colours or sizes when a field
 * is missing. applyBubbleBackground should run before applyBubbleColors, because the colour filter
 * lands on whichever drawable is set at that moment and a later drawable swap would drop it.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioPillLongClickListener
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.helpers.BubbleColorHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull

abstract class BaseBubbleProperties @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    open val collection: ChatCollectionData.ChatCollectionListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {

        fun applyBubbleBackground(
            background: ChatBubbleBackground?,
            context: Context?,
            data: BaseBubbleData?,
            tailed: Boolean
        ) {
            // Without data, an owner or an owner type, the helper returns here and the background
            // is left exactly as it was.
            val config = data?.owner?.ownerType ?: return

            // Header bubbles always get the centred background from the application context,
            // ignoring both tailed and the disable switch.
            if (data.shouldShowHeader) {
                background?.background = ContextCompat.getDrawable(
                    ChatUiKit.getApplication(), config.normalCenteredBackground
                )
            } else {
                // The drawable is swapped only when isBubbleBackgroundDisabled() returns false.
                // Otherwise the existing background is kept and only the corner rounding below can
                // apply.
                if (ChatUiKit.getLogger().isBubbleBackgroundDisabled().not()) {
                    context?.let {
                        background?.background = ContextCompat.getDrawable(
                            context, if (tailed) config.tailedBackground else config.normalBackground
                        )
                    } ?: let {
                        background?.apply {
                            hasTail = tailed
                            direction = config.tailDirection
                        }?.invalidate()
                    }
                }
            }

            (background?.background as? LayerDrawable)?.getDrawable(0)?.let {
                (it as? GradientDrawable)?.apply {
                    // For example, a missing border radius gives 12dp, which dpToPx converts to
                    // pixels. The same value is then used for all eight entries, that is x and y
                    // for each of the four corners.
                    val radius = (data.baseChatSnippetBubbleConfig?.border?.radius) ?: 12f
                    val radiusPx = ViewUtils2.dpToPx(radius).toFloat()
                    setCornerRadii(floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx,radiusPx, radiusPx, radiusPx, radiusPx))
                }
            }
        }


        /**
         * Sizes the avatar to 28 by 28 from dimens and loads the image. When keepVisible is false,
         * a visible avatar becomes INVISIBLE, so it still takes up space and keeps bubbles
         * aligned. An avatar that is already GONE stays GONE.
         */
        fun ZRoundedImageView.bindImage(data: ImageData?, keepVisible: Boolean) {
            ViewUtils2.setImageSize(this, data, R.dimen.size_28, R.dimen.size_28)
            ViewUtils2.loadImage(this, data)
            if (keepVisible.not() && visibility == View.VISIBLE) {
                visibility = View.INVISIBLE
            }
        }

        fun ZTextView.bindTimestamp(data: BaseBubbleData?) {
            // Only an explicit false hides the timestamp. Null data or a null flag falls through
            // to the text binding.
            if (data?.shouldShowTimestamp == false) {
                visibility = View.GONE
            } else {
                ViewUtils2.setTextData(
                    this, ZTextData.create(
                        21,
                        data?.timeData,
                        defaultTextColor = R.color.sushi_grey_600
                    )
                )
            }
        }
        fun bindReactionIcon(reactionIcon: ZIconFontTextView, data: BaseBubbleData?) {
            // Only the first reaction icon in the list is shown. The icon data is bound even when
            // it is null.
            val icon = getListItemOrNull(0, data?.bubbleReactionIcon?.reactionIcons)
            ViewUtils2.setIconData(
                reactionIcon,
                ZIconData.create(
                    iconData = icon,
                    colorStartKeyRes = R.color.sushi_grey_600
                )
            )
            // Receiver bubbles put the reaction at the end and every other owner, including a null
            // one, puts it at the start. Reassigning layoutParams is what makes the new gravity
            // take effect.
            if (icon != null) {
                val layoutParams = reactionIcon.layoutParams as? FrameLayout.LayoutParams
                if (data?.owner?.ownerType == OwnerType.RECEIVER) {
                    layoutParams?.gravity = Gravity.END
                    layoutParams?.let {
                        reactionIcon.layoutParams = it
                    }
                } else {
                    layoutParams?.gravity = Gravity.START
                    layoutParams?.let {
                        reactionIcon.layoutParams = it
                    }
                }
                reactionIcon.run {
                    // Fallback to sushi_color_white
                    val bg = ChatUiKit.resolveColor(
                        context,
                        icon.bgColor
                    ) ?: ChatUiKit.getColor(
                        context,
                        R.color.sushi_color_white
                    )
                    // Fallback to sushi_grey_300
                    val strokeColor = ChatUiKit.resolveColor(
                        context,
                        getListItemOrNull(0, icon.border?.colors)
                    ) ?: ChatUiKit.getColor(
                        context,
                        R.color.sushi_grey_300
                    )
                    // The icon's fill falls back to white and its stroke to grey 300 when the
                    // data's colours don't resolve.
                    ChatViewUtils.applyPadding(
                        this,
                        bg,
                        strokeColor = strokeColor
                    )
                }
            }


        }

        fun ChatBubbleBackground.applyBubbleColors(
            data: BaseBubbleData?
        ) {
            // The bubble colour is resolved twice with the same inputs. One result tints the
            // current drawable with SRC_ATOP, which keeps its shape and alpha, and the other is
            // stored in bgColor.
            val config = data?.owner?.ownerType
            background?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    BubbleColorHelper.resolveBubbleColor(config, data?.bubbleColor, context),
                    BlendModeCompat.SRC_ATOP
                )
            )
            bgColor = BubbleColorHelper.resolveBubbleColor(config, data?.bubbleColor, context)

            val color = data?.strokeColor

            // Determine fallback color based on owner
            val defaultColor = if (config == OwnerType.RECEIVER) {
                // Receiver Color
                ChatUiKit.getColor(context, R.color.sushi_indigo_100)
            } else {
                // Sender Color
                ChatUiKit.getColor(context, R.color.sushi_indigo_200)
            }

            // The shadow uses the data's strokeColor when it resolves, otherwise indigo 100 for
            // receivers and indigo 200 for any other owner.
            this@applyBubbleColors.setShadowColor(ViewUtils2.getColorFromData(context, color) ?: defaultColor)
        }
    }

    /**
     * Subclasses supply their bubble data here, but the companion helpers don't read it; they take
     * their data as a parameter.
     */
    abstract val data: BaseBubbleData?


    fun setBaseLayoutParams(data: BaseBubbleData?) {
        // A new match-parent-width, wrap-content-height params object is built first and assigned
        // only at the end, after the margin config.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        ViewUtils2.setLayoutConfig(this, LayoutConfigData(
            marginTop = when {
                // The window check wins. For example, a bubble that is last in the window and has
                // a header gets size_6, not dimen_16. dimen_14 is used when the bubble is last in
                // its collection or that flag is null.
                data?.isLastMessageInWindow == true -> R.dimen.size_6
                data?.isLastMessageInCollection == false -> if (data.shouldShowHeader) {
                    R.dimen.dimen_16
                } else {
                    R.dimen.size_6
                }
                else -> R.dimen.dimen_14
            }
        ))
        layoutParams = params
    }

    /**
     * Installs a long-press listener on the given view that is built around this bubble.
     */
    fun setOnLongClickListener(view: View) {
        view.setOnLongClickListener(AudioPillLongClickListener(this@BaseBubbleProperties, 9))
    }
}
