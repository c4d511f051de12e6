/*
 * Binds a chat header layout (title, subtitle, a text tag or image tag, a row of tappable right
 * icons, a user image and a back button) from a ChatHeaderType1Data. The constructor looks up the
 * child views once and sets elevation and a background color. After that, bind is called for each
 * new data. Clicks are sent out through the optional HeaderInteractionListener, and changes in
 * right-icon visibility are logged through the kit logger. The holder keeps the last bound data in
 * headerData, so bind redraws the rounded background only when the corner radii differ from the
 * previous bind.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.lang.ref.WeakReference

class ChatHeaderViewHolder(
    val itemView: View,
    val listener: HeaderInteractionListener? = null
) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val titleTag: ZTag = itemView.findViewById(R.id.title_tag)
    val titleImageTag: ZRoundedImageView = itemView.findViewById(R.id.title_image_tag)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val rightIconsLayout: LinearLayout = itemView.findViewById(R.id.right_icons)
    val backIcon: ZIconFontTextView = itemView.findViewById(R.id.back)
    val userImageView: ZCircularImageView = itemView.findViewById(R.id.user_image)
    /**
     * Resolved once and applied to all four sides of every right icon built in createIcon.
     */
    val iconPadding: Int = ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_mini)
    /**
     * Null until the first bind; bind compares its radii with the new data to decide whether the
     * background must be redrawn, then replaces it.
     */
    var headerData: ChatHeaderType1Data? = null

    companion object {}

    /**
     * This background stays in place until a bind arrives whose radii differ from headerData; bind
     * then replaces it with a white rounded drawable.
     */
    init {
        itemView.apply {
            elevation =
                ChatUiKit.getDimensionOffset(R.dimen.elevation_regular).toFloat()
            setBackgroundColor(
                ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            )
        }
    }

    fun bind(headerData: ChatHeaderType1Data) {
        with(headerData) {
            ViewUtils2.setTextData(
                titleView,
                ZTextData.create(
                    sizeType = 24,
                    text = title,
                    textColorAttr = R.attr.color_text_default,
                    textColorRes = R.color.sushi_black
                )
            )
            ViewUtils2.setTextData(
                subtitleView,
                ZTextData.create(
                    sizeType = 13,
                    text = subtitle,
                    textColorAttr = R.attr.color_text_tertiary,
                    textColorRes = R.color.sushi_grey_600
                )
            )

            // Set right icons
            rightIconsLayout.removeAllViews()
            // The layout is cleared just above, so rebinding a reused holder does not stack old
            // icons; each entry gets its own view in list order.
            rightIcons?.let { icons ->
                icons.forEach { icon ->
                    rightIconsLayout.addView(createIcon(icon))
                }
            }
            // Only feeds the tracking event; codes are joined with the default ", " separator. For
            // example, codes a and b give "a, b", and a null rightIcons list makes the chain null,
            // which toString turns into "null".
            val iconPath = rightIcons?.map { it.iconData?._code }?.joinToString().toString()
            // Both a null list and an empty list hide the row, because only size > 0 counts as
            // visible.
            rightIcons?.let {
                updateRightIconsVisibility(iconPath, it.size > 0)
            } ?: updateRightIconsVisibility(iconPath, false)

            // Set user image
            ViewUtils2.setCircularImage(
                userImageView,
                userImage,
                R.dimen.size_36,
                R.dimen.size_36
            )
            ViewUtils2.setImage(userImageView, userImage, null)

            // Set tag or image tag based on TagData image presence
            tagData?.image?.let { imageData ->
                ViewUtils2.setRoundedImage(titleImageTag, imageData, 6f, R.dimen.sushi_spacing_extra)
                // When the tag carries an image, the image tag is shown and the text tag is
                // hidden.
                ViewUtils2.setImage(titleImageTag, imageData, null)
                titleTag.visibility = View.GONE
            } ?: run {
                // Without a tag image, the text tag is bound with transparent fill and red text
                // and border as defaults, and the image tag is hidden.
                ZTag.bindIfTextPresent(
                    titleTag,
                    tagData,
                    defaultTagColorRes = R.color.color_transparent,
                    defaultTextColorRes = R.color.sushi_red_500,
                    defaultTagBorderColorRes = R.color.sushi_red_500,
                )
                titleImageTag.visibility = View.GONE
                // The tag's corner radius is converted to pixels, or 0 when missing. The same
                // value fills all eight entries (an x and y radius for each of the four corners).
                val radius = tagData?.cornerRadius?.let { cornerRadius ->
                        ViewUtils2.intToPixelsValue(cornerRadius).toFloat()
                    } ?: 0f
                // With gradient data, the border color falls back to transparent when it cannot be
                // resolved, and the border width is the pico spacing when a border color is set or
                // the femto spacing otherwise. Without gradient data, the tag's own
                // color-or-gradient setter is used.
                tagData?.gradientColorData?.let {
                    ViewVisibilityUtils.setGradientBackground(titleTag, it,
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                        ChatUiKit.resolveColor(itemView.context, tagData?.borderColor) ?:
                        ChatUiKit.getColor(itemView.context, R.color.color_transparent),
                        ChatUiKit.getDimensionOffset(
                            tagData?.borderColor?.let {
                                R.dimen.sushi_spacing_pico
                            } ?: R.dimen.sushi_spacing_femto
                        )
                    )
                } ?: titleTag.setBackgroundColorOrGradient(tagData)
            }

            // Set back icon click listener
            backIcon.setOnClickListener {
                // With no listener supplied, the back click does nothing.
                listener?.onBackIconClicked()
            }

            // Check if we need to update the background
            if (topRadius == this@ChatHeaderViewHolder.headerData?.topRadius &&
                bottomRadius == this@ChatHeaderViewHolder.headerData?.bottomRadius
            ) {
                // Equal radii mean the current background is still correct, so only the stored
                // data is updated. On the first bind headerData is null, so data with both radii
                // null also lands here and keeps the init background.
                this@ChatHeaderViewHolder.headerData = this
            } else {
                // Missing radii become 0 pixels, so a change from 12 to null gives square corners.
                val topRadiusValue = topRadius?.let { radius ->
                    ViewUtils2.toPixelsValue(radius).toFloat()
                } ?: 0f

                val bottomRadiusValue = bottomRadius?.let { radius ->
                    ViewUtils2.toPixelsValue(radius).toFloat()
                } ?: 0f

                // The first four entries round the top-left and top-right corners with the top
                // radius, and the last four round the bottom corners with the bottom radius.
                ViewUtils2.setBackgroundWithCorners(
                    itemView,
                    ChatUiKit.getColor(
                        itemView.context,
                        R.color.sushi_white
                    ),
                    floatArrayOf(
                        topRadiusValue, // top left
                        topRadiusValue, // top left
                        topRadiusValue, // top right
                        topRadiusValue, // top right
                        bottomRadiusValue, // bottom right
                        bottomRadiusValue, // bottom right
                        bottomRadiusValue, // bottom left
                        bottomRadiusValue  // bottom left
                    )
                )
                // Update the local reference
                this@ChatHeaderViewHolder.headerData = this
            }
        }
    }

    /**
     * Builds a fresh icon view per entry, tinted with the kit's accent color. A click passes the
     * icon's action and a weak reference to the header view, so the listener does not keep the
     * view alive.
     */
    private fun createIcon(icon: ActionableIcon): ZIconFontTextView {
        return ZIconFontTextView(itemView.context).apply {
            ViewUtils2.setIconData(
                this,
                iconData = ZIconData.create(iconData = icon.iconData),
                innerColor = ChatUiKit.resolveAccentColor(itemView.context)
            )
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setOnClickListener {
                listener?.onRightIconClicked(icon.action, WeakReference(itemView))
            }
        }
    }

    /**
     * The event is logged only on a transition. Gone to visible logs HEADER_RIGHT_ICON_VISIBLE
     * with the icon codes, visible to gone logs HEADER_RIGHT_ICON_GONE, and an unchanged state
     * logs nothing. The visibility is then set in every case.
     */
    fun updateRightIconsVisibility(
        iconPack: String,
        isVisible: Boolean
    ) {
        val wasVisible = rightIconsLayout.visibility == View.VISIBLE
        if (isVisible != wasVisible) {
            ChatUiKit.getLogger().trackCustomEvent(
                eventName = if (isVisible) "HEADER_RIGHT_ICON_VISIBLE" else "HEADER_RIGHT_ICON_GONE",
                customArgs = hashMapOf("icons" to iconPack)
            )
        }
        rightIconsLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Implemented by the screen hosting the header to handle back and right-icon clicks.
     */
    interface HeaderInteractionListener {
        fun onRightIconClicked(iconCode: Any?, weakItemViewRef: WeakReference<View>?)
        fun onBackIconClicked()
    }

}
