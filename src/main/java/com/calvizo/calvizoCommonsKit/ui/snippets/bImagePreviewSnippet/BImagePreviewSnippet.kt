/*
 * Binds one BImagePreviewSnippetData into the card, or hides the card when the data is null.
 * setData first reads the options into a fresh printSetting, then binds the image, title, delete
 * icon and edit button, rebuilds one row per option, and fills the bottom container. Every control
 * gets a click listener object built with this view, and most also get the printSetting of the
 * current bind. Because the setting is read before the option rows and the bottom container are
 * built, their listeners receive the new setting object rather than the one from the previous
 * bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener as ConfigOptionClickListener
import com.calvizo.calvizoCommonsKit.databinding.GroupedIconTextBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A print preview card: the page image (with a loader while it renders, a delete icon and an edit
 * button), its title, one row per print option of [BImagePreviewSnippetData.options] (a copies
 * stepper, a row of size or colour choices, a duplex switch, a custom button) and a bottom
 * container that shows the option of the data's current bottom state. The options are read into one
 * [PrintSetting] that every callback to [listener] carries.
 */
class BImagePreviewSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField var listener: BImagePreviewInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<BImagePreviewSnippetData> {

    /**
     * The bottom container: its title and subtitle and its button.
     */
    class BottomContainerBinding(
        val llContainer: ConstraintLayout,
        val title: ZTextView,
        val subtitle: ZTextView,
        val button: ZButton,
    )

    /**
     * The views of layout_b_image_preview_snippet.
     */
    class Binding(
        val imageFrame: FrameLayout,
        val image: ZRoundedImageView,
        val loader: ProgressBar,
        val deleteIcon: ZIconFontTextView,
        val imageTitle: ZTextView,
        val editButton: ZButton,
        val optionsContainer: LinearLayout,
        val bottomContainer: BottomContainerBinding,
    )

    /**
     * Assigned before the null check in setData, so binding null also clears it.
     */
    @JvmField
    var data: BImagePreviewSnippetData? = null

    /**
     * Assigned once in init, right after the layout is inflated, and never replaced.
     */
    val binding: Binding

    /**
     * The print setting of the bound data, as its options show it.
     */
    var printSetting = PrintSetting()
        /**
         * setData replaces this object with a new one on every non-null bind. Listeners built
         * during an earlier bind were given the older object.
         */
        private set

    init {
        // Passing this view as the root attaches the inflated layout to it, so the ids below are
        // found among its descendants.
        LayoutInflater.from(context).inflate(R.layout.layout_b_image_preview_snippet, this)
        binding = Binding(
            requireChild(R.id.image_preview_frame),
            requireChild(R.id.image_preview_image),
            requireChild(R.id.image_preview_loader),
            requireChild(R.id.image_preview_delete_icon),
            requireChild(R.id.image_preview_title),
            requireChild(R.id.image_preview_edit_button),
            requireChild(R.id.image_preview_options),
            BottomContainerBinding(
                requireChild(R.id.image_preview_bottom_container),
                requireChild(R.id.image_preview_bottom_title),
                requireChild(R.id.image_preview_bottom_subtitle),
                requireChild(R.id.image_preview_bottom_button),
            ),
        )
        // The card, the delete icon and the edit button share one listener class. The tag tells
        // them apart: 0 for the card, 1 for delete, 2 for edit.
        setOnClickListener(BImagePreviewSnippetClickListener(this, CARD_CLICK))
        binding.deleteIcon.setOnClickListener(BImagePreviewSnippetClickListener(this, DELETE_CLICK))
        binding.editButton.setOnClickListener(BImagePreviewSnippetClickListener(this, EDIT_CLICK))
    }

    /**
     * Fails at construction with the missing id's resource name, so a layout without one of these
     * views never reaches setData.
     */
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setData(item: BImagePreviewSnippetData?) {
        data = item
        // A null item hides the whole card. The views keep whatever the previous bind put in them.
        if (item == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setBackgroundColor(ViewUtils2.resolveColor(context, item.bgColor) ?: ColorUtils.parseColorOrDefault(null))
        // Must run before bindOptions and bindBottomContainer, because their listeners are handed
        // this object.
        printSetting = readPrintSetting(item.options)
        bindImage(item)
        ViewUtils2.setTextData(
            binding.imageTitle,
            ZTextData.create(IMAGE_TITLE_TEXT_TYPE, item.imageTitle),
            maxLines = item.uiConfig?.maxLines,
        )
        ViewUtils2.setIconData(binding.deleteIcon, item.icon)
        binding.editButton.setButtonData(item.editButton)
        bindOptions(item)
        bindBottomContainer(item)
    }

    private fun bindImage(item: BImagePreviewSnippetData) {
        val frame = binding.imageFrame
        frame.elevation = ViewUtils2.dpToPxFloat(item.imageFrameElevation ?: 0)
        // The radius is taken from cornerRadius, then from the border's radius, then 0. The same
        // value rounds the image and every corner value of the frame background.
        val radius = ViewUtils2.dpToPxFloat(item.cornerRadius ?: item.border?.radius ?: 0f)
        binding.image.setCornerRadius(radius)
        // The image spacing (dp, start,top,end,bottom) shows the frame's colour around the page.
        val spacing = item.uiConfig?.imageSpacing?.let { CommonUtils.parseFourWaySpacing(it) }
        // Any side missing from the spacing pads as 0.
        frame.setPadding(spacing?.start ?: 0, spacing?.top ?: 0, spacing?.end ?: 0, spacing?.bottom ?: 0)
        val border = item.border
        // The frame is filled with the sizing placeholder colour. Its stroke uses the first border
        // colour and the border width converted from dp.
        ViewUtils2.setRoundedRectangleBackground(
            frame,
            item.uiConfig?.sizingPlaceholder,
            FloatArray(CORNER_COUNT) { radius },
            border?.colors?.firstOrNull()?.let { ViewUtils2.resolveColor(context, it) },
            border?.width?.let { ViewUtils2.dpToPxFloat(it) },
        )
        val cardHeight = item.cardHeight
        // A null or false wrap-content flag both count as a fixed height. For example, cardHeight
        // 300 with the flag null gives a 300 px frame and a posted resize. With the flag true, the
        // aspect ratio goes on the image instead.
        if (cardHeight != null && item.uiConfig?.isHeightWrapContent != true) {
            // A fixed card height: the width follows it by the aspect ratio once laid out.
            frame.layoutParams = frame.layoutParams.apply { height = cardHeight }
            frame.post(SwitchRunnable(frame, item.aspectRatio, this))
        } else {
            item.aspectRatio?.let { binding.image.aspectRatio = it }
        }
        binding.image.loadImage(item.image)
        // Only an explicit true shows the loader; null hides it.
        binding.loader.visibility = if (item.showLoader == true) View.VISIBLE else View.GONE
    }

    /**
     * The copies, size, colour and duplex choices that the options show.
     */
    private fun readPrintSetting(options: List<ConfigOptions>?): PrintSetting {
        val setting = PrintSetting()
        options?.forEach { option ->
            when (option.sectionType) {
                SECTION_COPY -> setting.copies = option.bottomSection?.currentValue
                SECTION_SIZE -> setting.orientation = option.bottomSection?.currentChoice
                SECTION_COLOUR -> setting.colour = option.bottomSection?.currentChoice
            }
            // A toggle counts as duplex whatever the option's section is. With several toggles,
            // the last one wins.
            option.toggleData?.toggleButtonData?.let { setting.isDuplex = it.isSelected }
        }
        return setting
    }

    private fun bindOptions(item: BImagePreviewSnippetData) {
        val container = binding.optionsContainer
        // Clearing first keeps a rebind from stacking new rows under the old ones.
        container.removeAllViews()
        item.options?.forEach { option ->
            container.addView(createOptionRow(item, option))
        }
        // Hidden when the options are null or empty, since no row was added.
        container.visibility = if (container.childCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * One option: its title and subtitle, then the control its section asks for.
     */
    private fun createOptionRow(item: BImagePreviewSnippetData, option: ConfigOptions): View {
        val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        row.addView(createText(option.title, OPTION_TITLE_TEXT_TYPE))
        row.addView(createText(option.subtitle, OPTION_SUBTITLE_TEXT_TYPE))
        // Other section types get only their texts, a toggle and a button.
        when (option.sectionType) {
            SECTION_COPY -> row.addView(createStepper(option))
            SECTION_SIZE, SECTION_COLOUR -> row.addView(createChoices(item, option))
        }
        option.toggleData?.toggleButtonData?.let { toggle ->
            val switch = ZSwitch(context)
            switch.isChecked = toggle.isSelected
            switch.isEnabled = toggle.isEnabled
            // The switch is handed the setting read in this bind, along with the switch itself.
            switch.setOnClickListener(ClickDispatcher(printSetting, DUPLEX_CLICK, switch, this))
            row.addView(switch)
        }
        option.rightButton?.let { buttonData ->
            val button = ZButton(context)
            button.setButtonData(buttonData)
            // This listener class is the imported alias from the base package. It is not the
            // unqualified SnippetClickListener that the stepper uses.
            button.setOnClickListener(ConfigOptionClickListener(CUSTOM_BUTTON_CLICK, this, option))
            row.addView(button)
        }
        return row
    }

    private fun createText(textData: TextData?, type: Int): ZTextView =
        ZTextView(context).also { ViewUtils2.setTextData(it, ZTextData.create(type, textData)) }

    /**
     * The copies stepper: the count between the decrement and increment icons of the bottom
     * section, in its colours.
     */
    private fun createStepper(option: ConfigOptions): View {
        val section = option.bottomSection
        // Inflated with the options container as parent for layout params but not attached to it.
        // The caller adds the root to the option row.
        val stepper = GroupedIconTextBinding.inflate(LayoutInflater.from(context), binding.optionsContainer, false)
        val copies = section?.currentValue
        // A missing count shows empty text rather than 0.
        stepper.primaryText.text = copies?.toString().orEmpty()
        stepper.stepperDecrementIcon.text = section?.decrementIcon.orEmpty()
        stepper.stepperIncrementIcon.text = section?.incrementIcon.orEmpty()
        // The icon colour is set only when the section gives one; otherwise the icons keep the
        // layout's colour.
        section?.iconColor?.let {
            val iconColor = ColorUtils.parseColorOrDefault(it)
            stepper.stepperDecrementIcon.setTextColor(iconColor)
            stepper.stepperIncrementIcon.setTextColor(iconColor)
        }
        ViewUtils2.setRoundedRectangleBackground(
            stepper.root,
            ColorUtils.parseHexOrNull(section?.bgColor),
            FloatArray(CORNER_COUNT) { ViewUtils2.dpToPxFloat(section?.borderRadius ?: 0) },
            ColorUtils.parseHexOrNull(section?.borderColor),
            section?.borderSize?.let { ViewUtils2.dpToPxFloat(it) },
        )
        // An absent sub type id is passed on as an empty string.
        val subTypeId = option.subTypeId.orEmpty()
        // Decrement and increment use different listener classes. Both are handed the count as it
        // stood at bind time.
        stepper.stepperDecrementIcon.setOnClickListener(
            PrintOptionClickListener(stepper, option, this, copies, subTypeId, printSetting)
        )
        stepper.stepperIncrementIcon.setOnClickListener(
            SnippetClickListener(stepper, this, copies, subTypeId, printSetting, INCREMENT_CLICK)
        )
        return stepper.root
    }

    /**
     * A row of the section's choices; the current choice takes the selected colours.
     */
    private fun createChoices(item: BImagePreviewSnippetData, option: ConfigOptions): View {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Without a bottom section, the row stays empty but is still added.
        val section = option.bottomSection ?: return row
        section.choices?.forEach { choice ->
            val isSelected = choice.choiceType != null && choice.choiceType == section.currentChoice
            val chip = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            chip.addView(createText(choice.centerTitle, CHOICE_TITLE_TEXT_TYPE))
            chip.addView(createText(choice.centerSubtitle, CHOICE_SUBTITLE_TEXT_TYPE))
            chip.addView(createText(choice.bottomTitle, CHOICE_SUBTITLE_TEXT_TYPE))
            chip.addView(createText(choice.bottomLabel, CHOICE_SUBTITLE_TEXT_TYPE))
            // The fill uses the section's selected or unselected hex colour. When that parses to
            // null, it falls back to the choice's own background colour.
            ViewUtils2.setRoundedRectangleBackground(
                chip,
                ColorUtils.parseHexOrNull(if (isSelected) section.bgColorSelected else section.bgColorUnselected)
                    ?: choice.backgroundColor?.let { ViewUtils2.resolveColor(context, it) },
                FloatArray(CORNER_COUNT) { ViewUtils2.dpToPxFloat(section.borderRadius ?: 0) },
                ColorUtils.parseHexOrNull(if (isSelected) section.borderColorSelected else section.borderColorUnselected),
                section.borderSize?.let { ViewUtils2.dpToPxFloat(it) },
            )
            // Each chip is handed the copies value of the setting read in this bind.
            chip.setOnClickListener(PrintOptionClickListener(option, printSetting, choice, item, this, printSetting.copies))
            row.addView(chip)
        }
        return row
    }

    /**
     * The option of the current bottom state; the state "invisible" hides the container.
     */
    private fun bindBottomContainer(item: BImagePreviewSnippetData) {
        val bottom = binding.bottomContainer
        val bottomData = item.bottomContainerData
        val state = bottomData?.currentState
        // The option to show is the stateMap entry for the current state; a missing data, state or
        // entry gives null.
        val option = if (bottomData != null && state != null) bottomData.stateMap?.get(state) else null
        // The state "invisible" hides the container even when stateMap has an entry for it.
        if (option == null || state == STATE_INVISIBLE) {
            bottom.llContainer.visibility = View.GONE
            return
        }
        bottom.llContainer.visibility = View.VISIBLE
        ViewUtils2.setTextData(bottom.title, ZTextData.create(OPTION_TITLE_TEXT_TYPE, option.title))
        ViewUtils2.setTextData(bottom.subtitle, ZTextData.create(OPTION_SUBTITLE_TEXT_TYPE, option.subtitle))
        bottom.button.setButtonData(option.rightButton)
        // The apply-to-all button gets the bound item and this bind's setting.
        bottom.button.setOnClickListener(ClickDispatcher(this, APPLY_TO_ALL_CLICK, item, printSetting))
    }

    /**
     * The tag values repeat across groups: 0 to 2 are used both by the card's listener and by the
     * stepper and dispatcher listeners. A tag only has meaning inside the listener class that
     * receives it.
     */
    companion object {
        private const val CARD_CLICK = 0
        private const val DELETE_CLICK = 1
        private const val EDIT_CLICK = 2
        private const val INCREMENT_CLICK = 0
        private const val DUPLEX_CLICK = 1
        private const val APPLY_TO_ALL_CLICK = 2
        private const val CUSTOM_BUTTON_CLICK = 4
        /**
         * These must equal an option's sectionType exactly for it to get a stepper or choice row.
         */
        private const val SECTION_COPY = "copy"
        private const val SECTION_SIZE = "size"
        private const val SECTION_COLOUR = "colour"
        private const val STATE_INVISIBLE = "invisible"
        private const val IMAGE_TITLE_TEXT_TYPE = 13
        private const val OPTION_TITLE_TEXT_TYPE = 23
        private const val OPTION_SUBTITLE_TEXT_TYPE = 12
        private const val CHOICE_TITLE_TEXT_TYPE = 22
        private const val CHOICE_SUBTITLE_TEXT_TYPE = 11
        /**
         * Used as the size of every radius array passed to setRoundedRectangleBackground.
         */
        private const val CORNER_COUNT = 8
    }
}
