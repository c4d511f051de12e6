/*
 * Packs many small callbacks into one function object, whose behaviour is fixed by the case index
 * given at construction. Each call casts its single argument to the type its case expects and
 * returns a value, null or Unit. The cases read global state selectors, set constraint fields,
 * turn a snippet response into a list of items, request a contacts permission, test view holder
 * types, look up spacing in pixels or send a chat tracking event. An argument of the wrong type
 * for the case makes the cast throw.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.CwCacheSelectors
import com.zomato.android.zcommons.R
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1BaseData
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The only state is caseIndex, so one instance gives the same kind of result on every call; an
 * index with no case of its own is not rejected and falls to the else branch.
 */
class CartLambdaDispatcher(
    val caseIndex: Int
): (Any?) -> Any? {

    // The first argument is not used; only the case index selects the behaviour.
    constructor(receiver: Any?, caseIndex: Int) : this(caseIndex)

    /**
     * Indices 0 to 28 (but 8) have their own case; any other index returns the page side spacing in
     * pixels.
     */
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            // Reads the global snippet list from the default preferences manager's state; the
            // argument is ignored.
            0 -> {
                GlobalSnippetListSelectors.select(
                    getDefaultPreferencesManager().state
                )
            }
            // Looks up a cached response in the same state by a fixed key, with null as the third
            // argument; the argument is ignored.
            1 -> {
                CwCacheSelectors.getResponseByKey(getDefaultPreferencesManager().state, -1459252097, null)
            }
            // Puts the current sound icon on the given icon view and returns Unit.
            2 -> {
                val view = p1 as ZIconFontTextView
                view.setText(VideoControlsViewModel.getSoundIcon())
                Unit
            }
            // Returns the argument unchanged, typed as String.
            3 -> {
                p1 as String
            }
            4 -> {
                // A null list yields null; otherwise a new list, newest search history entry
                // first, is returned and the input is left unsorted.
                val list = p1 as List<Any?>?
                list?.sortedByDescending { (it as? SearchHistoryModel)?.timestamp }
            }
            // Sets topToTopOf to 0 on the given constraint in place; case 6 does the same for
            // bottomToBottomOf.
            5 -> {
                val type = p1 as ConstraintType
                type.topToTopOf = 0
                Unit
            }
            6 -> {
                val type = p1 as ConstraintType
                type.bottomToBottomOf = 0
                Unit
            }
            // Does nothing and returns Unit, whatever the argument.
            7 -> {
                Unit
            }
            // Always returns true; case 11 is the same.
            9 -> {
                true
            }
            // Returns the base spacing in pixels, taken from the commons resources rather than the
            // UI library's resources used by cases 24 and else.
            10 -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            11 -> {
                true
            }
            // True only when the view holder implements RvItemMarker; cases 23, 25 and 26 run the
            // same test.
            12 -> {
                (p1 as RecyclerView.ViewHolder) is RvItemMarker
            }
            // Always returns null, whatever the argument.
            13 -> {
                null
            }
            // Yields a list of at most one item: an EmptySnippetData gets shouldRemoveOffset from
            // the config (null when there is no config) and is added, and any other snippet yields
            // an empty list. Cases 15, 17 and 22 behave the same way.
            14 -> {
                val data = p1 as SnippetResponseData
                val list = ArrayList<Any>()
                val snippetData = data.snippetData
                // The snippet object is changed in place before it is added, so the response
                // passed in carries the new flag as well.
                if (snippetData is EmptySnippetData) {
                    snippetData.shouldRemoveOffset = data.snippetConfig?.shouldRemoveOffset
                    list.add(snippetData)
                }
                list
            }
            15 -> {
                val data = p1 as SnippetResponseData
                val list = ArrayList<Any>()
                val snippetData = data.snippetData
                if (snippetData is EmptySnippetData) {
                    snippetData.shouldRemoveOffset = data.snippetConfig?.shouldRemoveOffset
                    list.add(snippetData)
                }
                list
            }
            // Like case 14, but an empty snippet also takes shouldAddOffset and the layout id, and
            // an onboarding snippet is replaced by its filled-in base config data.
            16 -> {
                val data = p1 as SnippetResponseData
                val list = ArrayList<Any>()
                val snippetData = data.snippetData
                if (snippetData is EmptySnippetData) {
                    snippetData.shouldRemoveOffset = data.snippetConfig?.shouldRemoveOffset
                    snippetData.shouldAddOffset = data.snippetConfig?.shouldAddOffset
                    snippetData.id = data.layoutData?.id
                    list.add(snippetData)
                } else if (snippetData is OnboardingSnippetType1Data) {
                    // Without an OnboardingSnippetType1BaseData config, nothing is added and the
                    // list is empty.
                    val baseData = snippetData.configData as? OnboardingSnippetType1BaseData
                    if (baseData != null) {
                        baseData.titleData = snippetData.title
                        baseData.subtitleData = snippetData.subtitle
                        baseData.clickAction = snippetData.clickAction
                        baseData.bgColor = snippetData.bgColor
                        // Each radius is converted with dpToPx and stored as a float; a missing
                        // config or radius sets the field to null, which overwrites any earlier
                        // value.
                        baseData.topRadius = data.snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                        baseData.bottomRadius = data.snippetConfig?.bottomradius?.let { ViewUtils2.dpToPx(it).toFloat() }
                        // Border from the config wins; otherwise fall back to the snippet's own border.
                        baseData.border = data.snippetConfig?.border ?: (data.snippetData as? BorderHolder)?.border
                        list.add(baseData)
                    }
                }
                list
            }
            17 -> {
                val data = p1 as SnippetResponseData
                val list = ArrayList<Any>()
                val snippetData = data.snippetData
                if (snippetData is EmptySnippetData) {
                    snippetData.shouldRemoveOffset = data.snippetConfig?.shouldRemoveOffset
                    list.add(snippetData)
                }
                list
            }
            // Asks the given fragment for the contacts read permission with request code 9; the
            // user's answer comes back through the fragment's permission result callback, not
            // through this return value. Cases 19 to 21 do the same.
            18 -> {
                (p1 as Fragment).requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 9)
                Unit
            }
            19 -> {
                (p1 as Fragment).requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 9)
                Unit
            }
            20 -> {
                (p1 as Fragment).requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 9)
                Unit
            }
            21 -> {
                (p1 as Fragment).requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 9)
                Unit
            }
            22 -> {
                val data = p1 as SnippetResponseData
                val list = ArrayList<Any>()
                val snippetData = data.snippetData
                if (snippetData is EmptySnippetData) {
                    snippetData.shouldRemoveOffset = data.snippetConfig?.shouldRemoveOffset
                    list.add(snippetData)
                }
                list
            }
            23 -> {
                (p1 as RecyclerView.ViewHolder) is RvItemMarker
            }
            24 -> {
                val vh = p1 as RecyclerView.ViewHolder
                // Extra spacing in pixels is returned only for an item view of type
                // ZV2ImageTextSnippetType22, and null for any other holder.
                if (vh.itemView is ZV2ImageTextSnippetType22) {
                    ResourceUtils.getDimensionPixelSize(UiLibR.dimen.sushi_spacing_extra)
                } else {
                    null
                }
            }
            25 -> {
                (p1 as RecyclerView.ViewHolder) is RvItemMarker
            }
            26 -> {
                (p1 as RecyclerView.ViewHolder) is RvItemMarker
            }
            // Passes the pair's string and map to ChatEventTracker.trackCustomEvent and returns
            // Unit; case 28 does the same.
            27 -> {
                val data = p1 as Pair<String, HashMap<String, String>>
                ChatEventTracker.trackCustomEvent(data.first, data.second)
                Unit
            }
            28 -> {
                val data = p1 as Pair<String, HashMap<String, String>>
                ChatEventTracker.trackCustomEvent(data.first, data.second)
                Unit
            }
            else -> {
                ResourceUtils.getDimensionPixelSize(UiLibR.dimen.sushi_spacing_page_side)
            }
        }
    }
}
