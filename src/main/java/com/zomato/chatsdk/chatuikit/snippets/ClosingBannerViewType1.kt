/*
 * Builds a closing banner with a title and one subtitle-and-button block for each button, laid out
 * in a FlexboxLayout. setData skips the work when it receives the same non-empty id again;
 * otherwise it clears the container and inflates each block anew. The flex direction comes from
 * the buttons' subtitles and the alignment field, and each block's size and spacing then depend on
 * that direction and the button type. Clicks pass the button's ActionableButton to the
 * interaction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ClosingBannerType1ViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class ClosingBannerViewType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @set:JvmName("setInteractionValue")
    var interaction: ClosingBannerInteraction? = null,
) : LinearLayout(
    ctx, attrs, defStyleAttr, defStyleRes,
) {

    private val titleView: ZTextView
    private val buttonContainer: FlexboxLayout
    /**
     * The id of the last bound data. It is updated before the null check, so binding null clears
     * it and the next bind always rebuilds.
     */
    private var currentId: String? = null
    /**
     * Read from the inflated layout, so that a bind with a title can undo the start margin applied
     * in the no-title case.
     */
    private val defaultButtonLeftMargin: Int
    private val defaultButtonStartMargin: Int

    init {
        val rootLayout = inflate(ctx, R.layout.closing_banner_type_1_layout, this)
        rootLayout.let {
            titleView = it.findViewById(R.id.chat_closing_banner_text)
            buttonContainer = it.findViewById(R.id.chat_closing_buttons_container)
        }
        val params = buttonContainer.layoutParams as? ViewGroup.MarginLayoutParams
        defaultButtonLeftMargin = params?.leftMargin ?: 0
        defaultButtonStartMargin = params?.marginStart ?: 0
    }

    /**
     * filterIndexed keeps each button whose subtitle differs from the one before it; none kept, or
     * a null list, counts as equal. For example, subtitles [null, null] with alignment
     * "horizontal" give ROW, while [null, "x"] gives COLUMN.
     */
    private fun setButtonContainerAlignment(data: ClosingBannerType1ViewData) {
        // Buttons can only sit in a row when every button carries the same subtitle
        val isEqualTitles = data.buttons?.filterIndexed { index, actionableButtonWithSubtitle ->
            index > 0 && actionableButtonWithSubtitle.subtitle !=
                getListItemOrNull(index - 1, data.buttons)?.subtitle
        }.isNullOrEmpty()

        if (!isEqualTitles) {
            buttonContainer.flexDirection = FlexDirection.COLUMN
        } else if (data.alignment == "horizontal") {
            buttonContainer.flexDirection = FlexDirection.ROW
        } else {
            buttonContainer.flexDirection = FlexDirection.COLUMN
        }
    }

    fun setData(data: ClosingBannerType1ViewData?) {
        // A null or empty id never matches, so such data is always rebuilt.
        if (!data?.id.isNullOrEmpty() && data?.id == currentId) {
            return
        }

        // The old buttons are removed before the null check, so binding null leaves the container
        // empty.
        buttonContainer.removeAllViews()
        currentId = data?.id

        if (data == null) {
            return
        }

        if ((data.buttons?.size ?: 0) == 0) {
            buttonContainer.visibility = GONE
        } else {
            buttonContainer.visibility = VISIBLE
        }
        data.buttons?.forEachIndexed { index, button ->
            val layout = inflate(context, R.layout.layout_button_with_subtitle, null)
            val subtitle: ZTextView = layout.findViewById(R.id.subtitle)
            val actionableButton: ZButton = layout.findViewById(R.id.button)
            val type = (button.actionButton?.buttonData)?.type
            // This runs again for each button, so the direction is in place before the ROW check
            // below.
            setButtonContainerAlignment(data)
            // Two buttons without subtitles in a row both get full width with wrapping turned off,
            // so they share one line.
            if (data.buttons?.size == 2 && button.subtitle == null &&
                buttonContainer.flexDirection == FlexDirection.ROW
            ) {
                buttonContainer.flexWrap = FlexWrap.NOWRAP
                layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                actionableButton.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                )
            } else {
                // True only for a non-null type other than "text"; text buttons and buttons with
                // no type keep the params the container gives them when added.
                if (type?.equals("text") == false) {
                    layout.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    actionableButton.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                    )
                    // Each full-width button except the last gets macro spacing below it; with
                    // three buttons, indices 0 and 1 get the spacing and index 2 gets 0.
                    val space = if (index < (data.buttons?.size ?: 0) - 1) {
                        ChatUiKit.instance.getDimensionOffset(R.dimen.sushi_spacing_macro)
                    } else {
                        0
                    }
                    layout.setPadding(
                        0,
                        0,
                        0,
                        space,
                    )
                }
            }

            ZButton.applyButtonDataDefault(
                actionableButton,
                button.actionButton?.buttonData,
            )

            ViewUtils.setZTextData(
                subtitle,
                ZTextData.create(
                    typeIndex = 13,
                    textData = button.subtitle,
                ),
            )

            // The listener captures this button's actionButton, which may be null, and reads
            // interaction only when clicked.
            actionableButton.setOnClickListener {
                interaction?.onButtonClicked(button.actionButton)
            }

            buttonContainer.addView(layout)
        }

        ViewUtils.setZTextData(
            titleView,
            ZTextData.create(
                typeIndex = 13,
                textData = data.title,
            ),
        )

        // With no title text the buttons take a start margin; a later bind with a title restores
        // the original margin.
        if (data.title?.text.isNullOrEmpty()) {
            ViewUtils.setMarginsDimen(
                buttonContainer,
                start = R.dimen.sushi_spacing_extra,
            )
        } else {
            (buttonContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Writes back the margins captured at construction, undoing a start margin left by
                // an earlier bind without a title.
                it.leftMargin = defaultButtonLeftMargin
                it.marginStart = defaultButtonStartMargin
                buttonContainer.layoutParams = it
            }
        }
    }

    fun setInteraction(interactionProvider: ClosingBannerInteraction) {
        interaction = interactionProvider
    }

    interface ClosingBannerInteraction {
        fun onButtonClicked(button: ActionableButton?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
