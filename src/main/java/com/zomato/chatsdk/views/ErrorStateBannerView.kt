/*
 * A horizontal banner row with a left icon, markdown text and an optional right button, filled
 * from ErrorStateBannerData. setData stores the data and pushes each part into the inflated child
 * views. It then sets the background from the data's colour, or a red fallback. setInteraction
 * wires the right button so that a click passes the stored bannerData to the listener. Text and
 * icon use a fixed white colour resource.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextViewData

class ErrorStateBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface OnBannerActionListener {
        fun onAction(data: ErrorStateBannerData?)
    }

    /**
     * Read at click time by the listener from setInteraction, so a later setData changes what the
     * listener receives without rewiring it.
     */
    var bannerData: ErrorStateBannerData? = null

    private val fallbackBackgroundColor = R.color.z_red

    private val textColor = R.color.sushi_white

    /**
     * Looked up once in init from the inflated error_state_banner layout.
     */
    private var banner_text: ZTextView? = null
    private var left_icon: ZIconFontTextView? = null
    private var right_icon_button: ZButton? = null

    init {
        View.inflate(context, R.layout.error_state_banner, this)

        banner_text = findViewById(R.id.banner_text)
        left_icon = findViewById(R.id.left_banner_icon)
        right_icon_button = findViewById(R.id.right_banner_button)
        // Children are centred vertically and laid out left to right, with base spacing at the
        // sides and macro spacing at top and bottom.
        setGravity(Gravity.CENTER_VERTICAL)
        orientation = HORIZONTAL

        val sushi_spacing_base = R.dimen.sushi_spacing_base
        val sushi_spacing_macro = R.dimen.sushi_spacing_macro
        setPaddingDimens(
            sushi_spacing_base,
            sushi_spacing_macro,
            sushi_spacing_base,
            sushi_spacing_macro
        )
    }

    private fun setBannerText(data: TextData?) {
        banner_text?.setTextViewData(
            ZTextData.create(
                type = 12,
                textData = data?.copy(isMarkdown = 1),
                textColorRes = textColor
            )
        )
    }

    private fun setLeftIcon(data: IconData?) {
        val mainColor = ChatUiKit.getColor(context, textColor)
        left_icon.setIconData(data)
        left_icon?.setTextColor(mainColor)

    }

    private fun setRightButtonData(data: ButtonData?) {
        val button = right_icon_button ?: return
        // A non-null ButtonData is changed in place. Only missing colours are filled in, giving
        // white text and border on red by default, and colours the caller already set are kept.
        val buttonClone = if (data == null) {
            null
        }
        else {
            data.color = data.color ?: ColorData("white", "900")
            data.bgColor = data.bgColor ?: ColorData("red", "600")
            data.borderColor = data.borderColor ?: ColorData("white", "900")
            data
        }

        button.run {

            // A null value is passed on as is, so updateVisibility alone decides how the button
            // looks when there is no button data.
            updateVisibility(buttonClone, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        }
    }

    fun setData(data: ErrorStateBannerData?) {
        bannerData = data

        setLeftIcon(data?.leftIconData)

        setBannerText(data?.bannerText)

        setRightButtonData(data?.rightButtonData)

        val resolvedBgColor = ChatUiKit.resolveColor(context, data?.backgroundColor)
        // Falls back to the red colour resource whenever resolveColor yields null.
        setBackgroundColor(resolvedBgColor ?: ContextCompat.getColor(context, fallbackBackgroundColor))
    }

    fun setInteraction(onBannerActionListener: OnBannerActionListener) {
        right_icon_button?.setOnClickListener {
            // Nothing is sent while bannerData is null.
            bannerData?.let(onBannerActionListener::onAction)
        }
    }

}
