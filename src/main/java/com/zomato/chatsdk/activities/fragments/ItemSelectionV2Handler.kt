/*
 * Runs one of four item-selection page callbacks as a single Function1, with id choosing the
 * branch and the argument cast to match it. Branch 0 handles a page fetch: loading shows the
 * progress state, and success stores the options on the view model's repo, builds the rows and
 * sets the title, background and submit button. Error shows a retry state, and a logout status is
 * forwarded to the listener. Branch 1 updates one row's stepper count in place, branch 2 enables
 * or disables the submit button, and any other id shows a toast.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.view.View
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemHeaderResponseData
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemSelectionV2VR
import com.zomato.chatsdk.curator.SeparatorCurator
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data

class ItemSelectionV2Handler(
    public val fragment: ItemSelectionV2Fragment,
    // Selects which of the fragment's callbacks this instance runs.
    public val id: Int
) : Function1<Any?, Unit> {

    /**
     * p1 must match the id: an ApiResponse for 0, a Pair of option id and count for 1, a Boolean
     * for 2 and a String otherwise; any other type fails at the cast.
     */
    public override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val apiResponse = p1 as ApiResponse<*>
                when (apiResponse.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.showNoContentView()
                        fragment.noContentView?.setProgressBarVisibility(true)
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        val responseData = apiResponse.data as FetchPageResponse?
                        fragment.viewModel?.repo?.options = responseData?.options
                        val bgColor: ColorData? = responseData?.bgColor
                        val root = fragment.rootLayout
                        if (root != null) {
                            val ctx: Context? = fragment.getContext()
                            // Falls back to sushi_white when the context is null or the response
                            // colour does not resolve.
                            root.setBackgroundColor((if (ctx != null) ViewUtils2.getColorFromData(ctx, bgColor)?.toInt() ?: fragment
                                .getResources().getColor(R.color.sushi_white) else fragment
                                .getResources().getColor(R.color.sushi_white)))
                        }
                        val options: List<ZiaOptionData>? = responseData?.options
                        val items = ArrayList<UniversalRvData>()
                        if (options != null) {
                            for (option in options) {
                                // Each option adds its optional top separator, then one row, then
                                // its optional bottom separator; content of any other type still
                                // adds the top separator but nothing after it.
                                SeparatorCurator.addSeparator(option.snippetConfig?.topSeparator, items)
                                val content = option.content
                                if (content is StepperV2Data) {
                                    val stepperContent = content.action?.content as? StepperActionContent
                                    val stepperState = (content.action?.content as? StepperActionContent)?.state
                                    // The stepper starts at initValue, or 0 when it is absent, and
                                    // is flagged disabled only when the state type is exactly
                                    // "disabled".
                                    items.add(ItemSelectionV2Data(option.id, content.labels, content.price, content.image,
                                        content.tag, stepperContent?.initValue ?: 0, content.bottomText,
                                        stepperState?.type == "disabled", content.shouldHideImageBorder == true,
                                        option.snippetConfig?.topRadius, option.snippetConfig?.bottomradius,
                                        bgColor = content.bgColor))
                                    SeparatorCurator.addSeparator(option.snippetConfig?.bottomSeparator, items)
                                    continue
                                }
                                if (content is ItemHeaderResponseData) {
                                    items.add(ZIconTextSnippetType1Data(content.leftIcon, content.title, content.subtitle,
                                        content.bgColor, option.snippetConfig?.topRadius,
                                        option.snippetConfig?.bottomradius, false, false))
                                    SeparatorCurator.addSeparator(option.snippetConfig?.bottomSeparator, items)
                                }
                            }
                        }
                        // Replaces the whole list, so null or empty options leave the page with no
                        // rows.
                        fragment.adapter.setItems(items)
                        val title: ZTextView? = fragment.pageTitle
                        if (title != null) {
                            ViewUtils2.setTextData(title, ZTextData.Companion.create(14, responseData?.title,
                                textColor = R.color.sushi_grey_700))
                        }
                        val submitBtn: ZButton? = fragment.submitButton
                        if (submitBtn != null) {
                            val buttonData = responseData?.submitButton?.buttonData
                            if (buttonData != null) {
                                // Only missing type and size are filled, with solid and large, and
                                // this changes the response's own button object.
                                buttonData.type = buttonData.type ?: "solid"
                                buttonData.size = buttonData.size ?: "large"
                            }
                            submitBtn.setButtonData(buttonData)
                        }
                        val submitBtn2: ZButton? = fragment.submitButton
                        if (submitBtn2 != null) {
                            // Set again on every success, replacing any earlier listener on the
                            // button.
                            submitBtn2.setOnClickListener(ItemSelectionV2ClickListener(fragment, 1))
                        }
                        val vm = fragment.viewModel
                        if (vm != null) {
                            vm.checkOptionsAvailable()
                        }
                        val pageTitle: ZTextView? = fragment.pageTitle
                        if (pageTitle != null) {
                            val titleText = responseData?.title?.text
                            // Visible only for non-empty text; a null or "" title hides the view
                            // even though text data was set above.
                            pageTitle.setVisibility(if (titleText != null && titleText.length > 0) View.VISIBLE else View.GONE)
                        }
                        val recyclerView = fragment.recyclerView
                        if (recyclerView != null) {
                            // Success is the only branch that shows the list and hides the
                            // no-content view, which LOADING had shown.
                            recyclerView.setVisibility(View.VISIBLE)
                        }
                        val noContentView = fragment.noContentView
                        if (noContentView != null) {
                            noContentView.setVisibility(View.GONE)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        val noContentView2 = fragment.noContentView
                        if (noContentView2 != null) {
                            // The failure state and the retry interaction are applied and the
                            // spinner is stopped before the no-content view is shown.
                            noContentView2.setData(StatusTextCurator.buildSomethingWentWrongState())
                        }
                        val noContentView3 = fragment.noContentView
                        if (noContentView3 != null) {
                            noContentView3.setInteraction(NoContentRetryListener(fragment))
                        }
                        val noContentView4 = fragment.noContentView
                        if (noContentView4 != null) {
                            noContentView4.setProgressBarVisibility(false)
                        }
                        fragment.showNoContentView()
                    }
                    // Only the listener is told; the views are left as they were.
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        val listener = fragment.listener
                        if (listener != null) {
                            listener.logoutUser()
                        }
                    }
                }
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                // Scans for the first ItemSelectionV2Data whose id equals pair.first, then
                // returns, so later rows with the same id are untouched and an unknown id changes
                // nothing.
                for ((i, `object`) in fragment.adapter.items.withIndex()) {
                    val data = `object`
                    if (data is ItemSelectionV2Data) {
                        if (data.id == pair.first) {
                            // pair.second is read as a Number and converted to Int, e.g. 3.0
                            // becomes 3, and the same value goes into the stored count and the
                            // CountPayload used for the partial rebind.
                            data.stepperCount = (pair.second as Number).toInt()
                            fragment.adapter.notifyItemChanged(i,
                                ItemSelectionV2VR.ItemSelectionPayload.CountPayload((pair.second as Number).toInt()))
                            return
                        }
                    }
                }
            }
            2 -> {
                // Both the submit button and the value are unwrapped with !!, so either being null
                // throws here.
                val enabled = p1 as Boolean?
                ViewUtils2.setViewEnabled(fragment.submitButton!!, enabled!!)
            }
            else -> {
                // A null message is passed on unchanged to the toast helper.
                val message = p1 as String?
                ChatViewUtils.showToastInFragment(fragment, message)
            }
        }
    }
}
