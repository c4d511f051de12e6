/*
 * Holds the views of a popup layout, looked up by id from the given item view, plus pixel sizes
 * read from resources when it is built. bindButton styles one ZButton from ButtonData. With
 * neither a prefix nor a suffix icon, it hands the data to the button's applyButtonData and then
 * applies the layout config's paddings and margins. Otherwise it builds the label itself with icon
 * markers, draws the icon spans in a color chosen by button type, and then sets the button type,
 * size and text color directly.
 */
package com.zomato.ui.atomiclib.utils.recycler

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.core.R

class PopupViewHolder(
    @JvmField val itemView: View,
    @JvmField val communicator: ButtonActionListener
) {
    /**
     * Every view field is resolved once during construction, so itemView must already hold this
     * layout; an id missing from it leaves that field null.
     */
    @JvmField
    val container = itemView.findViewById<LinearLayout>(R.id.container)

    @JvmField
    val alertImage = itemView.findViewById<ZRoundedImageView>(R.id.alert_image)

    @JvmField
    val bgImage = itemView.findViewById<ZRoundedImageView>(R.id.bg_image)

    @JvmField
    val bottomContainer = itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)

    @JvmField
    val fullImage = itemView.findViewById<ZRoundedImageView>(R.id.full_image)

    @JvmField
    val fullBgImage = itemView.findViewById<ZRoundedImageView>(R.id.full_bg_image)

    @JvmField
    val lottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view)

    @JvmField
    val negativeButton = itemView.findViewById<ZButton>(R.id.negative_button)

    @JvmField
    val neutralButton = itemView.findViewById<ZButton>(R.id.neutral_button)

    @JvmField
    val popupIcon = itemView.findViewById<ZIconFontTextView>(R.id.popup_icon)

    @JvmField
    val popupMessage = itemView.findViewById<ZTextView>(R.id.popup_message)

    @JvmField
    val popupTitle = itemView.findViewById<ZTextView>(R.id.popup_title)

    @JvmField
    val popupSubtitle2 = itemView.findViewById<StaticTextView>(R.id.popup_subtitle2)

    @JvmField
    val positiveButton = itemView.findViewById<ZButton>(R.id.positive_button)

    @JvmField
    val separator1 = itemView.findViewById<View>(R.id.separator1)

    @JvmField
    val separator2 = itemView.findViewById<View>(R.id.separator2)

    @JvmField
    val separator3 = itemView.findViewById<View>(R.id.separator3)

    @JvmField
    val tvBottomContainer = itemView.findViewById<ZTextView>(R.id.tv_bottom_container)

    @JvmField
    val popupSubtitle1 = itemView.findViewById<ZTextView>(R.id.popup_subtitle1)

    @JvmField
    val popupMessageLeftImage = itemView.findViewById<ZRoundedImageView>(R.id.popup_message_left_image)

    /**
     * Pixel sizes are read once at construction from the current resources; size80, leftImageSize
     * (the message's left image, 14 dp) and size100 are truncated to whole pixels.
     */
    @JvmField
    val size12: Float = itemView.context.resources.getDimension(R.dimen.size_12)

    @JvmField
    val size80 = itemView.context.resources.getDimension(R.dimen.size_80).toInt()

    @JvmField
    val leftImageSize = itemView.context.resources.getDimension(R.dimen.dimen_14).toInt()

    @JvmField
    val size100 = itemView.context.resources.getDimension(R.dimen.size_100).toInt()

    companion object

    /**
     * The icon path never applies layoutConfig paddings or margins, and it sets the text through
     * spans instead of through applyButtonData, so the two paths can give different spacing for
     * the same data.
     */
    fun bindButton(button: ZButton, data: ButtonData) {
        val prefixIconToBeUsed: IconData?
        val suffixIconToBeUsed: IconData?
        if (data.prefixIcon == null && data.suffixIcon == null) {
            button.applyButtonData(data)
            ViewUtils2.setPaddings(button, data.layoutConfig)
            ViewUtils2.setMargins(button, data.layoutConfig)
        } else {
            // Solid buttons draw their icons in white
            val iconColor: Int = if (data.type == "solid") {
                Color.WHITE
            } else {
                // For non-solid types, the icon color is data.color when it parses, or else the
                // theme's themeColor400 resolved against itemView's context.
                val context = button.context
                val colorString = data.color
                ViewUtils2.parseColor(context, colorString) ?: ThemeUtils.getColorFromAttr(R.attr.themeColor400, itemView.context)
            }
            val text = data.text
            suffixIconToBeUsed = data.suffixIcon
            val suffixCode: String? = suffixIconToBeUsed?.code
            prefixIconToBeUsed = data.prefixIcon
            val prefixCode: String? = prefixIconToBeUsed?.code
            val validatedTextBuilder = StringBuilder()
            val arrayList = ArrayList<String>()
            // Each non-empty code adds a '$' marker padded with two spaces and records its code,
            // prefix first, so markers and codes share one order. For example, prefix code "x",
            // text "Pay" and no suffix give "$  Pay" with codes ["x"].
            if (!prefixCode.isNullOrEmpty()) {
                validatedTextBuilder.append("$  ")
                arrayList.add(prefixCode)
            }
            validatedTextBuilder.append(text)
            if (!suffixCode.isNullOrEmpty()) {
                validatedTextBuilder.append("  $")
                arrayList.add(suffixCode)
            }
            // Icons are sized from the sushi_textsize_300 dimension and tinted with iconColor, so
            // they keep that tint even if the text color changes below.
            button.text = TextIconSupportUtils.applyIconSpans(
                button.context,
                validatedTextBuilder,
                arrayList.toTypedArray(),
                null,
                null,
                ViewUtils2.getDimen(R.dimen.sushi_textsize_300, button.context).toFloat(),
                iconColor
            )
            button.setButtonType(
                ViewUtils2.getButtonType(
                    data.type
                )
            )
            button.setButtonDimension(
                ViewUtils2.getButtonDimension(
                    data.size
                )
            )
            // Text color is replaced only when data.color parses; otherwise the button keeps its
            // current text color.
            val colorVal = ViewUtils2.parseColor(
                button.context,
                data.color
            )
            if(colorVal != null) {
                button.setTextColor(colorVal)
            }
        }
    }
}
