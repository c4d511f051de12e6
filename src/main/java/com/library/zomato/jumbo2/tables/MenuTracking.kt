/*
 * Declares the names and types of menu tracking events, and an immutable Builder data class that
 * holds the optional fields of one such event. Builder's eventName defaults to EVENT_UNSPECIFIED
 * and every other field defaults to null, so a caller passes only the fields that apply, by named
 * arguments or copy().
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.tables.data.CatalogueData
import com.library.zomato.jumbo2.tables.data.CategoryData
import com.library.zomato.jumbo2.tables.data.StoriesData
import com.library.zomato.jumbo2.tables.data.SubcategoryData

class MenuTracking {

    /**
     * When a Builder is made without a name, it falls back to EVENT_UNSPECIFIED. Inserting a
     * constant shifts the ordinal of every constant after it.
     */
    enum class EventName {
        EVENT_UNSPECIFIED,
        O2MenuStoryImpression,
        O2MenuStoryTapped,
        O2MenuStoryLoaded,
        O2MenuStoryCompleted,
        O2MenuStoryBottomSheetInteraction,
        O2MenuStoryItemImpression,
        MenuItemRatingTapped,
        MenuItemCollectionTapped,
        O2MenuSimilarResImpression,
        O2MenuSimilarResTap,
        O2MenuSimilarStateChange,
        O2MOCartImpression,
        O2MOCartTapped,
        O2MOBottomSheetLoaded,
        O2MOBottomSheetAddButtonTap,
        O2MenuInnovationMediaImpression,
        O2MenuInnovationMediaTapped,
        O2MenuCustomizationItemImageViewed,
        PhotoCakeImageUploadTap,
        GalleryOpened,
        ImageEditScreenImpression,
        ImageEditCancelTap,
        ImagePreviewCancelTap,
        ImagePreviewScreenImpression,
        ChangePhotoButtonTap,
        SaveImageTap,
        ViewOnCakeTap,
        ViewUserUploadedTap,
        ChangePhotoTapped,
        O2MenuCarouselImageZoomed,
    }

    /**
     * Builder's eventType has no unspecified default and stays null unless it is set, so
     * EVENT_TYPE_UNSPECIFIED appears only when it is passed explicitly.
     */
    enum class EventType {
        EVENT_TYPE_UNSPECIFIED,
        EVENT_TYPE_IMPRESSION,
        EVENT_TYPE_TAP,
        EVENT_TYPE_LOAD,
        EVENT_TYPE_COMPLETED,
        EVENT_TYPE_ADDITION,
        EVENT_TYPE_REMOVAL,
    }

    /**
     * equals and hashCode cover every field, including the three lists. Because the lists are
     * ArrayList references, val blocks reassignment but not edits to their contents, and a copy()
     * shares the same lists.
     */
    data class Builder(
        val eventName: EventName = EventName.EVENT_UNSPECIFIED,
        val eventType: EventType? = null,
        val resID: Int? = null,
        val catalogueListData: ArrayList<CatalogueData>? = null,
        val categoryListData: ArrayList<CategoryData>? = null,
        val subcategoryListData: ArrayList<SubcategoryData>? = null,
        val storyData: StoriesData? = null,
        val actionSource: String? = null,
        val price: String? = null,
        val rank: Int? = null,
        val additionalText: String? = null,
        val id: String? = null,
        val count: Int? = null,
        val collectionInfo: String? = null,
        val variantId: String? = null,
        val type: String? = null,
    )
}
