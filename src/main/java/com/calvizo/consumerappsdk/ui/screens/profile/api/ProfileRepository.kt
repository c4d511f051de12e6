package com.calvizo.consumerappsdk.ui.screens.profile.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileResponse
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionItemsBarData
import com.calvizo.consumerappsdk.ui.screens.profile.utils.ProfileSectionsData
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileFragment
import com.calvizo.network.repository.ServiceRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
            val sectionRows = ProfileSectionsData.buildSections(sections, HostAppUtils.isDevFlavor())
            rows.addAll(sectionRows.filterIsInstance<UniversalRvData>())
        }
        sideMenu.bottomSections?.let { sections ->
            val sectionRows = ProfileSectionsData.buildSections(sections, false)
            rows.addAll(sectionRows.filterIsInstance<UniversalRvData>())
        }
        return RvListHolder(rows)
    }
}
