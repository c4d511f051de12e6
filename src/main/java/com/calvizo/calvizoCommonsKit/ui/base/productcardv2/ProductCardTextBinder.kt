/*
 * Binds a TextData to a text view passed as Any. styleIndex picks the class to cast to, the
 * binding call, and the numeric type and optional colour resource handed to
 * ZTextData.Companion.create. CalvizoTextView branches mostly go through bindTextDataWithDefaults,
 * and ZTextView branches through setZTextData or setTextDataWithType. Several indices share a
 * branch (2 and 3, 6 and 7, 8 to 10, 18 and 19). Three branches do more than bind text: 11 sets or
 * clears a gradient background, 12 sets gravity and 13 forces visibility. Both fields are fixed at
 * construction, so one instance can be invoked repeatedly.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataOfType
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setGravityFromString
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.FoodProductCardAspirationalV2View
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextDataWithType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.getGradientOrientation

class ProductCardTextBinder(
    val textData: TextData,
    val styleIndex: Int
) : Function1<Any, Unit> {

    /**
     * The view argument is never read; this overload only pins styleIndex to 11, the
     * gradient-background branch.
     */
    constructor(textData: TextData, view: FoodProductCardAspirationalV2View) : this(textData, 11)

    /**
     * No branch checks the class before casting, so a view of another class throws
     * ClassCastException.
     */
    override fun invoke(v: Any) {
        // Any index not listed, including negative ones, falls through to the else branch and is
        // bound as a CalvizoTextView with type 24.
        when (styleIndex) {
            // BaseProductCardV2View
            0 -> {
                val view = v as CalvizoTextView
                // This differs from case 1 only in the type passed (50 against 30); both force
                // sushi_white.
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        50,
                        textData,
                        colorResId = R.color.sushi_white
                    )
                )
            }

            1 -> {
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        30,
                        textData,
                        colorResId = R.color.sushi_white
                    )
                )
            }

            2, 3 -> {
                // This uses the same type 30 as case 1, but with sushi_grey_600 in place of white.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        30,
                        textData,
                        colorResId = R.color.sushi_grey_600
                    )
                )
            }

            // HorizontalGroupImageGrid
            4 -> {
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        34,
                        textData,
                        colorResId = R.color.sushi_black
                    )
                )
            }

            // Stepper
            5 -> {
                val view = v as CalvizoTextView
                // No colorResId is passed here, unlike cases 0 to 4, so create's default for that
                // parameter applies.
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        20,
                        textData
                    )
                )
            }

            // BaseFoodProductCardAspirationalView
            6, 7 -> {
                val view = v as CalvizoTextView
                // This skips ZTextData creation and hands the raw textData with type 33 to
                // bindTextDataOfType.
                view.bindTextDataOfType(textData, 33)
            }

            // CrystalVerticalTextImageSnippetVH
            8, 9, 10 -> {
                // Styles 8 to 10 expect a ZTextView, not a CalvizoTextView.
                val view = v as ZTextView
                view.setZTextData(
                    data = ZTextData.Companion.create(
                        35,
                        textData
                    )
                )
            }

            // FoodProductCardAspirationalV2View: only text, color and font are kept, the gradient becomes the background
            11 -> {
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        50,
                        TextData(textData.text, textData.color, textData.font),
                        colorResId = R.color.sushi_white
                    )
                )
                // This is read from the original textData, because the copy bound above does not
                // carry gradientColorData.
                val gradient = textData.gradientColorData
                if (gradient != null) {
                    // Only colors is copied into BGradientColorData. The orientation comes
                    // separately from the full gradient and falls back to LEFT_RIGHT when
                    // getGradientOrientation returns null.
                    val gradientBgData = BGradientColorData(
                        colors = gradient.colors,
                    )
                    val orientation = getGradientOrientation(gradient)
                    ViewStyleUtils.applyGradientBackground(
                        view = view,
                        data = gradientBgData,
                        orientation = orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
                    )
                } else {
                    // This clears any background left by an earlier bind, so a view that once
                    // showed a gradient does not keep it when the new textData has none.
                    view.background = null
                }
            }

            // ImageWithOverlappingTextView
            12 -> {
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        30,
                        textData
                    )
                )
                // Gravity is applied after the text bind, with Gravity.CENTER passed as the
                // fallback for textData.alignment.
                view.setGravityFromString(textData.alignment, Gravity.CENTER)
            }

            // pdpItemSnippet
            13 -> {
                val view = v as CalvizoTextView
                // The view is made visible before binding, so one hidden by earlier state is shown
                // again whenever this style is bound.
                view.setVisibility(View.VISIBLE)
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        10,
                        textData
                    )
                )
            }

            // ProductCardUnboundedV2View
            14 -> {
                val view = v as ZTextView
                // This hands textData and type 30 straight to setTextDataWithType instead of
                // building ZTextData here.
                view.setTextDataWithType(textData, 30)
            }

            // ScratchCardOfferType1SnippetVH
            15 -> {
                val view = v as ZTextView
                view.setZTextData(
                    data = ZTextData.Companion.create(
                        47,
                        textData
                    )
                )
            }

            // Cases 15 to 17 all cast to ZTextView and differ only in the type passed (47, 34,
            // 12); none sets a colour resource.
            16 -> {
                val view = v as ZTextView
                view.setZTextData(
                    data = ZTextData.Companion.create(
                        34,
                        textData
                    )
                )
            }

            17 -> {
                val view = v as ZTextView
                view.setZTextData(
                    data = ZTextData.Companion.create(
                        12,
                        textData
                    )
                )
            }

            // typeBoxPill
            18, 19 -> {
                // Both indices use type 55 with sushi_black, the same pair ProductCardActionBinder
                // uses for the promo offer text.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        55,
                        textData,
                        colorResId = R.color.sushi_black
                    )
                )
            }

            // BillDetailItemVH
            20 -> {
                // Type 11 is shared with case 21, but this case expects a CalvizoTextView and sets
                // no colour.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        11,
                        textData
                    )
                )
            }

            // CartItemProductCardVH
            21 -> {
                // Same type 11 as case 20, but on a ZTextView and with sushi_grey_600.
                val view = v as ZTextView
                view.setZTextData(
                    data = ZTextData.Companion.create(
                        11,
                        textData,
                        colorResId = R.color.sushi_grey_600
                    )
                )
            }

            22 -> {
                // Cases 22 and 23 both use type 32; 22 binds a CalvizoTextView with defaults, 23
                // sets it on a ZTextView.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        32,
                        textData
                    )
                )
            }

            23 -> {
                val view = v as ZTextView
                view.setZTextData(
                    data = ZTextData.Companion.create(
                        32,
                        textData
                    )
                )
            }

            // CompoundButtonTypeVerticalImageText
            24 -> {
                // Cases 24 to 26 each bind a CalvizoTextView with no colour resource, using types
                // 13, 23 and 12.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        13,
                        textData
                    )
                )
            }

            // CompoundButtonTypeImageText
            25 -> {
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        23,
                        textData
                    )
                )
            }

            // ImageTextSnippetTypeHeader
            26 -> {
                // This uses type 12 like case 17, but on a CalvizoTextView through
                // bindTextDataWithDefaults.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        12,
                        textData
                    )
                )
            }

            // FullScreenMediaFragment
            else -> {
                // Every index above 26 also lands here. A new style needs its own case above this
                // branch, or it silently takes this binding and fails at the cast if its view is a
                // ZTextView.
                val view = v as CalvizoTextView
                view.bindTextDataWithDefaults(
                    zTextData = ZTextData.Companion.create(
                        24,
                        textData
                    )
                )
            }
        }
    }

}
