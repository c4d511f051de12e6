/*
 * Shows a selectable row with a title, a subtitle, a left image with an overlay pill, a row of
 * small thumbnails, and one of two check controls: a plain checkbox or an icon/Lottie toggle.
 * `setData` binds a `CheckBoxSnippetType6Data` and keeps it in `snippetData`. `toggleChecked` and
 * `setCheckedForId` later flip or set the checked state on that same object and redraw the control
 * and background. A checked row gets a rounded gradient background and an unchecked one gets none.
 * Some defaults, such as icon colors, are written back into the bound data object.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Row view that reports through the optional `interaction`; in the code here, only
 * `onZCheckBoxType6Toggled` is called, from `toggleChecked`.
 */
class ZCheckboxType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType6Data> {

    private lateinit var titleView: StaticTextView
    private lateinit var checkBoxContainer: FrameLayout
    private lateinit var subtitleView: StaticTextView
    private lateinit var leftImageView: ZRoundedImageView
    private lateinit var imageContainer: FrameLayout
    private lateinit var checkBox: ZCheckBox
    private lateinit var overlayTextView: StaticTextView
    private lateinit var iconLottieView: ZIconWithLottie
    /**
     * Thumbnails this view added to `imageContainer` on the last bind. Tracking them lets a rebind
     * remove only these and leave the container's other children in place.
     */
    private val addedImageViews = mutableListOf<View>()

    /**
     * Last bound data, or null. It is mutated in place by the toggle methods and by `setData`
     * defaults, so the caller's object sees those changes.
     */
    var snippetData: CheckBoxSnippetType6Data? = null

    interface Interaction {
        fun onZCheckBoxType6Clicked(rowData: CheckBoxSnippetType6Data?)
        fun onZCheckBoxType6Toggled(rowData: CheckBoxSnippetType6Data?)
    }

    /**
     * The layout must be inflated before any `findViewById`, or the `lateinit` fields would get
     * null.
     */
    init {
        inflate(context, R.layout.checkbox_snippet_type_6, this)
        titleView = findViewById(R.id.title)
        checkBoxContainer = findViewById(R.id.check_box_container)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        imageContainer = findViewById(R.id.image_container)
        checkBox = findViewById(R.id.check_box)
        overlayTextView = findViewById(R.id.image_overlay_text)
        // The overlay pill's radius is half its laid-out width, so it is set again after layout.
        overlayTextView.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
            (v.background as? GradientDrawable)?.cornerRadius = (right - left) / 2f
        }
        iconLottieView = findViewById(R.id.icon_lottie_view)
        ViewUtils2.setClickListener(
            this,
            ViewHolderInvoker(this, 9),
            ZCheckboxType6ClickListener(this, 0)
        )
        iconLottieView.setIconBorderVisibility(false)
        // The check area uses the same listener class as the whole row, but with a different
        // second argument, so it gets its own click handling.
        checkBoxContainer.setOnClickListener(ZCheckboxType6ClickListener(this, 1))
        iconLottieView.setIconSize(resources.getDimension(ZTextView.getTextSizeResource(36)))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Treats null the same as unchecked and clears the background entirely. The gradient radius
     * comes from `dimen_12`.
     */
    private fun setBgGradient(isChecked: Boolean?) {
        if (isChecked == true) {
            // Without gradient data the current background is left as it is
            snippetData?.bgGradientColorData?.let { gradientColorData ->
                ViewUtils2.setGradientBackground(
                    this,
                    gradientColorData,
                    radius = resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
                )
            }
        } else {
            background = null
        }
    }

    /**
     * `isChecked != true` maps null to true, true to false and false to true. The icon and
     * animation calls pass `true` as the last argument, where `setData` passes `false`.
     * `checkBox.toggle()` also notifies any checked-change listener set in `setData`. With no
     * bound data, the callback still fires, with null.
     */
    fun toggleChecked() {
        snippetData?.apply { isChecked = isChecked != true }
        iconLottieView.setIconState(snippetData?.config, snippetData?.isChecked ?: false, true)
        iconLottieView.setAnimationData(
            snippetData?.config?.animationData,
            snippetData?.isChecked ?: false, true
        )
        checkBox.toggle()
        setBgGradient(snippetData?.isChecked)
        // With `checkBoxData` present, the checked-change handler attached in `setData` handles
        // the change, so the callback here is skipped.
        if (snippetData?.checkBoxData == null) {
            interaction?.onZCheckBoxType6Toggled(snippetData)
        }
    }

    /**
     * A null `id` matches any row, and a null `isChecked` does nothing. For example, `id` "a"
     * against a bound id "b" leaves the row unchanged. Unlike `setData`, the checked-change
     * listener stays attached here, so a real change of state reaches it.
     */
    fun setCheckedForId(isChecked: Boolean?, id: String?) {
        if (isChecked != null && (id == null || id == snippetData?.id)) {
            checkBox.setChecked(isChecked)
            iconLottieView.setIconState(snippetData?.config, isChecked, true)
            iconLottieView.setAnimationData(snippetData?.config?.animationData, isChecked, true)
            // The stored `snippetData.isChecked` is updated too, so a later `toggleChecked`
            // flips from the new value.
            snippetData?.isChecked = isChecked
            setBgGradient(isChecked)
        }
    }

    override fun setData(data: CheckBoxSnippetType6Data?) {
        this.snippetData = data
        // Null data is stored, but the views keep showing the previous bind.
        if (data == null) return

        // Title
        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(
                24,
                data.titleData,
                maxLines = snippetData?.titleData?.maxLines ?: 1
            )
        )

        // Subtitle
        StaticViewBinder.bindTextData(
            subtitleView,
            ZTextData.create(
                11,
                data.subtitleData,
                colorAttr = R.attr.color_base_grey_400,
                maxLines = snippetData?.subtitleData?.maxLines ?: 1
            )
        )

        // Left image
        ViewUtils2.setImageDimensions(leftImageView, data.leftImageData, 1.0f, R.dimen.size_40)
        ViewUtils2.applyImageData(leftImageView, snippetData?.leftImageData, null)

        // Checkbox
        if (data.checkBoxData != null) {
            checkBox.visibility = View.VISIBLE
            iconLottieView.visibility = View.GONE

            // The listener is detached first so that restoring the bound state does not fire the
            // handler. It is then reattached for user changes.
            checkBox.setOnCheckedChangeListener(null)
            // The checkbox reads `checkBoxData.isChecked`, while the background below reads the
            // row's own `isChecked`. These are separate fields.
            checkBox.setChecked(data.checkBoxData?.isChecked == true)
            checkBox.setOnCheckedChangeListener(
                CheckedChangeHandler(7, data, this)
            )
        } else if (data.config != null) {
            checkBox.visibility = View.GONE
            iconLottieView.visibility = View.VISIBLE

            if (snippetData?.config?.animationData != null) {
                iconLottieView.setUpAnimationLayoutParams(snippetData?.config?.animationData)
                iconLottieView.setAnimationData(
                    snippetData?.config?.animationData,
                    snippetData?.isChecked ?: false,
                    false
                )
                // The circle background appears only with animation data. It is cleared otherwise
                // so that a reused view drops it.
                checkBoxContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_circle_favourite)
            } else {
                checkBoxContainer.background = null
            }

            // A missing icon color defaults to the brand token and is stored back into the config.
            // The assignment happens only when `buttonStateON` and its icon exist. The same
            // applies to `buttonStateOFF` below.
            snippetData?.config?.buttonStateON?.icon?.color =
                snippetData?.config?.buttonStateON?.icon?.color
                    ?: ColorData(bucketData = BucketData(ColorToken.COLOR_ICON_BRAND))
            snippetData?.config?.buttonStateOFF?.icon?.color =
                snippetData?.config?.buttonStateOFF?.icon?.color
                    ?: ColorData(bucketData = BucketData(ColorToken.COLOR_ICON_BRAND))

            iconLottieView.setIconState(
                snippetData?.config,
                snippetData?.isChecked ?: false,
                false
            )
        } else {
            checkBox.visibility = View.GONE
            iconLottieView.visibility = View.GONE
        }

        setBgGradient(snippetData?.isChecked)

        StaticViewBinder.bindTextData(
            overlayTextView,
            ZTextData.create(
                textType = 23,
                textData = snippetData?.leftImageData?.overlayText
            )
        )

        // Falls back to the lime token when the image has no background color or it cannot be
        // resolved.
        val overlayBgColor =
            (ViewUtils2.getColorFromData(
                context,
                data.leftImageData?.bgColor
            ) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_LIME_100))
        // `measuredWidth` is from the last measure pass and is 0 on a view never measured, so the
        // radius may start at 0.
        overlayTextView.background =
            ViewUtils2.createRoundedDrawable(overlayBgColor, overlayTextView.measuredWidth / 2, 0, 0)

        // Image row
        addedImageViews.forEach { imageContainer.removeView(it) }
        addedImageViews.clear()
        data.images?.let { images ->
            val containerSize = images.size
            imageContainer.run {
                // Each call adds `images.size` new views; thumbnails from an earlier bind are
                // removed first.
                repeat(containerSize) { i ->
                    val imageView = ZRoundedImageView(context).apply {
                        // Each thumbnail is 24dp square. Its start margin is 8+8·i dp, giving 8,
                        // 16 and 24dp for i = 0, 1, 2. Each one therefore overlaps the previous by
                        // 16dp, and later ones draw on top. Only the last thumbnail gets an end
                        // margin.
                        layoutParams = FrameLayout.LayoutParams(
                            ViewUtils2.dpToPx(24),
                            ViewUtils2.dpToPx(24)
                        ).apply {
                            setMargins(
                                ViewUtils2.dpToPx(8 + 8 * i),
                                ViewUtils2.getDimen(R.dimen.sushi_spacing_macro, context),
                                if (i == images.size - 1) ViewUtils2.getDimen(R.dimen.sushi_spacing_macro, context) else 0,
                                ViewUtils2.getDimen(R.dimen.sushi_spacing_macro, context)
                            )
                        }
                        // The corner radius matches the border radius passed to `setRoundedBorder`
                        // below, so the border follows the image's corners.
                        cornerRadius = ViewUtils2.getDimen(R.dimen.sushi_spacing_mini, context).toFloat()
                    }
                    ViewUtils2.setImageData(imageView, images.getOrNull(i))
                    ImageUtils.setRoundedBorder(
                        imageView,
                        ViewUtils2.getDimen(R.dimen.sushi_spacing_mini, context).toFloat(),
                        ViewUtils2.getColorForToken(context, ColorToken.COLOR_BORDER_INVERSE),
                        ViewUtils2.getDimen(R.dimen.dimen_point_five, context)
                    )
                    addView(imageView)
                    addedImageViews.add(imageView)
                }
                invalidate()
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
