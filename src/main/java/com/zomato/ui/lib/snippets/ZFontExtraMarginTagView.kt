/*
 * Renders a tag as a text label with an optional leading font icon, on a gradient or solid
 * background, sized by one of two style types. Every constructor leads into the four-argument one,
 * which inflates the layout into this view and keeps its text and icon children. bindData first
 * picks the text style and icon size from the type. It then fills the text, icon and background
 * from the data, or hides the whole tag when the data is null.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class ZFontExtraMarginTagView : LinearLayout {
    val attrs: AttributeSet?
    val defStyleAttr: Int
    val defStyleRes: Int
    private val tagView: View
    private val textView: ZTextView
    private val iconView: ZTextView
    /**
     * Text style id passed to ZTextData.create. It keeps its last value when bindData gets a type
     * other than 1 or 2.
     */
    var textViewType = 32
    private var iconSize: Float = ViewUtils2.getDimension(R.dimen.sushi_textsize_200, context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        // Inflating with this as the root attaches the layout and returns this view itself, so
        // tagView's visibility and background apply to the whole tag.
        tagView = LayoutInflater.from(context).inflate(R.layout.tag_extra_margin_view, this)
        textView = tagView.findViewById(R.id.text)
        iconView = tagView.findViewById(R.id.icon)
    }

    fun bindData(data: TagData?, type: Int) {
        when (type) {
            1 -> {
                textViewType = 32
                iconSize = ViewUtils2.getDimension(R.dimen.dimen_12, context)
                // Lower-density screens get the larger size: at 400 dpi the icon uses dimen_13,
                // while at 420 dpi it keeps dimen_12.
                if (resources.displayMetrics.densityDpi <= 400) {
                    iconSize = ViewUtils2.getDimension(R.dimen.dimen_13, context)
                }
                ViewUtils2.setMargins(
                    iconView, end = R.dimen.sushi_spacing_nano
                )
            }

            2 -> {
                textViewType = 21
                iconSize = ViewUtils2.getDimension(R.dimen.dimen_11, context)
                if (resources.displayMetrics.densityDpi <= 400) {
                    iconSize = ViewUtils2.getDimension(R.dimen.dimen_12, context)
                }
                ViewUtils2.setMargins(
                    iconView, end = R.dimen.sushi_spacing_nano
                )
            }
        }
        if (data != null) {
            tagView.visibility = VISIBLE
            textView?.let {
                ViewUtils2.setZTextData(
                    it,
                    ZTextData.Companion.create(
                        textViewType,
                        colorResId = R.color.sushi_white,
                        text = data.tagText?.text
                    )
                )
            }
            // An empty or missing icon code hides the icon view, so an icon from an earlier bind
            // does not remain visible.
            if (!TextUtils.isEmpty(data.tagText?.prefixIcon?.code)) {
                iconView?.apply {
                    val code = data.tagText?.prefixIcon?.code ?: ""
                    // Clearing both compound drawables leaves the span-built text as the only icon
                    // content.
                    setTextDrawableStart(null)
                    setTextDrawableEnd(null)
                    val builder = StringBuilder().append("$ ")
                    val codes = arrayListOf(code)
                    text = TextIconSupportUtils
                        .applyIconSpans(
                            context,
                            builder,
                            codes.toTypedArray(),
                            null,
                            null,
                            iconSize,
                            -1
                        )
                }
                iconView?.visibility = VISIBLE
            } else {
                iconView?.visibility = GONE
            }
            // A gradient takes precedence. Otherwise the tag colour is used, and a colour that
            // cannot be resolved falls back to transparent.
            val gradientDrawable = data.gradientColorData?.getLinearGradientColorDrawable(context)
            if (gradientDrawable != null) {
                tagView.background = gradientDrawable
            } else {
                tagView.setBackgroundColor(
                    ViewUtils2.getColorFromData(
                        context, data.tagColorData
                    ) ?: ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } else {
            tagView.visibility = GONE
        }
    }
}
