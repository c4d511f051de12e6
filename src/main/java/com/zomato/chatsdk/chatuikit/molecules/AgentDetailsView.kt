/*
 * Shows an agent card with name, subtitle, image, an optional subtitle animation, an unread-count
 * badge and two actions: chat on the left and call on the right. Construction inflates the layout,
 * caches the child views, draws a white rounded background with a grey stroke, and sends taps on
 * each button or its container to the current Interaction. setData fills every part, while
 * updateButtons refreshes only the chat button and the badge. Button data is given its defaults by
 * changing the passed objects in place before they are applied.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AgentDetailsViewData
import com.zomato.chatsdk.chatuikit.molecules.data.MessageCountData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AgentDetailsView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
    ) : ConstraintLayout(
        ctx,
        attrs,
        defStyle,
        defStyleRes
    ) {

    /**
     * Stays null until setInteraction is called, so taps before that do nothing.
     */
    var interaction: Interaction? = null
        private set

    /**
     * Every view is nullable and used only through safe calls, so a layout that lacks one of these
     * ids just leaves that part out.
     */
    private val agentName: ZTextView?
    private val agentSubtitle: ZTextView?

    private val chatButton: ZButton?
    private val callButton: ZButton?

    private val agentImage: ZCircularImageView?
    private val subtitleLottie: ZLottieAnimationView?
    private val chatIcon: ZIconFontTextView?

    private val callIcon: ZIconFontTextView?

    private val callButtonContainer: LinearLayout?

    private val messageCount: ZTextView?

    init {
        // Inflating with this as root attaches the layout's views as children, which lets the
        // findViewById calls below find them.
        View.inflate(ctx, R.layout.chat_agent_details_view, this)

        agentName = findViewById(R.id.agent_name)
        agentSubtitle = findViewById(R.id.agent_subtitle)

        chatButton = findViewById(R.id.chat_button)
        callButton = findViewById(R.id.call_button)

        agentImage = findViewById(R.id.agent_image)
        subtitleLottie = findViewById(R.id.subtitle_lottie)

        chatIcon = findViewById(R.id.chat_icon)

        // Kept local because it is only needed to attach its click listener.
        val chatButtonContainer = findViewById<LinearLayout>(R.id.chat_button_container)

        callIcon = findViewById(R.id.call_icon)

        callButtonContainer = findViewById(R.id.call_button_container)
        messageCount = findViewById(R.id.message_count)

        // The dimension lookups go through ChatUiKit.getApplication, which throws
        // ChatUiKitInitializationException if the application was never set, so the view cannot be
        // built before the kit is initialized.
        ViewUtils2.setBackgroundWithStroke(
            this,
            ChatUiKit.getColor(context, R.color.sushi_white),
            ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_base).toFloat(),
            ChatUiKit.getColor(context, R.color.sushi_grey_300),
            ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_pico)
        )
        // The container and the button both call the same callback, so a tap anywhere in the chat
        // area counts as a chat tap.
        chatButtonContainer?.setOnClickListener {
            interaction?.onChatClicked()
        }

        chatButton?.setOnClickListener {
            interaction?.onChatClicked()
        }

        callButtonContainer?.setOnClickListener {
            interaction?.onCallClicked()
        }

        callButton?.setOnClickListener {
            interaction?.onCallClicked()
        }

    }

    /**
     * Fills missing fields on the passed object: icon font size "800" and icon color blue 500,
     * then button type "text", size "medium" and color blue 500. The icon goes to chatIcon first,
     * and only then is prefixIcon cleared so the button does not draw it a second time; reversing
     * these steps would leave chatIcon empty.
     */
    private fun setLeftButtonData(data: ButtonData?) {
        chatIcon?.let { icon ->
            data?.prefixIcon?.apply {
                val size = fontSize ?: "800"
                fontSize = size
                val colorData = color ?: ColorData("blue", "500")
                color = colorData
            }
            ViewUtils2.setIconData(icon, data?.prefixIcon)
        }
        chatButton?.let {
            data?.apply {
                val size = type ?: "text"
                type = size
                val sizeTwo = this.size ?: "medium"
                this.size = sizeTwo
                val colorData = color ?: ColorData("blue", "500")
                color = colorData
                prefixIcon = null
            }
            it.updateVisibility(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        }
    }

    /**
     * A null MessageCountData hides the badge. Otherwise the badge shows the count, uses the text
     * color only if it resolves, and falls back to red 500 for the background when bgColor cannot
     * be resolved.
     */
    private fun setMessageCount(data: MessageCountData?) {
        messageCount?.apply {
            data?.let {
                visibility = VISIBLE
                text = it.count.toString()
                ChatUiKit.resolveColor(this@AgentDetailsView.context, it.color)?.let { color ->
                    setTextColor(color)
                }
                val bgColor = ChatUiKit.resolveColor(this@AgentDetailsView.context, it.bgColor)
                        ?: ChatUiKit.getColor(this@AgentDetailsView.context, R.color.sushi_red_500)
                ChatViewUtils.applyBorder(bgColor, this)
            } ?: run {
                visibility = GONE
            }
        } ?: run {
            messageCount?.visibility = GONE
        }
    }

    /**
     * Leaves the name, subtitle, image and call button as they are.
     */
    fun updateButtons(leftButton: ButtonData?, messageCountData: MessageCountData?) {
        setLeftButtonData(leftButton)
        setMessageCount(messageCountData)
    }

    fun setData(data: AgentDetailsViewData) {

        agentName?.let { textView ->
            ViewUtils2.setTextData(
                textView,
                ZTextData.create(
                    size = 24,
                    data = data.agentName,
                    colorAttr = R.attr.color_text_default
                )
            )
        }

        agentSubtitle?.let { textView ->
            ViewUtils2.setTextData(
                textView,
                ZTextData.create(
                    size = 23,
                    data = data.agentSubtitle,
                    color = R.color.sushi_grey_600
                ))
        }

        // The animation view is shown and loaded only when a URL is present, and it is hidden
        // otherwise so a reused view does not keep an old animation.
        data.lottieUrl?.let { lottieUrl ->
            subtitleLottie?.let {
                it.visibility = VISIBLE
                it.setAnimationFromUrl(data.lottieUrl)
            }
        } ?: run {
            subtitleLottie?.visibility = GONE
        }

        setMessageCount(data.messageCount)

        setLeftButtonData(data.leftButton)

        setRightButtonData(data.rightButton)

        agentImage?.let {
            ViewUtils2.setImageData(it, data.agentImage, null)
        }
    }

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    /**
     * Applies the same defaults and icon order as setLeftButtonData, then sets whether the call
     * actions are enabled.
     */
    fun setRightButtonData(data: ButtonData?) {
        callIcon?.let { icon ->
            data?.prefixIcon?.apply {
                val size = fontSize ?: "800"
                fontSize = size
                val colorData = color ?: ColorData("blue", "500")
                color = colorData
            }
            ViewUtils2.setIconData(icon, data?.prefixIcon)
        }
        callButton?.let {
            data?.apply {
                val size = type ?: "text"
                type = size
                val sizeTwoS = this.size ?: "medium"
                this.size = sizeTwoS
                val colorData = color ?: ColorData("blue", "500")
                color = colorData
                prefixIcon = null
            }
            it.updateVisibility(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        }
        // Only a value of exactly 1 disables the button, the icon and the container and greys the
        // icon. Any other value, or null data, enables all three again, so a view reused for an
        // enabled agent does not stay disabled.
        if (data?.isActionDisabled == 1) {
            callButton?.isEnabled = false
            callIcon?.isEnabled = false
            callButtonContainer?.isEnabled = false
            ChatUiKit.resolveColor(context,
                ColorData("grey", "500")
            )?.let { callIcon?.setTextColor(it) }
        } else {
            callButton?.isEnabled = true
            callIcon?.isEnabled = true
            callButtonContainer?.isEnabled = true
        }
    }

    /**
     * Receives the two taps; it is set through setInteraction and read when each click happens.
     */
    interface Interaction {
        fun onChatClicked()
        fun onCallClicked()
    }
}
