/*
 * Builds a card-style snippet entirely in code. A round image sits at the top left, with an
 * overlay text and an overlay image stacked on the same spot. A title and subtitle are packed
 * beside the image, a separator runs below them, and a row of equal-width icon/title/subtitle
 * columns fills the bottom, all over a background frame that covers the whole view. The init block
 * creates and constrains the fixed children once, and setData fills them from a
 * V3ImageTextSnippetDataType17 and rebuilds the bottom row on every call. The background colour
 * and the top and bottom corner radii are resolved last and painted on the background frame.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * Every field of the bound data is read through safe calls, so a null data object passes null
 * values into each ViewUtils helper and leaves the bottom row empty.
 */
class ZV3ImageTextSnippetType17 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType17> {
    /**
     * Used as the width of the three stacked views at the top left, and as the height of the
     * overlay text. Half of it is used as the corner radius, so a 168 px size gives an 84 px
     * radius and a circular shape whenever the view is square.
     */
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_64)
    private val spacingBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMicro = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * Added as the first child, so it is drawn beneath every later child and serves as the painted
     * card background.
     */
    private val backgroundFrame = FrameLayout(context)
    private val imageView = ZRoundedImageView(context)
    private val overlayImageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val separator = ZSeparator(context)
    private val bottomContainer = LinearLayout(context)
    private val overlayTextView = ZTextView(context)

    init {
        // Background FrameLayout
        backgroundFrame.layoutParams = LayoutParams(0, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        backgroundFrame.id = generateViewId()
        addView(backgroundFrame)

        // Image - top left
        imageView.apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                imageSize,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = spacingBase
                topMargin = spacingBase
            }
            cornerRadius = (imageSize / 2).toFloat()
            this@ZV3ImageTextSnippetType17.addView(this)
        }
        // Shares imageView's position and margins but has a fixed square size. Because it is added
        // after imageView, it draws above the image and can cover it with a coloured circle and
        // text.
        overlayTextView.apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                imageSize,
                imageSize
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = spacingBase
                topMargin = spacingBase
            }
            gravity = Gravity.CENTER
            this@ZV3ImageTextSnippetType17.addView(this)
        }
        // Added last of the three stacked views, so its image draws on top of both the image and
        // the overlay text.
        overlayImageView.apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                imageSize,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = spacingBase
                topMargin = spacingBase
            }
            cornerRadius = (imageSize / 2).toFloat()
            this@ZV3ImageTextSnippetType17.addView(this)
        }

        // Title and subtitle - right of the image, packed as a vertical chain
        titleView.apply {
            id = generateViewId()
            // The subtitle's id is generated here because the title's bottomToTop refers to it
            // before the subtitle's own block runs. Without this, the title would point at an
            // unset id and the vertical chain would not form.
            subtitleView.id = generateViewId()
            layoutParams = LayoutParams(
                0, // match constraint
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Title and subtitle form a vertical chain between the image's top and bottom. The
                // packed style centres the pair as a block against the image. ConstraintLayout
                // reads the chain style from the chain head, which is the title.
                leftToRight = imageView.id
                topToTop = imageView.id
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = subtitleView.id
                leftMargin = spacingBase
                rightMargin = spacingBase
                verticalChainStyle = LayoutParams.CHAIN_PACKED
            }

            this@ZV3ImageTextSnippetType17.addView(this)
        }

        subtitleView.apply {
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftToRight = imageView.id
                topToBottom = titleView.id
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = imageView.id
                topMargin = spacingMicro
                leftMargin = spacingBase
                rightMargin = spacingBase
                verticalChainStyle = LayoutParams.CHAIN_PACKED

            }
            this@ZV3ImageTextSnippetType17.addView(this)
        }

        // Barrier below the image, title and subtitle
        val barrier = Barrier(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            }
            type = Barrier.BOTTOM
            referencedIds = intArrayOf(imageView.id, titleView.id, subtitleView.id)
            this@ZV3ImageTextSnippetType17.addView(this)
        }
        separator.apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = barrier.id
                topMargin = spacingBase
                rightMargin = spacingBase
                leftMargin = spacingBase
            }
            this@ZV3ImageTextSnippetType17.addView(this)
        }

        // Bottom container below the separator
        bottomContainer.apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = separator.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            this@ZV3ImageTextSnippetType17.addView(this)
        }
    }

    /**
     * Safe to call again on the same view: the fixed children are overwritten, and the bottom row
     * is cleared before being rebuilt.
     */
    override fun setData(data: V3ImageTextSnippetDataType17?) {
        val spacing = spacingBase

        ViewUtils.setImageData(imageView, data?.imageData, null)
        // The overlay text reads its content from imageData rather than from a separate field, so
        // it shares a source with the image beneath it.
        ViewUtils.setTextData(
            overlayTextView, ZTextData.create(25, data?.imageData?.overlayText)
        )

        // Passing imageSize / 2 as the radius paints the overlay text's background as a circle
        // that matches the rounded image.
        ViewUtils.setBackgroundColorAndGradient(
            overlayTextView,
            data?.imageData?.bgColor,
            data?.imageData?.gradient,
            imageSize / 2,
        )
        ViewUtils.setImageData(overlayImageView, data?.overlayImage, null)
        ViewUtils.setTextData(titleView, ZTextData.create(24, data?.titleData))
        ViewUtils.setTextData(subtitleView, ZTextData.create(23, data?.subTitleData))
        ViewUtils.setSeparatorData(separator, data?.separator)

        val containers = data?.bottomContainerItemList
        // The weight sum equals the item count, and each column below has weight 1, so three items
        // each get one third of the width. A null list gives a weight sum of 0 and no columns.
        bottomContainer.weightSum = containers?.size?.toFloat() ?: 0f
        // Clearing first keeps repeated binds from stacking columns from earlier data.
        bottomContainer.removeAllViews()
        containers?.forEach { item ->
            val v = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Zero width with weight 1 lets LinearLayout split the row's width equally. The
                // bottom margin leaves space under every column.
                layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    bottomMargin = spacing
                }
            }
            v.addView(ZIconFontTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = android.view.Gravity.CENTER_HORIZONTAL
                    topMargin = spacing
                }
                ViewUtils.setIconData(this, item.iconData)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_corner_radius))
            })

            v.addView(ZTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = android.view.Gravity.CENTER_HORIZONTAL
                    leftMargin = spacing
                    rightMargin = spacing
                    topMargin = spacingMicro
                }
                // The layout gravity centres the view inside its column, while this text gravity
                // centres each line when the text wraps.
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                ViewUtils.bindTextData(
                    this, ZTextData.create(13, item.titleData)
                )
            })

            v.addView(ZTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = android.view.Gravity.CENTER_HORIZONTAL
                    leftMargin = spacing
                    rightMargin = spacing
                    topMargin = spacingMicro
                }
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                ViewUtils.bindTextData(
                    this, ZTextData.create(35, item.subtitleData)
                )
            })
            bottomContainer.addView(v)
        }
        // If snippetBGColor does not resolve to a colour, a non-null shouldApplyOffset gives white
        // and a null one gives transparent. The check is only for presence, so shouldApplyOffset =
        // false still yields white.
        val bg = ViewUtils.getColorFromData(context, data?.snippetBGColor)
            ?: if (data?.shouldApplyOffset != null) ContextCompat.getColor(context, R.color.sushi_white)
            else ContextCompat.getColor(context, R.color.color_transparent)
        // The dp value topCornerRadius wins and is converted to pixels. Otherwise topRadius is
        // used exactly as given, with no conversion, and spacingBase in pixels is the last
        // fallback. For example, a null topCornerRadius with topRadius 12f gives 12f.
        val topRadius = data?.topCornerRadius?.let {
            ViewUtils.dpToPxFloat(it)
        } ?: data?.topRadius ?: spacing.toFloat()

        // Same precedence as the top radius: bottomCornerRadius in dp, then bottomRadius as given,
        // then spacingBase.
        val bottomRadius = data?.bottomCornerRadius?.let {
            ViewUtils.dpToPxFloat(it)
        } ?: data?.bottomRadius ?: spacing.toFloat()

        // The colour and radii go onto the background frame, which fills the snippet behind all
        // other children.
        ViewUtils.setTopBottomRoundedBackground(backgroundFrame, topRadius, bottomRadius, bg)
    }
}
