/*
 * Draws one badge-like item: a single-line title flanked by an optional prefix and suffix, each
 * either a Lottie animation or an image, on a rounded gradient or solid background. The static
 * bindData does all the binding from a HorizontalMediaTextData, storing it in the view's data
 * field and reading it back from there. setData first converts stub data into that model, then
 * layers padding and highlight colours on top. After every layout pass the view hides itself if
 * the title is ellipsized, and only the next bindData call makes it visible again, so a parent row
 * loses items that do not fit instead of showing truncated text.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.PrefixMediaTextBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ImageViewBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.LottieAnimationHandler
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.PrefixMediaTextViewStubData
import com.calvizo.calvizoCommonsKit.utils.extensions.getBorderColor
import com.calvizo.calvizoCommonsKit.utils.extensions.orZero
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getFontSize
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class PrefixMediaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with this as the parent attaches the layout's views directly inside this
     * LinearLayout.
     */
    val binding: PrefixMediaTextBinding = PrefixMediaTextBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    init {
        orientation = HORIZONTAL
        // Sets the gap between the title text and any compound drawable set on it.
        binding.title.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.size_3)
    }

    companion object {
        const val defaultValue = 0
        /**
         * Takes the view explicitly so a parent can rebind reused children. A null model hides the
         * view and leaves its previous data in place.
         */
        fun bindData(view: PrefixMediaTextView, data: HorizontalMediaTextData?) {
            if (data == null) {
                view.visibility = View.GONE
                return
            }
            // Visibility is restored here, which also undoes the GONE that onLayout set for an
            // earlier ellipsized title.
            view.data = data;  view.visibility = View.VISIBLE

            view.binding.apply {
                // With text, the media sit a nano spacing from the title. Without text, the title
                // is hidden and only a femto spacing separates the media.
                if(data.text != null) {
                    prefixImage.apply {
                        setMarginsFromDimens(end = R.dimen.sushi_spacing_nano)
                    }
                    prefixLottie.apply {
                        setMarginsFromDimens(end = R.dimen.sushi_spacing_nano)
                    }
                    suffixImage.apply {
                        setMarginsFromDimens(
                            start = R.dimen.sushi_spacing_nano)
                    }
                    suffixLottie.apply {
                        setMarginsFromDimens(
                            start = R.dimen.sushi_spacing_nano)
                    }
                    // When the font must not be adjusted, the text keeps its given size. Otherwise
                    // autosizing may shrink it in steps of 1 down to a minimum of 1.
                    if (view.data?.text?.shouldNotAdjustFontSize == true) {
                        title.bindTextDataWithDefaults(
                            ZTextData.create(
                                30,
                                view.data?.text,
                                maxLines = 1
                            ),
                            false,
                            0,
                            true,
                            null,
                            null
                        )
                    } else {
                        // The autosize maximum comes from the size dimension of the text's font;
                        // when the text has no font, size 40 is used for the lookup.
                        title.setZTextData(
                            ZTextData.create(
                                30,
                                view.data?.text,
                                maxLines = 1
                            ),
                            autoSizeConfig = AutoSizeConfiguration(
                                maxSize = ResourceUtils.getDimensionAsInt(
                                    ZTextView.getTextSizeDimenRes(
                                        view.data?.text?.font?.getFontSize() ?: 40
                                    )
                                ),
                                minSize = 1,
                                stepGranularity = 1
                            )
                        )
                    }
                } else {
                    prefixImage.apply {
                        setMarginsFromDimens(end = R.dimen.sushi_spacing_femto)
                    }
                    prefixLottie.apply {
                        setMarginsFromDimens(end = R.dimen.sushi_spacing_femto)
                    }
                    suffixImage.apply {
                        setMarginsFromDimens(
                            start = R.dimen.sushi_spacing_femto)
                    }
                    suffixLottie.apply {
                        setMarginsFromDimens(
                            start = R.dimen.sushi_spacing_femto)
                    }
                    title.visibility = View.GONE
                }
                // Both prefix views are hidden before the type check. Data with no prefix media,
                // or with a type other than animation or image, therefore leaves neither view
                // shown from an earlier binding.
                prefixImage.visibility = View.GONE
                prefixLottie.visibility = View.GONE
                when (val prefixMediaData = view.data?.prefixMedia?.mediaData) {
                    is AnimationData -> prefixLottie.setData { LottieAnimationHandler(prefixMediaData).invoke(this) }
                    is ImageData -> prefixImage.setData(ImageViewBinder(prefixMediaData, 0))
                }
                // The same reset is applied to the suffix, which is bound independently of the
                // prefix.
                suffixImage.visibility = View.GONE
                suffixLottie.visibility = View.GONE
                when (val suffixMediaData = view.data?.suffixMedia?.mediaData) {
                    is AnimationData -> suffixLottie.setData { LottieAnimationHandler(suffixMediaData).invoke(this) }
                    is ImageData -> suffixImage.setData(ImageViewBinder(suffixMediaData, 0))
                }

                // Radii are in dp, and absent values give 0.
                val topLeft = view.data?.bgConfig?.topRadius?.let {
                    it.dpToPxFloat()
                } ?: 0f
                val bottomRight = view.data?.bgConfig?.bottomRadius?.let {
                    it.dpToPxFloat()
                } ?: 0f
                // A gradient takes precedence over any solid colour or border in bgConfig. Its
                // corner list is written into the model, and the direction is always left to
                // right.
                if (view.data?.bgConfig?.gradient != null) {
                    view.data?.bgConfig?.gradient?.cornerRadiusArray = listOf(
                        topLeft, topLeft, topLeft, topLeft,
                        bottomRight, bottomRight, bottomRight, bottomRight
                    )
                    ViewStyleUtils.applyGradientBackground(
                        view,
                        view.data?.bgConfig?.gradient,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                } else {
                    // The themed colour is tried before the hex string, with transparent as the
                    // last fallback.
                    val bgColor =
                        view.context.getColorFromData(view.data?.bgConfig?.color)
                            ?: ColorUtils.parseColorOrDefault(
                                view.data?.bgConfig?.colorHex,
                                R.color.color_transparent
                            )
                    val cornerRadii =
                        ViewStyleUtils.buildCornerRadii(CornerRadiusData(null, null, null, null, true), topLeft, bottomRight)
                    val borderColor =
                        view.data?.bgConfig?.border.getBorderColor(view.context)
                    // Border width is converted to an integer, and a missing border gives width 0
                    // through orZero.
                    val borderWidth =
                        view.data?.bgConfig?.border?.width?.let { CalvizoUiHelpers.convertFloatToInteger(it) }
                    view.setRoundedBackground(
                        bgColor,
                        cornerRadii,
                        borderColor,
                        borderWidth.orZero()
                    )
                }
                // CENTER_VERTICAL is ORed in so the contents stay vertically centred whatever
                // alignment is given.
                view.gravity = CommonUtils.parseGravityOrStart(
                    view.data?.alignment
                ) or Gravity.CENTER_VERTICAL
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Hide the whole item when the title does not fit
        if (binding.title.hasEllipsis()) {
            // The view stays hidden until bindData sets it visible again.
            visibility = View.GONE
        }
    }

    /**
     * Set only by bindData, which reads the model back through this field.
     */
    var data: HorizontalMediaTextData? = null

    /**
     * Binds a text badge: the text with its prefix and suffix images as [bindData] does, then the
     * view's spacing, the starter (prefix) media's spacing and the highlight colours of the
     * background and the text. No data hides the view.
     */
    fun setData(stubData: PrefixMediaTextViewStubData?) {
        // A null stub passes null, which hides the view. Otherwise only the text and the two media
        // are carried over, with the media built from the text's prefix and suffix images.
        bindData(
            this,
            stubData?.let {
                HorizontalMediaTextData(
                    it.textData,
                    OverlayBadgeView.createMedia(it.textData?.prefixImage),
                    OverlayBadgeView.createMedia(it.textData?.suffixImage)
                )
            }
        )
        // Returns before the layout and colour overrides, which all need the stub.
        if (stubData == null) return
        ViewUtils2.setLayoutConfig(this, stubData.textViewPadding)
        stubData.starterData?.padding?.let { padding ->
            ViewUtils2.setLayoutConfig(binding.prefixImage, padding)
            ViewUtils2.setLayoutConfig(binding.prefixLottie, padding)
        }
        // Unless the current background is a ColorDrawable, Android's setBackgroundColor replaces
        // the rounded or gradient background drawn by bindData with a plain colour.
        ViewUtils2.resolveColor(context, stubData.highlightBgData)?.let { setBackgroundColor(it) }
        // The text colour is set after bindData so that it overrides the colour from the text
        // model.
        ViewUtils2.resolveColor(context, stubData.highlightTextData)?.let { binding.title.textColor = it }
    }
}
