/*
 * Binds an InformationStripType1SnippetData to an icon-and-label row that is inflated into this
 * ConstraintLayout. setData stores the item, sends an impression event, fills in the text and
 * icon, and then applies margins, padding, a rounded background and gravity from the item's layout
 * config. A missing config or a missing value gives zero spacing, a white background and a
 * transparent stroke. A null item leaves the view unchanged.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.IconLabelRowBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.visibleIf
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class InformationStripV1SnippetVH @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InformationStripType1SnippetData> {

    /**
     * This holds the last non-null item. setData never clears it, so after a null bind it still
     * holds the earlier item.
     */
    var customData: InformationStripType1SnippetData? = null
    /**
     * attachToRoot is true, so the row is added to this layout at construction and every binding
     * view exists before setData runs.
     */
    private val binding = IconLabelRowBinding.inflate(LayoutInflater.from(ctx), this, true)

    private fun setIcon(data: ImageData?) {
        with(binding.iconImage) {
            ViewUtils.setImageData(this, ZImageData.fromImageData(data, bgColorLight = R.color.color_transparent))
            // The icon is hidden when there is no image. The image data is still passed to
            // setImageData first.
            visibleIf(data != null)
        }
    }

    private fun setMessage(data: TextData?) {
        ViewUtils.setTextData(binding.labelText,
            ZTextData.create(
                47,
                data

            ))
    }

    override fun setData(data: InformationStripType1SnippetData?) {
        if (data != null) {
            customData = data
            // The title sent here is read from customData, which holds the data being bound.
            ImpressionAnalytics.trackEvent(
                hashMapOf(
                    "event_name" to "Information Strip Shown",
                    "title" to customData?.title
                )
            )

            setMessage(data.title)
            setIcon(data.image)

            val layoutConfig = data.layoutConfig
            // Each side falls back to 0 on its own, so a config with only marginTop set still
            // zeroes the other three sides.
            val marginLeft = layoutConfig?.marginLeft ?: 0
            val marginRight = layoutConfig?.marginRight ?: 0
            val marginTop = layoutConfig?.marginTop ?: 0
            val marginBottom = layoutConfig?.marginBottom ?: 0

            ViewUtils.setMargins(
                binding.rootLayout,
                marginLeft,
                marginTop,
                marginRight,
                marginBottom
            )

            // These names do not match the sides they hold: padding is the top, paddingVertical
            // the bottom, paddingHorizontal the left and paddingHorizontalEnd the right. The
            // setPadding call below puts them back in left, top, right, bottom order.
            val padding = layoutConfig?.paddingTop ?: 0
            val paddingVertical = layoutConfig?.paddingBottom ?: 0
            val paddingHorizontal = layoutConfig?.paddingLeft ?: 0
            val paddingHorizontalEnd = layoutConfig?.paddingRight ?: 0

            binding.labelText.setPadding(paddingHorizontal, padding, paddingHorizontalEnd, paddingVertical)

            // The top and bottom radii both come from the same cornerRadius. They are kept apart
            // only to fill the first four and the last four entries of the radii array.
            val topCornerRadius = data.cornerRadius
            val bottomCornerRadius = data.cornerRadius
            // If resolveColor yields null, for example because no bgColor was given, the row falls
            // back to sushi_white.
            val backgroundColor = ColorUtils.resolveColor(context, layoutConfig?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
            val strokeColor = ResourceUtils.getColor(R.color.color_transparent)
            val strokeWidth = ViewUtils.getDimensionPixelOffset(R.dimen.dimen_0, context)

            ViewUtils.setRoundedBackground(binding.innerRow, backgroundColor, floatArrayOf(topCornerRadius, topCornerRadius, topCornerRadius, topCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius), strokeColor, strokeWidth, null, null)
            // The alignment string ("center" unless the JSON overrides it) is turned into a
            // gravity for innerRow.
            val gravity = CommonUtils.parseGravityOrStart(data.alignment)
            binding.innerRow.gravity = gravity
        }

    }


}
