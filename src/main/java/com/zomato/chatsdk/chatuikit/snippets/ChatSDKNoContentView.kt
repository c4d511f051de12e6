/*
 * Shows a vertically centred empty or retry state with a title, a message, an optional image, a
 * centre button and a bottom button, and can swap that content for an accent-tinted loading
 * spinner. setData stores the last non-null data and binds every part from it.
 * setProgressBarVisibility switches between the spinner and the retry content, and binds the
 * stored data again when the spinner is hidden. Button clicks go to the interaction given through
 * setInteraction, which is read at click time, so it may be set before or after setData.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class ChatSDKNoContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes,
) {

    /**
     * The listeners read this at click time, so a later setInteraction call still reaches buttons
     * bound earlier; the private setter leaves setInteraction as the only way in.
     */
    var interaction: NoContentInteraction? = null
        private set
    /**
     * Holds the last non-null data passed to setData, so setProgressBarVisibility(false) can
     * restore the buttons that showing the spinner hid.
     */
    private var data: ChatSDKNoContentViewData? = null
    private val bottomButton: ZButton
    private val centerButton: ZButton
    private val centerContent: LinearLayout
    private val centerImage: ZRoundedImageView
    private val messageView: ZTextView
    private val titleView: ZTextView
    private val progressBar: ProgressBar

    init {
        // Inflating into this view has to come first, because every findViewById below looks up
        // children of the layout it adds.
        View.inflate(ctx, R.layout.no_content_view, this)

        bottomButton = findViewById(R.id.bottom_button)
        centerButton = findViewById(R.id.center_button)
        centerContent = findViewById(R.id.center_content)
        centerImage = findViewById(R.id.center_image)
        messageView = findViewById(R.id.ncv_message)
        titleView = findViewById(R.id.ncv_title)
        progressBar = findViewById(R.id.progressBar)

        gravity = Gravity.CENTER
        orientation = VERTICAL

        // Tints the spinner with the accent colour; if the bar has no indeterminate drawable, the
        // safe call skips the tint.
        progressBar
            .indeterminateDrawable
            ?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ChatUiKit
                .instance
                .resolveAccentColor(context),
            BlendModeCompat
                .SRC_ATOP,
        )

        setBackgroundColor(
            ViewUtils.getColorFromToken(
                context,
                ColorToken.COLOR_BACKGROUND_PRIMARY,
            ),
        )
    }

    private fun setBottomButton(data: ButtonData?) {
        bottomButton.let {
            // Missing button attributes fall back to a large solid accent-coloured button
            if (data != null) {
                // The defaults are written into the caller's ButtonData object itself, so they are
                // still there when the same data is bound again.
                data.type = data.type ?: "solid"
                data.size = data.size ?: "large"
                data.bgColor = data.bgColor ?: ChatUiKit.instance.getAccentColor()
            }
            it.updateVisibility(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            it.setOnClickListener {
                interaction?.onBottomButtonClicked()
            }
        }
    }

    private fun setCenterButton(data: ButtonData?) {
        centerButton.let {
            // Missing button attributes fall back to an accent-coloured text button
            if (data != null) {
                // Unlike the bottom button, only the text colour is defaulted here, and the type
                // falls back to "text".
                data.type = data.type ?: "text"
                data.color = data.color
                    ?: ChatUiKit.instance.getAccentColor()
            }
            it.updateVisibility(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            it.setOnClickListener {
                interaction?.onCenterButtonClicked()
            }
            // A null layoutConfig is passed on as is when the data has none.
            ViewUtils.applyLayoutConfig(
                it,
                data?.layoutConfig,
            )
        }
    }

    /**
     * True only while the spinner is showing; setProgressBarVisibility(true) is what makes it
     * visible.
     */
    fun getProgressBarVisibility(): Boolean = progressBar.visibility == View.VISIBLE

    fun getRefreshButtonVisibility(): Boolean = centerButton?.visibility == View.VISIBLE

    fun getRetryScreenVisibility(): Boolean = centerContent.visibility == View.VISIBLE

    /**
     * Null input is ignored, so the view keeps whatever it showed before.
     */
    fun setData(data: ChatSDKNoContentViewData?) {
        data ?: return
        this.data = data
        setTitle(data.title)
        setMessage(data.message)
        val view = this.data
        val centerImage1 = centerImage
        // An explicit image resource wins: the image is made visible and loaded from it, and apply
        // becomes Unit; otherwise apply stays null.
        val centerImageRes = view?.centerImageRes
        val apply =
            if (centerImageRes != null) {
                centerImage1?.setVisibility(View.VISIBLE)
                centerImage1?.setImageResource(centerImageRes.toInt())
                Unit
            } else {
                null
            }
        // Reached only when there is no resource id, so the image is bound from the data's
        // centerImage instead.
        if (apply == null) {
            centerImage1?.let {
                ViewUtils.setImageData(it, view?.centerImage, null)
                Unit
            }
        }
        // The buttons are bound last, and each bind replaces the click listeners set by the one
        // before.
        setCenterButton(data.centerButtonData)
        setBottomButton(data.bottomButtonData)
    }

    fun setInteraction(interaction: NoContentInteraction) {
        this.interaction = interaction
    }

    /**
     * The title and the message are both styled with text type index 13 and the default text
     * colour attribute.
     */
    fun setMessage(text: TextData?) {
        messageView?.let {
            ViewUtils.setTextData(
                it,
                ZTextData.Companion.create(
                    typeIndex = 13,
                    textData = text,
                    textColorAttr = R.attr.color_text_default,
                ),
            )
        }
    }

    /**
     * true shows the spinner and hides the retry content and the bottom button; false does the
     * reverse and binds the stored data again, so the bottom button's visibility is decided by
     * that data. If setData never received data, that call returns at once and the bottom button
     * stays GONE.
     */
    fun setProgressBarVisibility(visible: Boolean) {
        centerContent.let { retryScreenContainer ->
            progressBar.let {
                if (visible) {
                    it.visibility =
                        android.view.View.VISIBLE
                    retryScreenContainer.visibility =
                        android.view.View.GONE
                    bottomButton.visibility =
                        android.view.View.GONE
                } else {
                    it.visibility =
                        android.view.View.GONE
                    retryScreenContainer.visibility =
                        android.view.View.VISIBLE
                    setData(this@ChatSDKNoContentView.data)
                }
            }
        }
    }

    fun setTitle(text: TextData?) {
        titleView?.let {
            ViewUtils.setTextData(it,
                ZTextData.create(
                    typeIndex = 13,
                    textData = text,
                    textColorAttr = R.attr.color_text_default,
                ))
        }
    }

    /**
     * Callbacks for the two buttons; each is called with no arguments, so the receiver must
     * already know which screen it belongs to.
     */
    interface NoContentInteraction {
        fun onCenterButtonClicked()

        fun onBottomButtonClicked()
    }
}
