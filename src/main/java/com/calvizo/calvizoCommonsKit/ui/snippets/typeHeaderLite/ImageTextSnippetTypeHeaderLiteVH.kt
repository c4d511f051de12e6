/*
 * Renders a list header snippet as a ConstraintLayout that inflates its own layout and fills it
 * from one data object in setData: title, subtitle, an optional right button, an optional
 * background image, a rounded card background and four guideline insets. The last non-null data is
 * kept in the data field, which both click listeners and updateSubtitle read, so setData has to
 * run before they carry anything but null. Clicks on the whole view and on the right button go to
 * the optional Interaction. The lifecycle and recycling hooks add nothing beyond the inherited
 * behaviour.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageTextHeaderLiteBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.CommonUtils as CornerRadiusUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import android.widget.ImageView.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageTextSnippetTypeHeaderLiteVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle),
    SnippetLifecycleHolder<ImageTextSnippetDataTypeHeaderLite> {

    val binding =
        ImageTextHeaderLiteBinding.inflate(LayoutInflater.from(ctx), this)

    /**
     * Last non-null object passed to setData; it stays null until the first such call and is read
     * at click time, so callbacks always receive the most recently bound data.
     */
    @JvmField var data: ImageTextSnippetDataTypeHeaderLite? = null

    init {
        // Turning clipping off lets children and state animations draw outside this view's bounds
        // and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        binding.tvRightCta.apply {
            // This value is in raw pixels, not dp, so it looks different on screens of different
            // density.
            compoundDrawablePadding = 10
        }

        // Both lambdas read interaction and data when the click happens, so assigning either one
        // later still takes effect.
        setOnClickListener { interaction?.onHeaderClicked(data) }
        binding.tvRightCta.setOnClickListener { interaction?.onRightButtonClicked(data) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Reads the stored data rather than taking an argument, so it binds a null subtitle if setData
     * has not stored anything yet; it uses the same text type and color override as the title.
     */
    fun updateSubtitle() {
        binding.tvSubtitle.bindTextDataWithDefaults(
            ZTextData.create(
                type = 55,
                data = data?.subtitleData,
                overrideColorResId = R.color.sushi_black
            )
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun releaseResources() {

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun resetState() {

    }

    interface Interaction {
        fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?)

        fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?)
    }

    override fun setData(data: ImageTextSnippetDataTypeHeaderLite?) {
        // A null argument leaves both the views and the stored data exactly as they were.
        if (data == null) return

        this.data = data

        // The state animation is applied only when the snippet has a click action; it uses the
        // configured clickAnimation, or the scale effect if that is unset, and passing null
        // otherwise means no animation.
        ViewStyleUtils.applyStateAnimation(
            view = this,
            animationType = if (data.clickAction != null) {
                this.data?.clickAnimation ?: AnimationType.SCALE_EFFECT
            }
            else null
        )

        with(binding) {
            // A missing background image hides the view; a present one is stretched with FIT_XY to
            // fill both axes.
            when (data.bgImageData == null) {
                true -> bgImage.visibility = View.GONE
                else -> bgImage.bindImageData(data.bgImageData, scaleType = ScaleType.FIT_XY)
            }

            data.titleData.let {
                tvTitle.apply {
                    bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 55,
                            data = it,
                            overrideColorResId = R.color.sushi_black
                        )
                    )

                    // Without a maxLines value the title is held to a single line and truncated
                    // with an ellipsis at the end.
                    this.maxLines = data.titleData?.maxLines ?: 1
                    ellipsize = TextUtils.TruncateAt.END

                    when {
                        // Icon padding is set only when a prefix or suffix icon exists; otherwise
                        // the current padding is left unchanged.
                        it?.prefixIcon != null || it?.suffixIcon != null -> {
                            compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }
                    }
                }
            }

            updateSubtitle()

            // The button is hidden first so that data without a rightButtonData never shows a
            // button left over from earlier content.
            tvRightCta.visibility = View.GONE
            data.rightButtonData?.let { buttonData ->
                tvRightCta.visibility = View.VISIBLE
                tvRightCta.setButtonData(buttonData)
                // takeIf yields null when the button has no clickAction and an empty
                // secondaryClickActions list, so a button that does nothing gets no press
                // animation; otherwise it uses clickAnimation or the alpha effect.
                val animationType = (
                        this@ImageTextSnippetTypeHeaderLiteVH.data?.clickAnimation ?: AnimationType.ALPHA_EFFECT
                        ).takeIf {
                        buttonData.clickAction != null ||
                                !CommonUtils.isNullOrEmpty(buttonData.secondaryClickActions)
                    }
                ViewStyleUtils.applyStateAnimation(tvRightCta, animationType)
            }

            // A uniform radius takes precedence; only when it is null are topRadius and
            // bottomRadius used, each defaulting to 0, so the top and bottom corners can differ.
            when (val radiusValue = data.radius) {
                null -> {
                    ViewUtils2.setRoundedBackgroundWithRadii(
                        view = root,
                        bgColor = data.cardBgColorData?.let { colorData -> ViewUtils2.getColorFromData(context, colorData) }
                            ?: ResourceUtils.getColor(R.color.color_transparent),
                        cornerRadii = CornerRadiusUtils.buildCornerRadii(
                            topRadiusRaw = data.topRadius ?: 0f,
                            bottomRadiusRaw = data.bottomRadius ?: 0f
                        ),
                        strokeColor = ViewUtils2.getColorFromData(context, data.cardBorderColorData)
                            ?: ResourceUtils.getColor(R.color.color_transparent),
                        strokeWidth = data.cardBorderWidth?.let { borderWidth -> ViewUtils2.dpToPx(borderWidth) } ?: 0,
                        null,
                        null
                    )
                }
                else -> {
                    // The radius is given in dp, so for example 8 becomes 8 times the screen
                    // density in pixels before it is applied.
                    val cornerRadius = ViewUtils2.dpToPx(radiusValue.toFloat()).toFloat()
                     ViewUtils2.setRoundedBackground(
                         view = root,
                         bgColor = ViewUtils2.getColorFromData(context, data.cardBgColorData) ?: ResourceUtils.getColor(R.color.color_transparent),
                         radius = cornerRadius,
                         strokeColor = ViewUtils2.getColorFromData(context, data.cardBorderColorData)
                             ?: ResourceUtils.getColor(R.color.color_transparent),
                         strokeWidth = data.cardBorderWidth?.let { borderWidth -> ViewUtils2.dpToPx(borderWidth) } ?: 0
                     )
                }
            }

            // Each layoutConfigData padding is a dimension resource id; unset values fall back to
            // base spacing, except the top inset, which falls back to extra spacing.
            guidelineStart.setGuidelineBegin(ResourceUtils.getDimensionPixelOffset(data.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_base))

            guidelineEnd.setGuidelineEnd(ResourceUtils.getDimensionPixelOffset(data.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_base))

            guidelineTop.setGuidelineBegin(ResourceUtils.getDimensionPixelOffset(data.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_extra))

            guidelineBottom.setGuidelineEnd(ResourceUtils.getDimensionPixelOffset(data.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_base))
        }
    }

}
