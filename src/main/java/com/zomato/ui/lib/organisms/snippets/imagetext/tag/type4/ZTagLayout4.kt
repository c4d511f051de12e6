/*
 * Shows a wrapping row of tags on a FrameLayout that inflates a flow layout. Each setData call
 * first resets the background and hides the view. It shows the view again only when the bound list
 * has items, then rebuilds every tag from scratch. Each tag becomes a small horizontal
 * LinearLayout holding an optional 20-size icon followed by optional text. These are added to the
 * flow layout in list order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class ZTagLayout4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(
    ctx,
    attrs,
    defStyle,
),
    DataBindable<TagLayoutDataType4> {
    init {
        // Inflates into this view, so the flow layout looked up by id in setData exists as a
        // child.
        inflate(context, R.layout.layout_text_tag_type1, this)
    }

    init {
        // The state-list animator from R.animator.scale_animator is attached to the whole tag row,
        // not to single tags.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: TagLayoutDataType4?) {
        // The cast is safe. If the id is missing or is not a FlowLayout, this is null, every tag
        // step below is skipped, and only visibility still changes.
        val trendingSearchFlexBoxLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        // frame is this layout itself, so visibility changes affect only this view.
        val frame: FrameLayout? = this

        trendingSearchFlexBoxLayout?.run {
            // Cleared before resolving so a null or unresolvable bgColor leaves no colour from an
            // earlier bind.
            background = null
            context.resolveColor(data?.bgColor)?.let {
                setBackgroundColor(it)
            }
        }

        frame?.run {
            // Hidden up front. Both null data and an empty list leave it GONE.
            visibility = GONE
        }

        data?.run {
            // this.data is the item list, not the setData parameter. The return leaves setData
            // before removeAllViews, so children from an earlier bind stay attached, only hidden.
            if (this.data.isNullOrEmpty()) {
                return
            }

            frame?.run {
                visibility = VISIBLE
            }

            // Spacing values are converted the same way as R.dimen.size_20 below. A null value
            // keeps the flow layout's current spacing.
            horizontalSpacing?.let {
                trendingSearchFlexBoxLayout?.run {
                    setHorizontalSpacing(ViewUtils2.getDimensionPixelSize(it, this@ZTagLayout4.context))
                }
            }

            verticalSpacing?.let {
                trendingSearchFlexBoxLayout?.run {
                    setVerticalSpacing(ViewUtils2.getDimensionPixelSize(it, this@ZTagLayout4.context))
                }
            }

            // Clears old tags so rebinding does not append duplicates.
            trendingSearchFlexBoxLayout?.removeAllViews()

            this.data?.forEach { tagItem ->
                trendingSearchFlexBoxLayout?.run {
                    val topText = tagItem.titleData
                    val imageData = tagItem.imageData
                    val betweenSpacing = tagItem.betweenSpacing
                    val ctx = this@ZTagLayout4.context

                    // A LinearLayout is horizontal by default, so the icon sits left of the text.
                    // An item with no image and no usable text still adds an empty layout.
                    val linearLayout =
                        LinearLayout(ctx).apply {
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }

                            // The icon is only added when imageData is non-null. It is a fixed
                            // 20-size square, scaled inside without cropping.
                            imageData?.run {
                                val imageView =
                                    ZRoundedImageView(ctx).apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewUtils2.getDimensionPixelSize(R.dimen.size_20, ctx),
                                                ViewUtils2.getDimensionPixelSize(R.dimen.size_20, ctx),
                                            )
                                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                                        loadImage(imageData)
                                    }
                                addView(imageView)
                            }
                            // Text is skipped when titleData is null, its text is null, or its
                            // text is empty.
                            topText
                                ?.takeIf { it.text?.isNotEmpty() == true }
                                ?.run {
                                    addView(
                                        ZTextView(ctx).apply {
                                            // The text is built from the item's titleData with the
                                            // fixed argument 12.
                                            setTextData(
                                                ZTextData.create(
                                                    12,
                                                    topText,
                                                ),
                                            )
                                            // Only the left padding varies. betweenSpacing is read
                                            // as a dimension resource and defaults to dimen_0, so
                                            // it is the gap between icon and text.
                                            setPadding(
                                                resources.getDimensionPixelOffset(betweenSpacing ?: R.dimen.dimen_0),
                                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                            )
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    LayoutParams.WRAP_CONTENT,
                                                    LayoutParams.WRAP_CONTENT,
                                                ).apply {
                                                    gravity = Gravity.CENTER
                                                }
                                        },
                                    )
                                }
                        }

                    // Tags are appended in list order, and the flow layout wraps them using the
                    // spacing set above.
                    addView(linearLayout)
                }
            }
        }
    }
}
