/*
 * Routes a click to the snippet view it was built for, so one listener class serves many snippet
 * types. Each instance pairs a target with an integer actionType, and onClick casts the target to
 * the concrete class matching that number before forwarding the click, mostly to that snippet's
 * interaction or listener callback. Some branches first change the bound data, such as flipping a
 * toggle, filling in a missing field or setting a request code, and then notify, so the callback
 * sees the updated values. Branch 10 builds and shows a radio-button dropdown popup itself, and
 * branches 13 and 28 hand follow-up work to a posted SnippetActionRunnable.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.headers.RewardsStickyHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType6
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType4V2
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageViewSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ZActionSnippetType4
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetType4
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.RadioDropdownSelectionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayout2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ZImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ZImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ZImageTextSnippetType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ZImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ZImageTextSnippetType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ZImageTextSnippetType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ZImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ZImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ZImageTextSnippetType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ZImageTextSnippetType25
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The actionType must match the runtime class of target, because each branch uses a hard cast. A
 * mismatch throws ClassCastException on the first click, not when the listener is built. Any value
 * without its own branch, negatives included, falls through to the ZImageTextSnippetType25 cast.
 */
class SnippetClickDispatcher(val target: DataBindable<*>, val actionType: Int) : View.OnClickListener {

    /**
     * The clicked view is used only by branch 13, for haptic feedback, and it is null-safe there.
     * Every other branch reads what it needs from the target. Most callbacks go through nullable
     * interaction or listener fields, so a snippet with no interaction attached ignores the click
     * without failing.
     */
    override fun onClick(clickedView: View?) {
        when (actionType) {
            0 -> {
                val itemView = target as GiftCardTransactionItemView
                itemView.apply {
                    interaction?.onGiftCardsTransactionClicked(transactionItemData)
                }
            }
            1 -> {
                target as RewardsStickyHeaderSnippet
            }
            2 -> {
                (target as ZHeaderSnippetType6).apply {
                    interaction?.onHeaderSnippetType6BottomContainerButtonClicked(currentData)
                }
            }
            3 -> {
                (target as ZHeaderSnippetType7).apply {
                    interaction?.onHeaderSnippetType7BottomContainerButtonClicked(currentData)
                }
            }
            4 -> {
                (target as ZSectionHeaderType5).apply {
                    callback?.onRightButtonInteracted(headerData?.rightButton)
                }
            }
            5 -> {
                (target as SnippetHeaderType3View).apply {
                    getInteraction()?.onHeaderType3Clicked(data)
                }
            }
            6 -> {
                (target as ZSnippetHeaderType4V2).apply {
                    interaction?.onHeaderType4Clicked(currentData)
                }
            }
            7 -> {
                (target as ZSnippetHeaderType5).apply {
                    interaction?.onHeaderType5ShareButtonClicked(snippetData)
                }
            }
            8 -> {
                (target as ZImageViewSnippet).apply {
                    listener?.onImageClicked(data)
                }
            }
            9 -> {
                (target as ZActionSnippetType4).apply {
                    // This flips the current state. If toggleData is present and isSelected is
                    // false, the result is true; if isSelected is true, the result is false. If
                    // toggleData is null, the result is false and the assignment below does
                    // nothing because of the safe call.
                    val isChecked = currentData?.toggleData?.let { currentData?.toggleData?.isSelected == false } ?: false
                    currentData?.toggleData?.isSelected = isChecked
                    // The callback runs after the flip, so it receives currentData that already
                    // holds the new selection state.
                    interaction?.onSwitchClicked(this, currentData)
                }
            }
            10 -> {
                (target as InteractiveSnippetType4).apply {
                    // Nothing happens unless the bound data carries a radioDropdownObject. The
                    // popup is rebuilt from scratch on every click, so each opening shows the
                    // current options and isSelected flags.
                    data?.rightContainer?.radioDropdownObject?.let { objData ->
                            val popUpContentView = NestedScrollView(context).apply {
                                isFillViewport = true
                                // ConstraintLayout params with WRAP_CONTENT let the scroll view
                                // size itself to the option list. The PopupWindow dimensions below
                                // decide the final size.
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                setPadding(
                                    0,
                                    context.resources.getDimensionPixelOffset(R.dimen.size_6),
                                    0,
                                    context.resources.getDimensionPixelOffset(R.dimen.size_6)
                                )
                            }

                            val linearLayout = LinearLayout(context).apply {
                                removeAllViews()
                            }

                            popUpContentView.apply {
                                // The rounded, stroked background is applied only when the surface
                                // color resolves from the token. Otherwise the popup keeps its
                                // default background.
                                context?.let { ctx ->
                                    ViewUtils2.getColorForToken(ctx, ColorToken.COLOR_SURFACE_PRIMARY)
                                }?.let { colorInt ->
                                    ViewUtils2.setRoundedBackgroundWithStroke(
                                        this, colorInt,
                                        context.resources.getDimension(R.dimen.dimen_16),
                                        ViewUtils2.getColorForToken(context, ColorToken.COLOR_BORDER_MODERATE),
                                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                                    )
                                }
                            }

                            val headerTextView = StaticTextView(context).apply {
                                StaticViewBinder.bindTextData(
                                    this,
                                    ZTextData.create(13, objData.title)
                                )
                                // The header reuses the snippet's own left, top, right and bottom
                                // values as margins and iconSpacing as horizontal padding. This
                                // keeps the header aligned with the option rows, which use the
                                // same values.
                                ViewUtils2.setViewMargins(this, left, top, right, bottom)
                                setPadding(iconSpacing, 0, iconSpacing, 0)
                            }

                            val anchorView = rightContainer

                            val popUpVerticalHeight = innerSpacing
                            // With a title, the list gets innerSpacing as top padding to separate
                            // it from the header. Without one, it gets only the femto spacing at
                            // the top. The left padding is innerSpacing and the right padding is
                            // the femto spacing in both cases.
                            if (objData.title != null) {
                                linearLayout.setPadding(
                                    popUpVerticalHeight, popUpVerticalHeight,
                                    ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_femto, context),
                                    0
                                )
                            } else {
                                linearLayout.setPadding(
                                    popUpVerticalHeight,
                                    ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_femto, context),
                                    ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_femto, context),
                                    0
                                )
                            }

                            // The header view is added whether or not the title is present; only
                            // the padding above depends on the title.
                            linearLayout.addView(headerTextView)

                            val popUpRadioButtonsGroup = SushiCheckableStripRadioGroup(context)
                            // A null options list adds no rows, so the popup shows only the
                            // header.
                            objData.options?.forEachIndexed { index, item ->
                                val radioButton = SushiCheckableStrip(context, isRadio = true)
                                radioButton.apply {
                                    // The negative nano spacing is applied as both top and bottom
                                    // margin of each row's primary text, which pulls the text
                                    // vertically closer to the row edges.
                                    val verticalMargin = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano_negative)
                                    ViewUtils2.updateMargins(
                                        primaryTextView,
                                        iconSpacing, verticalMargin, iconSpacing, verticalMargin
                                    )

                                    ViewUtils2.setViewMargins(
                                        this,
                                        left, top, right, bottom
                                    )

                                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                                    // An option's own title color is used when it resolves.
                                    // Otherwise the tertiary text color token is used.
                                    setDefaultColor(
                                        ViewUtils2.getColorFromData(context, item?.title?.color)
                                            ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_TERTIARY)
                                    )


                                    setPadding(iconSpacing, iconSpacing, iconSpacing, iconSpacing)
                                    setPrimaryText(item?.title?.text)
                                    // Both selected and checked mirror the option's isSelected
                                    // flag, so the option selected before opening shows as
                                    // checked. A null item or flag counts as unselected.
                                    isSelected = item?.isSelected ?: false
                                    isChecked = item?.isSelected ?: false
                                    // Each row's id is its position in options, so a checked id
                                    // from the group is the same as that option's index.
                                    id = index
                                    popUpRadioButtonsGroup.addView(this)
                                }
                            }


                            val firstOption = objData.options?.getOrNull(0)
                            // Only the first option's title is measured, so one row height stands
                            // in for every row when the popup height is fixed below.
                            val optionHeight = ViewUtils2.getTextHeight(firstOption?.title, iconSpacing, 22)

                            popUpVerticalHeight.let {
                                linearLayout.addView(popUpRadioButtonsGroup)
                            }

                            // The view tree is scroll view, then linear layout, then header
                            // followed by the radio group. That nesting lets the fixed-height case
                            // scroll.
                            popUpContentView.addView(linearLayout)

                            // Long option lists get a fixed height so the popup content scrolls
                            val popUp = if ((objData.options?.size ?: 0) > 5) {
                                // This branch needs at least six options. For example, with 6
                                // options the height is ten times the measured first-row height
                                // and the content scrolls inside it. With 5 options or fewer, the
                                // else branch wraps the content. The true argument makes the popup
                                // focusable.
                                PopupWindow(
                                    popUpContentView,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    (optionHeight * 10).toInt(),
                                    true
                                )
                            } else {
                                PopupWindow(
                                    popUpContentView,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    true
                                )
                            }

                            // The listener is attached only after the PopupWindow exists, because
                            // it receives the popup along with the group, this snippet and
                            // objData.
                            popUpRadioButtonsGroup.setOnCheckedChangeListener(
                                RadioDropdownSelectionListener(
                                    popUpRadioButtonsGroup,
                                    this,
                                    objData,
                                    popUp
                                )
                            )

                            when {
                                // In dark theme the popup gets no elevation, and in light theme it
                                // gets 10f. The border drawn above stays in both themes.
                                AppThemeManager.isDarkTheme() -> {
                                    popUp.setElevation(0f)
                                }

                                else -> {
                                    popUp.setElevation(10f)
                                }
                            }

                            // The popup drops down from rightContainer, so that view must be
                            // attached for the popup to position against it.
                            popUp.showAsDropDown(anchorView)
                        }
                }
            }
            11 -> {
                (target as ZTagLayout2).apply {
                    interaction?.onTagLayoutType2Clicked(itemData)
                }
            }
            12 -> {
                (target as ZTagLayout5).apply {

                        (tagLayoutData?.tagData?.clickAction?.actionData as? UpdateSnippetActionData)?.apply {
                            // The action's data is filled from tagLayoutData's rvItemData only
                            // when data is still null, so an existing value is never overwritten.
                            // This runs before the callback, so the callback gets the filled-in
                            // action.
                            if (data == null) {
                                rvItemData = tagLayoutData?.rvItemData
                            }
                        }

                    interaction?.onZTagLayout5Clicked(tagLayoutData)
                }
            }
            13 -> {
                (target as ZTagLayout6).apply {
                    // The image tag is hidden before the callback runs. The haptic feedback uses
                    // the clicked view and is skipped when that view is null.
                    ViewVisibilityUtils.gone(imageTagView)
                    clickedView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    interaction?.onZTagLayout6Clicked(tagLayoutData)
                    // The runnable is posted to imageTagView's message queue, so it runs after
                    // this click handler and the callback have returned, not during them.
                    imageTagView.post(
                        SnippetActionRunnable(
                            this,
                            1
                        )
                    )
                }
            }
            14 -> {
                (target as ZImageTextSnippetType1).apply {
                    interaction?.onImageTextType1Click(data)
                }
            }
            15 -> {
                (target as ZImageTextSnippetType10).apply {
                    imageTextType10Interaction?.onImageTextType10BottomButtonClick(data)
                }
            }
            16 -> {
                (target as ImageTextSnippetType11View).apply {
                    interaction?.onImageTextSnippetType11Click(currentData)
                }
            }
            17 -> {
                (target as ZImageTextSnippetType12.SnippetViewHolder).apply {
                    // The click is dropped while currentData is null, so clickListener never
                    // receives null. Branch 20 applies the same guard to snippetData.
                    currentData?.let {
                        clickListener?.onSnippetClicked(it)
                    }
                }
            }
            18 -> {
                (target as ZImageTextSnippetType14).apply {
                    interaction?.onType14ItemClicked(currentData)
                }
            }
            19 -> {
                (target as ZImageTextSnippetType15.ImageTextViewHolder).apply {
                    interaction?.onSnippetClicked(snippetData)
                }
            }
            20 -> {
                (target as ZImageTextSnippetType16).apply {
                    snippetData?.let { interaction?.onImageTextType16Click(it) }
                }
            }
            21 -> {
                (target as ZImageTextSnippetType17).apply {
                    interaction?.onImageTextType17Click(snippetData)
                }
            }
            22 -> {
                // Handling for this snippet lives in a shared function on CarouselGalleryView, and
                // this branch only passes it the cast target.
                CarouselGalleryView.handleBottomRightTagClick(target as CarouselGalleryView)
            }
            23 -> {
                (target as ZImageTextSnippetType2).apply {
                    interaction?.onImageTextType2Click(snippetData)
                }
            }
            24 -> {
                target as ZImageTextSnippetType20
            }
            25 -> {
                (target as ZImageTextSnippetType21).apply {
                    interaction?.onImageTextType21Click(data)
                }
            }
            26 -> {
                (target as ZImageTextSnippetType22).apply {
                    interaction?.onImageTextType22Click(snippetData)
                }
            }
            27 -> {
                (target as ZImageTextSnippetType23).apply {
                    (data?.clickAction?.actionData as? DeeplinkActionData)?.apply {
                        // The request code is written into the action data object the snippet
                        // holds. It is therefore still set for any later use of that data, and it
                        // is in place before the callback below reads it.
                        requestCode = 103
                    }

                    interaction?.onImageTextType23Click(data)
                }
            }
            28 -> {
                (target as ZImageTextSnippetType24.SnippetClickData).apply {
                    // The runnable is posted with a 200 ms delay on the holder's view. It only
                    // runs if that view is still attached to a window when the delay ends.
                    view.postDelayed(
                        SnippetActionRunnable(
                            this,
                            3
                        ),
                        200L
                    )
                }
            }
            else -> {
                (target as ZImageTextSnippetType25).apply {
                    // This default branch also catches actionType values that no other branch
                    // handles.
                    interaction?.onImageTextType25Click(currentData)
                }
            }
        }
    }
}
