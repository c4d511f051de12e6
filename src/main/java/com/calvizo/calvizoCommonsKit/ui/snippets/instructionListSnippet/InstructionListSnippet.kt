/*
 * Renders an instruction card with a heading block of up to three text lines and an optional left
 * image, a heading for the item list, one row per item built in code, and an optional bottom
 * button. The layout is inflated once in init and reached through binding. Each setData call then
 * fills it from InstructionListSnippetData. Item rows are cleared and rebuilt on every call. The
 * heading image, card background and top padding change only when their data is present, so
 * otherwise they keep earlier values.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.databinding.InstructionListSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyBackground
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.floatToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.intToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.setTextData

class InstructionListSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InstructionListSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<InstructionListSnippetData> {

    val binding: InstructionListSnippetBinding

    /**
     * The layout is inflated without attaching it, then added by hand, and the binding is made
     * from that inflated root.
     */
    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.instruction_list_snippet,
            this,
            false
        )
        addView(root)
        binding = InstructionListSnippetBinding.bind(root)
    }

    /**
     * This initializer runs after init, in declaration order. It is only read in setData, which
     * runs later.
     */
    private val containerWidth: Int = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    /**
     * With null data the method returns at once and every view keeps what it showed before.
     */
    override fun setData(data: InstructionListSnippetData?) {
        data ?: return
        with(binding) {

            // The four heading texts share one style: type 22, sushi_grey_400 when no color is
            // given, and at most 8 lines.
            title.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 22,
                    textData = data.heading?.title,
                    defaultColorRes = R.color.sushi_grey_400,
                    maxLines = 8
                )
            )

            subtitle1.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 22,
                    textData = data.heading?.subtitle1,
                    defaultColorRes = R.color.sushi_grey_400,
                    maxLines = 8
                )
            )

            subtitle2.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 22,
                    textData = data.heading?.subtitle2,
                    defaultColorRes = R.color.sushi_grey_400,
                    maxLines = 8
                )
            )

            itemsHeading.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 22,
                    textData = data.itemsHeading,
                    defaultColorRes = R.color.sushi_grey_400,
                    maxLines = 8
                )
            )

            val leftImage = data.heading?.leftImage
            // With no heading leftImage, headingImage and imageContainer are left as they were.
            if (leftImage != null) {
                // Without an explicit width the image fills the container minus its border on both sides
                val imageWidth: Int = leftImage.width?.let {
                    intToPx(it)
                } ?: run {
                    // For example, with a containerWidth of 150px and a border whose width
                    // converts to 4px, imageWidth is 150 - 8 = 142. That makes the radius 71.
                    containerWidth - (leftImage.border?.width?.let {
                        floatToPx(it) * 2
                    } ?: 0)
                }

                // imageWidth only feeds this radius. The laid-out width below falls back to
                // dimen_20, not to this value.
                val radius = imageWidth / 2.0f

                // The radius is half the width, and the image type can change it. The result
                // rounds both the image and the container background.
                val corners = ImageBindingUtils.resolveCornerRadius(headingImage, leftImage.type, radius)

                headingImage.setCornerRadius(corners)

                leftImage.border?.let {
                    it.width?.let { it1 ->
                        val borderSize = convertFloatToInteger(it1)
                        // The background and stroke appear only when the border width converts to
                        // an integer. Fill and stroke both use the first border color, or white if
                        // it cannot be resolved.
                        borderSize?.let { size ->
                            ViewUtils2.setRoundedRectBackground(
                                imageContainer,
                                bgColor = resolveColor(context, safeGet(0, it.colors))
                                    ?: ResourceUtils.getColor(
                                        R.color.white
                                    ),
                                cornerRadius = corners,
                                strokeColor = resolveColor(context, safeGet(0, it.colors))
                                    ?: ResourceUtils.getColor(R.color.white),
                                strokeWidth = size,
                                null,
                                null
                            )
                            // Padding each side by the same integer used as the stroke width keeps
                            // the image inside the stroke.
                            imageContainer.setPadding(size, size, size, size)
                        }
                    }
                }
                // Each side with no explicit dp value falls back to dimen_20 on its own.
                val height = leftImage.height?.let { intToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)
                val width = leftImage.width?.let { intToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)
                // set layout params
                imageContainer.layoutParams = ConstraintLayout.LayoutParams(
                    width, height
                ).apply {
                    marginStart = data.heading?.marginLeft?.let { intToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size18)
                    marginEnd = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_14)
                    // A packed chain with zero bias keeps the image and title together at the
                    // start of contentLayout.
                    horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    horizontalBias = 0.0f
                    leftToLeft = binding.contentLayout.id
                    rightToLeft = binding.title.id
                    topToTop = binding.contentLayout.id
                }
                headingImage.setImageData(leftImage)
            }
            // Rows are removed first so that binding again does not add to the rows of an earlier
            // call.
            itemListContainer.removeAllViews()
            data.items?.let {
                // An empty but non-null list still shows the container with no rows, and only a
                // null list hides it.
                itemListContainer.visibility = VISIBLE
                it.forEachIndexed { index, instructionListSnippetData ->
                    val isFirst = index == 0

                    // Row container
                    val row = LinearLayout(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        minimumHeight = getDimenPixelSize(R.dimen.sushi_spacing_loose, context)
                        // Only rows after the first get dimen_12 of top padding, which spaces rows
                        // apart without a gap above the first row.
                        setPadding(
                            0,
                            if (isFirst) 0 else resources.getDimensionPixelOffset(R.dimen.dimen_12),
                            0,
                            0
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { gravity = Gravity.CENTER_VERTICAL }
                    }

                    // ZRoundedImageView
                    instructionListSnippetData.leftImage?.let { itemImage ->
                        val image = ZRoundedImageView(context).apply {
                            // Both sides come from itemImage.height (or size_20), so the item
                            // image is always square and its width value is never read.
                            layoutParams = LinearLayout.LayoutParams(
                                itemImage.height?.let {
                                    intToPx(it)
                                } ?: resources.getDimensionPixelOffset(R.dimen.size_20),
                                itemImage.height?.let {
                                    intToPx(it)
                                } ?: resources.getDimensionPixelOffset(R.dimen.size_20)

                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = instructionListSnippetData.marginLeft?.let {
                                    intToPx(it)
                                } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
                            }
                        }
                        image.setImageData(itemImage)
                        row.addView(image)
                    }

                    // ZTextView
                    instructionListSnippetData.title?.let {
                        val zTextView = ZTextView(context).apply {
                            applyTextData(
                                ZTextData.create(
                                    type = 21,
                                    textData = it,
                                    defaultColorRes = R.color.sushi_grey_900
                                )
                            )
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            // Margins are set after layoutParams are assigned, since assigning new
                            // params afterwards would discard them. The text starts dimen_12 after
                            // an image, or dimen_16 from the row start when there is no image.
                            updateMargins(start = if (instructionListSnippetData.leftImage != null) resources.getDimensionPixelOffset(R.dimen.dimen_12) else  ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16))
                        }
                        row.addView(zTextView)
                    }
                    // A row is added even when an item has neither image nor title, so it takes up
                    // at least its minimum height.
                    itemListContainer.addView(row)
                }
            } ?: run {
                itemListContainer.visibility = GONE
            }

            data.button.let {
                if (it == null) {
                    borderTwo.visibility = GONE
                    bottomButtonContainer.visibility = GONE
                } else {
                    bottomButtonContainer.visibility = VISIBLE
                    // This assignment changes the ButtonData object inside the caller's data, so
                    // it holds type "text" after binding.
                    it.type = "text"
                    bottomButton.setData(it)
                    // The value 12 is a raw pixel count and is not converted from dp.
                    bottomButton.compoundDrawablePadding = 12
                    borderTwo.visibility = VISIBLE
                }
            }
            // Both listeners are set only when the button has a clickAction, and both receive the
            // same value 12.
            data.button?.takeIf { it.clickAction != null }?.let {
                bottomButtonContainer.setOnClickListener(CartDeliveryClickListener(this@InstructionListSnippet, 12))
                bottomButton.setOnClickListener(SnippetClickListener(12, this@InstructionListSnippet, data))
            } ?: run {
                // Clearing the listeners stops a view bound with a clickable button from keeping
                // its old handlers.
                bottomButtonContainer.setOnClickListener(null)
                bottomButton.setOnClickListener(null)
            }

            // Without bgColor, the card's background and padding are not touched and keep earlier
            // values.
            data.bgColor?.let { color ->
                val cardBackground = ZColorData.create(color).getColor(context)

                // The stroke uses the first snippetBorder color, or sushi_green_300 if none
                // resolves. Its width is the converted border width, and 0 when the border has no
                // width, which means no stroke.
                ViewUtils2.setRoundedRectBackground(
                    this@InstructionListSnippet,
                    bgColor = cardBackground,
                    cornerRadius = 24f,
                    strokeColor = resolveColor(
                        context = context,
                        colorData = data.snippetBorder?.colors?.let { safeGet(0, it) }
                    ) ?: ResourceUtils.getColor(R.color.sushi_green_300),
                    strokeWidth = data.snippetBorder?.width?.let {
                        floatToPx(it)
                    } ?: 0,
                    null,
                    null
                )
                // Only top padding is added, and it replaces any padding set earlier on all four
                // sides.
                setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18), 0, 0)
            }
        }
    }
}
