/*
 * Sends a click on a snippet view to that snippet's own listener, choosing the branch by the
 * integer clickType fixed at construction. Each branch casts snippetView to the one view class its
 * code stands for. It then reads that view's current data and passes it to the view's interaction
 * listener. A null listener is skipped through the safe call, so the click then does nothing. The
 * class keeps no state beyond its two constructor values, and two branches also change the
 * snippet's data or the clicked view before or instead of dispatching.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.view.View
import android.view.ViewGroup
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ZImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ZImageTextSnippetType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ZImageTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ZImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ZImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ZImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ZImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ZImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ZImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ZImageTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ZImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ZImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.ZV2TextSnippetType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.ZV2TitleSubtitleSnippetType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ZV2ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.ZV2ImageTextSnippetType33
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.setRippleForeground

/**
 * The one precondition is that snippetView matches clickType: every branch uses an unchecked as
 * cast, so a mismatch throws ClassCastException on the first click, not at construction. Any value
 * outside 0 to 28 falls to the else branch, which expects ZV2ImageTextSnippetType33; for example,
 * both clickType 99 and -1 land there.
 */
class ImageTextSnippetClickListener(
    val snippetView: ViewGroup,
    val clickType: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is read only by branches 14 and 25; the other branches take everything
     * from snippetView. Data is fetched when the click happens, so a snippet rebound to new data
     * after this listener was attached reports the new data.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // The safe call skips dispatch when interaction is null, but data is passed
                // through even when it is null; most branches below follow this same pattern.
                val imageTextSnippetType3 = snippetView as ZImageTextSnippetType3
                imageTextSnippetType3.interaction?.onImageTextType3Click(imageTextSnippetType3.data)
            }
            1 -> {
                val zImageTextType31 = snippetView as ZImageTextSnippetType31
                zImageTextType31.interaction?.onImageTextType31Click(zImageTextType31.snippetData)
            }
            2 -> {
                val zImageTextSnippetType38 = snippetView as ZImageTextSnippetType38
                zImageTextSnippetType38.interaction
                    ?.onMenuItemDescriptionExpanded(zImageTextSnippetType38.data)
            }
            3 -> {
                val imageTextSnippetType4 = snippetView as ZImageTextSnippetType4
                imageTextSnippetType4.interaction
                    ?.onImageTextType4Click(imageTextSnippetType4.snippetData)
            }
            4 -> {
                val zImageTextSnippetType40 = snippetView as ZImageTextSnippetType40
                zImageTextSnippetType40.interaction
                    ?.onType40ItemClicked(zImageTextSnippetType40.data)
            }
            5 -> {
                val zImageTextSnippetType411 = snippetView as ZImageTextSnippetType41
                zImageTextSnippetType411.interaction
                    ?.onImageTextType41Click(zImageTextSnippetType411.currentData)
            }
            6 -> {
                val zImageTextType42 = snippetView as ZImageTextSnippetType42
                zImageTextType42.interaction
                    ?.onImageTextType42Click(zImageTextType42.snippetData)
            }
            7 -> {
                val zImageTextSnippetType45 = snippetView as ZImageTextSnippetType45
                // Unlike most branches, a null snippetData makes onClick return before onItemClick
                // is called. The elvis is evaluated only when interaction is non-null, because a
                // safe call with a null receiver evaluates no arguments.
                zImageTextSnippetType45.interaction
                    ?.onItemClick(zImageTextSnippetType45.snippetData ?: return)
            }
            8 -> {
                val zImageTextSnippetType47 = snippetView as ZImageTextSnippetType47
                // Only the nested click action is passed, and a null at any link of snippetData,
                // buttonData or clickAction hands null to the callback rather than skipping it.
                zImageTextSnippetType47.interaction?.onType47ItemButtonClicked(
                    zImageTextSnippetType47.snippetData?.buttonData?.clickAction
                )
            }
            9 -> {
                val zImageTextType48 = snippetView as ZImageTextSnippetType48
                // The click action and its owning data are passed together; when data is null,
                // both arguments are null.
                zImageTextType48.interaction?.onSnippetType48Clicked(
                    zImageTextType48.data?.clickAction, zImageTextType48.data
                )
            }
            10 -> {
                val imageTextSnippetType6 = snippetView as ZImageTextSnippetType6
                imageTextSnippetType6.interaction
                    ?.onImageTextType6Click(imageTextSnippetType6.data)
            }
            11 -> {
                val imageTextSnippetType7 = snippetView as ZImageTextSnippetType7
                imageTextSnippetType7.interaction
                    ?.onImageTextType7Click(imageTextSnippetType7.snippetData)
            }
            12 -> {
                val zImageTextSnippetType8 = snippetView as ZImageTextSnippetType8
                zImageTextSnippetType8.interaction
                    ?.onImageTextType8Click(zImageTextSnippetType8.currentData)
            }
            13 -> {
                val imageTextSnippetType9 = snippetView as ZImageTextSnippetType9
                imageTextSnippetType9.interaction
                    ?.onImageTextType9Click(imageTextSnippetType9.data)
            }
            14 -> {
                val zHorizontalDataList = snippetView as ZHorizontalListActionView
                // The runnable is posted to the snippet view and runs at least 200 ms later, so
                // the feedback chosen below is applied to v before the runnable starts.
                zHorizontalDataList.postDelayed(SnippetActionRunnable(zHorizontalDataList, 5), 200L)
                // A ripple is used only when boundData exists and its flag is exactly true; null
                // data or a null or false flag falls back to applyClickFeedback.
                if (zHorizontalDataList.boundData?.shouldAddRippleEffect == true) {
                    setRippleForeground(v)
                } else {
                    ViewVisibilityUtils.applyClickFeedback(v)
                }
            }
            15 -> {
                val imageTextSnippetType22 = snippetView as ZV2ImageTextSnippetType22
                imageTextSnippetType22.interactionListener
                    ?.onZV2ImageTextSnippetType22Clicked(imageTextSnippetType22.currentData)
            }
            16 -> {
                val imageTextSnippetDataType27 = snippetView as ZV2ImageTextSnippetType27
                // The action item and the full data are passed as separate arguments; a null
                // snippetData gives two null arguments.
                imageTextSnippetDataType27.interaction?.handleZV2ImageTextSnippetType27ViewClick(
                    imageTextSnippetDataType27.snippetData?.actionItemData,
                    imageTextSnippetDataType27.snippetData
                )
            }
            17 -> {
                val imageTextSnippetDataType83 = snippetView as ZV2TextSnippetType83
                imageTextSnippetDataType83.interactionListener
                    ?.onV2TextSnippetType83Interaction(imageTextSnippetDataType83.snippetData)
            }
            18 -> {
                val v2TitleSubtitleSnippetType84 = snippetView as ZV2TitleSubtitleSnippetType84
                v2TitleSubtitleSnippetType84.listener?.onV2TitleSubtitleSnippetType84Interacted(
                    v2TitleSubtitleSnippetType84.snippetData
                )
            }
            19 -> {
                val imageTextSnippetType1 = snippetView as ZV2ImageTextSnippetType1
                imageTextSnippetType1.interaction
                    ?.onImageTextType1V2Click(imageTextSnippetType1.snippetData)
            }
            20 -> {
                val zV2ImageTextSnippetType = snippetView as V2ImageTextSnippetView
                zV2ImageTextSnippetType.interaction?.onZV2ImageTextSnippetType18Clicked(
                    zV2ImageTextSnippetType.currentData
                )
                // Tracking needs UiLibBridge.delegate to be set and runs after the interaction
                // callback, even when interaction was null. A new AnalyticsTrackingProvider is
                // created on every click.
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().trackWithDataProvider(
                        zV2ImageTextSnippetType.currentData
                    )
                }
            }
            21 -> {
                val zV2ImageTextSnippetType2 = snippetView as ZV2ImageTextSnippetType2
                zV2ImageTextSnippetType2.interaction
                    ?.onImageTextType2V2Click(zV2ImageTextSnippetType2.snippetData)
            }
            22 -> {
                val zV2ImageTextSnippetType3 = snippetView as ZV2ImageTextSnippetType3
                zV2ImageTextSnippetType3.interaction
                    ?.onImageTextType3V2Click(zV2ImageTextSnippetType3.data)
            }
            23 -> {
                val zV2ImageTextSnippetType6 = snippetView as ZV2ImageTextSnippetType6
                zV2ImageTextSnippetType6.interaction
                    ?.onImageTextType6V2Click(zV2ImageTextSnippetType6.data)
            }
            24 -> {
                val zV2ImageTextSnippetType7 = snippetView as ZV2ImageTextSnippetType7
                zV2ImageTextSnippetType7.interaction
                    ?.onImageTextType7V2Click(zV2ImageTextSnippetType7.data)
            }
            25 -> {
                val v2ImageTextSnippetType9 = snippetView as ZV2ImageTextSnippetType9
                // This block ignores repeated taps: it proceeds only when snippetData exists and
                // showLoader is false. With two quick taps, the first sets showLoader to true, and
                // the second finds takeIf returning null and does nothing until that flag is
                // cleared elsewhere.
                v2ImageTextSnippetType9.snippetData?.takeIf { !it.showLoader }?.let {
                    v2ImageTextSnippetType9.snippetData?.showLoader = true
                    v2ImageTextSnippetType9.snippetData?.bottomButton?.isActionDisabled = if (v.isEnabled) 1 else 0
                    // The steps run in this order: both fields are updated, then resetButton, then
                    // the listener. The callback therefore receives data that is already marked
                    // showLoader = true.
                    v2ImageTextSnippetType9.resetButton()
                    v2ImageTextSnippetType9.interaction?.onImageTextType9V2Click(
                        v2ImageTextSnippetType9.snippetData
                    )
                }
            }
            26 -> {
                val zV2ImageTextSnippetType16 = snippetView as ZV2ImageTextSnippetType16
                zV2ImageTextSnippetType16.interaction
                    ?.handleV2ImageTextSnippetType16Tap(zV2ImageTextSnippetType16.data)
            }
            27 -> {
                val imageTextSnippetDataType17 = snippetView as ZV2ImageTextSnippetType17
                imageTextSnippetDataType17.itemClickListener
                    ?.onV2ImageTextSnippetType17ItemClicked(imageTextSnippetDataType17.snippetData)
            }
            // Even with no dispatch, the bare cast still throws ClassCastException if snippetView
            // is not ZV2ImageTextSnippetType39. No listener is called and no feedback is applied
            // to v.
            28 -> {
                // This snippet type has no click handling of its own.
                snippetView as ZV2ImageTextSnippetType39
            }
            else -> {
                val v2ImageTextSnippetType33 = snippetView as ZV2ImageTextSnippetType33
                // A null currentData skips the callback entirely, so
                // onImageTextSnippetDataType33Clicked is only ever handed non-null data from this
                // path.
                v2ImageTextSnippetType33.currentData?.let {
                    v2ImageTextSnippetType33.interaction?.onImageTextSnippetDataType33Clicked(it)
                }
            }
        }
    }
}
