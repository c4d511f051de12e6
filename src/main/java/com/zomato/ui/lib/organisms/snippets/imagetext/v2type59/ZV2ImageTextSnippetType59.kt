/*
 * Builds a horizontal row entirely in code, with two images, a text column holding a title, a
 * right title and a subtitle, a button, two icons and a second text button inside a padded frame.
 * The init block creates and adds every child once and wires the click callbacks. setData then
 * binds a V2ImageTextSnippetDataType59 to those reused views, hides images that have no URL, picks
 * a background, sends a one-time impression and applies layout config. Each click callback is
 * built with the snippet itself plus an index, so one listener class can tell which view fired.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.setBackgroundFromData

/**
 * Children are added in a fixed order, giving the left-to-right sequence imageView, topImageView,
 * textContainer, rightButton, rightIcon1, rightIcon2, button2Frame. The interaction listener can
 * come from the constructor or be assigned later.
 */
class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionListener: V2ImageTextSnippetType59Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetDataType59> {
    var interaction: V2ImageTextSnippetType59Interaction? = interactionListener
    val imageView: ZRoundedImageView = ZRoundedImageView(context)
    val topImageView: ZRoundedImageView = ZRoundedImageView(context)
    val rightButton: ZButton = ZButton(context)
    private val button2Text: ZTextView = ZTextView(context)
    private val button2Frame: FrameLayout = FrameLayout(context)
    val title: ZTextView = ZTextView(context)
    val rightTitle: ZTextView = ZTextView(context)
    val subtitle: ZTextView = ZTextView(context)
    val textContainer: LinearLayout = LinearLayout(context)
    val titleContainer: LinearLayout = LinearLayout(context)
    val rightIcon1: ZIconFontTextView = ZIconFontTextView(context)
    val rightIcon2: ZIconFontTextView = ZIconFontTextView(context)
    /**
     * Computed once from sushi_spacing_extra and used only for the rounded corners that setData
     * draws on button2Frame.
     */
    private val cornerRadius: Float = ViewUtils2.getDimensionPixels(R.dimen.sushi_spacing_extra, context).toFloat()
    /**
     * Holds the last bound item. setData compares against it to skip rebinding equal data, and it
     * carries the isTracked flag that limits impressions.
     */
    var currentData: V2ImageTextSnippetDataType59? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    init {
        // One size_32 height is shared by both image views, so they line up with each other in the
        // row.
        val imageSize = ViewUtils2.getDimensionPixels(R.dimen.size_32, context)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        textContainer.orientation = VERTICAL
        textContainer.gravity = Gravity.CENTER
        titleContainer.orientation = HORIZONTAL
        titleContainer.gravity = Gravity.CENTER

        imageView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, imageSize).apply { gravity = Gravity.CENTER }
        // A zero radius keeps image corners square until data changes them.
        imageView.setCornerRadius(DEFAULT_INT.toFloat())
        imageView.scaleType = ImageView.ScaleType.CENTER
        addView(imageView)
        ViewUtils2.setMargins(imageView, right = R.dimen.sushi_spacing_base)

        // Same setup as imageView but aligned to the top of the row, for data that supplies
        // topImageData.
        topImageView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, imageSize).apply { gravity = Gravity.TOP }
        topImageView.setCornerRadius(DEFAULT_INT.toFloat())
        topImageView.scaleType = ImageView.ScaleType.CENTER
        addView(topImageView)
        ViewUtils2.setMargins(topImageView, right = R.dimen.sushi_spacing_base)

        // Width 0 with weight 1 lets the title take whatever titleContainer width rightTitle
        // leaves, which pushes rightTitle to the far end.
        val titleLp = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        val rightTitleLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        title.layoutParams = titleLp
        rightTitle.layoutParams = rightTitleLp
        rightTitle.gravity = Gravity.RIGHT

        titleContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ViewUtils2.setPaddings(textContainer, right = R.dimen.sushi_spacing_base)
        textContainer.addView(titleContainer)
        titleContainer.addView(title)
        titleContainer.addView(rightTitle)
        ViewUtils2.setMargins(titleContainer, bottom = R.dimen.sushi_spacing_nano)
        ViewUtils2.setMargins(subtitle, top = R.dimen.sushi_spacing_nano)
        // Weight 1 makes the text column fill the space between the images and the right-side
        // controls, so long text wraps instead of shoving the buttons off screen.
        textContainer.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        textContainer.addView(subtitle)
        addView(textContainer)

        ViewUtils2.setMargins(rightButton, right = R.dimen.sushi_spacing_base)
        addView(rightButton)

        addView(rightIcon1)
        addView(rightIcon2)
        // Only rightIcon2 gets a left margin, which keeps the two icons apart when both are shown.
        ViewUtils2.setMargins(rightIcon2, left = R.dimen.sushi_spacing_page_side)

        // The frame gives button2Text its vertical padding and later its colored, rounded
        // background, and the text is centered inside it.
        addView(button2Frame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button2Frame.addView(
            button2Text,
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            },
        )
        ViewUtils2.setPaddings(
            button2Frame,
            top = R.dimen.sushi_spacing_base,
            bottom = R.dimen.sushi_spacing_base,
        )
        // Spacing between button2Text and any prefix or suffix icon it draws.
        button2Text.setCompoundDrawablePadding(
            ViewUtils2.getDimensionPixels(
                com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro,
                context,
            ),
        )

        // The index tells the supplier/listener which view the callback belongs to
        ViewUtils2.setClickCallbacks(
            rightButton,
            V2ImageTextType59DataSupplier(this, 0),
            V2ImageTextType59ClickListener(this, 0),
        )
        ViewUtils2.setClickCallbacks(
            rightIcon1,
            V2ImageTextType59DataSupplier(this, 1),
            V2ImageTextType59ClickListener(this, 1),
        )
        ViewUtils2.setClickCallbacks(
            rightIcon2,
            V2ImageTextType59DataSupplier(this, 2),
            V2ImageTextType59ClickListener(this, 2),
        )

        // A tap on the row anywhere outside the child views goes to index 3. This callback has a
        // listener but no data supplier.
        setOnClickListener(V2ImageTextType59ClickListener(this, 3))
        ViewUtils2.setClickCallbacks(
            button2Text,
            V2ImageTextType59DataSupplier(this, 3),
            V2ImageTextType59ClickListener(this, 4),
        )
    }

    /**
     * Equal data returns early, so no views are rebound and no tracking runs again for the same
     * item.
     */
    override fun setData(data: V2ImageTextSnippetDataType59?) {
        if (currentData == data) return
        this.currentData = data
        // A null or empty URL sets the top image GONE. Otherwise it is bound with a 1f value and
        // size_32 as the size dimension.
        if (!data?.topImageData?.url.isNullOrEmpty()) {
            ViewUtils2.setImageData(
                topImageView,
                data?.topImageData,
                1f,
                R.dimen.size_32,
            )
            ViewUtils2.setImageSize(topImageView, data?.topImageData, 1f)
        } else {
            topImageView.visibility = GONE
        }
        if (!data?.imageData?.url.isNullOrEmpty()) {
            // When the data gives both height and width, the image is sized from those dimensions,
            // with size_32 as the fallback for each. Otherwise it goes through setImageData with
            // 1.06f, the same value passed to setImageSize below.
            if (data?.imageData?.height != null && data.imageData?.width != null) {
                ImageUtils.setImageWithDimensions(
                    imageView,
                    data.imageData,
                    R.dimen.size_32,
                    R.dimen.size_32,
                )
            } else {
                ViewUtils2.setImageData(
                    imageView,
                    data?.imageData,
                    1.06f,
                    R.dimen.size_32,
                )
            }
            ViewUtils2.setImageSize(imageView, data?.imageData, 1.06f)
            // The scale type comes from the data and falls back to CENTER when that value does not
            // resolve.
            ViewUtils2.setScaleType(
                imageView,
                ViewUtils2.getImageViewScaleType(data?.imageData?.scaleType, ImageView.ScaleType.CENTER),
                ImageView.ScaleType.CENTER,
            )
        } else {
            imageView.visibility = GONE
        }

        // Title and rightTitle share one text style code and the default text color attribute. The
        // subtitle below uses a different code and falls back to sushi_grey_700.
        ViewUtils2.setTextData(
            title,
            ZTextData.Companion.create(
                33,
                data?.titleData,
                defaultTextColorAttr = R.attr.color_text_default,
            ),
        )

        ViewUtils2.setTextData(
            rightTitle,
            ZTextData.Companion.create(
                33,
                data?.rightTitleData,
                defaultTextColorAttr = R.attr.color_text_default,
            ),
        )
        ViewUtils2.setIconData(rightIcon1, data?.rightIcon1)
        ViewUtils2.setIconData(rightIcon2, data?.rightIcon2)

        ViewUtils2.setTextData(
            subtitle,
            ZTextData.Companion.create(
                22,
                data?.subtitleData,
                defaultTextColor = R.color.sushi_grey_700,
            ),
        )
        // Button data is applied with the library defaults, and null buttonData is passed through
        // as it is.
        ZButton.applyButtonDataDefault(rightButton, data?.buttonData)

        // A null or false shouldUseDecoration paints the background from the data with a white
        // fallback. Only true clears the background.
        if (data?.shouldUseDecoration != true) {
            setBackgroundFromData(data, backgroundColorFallback = R.color.sushi_white)
        } else {
            background = null
        }

        // Even with null button2Data, setTextOnly still runs with a TextData of null fields, so
        // button2Text is always rebound.
        val button2Data = data?.button2Data
        ViewUtils2.setTextOnly(
            button2Text,
            ZTextData.Companion.create(
                33,
                TextData(
                    button2Data?.text,
                    color = button2Data?.color,
                    prefixIcon = button2Data?.prefixIcon,
                    suffixIcon = button2Data?.suffixIcon,
                ),
            ),
        )
        // The frame is recolored only when bgColor resolves. The array gives zero radius for its
        // first four values and cornerRadius for its last four. If bgColor does not resolve, the
        // frame's background is left untouched by this bind.
        ViewUtils2
            .resolveColor(context, button2Data?.bgColor)
            ?.toInt()
            ?.let { color ->
                ViewUtils2.setCornerRadii(
                    button2Frame,
                    color,
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                )
            }
        // The frame follows button2Text's visibility after setTextOnly, so a hidden text also
        // removes the padded frame from the layout.
        button2Frame.visibility = if (button2Text.visibility == VISIBLE) VISIBLE else GONE

        // Impression is sent only once per data item
        if (currentData?.isTracked == false) {
            // A dispatch needs isTracked to be exactly false (null skips it) and a non-null
            // UiLibBridge.delegate.
            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(currentData)
            }
        }
        // Set on every bind of non-null data, whether or not a dispatch happened just above.
        currentData?.isTracked = true

        // Applied last, so layout config from the data overrides the padding and params given to
        // textContainer in init.
        ViewUtils2.applyLayoutConfig(textContainer, currentData?.layoutConfigData)
    }
}
