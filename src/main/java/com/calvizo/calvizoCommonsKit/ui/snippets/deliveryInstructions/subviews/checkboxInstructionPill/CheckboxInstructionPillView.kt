/*
 * Builds a checkbox pill in code, with an icon at top-start, a checkbox at top-end and a title at
 * bottom-start, then binds ImageTextCheckBox3Data to them. setData stores the item in currentData
 * and configures the checkbox. The checkbox's enabled and checked flags pick one of three rounded
 * backgrounds in updateBackground. Check changes go through CheckedChangeHandler, clicks on the
 * whole pill go through CartDeliveryClickListener, and onCompleted sends a single impression to
 * the optional listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.checkboxInstructionPill

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.InstructionCallback
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class CheckboxInstructionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val listener: CheckboxInstructionPillListener? = null
) : FrameLayout(context, attrs, defStyleAttr), InstructionCallback {

    /**
     * These values sit above the first init block because setView reads them. Kotlin initializes
     * members in declaration order, so a value declared later would still be zero or null when
     * setView runs.
     */
    private val baseSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Eight equal radii, all extraSpacing, used for the enabled backgrounds. The disabled
     * background passes extraSpacing as a single radius instead.
     */
    private val bottomRadius = floatArrayOf(
        extraSpacing,
        extraSpacing,
        extraSpacing,
        extraSpacing,
        extraSpacing,
        extraSpacing,
        extraSpacing,
        extraSpacing,
    )
    private val femtoSpacing = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_femto)
    private val miniSpacing = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_mini)
    private val borderColor = resources.getColor(R.color.sushi_grey_200)
    private val textColor = resources.getColor(R.color.sushi_grey_500)
    private val tintColor = resources.getColor(R.color.sushi_green_700)
    private val backgroundColor = resources.getColor(R.color.sushi_white)
    private val selectedBackgroundColor = resources.getColor(R.color.sushi_green_100)
    private val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val titleFontSize = 20f
    /**
     * Set on the first onCompleted and never reset, even by setData, so each view instance reports
     * at most one impression.
     */
    private var hasNotifiedListener = false

    /**
     * Adds the child views before the findViewById initializers below run. Placing this block
     * after them would leave iconView, checkBox and titleView null.
     */
    init {
        setView(context)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    private val iconView: ZIconFontTextView? = findViewById(R.id.icon)
    val checkBox: ZCheckBox? = findViewById(R.id.checkbox)
    private val titleView: ZTextView? = findViewById(R.id.title)
    var currentData: ImageTextCheckBox3Data? = null

    init {
        setOnClickListener(CartDeliveryClickListener(this, 5))
    }

    /**
     * Uses the checkBoxData color when getColorFromData resolves it, and tintColor otherwise. The
     * ColorStateList has one empty state set, which matches every state, so the same tint applies
     * whether the box is checked, unchecked or disabled.
     */
    private fun setCheckBoxButtonTint(checkBox: ZCheckBox) {
        val color = currentData?.checkBoxData?.color
        val chosenTintColor = if (color != null) {
            getColorFromData(context, color) ?: tintColor
        } else {
            tintColor
        }
        checkBox.buttonTintList = ColorStateList(
            arrayOf(intArrayOf()), intArrayOf(
                chosenTintColor
            )
        )
    }

    private fun setCheckboxData(data: ImageTextCheckBox3Data) {
        // Detach the handler first, so that setting isChecked below during a rebind does not fire
        // CheckedChangeHandler for a change the user never made.
        checkBox?.setOnCheckedChangeListener(null)
        val checkBoxData = data.checkBoxData

        if (checkBoxData != null) {
            checkBox?.visibility = VISIBLE
            checkBox?.let {
                setCheckBoxButtonTint(it)
            }
            // A null isDisabled counts as enabled and a null isChecked as unchecked. The
            // normalized checked value is written back into checkBoxData.
            val isEnabled = !(checkBoxData.isDisabled == true)
            val isChecked = checkBoxData.isChecked == true
            checkBoxData.isChecked = isChecked
            checkBox?.isEnabled = isEnabled
            checkBox?.isChecked = isChecked
            checkBox?.isFocusable = isEnabled
            checkBox?.isClickable = isEnabled
            // updateBackground reads currentData, not data. The two match here because setData
            // assigns currentData before calling this method.
            updateBackground()
            // A disabled checkbox gets no change handler, so only enabled pills pass changes to
            // CheckedChangeHandler.
            if (checkBox?.isEnabled == true) {
                checkBox.setOnCheckedChangeListener(CheckedChangeHandler(1, checkBoxData, this@CheckboxInstructionPillView))
            }
        } else {
            checkBox?.visibility = GONE
        }
    }

    override fun onCompleted() {
        if (!hasNotifiedListener) {
            listener?.onImpression(currentData)
            hasNotifiedListener = true
        }
    }

    /**
     * A disabled pill gets backgroundColor with a grey border, whatever its checked flag. An
     * enabled, checked pill gets selectedBackgroundColor with the fixed tintColor, not the
     * per-item checkbox color. An enabled, unchecked pill gets backgroundColor with borderColor.
     */
    fun updateBackground() {
        val isDisabled = currentData?.checkBoxData?.isDisabled == true
        if (isDisabled) {
            ViewUtils2.setRoundedBackground(
                this,
                backgroundColor,
                extraSpacing,
                borderColor, borderWidth,
                null
            )
        } else {
            val isChecked = currentData?.checkBoxData?.isChecked == true
            if (isChecked) {
                setRoundedBackgroundWithRadii(
                    this,
                    selectedBackgroundColor,
                    bottomRadius,
                    tintColor,
                    borderColor,
                    borderWidth
                )
            } else {
                setRoundedBackgroundWithRadii(
                    this,
                    backgroundColor,
                    bottomRadius,
                    borderColor,
                    borderColor,
                    borderWidth
                )
            }

        }
    }

    /**
     * Sends tracking built from currentData's trackingDataList, but only when a provider is
     * created. The provider must be an AnalyticsTrackingProvider, because the as cast throws
     * ClassCastException for any other type.
     */
    fun trackClickEvent() {
        val trackingProvider = AtomicLibInit.createTrackingProvider()
        if (trackingProvider != null) {
            val baseTrackingData = BaseTrackingData.getBaseTrackingDataObject(currentData?.trackingDataList)
            (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(baseTrackingData)
        }
    }

    /**
     * Null data is ignored, and the previous binding stays on screen.
     */
    fun setData(data: ImageTextCheckBox3Data?) {
        if (data == null) {
            return
        }
        // Assigned first, because setCheckboxData, setCheckBoxButtonTint and updateBackground all
        // read currentData.
        currentData = data
        titleView?.let {
            setTextData(
                it, ZTextData.create(
                    23, data.titleData,
                    colorResId = R.color.sushi_grey_900, maxLines = 2, ellipsize = TextUtils.TruncateAt.END
                )
            )
        }
        // setLines(2) fixes the height at exactly two lines, so a one-line title still reserves a
        // second line and pills with short and long titles stay the same height.
        titleView?.setLines(2)
        iconView?.let {
            ViewUtils2.setIconData(it, data.leftIcon)
        }
        setCheckboxData(data)
    }

    /**
     * Adds the children in the order icon, checkbox, title, so the title is drawn on top wherever
     * they overlap in the FrameLayout.
     */
    fun setView(context: Context) {
        val iconView = ZIconFontTextView(context)
        iconView.id = R.id.icon
        val iconLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        iconLayoutParams.gravity = Gravity.TOP or Gravity.START
        iconLayoutParams.setMargins(baseSpacing, baseSpacing, femtoSpacing, femtoSpacing)
        iconView.layoutParams = iconLayoutParams
        iconView.setTextColor(textColor)
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleFontSize)
        addView(iconView)

        val checkBox = ZCheckBox(context)
        checkBox.id = R.id.checkbox
        val checkBoxLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        checkBoxLayoutParams.gravity = Gravity.TOP or Gravity.END
        checkBoxLayoutParams.setMargins(femtoSpacing, miniSpacing, femtoSpacing, baseSpacing)
        checkBox.layoutParams = checkBoxLayoutParams
        addView(checkBox)

        val textView = ZTextView(context)
        textView.id = R.id.title
        val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleLayoutParams.setMargins(baseSpacing, femtoSpacing, baseSpacing, baseSpacing)
        // FrameLayout does not stack its children, so only gravity and margins keep this
        // full-width title apart from the top-aligned icon and checkbox.
        titleLayoutParams.gravity = Gravity.BOTTOM or Gravity.START
        textView.layoutParams = titleLayoutParams
        textView.maxWidth = textView.resources.getDimensionPixelOffset(R.dimen.size_64)
        addView(textView)
    }

    /**
     * Supplied through the constructor. This class calls onImpression from onCompleted with
     * currentData, which is null if setData has not run.
     */
    interface CheckboxInstructionPillListener {
        fun onCheckChanged(data: ImageTextCheckBox3Data?)
        fun onImpression(data: ImageTextCheckBox3Data?)
    }

    companion object {
        /**
         * Passed as defStyleAttr; zero applies no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }
}
