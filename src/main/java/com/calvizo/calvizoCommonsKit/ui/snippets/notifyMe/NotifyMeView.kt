/*
 * Shows a notify-me control for one product, drawn either as an icon or as a short text label on a
 * rounded, bordered background. A caller passes an id and optional NotifyMeData to
 * updateProductData, which hides the view for a null id and otherwise calls bindData. bindData
 * decides the notified state from CartUtils.groupIds and picks the matching state config, and
 * setStateUiConfig then applies its size, content and background in that order. currentData holds
 * the last bound data and feeds clickAction. The open methods let subclasses change binding,
 * corner rounding and click handling.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeActionData
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.IconLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.buildCornerRadii
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadiusDp
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.iconFontSizePx
import com.zomato.ui.atomiclib.utils.resolveColorValue
import com.zomato.ui.atomiclib.utils.getFontSizeValue
import com.zomato.ui.atomiclib.utils.toFloatValue
import com.zomato.ui.atomiclib.utils.toIntValue
import timber.log.Timber

open class NotifyMeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** Receives the notify-me actions when the button is tapped. */
    var interaction: ListResultListener? = null
    /**
     * Last data passed to bindData, possibly the built default; its state is overwritten during
     * binding, so it follows CartUtils.groupIds rather than what the caller sent.
     */
    var currentData: NotifyMeData? = null
        private set
    /**
     * Assigned once in init from the inflated child, not from this view itself; all drawing and
     * click wiring goes through binding.root.
     */
    val binding: IconLayoutBinding
    /**
     * Set only by updateProductData; calling bindData directly leaves it unchanged.
     */
    var productId: String? = null
    /**
     * Held lazily so the listener is built on the first bindClickListener call, and the same
     * instance, pointing back at this view, is reused on every later bind.
     */
    private val clickListenerHolder = lazy { NotifyMeClickListener().apply { view = this@NotifyMeView } }

    init {
        // Inflating with this as root but attachToRoot false gives the XML layout params for this
        // parent and returns the inflated view itself, so it can be added and bound explicitly.
        val v = LayoutInflater.from(context).inflate(
            R.layout.qd_notify_me_snippet,
            /* root = */ this,
            /* attachToRoot = */ false
        )

        addView(v)

        binding = IconLayoutBinding.bind(
            /* rootView = */ v
        )

        // Being open and called from init, an override runs while a subclass is still
        // constructing, before its own properties are initialized.
        applyRootCornerRadius()
    }

    /** The click action of the state shown now (notified or not), or null before the first bind. */
    val clickAction: ActionItemData?
        get() = if (currentData?.state == NotifyMeData.NotifyMeState.NOTIFIED) {
            currentData?.notifiedUiState?.clickAction
        } else {
            currentData?.nonNotifiedUiState?.clickAction
        }

    private fun setBgConfig(config: BgConfig?) {
        val radiusData = CornerRadiusData(isRounded = true)
        // Each corner falls back to the shared corner radius dimen when the config or its value is
        // missing; a null config yields default radii and border and a white fill.
        val topRadius = config?.topRadius?.toFloatValue()
            ?: ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
        val bottomRadius = config?.bottomRadius?.toFloatValue()
            ?: ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
        val radii = buildCornerRadii(radiusData, topRadius, bottomRadius)
        // Border color takes only the first entry of border.colors; an empty or unresolvable list
        // falls back to the theme color attribute.
        val color = ColorUtils.resolveColor(context, config?.border?.colors?.let { CommonUtils.getItemSafely(0, it) })
            ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)

        val width = config?.border?.width?.toIntValue()
            ?: ResourceUtils.getDimensionAsInt(R.dimen.dimen_one_point_one)
        val bgConfig =
            config?.gradient?.let {
                // The drawable sets itself as the background inside apply, so a non-null bgConfig
                // means the background is already applied.
                GradientDrawable()
                    .apply {
                        shape = GradientDrawable.RECTANGLE
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        // Orientation matches enum names ignoring case, e.g. "left_right" gives
                        // LEFT_RIGHT; any unknown or null name gives TOP_BOTTOM.
                        orientation = GradientDrawable.Orientation.entries.firstOrNull { entry ->
                            entry.name.equals(it.orientation, ignoreCase = true)
                        } ?: GradientDrawable.Orientation.TOP_BOTTOM
                        it.colors?.let { colors ->
                            if (colors.size == 1) {
                                context?.resolveColorValue(colors.first())?.let { this.setColor(it) }
                            } else {
                                // Unresolvable entries are dropped before choosing: three colors
                                // with one failing leave two, drawn as a gradient; if exactly one
                                // survives it becomes a solid fill, and if none survive no fill
                                // color is set.
                                colors.mapNotNull { colorData -> context?.resolveColorValue(colorData) }
                                    .let {
                                        when {
                                            it.size == 1 -> setColor(it.first())
                                            it.size > 1 -> setColors(it.toIntArray())
                                        }
                                    }
                            }
                        }
                        cornerRadii = radii
                        setStroke(width, color)
                        binding.root.background = this
                    }
            }
        // Without a gradient the background falls back to a plain color
        if (bgConfig == null) {
            binding.root.setRoundedBackgroundWithBorder(
                ColorUtils.resolveColorOrDefault(context, config?.color, null) ?: ResourceUtils.getColor2(R.color.color_white),
                radii,
                color,
                width,
                null,
                null
            )
        }
    }

    private fun setSize(size: StepperSize?) {
        // Each size maps to a pixel width and height from dimens; MEDIUM in the notified state
        // uses the medium height as its width, making it square, and TINY is always square.
        val (newWidth, newHeight) = when (size) {
            StepperSize.MEDIUM -> {
                Pair(
                    if (currentData?.state == NotifyMeData.NotifyMeState.NOTIFIED) {
                        ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_height_medium)
                    } else {
                        ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_width_medium)
                    },
                    ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_height_medium)
                )
            }
            StepperSize.SMALL -> {
                Pair(
                    ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_width_small),
                    ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_height_small)
                )
            }
            StepperSize.TINY -> {
                Pair(
                    ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_height_micro),
                    ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_height_micro)
                )
            }
            else -> {
                // A null size keeps the micro height with width 0.
                Pair(0, ResourceUtils.getDimensionAsInt(R.dimen.qd_stepper_height_micro))
            }
        }
        // Compares against the view's current width and height, so layout params are replaced only
        // when the size changes; the cast then needs layoutParams to be non-null.
        if (width != newWidth || height != newHeight) {
            val params = (layoutParams as ViewGroup.LayoutParams).apply {
                width = newWidth
                height = newHeight
            }
            layoutParams = params
        }
    }

    private fun setStateUiConfig(config: NotifyMeData.StateConfig?) {
        setSize(config?.size)
        // Text wins over an icon: when text is present the icon is ignored, and the label stays on
        // one line with its font size as the auto-size bound, 12 when the font gives none.
        if (config?.text != null) {
            config.text?.let { text ->
                binding.iconView.setZTextData(
                    ZTextData.create(33, text, maxLines = 1),
                    AutoSizeConfiguration(
                        4,
                        ResourceUtils.getDimensionPixelOffset(
                            ZTextView.getTextSizeDimen(text.font?.getFontSizeValue() ?: 12)
                        ),
                        1,
                        0
                    )
                )
            }
        } else {
            // Icon auto-size converts the icon's pixel font size to density-independent units
            // before looking up the text size dimen, e.g. 48 px at density 3.0 gives 16.
            binding.iconView.setIconData(config?.icon)
            binding.iconView.autoSizeConfiguration =

                AutoSizeConfiguration(
                    4,
                    ResourceUtils.getDimensionAsInt(
                        ZTextView.getTextSizeDimen(
                            (config?.icon.iconFontSizePx() / context.resources.displayMetrics.density).toInt()
                        )
                    ),
                    1,
                    1
                )
        }
        // Background runs last, after the size and content for this state are set.
        setBgConfig(config?.bgConfig)
    }

    open fun bindData(productID: String, data: NotifyMeData?) {
        // Without supplied data, an icon for the notified state and a "Notify" label otherwise
        var notifyMeData = data ?: NotifyMeData(
            NotifyMeData.NotifyMeState.NOT_NOTIFIED,
            NotifyMeData.StateConfig(
                size = StepperSize.TINY,
                icon = IconDataV2().apply {
                    _code = "eac0"
                    color = ColorData("green", "700")
                    fontSize = "700"
                },
                clickAction = ActionItemData("notify_me", NotifyMeActionData(productID))
            ),
            NotifyMeData.StateConfig(
                size = StepperSize.SMALL,
                text = TextData(
                    "Notify",
                    ColorData("green", "700"),
                    TextSizeData("semibold", "200")
                ),
                clickAction = ActionItemData("notify_me", NotifyMeActionData(productID))
            )
        )
        // The same object is mutated below, so currentData sees the overwritten state.
        currentData = notifyMeData
        // The state from data is always overwritten: a product counts as notified only if its id
        // parses as an Int and is in CartUtils.groupIds; a non-numeric id such as "abc"
        // is always NOT_NOTIFIED.
        notifyMeData.state = productID.toIntOrNull()?.let { id ->
            if (CartUtils.groupIds.contains(id)) {
                NotifyMeData.NotifyMeState.NOTIFIED
            } else {
                NotifyMeData.NotifyMeState.NOT_NOTIFIED
            }
        } ?: NotifyMeData.NotifyMeState.NOT_NOTIFIED

        // currentData is non-null here, so the choice rests only on the computed state; a null
        // state config still runs, giving the fallback size, a null icon and the default
        // background.
        setStateUiConfig(if (currentData?.state == NotifyMeData.NotifyMeState.NOTIFIED) {
            currentData?.notifiedUiState
        } else currentData?.nonNotifiedUiState )
        // The listener is rebound on every bind; with the default implementation it is the same
        // instance each time.
        bindClickListener()
    }

    open fun applyRootCornerRadius() {
        // Rounds the inflated child with a fixed 16 dp radius, separate from the radii setBgConfig
        // later draws into the background.
        binding.root.applyCornerRadiusDp(16f, null)
    }

    open fun bindClickListener() {
        binding.root.setOnClickListener(clickListenerHolder.value)
    }

    fun updateProductData(id: String?, data: NotifyMeData?) {
        // A missing interaction is only logged with a stack trace; binding still goes ahead.
        if (interaction == null) {
            Timber.d(Throwable("setting data on uninitialized view"))
        }
        // A null id hides the view and skips binding, leaving productId and currentData from the
        // previous bind.
        if (id == null) {
            visibility = View.GONE
            return
        }

        productId = id
        visibility = View.VISIBLE
        bindData(id, data)
    }

    companion object {
        const val defaultFlag = 0
    }
}
