/*
 * Renders one selectable "buy more" product card as a compound button. The init block inflates the
 * layout and looks up its child views into a LabelledCardBinding. updateCheckedUi then styles the
 * card and fills title, price, struck-out price, offer tag and tag text from currentData, and
 * calls the base implementation last. applyCheckedStyle switches the container between a checked
 * look and an unchecked look. toggle calls applyCheckedStyle again so the border and fill follow
 * the new checked state without rebuilding the texts.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LabelledCardBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CompoundButtonTypeProductBuyMore @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: CompoundButtonInteractionListener? = null,
) : CompoundButton<CompoundButtonDataTypeProductBuyMore>(ctx, set, defStyleAttr, interactionListener) {

    /**
     * Assigned exactly once in init, from bindChildViews, so it is only readable after the layout
     * has been inflated and added.
     */
    override val binding: LabelledCardBinding

    init {
        // Inflating with attachToRoot false and then calling addView yields the layout's own root
        // view, which bindChildViews needs in order to cast it.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_compound_button_product_buy_more, this, false)
        addView(view)
        binding = bindChildViews(view)
    }

    override fun updateCheckedUi() {
        // Runs on every updateCheckedUi call, so the state list animator and the click listener
        // are replaced each time rather than added up.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(CreditsStripClickDispatcher(this, 5))
        // Applies the checked or unchecked container style before the tag backgrounds and texts
        // below are set.
        applyCheckedStyle()
        val spacing = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro).toFloat()
        val available = binding.primaryText
        @ColorRes val availableStrokeColor = com.zomato.ui.lib.R.color.sushi_blue_500
        val availableStroke = ResourceUtils.getColor2(availableStrokeColor)
        @ColorRes val availableBg = com.zomato.ui.lib.R.color.tag_background_transparency
        val padding = ViewUtils2.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_femto, context)
        // The eight equal values give one x/y radius pair per corner, so all four corners of
        // primaryText get the same micro-spacing radius.
        ViewUtils2.setRoundedRectBackground(
            available,
            availableStroke,
            floatArrayOf(spacing, spacing, spacing, spacing, spacing, spacing, spacing, spacing),
            ResourceUtils.getColor2(availableBg),
            padding,
            null,
            null
        )
        val spacingQuinary = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro).toFloat()
        val notAvailable = binding.quaternaryText
        val notAvailableStroke = ThemeUtils.getColorFromAttr(R.attr.themeColor700, context)
        val notAvailableBg = ResourceUtils.getColor2(availableBg)
        val paddingQuinary = ViewUtils2.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_femto, context)
        // Styles quaternaryText like primaryText but with the theme's 700 colour, so the unchecked
        // tag follows the app theme.
        ViewUtils2.setRoundedRectBackground(
            notAvailable,
            notAvailableStroke,
            floatArrayOf(spacingQuinary, spacingQuinary, spacingQuinary, spacingQuinary, spacingQuinary, spacingQuinary, spacingQuinary, spacingQuinary),
            notAvailableBg,
            paddingQuinary,
            null,
            null
        )

        // Without data the elevation falls back to 0, which leaves the card flat.
        binding.containerLayout.elevation = currentData?.elevation ?: 0f
        ViewUtils2.setTextData(
            binding.quinaryText,
            ZTextData.create(24, currentData?.titleData, null, null, null, null, null, 0, R.color.sushi_black)
        )
        ViewUtils2.setTextData(
            binding.secondaryText,
            ZTextData.create(24, currentData?.priceData, null, null, null, null, null, 0, R.color.sushi_black)
        )
        ViewUtils2.setTextData(
            binding.tertiaryText,
            ZTextData.create(24, currentData?.strikeThroughPriceData, null, null, null, null, null, 0, R.color.sushi_grey_500)
        )
        // 16 is the strike-through paint flag
        binding.tertiaryText.paintFlags = binding.tertiaryText.paintFlags or 16

        val offerTag = currentData?.offerTagData
        var offerText = offerTag?.text
        // Falls back to white 500 when there is no offer tag or it has no textColor.
        val offerColor = offerTag?.textColor?.let {   ColorUtils.hexToColorData(it)  } ?: ColorData("white", "500")
        ViewUtils2.setTextData(
            binding.primaryText,
            ZTextData.create(11, TextData(offerText, offerColor), null, null, null, null, null, 0, com.zomato.ui.lib.R.color.sushi_white)
        )


        // Both variables read the same tag text. Only the views that show them differ:
        // quaternaryText while unchecked, titleText for the checked state.
        var tagTextNotChecked = currentData?.tagData?.text
        var tagTextChecked = currentData?.tagData?.text
        val tagTextColor = currentData?.tagData?.textColor?.let {   ColorUtils.hexToColorData(it)  } ?: ColorData("white", "500")

        ViewUtils2.setTextData(
            binding.quaternaryText,
            ZTextData.create(11, TextData(tagTextNotChecked, tagTextColor), null, null, null, null, null, 0, com.zomato.ui.lib.R.color.sushi_white)
        )

        ViewUtils2.setTextData(
            binding.titleText,
          ZTextData.create(11, TextData(tagTextChecked, tagTextColor), null, null, null, null, null, 0, com.zomato.ui.lib.R.color.sushi_white)
        )

        // When currentData is null, neither `== false` nor `== true` holds, so both tag views are
        // hidden. For example, isChecked=false with a non-empty tag shows quaternaryText and hides
        // rowLayout, and checking the card swaps the two.
        binding.quaternaryText.setVisible(currentData?.isChecked == false && !tagTextNotChecked.isNullOrEmpty())
        binding.rowLayout.setVisible(currentData?.isChecked == true && !tagTextChecked.isNullOrEmpty())
        // The offer pill depends only on its text, not on the checked state.
        binding.primaryText.setVisible(!offerText.isNullOrEmpty())

        // Runs after every child view has been styled and filled.
        super.updateCheckedUi()
    }


    /**
     * Also called from toggle, so it reads the checked state only from currentData and never from
     * the binding's views. A null currentData counts as unchecked.
     */
    fun applyCheckedStyle() {
        val isChecked = currentData?.isChecked == true

        val bgColor = if (isChecked) {
            ThemeUtils.getColorFromAttr(R.attr.themeColor050, context)
        } else {
            ResourceUtils.getColor2(R.color.color_transparent)
        }
        // When checked, the border is always dimen_2. When unchecked, currentData.borderWidth wins
        // and sushi_spacing_femto is the fallback.
        val borderWidth = if (isChecked) {
            ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_2)
        } else {
            currentData?.borderWidth ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
        }

        // Checked cards always use radius_8dp on all corners. Unchecked cards use
        // currentData.cornerRadius, falling back to sushi_spacing_femto, repeated for all eight
        // radii.
        val cornerRadius =
            if (isChecked) {
                val spacing = ResourceUtils.getDimensionPixelOffset2(R.dimen.radius_8dp).toFloat()
                floatArrayOf(spacing, spacing, spacing, spacing, spacing, spacing, spacing, spacing)
            } else {
                ((currentData?.cornerRadius  ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto).toFloat())).toFloat().let {
                    floatArrayOf(it, it, it, it, it, it, it, it)
                }
            }

        // The border colour is themeColor700 in both states, so only the fill, border width and
        // radius change on check.
        ViewUtils2.setRoundedRectBackground(
            binding.containerLayout,
            bgColor,
            cornerRadius,
            ThemeUtils.getColorFromAttr(R.attr.themeColor700, context),
            borderWidth,
            null,
            null
        )

        // Repeats the tag visibility rule from updateCheckedUi, so a toggle alone also swaps which
        // tag view is shown.
        binding.quaternaryText.setVisible( currentData?.isChecked == false && currentData?.tagData?.text.isNullOrEmpty() == false)
        binding.rowLayout.setVisible( isChecked && currentData?.tagData?.text.isNullOrEmpty() == false  )
    }

    /**
     * The base toggle runs first so that applyCheckedStyle reads the updated isChecked. Texts and
     * tag backgrounds are not refreshed here.
     */
    override fun toggle() {
        super.toggle()
        applyCheckedStyle()
    }

    /**
     * Each lookup fails fast with a NullPointerException naming the missing view's resource, so a
     * layout without any of these ids cannot be bound.
     */
    private fun bindChildViews(view: View): LabelledCardBinding {
        val checkBox = view.findViewById<CheckBox?>(R.id.check_box)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.check_box)}")
        val dotSeperator = view.findViewById<View?>(R.id.dot_seperator)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.dot_seperator)}")
        val imageTagText = view.findViewById<ZTextView?>(R.id.image_tag_text)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.image_tag_text)}")
        // Throws ClassCastException if the inflated layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val llMainContainer = view.findViewById<ConstraintLayout?>(R.id.ll_main_container)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.ll_main_container)}")
        val llTagTop = view.findViewById<LinearLayout?>(R.id.ll_tag_top)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.ll_tag_top)}")
        val radioButton = view.findViewById<RadioButton?>(R.id.radio_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.radio_button)}")
        val tagTriangleView = view.findViewById<View?>(R.id.tag_triangle_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tag_triangle_view)}")
        val tvOfferTag = view.findViewById<ZTextView?>(R.id.tv_offer_tag)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_offer_tag)}")
        val tvPrice = view.findViewById<ZTextView?>(R.id.tv_price)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_price)}")
        val tvStrikeThroughPrice = view.findViewById<ZTextView?>(R.id.tv_strike_through_price)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_strike_through_price)}")
        val tvTag = view.findViewById<ZTextView?>(R.id.tv_tag)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_tag)}")
        val tvTitle = view.findViewById<ZTextView?>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tv_title)}")
        // The arguments are passed by position, so their order must match LabelledCardBinding's
        // constructor parameters.
        return LabelledCardBinding(
            root,
            dotSeperator,
            imageTagText,
            llMainContainer,
            llTagTop,
            tagTriangleView,
            tvOfferTag,
            tvPrice,
            tvStrikeThroughPrice,
            tvTag,
            tvTitle
        )
    }

}
