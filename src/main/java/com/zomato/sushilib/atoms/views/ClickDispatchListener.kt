/*
 * Routes clicks for many different snippet, view-holder and menu types through one
 * View.OnClickListener. Each instance holds an untyped target and an integer action code. onClick
 * casts the target to the type that the code implies. It then either forwards the click to that
 * target's interaction or listener callback, or changes the target's own state. Some branches also
 * build UI directly, such as a popup radio list or rotation animations. Any code not matched by 0
 * through 28, including negatives, falls to the last branch and is treated as a ZFormSnippetType1.
 */
package com.zomato.sushilib.atoms.views

import android.animation.ObjectAnimator
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.molecules.ZRadioButtonViewHolder
import com.zomato.ui.atomiclib.snippets.V4RatingItemView
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.connectingLink.RadioDropdownSelectionListener
import com.zomato.ui.lib.data.connectingLink.ZConnectingLinkSnippetType1
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.accordion.type10.ZAccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.accordion.type11.ZAccordionSnippetType11
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15VH
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7VH
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetType1
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.CatalogueRecommendationSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.DensityScaledFunction
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownContainer
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSearchSnippet
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterType7VH
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.ViewVisibilityUtils

// Shared click listener: [action] selects which handler runs on [target].
class ClickDispatchListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Only action 0 passes the clicked view on, and only action 20 animates it. Every other branch
     * works from target alone.
     */
    override fun onClick(v: View) {
        // Each branch casts target without a check. The pairing of action and target type chosen
        // at construction is therefore a precondition, and a wrong pairing throws
        // ClassCastException when the click arrives.
        when (action) {
            // SushiIconActionProvider
            0 -> SushiIconActionProvider.onActionViewClicked(target as MenuItem, v)
            // SushiCheckableStrip
            1 -> (target as SushiCheckableStrip).compoundButton?.performClick()
            // ZRadioButtonViewHolder
            2 -> (target as ZRadioButtonViewHolder).radioButton.isChecked = true
            // V4RatingItemView
            3 -> (target as V4RatingItemView).ratingData?.clickAction
            // ZRadioButtonSnippetType5
            4 -> (target as ZRadioButtonSnippetType5).radioButton.performClick()
            // HorizontalListViewHolder bottom tag
            5 -> {
                val holder = target as HorizontalListViewHolder
                // The callback receives null when horizontalData, its bottom tag or the tag's
                // action is missing. Nothing is called when listener is null.
                holder.listener?.onHorizontalRVBottomTagClicked(holder.horizontalData?.bottomTag?.clickAction)
            }
            // ZConnectingLinkSnippetType1 right button
            6 -> {
                val snippet = target as ZConnectingLinkSnippetType1
                // takeIf keeps the dropdown only when its item list is non-null and non-empty. For
                // an empty list rd becomes null, and the click goes to the plain right-button
                // callback in the else branch.
                val rd = snippet.data?.radioDropdownObject?.takeIf { it?.items.isNullOrEmpty().not() }
                if (rd != null) {
                    val ctx = snippet.context
                    // The popup body is a vertical column with a stroked surface-colour
                    // background. Its top and bottom padding match the snippet's title padding.
                    val popupLayout = LinearLayout(ctx).apply {
                        orientation = LinearLayout.VERTICAL
                        ViewUtils.setBackgroundWithStroke(this, ViewUtils.getColorFromToken(ctx, ColorToken.COLOR_SURFACE_PRIMARY), ctx.resources.getDimension(com.zomato.ui.lib.R.dimen.dimen_12), ctx.resources.getColor(com.zomato.ui.lib.R.color.sushi_grey_100), ctx.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico))
                        setPadding(ViewUtils.dimenToPx(R.dimen.sushi_spacing_femto, ctx), snippet.titlePadding, ViewUtils.dimenToPx(R.dimen.sushi_spacing_femto, ctx), snippet.titlePadding)
                    }
                    val radioGroup = SushiCheckableStripRadioGroup(ctx)
                    // Each item becomes one strip whose view id is its index, so for items [a, b,
                    // c] the ids are 0, 1 and 2. A checked id reported by the group therefore
                    // equals a position in rd.items.
                    rd.items?.forEachIndexed { i, item ->
                        val strip = SushiCheckableStrip(ctx).apply {
                            ViewUtils.setMargins(this, left, top, right, bottom)
                            ViewUtils.setViewWidth(context.resources.getDimension(com.zomato.ui.lib.R.dimen.size_110).toInt(), this)
                            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                            // The text colour comes from the item's title colour when it resolves.
                            // Otherwise it falls back to the default text colour token.
                            this.setDefaultColor(ViewUtils.getColorFromData(context, item?.titleData?.color) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT))
                            val subPad = snippet.subtitlePadding
                            setPadding(subPad, subPad, subPad, subPad)
                            this.setPrimaryText(item?.titleData?.text)
                            // Both flags come from item.isSelected, with null counting as false.
                            // The item marked selected in data therefore opens already checked.
                            this.isSelected = item?.isSelected ?: false
                            this.isChecked = item?.isSelected ?: false
                            this.id = i
                        }
                        radioGroup.addView(strip)
                    }
                    popupLayout.addView(radioGroup)
                    // WRAP_CONTENT sizes the window to the strips, and the last argument makes it
                    // focusable.
                    val popupWindow = PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    // The selection listener is attached only after every strip has been added and
                    // given its initial checked state. Setting up those states therefore does not
                    // reach it. The listener is handed rd, the window and the snippet.
                    radioGroup.setOnCheckedChangeListener(RadioDropdownSelectionListener(rd, popupWindow, snippet))
                    popupWindow.elevation = snippet.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_10).toFloat()
                    // The popup opens below the right button, not below the clicked view v.
                    popupWindow.showAsDropDown(snippet.rightButton)
                } else {
                    // This runs when there is no usable dropdown. The callback gets the button
                    // data, which is null if the snippet has no data.
                    snippet.listener?.onRightButtonClicked(snippet.data?.rightButtonData)
                }
            }
            // TooltipSnippetType2
            7 -> {
                val snippet = target as TooltipSnippetType2
                // Unlike type 3 below, types 2 and 4 pass data to the interaction even when it is
                // null.
                snippet.interaction?.onTooltipSnippetType2Clicked(snippet.data)
            }
            // TooltipSnippetType3
            8 -> {
                val snippet = target as TooltipSnippetType3
                // The callback is skipped entirely while data is null.
                snippet.data?.let { snippet.interaction?.onTooltipSnippetType3Clicked(it) }
            }
            // TooltipSnippetType4
            9 -> {
                val snippet = target as TooltipSnippetType4
                snippet.interaction?.onTooltipSnippetType4Clicked(snippet.data)
            }
            // AccordionSnippetType1VH
            10 -> {
                val vh = target as AccordionSnippetType1VH
                // interaction is called without a null check here. Only the data is guarded.
                vh.snippetData?.let { vh.interaction.onAccordionSnippetType1ExpandClicked(it) }
            }
            // ZAccordionSnippetType10
            11 -> {
                val snippet = target as ZAccordionSnippetType10
                // A tap toggles only when there is an expanded container to show. Otherwise it is
                // reported as a plain container click.
                if (snippet.data != null && snippet.data?.expandedContainerData != null) {
                    // A null isExpanded stays null, because not() is skipped. The rotation below
                    // then resolves to 0.
                    snippet.data?.isExpanded = snippet.data?.isExpanded?.not()
                    // The target angle is absolute: 180 when expanded and 0 when collapsed.
                    // Repeated taps therefore alternate instead of adding up.
                    val rotation = if (snippet.data?.isExpanded == true) 180f else 0f
                    // The animator is kept on the snippet. It is null when rightIcon is null, and
                    // in that case start is skipped.
                    snippet.toggleIconAnimation = snippet.rightIcon
                        ?.animate()
                        ?.rotation(rotation)
                        ?.setDuration(snippet.rotateAnimDuration)
                    snippet.toggleIconAnimation?.start()
                    snippet.updateExpandedState(true)
                    // The toggled callback runs after the data and the view are updated, so a
                    // listener reading snippet.data sees the new state.
                    snippet.interaction?.onZAccordionSnippetType10Toggled(snippet.data)
                } else {
                    snippet.interaction?.onZAccordionSnippetType10ContainerClicked(snippet.data)
                }
            }
            // ZAccordionSnippetType11
            12 -> {
                ZAccordionSnippetType11.toggleExpanded(target as ZAccordionSnippetType11)
            }
            // AccordionSnippetType15VH
            13 -> {
                val vh = target as AccordionSnippetType15VH
                // A null expanded flag becomes true, so the first tap on data without a flag
                // expands. With null snippetData nothing changes, and the handler receives null.
                vh.snippetData?.expanded = vh.snippetData?.expanded?.not() ?: true
                // The tap handler runs after the flip, so it sees the new state.
                vh.interaction?.handleAccordionSnippetType15Tap(vh.snippetData)
                val iconView = vh.iconView
                if (iconView != null) {
                    val isExpanded = vh.snippetData?.expanded ?: false
                    // The icon animates from the opposite angle to the new one over 100 ms: 0 to
                    // 180 when expanding and 180 to 0 when collapsing. The explicit start value
                    // sets the icon to the start angle before it turns.
                    val startRotation = if (isExpanded) 0f else 180f
                    val endRotation = if (isExpanded) 180f else 0f
                    ObjectAnimator.ofFloat(iconView, View.ROTATION, startRotation, endRotation).apply {
                        duration = 100
                        start()
                    }
                }
            }
            // ZAccordionSnippetType3
            14 -> {
                val vh = target as ZAccordionSnippetType3
                // Taps are ignored while the icon is hidden, so a snippet with no visible toggle
                // icon never changes state.
                if (vh.iconView.visibility == View.VISIBLE) {
                    vh.snippetData?.expanded = vh.snippetData?.expanded?.not() ?: true
                    // Tracking happens only when a communicator is set. It runs after the flip, so
                    // it reports the new state.
                    if (UiLibBridge.communicator != null) {
                        val snippetData = vh.snippetData
                        // The attribute is keyed by vh.variant. Its value is "1" after expanding
                        // and "0" after collapsing, for example {variant: "1"} on an expanding
                        // tap.
                        val expandedValue = if (snippetData?.expanded == true) "1" else "0"
                        val extras = mapOf(vh.variant to expandedValue)
                        AnalyticsHelper.trackSnippetInteraction(snippetData, clientCustomAttributes = extras)
                    }
                    vh.interaction?.handleAccordionSnippetType3Tap(vh.snippetData)
                    // The icon turns to match the new state; the second argument is false.
                    vh.rotateIcon(vh.snippetData?.expanded ?: false, false)
                }
            }
            // AccordionSnippetType7VH
            15 -> {
                val vh = target as AccordionSnippetType7VH
                // A null flag becomes true, as in action 13. The handler, the icon rotation, the
                // expanded layout and the left image then all read the flipped value.
                vh.snippetData?.expanded = vh.snippetData?.expanded?.not() ?: true
                vh.interaction?.handleAccordionSnippetType7Tap(vh.snippetData)
                vh.rightIconView?.let { icon ->
                    TimelineHelper.rotateIcon(icon, vh.snippetData?.expanded ?: false)
                }
                vh.applyExpandedState(true)
                vh.animateLeftImageVisibility(vh.snippetData?.expanded ?: false)
            }
            // CalculationSnippetType1
            16 -> {
                val snippet = target as CalculationSnippetType1
                // The interaction receives the snippet's data as is, which may be null.
                snippet.interaction?.onCalculationItemClick(snippet.data)
            }
            // CartItemSnippetType1
            17 -> {
                val snippet = target as CartItemSnippetType1
                // The click action is null when currentData, its button or its action is missing.
                snippet.interaction?.onCartItemSnippetType1ButtonClicked(snippet.currentData?.buttonData?.clickAction)
            }
            // CatalogueRecommendationSnippetType1VH
            18 -> {
                val vh = target as CatalogueRecommendationSnippetType1VH
                // The holder's snippet data is passed on as is, which may be null.
                vh.interaction?.onCRType1ButtonClicked(vh.snippetData)
            }
            // ZMultiSelectDropdownCheckboxSnippet
            19 -> {
                (target as ZMultiSelectDropdownCheckboxSnippet).callback
            }
            // ZMultiSelectDropdownContainer
            20 -> {
                // The clicked view turns a relative 180 degrees over 500 ms on every click. This
                // happens before and regardless of the null check on childCheckboxesLayout.
                v.animate().setDuration(500L).rotationBy(180f).start()
                val snippet = target as ZMultiSelectDropdownContainer
                if (snippet.childCheckboxesLayout != null) {
                    // The state is read before anything changes. A null data or a null flag counts
                    // as collapsed, so the first tap on such data expands.
                    val isExpanded = snippet.data?.isExpanded == true
                    if (isExpanded) {
                        // Collapse passes DensityScaledFunction with 0, and expand with 1.
                        snippet.childCheckboxesLayout?.let { ViewVisibilityUtils.collapse(it, DensityScaledFunction(snippet, 0)) }
                    } else {
                        ViewVisibilityUtils.expand(snippet.childCheckboxesLayout, DensityScaledFunction(snippet, 1))
                    }
                    if (snippet.data != null) {
                        // The flag is flipped only after the expand or collapse has started. A
                        // null isExpanded counts as collapsed, so it becomes true once the
                        // children are expanded.
                        snippet.data?.isExpanded = !isExpanded
                    }
                }
            }
            // ZCounterSnippetType1
            21 -> {
                val snippet = target as ZCounterSnippetType1
                // The callback receives the submit button data, which is null when mData is
                // missing.
                snippet.interaction?.onCounterSnippetType1ButtonClicked(snippet.mData?.btnSubmitData)
            }
            // MastHeadScratchCardType1VH
            22 -> {
                // The click handling is delegated to a static helper on the holder's class, which
                // takes the holder itself.
                MastHeadScratchCardType1VH.notifyScratchCardClick(target as MastHeadScratchCardType1VH)
            }
            // MastHeadVideoType1VH
            23 -> {
                // The tap is handled by the base masthead helper, which receives the video holder.
                MastHeadBaseVH.handleMastHeadTap(target as MastHeadVideoType1VH)
            }
            // CrystalSnippetType10
            24 -> {
                val snippet = target as CrystalSnippetType10
                // The interaction gets the image's click action, which is null when data, image or
                // action is absent.
                snippet.interaction?.onCrystalSnippetType10ImageClicked(snippet.currentData?.imageData?.clickAction)
            }
            // CrystalSnippetType11
            25 -> {
                val snippet = target as CrystalSnippetType11
                // The selection is toggled with a null argument before the interaction runs. The
                // callback then receives currentData.
                snippet.toggleActiveSelection(null)
                snippet.crystalSnippetType11Interaction?.onCrystalSnippetType11Clicked(snippet.currentData)
            }
            // DropdownSearchSnippet
            26 -> {
                (target as DropdownSearchSnippet).controller?.onEndIconClick()
            }
            // FilterType7VH
            27 -> {
                (target as FilterType7VH).checkBox?.performClick()
            }
            // FooterSnippetType2View
            28 -> {
                val snippet = target as FooterSnippetType2View
                // The footer's click action is forwarded, or null when currentData is missing.
                snippet.interaction?.onFooterType3Clicked(snippet.currentData?.clickAction)
            }
            // ZFormSnippetType1
            else -> {
                (target as ZFormSnippetType1).submitInput()
            }
        }
    }
}
