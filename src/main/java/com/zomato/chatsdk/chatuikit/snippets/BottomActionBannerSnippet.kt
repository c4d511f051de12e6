/*
 * Renders a banner that stacks text labels above a single action button. setData rebuilds the
 * label views from a BottomActionBannerData, fills in default button type and size, wires the
 * button click and tints the background. The interaction callback is stored separately through
 * setInteraction, and the data and callback can only be changed through these two methods.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardClickListener
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomActionBannerSnippet @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both child views are looked up once in init from the inflated bottom_action_banner layout.
     */
    private val textLayout : LinearLayout
    private val actionButton : ZButton
    var data : BottomActionBannerData? = null
        private set
    var interaction : InteractionCallback? = null
        private set


    interface InteractionCallback {
        fun onAction(data: Any?)
    }

    init {
        inflate(ctx, R.layout.bottom_action_banner, this)
        actionButton = findViewById(R.id.actionButton)
        textLayout = findViewById(R.id.textLayout)
    }
    fun setData(data : BottomActionBannerData?) {
        // A null argument is ignored, so the previous data, labels and button stay on screen.
        if (data == null) return
        this.data = data

        // Clear existing views
        textLayout.removeAllViews()

        // The old labels are cleared first so that rebinding doesn't stack duplicates. Each label
        // gets a fresh ZTextView that defaults to yellow 900 text.
        data.labels?.forEach { labelData ->
            val zTextView = ZTextView(ctx).apply {

                ViewUtils2.bindTextData(
                    this,
                    ZTextData.create(
                        23,
                        labelData,
                        defaultTextColor = R.color.sushi_yellow_900
                    )
                )

            }

            textLayout.addView(zTextView)
        }

        // This writes the defaults into the caller's button data object itself, so "outline" and
        // "small" stay in the model after binding. Values that are already set are kept.
        data.actionableButton?.buttonData?.let {
            it.type = it.type ?: "outline"
            it.size = it.size ?: "small"
        }

        ZButton.applyButtonDataDefault(actionButton, data.actionableButton?.buttonData)
        // The click listener is created around this snippet and is replaced on every setData call.
        actionButton.setOnClickListener(ReferralScratchCardClickListener(this, 21))

        // Resolve background color
        // Default to yellow_100 if null
        val colorData = data.backgroundColor?: ColorData("yellow", "100")
        // The banner colour falls back to yellow 100. If the colour doesn't resolve, the previous
        // background is left in place.
        ViewUtils2.getColorFromData(context, colorData)?.let {
            setBackgroundColor(it)
        }
    }

    fun setInteraction(callback: InteractionCallback) {
        this.interaction = callback
    }


}
