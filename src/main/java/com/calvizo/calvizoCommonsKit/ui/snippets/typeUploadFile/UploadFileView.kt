/*
 * A ConstraintLayout that shows one UploadFileData in an inflated MediaButtonTextBinding: an
 * overlay label, title, subtitle, media, three icon-and-text rows taken from properties, a bottom
 * text row and a select button. setData stores the data in currentData, then runs each private
 * setup method. Each method reads currentData and either binds and shows its part or hides it when
 * the value is null. The overlay label and its two curve views share one color that
 * CalvizoUiHelpers resolves from the text's bgColor and R.color.white.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.MediaButtonTextBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * interaction is held as a public field only. setData wires the select button through a
 * CreditsStripClickDispatcher built from this view, not through interaction.
 */
class UploadFileView @JvmOverloads constructor(
    ctx: Context,
    val interaction: UploadFileClickListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<UploadFileData> {

    /**
     * attachToParent is true, so the layout's views become children of this ConstraintLayout as
     * soon as the view is constructed.
     */
    private val binding: MediaButtonTextBinding =
        MediaButtonTextBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * This is the last bound data. The setup methods read it instead of taking a parameter, so it
     * must be assigned before they run. When it is null, the media, the three property rows and
     * the bottom row are all hidden.
     */
    var currentData: UploadFileData? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * mutate() gives this view its own drawable state, so setTint does not recolor other users of
     * the same resource. lazy defers loading until the first non-null overlay is bound.
     */
    private val leftCurveDrawable: Drawable by lazy { ResourceUtils.getDrawable(R.drawable.bitmoji_badgei_curve).mutate() }
    private val rightCurveDrawable: Drawable by lazy { ResourceUtils.getDrawable(R.drawable.bitmoji_badgei_curve2).mutate() }

    /**
     * Null data hides both the label and its group. Otherwise the text is bound with at most two
     * lines and an ellipsis at the end. The label background and both curves then get the same
     * resolved color, so they draw as one shape.
     */
    private fun setOverlayText(data: TextData?) = with(binding) {
        data?.let { txtData ->
            val color = CalvizoUiHelpers.resolveColorResource(
                R.color.white,
                ColorUtils,
                context,
                txtData.bgColor
            )

            topCenterOverlayText.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    46,
                    txtData,
                    maxLines = 2,
                    ellipsize = TextUtils.TruncateAt.END
                )
            )

            // The corner radius is sushi_spacing_mini converted to float pixels. The
            // CornerRadiusData flags passed to getCornerRadii decide which corners get that
            // radius.
            ViewUtils2.setRoundedBackground(
                topCenterOverlayText,
                color,
                ViewUtils2.getCornerRadii(
                    CornerRadiusData(null, null, true, true),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                )
            )

            // setup left curve.
            overlayTextLeftView.background = leftCurveDrawable.apply {
                // The tint is reapplied on every bind because the same lazily created drawable is
                // reused across setData calls with possibly different colors.
                setTint(color)
            }

            // setup right curve.
            overlayTextRightView.background = rightCurveDrawable.apply {
                setTint(color)
            }

            overlayTextViewGroup.visibility = View.VISIBLE

        } ?: run {
            topCenterOverlayText.visibility = View.GONE
            overlayTextViewGroup.visibility = View.GONE
        }
    }

    override fun releaseResources() {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
    override fun resetState() {
    }

    /**
     * currentData must be set first, because every setup call below reads it rather than fileData.
     */
    override fun setData(fileData: UploadFileData?) {
        this.currentData = fileData
        setOverlayText(fileData?.topOverlayText)
        setupSubtitle()
        setupTitle()
        setImageView()
        setupButton()
        setupBadgeView()
        setupIconView()
        setupTagView()
        setupBottomText()

        // A new dispatcher is created on each bind and replaces the previous click listener on
        // selectBtn.
        binding.selectBtn.setOnClickListener(
            CreditsStripClickDispatcher(this, 2)
        )
    }

    private fun setupButton() {
        binding.selectBtn.updateVisibility(ButtonData().apply {
            text = currentData?.button?.buttonData?.text
            type = "solid"
            size = "medium"
            font = TextSizeData("medium", "300")

            // Only an explicit true gives green 700. A null button, a null isEnabled or false all
            // fall to grey 400. This affects only the color, not whether the button takes clicks.
            bgColor = if (currentData?.button?.isEnabled == true)
                ColorData("green", "700")
            else
                ColorData( "grey", "400")
        }, com.zomato.ui.atomiclib.R.dimen.dimen_0)
    }

    private fun setupTitle() {
        binding.title.bindTextDataWithDefaults(
            ZTextData.create(32, currentData?.title)
        )
    }

    private fun setupSubtitle() {
        binding.subtitle.bindTextDataWithDefaults(
            ZTextData.create(32, currentData?.subtitle)
        )
    }

    private fun setImageView() {
        binding.image.apply {
            // The image is shown and bound only when media is non-null, and is set to GONE
            // otherwise, so a rebind with no media clears a previous image.
            currentData?.media?.let {
                visibility = View.VISIBLE
                bindMedia(it)
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun setupTagView() {
        binding.tvText3.apply {
            // tvText3 uses properties index 2. The row shows only when properties is non-null and
            // safeGet returns an item for that index; otherwise its root is GONE.
            val imgTxtData = currentData?.properties?.let { CommonUtils.safeGet(2, it) }
            imgTxtData?.let { data ->
                root.visibility = View.VISIBLE
                text.bindTextDataWithDefaults(
                    ZTextData.create(32, data.title)
                )

                ViewUtils2.setImageData(imageView, data.image, null)
            } ?: run {
                root.visibility = View.GONE
            }
        }
    }

    private fun setupIconView() {
        binding.tvText2.apply {
            // This is the same pattern as the tag row, using properties index 1 for tvText2.
            val imgTxtData = currentData?.properties?.let { CommonUtils.safeGet(1, it) }
            imgTxtData?.let { data ->
                root.visibility = View.VISIBLE
                text.bindTextDataWithDefaults(
                    ZTextData.create(32, data.title)
                )

                ViewUtils2.setImageData(imageView, data.image, null)
            } ?: run {
                root.visibility = View.GONE
            }
        }
    }

    private fun setupBadgeView() {
        binding.tvText1.apply {
            // This uses properties index 0 for tvText1. The three rows are independent, so a
            // missing index 0 does not hide indexes 1 or 2.
            val imgTxtData = currentData?.properties?.let { CommonUtils.safeGet(0, it) }
            imgTxtData?.let { data ->
                root.visibility = View.VISIBLE
                text.bindTextDataWithDefaults(
                    ZTextData.create(32, data.title)
                )

                ViewUtils2.setImageData(imageView, data.image, null)
            } ?: run {
                root.visibility = View.GONE
            }
        }
    }

    private fun setupBottomText() {
        binding.imageTv.apply {
            // Visibility depends on bottomText alone. bottomImage is passed through even when
            // null, so the text can show without an image.
            currentData?.bottomText?.let { data ->
                root.visibility = View.VISIBLE
                text.bindTextDataWithDefaults(
                    ZTextData.create(32, data)
                )

                ViewUtils2.setImageData(imageView, currentData?.bottomImage, null)
            } ?: run {
                root.visibility = View.GONE
            }
        }
    }
}
