/*
 * Renders one selectable item row for a chat item-selection list. The row has an optional bordered
 * image, a tag, stacked labels, a price, bottom text and a quantity stepper. All of it sits on a
 * background whose corners, fill and stroke come from the bound data. setData is the single entry
 * point: it stores the data in itemData first, because setupImage reads that field, then fills
 * each view and repaints the row background last. Stepper events go to the optional
 * ItemSelectionV2Interaction listener with the data last bound, and rebinding the same view clears
 * labels and replaces the stepper callback.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatItemSelectionStepperHolder(context: Context, val listener: ItemSelectionV2Interaction? = null) : ConstraintLayout(context), DataBindable<ItemSelectionV2Data> {

    /**
     * Holds the last data passed to setData. It stays unchanged when setData receives null, and
     * setupImage reads its shouldHideImageBorder flag.
     */
    var itemData: ItemSelectionV2Data? = null
    /**
     * The layout must be inflated before the view properties below are initialised, since Kotlin
     * runs initialisers in declaration order. Moving this block below them would leave every
     * findViewById lookup null.
     */
    init {
        inflate(context, R.layout.item_selection_v2_item, this)
    }

    /**
     * Each view is looked up once at construction and kept nullable, so later uses go through safe
     * calls and a view missing from the layout is skipped.
     */
    val imageView: ZRoundedImageView? = findViewById(R.id.isv2_image_view)
    val imageBorderView: View? = findViewById(R.id.isv2_image_border)
    val tagView: ZTag? = findViewById(R.id.isv2_tag)
    val bottomTextView: ZTextView? = findViewById(R.id.bottom_text)
    val labelsLayout: LinearLayout? = findViewById(R.id.isv2_labels_layout)
    val priceTextView: ZTextView? = findViewById(R.id.isv2_price_text_view)
    val stepperView: ZStepperV2? = findViewById(R.id.isv2_stepper)

    private fun setupImage(data: ImageData?) {
        val border = imageBorderView
        // The border is shown only when an image exists and shouldHideImageBorder is not true; a
        // null flag counts as false.
        if (data == null || itemData?.shouldHideImageBorder == true) {
            border?.visibility = View.GONE
            // loadImageOrHide runs in both branches, so the branches differ only in how the border
            // is handled.
            ViewUtils2.loadImageOrHide(imageView, data, null)
        } else {
            border?.let {
                it.visibility = View.VISIBLE
                // The border gets an elevated-surface fill, rounded with the sushi corner radius.
                val color = ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_ELEVATED)
                val radius = AtomicLibInit.getDimensionOffset(R.dimen.sushi_corner_radius)
                ViewUtils2.setRoundedBackgroundColor(color, radius, it)
            }

            ViewUtils2.loadImageOrHide(imageView, data, null)
        }
    }

    private fun setupLabels(list: List<TextData>?) {
        // Clearing first matters because the same view can be rebound; without it, labels from
        // earlier binds would pile up. A null or empty list leaves the layout empty.
        labelsLayout?.removeAllViews()
        list?.forEach { item ->
            ZTextView(context).apply {
                ViewUtils2.setMarkdownTextWithDefaults(
                    textView = this,
                    zTextData = ZTextData.create(
                        type = 12,
                        textData = item
                    )
                )
                ViewUtils2.setPaddingFromResDefault(
                    view = this,
                    bottomRes = R.dimen.sushi_spacing_micro
                )
            }.let { labelsLayout?.addView(it) }
        }
    }

    private fun setupStepper(b: ItemSelectionV2Data) {
        val stepper = stepperView

        stepper?.setStepperDefaultTitle(b.defaultStepperText?.text)
        // The stepper is active unless isStepperDisabled is exactly true, so a null flag counts as
        // enabled.
        stepper?.updateActiveState(
            ZTextData.create(
                type = 12,
                text = context.resources.getString(R.string.chat_sdk_add)
            ),
            active = (b.isStepperDisabled != true)
        )
        // Each of the three colour configs here resolves every field from the data. It falls back
        // to a fixed token or theme colour when the config is null or a field resolves to null, so
        // a partial config overrides only the fields it sets.
        stepper?.setDisabledColorConfig(b.disabledStepperColorConfig.let { config ->
            ZStepperV2.ColorConfig2(
                textColor = ViewUtils2.resolveColor(context, config?.textColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_QUATERNARY),
                positiveActionButtonColor = ViewUtils2.resolveColor(context, config?.positiveActionButtonColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BUTTON_BACKGROUND_DISABLED),
                negativeActionButtonColor = ViewUtils2.resolveColor(context, config?.negativeActionButtonColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BUTTON_BACKGROUND_DISABLED),
                borderColor = ViewUtils2.resolveColor(context, config?.borderColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BUTTON_BACKGROUND_DISABLED),
                bgColor = ViewUtils2.resolveColor(context, config?.bgColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_WHITE),
            )
        })
        stepper?.setStepperSize(4)
        // These are the colours for an enabled stepper whose count is above zero. The defaults are
        // white text and buttons on a brand surface with a brand border.
        stepper?.setEnabledNonZeroColorConfig(b.stepperNonZeroColorCountConfig.let { config ->
            ZStepperV2.ColorConfig2(
                textColor = ViewUtils2.resolveColor(context, config?.textColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_WHITE),
                positiveActionButtonColor = ViewUtils2.resolveColor(context, config?.positiveActionButtonColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_WHITE),
                negativeActionButtonColor = ViewUtils2.resolveColor(context, config?.negativeActionButtonColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_WHITE),
                borderColor = ViewUtils2.resolveColor(context, config?.borderColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_BORDER_BRAND),
                bgColor = ViewUtils2.resolveColor(context, config?.bgColor) ?:
                    ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_BRAND),
            )
        })
        // These are the colours for an enabled stepper at zero. The defaults are themeColor500 for
        // text, buttons and border, with a themeColor050 fill.
        stepper?.setEnabledZeroColorConfig(b.stepperZeroColorCountConfig.let { config ->
            ZStepperV2.ColorConfig2(
                textColor = ViewUtils2.resolveColor(context, config?.textColor) ?:
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
                positiveActionButtonColor = ViewUtils2.resolveColor(context, config?.positiveActionButtonColor) ?:
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
                negativeActionButtonColor = ViewUtils2.resolveColor(context, config?.negativeActionButtonColor) ?:
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
                borderColor = ViewUtils2.resolveColor(context, config?.borderColor) ?:
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
                bgColor = ViewUtils2.resolveColor(context, config?.bgColor) ?:
                    ThemeUtils.getColorFromAttr(R.attr.themeColor050, context),
            )
        })
        stepper?.count = b.stepperCount
        // A null maxCount becomes Int.MAX_VALUE, so the stepper then has no practical upper limit.
        stepper?.maxCount = b.maxCount ?: Int.MAX_VALUE

        // A new callback object is set on every bind and captures b, so events carry the most
        // recently bound data rather than an earlier item's.
        stepper?.stepperInterface = object : ZStepperV2.StepperInterface {
            override fun onCountChanged() {
                listener?.onItemRemoved(b)
            }

            override fun onAddClicked() {
                listener?.onItemIncremented(b)
            }

            override fun onRemoveClicked() {
                listener?.onItemAdded(b)
            }

            override fun onMaxCountReached() {
            }
        }
    }

    private fun setupTag(data: TagData?) {
        val tagView = tagView
        tagView?.setTagSize(3)
        tagView?.setZTagDataWithVisibility(
            ZTagData.create(tagData = data, tagType = 2)
        )

        // The tag gets equal micro spacing on all four sides, applied after its data is set.
        val padding = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        tagView?.setPadding(padding, padding, padding, padding)
    }

    override fun setData(data: ItemSelectionV2Data?) {
        // A null bind returns before touching any view, so the row keeps showing whatever it held
        // before.
        if (data == null) return
        // This must be stored before the setup calls, because setupImage reads itemData rather
        // than its argument for the border flag.
        this.itemData = data

        // The placeholder image is used only when data.image is null.
        setupImage(data.image ?: itemData?.placeHolderImage)
        setupLabels(itemData?.labelList)
        setupTag(itemData?.tag)
        itemData?.let { setupStepper(it) }
        ViewUtils2.setMarkdownTextWithDefaults(
            textView = priceTextView,
            zTextData = ZTextData.create(
                type = 33,
                textData = itemData?.price,
                colorAttr = R.attr.color_text_default
            )
        )

        ViewUtils2.setMarkdownTextWithDefaults(
            textView = bottomTextView,
            zTextData = ZTextData.create(
                type = 12,
                textData = itemData?.bottomText,
                colorAttr = R.attr.color_text_default
            )
        )

        // Missing radii default to 0f, which gives square corners.
        val topRadius = itemData?.snippetTopRadius ?: 0f
        val bottomRadius = itemData?.snippetBottomRadius ?: 0f
        // The first four entries take the top radius and the last four the bottom radius. For
        // example, a top of 16f with a null bottom yields 16f,16f,16f,16f,0f,0f,0f,0f.
        val cornerRadii = floatArrayOf(
            topRadius, topRadius, topRadius, topRadius,    // Top corners
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        ) // Bottom corners
        val bgColor = ViewUtils2.resolveColor(context, itemData?.snippetBgColor)
            ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
        // Only the first colour of the border's colour list is used. A null border, null list or
        // empty list falls back to transparent.
        val borderColor = ViewUtils2.resolveColor(context, itemData?.snippetBorder?.colors?.let { CommonUtils.getListItemOrNull(0, it) })
            ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_TRANSPARENT)

        // The stroke width is the border width in dp converted to pixels and truncated to Int; a
        // missing border width gives 0.
        ViewUtils2.applyStrokedCornerBackground(
            this,
            bgColor,
            cornerRadii,
            borderColor,
            itemData?.snippetBorder?.width?.let { ViewUtils2.dpToPxFloat(it).toInt() } ?: 0,
            null,
            null
        )
    }

    /**
     * These are the callbacks through which stepper events leave this view, each passing the data
     * bound at the time of the event.
     */
    interface ItemSelectionV2Interaction {
        fun onItemAdded(data: ItemSelectionV2Data)
        fun onItemIncremented(data: ItemSelectionV2Data)
        fun onItemRemoved(data: ItemSelectionV2Data)
    }
}
