/*
 * Shows a snippet row with either a Lottie animation or a static image, plus a title, a subtitle
 * and a tappable right icon, all driven by a V3ImageTextSnippetDataType38 passed to setData. The
 * init block inflates the layout, looks up the child views and attaches two click listeners. Both
 * listeners read currentData when the click happens, so they always act on the most recently bound
 * data. setData picks animation or image, binds the texts, applies alignment, styles the icon and
 * finally lets the selection state replace the title. The window attach and detach hooks start and
 * cancel the animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType38 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: SnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetDataType38>, ViewRenderer {

    /**
     * Holds the last non-null value given to setData. The click callbacks read it at click time,
     * not when they are registered.
     */
    var currentData: V3ImageTextSnippetDataType38? = null
    val image: ZRoundedImageView
    /**
     * Declared nullable, and every use goes through a safe call.
     */
    val lottieView: ZLottieAnimationView?
    val title: StaticTextView
    val subtitle: StaticTextView
    val icon: ZIconFontTextView

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_38, this, true)
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        image = findViewById(R.id.image)
        lottieView = findViewById(R.id.lottie)
        title = findViewById<StaticTextView>(R.id.title).apply {
            compoundDrawablePadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
        }
        subtitle = findViewById(R.id.subtitle)
        icon = findViewById(R.id.icon)
        // init runs before any setData, so the data argument passed here is null. The lambda still
        // reports whatever currentData holds when the click happens.
        ViewUtils.setClickListenerWithData(this, currentData) { interaction?.onV3ImageTextSnippetType38Clicked(currentData) }
        // The provider lambda is only evaluated when needed, so it returns the icon data bound at
        // that moment.
        ViewUtils.setClickListenerWithProvider(icon, { currentData?.iconData }, { interaction?.onV3ImageTextSnippetType38RightIconClicked(currentData) })

    }

    override fun onAttachToWindow() {
        lottieView?.playAnimation()
    }

    override fun onDetachFromWindow() {
        lottieView?.cancelAnimation()
    }

    override fun setData(data: V3ImageTextSnippetDataType38?) {
        // Null input is ignored, which leaves currentData and all views showing the previous
        // binding.
        if (data == null) return

        currentData = data
        var lottieUrl: String? = null
        if (data.imageData != null && data.imageData?.animationData != null) {
            lottieUrl = data.imageData?.animationData?.url
        }
        // A missing, empty or whitespace-only url takes the static image path. For example, a url
        // of "  " hides the animation and shows the image.
        if (lottieUrl.isNullOrBlank()) {
            lottieView?.visibility = View.GONE
            // size_40 is passed as both default dimensions for the image.
            ViewUtils.setImageSize(
                image,
                currentData?.imageData,
                R.dimen.size_40,
                R.dimen.size_40
            )
            ViewUtils.setImageData(
                image,
                currentData?.imageData,
                null,
            )
        } else {
            image?.visibility = View.GONE
            lottieView?.let {
                // Passes an aspect ratio of 1 and size_40 as the defaults for sizing the
                // animation.
                ImageUtils.setLottieSize(
                    it,
                    currentData?.imageData?.animationData,
                    defaultAspectRatio = 1f,
                    resources.getDimensionPixelOffset(R.dimen.size_40)
                )
            }
            lottieView?.loadThemedAnimationWithConfig(currentData?.imageData?.animationData)
        }
        // Binds the title with type 32 and black as the default color.
        StaticViewBinder.bindTextData(title,
            ZTextData.Companion.create(
                32,
                currentData?.titleData,
                textColorResId = R.color.color_black,

            )
        )
        // The text size is set after binding, so this dimen_15 value is what the title ends up
        // with.
        title.setTextSize(resources.getDimensionPixelSize(R.dimen.dimen_15))

        StaticViewBinder.bindTextData(
            subtitle,
            ZTextData.Companion.create(
                12,
                currentData?.subtitleData,
                textColorResId = R.color.sushi_grey_600

            )
        )

        // A null alignment falls back to "center".
        gravity = ViewUtils.getGravityFromAlignment(currentData?.alignment ?: "center")
        // The icon is built at 18dp with grey_300 as its default color.
        val rightIconData = ZIconData.Companion.create(
            iconData = currentData?.iconData,
            size = ViewUtils.getDimenPx(R.dimen.dimen_18, context),
            colorStartKeyRes = R.color.sushi_grey_300,
        )
        ViewUtils.setIconData(icon, rightIconData)
        // When bgColor is present, the icon gets a rounded background, a 4dp margin and 2dp
        // padding. If the color cannot be read, dark grey is used instead.
        currentData?.iconData?.bgColor?.let {
            val bgColor = ViewUtils.getColorFromData(context, it) ?: ContextCompat.getColor(context, R.color.sushi_color_dark_grey)
            val padding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context).toFloat()
            val iconColor = ViewUtils.getColorFromData(context, currentData?.iconData?.color) ?: ContextCompat.getColor(context, R.color.color_transparent)
            ViewUtils.setRoundedBackground(icon, bgColor, padding, iconColor, 0, null)

            ViewUtils.setMargins(icon, R.dimen.dimen_4)
            ViewUtils.setPaddingRes(icon, paddingStartRes = R.dimen.dimen_2, paddingTopRes = R.dimen.dimen_2, paddingEndRes = R.dimen.dimen_2, paddingBottomRes = R.dimen.dimen_2)
        } ?: run {
            ViewUtils.setMargins(icon, R.dimen.dimen_0)
            ViewUtils.setPaddingRes(icon, paddingStartRes = R.dimen.dimen_4, paddingTopRes = R.dimen.dimen_4, paddingEndRes = R.dimen.dimen_4, paddingBottomRes = R.dimen.dimen_4)
            icon.background = null
        }
        // The title bound above is replaced here. isSelected equal to true uses selectedState;
        // false or null uses unSelectedState.
        if (currentData?.selectionConfig != null) {
            val config =
                if (currentData?.selectionConfig?.isSelected == true) currentData?.selectionConfig?.selectedState else currentData?.selectionConfig?.unSelectedState
            StaticViewBinder.bindTextData(
                title,
                ZTextData.Companion.create(
                    32,
                    config?.titleData,
                    textColorResId = R.color.color_black,

                    )
            )
            title.setTextSize(resources.getDimensionPixelSize(R.dimen.dimen_15))
        }

    }

    /**
     * Both callbacks receive currentData, which is null if a click happens before any setData.
     */
    interface SnippetInteraction {
        fun onV3ImageTextSnippetType38Clicked(snippetData: V3ImageTextSnippetDataType38?)
        fun onV3ImageTextSnippetType38RightIconClicked(snippetData: V3ImageTextSnippetDataType38?)
    }
}
