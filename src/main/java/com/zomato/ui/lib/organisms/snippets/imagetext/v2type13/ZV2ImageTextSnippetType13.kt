/*
 * Renders one image-and-text snippet inside a FrameLayout: the constructor inflates a fixed
 * layout, caches its child views and attaches click listeners, and setData binds a
 * V2ImageTextSnippetDataType13 onto those cached views. setData stores the data in snippetData and
 * reads each field back from it. It switches each optional piece (subtitle, tag, right button,
 * separator) between VISIBLE and GONE, so a reused view doesn't keep stale content. The outer
 * spacing set at the end depends on whether the separator was shown. Interaction is the callback
 * contract held by the constructor's interaction parameter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

class ZV2ImageTextSnippetType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType13> {
    /**
     * Base and femto spacing are read once here and reused by setData when padding the right
     * button.
     */
    private val paddingBase = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val paddingFemto = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    val overlayView: View
    private val titleView: ZTextView
    private val rightButton: ZButton
    private val separatorView: SnippetConfigSeparatorTypeView
    private val rootView: ConstraintLayout
    private val tagView: ZTag
    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    /**
     * The last non-null data passed to setData. It stays null until then, and a later null call
     * leaves the old value in place.
     */
    var snippetData: V2ImageTextSnippetDataType13? = null

    init {
        // Inflation must come before the findViewById calls below, because those children only
        // exist once the layout is attached to this view.
        View.inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_13, this)

        imageView = findViewById(R.id.image)
        tagView = findViewById(R.id.tag)
        rootView = findViewById(R.id.pro_snippet_root_view)
        separatorView = findViewById(R.id.separator)
        rightButton = findViewById(R.id.rightAction)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        overlayView = findViewById(R.id.snippet_overlay_view)

        // Attaches the scale_animator state-list animator to the whole snippet, so it runs on view
        // state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)

        // The snippet fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ViewUtils2.setClickListener(rightButton, ViewHolderInvoker(this, 26), V2Type13ClickListener(this, 0))

        setOnClickListener(V2Type13ClickListener(this, 1))
        // Passing null still makes the overlay clickable, so taps on it are consumed there and
        // never reach the snippet's own click listener.
        overlayView.setOnClickListener(null)
    }

    /**
     * A null argument returns at once, leaving every view and snippetData exactly as the previous
     * bind left them.
     */
    override fun setData(data: V2ImageTextSnippetDataType13?) {
        if (data == null) return
        snippetData = data
        // Unlike the fields below, the title has no visibility toggle and is rebound on every
        // call.
        var titleTextData = ZTextData.Companion.create(22, data.titleData, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 134217724)
        ViewUtils2.setTextData(titleView, titleTextData)

        val subtitleData = snippetData?.subtitleData
        if (subtitleData != null) {
            subtitleView.visibility = View.VISIBLE
            val hasSubtitleIcons = subtitleData.prefixIcon != null || subtitleData.suffixIcon != null
            if (hasSubtitleIcons) {
                // A non-blank prefix code wins. Prefix "a" with suffix "b" puts "a" at the start
                // and drops "b". A blank or missing prefix code moves the suffix code to the end,
                // and that code may itself be empty.
                val shouldAddSuffix = subtitleData.prefixIcon?.code.isNullOrBlank()
                val shouldAddPrefix = !shouldAddSuffix
                val iconCode = if (shouldAddPrefix) subtitleData.prefixIcon?.code.orEmpty() else subtitleData.suffixIcon?.code.orEmpty()
                val text = subtitleData.text.orEmpty()
                // Falls back to sushi_textsize_300 when the subtitle carries no font.
                val textSize = subtitleData.font?.let { ViewUtils2.getFontSize(it) } ?: resources.getDimension(R.dimen.sushi_textsize_300)
                val textColor = ViewUtils2.resolveColor(context, subtitleData.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
                val iconSize = resources.getDimension(R.dimen.sushi_textsize_400)
                val iconColor = subtitleData.font?.let { ViewUtils2.getFontSize(it) } ?: 12
                subtitleView.text = ViewUtils2.applyIconsToText(
                    context,
                    text,
                    textColor,
                    iconEnd = if (shouldAddPrefix) null else iconCode,
                    iconStart = if (shouldAddPrefix) iconCode else null,
                    textSize = textSize.toFloat(),
                    iconSize = floatArrayOf(iconSize)
                )
            } else {
                // Without icons, the subtitle takes the ordinary text-data path, passing
                // R.attr.color_text_default.
                val subtitleTextData = ZTextData.Companion.create(12, snippetData?.subtitleData, null, null, null, null, null, R.attr.color_text_default, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 134217596)
                ViewUtils2.bindTextData(subtitleView, subtitleTextData)
            }
        } else {
            subtitleView.visibility = View.GONE
        }

        // When decoration is enabled, the background is left untouched. Otherwise it is replaced
        // by the gradient, or cleared when there is no gradient or no drawable comes from it, so a
        // reused view drops its old background.
        if (!(snippetData?.shouldUseDecoration ?: false)) {
            val bgColorData = snippetData?.let { it.gradientColorData }
            if (bgColorData != null) {
                val gradientDrawable = bgColorData.getLinearGradientColorDrawable(context)
                if (gradientDrawable != null) {
                    rootView.background = gradientDrawable
                } else {
                    rootView.background = null
                }
            } else {
                rootView.background = null
            }
        }

        val imageData = snippetData?.let { it.imageData }
        // The image is bound on every call, including when imageData is null.
        ViewUtils2.setImageData(imageView, imageData, 1.0f)
        val tagData = snippetData?.let { it.tag }
        if (tagData != null) {
            tagView.visibility = View.VISIBLE
            ZTag.bindWithStyle(tagView, tagData)
        } else {
            tagView.visibility = View.GONE
        }
        val rightButtonData = snippetData?.let { it.rightButton }
        if (rightButtonData != null) {
            rightButton.visibility = View.VISIBLE
            ZButton.applyButtonData(rightButton, rightButtonData)
            val rightButtonText = rightButtonData.text
            // A button with only an icon gets wider padding on all sides but the end
            val shouldMakeButtonIconOnly = rightButtonText.isNullOrEmpty() &&
                    (rightButtonData.prefixIcon != null || rightButtonData.suffixIcon != null)
            // For example, empty text with a prefix icon takes base padding on left, top and
            // bottom. Text "Add", or empty text with no icons, gets femto padding all round.
            if (shouldMakeButtonIconOnly) {
                rightButton.setPadding(paddingBase, paddingBase, paddingFemto, paddingBase)
            } else {
                rightButton.setPadding(paddingFemto, paddingFemto, paddingFemto, paddingFemto)
            }
        } else {
            rightButton.visibility = View.GONE
        }
        val separatorData = snippetData?.let { it.separatorData }
        if (separatorData != null) {
            val separatorType = separatorData.snippetConfigSeparatorType
            // Separator data whose type is null hides the view just as missing separator data
            // does.
            if (separatorType != null) {
                separatorView.visibility = View.VISIBLE
                separatorView.setData(separatorType)
            } else {
                separatorView.visibility = View.GONE
            }
        } else {
            separatorView.visibility = View.GONE
        }

        // This is the same test the separator block used, so the sixth spacing value is dimen_0
        // exactly when the separator is visible, and sushi_spacing_base otherwise.
        val hasBottomSeparator = separatorData?.snippetConfigSeparatorType != null
        ViewUtils2.applyLayoutConfig(rootView, LayoutConfigData(
            0, 0, 0, 0,
            R.dimen.sushi_spacing_base,
            if (hasBottomSeparator) R.dimen.dimen_0 else R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        ))
    }

    companion object

    /**
     * Callbacks for a tap on the snippet body and for a tap on the right button. The button
     * callback receives the button data and its text.
     */
    interface Interaction {
        fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?)
        fun onV2Type13RightButtonClicked(buttonData: ButtonData?, buttonText: String?)
    }
}
