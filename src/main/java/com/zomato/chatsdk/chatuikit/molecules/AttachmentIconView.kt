/*
 * Builds a vertical, centred tile with an optional square coloured icon above a title, taken from
 * the AttachmentIconData given to setData. setData stores the data, creates the child views and
 * adds them. The click listener registered in init reads that stored data and the iconView field.
 * Clicks therefore report only after setData has built an icon.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The interaction can only be supplied through this constructor because no setter is shown; when
 * it is null, clicks are silently ignored.
 */
class AttachmentIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: AttachmentIconInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<AttachmentIconData> {
    /**
     * Assigned only by setData; the click listener reads it later to find the icon type to report.
     */
    var data: AttachmentIconData? = null
        private set
    /**
     * Stays null until setData receives data with an icon, and the click listener uses it as a
     * guard.
     */
    private var iconView: ZIconFontTextView? = null
    private var titleView: ZTextView? = null

    /**
     * Null input returns at once, so the previously stored data and any views already added are
     * left unchanged.
     */
    override fun setData(attachmentIconData: AttachmentIconData?) {
        attachmentIconData ?: return
        this.data = attachmentIconData
        // Attach Icon View
        attachmentIconData.icon?.let { attachmentIcon ->
            val context = context
            // The icon is a fixed square of size_48 by size_48 pixels, centred, so auto-size can
            // scale the glyph inside it.
            val view = ZIconFontTextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.size_48), // Width
                resources.getDimensionPixelSize(R.dimen.size_48)  // Height
            )
            view.layoutParams = layoutParams
            view.gravity = Gravity.CENTER
            // Auto-sizes the icon's text up to size_8, from 1 px in steps of 1 px.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 1, AtomicLibInit.getDimensionPixelSize(R.dimen.size_8), 1, TypedValue.COMPLEX_UNIT_PX)
            iconView = view

            // The glyph is tinted with sushi_white through colorStartKeyRes so it stands out on
            // the coloured background set below.
            ViewUtils2.setIconData(
                view,
                ZIconData.create(
                    iconData = attachmentIcon,
                    colorStartKeyRes = R.color.sushi_white
                )
            )

            // resolveColor yields a nullable value; when bgColor cannot be resolved, the brand
            // text colour token is used instead, so the icon always gets a background.
            val bgColorResId = ChatUiKit.resolveColor(context, attachmentIcon.bgColor)

            ViewUtils2.setViewBackgroundColor(
                bgColorResId ?: ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_BRAND),
                iconView,
                null,
                null
            )
            addView(iconView)
        }

        // Title
        val view = ZTextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        // Only start padding is applied to the title; its other sides keep their defaults.
        ViewUtils2.applyLayoutConfig(
            view = view,
            layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_extra)
        )

        view.gravity = Gravity.CENTER
        titleView = view
        this.gravity = Gravity.CENTER

        // this.data was assigned at the top of this method, so the title shown is
        // attachmentIconData.title.
        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(
                textSize = 13,
                text = this.data?.title,
                textColorAttr = R.attr.color_text_default,
                textColorRes = R.color.sushi_black
            )
        )
        addView(titleView)
    }

    /**
     * Lays out children vertically, fills the parent's width, pads every side by
     * sushi_spacing_macro and centres its content.
     */
    init {
        orientation = VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val spacingMacro = R.dimen.sushi_spacing_macro
        ViewUtils2.applyLayoutConfig(
            view = this,
            layoutConfigData = LayoutConfigData(
                paddingStart = spacingMacro,
                paddingEnd = spacingMacro,
                paddingTop = spacingMacro,
                paddingBottom = spacingMacro
            )
        )
        layoutParams.gravity = Gravity.CENTER
        this.layoutParams = layoutParams
        this.gravity = Gravity.CENTER
        // A click reports only when three things hold: iconView exists, data.icon is non-null and
        // data.iconType is non-null. The value passed to onIconClicked is iconType, not the icon
        // data.
        this.setOnClickListener {
            iconView?.let { _ ->
                data?.icon?.let { attachmentIcon ->
                    data?.iconType?.let { interaction?.onIconClicked(it) }
                }
            }
        }
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
    }

    interface AttachmentIconInteraction {
        fun onIconClicked(attachmentIcon: AttachmentIcon)
    }
}
