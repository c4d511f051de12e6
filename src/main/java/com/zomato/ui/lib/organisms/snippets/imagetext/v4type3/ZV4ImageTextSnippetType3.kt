/*
 * Renders one image-text list snippet. The layout is inflated and its child views are looked up
 * once, in init. setData then fills those views from V4ImageTextSnippetDataType3Data: four text
 * rows, two tags, two images, an optional right icon, a row of icon-text chips built on each bind,
 * and an optional separator. Clicks go to the optional SnippetActionListener. The whole view
 * reports through onSnippetViewClicked, and each chip reports through onCustomIconViewClicked. The
 * right image's Lottie animation starts on attach and is cancelled on detach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.atomiclib.R as AtomicLibR

class ZV4ImageTextSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val actionListener: SnippetActionListener? = null) :
    ConstraintLayout(ctx, set, i), DataBindable<V4ImageTextSnippetDataType3Data> {

    /**
     * Holds the last value given to setData and is null until the first bind; setData reads it
     * back through safe calls while binding.
     */
    var snippetData: V4ImageTextSnippetDataType3Data? = null

    /**
     * Read once at construction and reused as the padding and margins of every icon chip built in
     * setData.
     */
    private val femtoSpacing = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_femto)
    private val baseSpacing = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)

    private val topTitleView: StaticTextView?

    private val titleView: StaticTextView?

    private val subtitle1View: StaticTextView?

    private val subtitle2View: StaticTextView?

    private val subtitleTagView: ZTag?

    private val topLeftImageView: ZRoundedImageView?

    private val rightImageView: LottieImageView?

    private val textIconsContainerView: HorizontalScrollView?

    private val textIconsLayout: LinearLayout?

    private val rightIconActionView: StaticIconView?

    private val bottomSeparatorView: ZSeparator?

    private val ratingView: ZTag?

    init {
        // attachToRoot is true, so the layout's children become children of this view. This must
        // run before the findViewById calls below, or every lookup would return null.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_v4_image_text_snippet_type_3, this, true)

        // Every child reference is nullable, so a layout without one of these ids yields null, and
        // each later use goes through a safe call instead of throwing.
        topTitleView = findViewById(R.id.top_title_view)
        titleView = findViewById(R.id.title_view)
        subtitle1View = findViewById(R.id.subtitle1_view)
        subtitle2View = findViewById(R.id.subtitle2_view)
        subtitleTagView = findViewById(R.id.subtitle_ztag_view)
        topLeftImageView = findViewById(R.id.top_left_image_view)
        rightImageView = findViewById(R.id.right_image_view)
        textIconsContainerView = findViewById(R.id.text_icons_container_view)
        textIconsLayout = findViewById(R.id.text_icons_linear_layout_container)
        rightIconActionView = findViewById(R.id.right_icon_action_view)
        bottomSeparatorView = findViewById(R.id.items_bottom_separtor)
        ratingView = findViewById(R.id.rating_view)

        // This runs in init, when snippetData is still null, so the click action is bound before
        // any data exists. setData binds it again with the current data.
        ViewUtils2.setClickAction(this, snippetData) {
            actionListener?.onSnippetViewClicked(it?.clickAction)
        }

    }

    /**
     * The animation is started on every attach, whether or not setData has bound a right image
     * yet.
     */
    override fun onAttachedToWindow() {
        rightImageView?.lottieAnimationView?.playAnimation()
        super.onAttachedToWindow()
    }

    /**
     * Cancels only a running animation, pairing with the playAnimation in onAttachedToWindow so
     * that a detached view stops animating.
     */
    override fun onDetachedFromWindow() {
        if(rightImageView?.lottieAnimationView != null) {
            if (rightImageView?.lottieAnimationView?.isAnimating == true) {
                rightImageView?.lottieAnimationView?.cancelAnimation()
            }
        }
        super.onDetachedFromWindow()
    }

    override fun setData(data: V4ImageTextSnippetDataType3Data?) {
        snippetData = data
        // Rebinding replaces the init-time binding, so the listener receives this data's
        // clickAction. It runs before the null check, so even a null bind refreshes it.
        ViewUtils2.setClickAction(this, snippetData) {
            actionListener?.onSnippetViewClicked(it?.clickAction)
        }

        // On null data, every child view keeps whatever the previous bind set; only the click
        // binding above is refreshed.
        if(snippetData == null) return

        ViewUtils2.setLayoutConfig(this, snippetData?.layoutConfigData)

        // The same local is reused for all four text rows, each bound with identical
        // StaticViewBinder flags; only the first ZTextData.create argument and the source text
        // differ.
        var data = ZTextData.create(11, snippetData?.topTitleData)
        StaticViewBinder.bindTextData(topTitleView, data, 0, 0, true, false, true)

        data = ZTextData.create(35, snippetData?.title)
        StaticViewBinder.bindTextData(titleView, data, 0, 0, true, false, true)

        data = ZTextData.create(11, snippetData?.subtitle1)
        StaticViewBinder.bindTextData(subtitle1View, data, 0, 0, true, false, true)

        data = ZTextData.create(12, snippetData?.subtitle2)
        StaticViewBinder.bindTextData(subtitle2View, data, 0, 0, true, false, true)

        // When the data gives no value, each argument falls back to a resource: white fill,
        // dimen_10 corner radius, white border, and sushi_spacing_pico as the last argument. A
        // corner radius taken from the data is in dp and is converted to pixels.
        subtitleTagView?.let { tag ->
            ZTag.bindIfTextPresent(tag, snippetData?.tag)

            ViewUtils2.setRoundedBackground(
                tag,
                ViewUtils2.parseColor(context, snippetData?.tag?.tagColorData) ?: resources.getColor(AtomicLibR.color.sushi_white),
                snippetData?.tag?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimension(AtomicLibR.dimen.dimen_10),
                ViewUtils2.parseColor(context, snippetData?.tag?.borderColor) ?: resources.getColor(
                    AtomicLibR.color.sushi_white
                ),
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }

        topLeftImageView?.let { image ->
            ViewUtils2.setImageData(image, snippetData?.topLeftImage, null)
        }
        // size18 is passed as both the width and height resource for the top-left image, and
        // size_42 below for the right image.
        ViewUtils2.setImageSize(topLeftImageView, snippetData?.topLeftImage, R.dimen.size18, R.dimen.size18)

        rightImageView?.let { image ->
            LottieImageView.bindData(image, snippetData?.rightImage)
        }
        ViewUtils2.setImageSize(rightImageView, snippetData?.rightImage, R.dimen.size_42, R.dimen.size_42)


        // right icon
        val action = snippetData?.rightIcon
        // The right icon is shown only when rightIcon is non-null; otherwise it is GONE and takes
        // no space.
        if (action != null) {
            val rightIconData = ZIconData.create(action)
            StaticViewBinder.bindZIconData(rightIconActionView, rightIconData)

            rightIconActionView?.visibility = View.VISIBLE
        } else {
            rightIconActionView?.visibility = View.GONE
        }

        // text - icons

        if (snippetData?.iconTextContainers?.isNotEmpty() == true) {
            // Clearing first keeps a recycled view from piling up chips from earlier binds. Each
            // bind then rebuilds one chip per entry, in list order.
            textIconsLayout?.let { linearLayout ->
                linearLayout.removeAllViews()
                // Inside this loop, data names the container entry and shadows the ZTextData local
                // above. Each chip is inflated unattached so it can be styled before addView at
                // the end of the loop.
                snippetData?.iconTextContainers?.forEach { data ->
                    val iconContainer = LayoutInflater.from(context).inflate(
                        R.layout.custom_tag_item_view_maps, linearLayout, false
                    )

                    iconContainer.findViewById<ZTextView?>(R.id.title)?.let { title ->
                        ViewUtils2.setTextData(
                            title,
                            ZTextData.create(24, data.title, null, null, null, null, null, 0, R.color.sushi_grey_900)
                        )
                    }


                    // The spacer between icon and title is shown only when both are present; a
                    // chip with just one of them gets no gap.
                    iconContainer.findViewById<View?>(R.id.custom_tag_dummy_space)?.visibility =
                        if (data.title != null && data.leftIcon != null) View.VISIBLE else View.GONE

                    iconContainer.findViewById<ZIconFontTextView>(R.id.icon)?.let { icon ->
                        ViewUtils2.setIconData(icon, data.leftIcon)
                    }

                    // Tracking for a chip is dispatched only when UiLibBridge has a tracking
                    // delegate, and it happens for each chip on every setData.
                    if (UiLibBridge.trackingDelegate != null) {
                        AnalyticsTrackingProvider().dispatchTrackingData(data)
                    }

                    // A chip click reports the chip's own clickAction through
                    // onCustomIconViewClicked, separately from the whole-snippet click.
                    ViewUtils2.setClickAction(iconContainer, data) {
                        actionListener?.onCustomIconViewClicked(it?.clickAction)
                    }
                    // Padding is base spacing on all four sides, while the margins mix femto and
                    // base spacing.
                    iconContainer.setPadding(baseSpacing, baseSpacing, baseSpacing, baseSpacing)
                    ViewUtils2.setMargins(iconContainer, femtoSpacing, femtoSpacing, baseSpacing, femtoSpacing)

                    // When resolveColor yields null, the fill falls back to white and the border
                    // to cider_200. The corner radius comes from size_48, and the last argument
                    // from sushi_spacing_pico.
                    ViewUtils2.setRoundedBackground(
                        iconContainer,
                        (context?.let {
                            ViewUtils2.resolveColor(it,
                                data.bgColor)
                        } ?: ThemeUtils.getColor(context, R.color.sushi_white)),
                        AtomicLibInit.getDimensionOffset(R.dimen.size_48).toFloat(),
                        (context?.let {
                            ViewUtils2.resolveColor(it,
                                data.borderColor)
                        } ?: ThemeUtils.getColor(context, R.color.sushi_cider_200)),
                        AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_pico)
                    )

                    // Makes the chip take its own clicks and focus, so it does not just pass them
                    // to the snippet.
                    iconContainer.isClickable = true
                    iconContainer.isFocusable = true

                    linearLayout.addView(iconContainer)
                }
            }
            textIconsContainerView?.visibility = View.VISIBLE
        } else {
            // A null or empty list hides the scroll container; chips from an earlier bind stay
            // inside it, hidden.
            textIconsContainerView?.visibility = View.GONE
        }

        // bottom separator
        if (snippetData != null && snippetData?.bottomSeparator != null) {
            bottomSeparatorView?.let { separator ->
                ViewUtils2.setSeparatorData(separator, snippetData?.bottomSeparator)
            }
            // The separator appears only when bottomSeparator is non-null; otherwise it is GONE.
            bottomSeparatorView?.visibility = View.VISIBLE
        } else {
            bottomSeparatorView?.visibility = View.GONE
        }

        // Bound the same way as the subtitle tag, but from topRightTag, with sushi_spacing_mini as
        // the fallback corner radius.
        ratingView?.let { tag ->
            ZTag.bindIfTextPresent(tag, snippetData?.topRightTag)

            ViewUtils2.setRoundedBackground(
                tag,
                ViewUtils2.parseColor(context, snippetData?.topRightTag?.tagColorData) ?: resources.getColor(AtomicLibR.color.sushi_white),
                snippetData?.topRightTag?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimension(AtomicLibR.dimen.sushi_spacing_mini),
                ViewUtils2.parseColor(context, snippetData?.topRightTag?.borderColor)
                    ?: resources.getColor(AtomicLibR.color.sushi_white),
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }

    }
}
