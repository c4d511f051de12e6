/*
 * Displays one TextTagItemData row in a RecyclerView. The renderer inflates a TextTagViewHolder
 * and hands each bound item to setData, which redraws every part of the row. Click listeners and
 * the icon's rounded background are set up once, in the holder's init block. setData then sets the
 * visibility of each optional section (toggle switch, tag, icon, rating, bottom container) on
 * every call, so a recycled holder never keeps views from an earlier item. setData stores the item
 * in data first, and the bottom container's corner radius later reads it back from that field.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.createGradientDrawable
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * Renderer for TextTagItemData rows; the class literal passed to BaseRenderer ties this renderer
 * to that item type.
 */
class TextTagItemViewRenderer(callback: RendererCallback?) :
    BaseRenderer<TextTagItemData, TextTagItemViewRenderer.TextTagViewHolder>(TextTagItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): TextTagViewHolder {
        return TextTagViewHolder(parent, null)
    }

    /**
     * super.bind runs before setData. When vh is null the safe call skips setData and nothing is
     * drawn.
     */
    override fun bind(item: TextTagItemData, vh: TextTagViewHolder?) {
        super.bind(item, vh)
        vh?.setData(item)
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView adds the item view to
     * the parent itself.
     */
    class TextTagViewHolder(parent: ViewGroup, callback: RendererCallback?) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_text_tag_item, parent, false
            )
        ), DataBindable<TextTagItemData> {
        /**
         * Without the JVM name, the property setter would compile to setData(TextTagItemData?),
         * which clashes with the overridden DataBindable.setData of the same signature.
         */
        @set:JvmName("setDataValue")
        var data: TextTagItemData? = null
        val rootView: View = itemView
        /**
         * findViewById can return null here, so most views below are used through safe calls and a
         * missing id just skips that part.
         */
        val tagView: ZCircularTextView? = rootView.findViewById(R.id.tag)
        val titleView: ZTextView? = rootView.findViewById(R.id.title)
        val iconView: ZIconFontTextView? = rootView.findViewById(R.id.icon)
        val ratingView: RatingSnippetItem? = rootView.findViewById(R.id.user_rating_view)
        val bottomContainer: LinearLayout? = rootView.findViewById(R.id.bottom_container)
        val bottomTitleView: ZTextView? = rootView.findViewById(R.id.bottom_container_title)
        val bottomImageView: ZRoundedImageView? = rootView.findViewById(R.id.bottom_container_image)
        val bottomLottieView: ZLottieAnimationView? = rootView.findViewById(R.id.bottom_container_lottie)
        val bottomRightIconView: ZIconFontTextView? = rootView.findViewById(R.id.bottom_container_right_icon)
        val rightIconView: ZIconFontTextView? = rootView.findViewById(R.id.right_icon)
        val toggleSwitch: ZSwitch? = rootView.findViewById(R.id.zswitch)
        val triangleView: ZTriangle? = rootView.findViewById(R.id.triangle)
        /**
         * Fallback corner radius, used when the item has no topRadius or bottomRadius of its own.
         */
        val spacingFemto =
            ViewUtils.getDimenPx(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_femto, itemView.context)

        companion object {
            const val INITIAL_STATE: Int = 0
        }

        init {
            // Each clickable region gets its own listener with a distinct integer. They are
            // attached once at creation, so rebinding only changes data and does not add new
            // listeners.
            rootView.setOnClickListener(TextTagClickListener(this, 0))
            bottomContainer?.setOnClickListener(TextTagClickListener(this, 1))
            bottomRightIconView?.setOnClickListener(TextTagClickListener(this, 2))
            // All eight entries use the same value because rounded-rect radii come as x/y pairs
            // for each of the four corners. The stroke is transparent with a zero-width dimension,
            // so no border shows.
            val size100 = ViewUtils.getDimenPx(R.dimen.size_100, itemView.context).toFloat()
            iconView?.let {
                ViewUtils.setRoundedBackgroundWithStroke(
                    it,
                    ViewUtils.getColorFromToken(it.context, ColorToken.COLOR_SURFACE_INSET_INTENSE),
                    floatArrayOf(
                        size100,
                        size100,
                        size100,
                        size100,
                        size100,
                        size100,
                        size100,
                        size100
                    ),
                    ContextCompat.getColor(
                        it.context,
                        R.color.color_transparent
                    ),
                    it.resources.getDimensionPixelOffset(R.dimen.dimen_0),
                    null,
                    null
                )
            }
            // This grey background is only the initial one; setData later gives itemView (the same
            // view as rootView) a rounded primary-surface background.
            ViewVisibilityUtils.applyBackgroundColor(
                rootView,
                R.color.sushi_grey_100
            )
        }

        override fun setData(item: TextTagItemData?) {
            this.data = item
            // A null item or description leaves the content description null, which clears text
            // left over from a recycled item.
            itemView?.contentDescription = item?.contentDescription?.accessibilityTextToRead
            // Each end falls back on its own. For example, topRadius null and bottomRadius 12f
            // give a top radius of spacingFemto and a bottom radius of 12.
            val radiusTop = item?.topRadius ?: spacingFemto.toFloat()
            val radiusBottom = item?.bottomRadius ?: spacingFemto.toFloat()
            ViewUtils.setTopBottomRoundedBackground(
                itemView,
                radiusTop,
                radiusBottom,
                ViewUtils.getColorFromToken(
                    rootView.context!!,
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
            )
            // When toggleData is present the right icon is hidden so the switch takes its place;
            // otherwise it is made visible again so a recycled holder shows it.
            rightIconView?.visibility = View.VISIBLE
            // switch holds the configured ZSwitch. It is null when toggleData is null or the
            // layout has no switch, and the check after this block then hides the switch.
            val switch = item?.toggleData?.let {
                rightIconView?.visibility = View.GONE
                toggleSwitch?.apply {
                    // Only used to pick the checked track colour below.
                    val isThemeToggle = item.actionItemData?.actionType
                        ?.equals("toggle_app_appearance") ?: false
                    // ColorStateList uses the first state set that matches. The empty array
                    // matches every state, so it must come last as the unchecked fallback.
                    val thumbStates = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    )
                    val thumbColors = intArrayOf(
                        ContextCompat.getColor(
                            context,
                            com.zomato.sushilib.R.color.sushi_white
                        ),
                        ContextCompat.getColor(
                            context,
                            com.zomato.sushilib.R.color.sushi_white
                        ),
                    )
                    thumbTintList = android.content.res.ColorStateList(thumbStates, thumbColors)
                    val trackStates = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    )
                    // A checked track uses the theme colour for the appearance toggle and green
                    // otherwise. An unchecked track is grey 900 with alpha 50 of 255, about 20%
                    // opacity.
                    val trackColors = intArrayOf(
                        if (isThemeToggle) {
                            ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                        } else {
                            ContextCompat.getColor(
                                context,
                                com.zomato.sushilib.R.color.sushi_green_500
                            )
                        },
                        ColorUtils.setAlphaComponent(
                            ContextCompat.getColor(
                                context,
                                com.zomato.sushilib.R.color.sushi_grey_900
                            ), 50
                        )
                    )
                    trackTintList = android.content.res.ColorStateList(trackStates, trackColors)
                    showText = false
                    // The old listener is removed before isChecked is assigned, so setting the
                    // state in code during a rebind does not fire the previous item's handler.
                    setOnCheckedChangeListener(null)
                    // The app-appearance toggle reflects the current theme rather than the stored selection
                    if (item.actionItemData?.actionType == "toggle_app_appearance") {
                        isChecked = AppThemeManager.isDarkTheme()
                        // The current theme is written back into toggleData so the item's stored
                        // selection matches what the switch shows.
                        item.toggleData?.isSelected = AppThemeManager.isDarkTheme()
                    } else {
                        // A null isSelected compares unequal to true, so the switch starts
                        // unchecked.
                        isChecked = it.isSelected == true
                    }
                    // The handler is attached only after the checked state is set, so only later
                    // changes reach it.
                    setOnCheckedChangeListener(CheckedChangeHandler(14, item, this@TextTagViewHolder))
                    // The toggle's own clickAction takes priority, and the item-level
                    // actionItemData is the fallback. When both are null, this bind sets no click
                    // listener.
                    val clickData = it.clickAction ?: item.actionItemData
                    clickData?.let { ad ->
                        ViewUtils.setClickListenerWithData(
                            this,
                            TicketActionCallback(item, 17),
                            ClickDispatcher(17, ad, this@TextTagViewHolder)
                        )
                    }
                    visibility = View.VISIBLE
                }
            }
            if (switch == null) {
                toggleSwitch?.visibility = View.GONE
            }
            // The tag shows only when the item has tag data that ZTagData.create can convert. Its
            // fill and text colours both come from that data.
            val tagData = item?.tag?.let { ZTagData.create(it) }
            if (tagData != null) {
                tagView!!.solidColor = tagData.tagColor.getColor(tagView.context)
                tagView?.text = tagData.zTextData.text
                tagView?.setTextColor(tagData.zTextData.getTextColor(rootView.context!!))
                tagView?.visibility = View.VISIBLE
            } else {
                tagView?.visibility = View.GONE
            }
            ViewUtils.setTextData(
                titleView,
                ZTextData.create(
                    24,
                    item?.title,
                    textColorAttr = R.attr.color_text_default
                )
            )
            iconView?.text = item?.iconData?.code
            // The icon colour comes from iconData. When the context or the resolved colour is
            // null, it falls back to grey 500.
            iconView?.setTextColor(
                iconView.context?.let {
                    ViewUtils.getColorFromData(it, item?.iconData?.color)
                }?.toInt()
                    ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_500)
            )
            // An item with no iconData hides the icon, even if a text code was set just above.
            iconView?.visibility = if (item?.iconData == null) View.GONE else View.VISIBLE
            val ratingData = item?.ratingSnippetData
            // The rating data is wrapped in a one-element list for updateRatingData. If ratingView
            // is missing, apply yields null and the run branch's safe call does nothing.
            ratingData?.let {
                ratingView?.apply {
                    visibility = View.VISIBLE
                    updateRatingData(item.ratingSize, arrayListOf(it))
                }
            } ?: run {
                ratingView?.visibility = View.GONE
            }
            val bottomContainerData = item?.bottomContainerData
            // The container and the triangle pointer are always shown or hidden together.
            if (bottomContainerData != null) {
                bottomContainer?.visibility = View.VISIBLE
                triangleView?.visibility = View.VISIBLE
                val bgGradient = bottomContainerData.bgGradient
                val startColor = if (bgGradient != null) {
                    // data was set to item at the start of setData. All eight radii take one
                    // value: topRadius, else bottomRadius, else spacingFemto. For example,
                    // topRadius null and bottomRadius 8f round every corner by 8.
                    val cornerRadius = data?.topRadius ?: data?.bottomRadius ?: spacingFemto.toFloat()
                    val cornerRadii = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                    bottomContainer?.background =
                        bgGradient.createGradientDrawable(
                            rootView.context,
                            elevatedBgRadiusList = cornerRadii
                        )
                    // startColor is the gradient's first colour, so the triangle matches where the
                    // gradient begins. It is null when there is no gradient or the colour cannot
                    // be resolved.
                    rootView.context?.let {
                        ViewUtils.getColorOrNull(
                            it,
                            bgGradient.colors?.firstOrNull()
                        )
                    }
                } else {
                    null
                }
                // When the start colour is missing, the triangle turns white and the background is
                // cleared. This also removes a gradient set above whose first colour did not
                // resolve.
                if (startColor != null) {
                    triangleView?.color = startColor.toInt()
                } else {
                    triangleView?.color = ContextCompat.getColor(rootView.context, R.color.sushi_white)
                    bottomContainer?.background = null
                }
                val leftImageData = bottomContainerData.leftImage
                val animationData = leftImageData?.animationData
                // An animation takes priority over a static image. lottieView is null when there
                // is no animationData or no lottie view, and then the image branch below runs.
                val lottieView = if (animationData != null) {
                    bottomImageView?.visibility = View.GONE
                    bottomLottieView?.apply {
                        loadThemedAnimation(animationData)
                    }
                } else {
                    null
                }
                if (lottieView == null) {
                    bottomLottieView?.visibility = View.GONE
                    // The image view is sized from the left image data before the image itself is
                    // bound.
                    bottomImageView?.apply {
                        ImageUtils.setImageDimensions(this, bottomContainerData.leftImage, 1.0f, R.dimen.size_36)
                        ViewUtils.setImageData(this, bottomContainerData.leftImage)
                    }
                }
                bottomTitleView?.let {
                    val titleData = ZTextData.create(
                        11,
                        bottomContainerData.title,
                        textColorRes = R.color.sushi_grey_800
                    )
                    ViewUtils.bindTextData(it, titleData)
                }
                ViewUtils.setIconData(bottomRightIconView, bottomContainerData.rightIcon)
                // The right icon's circular background uses the icon's bgColor and falls back to
                // white when the context or colour cannot be resolved.
                val bgColor = rootView.context?.let {
                    ViewUtils.getColorOrNull(it, bottomContainerData.rightIcon?.bgColor)
                }?.toInt()
                    ?: ContextCompat.getColor(rootView.context, R.color.sushi_white)
                ViewUtils.applyCircularBorder(bgColor, bottomRightIconView, null, null)
            } else {
                bottomContainer?.visibility = View.GONE
                triangleView?.visibility = View.GONE
            }
        }
    }

    /**
     * Marker interface with no members; it only types the callback parameters.
     */
    interface RendererCallback
}
