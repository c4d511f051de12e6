/*
 * A LinearLayout that inflates a pill layout and binds GenericPillData to a title, a subtitle and
 * a styled container. setData stores the data, sizes the container, sets both texts, draws a
 * rounded bordered background, and applies optional elevation, margins and padding. Taps go
 * through a PillTapHandler of kind 0, which passes the stored data to listener.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class GenericPillView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PillClickListener? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataBindable<GenericPillData> {
    /**
     * Stored before the null check in setData, so after setData(null) a tap passes null to the
     * listener.
     */
    @JvmField
    var data: GenericPillData? = null
    @JvmField
    val resources: Resources = context.resources
    /**
     * Container height used when the data gives no pillHeight.
     */
    @JvmField
    val defaultPillHeight: Int = context.resources.getDimensionPixelSize(R.dimen.size_44)

    @JvmField
    val container: LinearLayout
    @JvmField
    val titleView: ZTextView
    @JvmField
    val subtitleView: ZTextView

    /**
     * Inflates into this view first, because the findViewById calls below look up views in the
     * inflated layout.
     */
    init {
        View.inflate(context, R.layout.zwallet_pill_view, this)
        container = findViewById(R.id.pill_view_container)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        // Kind 0 makes the handler cast this view back to GenericPillView and call listener with
        // data.
        this.setOnClickListener(PillTapHandler(this, 0))
    }

    override fun setData(data: GenericPillData?) {
        this.data = data
        // On null the earlier size, texts and background stay in place.
        if (data == null) return
        // Replaces the container's layout params: width wraps content and height is pillHeight, or
        // defaultPillHeight when that is null.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, data.pillHeight ?: defaultPillHeight)
        container.layoutParams = layoutParams

        ViewUtils2.setZTextData(titleView, ZTextData.create(23, data.titleData))

        ViewUtils2.setZTextData(subtitleView, ZTextData.create(11, data.subtitleData))

        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor) ?: ViewUtils2.getColorFromToken(context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )
        // A corner radius given in the data is used as it is, with no dimension conversion.
        val cornerRadius = data.cornerRadius ?: resources.getDimension(R.dimen.corner_radius_base)
        val solidColor = bgColor
        val borderColor =
            ViewUtils2.getColorFromData(context, data.borderColor)
                ?: resources.getColor(R.color.sushi_grey_050)
        // Border width comes from a fixed dimension and cannot be set in the data.
        val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ViewUtils2.setRoundedRectBackground(
            container,
            solidColor,
            cornerRadius,
            borderColor,
            borderWidth
        )
        // With no elevation in the data, the container keeps whatever elevation it had before.
        data.elevation?.let {
            container.elevation = it.toFloat()
        }
        // Margins and padding change only when layoutConfigData is present.
        if (data.layoutConfigData != null) {
            ViewUtils2.applyLayoutConfigMargins(container, data.layoutConfigData)
            ViewUtils2.applyLayoutConfigPadding(container, data.layoutConfigData)
        }
    }

    public interface PillClickListener {
        fun onPillClicked(data: GenericPillData?)
    }
}
