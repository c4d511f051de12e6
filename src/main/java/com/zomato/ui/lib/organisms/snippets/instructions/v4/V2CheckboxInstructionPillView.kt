/*
 * Shows a horizontal pill with a left icon, a title of at most two lines and an optional checkbox,
 * all filled from one ImageTextCheckBox3Data. setData stores that data in currentData, fills the
 * views, configures the checkbox and paints a rounded background, and the checkbox tint and both
 * tracking methods read currentData afterwards. onRetry dispatches the data's tracking at most
 * once, while sendTrackingEvent tracks on every call. Clicks on the whole pill and checkbox
 * changes go to handlers built around this view.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setSelectorColors
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioPillEvents
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsRetryListener
import com.zomato.ui.atomiclib.utils.dpToPxFloat

class V2CheckboxInstructionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: AudioPillEvents? = null
) : LinearLayout(context, attrs, defStyleAttr), InstructionsRetryListener {

    /**
     * Resolved once from the theme at construction; it is the checkbox tint whenever the data
     * gives no colour or its colour does not resolve.
     */
    private val defaultTintColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val backgroundColor = resources.getColor(R.color.sushi_grey_100)
    private val strokeColor = resources.getColor(R.color.sushi_white)
    /**
     * Read in pixels as a float; setData truncates it to an Int for the stroke.
     */
    private val strokeWidth = resources.getDimension(R.dimen.dimen_point_five)
    /**
     * Set only by setData. Before the first call, the tint falls back to the default, onRetry
     * returns early and sendTrackingEvent passes a null list.
     */
    var currentData: ImageTextCheckBox3Data? = null
    val iconView: ZIconFontTextView?
    val checkBox: ZCheckBox?
    val titleView: ZTextView?

    init {
        // Inflates into this view itself, so the findViewById calls below must follow it. An id
        // missing from the layout leaves its field null, which is why every use is null-checked.
        inflate(context, R.layout.layout_v2_checkbox_instruction_pillview, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        iconView = findViewById(R.id.icon)
        checkBox = findViewById(R.id.checkbox)
        titleView = findViewById(R.id.title)
        setSelectorColors(
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ContextCompat.getColor(context, R.color.sushi_grey_700)
        )
        setOnClickListener(ImageTextClickListener(this, 20))
    }

    private fun setCheckBoxButtonTint(checkBox: ZCheckBox) {
        val colors = intArrayOf(defaultTintColor)
        // One empty state set matches every state, so the single colour applies whether the box is
        // checked, unchecked or disabled.
        val states = arrayOf(intArrayOf())
        val colorResData = currentData?.checkBoxData?.color
        colorResData?.also {
            getColorFromData(context, it)?.let { color ->
                colors[0] = color
            }
        }
        val colorStateList = ColorStateList(states, colors)
        checkBox.buttonTintList = colorStateList
    }


    private fun setCheckboxData(data: ImageTextCheckBox3Data) {
        // Cleared first so that setting isChecked below does not fire a listener left over from
        // earlier data when the view is rebound.
        checkBox?.setOnCheckedChangeListener(null)
        val checkboxData = data.checkBoxData
        if (checkboxData != null) {
            checkBox?.visibility = View.VISIBLE
            checkBox?.let { setCheckBoxButtonTint(it) }
            val enabled = checkboxData.isDisabled != true
            // Writes the normalised value back into the data, so a null isChecked becomes false
            // there too.
            checkboxData.isChecked = checkboxData.isChecked == true
            checkBox?.isEnabled = enabled
            checkBox?.isClickable = enabled
            checkBox?.isFocusable = enabled
            checkBox?.isChecked = checkboxData.isChecked == true
            // A disabled checkbox gets no listener, so it reports no changes.
            if (checkBox?.isEnabled == true) {
                checkBox?.setOnCheckedChangeListener(CheckedChangeHandler(12, checkboxData, this))
            }
        } else {
            checkBox?.visibility = View.GONE
        }
    }

    override fun onRetry() {
        val currentData = currentData
        // isTracked makes this dispatch happen at most once per data object, even across repeated
        // calls.
        if (currentData == null || currentData.isTracked) {
            return
        }
        val trackingProvider = AtomicLibInit.createTrackingProvider()
        if (trackingProvider != null) {
            val baseTrackingDataObject = BaseTrackingData.getBaseTrackingDataObject(currentData.trackingDataList)
            (trackingProvider as AnalyticsTrackingProvider).dispatchTrackingData(baseTrackingDataObject)
        }
        currentData.isTracked = true
    }

    /**
     * Unlike onRetry, this has no isTracked guard, so each call tracks again; with no data it
     * passes a null list.
     */
    fun sendTrackingEvent() {
        val trackingProvider = AtomicLibInit.createTrackingProvider()
        if (trackingProvider != null) {
            val baseTrackingDataObject = BaseTrackingData.getBaseTrackingDataObject(currentData?.trackingDataList)
            val analyticsProvider = trackingProvider as AnalyticsTrackingProvider
            analyticsProvider.trackWithDataProvider(baseTrackingDataObject)
        }
    }

    fun setData(data: ImageTextCheckBox3Data?) {
        // Null data leaves the view and currentData as they were.
        if (data == null)
            return
        currentData = data
        if (titleView != null) {
            titleView.setTextData(
                ZTextData.create(
                    24,
                    data.titleData,
                    textColorResId = R.color.sushi_grey_900,
                    maxLines = 2,
                    ellipsize = TextUtils.TruncateAt.END
                )
            )
        }
        if (iconView != null) {
            iconView.setIconData(data.leftIcon)
        }
        setCheckboxData(data)
        // The first four entries come from topRadius and the last four from bottomRadius, each
        // converted from dp, and a missing radius gives 0f. For example, topRadius 8 with no
        // bottomRadius gives dpToPxFloat(8) four times, then four zeros.
        val corners = floatArrayOf(
            currentData?.topRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.topRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.topRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.topRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.bottomRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.bottomRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.bottomRadius?.let { dpToPxFloat(it) } ?: 0f,
            currentData?.bottomRadius?.let { dpToPxFloat(it) } ?: 0f,
        )

        setRoundedRectBackground(
            getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            corners,
            backgroundColor,
            strokeWidth.toInt()
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
