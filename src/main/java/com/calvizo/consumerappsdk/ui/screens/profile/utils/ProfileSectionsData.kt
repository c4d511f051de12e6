/*
 * Turns server profile sections into the ProfileSections list that the profile screen renders.
 * buildSections walks the input once and keeps its order. For each section it emits either a
 * "section" entry holding copied listing items or a "profile_tag" entry, depending on whether the
 * section has items. isZomatoMoneyEnabled is a separate check on the host app's flavor list.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.utils

import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileListingItem
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileListingSectionData
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileSections
import com.calvizo.consumerappsdk.ui.screens.profile.models.ProfileTagSection
import com.calvizo.consumerappsdk.ui.screens.profile.models.Section
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class ProfileSectionsData(val sections: List<ProfileSections>) {

    companion object {

        /**
         * True only when the flavor list exists and contains this exact string; a null list gives
         * false.
         */
        fun isZomatoMoneyEnabled(): Boolean {
            return HostAppUtils.appFlavors?.contains("enable-zomato-money") == true
        }
        /**
         * Example: input A has two items, B has no items but a title, and C has neither. The
         * output has two entries: a section for A and a profile_tag for B. C is dropped.
         */
        fun buildSections(
            itemSection: List<Section>,
            showDevMenu: Boolean,
        ): ArrayList<ProfileSections> {
            val sectionsData = ArrayList<ProfileSections>()
            itemSection.forEach {
                // Null and empty item lists both take the profile_tag branch.
                if(!it.items.isNullOrEmpty()){
                    val listItemsTrackingData = mutableListOf<ProfileListingItem>()
                    val listingItemsTracking = it.items
                    if (listingItemsTracking!=null) {
                        for(listing in listingItemsTracking)
                        {
                            // Each listing is copied into a fresh ProfileListingItem. The tracking
                            // lists are not constructor parameters, so they are set after
                            // construction to keep the analytics data with the item.
                            val itemTracking = ProfileListingItem(tag = listing.tag, icon = listing.iconData, title = listing.title, deeplink = listing.deeplink, clickAction = listing.clickAction, rightIcon = listing.rightIcon)
                            itemTracking.trackingDataList = listing.trackingDataList
                            itemTracking.cleverTapTrackingDataList = listing.cleverTapTrackingDataList
                            listItemsTrackingData.add(itemTracking)
                        }
                    }
                    // In a dev flavor the Dev options entry is always built but appended only when
                    // showDevMenu is true. It goes at the end of every section that has items, not
                    // once per page.
                    if (HostAppUtils.isDevFlavor()) {
                        ProfileListingItem(
                            icon = IconData(ResourceUtils.getString(R.string.qd_icon_font_logout)),
                            title = TextData("Dev options"),
                            tag = null,
                            deeplink = null,
                            clickAction = ActionItemData("Dev options")
                        ).apply {
                            if (showDevMenu)
                                listItemsTrackingData.add(this)
                        }
                    }

                    // A title whose text is null still yields a TextData, so list sections are
                    // kept even without a title.
                    sectionsData.add(
                        ProfileSections(
                            type = "section",
                            data = ProfileListingSectionData(
                                title = TextData(it.title?.text),
                                items = listItemsTrackingData
                            )
                        )
                    )
                }else{
                    // A section without items needs a title to appear; a section with neither is
                    // skipped.
                    it.title?.let { item ->
                        sectionsData.add(
                            ProfileSections(
                                type = "profile_tag",
                                data = ProfileTagSection(
                                    tagData = it.tagData,
                                    title = TextData(item.text),
                                    icon = it.icon,
                                    clickAction = it.clickAction,
                                    ratingSnippetItemData = it.ratingSnippetItemData
                                )
                            )
                        )
                    }
                }

            }

            // Returns a new list, which is empty when the input is empty.
            return sectionsData
        }

    }
}
