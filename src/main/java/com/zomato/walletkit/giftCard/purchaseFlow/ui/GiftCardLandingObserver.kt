/*
 * Pushes one observed value into the gift card landing fragment, and the constructor's kind
 * decides what that value is: 0 for list items, 1 for header data, and anything else for the
 * bottom button. Each instance handles one kind, so three streams need three instances. Every
 * branch writes directly into the fragment's views and adapter.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TaskRunnable
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.walletkit.R as WalletR
import com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData

class GiftCardLandingObserver(private val fragment: GiftCardLandingPageFragment, private val kind: Int) : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        when(kind){
            0 ->  {
                // The cast expects an ArrayList or null, and a null value leaves the adapter's
                // current items in place.
                val items = value as ArrayList<UniversalRvData>?
                if (items != null) {
                    fragment.adapter?.replaceItems(items)
                }
            }
            1 ->  {

                // A null HeaderData changes nothing, not even the title or the right button.
                val headerData = value as HeaderData?
                if(headerData!=null){
                    // Falls back to hiding the header when there is no snippet or no view to host it
                    headerData.headerSnippet?.let {
                        fragment.headerContainer?.visibility = View.VISIBLE
                        fragment.genericHeader?.visibility = View.VISIBLE
                        fragment.genericHeader?.horizontalViewRenderers =
                            SnippetRendererFactory.buildBaseRenderers(
                                BaseCommonsSnippetInteraction(this.fragment.serviceType!!, fragment.requireActivity(), "key_interaction_source_gift_cards"),null,false)
                        // serviceType must already be set here, because the non-null assertion
                        // throws otherwise; the renderers and the header each get a separate
                        // interaction instance.
                        fragment.genericHeader?.genericHeaderInteraction = BaseCommonsSnippetInteraction(this.fragment.serviceType!!, fragment.requireActivity(), "key_interaction_source_gift_cards")
                        fragment.genericHeader?.curationLambda = { }
                        fragment.genericHeader?.setHeaderData(it)
                        fragment.genericHeader?.onAttachToWindow()
                        // The TaskRunnable wrapping the container is posted to the header view's
                        // queue, so it runs after the current UI-thread work instead of inside
                        // this call.
                        fragment.headerContainer?.let { container ->
                            fragment.genericHeader?.post(
                                TaskRunnable(
                                    container,
                                    10
                                )
                            )
                        }
                    } ?: run {
                        fragment.headerContainer?.visibility = View.GONE
                        fragment.genericHeader?.visibility = View.GONE
                    }
                    fragment.titleText?.setTextData(ZTextData.create(35, headerData.navigationHeaderData?.titleData, textColorAttr = WalletR.attr.color_text_default))
                    // The title and right button are updated whether or not a header snippet
                    // exists. Only the first right button is used, and tapping it toggles the
                    // cart; with no buttons, the right button keeps its old visibility and
                    // listener.
                    getListItemOrNull(0, headerData.navigationHeaderData?.rightButtons)?.let { item ->
                        fragment.rightButton?.updateVisibility(item,WalletR.dimen.sushi_spacing_micro)
                        fragment.rightButton?.setOnClickListener { fragment.toggleCart() }
                    }
                }
            }
            else ->  {

                // This branch handles every kind other than 0 and 1. A null button hides the whole
                // bottom container and a non-null one shows it again, so the bar tracks each
                // emitted value.
                val buttonData = value as ButtonData?
                if(buttonData==null){
                    fragment.bottomContainer?.visibility = View.GONE
                } else{
                    fragment.bottomContainer?.visibility = View.VISIBLE
                    fragment.bottomButton?.updateVisibility(buttonData,R.dimen.dimen_0)
                }

            }
        }
    }
}
