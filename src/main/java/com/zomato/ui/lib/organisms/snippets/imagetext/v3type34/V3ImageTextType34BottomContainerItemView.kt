/*
 * Builds one card-style item from a fixed layout and binds a V3Type34BottomContainerItemData into
 * its title, subtitles, top image or Lottie animation, top right icon, separator and bottom tag.
 * setData first stores the data in currentData, and updateBorderStyle reads it to pick a selected
 * or unselected stroke, so the border must be drawn after currentData is set, as setData does near
 * its end. Clicks on the whole card and on the top right icon go through ViewUtils2 tracked
 * listeners built around this view. The title's width constraints are rebuilt on every bind from a
 * clone of the current layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.setImageSize

/**
 * Card view for one bottom-container item; the interaction passed in is kept as a public property
 * and is not read in this class.
 */
class V3ImageTextType34BottomContainerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType34Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3Type34BottomContainerItemData> {
    /**
     * Last value given to setData, including null; updateBorderStyle reads its isSelected flag.
     */
    var currentData: V3Type34BottomContainerItemData? = null
    /**
     * These view references are filled once in init from the inflated layout and are never
     * reassigned.
     */
    var title: ZTextView?
    var subtitle: StaticTextView?
    var subtitle1: ZTextView?
    var subtitle1Image: ZRoundedImageView?
    var subtitle2: StaticTextView?
    var rightTitle: ZTextView?
    var topImage: ZRoundedImageView?
    var topLottie: ZLottieAnimationView?
    var topRightIcon: ZIconFontTextView?
    var topSeparator: NitroZSeparator?
    var bottomTag: StaticTextView?
    private val defaultSubtitle = "subtitle"

    init {
        // Inflating with this view as root attaches the children, which the findViewById calls
        // below need.
        View.inflate(context, R.layout.layout_v3_type34_bottom_container_item, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Image = findViewById(R.id.subtitle1_image)
        subtitle2 = findViewById(R.id.subtitle2)
        rightTitle = findViewById(R.id.rightTitle)
        topImage = findViewById(R.id.top_image)
        topLottie = findViewById(R.id.top_lottie)
        topRightIcon = findViewById(R.id.top_right_icon)
        topSeparator = findViewById(R.id.top_separator)
        bottomTag = findViewById(R.id.bottom_tag)
        // Width matches the parent; the wrap-content height may later be replaced by snippetHeight
        // in setData.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        this.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )

        // The whole-card listener uses provider index 0 and click id 0, while the icon listener
        // below uses index 1 and R.id.top_right_icon, so the two taps can be told apart.
        ViewUtils2.setTrackedClickListener(
            this,
            V3Type34BottomContainerDataProvider(this, 0),
            V3Type34BottomContainerClickListener(
                this,
                0
            )
        )

        ViewUtils2.setTrackedClickListener(
            topRightIcon,
            V3Type34BottomContainerDataProvider(this, 1),
            V3Type34BottomContainerClickListener(
                this,
                R.id.top_right_icon
            )
        )

        ViewVisibilityUtils.updateVisibility(topRightIcon)

        // The top image's visibility is checked only here, at inflation, so setData never adds or
        // removes this rounding later.
        if (topImage?.visibility == View.VISIBLE) {
            val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            setRoundedCorners(resources.getDimension(R.dimen.sushi_spacing_pico).toInt(), cornerRadius, topImage)
        }

        // Unlike the image, the Lottie view is always rounded with the same pico stroke dimension
        // and extra radius.
        val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
        setRoundedCorners(resources.getDimension(R.dimen.sushi_spacing_pico).toInt(), cornerRadius, topLottie)

    }

    /**
     * Selected items get a theme color 500 stroke of corner_stroke_one, and all others get the
     * intense border token with dimen_point_seven. Both cases use the same radius and secondary
     * surface background. It is public, so it can be called again after currentData.isSelected
     * changes.
     */
    fun updateBorderStyle() {
        if (currentData?.isSelected == true) {
            ViewUtils2.setRoundedBackground(
                view = this,
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                strokeColor = getColorFromAttr(R.attr.themeColor500, context),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                bgColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_SECONDARY)
            )
        } else {
            ViewUtils2.setRoundedBackground(
                view = this,
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                strokeColor = context.getColorFromToken(ColorToken.COLOR_BORDER_INTENSE),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven),
                bgColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_SECONDARY)
            )
        }
    }

    /**
     * Stops the Lottie animation so it does not keep running once the card leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topLottie?.cancelAnimation()
    }

    /**
     * A null argument clears currentData and returns at once, leaving the views with whatever the
     * previous bind drew and the border unchanged.
     */
    override fun setData(data: V3Type34BottomContainerItemData?) {
        currentData = data
        if (data == null) {
            return
        }
        title?.setTextData(
            ZTextData.Companion.create(33, data?.title, color = R.color.sushi_grey_900)
        )
        subtitle?.bindTextData(
            ZTextData.Companion.create(30, data?.subtitle)
        )
        // Reserves the subtitle's space with invisible placeholder text
        if (subtitle?.visibility != View.VISIBLE && data?.isSubtitlePresent == true) {
            // Binding the placeholder gives the view one line of the same text style; setting it
            // INVISIBLE afterwards hides the words but keeps that height.
            subtitle?.bindTextData(
                ZTextData.Companion.create(30, TextData(defaultSubtitle))
            )
            subtitle?.visibility = View.INVISIBLE
        }

        // A topContainerHeight of 0 is handled like null. Any other value fixes the title's height
        // and uses femto top padding. Otherwise the title wraps its content with base top padding.
        if(data?.topContainerHeight != null && data?.topContainerHeight != 0) {
            title?.layoutParams?.height = data?.topContainerHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            title?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            title?.setPaddingDimens(R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_femto)

        } else {
            title?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            title?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            title?.setPaddingDimens(R.dimen.sushi_spacing_base,  R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_femto)

        }
        // The prefix image is sized before setImageData loads it.
        subtitle1Image?.setImageSize(data?.subtitle1?.prefixImage, 1.0f, R.dimen.dimen_12)
        subtitle1Image?.setImageData(data?.subtitle1?.prefixImage, null)
        subtitle1?.setTextData(
            ZTextData.Companion.create(11, data?.subtitle1, color = R.color.sushi_grey_600)
        )
        // Only a subtitle2 with a suffix icon is bound with the ellipsize and externalEnable
        // flags; any other subtitle2 uses the defaults.
        if (data?.subtitle2?.suffixIcon == null) {
            subtitle2.bindTextData(
                ZTextData.Companion.create(14, data?.subtitle2, colorAttr = R.attr.color_text_default)
            )
        } else {
            subtitle2.bindTextData(
                ZTextData.Companion.create(14, data?.subtitle2, colorAttr = R.attr.color_text_default),
                ellipsize = true,
                externalEnable = true
            )
        }

        // The size comes from this view's current width, which is the result of the last layout
        // pass. For example, width 300 px and aspectRatio 1.5 give a height of 200 px. A missing
        // ratio counts as 1, which makes the image square.
        topImage?.layoutParams?.width = width
        topImage?.layoutParams?.height =
            (width.toFloat() / (data?.topImage?.aspectRatio ?: 1).toFloat()).toInt()
        data?.topImage?.let {
            topImage?.setImageData(it, null)
        }
        // let is called without a safe call, so setIconData also receives null when there is no
        // right icon.
        data?.topContainerData?.rightIcon.let {
            topRightIcon?.setIconData(it)
        }

        if (data?.shouldShowSeparator == true) {
            topSeparator?.visibility = VISIBLE
            // The margin is in dp, and a missing separatorTopMargin falls back to -1 dp before
            // conversion.
            topSeparator?.updateMargins(top = dpToPx(data.separatorTopMargin ?: -1))
        } else {
            topSeparator?.visibility = GONE
        }

        with(topLottie) {
            // With animation data, any running animation is cancelled, and the view is sized to
            // full width and topContainerHeight, or wrap content when that is null. It is then
            // loaded from the URL and the themed data. A null repeatCount gives 0. The bind ends
            // with the animation cancelled again, so binding itself leaves it not playing.
            data?.topContainerData?.animationData?.let { animationData ->
                this?.cancelAnimation()
                this?.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        data.topContainerHeight ?: LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                this?.visibility = VISIBLE
                this?.setAnimationFromUrl(animationData.url)
                this?.let { ZLottieAnimationView.loadThemedAnimation(it, animationData) }
                this?.repeatCount = animationData.repeatCount ?: 0
                this?.adjustViewBounds = true
                this?.scaleType = ImageView.ScaleType.CENTER_CROP
                this?.cancelAnimation()

                // A failed load hides the Lottie view.
                this?.setFailureListener {
                    topLottie?.visibility = android.view.View.GONE
                }

            } ?: run {
                // Without animation data, the Lottie view is removed from layout.
                this?.visibility = GONE
            }
        }

        rightTitle?.setTextData(ZTextData.Companion.create(33, data?.rightTitle, color = R.color.sushi_grey_900))

        bottomTag?.run {
            bindTextData(ZTextData.create(21, data?.bottomTag?.tagText))
            // Missing tag or border colors fall back to transparent, so the tag then draws no fill
            // and no visible stroke.
            val backgroundColor = context.getColorFromData(data?.bottomTag?.tagColorData)
                ?: context.getColorFromToken(ColorToken.COLOR_BASE_TRANSPARENT)
            val borderColor = context.getColorFromData(data?.bottomTag?.borderColor)
                ?: context.getColorFromToken(ColorToken.COLOR_BASE_TRANSPARENT)
            ViewUtils2.setRoundedBackground(view = this, radius = resources.getDimension(R.dimen.sushi_spacing_micro), strokeColor = borderColor, strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one), bgColor = backgroundColor)
        }


        // Runs after currentData has been updated above, so the stroke matches the new isSelected.
        updateBorderStyle()
        val params = layoutParams
        // A null snippetHeight restores wrap content. setLayoutParams is called only when the
        // height actually changes, which avoids a needless relayout request.
        val snippetHeight = data?.snippetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
        if (params != null && params.height != snippetHeight) {
            params.height = snippetHeight
            setLayoutParams(params)
        }

        // Stretches the title up to the top right icon when no top media is shown
        title?.run {
            // The set is cloned from the current layout on every bind, so constraints left by the
            // previous bind are overwritten here.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this@V3ImageTextType34BottomContainerItemView)
            // The title is stretched only when all four hold: no top image, no animation, a title,
            // and a right icon. For example, data with just a title and a right icon stretches it,
            // and adding a top image returns it to wrap content.
            if (data?.topImage == null && data?.topContainerData?.animationData == null && data?.title != null
                && data?.topContainerData?.rightIcon != null) {
                if (topRightIcon?.id != null) {
                    // Width 0 means match constraints, so the title fills the space up to the
                    // icon's start edge instead of running under it.
                    constraintSet.connect(this.id, ConstraintSet.END, topRightIcon?.id!!, ConstraintSet.START)
                    constraintSet.getConstraint(this.id).layout.mWidth = 0
                } else {
                    constraintSet.clear(this.id, ConstraintSet.END)
                    constraintSet.getConstraint(this.id).layout.mWidth = ConstraintSet.WRAP_CONTENT
                }
            } else {
                constraintSet.clear(this.id, ConstraintSet.END)
                constraintSet.getConstraint(this.id).layout.mWidth = ConstraintSet.WRAP_CONTENT
            }
            // Applying the set writes the constraints back to this layout and replaces the
            // children's layout params.
            constraintSet.applyTo(this@V3ImageTextType34BottomContainerItemView)
        }
    }

}
