/*
 * Binds a TitleRvData model onto an inflated title row: title and subtitle text with optional
 * icons, a button, up to four images, a subtitle chip, vertical subtitles, tags, spacing and
 * accessibility flags. onViewInflated must run before setData, because it assigns every lateinit
 * view and wires the click listeners that setData's output depends on. One shared observer follows
 * the bound model's hideRightButtonLD: setData moves it from the previous model to the new one,
 * and window attach and detach add or remove it. handleButtonClick turns the model's button data
 * into a deeplink call plus an optional tracking event.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import com.zomato.chatsdk.viewmodels.SwitchingLiveDataObserver
import com.zomato.lifecycle.observeForeverWrapped
import com.zomato.lifecycle.removeObserverWrapped
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * An async-inflated list cell that renders one TitleRvData. The listener is nullable; when it is
 * null, clicks still reach the tracking step in handleButtonClick, but no deeplink is fired.
 */
class TitleVH(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interactionListener: InteractionListener?) :
    AsyncCell(ctx, attrs, defStyleAttr),
    DataBindable<TitleRvData>,
    ViewRenderer {

    /**
     * The layout that AsyncCell inflates; every findViewById in onViewInflated looks up an id from
     * this layout.
     */
    override val layoutId: Int = R.layout.layout_title_vr
    lateinit var titleImage: ZRoundedImageView
    lateinit var topImage: ZRoundedImageView
    lateinit var root: LinearLayout
    lateinit var bottomImage: ZRoundedImageView
    lateinit var titleImageButtonContainer: LinearLayout
    /**
     * Corner radius passed to ImageUtils.setImage for the top and bottom images only; the subtitle
     * chip image uses 1.0f instead.
     */
    val imageCornerRadius = 4.875f
    lateinit var seeAllTV: ZButton
    var fadeTransition: Fade? = null
    lateinit var titleTv: ZTextView
    lateinit var bottomTagsContainer: LinearLayout
    lateinit var llTextContainer: LinearLayout
    lateinit var titleImageContainer: FrameLayout
    lateinit var subtitleTv: ZTextView
    lateinit var verticalSubtitles: ZTextView
    /**
     * The model currently shown. It records which model's hideRightButtonLD holds the observer, so
     * the observer can be removed from that same LiveData when the cell is rebound or detached.
     */
    var currentData: TitleRvData? = null
    lateinit var itemView: View
    /**
     * Resolved once, when the cell is constructed, and reused as the inner padding of every ZTag
     * that setData creates.
     */
    val tagPaddingHorizontal =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    val tagPaddingVertical = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    /**
     * A single observer instance shared by every model this cell shows; setData and the attach and
     * detach callbacks pass this exact object, so adding and removing it stay paired.
     */
    val hideRightButtonObserver = SwitchingLiveDataObserver(this, 15)
    lateinit var subtitleContainer: LinearLayout
    lateinit var subtitleContainerImage: ZRoundedImageView
    lateinit var subtitleContainerTitle: StaticTextView

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Child views are looked up on the IO dispatcher; the caller waits for the lookup to finish.
        runBlocking(Dispatchers.IO) {
            itemView = view
            bottomTagsContainer = view.findViewById(R.id.bottom_tags_container)
            llTextContainer = view.findViewById(R.id.llTextContainer)
            root = view.findViewById(R.id.root)
            seeAllTV = view.findViewById(R.id.seeAllTV)
            subtitleTv = view.findViewById(R.id.subtitleTv)
            titleImage = view.findViewById(R.id.titleImage)
            titleTv = view.findViewById(R.id.titleTv)
            verticalSubtitles = view.findViewById(R.id.veritcal_subtitles)
            topImage = view.findViewById(R.id.top_image)
            bottomImage = view.findViewById(R.id.bottom_image)
            titleImageContainer = view.findViewById(R.id.title_image_container)
            titleImageButtonContainer = view.findViewById(R.id.title_image_button_container)
            subtitleContainer = view.findViewById(R.id.subtitle_container)
            subtitleContainerImage = view.findViewById(R.id.subtitle_container_image)
            subtitleContainerTitle = view.findViewById(R.id.subtitle_container_title)
        }
        // Each clickable view gets its own TitleClickListener, built with this cell and a distinct
        // index from 0 to 3.
        seeAllTV.setOnClickListener(TitleClickListener(this, 0))
        titleTv.setOnClickListener(TitleClickListener(this, 1))
        topImage.setOnClickListener(TitleClickListener(this, 2))
        bottomImage.setOnClickListener(TitleClickListener(this, 3))
        // The fade targets only seeAllTV and lasts 200 ms; it is created once per inflation and is
        // not rebuilt on each bind.
        fadeTransition = Fade().apply {
            duration = 200
            addTarget(seeAllTV)
        }
    }

    fun handleButtonClick(titleRvData: TitleRvData) {
        val buttonData = titleRvData.buttonData
        // The URL is read only when the click action's data is a DeeplinkActionData; any other
        // action type, or a missing button, gives an empty string, and the check below then skips
        // fireDeeplink.
        val deeplink = ((
            buttonData?.clickAction?.actionData as? DeeplinkActionData
            )?.url).nullToEmpty()
        if (!TextUtils.isEmpty(deeplink)) {
            interactionListener?.fireDeeplink(deeplink)
        }
        val trackingData = titleRvData.buttonData
        trackingData?.let {
            // Tracking runs unless disableClickTracking() returns exactly true, so a null result
            // still counts as tracking enabled.
            if (trackingData.disableClickTracking() != true) {
                AtomicLibInit.createTrackingProvider()
                    ?.trackWithDataProvider(trackingData)
            }
        }
    }

    override fun onAttachToWindow() {
        val data = currentData
        // Re-registers the observer when the cell returns to the window, using whatever model
        // setData stored last.
        data?.hideRightButtonLD?.observeForeverWrapped(hideRightButtonObserver)
    }

    override fun onDetachFromWindow() {
        val data = currentData
        data?.hideRightButtonLD?.removeObserverWrapped(hideRightButtonObserver)
    }

    override fun setData(titleRvData: TitleRvData?) {
        // A null model leaves the cell unchanged, including its current observer registration and
        // currentData.
        if (titleRvData == null) {
            return
        }
        val data = currentData
        val observer = hideRightButtonObserver
        // The observer is detached from the old model before currentData is replaced; otherwise
        // the old model's LiveData would keep calling into a cell that now shows other data.
        data?.hideRightButtonLD?.removeObserverWrapped(observer)
        currentData = titleRvData
        // With a button present, the text column keeps an end gap of buttonTextSpacing, or macro
        // spacing when that is null; without a button, the gap shrinks to femto spacing.
        if (titleRvData.buttonData != null) {
            val marginLayoutParams = llTextContainer.layoutParams as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.marginEnd = itemView.resources.getDimensionPixelOffset(
                titleRvData.buttonTextSpacing ?: R.dimen.sushi_spacing_macro
            )
        } else {
            val marginLayoutParams = llTextContainer.layoutParams as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.marginEnd = itemView.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_femto
            )
        }
        // Opacity is reset on every bind, so an alpha value left from an earlier item does not
        // carry into this one.
        seeAllTV.alpha = 1f
        val buttonData = titleRvData.buttonData
        // A null type or the literal "text" gives a plain text-style button sized, weighted and
        // coloured here; any other type string goes to applyButtonData in the else branch.
        if (buttonData?.type == null || buttonData.type == "text") {
            seeAllTV.buttonType = SushiButton.TYPE_TEXT
            val buttonSize = titleRvData.buttonData?.size
            // A missing size falls back to the "medium" dimension, so the text button always
            // receives an explicit size.
            val buttonDimension = (
                if (buttonSize != null) {
                    ViewUtils2.getButtonDimension(buttonSize)
                } else {
                    ViewUtils2.getButtonDimension("medium")
                }
                )
            seeAllTV.setButtonDimension(buttonDimension)
            val buttonFont = titleRvData.buttonData?.font
            // With no font in the data, the weight is fixed at 600; otherwise the font string is
            // mapped to a text type, then to a weight.
            if (buttonFont != null) {
                val hashedFont = ViewUtils2.getTextType(buttonFont)
                seeAllTV.setTextFontWeight(ZTextView.Companion.getFontWeight(hashedFont))
            } else {
                seeAllTV.setTextFontWeight(600)
            }
            val buttonText = (titleRvData.buttonData)?.text ?: ""
            seeAllTV.text = buttonText
            val button = seeAllTV
            val buttonLeftIcon = titleRvData.buttonData?.prefixIcon?.code
            // Text-style buttons get zero padding, unlike the padded style in the else branch
            // below.
            button.setPadding(0, 0, 0, 0)
            com.zomato.sushilib.utils.widgets.WidgetUtils.ButtonIconUtils.setStartIcon(
                button,
                button,
                buttonLeftIcon
            )
            val seeAllButton2 = seeAllTV
            val buttonRightIcon = titleRvData.buttonData?.suffixIcon?.code
            com.zomato.sushilib.utils.widgets.WidgetUtils.ButtonIconUtils.setEndIcon(
                seeAllButton2,
                seeAllButton2,
                buttonRightIcon
            )
            // color takes priority over bgColor here and is applied as the text colour. If neither
            // resolves, the theme colour is used.
            val hashedColor =
                titleRvData.buttonData?.color
                    ?: (titleRvData.buttonData)?.bgColor
            seeAllTV.setTextColor(
                ViewUtils2.resolveColor(seeAllTV.context, hashedColor)
                    ?: ViewUtils2.getColorFromAttr(
                        R.attr.themeColor500,
                        seeAllTV.context
                    )
            )
            seeAllTV.contentDescription = seeAllTV.currentData?.contentDescription?.accessibilityTextToRead
        } else {
            // The styled button takes its look from applyButtonData with micro spacing, then gets
            // a base corner radius and page-side horizontal and between-large vertical padding on
            // top of that.
            seeAllTV.applyButtonData(
                titleRvData.buttonData,
                R.dimen.sushi_spacing_micro
            )
            seeAllTV.setCornerRadius(
                seeAllTV.resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
            )
            seeAllTV.setPadding(
                seeAllTV.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                seeAllTV.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large),
                seeAllTV.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                seeAllTV.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
            )
        }
        titleImage.run {
            // A null image, or one whose URL is null or blank, hides both the image and its
            // container; otherwise the helper fills the image at size_32 and the image itself is
            // made visible.
            if (titleRvData.titleImage?.url.isNullOrBlank()) {
                visibility = View.GONE
                titleImageContainer.visibility = View.GONE
            } else {
                ImageUtils.setImageWithContainer(
                    this,
                    titleImageContainer,
                    titleRvData.titleImage,
                    R.dimen.size_32
                )
                visibility = View.VISIBLE
            }
        }
        // Top and bottom images both go through setImage, then applyImageData with the same data,
        // each time at size24 and the shared corner radius.
        ImageUtils.setImage(
            topImage,
            titleRvData.topImage,
            imageCornerRadius,
            R.dimen.size24
        )
        ViewUtils2.applyImageData(
            topImage,
            titleRvData.topImage,
            null
        )
        ImageUtils.setImage(
            bottomImage,
            titleRvData.bottomImage,
            imageCornerRadius,
            R.dimen.size24
        )
        ViewUtils2.applyImageData(
            bottomImage,
            titleRvData.bottomImage,
            null
        )
        val titleData: TextData? = titleRvData.titleData
        val isAllCaps = titleRvData.isAllCaps
        // This writes the uppercased text back into the model's TextData, so later reads of
        // titleData.text, such as the accessibility fallback at the end of setData, see the
        // uppercased form.
        if (isAllCaps && titleData != null) {
            titleData.text = titleData.text?.uppercase(Locale.ROOT)
        }
        val sequence = ViewUtils2.fromHtml(
            itemView.context,
            titleData?.text
        )
        val textData = titleRvData.textData
        // When the model has textData, that value alone styles the title through setTextData and
        // the icon handling below is skipped; otherwise the title is built from titleData at size
        // 36, with at most 3 lines.
        if (textData == null) {
            ViewUtils2.setTextData(
                titleTv,
                ZTextData.Companion.create(
                    36,
                    titleData,
                    text = sequence,
                    textColorAttr = R.attr.color_text_default,
                    defaultColor = R.color.sushi_black,
                    iconStartSize = if (titleData?.prefixIcon?.fontSize != null) {
                        // The prefix icon's start size is set only when the icon has a fontSize;
                        // that size is mapped through the icon font type to a text dimension.
                        itemView.resources.getDimensionPixelSize(
                            ZTextView.Companion.getTextSizeDimen(ViewUtils2.getIconFontSizeType(titleData.prefixIcon))
                        )
                    } else {
                        null
                    },
                    maxLines = 3
                )
            )
            val suffixIcon = titleData?.suffixIcon?.code
            // Inline icon spans are built only when the suffix icon code is non-empty; with only a
            // prefix icon, the else branch adjusts drawable padding instead.
            if (suffixIcon != null && suffixIcon.length != 0) {
                // Icon colors and sizes, prefix icon first, then suffix icon
                val iconColors = ArrayList<Int>()
                val prefixIcon = titleData?.prefixIcon
                if (prefixIcon != null) {
                    val code = prefixIcon.code
                    if (code != null && code.isNotBlank()) {
                        // Colour fallback chain for each icon: the icon's own colour, then the
                        // title's colour, then the default text token. A null result adds no
                        // entry.
                        val resolveColor = ViewUtils2.resolveColor(itemView.context, prefixIcon.color) ?: ViewUtils2.resolveColor(itemView.context, titleData?.color) ?: ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_TEXT_DEFAULT)
                        resolveColor?.let {
                            iconColors.add(it)
                        }
                    }
                }
                // This local shadows the String suffixIcon above and holds the icon object itself.
                val suffixIcon = titleData?.suffixIcon
                if (suffixIcon != null) {
                    val code = suffixIcon.code
                    if (code != null && code.isNotBlank()) {
                        val resolveColor = ViewUtils2.resolveColor(itemView.context, suffixIcon.color) ?: ViewUtils2.resolveColor(itemView.context, titleData?.color) ?: ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_TEXT_DEFAULT)
                        resolveColor?.let {
                            iconColors.add(it)
                        }
                    }
                }
                // Sizes are collected in the same prefix-then-suffix order as the colours, and
                // only for icons with non-blank codes. Example: a blank prefix code and a set
                // suffix code give one colour and one size.
                val iconSizes = ArrayList<Float>()
                val prefixIcon2 = titleData?.prefixIcon
                if (prefixIcon2 != null) {
                    val code = prefixIcon2.code
                    if (code != null && code.isNotBlank()) {
                        if (prefixIcon2.fontSize != null) {
                            iconSizes.add(
                                itemView.context.resources.getDimension(
                                    ZTextView.Companion.getTextSizeDimen(ViewUtils2.getIconFontSizeType(prefixIcon2))
                                )
                            )
                        } else {
                            // An icon without its own fontSize takes the title's current text
                            // size, so it matches the text.
                            iconSizes.add(titleTv.textSize)
                        }
                    }
                }
                val suffixIcon2 = titleData?.suffixIcon
                if (suffixIcon2 != null) {
                    val code = suffixIcon2.code
                    if (code != null && code.isNotBlank()) {
                        if (suffixIcon2.fontSize != null) {
                            iconSizes.add(
                                itemView.context.resources.getDimension(
                                    ZTextView.Companion.getTextSizeDimen(
                                        ViewUtils2.getIconFontSizeType(
                                            suffixIcon2
                                        )
                                    )
                                )
                            )
                        } else {
                            iconSizes.add(titleTv.textSize)
                        }
                    }
                }
                val textView: ZTextView = titleTv
                // setData overwrites it later anyway.
                textView.gravity = Gravity.CENTER
                // Both compound drawables are cleared, because the icons are drawn as spans inside
                // the text.
                textView.setTextDrawableStart(null)
                textView.setTextDrawableEnd(null)
                val context2 = itemView.context
                val charSequence = textView.text
                val titleColor = ViewUtils2.resolveColor(itemView.context, titleData?.color)
                // The text already set by setTextData is rebuilt with the icon codes, colours and
                // sizes; if the title colour does not resolve, sushi_black is used.
                textView.text = ViewUtils2.applyIconsToText(
                    context2, charSequence, titleColor ?: ContextCompat.getColor(itemView.context, R.color.sushi_black), titleData?.suffixIcon?.code, titleData?.prefixIcon?.code, textView.textSize, true, iconColors.toIntArray(), iconSizes.toFloatArray()
                )
            } else {
                val textView2: ZTextView = titleTv
                // Without suffix spans, drawable padding is macro spacing when a prefix icon
                // exists, and zero otherwise.
                textView2.compoundDrawablePadding = if (titleData?.prefixIcon != null) {
                    itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                } else {
                    itemView.resources.getDimensionPixelSize(R.dimen.dimen_0)
                }
            }
        } else {
            ViewUtils2.setTextData(titleTv, textData)
        }
        val titleAlignment = titleRvData.titleData?.alignment
        // Runs after every title branch, so this alignment, or START when blank, is the gravity
        // that finally applies, including over the CENTER set for icon spans.
        titleTv.gravity =
            if (titleAlignment.isNullOrEmpty()) Gravity.START else ViewUtils2.getGravityForAlignment(titleAlignment)
        // The subtitle is always rebound at size 13 with a grey 600 default colour, even when
        // subtitleData is null.
        ViewUtils2.setTextData(
            subtitleTv,
            ZTextData.Companion.create(13, titleRvData.subtitleData, defaultColor = R.color.sushi_grey_600)
        )
        val subtitleAlignment = titleRvData.subtitleData?.alignment
        subtitleTv.gravity =
            if (subtitleAlignment.isNullOrEmpty()) Gravity.START else ViewUtils2.getGravityForAlignment(subtitleAlignment)
        // currentData is the same object as titleRvData at this point, since it was assigned
        // above.
        val subtitleContainerData = currentData?.subtitleContainerData
        if (subtitleContainerData != null) {
            ImageUtils.setImage(
                subtitleContainerImage,
                subtitleContainerData.titleImage,
                1.0f,
                R.dimen.size_32
            )
            ViewUtils2.applyImageData(
                subtitleContainerImage,
                subtitleContainerData.titleImage,
                null
            )
            StaticViewBinder.bindTextData(
                subtitleContainerTitle,
                ZTextData.Companion.create(
                    11,
                    subtitleContainerData.titleData
                )
            )
            // The chip stays visible if at least one of its image or title ended up visible; when
            // both are hidden, the whole container is removed from layout.
            subtitleContainer.visibility =
                if (subtitleContainerTitle.visibility != View.VISIBLE && subtitleContainerImage.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        } else {
            subtitleContainer.visibility = View.GONE
        }

        // A new builder on each bind keeps earlier items' subtitles out of the text. A null or
        // empty list only hides the view and leaves its old text in place.
        val spannableStringBuilder = SpannableStringBuilder()
        val list = titleRvData.verticalSubtitles
        if (list == null || list.isEmpty()) {
            verticalSubtitles.visibility = View.GONE
        } else {
            verticalSubtitles.visibility = View.VISIBLE
            // The helper appends every list entry into the builder, using textsize 200, grey 700
            // and a string of five spaces as arguments.
            ImageUtils.appendVerticalSubtitles(
                spannableStringBuilder,
                verticalSubtitles.context,
                list,
                ViewUtils2.getDimensionPixel(
                    R.dimen.sushi_textsize_200,
                    verticalSubtitles.context
                ).toFloat(),
                ContextCompat.getColor(
                    verticalSubtitles.context,
                    R.color.sushi_grey_700
                ),
                "     "
            )
            verticalSubtitles.text = spannableStringBuilder
        }
        val bottomTags = titleRvData.bottomTags
        if (bottomTags.isNullOrEmpty()) {
            bottomTagsContainer.visibility = View.GONE
        } else {
            bottomTagsContainer.visibility = View.VISIBLE
            // Old tags are cleared first; without this, each rebind would add a fresh set of tags
            // next to the previous ones.
            bottomTagsContainer.removeAllViews()
            for (data in bottomTags) {
                val zTag = ZTag(itemView.context)
                ZTag.bindWithStyle(zTag, data)
                zTag.setPadding(
                    tagPaddingHorizontal,
                    tagPaddingVertical,
                    tagPaddingHorizontal,
                    tagPaddingVertical
                )
                bottomTagsContainer.addView(zTag)
                // Each tag gets a macro end margin, applied after it is added to the container.
                ViewUtils2.setMarginsRes(
                    zTag,
                    null,
                    null,
                    R.dimen.sushi_spacing_macro
                )
            }
        }
        // Registers the shared observer on the new model, paired with the removal from the old
        // model at the top of setData.
        titleRvData.hideRightButtonLD?.observeForeverWrapped(observer)
        // Wrapped text hugs its content.
        titleTv.layoutParams.width = if (titleRvData.isTextWrapped) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Wrapped text gets macro drawable padding, or 0 when the context is null; unwrapped text
        // keeps whatever padding the earlier title steps set.
        titleTv.compoundDrawablePadding = if (titleRvData.isTextWrapped) {
            titleTv.context?.let { ViewUtils2.getDimensionPixel(R.dimen.sushi_spacing_macro, it) } ?: 0
        } else {
            titleTv.compoundDrawablePadding
        }
        // Reads the description that ZTextView stored during its own binding, not the model's
        // row-level description.
        titleTv.contentDescription = titleTv.currentData?.contentDescription?.accessibilityTextToRead
        subtitleTv.layoutParams.width = if (titleRvData.isTextWrapped) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        subtitleTv.compoundDrawablePadding = if (titleRvData.isTextWrapped) {
            subtitleTv.context?.let { ViewUtils2.getDimensionPixel(R.dimen.sushi_spacing_macro, it) } ?: 0
        } else {
            subtitleTv.compoundDrawablePadding
        }
        val layoutConfigData = titleRvData.layoutConfigData
        // Row margins come straight from layoutConfigData; with no config, every margin argument
        // is null.
        ViewUtils2.setMargins(
            itemView,
            layoutConfigData?.marginStart,
            layoutConfigData?.marginTop,
            layoutConfigData?.marginEnd,
            layoutConfigData?.marginBottom
        )
        val layoutConfigData2 = titleRvData.titleImageButtonContainerLayoutConfigData
        // Defaults for the title, image and button container: base spacing at start and end, zero
        // at top and bottom, each replaced by the config's own dimension resource when one is
        // given.
        titleImageButtonContainer.setPadding(
            ViewUtils2.getDimensionPixel(
                layoutConfigData2?.paddingStart ?: R.dimen.sushi_spacing_base,
                itemView.context
            ),
            ViewUtils2.getDimensionPixel(
                layoutConfigData2?.paddingTop ?: R.dimen.dimen_0,
                itemView.context
            ),
            ViewUtils2.getDimensionPixel(
                layoutConfigData2?.paddingEnd ?: R.dimen.sushi_spacing_base,
                itemView.context
            ),
            ViewUtils2.getDimensionPixel(
                layoutConfigData2?.paddingBottom ?: R.dimen.dimen_0,
                itemView.context
            )
        )
        // Row padding defaults to zero on all four sides unless the config supplies a dimension
        // resource for that side.
        itemView.setPadding(
            ViewUtils2.getDimensionPixel(
                layoutConfigData?.paddingStart ?: R.dimen.dimen_0,
                itemView.context
            ),
            ViewUtils2.getDimensionPixel(
                layoutConfigData?.paddingTop ?: R.dimen.dimen_0,
                itemView.context
            ),
            ViewUtils2.getDimensionPixel(
                layoutConfigData?.paddingEnd ?: R.dimen.dimen_0,
                itemView.context
            ),
            ViewUtils2.getDimensionPixel(
                layoutConfigData?.paddingBottom ?: R.dimen.dimen_0,
                itemView.context
            )
        )
        AccessibilityUtils.setImportantForAccessibility(
            1,
            root
        )
        // The row is read as one unit. It uses the model's accessibility text when given, else the
        // title text, which may already be uppercased by the caps step above.
        AccessibilityUtils.setContentDescription(
            root,
            titleRvData.contentDescription?.accessibilityTextToRead ?: titleRvData.titleData?.text
        )
        // Heading and focusable flags switch together, and the else branch clears both, so a
        // recycled row never keeps heading state from an earlier item.
        if ((titleRvData.contentDescription?.allowViewAccessibilityHeading == true)) {
            AccessibilityUtils.setAccessibilityHeading(
                root,
                true
            )
            AccessibilityUtils.setFocusableIfEnabled(
                root,
                true
            )
        } else {
            AccessibilityUtils.setAccessibilityHeading(root, false)
            AccessibilityUtils.setFocusableIfEnabled(root, false)
        }
    }
}
