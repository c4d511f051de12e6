/*
 * Displays one row from a TextSnippetDataTypeButtonAndIcon: a title, an optional subtitle, an
 * optional right button and icon, and a floating label on the top edge. The init block inflates
 * the layout, checks that its required children exist, builds the binding, and wires three click
 * handlers. Each handler forwards the stored snippetData to the Listener. setData stores the data,
 * which the click handlers need, then applies text, visibility, border, backgrounds and spacing.
 * The subtitle, border, label and icon also have a branch for when their data is absent. The
 * label's upward shift waits until layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.databinding.ButtonRowBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import androidx.viewbinding.ViewBindings
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.lib.R as UiLibR

class TextSnippetTypeButtonAndIcon @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TextSnippetDataTypeButtonAndIcon> {

    /**
     * Holds the last non-null data passed to setData and is null before that. The click handlers
     * read it at click time, so they forward whatever row is bound then.
     */
    var snippetData: TextSnippetDataTypeButtonAndIcon? = null
    private val binding: ButtonRowBinding
    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes this LinearLayout's single child.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_text_snippet_type_button_and_icon, this, false)
        addView(view)
        
        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootView = view as ConstraintLayout
        val floatingLabel = ViewBindings.findChildViewById<ZTextView>(view, R.id.floating_label)
        val rightButton = ViewBindings.findChildViewById<ZButton>(view, R.id.right_button)
        val rightIcon = ViewBindings.findChildViewById<ZIconFontTextView>(view, R.id.right_icon)
        val tvSubtitle = ViewBindings.findChildViewById<ZTextView>(view, R.id.tv_subtitle)
        val tvTitle = ViewBindings.findChildViewById<ZTextView>(view, R.id.tv_title)

        // The checks run in the listed order, so the message names only the first missing id. For
        // example, with both right_icon and tv_title absent it reports right_icon.
        if (floatingLabel == null || rightButton == null || rightIcon == null || tvSubtitle == null || tvTitle == null) {
            val missingId = when {
                floatingLabel == null -> R.id.floating_label
                rightButton == null -> R.id.right_button
                rightIcon == null -> R.id.right_icon
                tvSubtitle == null -> R.id.tv_subtitle
                else -> R.id.tv_title
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        // The ConstraintLayout fills both of the first two slots, so one view serves as the
        // binding's root and also as the container that setData later gives margins.
        binding = ButtonRowBinding(
            rootView,
            rootView,
            floatingLabel,
            rightButton,
            rightIcon,
            tvSubtitle,
            tvTitle
        )
        
        // Clipping is turned off so the label, shifted above the top edge, is still drawn.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // Each handler does nothing while snippetData or listener is null.
        binding.button.setOnClickListener {
            snippetData?.let { listener?.onTypeButtonClicked(it) }
        }
        binding.iconText.setOnClickListener {
            snippetData?.let { listener?.onTypeIconClicked(it) }
        }
        binding.root.setOnClickListener {
            snippetData?.let { listener?.onTextSnippetTypeButtonAndIconClicked(it) }
        }
    }

    // Shifts the floating label up by half its height so it sits on the top edge.
    private fun positionFloatingLabel(v: TextSnippetTypeButtonAndIcon) {
        // Worked example: a 48px-tall label gets a translationY of -24.
        val y = v.binding.titleText.height.toFloat()/2
        v.binding.titleText.translationY = -(y)

    }

    override fun setData(data: TextSnippetDataTypeButtonAndIcon?) {
        // Null data returns at once and leaves the old content and snippetData in place.
        data ?: return
        snippetData = data

        ViewUtils.setZTextData(binding.leftText,ZTextData.Companion.create(
            45,data.titleData, colorRes = UiLibR.color.sushi_black))

        val tvSubtitleData = data.subtitleData
        // The subtitle is hidden when absent, so a reused view does not keep an earlier subtitle.
        if(tvSubtitleData!=null){
            binding.rightText.visibility = VISIBLE
            ViewUtils.setZTextData(binding.rightText, ZTextData.Companion.create(13,tvSubtitleData, colorRes =
                UiLibR.color.sushi_grey_900))
        }
        else{
            binding.rightText.visibility = GONE
        }
        binding.button.updateVisibility(data.rightButtonData, AtomicLibR.dimen.dimen_0)

        // This shadows the field with a local copy that is always non-null here, because it was
        // just assigned from data.
        val snippetData = snippetData


        snippetData?.let {
            val rootLayout = binding.root
            // A border gives a rounded, stroked background. With no border, the background is
            // cleared.
            it.snippetBorder?.let { b ->
                val color = ColorUtils.resolveColor(context, data.bgColor) ?: ResourceUtils.getColor2(UiLibR.color.sushi_color_white)
                // The stroke uses the border's first color and falls back to black when that
                // yields null.
                val strokeColor = ViewUtils.getColor(rootLayout.context, CommonUtils.getOrNull(0,b.colors)) ?: ResourceUtils.getColor2(UiLibR.color.sushi_black)

                // The width is in dp and is converted to pixels. A missing width gives no stroke.
                val strokeWidth = b.width?.let {
                    ViewUtils.dpToPx(it)
                } ?: 0

                // A missing radius falls back to the sushi_spacing_base dimension.
                val radius = b.radius?.convertFloatToInteger() ?: ResourceUtils.getDimension3(UiLibR.dimen.sushi_spacing_base)
                val cornerRadius = radius.toFloat()
                val crd = CornerRadiusData(isRounded = true)
                val cf = ViewUtils.getCornerRadii(crd, cornerRadius)
                ViewUtils.setRoundedRectBackground(
                    binding.root,
                    color, cf, strokeColor, strokeWidth, null, null)
            } ?: let {
                rootLayout.background = null
            }
        }

        val tvTitle  = binding.titleText
        // A label with text pads the title, fills in the label and schedules its shift.
        data.floatingLabelData?.text?.let {
            binding.leftText.setPadding(
            ResourceUtils.getDimensionPixelSize2(UiLibR.dimen.sushi_spacing_extra),
                ResourceUtils.getDimensionPixelSize2(UiLibR.dimen.sushi_spacing_extra),
                0,
                ResourceUtils.getDimensionPixelSize2(UiLibR.dimen.sushi_spacing_extra)
            )
            ViewUtils.setTextData(tvTitle, it)
            // Posting waits for layout so the height is measured. Called directly before the first
            // layout, the label would read height 0 and not move.
            binding.titleText.post {
                positionFloatingLabel(this)
            }
        }?: kotlin.run {
            // Without a label it is hidden (setTextData shows it again for a later label) and the
            // title's extra padding is taken off again.
            binding.leftText.setPadding(0, 0, 0, 0)
            tvTitle.visibility = GONE
        }

        // The gradient is drawn from bottom to top. Otherwise the label gets a plain white fill.
        data.floatingLabelData?.bgGradient?.let {
            tvTitle.background = (it.getLinearGradientColorDrawable(context,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP))
        }
        ?:
        tvTitle.setBackgroundColor(ResourceUtils.getColor2(UiLibR.color.sushi_color_white))

        val dataButton = data.rightButtonData
        // The button's margins and padding change only when both the button data and its
        // layoutConfig exist. Otherwise the values from an earlier bind remain.
        if(dataButton != null){
            val button = binding.button
            dataButton.layoutConfig?.let{
                ViewUtils.setMarginsFromConfig(button, it)
                ViewUtils.setPaddingFromConfig(binding.button, it)
            }
        }

        val snippetIcon = data.rightIconData
        val icon = binding.iconText
        // The icon is shown and filled when present and hidden when absent.
        snippetIcon?.let {
            icon.visibility = VISIBLE
            ViewUtils.setIconData(icon,ZIconData.Companion.create(it))
        }?: run {
            icon.visibility = GONE
        }

        // The shared layout config gives margins to the container and padding to this whole view.
        ViewUtils.setMarginsFromConfig(binding.buttonContainer, data.layoutConfigData)
        ViewUtils.setPaddingFromConfig(this, data.layoutConfigData)

    }



    /**
     * The parameters are nullable, but this view passes only the non-null stored data.
     */
    interface Listener {
        fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?)
        fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?)
        fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?)
    }


}
