package com.calvizo.consumerappsdk.ui.screens.profile.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileListingSectionData
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileResponse
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileSections
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileTagSection
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionItemsBarData
import com.calvizo.consumerappsdk.ui.screens.profile.utils.ProfileSectionsData
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.calvizo.network.repository.ServiceRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import timber.log.Timber

/**
 * The profile page's data: the page is the host app's JSON page asset for the user's login state
 * (see ProfileFragment.getSessionIdentifier), read into a ProfileResponse, whose side menu becomes
 * the list rows: the action bar first, then the sections and the bottom sections.
 */
class ProfileRepository :
    ServiceRepository<ProfileApi>(ProfileApi::class.java),
    ApiRepository<ProfileResponse>,
    RvListProvider<ProfileResponse> {

    /** Reads a profile page from its JSON; blank or malformed JSON gives an empty page. */
    fun fetchMockResponse(json: String): ProfileResponse {
        if (json.isBlank()) return ProfileResponse()
        return try {
            Gson().fromJson(json, ProfileResponse::class.java) ?: ProfileResponse()
        } catch (e: JsonSyntaxException) {
            Timber.d(e)
            ProfileResponse()
        }
    }

    override suspend fun fetchPage(apiParams: ApiParams?): ProfileResponse =
        fetchMockResponse(ProfileFragment.getSessionIdentifier())

    override suspend fun submitRequest(apiParams: ApiParams): ProfileResponse = fetchPage(apiParams)

    override suspend fun fetchPageWithRefresh(
        apiParams: ApiParams?,
        isRefresh: Boolean
    ): ProfileResponse = fetchPage(apiParams)

    override suspend fun provideRvList(data: ProfileResponse): RvListHolder? {
        val sideMenu = data.sideMenuData ?: return RvListHolder()
        val rows = ArrayList<UniversalRvData>()
        sideMenu.actionBarItems?.takeIf { it.isNotEmpty() }?.let { actionBarItems ->
            rows.add(ActionItemsBarData(actionItemsData = actionBarItems))
        }
        // The dev menu rows are offered in dev builds only.
        sideMenu.sections?.let { sections ->
            rows.addAll(ProfileSectionsData.buildSections(sections, HostAppUtils.isDevFlavor()).flatMap(::sectionRows))
        }
        sideMenu.bottomSections?.let { sections ->
            rows.addAll(ProfileSectionsData.buildSections(sections, false).flatMap(::sectionRows))
        }
        return RvListHolder(rows)
    }

    /**
     * The list rows of one section, for the profile's renderers: a "section" gives one
     * TextListingData per item (TextListingRenderer), a "profile_tag" one TextTagItemData
     * (TextTagItemViewRenderer).
     */
    private fun sectionRows(section: ProfileSections): List<UniversalRvData> = when (val data = section.data) {
        is ProfileListingSectionData -> data.items.map { item ->
            TextListingData(title = item.title, icon = item.icon, tag = item.tag, actionItemData = item.clickAction).apply {
                trackingDataList = item.trackingDataList
                cleverTapTrackingDataList = item.cleverTapTrackingDataList
            }
        }
        is ProfileTagSection -> listOf(
            TextTagItemData(title = data.title, tag = data.tagData, actionItemData = data.clickAction,
                iconData = data.icon, ratingSnippetData = data.ratingSnippetItemData)
        )
        else -> emptyList()
    }
}
