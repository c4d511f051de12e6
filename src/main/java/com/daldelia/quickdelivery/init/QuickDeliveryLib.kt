/*
 * Serves as the quick delivery library's single entry point. The host application calls init with
 * itself and a callback, and from then on this object answers the commons kit, the widgetized UI
 * kit and the core base library as their callback, mostly by forwarding to helper implementations
 * held in its fields. It also maps snippet type strings to data classes, passes action lists to
 * ActionManager, resets the cart and exposes the cart database, preferences and remote config. The
 * application and host callback are lateinit and the flag turns true only at the end of init, so
 * reaching most members earlier throws.
 */
package com.daldelia.quickdelivery.init

import com.calvizo.base.core.init.CoreInitializer
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import android.app.Application
import android.content.Context

import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.init.interfaces.CommonsKitCallback
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType2.BImageTextSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1.BTextOtpSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.BadgeRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBar.ProgressBarSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator.HorizontalProductSeparatorData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.BImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet.MapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1.PageHeaderSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet.PersonalizedCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.placeholderSnippetType1.PlaceholderSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripType1SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet.ReferralStickySnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.shadowSnippet.ShadowSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.type10.BVImageTextSnippetType10Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.OrderedListData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer.ProductTagContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCardSnippet.PromoCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetGridData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsData
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.init.interfaces.CwInitCallback
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.consumerappsdk.BaseConsumerApplication
import com.calvizo.consumerappsdk.QuickDeliveryCallback
import com.calvizo.preferences.PreferencesManager
import com.calvizo.preferences.database.preferences.PreferencesDatabaseManager
import com.calvizo.preferences.sharedpreferences.SharedPreferencesWrapper
import com.daldelia.blinkitanalytics.base.init.AnalyticsCallback
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.init.QuickDeliveryLibCallback
import com.daldelia.quickdelivery.common.helpers.ApiParamHelper
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.common.remoteConfig.RemoteConfig
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse
import com.daldelia.quickdelivery.common.helpers.IntentResultHandlerListHelper
import com.daldelia.quickdelivery.init.callbacks.ActionsPostBodyProvider
import com.daldelia.quickdelivery.init.callbacks.BaseCoreCallbackImpl
import com.daldelia.quickdelivery.init.callbacks.CalvizoAnalyticsLibCallbackImpl
import com.daldelia.quickdelivery.init.callbacks.CalvizoCommonsKitCallbackImpl
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.daldelia.quickdelivery.init.callbacks.CwUiKitInitCallbackImpl
import kotlinx.coroutines.flow.Flow
import com.daldelia.quickdelivery.init.callbacks.QuickDeliveryLibCommunicatorImpl
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData
import com.daldelia.quickdelivery.service.database.AppDatabase
import com.daldelia.quickdelivery.service.database.cart.CartDBManager
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoriesCollectionData
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoryType1Data
import com.daldelia.quickdelivery.ui.snippets.BFooterSnippetV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.AttributePillSnippetData
import com.daldelia.quickdelivery.ui.snippets.data.BCarouselData
import com.daldelia.quickdelivery.ui.snippets.data.BCartOrderItemData
import com.daldelia.quickdelivery.ui.snippets.data.BCartStrip3DData
import com.daldelia.quickdelivery.ui.snippets.data.BCartStripSnippetV2Data
import com.daldelia.quickdelivery.ui.snippets.data.BCartStripSnippetV3Data
import com.daldelia.quickdelivery.ui.snippets.data.BCustomSliderCardData
import com.daldelia.quickdelivery.ui.snippets.data.BFabSnippetData
import com.daldelia.quickdelivery.ui.snippets.data.BImageTextSnippetDataType13
import com.daldelia.quickdelivery.ui.snippets.data.BImageTextSnippetFooterType
import com.daldelia.quickdelivery.ui.snippets.data.BMediaSnippetType1Data
import com.daldelia.quickdelivery.ui.snippets.data.BPromoCarouselData
import com.daldelia.quickdelivery.ui.snippets.data.BSnippetConfigSeparatorData
import com.daldelia.quickdelivery.ui.snippets.data.BTextButtonIconData
import com.daldelia.quickdelivery.ui.snippets.data.BTextRightIconsSnippetData
import com.daldelia.quickdelivery.ui.snippets.data.BV2ImageTextSnippetDataType40
import com.daldelia.quickdelivery.ui.snippets.data.BV3ImageTextSnippetDataType19
import com.daldelia.quickdelivery.ui.snippets.data.BVideoBannerSnippet
import com.daldelia.quickdelivery.ui.snippets.data.CalvizoHorizontalData
import com.daldelia.quickdelivery.ui.snippets.data.BottomGroupImageDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.CarousalData
import com.daldelia.quickdelivery.ui.snippets.data.ChipContainerData
import com.daldelia.quickdelivery.ui.snippets.data.ChipGroupData
import com.daldelia.quickdelivery.ui.snippets.data.ChipSnippetDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.CollapsableButtonData
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonDataTypeVerticalImageTextCurator
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonGroupData
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonImageTextData
import com.daldelia.quickdelivery.ui.snippets.data.CrystalVerticalTextImageSnippetDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.FoodProductCardAspirationalDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.FoodProductCardAspirationalV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.FoodProductCardUnboundedV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.daldelia.quickdelivery.ui.snippets.data.HorizontalProductData
import com.daldelia.quickdelivery.ui.snippets.data.ImageAspirationCardDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ImageColorTextVariantSnippetType
import com.daldelia.quickdelivery.ui.snippets.data.ImageUnboundedCardDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ImageWithOverlappingTextDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.MultiOfferStripDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardBoundedHorizontalDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardBoundedV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardCartItemV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardHorizontalDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardType2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardType3Data
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardType4Data
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardTypeHorizontalAspirationDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardTypeUnboundedDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardTypeVerticalAspirationDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardUnboundedHorizontalDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardUnboundedV2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardWithOverlappingStepperWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductStrip3DData
import com.daldelia.quickdelivery.ui.snippets.data.ProductStripData
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverDetailsProductCardDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ReceiverFormFieldDataType2DataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.TabSnippetData
import com.daldelia.quickdelivery.ui.snippets.data.TabType2Data
import com.daldelia.quickdelivery.ui.snippets.data.TabType3Data
import com.daldelia.quickdelivery.ui.snippets.data.TemplatedHorizontalListData
import com.daldelia.quickdelivery.ui.snippets.data.TextStepperSnippetCurator
import com.daldelia.quickdelivery.ui.snippets.data.TopGroupImageDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.V3SelectableImageTextSnippetDataType19
import com.daldelia.quickdelivery.ui.snippets.data.VariantPillData
import com.daldelia.quickdelivery.ui.snippets.data.VerticalImageTextSelectableSnippetDataType
import com.daldelia.quickdelivery.ui.snippets.data.VerticalRvContainerData
import com.daldelia.quickdelivery.ui.snippets.data.VerticalTextImageAddressData
import com.daldelia.quickdelivery.ui.snippets.data.VerticalTextImageData
import com.daldelia.quickdelivery.ui.snippets.data.VideoSnippetDataType4Wrapper
import com.daldelia.quickdelivery.ui.snippets.updater.SnippetUpdaterRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

import com.google.gson.JsonElement
import java.io.Serializable

/**
 * Being a Kotlin object, it exists once per process, and its fields are built in declaration order
 * when it is first accessed. It implements three callback interfaces so that init can hand this
 * very object to the kits. Several members exist twice, as a function and as a property. Each
 * property carries a JvmName on its getter so the two forms do not compile to the same JVM method.
 */
object QuickDeliveryLib : CommonsKitCallback, CwInitCallback, AnalyticsCallback {

    /**
     * Set true only as the last step of init(application, callback), and no code here sets it back
     * to false. If any kit set-up in init throws, it stays false. Being a public var, other code
     * can write it as well.
     */
    var initialized = false

    /**
     * Has no value until the host assigns it. It must be set before getCartDBManager or
     * cartDBManager is first read, because that first read builds the cart manager from it.
     * Assigning a different database afterwards does not change a manager that has already been
     * built.
     */
    var database: AppDatabase? = null

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * CartDBManager. If database is null at that moment, requireNotNull throws
     * IllegalArgumentException with the message shown. The lazy then stays uninitialized and the
     * next read tries again, so a first read that failed before database was assigned does not
     * block a later read after it.
     */
    val cartDBManagerLazy = lazy { CartDBManager(requireNotNull(database) { "Quick Delivery database is not set up" }.getCartDao()) }

    /**
     * Set by init. Reading it earlier throws UninitializedPropertyAccessException, and that
     * exception reaches anyone calling getApplication or ensureRemoteConfigInitialized.
     */
    lateinit var application: BaseConsumerApplication

    /**
     * Stored by init together with application. getQuickDeliverySDKCallback, getCallback, the two
     * renamed properties, trackEvent and UserSession all read this field directly. Each of them
     * therefore throws UninitializedPropertyAccessException before init, whatever the initialized
     * flag says.
     */
    lateinit var quickDeliveryCallback: QuickDeliveryLibCallback

    /**
     * Only checks the flag. It does not look at application, the callback or database, so it
     * passes after init even when database was never set and the cart manager would still fail.
     */
    fun ensureInitialized() {
        if (initialized.not()) {
            // A missing init shows as IllegalStateException here, while a missing database shows
            // as IllegalArgumentException from the cart manager's lazy, so the two failures can be
            // told apart.
            throw IllegalStateException("Quick Delivery Lib is not initialized")
        }
    }

    /**
     * Returns the stored BaseConsumerApplication widened to android.app.Application, for callers
     * that need only the platform type. Like the field, it throws before init.
     */
    fun getApplication(): Application = application

    /**
     * The first call builds the manager, with the rules given at cartDBManagerLazy. Every later
     * call returns that same instance.
     */
    fun getCartDBManager() = cartDBManagerLazy.value


    /**
     * A plain getter for quickDeliveryCallback with no initialized check of its own. trackEvent
     * reaches the host through it.
     */
    fun getQuickDeliverySDKCallback() = quickDeliveryCallback

    // The same objects under the forms that the callers use.
    @get:JvmName("quickDeliverySDKCallbackValue")
    val quickDeliverySDKCallback: QuickDeliveryLibCallback
        get() = quickDeliveryCallback

    /**
     * Returns the same object as getQuickDeliverySDKCallback. Both names read
     * quickDeliveryCallback directly.
     */
    fun getCallback(): QuickDeliveryLibCallback = quickDeliveryCallback

    /**
     * Without this JvmName, the property's getter would compile to getCallback() and clash with
     * the function above on the JVM. Renaming it to callbackValue lets both exist, while Kotlin
     * callers still write callback.
     */
    @get:JvmName("callbackValue")
    val callback: QuickDeliveryLibCallback
        get() = quickDeliveryCallback

    /**
     * Avoids the same clash, since the getter would otherwise compile to getCartDBManager().
     * Reading it forces the lazy exactly as the function does, so both give the one shared
     * instance.
     */
    @get:JvmName("cartDBManagerValue")
    val cartDBManager: CartDBManager
        get() = cartDBManagerLazy.value

    /**
     * Returns the object itself, for callers that want an instance expression rather than the
     * object's name.
     */
    fun getInstance(): QuickDeliveryLib = this

    /** The id of each cart the server creates, posted as CartUtils stores it; pages observe it to mark a new cart. */
    val cartState: LiveData<String> = MutableLiveData()

    /**
     * Renamed to instanceValue so that it does not clash with getInstance() on the JVM.
     */
    @get:JvmName("instanceValue")
    val instance: QuickDeliveryLib
        get() = this

    /**
     * Overloads init by arity. This form stores nothing and only throws IllegalStateException when
     * the full init has not run, so calling it first is an error, not a set-up.
     */
    fun init() = ensureInitialized()

    /**
     * The same guard as [ensureInitialized], under the name the core views (CalvizoTextView) call
     * before they read the host's callbacks.
     */
    fun checkInitialized() = ensureInitialized()

    /**
     * Sets up the remote config on first use, for screens that read a remote flag before the
     * application has done so; once set up, it is left as it is.
     */
    fun ensureRemoteConfigInitialized() {
        // Reads application, so before init this throws UninitializedPropertyAccessException
        // rather than setting anything up.
        if (!AppConfigHelper.isInitialized()) {
            AppConfigHelper.init(application)
        }
    }

    /** The remote config the library reads its settings from, as set up by AppConfigHelper. */
    val configProvider: RemoteConfig
        get() = AppConfigHelper.getRemoteConfig()

    /** [configProvider] in the function form the commons kit calls. */
    fun getConfig(): RemoteConfig = configProvider

    /** The app's primary config as the server last sent it; null until the config call succeeds. */
    val appConfig: PrimaryConfigResponse?
        get() = ConfigCall.primaryConfigResponse

    /**
     * Full set-up, run once by the host application: keeps the application and the host callback
     * and sets the initialized flag, so the later argument-less init calls pass their check.
     */
    fun init(application: BaseConsumerApplication, callback: QuickDeliveryLibCallback) {
        // The application and callback are stored before the kits receive this object. That way
        // the getters above already have values if those kits read them during their own set-up.
        this.application = application
        quickDeliveryCallback = callback
        // The widgetized UI kit and the commons kit answer their host through this object (their
        // callers cast it back).
        CwUiKitInit.initialize(this)
        // Receives the application as well as this object. The CommonsKitCallback methods further
        // down answer the kit by forwarding to calvizoCommonsKitCallback.
        CommonsKitConfig.initialize(application, this)
        // The core base library (its text views' sizes) answers through this library's callback.
        CoreInitializer.callback = baseCoreCallback
        // Set last, so a throw from any call above leaves the flag false, and the argument-less
        // init, initialize and checkInitialized keep throwing. Nothing stops a second call. It
        // would store the new arguments, rerun the three set-ups and set the flag true again.
        initialized = true
    }

    /** The same check as [init], under the name the function-list registration uses. */
    fun initialize() = ensureInitialized()

    /** Whether the full [init] has run; unlike [ensureInitialized], it never throws. */
    fun isInitialized(): Boolean = initialized

    /**
     * Renamed to isInitializedValue because a Boolean property called isInitialized gets a JVM
     * getter named isInitialized(), the same signature as the function above.
     */
    @get:JvmName("isInitializedValue")
    val isInitialized: Boolean
        get() = initialized

    /**
     * ApiParamHelper is used as a value of its own type, so it is a Kotlin object and this returns
     * its single instance rather than a new helper.
     */
    fun getCommonHelper(): ApiParamHelper = ApiParamHelper
    /**
     * Looks up the data class for a snippet type string. Matching is exact and case sensitive, and
     * any string not listed returns null rather than throwing, so callers must handle the null
     * case.
     */
    fun getSnippetDataClass(type: String): Class<*>? {
        // The when tests branches from top to bottom and returns the first match. For example,
        // "tab_snippet_type_2" gives TabType2Data, while "Tab_snippet_type_2" falls to else and
        // gives null. Some classes are reached by two keys: CrystalSnippetDataType1 by
        // crystal_snippet_type_1 and crystal_snippet_vr_type_1, and
        // ImageTextSnippetDataTypeSuggestedKeywords by image_text_vr_type_header_v3 and
        // autosuggestion_snippet. Adding a key that is already present would never reach the new
        // branch, because the earlier one wins.
        return when (type) {
            "pill_group_snippet" -> ChipGroupData::class.java
            "personalized_card_snippet" -> PersonalizedCardSnippetData::class.java
            "search_bar_with_toggle" -> SearchBarWithToggleData::class.java
            "image_color_text_variant_snippet" -> ImageColorTextVariantSnippetType::class.java
            "pdp_video_snippet" -> PdpVideoSnippetData::class.java
            "fab_snippet_vr" -> BFabSnippetData::class.java
            "scroll_to_top_snippet" -> ScrollToTopSnippetData::class.java
            "horizontal_attribute_pill_snippet" -> AttributePillSnippetData::class.java
            "b_image_text_snippet_type_1" -> BImageTextSnippetType1Data::class.java
            "b_image_text_snippet_type_2" -> BImageTextSnippetType2Data::class.java
            "b_image_text_snippet_type_3" -> BImageTextSnippetType3Data::class.java
            "b_image_text_snippet_type_4" -> BImageTextSnippetType4Data::class.java
            "b_image_text_snippet_type_5" -> BImageTextSnippetType5Data::class.java
            "b_image_text_snippet_type_6" -> BImageTextSnippetType6Data::class.java
            "b_image_text_snippet_type_8" -> BImageTextSnippetType8Data::class.java
            "b_image_text_snippet_type_9" -> BImageTextSnippetType9Data::class.java
            "print_introduction_snippet" -> PrintIntroductionData::class.java
            "image_unbounded_card" -> ImageUnboundedCardDataWrapper::class.java
            "cart_order_item_snippet" -> BCartOrderItemData::class.java
            "media_snippet_type_1" -> MediaSnippetType1Data::class.java
            "compound_button_type_image_text" -> CompoundButtonImageTextData::class.java
            "ordered_list_snippet" -> OrderedListData::class.java
            "input_field_snippet_v2" -> InputFieldSnippetData::class.java
            "information_strip_snippet_data" -> InformationStripData::class.java
            "order_rating_snippet" -> OrderRatingSnippetData::class.java
            "progress_bar_snippet" -> ProgressBarSnippetData::class.java
            "v2_image_text_snippet_type_10" -> V2ImageTextSnippetDataType10::class.java
            "v2_image_text_snippet_type_14" -> V2ImageTextSnippetDataType14::class.java
            "v2_image_text_snippet_type_19" -> BV3ImageTextSnippetDataType19::class.java
            "v2_image_text_snippet_type_30" -> V2ImageTextSnippetDataType30::class.java
            "v2_image_text_snippet_type_40" -> BV2ImageTextSnippetDataType40::class.java
            "v2_image_text_snippet_type_53" -> BV2ImageTextSnippetDataType53::class.java
            "v2_image_text_snippet_type_68" -> BVImageTextSnippetType68Data::class.java
            "v2_image_text_snippet_type_74" -> V2ImageTextSnippetDataType74::class.java
            "button_with_loader_snippet" -> ButtonWithLoaderSnippetData::class.java
            "interactive_lottie_snippet_type_1" -> InteractiveLottieSnippetDataType1::class.java
            "promo_card_v2_snippet" -> PromoCardV2Data::class.java
            "vertical_text_image_address_snippet" -> VerticalTextImageAddressData::class.java
            "product_atc_strip_3d" -> ProductStrip3DData::class.java
            "coupon_snippet_type_1" -> CouponSnippetType1Data::class.java
            "placeholder_snippet_type_1" -> PlaceholderSnippetType1Data::class.java
            "product_card_bounded_horizontal" -> ProductCardBoundedHorizontalDataWrapper::class.java
            "image_text_vr_type_13" -> BImageTextSnippetDataType13::class.java
            "snippet_separator_vr" -> BSnippetConfigSeparatorData::class.java
            "cart_bill_item" -> BillDetailItemData::class.java
            "image_aspiration_card" -> ImageAspirationCardDataWrapper::class.java
            "product_card_type_unbounded_v2" -> ProductCardUnboundedV2DataWrapper::class.java
            "food_product_card_type_unbounded_v2" -> FoodProductCardUnboundedV2DataWrapper::class.java
            "selectable_header_type_4" -> SelectableHeaderType4Data::class.java
            "image_text_view_type_grid_item" -> ImageTextSnippetGridData::class.java
            "b_media_snippet_type_1" -> BMediaSnippetType1Data::class.java
            "product_card_horizontal_type_2" -> ProductCardUnboundedHorizontalDataWrapper::class.java
            "image_text_tag_snippet" -> BImageTextTagSnippetData::class.java
            "crystal_snippet_type_1" -> CrystalSnippetDataType1::class.java
            "crystal_snippet_type_2" -> CrystalSnippetDataType2::class.java
            "crystal_snippet_type_6" -> CrystalSnippetDataType6::class.java
            "product_card_snippet_type_2" -> ProductCardType2DataWrapper::class.java
            "product_card_snippet_type_3" -> ProductCardType3Data::class.java
            "product_card_snippet_type_4" -> ProductCardType4Data::class.java
            "pdp_variant_snippet" -> PdpVariantSnippetData::class.java
            "compound_button_data_type_product_buy_more" -> CompoundButtonDataTypeProductBuyMore::class.java
            "b_toggle_snippet_type_1" -> BToggleSnippetType1Data::class.java
            "text_snippet_type_button_icon" -> BTextButtonIconData::class.java
            "product_bundle_preview" -> ProductBundlePreviewData::class.java
            "z_v3_image_text_snippet_type_30" -> ZV3ImageTextSnippetType30Data::class.java
            "cart_strip_v2_vr" -> BCartStripSnippetV2Data::class.java
            "cart_strip_v3_vr" -> BCartStripSnippetV3Data::class.java
            "text_view_item" -> ZTextViewItemRendererData::class.java
            "horizontal_text_list_snippet" -> HorizontalTextListSnippetData::class.java
            "image_with_overlapping_text" -> ImageWithOverlappingTextDataWrapper::class.java
            "custom_slider_card_snippet" -> BCustomSliderCardData::class.java
            "button_with_loader_snippet_3d" -> ButtonWithLoader3DSnippetData::class.java
            "image_text_view_type_promise_time" -> ImageTextSnippetDataTypePromiseTime::class.java
            "group_image_snippet" -> TopGroupImageDataWrapper::class.java
            "order_history_container_vr" -> VerticalRvContainerData::class.java
            "b_carousel_snippet" -> BCarouselData::class.java
            "scratch_card_offer_snippet_type_1" -> ScratchCardOfferType1Data::class.java
            "checkout_strip_snippet" -> CheckoutStripSnippetData::class.java
            "map_snippet" -> MapSnippetData::class.java
            "product_card_type_unbounded" -> ProductCardTypeUnboundedDataWrapper::class.java
            "food_product_card_aspirational" -> FoodProductCardAspirationalDataWrapper::class.java
            "product_card_with_overlapping_stepper" -> ProductCardWithOverlappingStepperWrapper::class.java
            "b_text_otp_snippet_type_1" -> BTextOtpSnippetType1Data::class.java
            "gift_wrapping_snippet" -> GiftWrappingSnippetData::class.java
            "separator_v2_data" -> SeparatorV2Data::class.java
            "header_type_4" -> HeaderType4Data::class.java
            "image_aspiration_card_type_2" -> ImageAspirationCardType2Data::class.java
            "vertical_bottom_group_image_snippet" -> BottomGroupImageDataWrapper::class.java
            "media_preview_snippet" -> MediaPreviewSnippetData::class.java
            "multiple_offer_strip_snippet_wrapper" -> MultiOfferStripDataWrapper::class.java
            "cart_item_product_card_snippet" -> CartItemProductCardData::class.java
            "custom_alert_popup_vr" -> CustomAlertPopupData::class.java
            "auto_size_edit_text_snippet" -> AutoSizeEditTextData::class.java
            "product_card_horizontal_snippet" -> ProductCardHorizontalDataWrapper::class.java
            "compound_button_snippet" -> CompoundButtonSnippetData::class.java
            "image_text_rating_snippet" -> ImageTextRatingSnippetData::class.java
            "grid_container_vr" -> GridContainerData::class.java
            "video_text_snippet_type_4" -> VideoSnippetDataType4Wrapper::class.java
            "info_strip_snippet" -> InformationStripType1SnippetData::class.java
            "vertical_text_image_snippet" -> VerticalTextImageData::class.java
            "game_snippet_type_1" -> GameSnippetType1Data::class.java
            "game_snippet_type_2" -> GameSnippetType2Data::class.java
            "receiver_product_card_snippet" -> ReceiverDetailsProductCardDataWrapper::class.java
            "receiver_form_field_snippet_type_2" -> ReceiverFormFieldDataType2DataWrapper::class.java
            "templated_horizontal_list" -> TemplatedHorizontalListData::class.java
            "product_card_cart_item_v2" -> ProductCardCartItemV2DataWrapper::class.java
            "vertical_image_text_selectable_snippet_type_1" -> VerticalImageTextSelectableSnippetDataType::class.java
            "vertical_image_text_selectable_snippet_type_2" -> VerticalImageTextSelectableSnippetDataType2::class.java
            "product_card_bounded_v2" -> ProductCardBoundedV2DataWrapper::class.java
            "image_text_vr_type_footer" -> BImageTextSnippetFooterType::class.java
            "image_text_vr_type_header" -> BImageTextSnippetHeaderType::class.java
            "b_text_timer_snippet_type_1" -> BTextTimerSnippetType1Data::class.java
            "pill_snippet" -> ChipSnippetDataWrapper::class.java
            "tab_item_snippet_type_1" -> TabItemSnippetType1Data::class.java
            "progress_percentage_snippet" -> ProgressPercentageSnippetData::class.java
            "text_snippet_lite" -> ImageTextSnippetDataTypeHeaderLite::class.java
            "text_snippet_type_10" -> TextSnippetType10Data::class.java
            "text_right_icons_rating_snippet_type" -> BTextRightIconsSnippetData::class.java
            "product_card_type_horizontal_aspiration" -> ProductCardTypeHorizontalAspirationDataWrapper::class.java
            "refund_timeline_vr" -> TimelineDataType2::class.java
            "rating_snippet" -> OrderRatingData::class.java
            "collapsible_container_vr" -> TextCollapsibleSnippetData::class.java
            "reward_product_card_item" -> RewardCardSnippetData::class.java
            "image_text_rating_snippet_v2" -> ImageTextRatingSnippetDataV2::class.java
            "video_all_controls_snippet" -> BVideoAllControlsData::class.java
            "promo_card_v3_snippet" -> PromoCardSnippetData::class.java
            "search_bar_vr" -> QdSearchBarData::class.java
            "text_snippet_type_3" -> TextSnippetType3Data::class.java
            "checkbox_with_text" -> CheckboxWithTextData::class.java
            "loading_error_overlay_snippet" -> LoadingErrorOverlayDataType::class.java
            "horizontal_list" -> CalvizoHorizontalData::class.java
            "compound_button_group_snippet" -> CompoundButtonGroupData::class.java
            "collapsible_button_item_vr" -> CollapsableButtonData::class.java
            "pill_snippet_type_2" -> PillSnippetType2Data::class.java
            "brand_header_snippet" -> BrandHeaderSnippetData::class.java
            "cart_strip_3d_with_fab" -> BCartStrip3DData::class.java
            "earning_sticky_snippet" -> ReferralStickySnippetData::class.java
            "b_text_toggle_snippet" -> BTextToggleSnippetData::class.java
            "passport_review_card" -> BVImageTextSnippetType10Data::class.java
            "v2_selectable_image_text_snippet_type_19" -> V3SelectableImageTextSnippetDataType19::class.java
            "text_input_layout_snippet" -> TextInputLayoutSnippetData::class.java
            "food_product_card_aspirational_v2" -> FoodProductCardAspirationalV2DataWrapper::class.java
            "text_stepper_snippet" -> TextStepperSnippetCurator::class.java
            "image_text_snippet_type_16" -> ImageTextSnippetDataType16::class.java
            "image_text_snippet_type_17" -> V2ImageTextSnippetDataType17::class.java
            "image_text_snippet_type_19" -> ImageTextSnippetDataType19::class.java
            "image_text_snippet_type_43" -> ImageTextSnippetDataType43::class.java
            "faq_card_snippet" -> FaqCardData::class.java
            "stories_container" -> BStoriesCollectionData::class.java
            "product_badges_container_snippet" -> ProductTagContainerData::class.java
            "b_promo_carousel_snippet" -> BPromoCarouselData::class.java
            "horizontal_product_snippet" -> HorizontalProductData::class.java
            "image_text_vr_type_footer_v2" -> BFooterSnippetV2DataWrapper::class.java
            "promo_voucher" -> PromoCardData::class.java
            "input_image_text_snippet" -> BInputImageTextSnippetData::class.java
            "group_image_v2_snippet" -> GroupImageV2SnippetData::class.java
            "shadow_snippet" -> ShadowSnippetData::class.java
            "story_page_type_1" -> BStoryType1Data::class.java
            "compound_button_type_vertical_image_text" -> CompoundButtonDataTypeVerticalImageTextCurator::class.java
            "variant_pill_snippet" -> VariantPillData::class.java
            "v2_restaurant_card_vr_type_4" -> V2RestaurantCardDataType4::class.java
            "compound_button_data_type_suffix_text" -> CompoundButtonDataTypeWithSuffixText::class.java
            "upload_file_snippet" -> UploadFileData::class.java
            "badge_rating_snippet" -> BadgeRatingSnippetData::class.java
            "carousal_list_vr" -> CarousalData::class.java
            "pill_container_snippet" -> ChipContainerData::class.java
            "crystal_snippet_vr_type_1" -> CrystalSnippetDataType1::class.java
            "product_atc_strip" -> ProductStripData::class.java
            "cart_shipment_data" -> CartShipmentData::class.java
            "horizontal_product_separator" -> HorizontalProductSeparatorData::class.java
            "image_text_vr_type_header_v2" -> ImageTextDataTypeHeader::class.java
            "image_text_vr_type_header_v3" -> ImageTextSnippetDataTypeSuggestedKeywords::class.java
            "page_header_snippet_type_1" -> PageHeaderSnippetType1Data::class.java
            "product_card_vertical_aspiration" -> ProductCardTypeVerticalAspirationDataWrapper::class.java
            "expandable_list_type_1" -> ExpandCollapseType1Data::class.java
            "ticket_snippet_type1" -> TicketCardData::class.java
            "tab_snippet_type_1" -> TabSnippetData::class.java
            "tab_snippet_type_2" -> TabType2Data::class.java
            "tab_snippet_type_3" -> TabType3Data::class.java
            "autosuggestion_snippet" -> ImageTextSnippetDataTypeSuggestedKeywords::class.java
            "multiple_offer_card_snippet" -> OfferCarouselItemSnippetData::class.java
            "cart_address_strip" -> CartAddressStripSnippetData::class.java
            "story_snippet_type_1" -> BStoriesSnippetType1Data::class.java
            "video_banner_snippet" -> BVideoBannerSnippet::class.java
            "crystal_vertical_snippet" -> CrystalVerticalTextImageSnippetDataWrapper::class.java
            "b_icon_text_card_snippet" -> BIconTextCardSnippetData::class.java
            else ->null
        }
    }

    /**
     * Each call constructs a new IntentResultHandlerListHelper. Nothing here keeps or reuses the
     * one it returns.
     */
    fun getIntentResultHandlerListHelper(): IntentResultHandlerListHelper {
        return IntentResultHandlerListHelper()
    }

    /**
     * Forwards to the commons kit's getPreferences() and returns its PreferencesDatabaseManager
     * unchanged.
     */
    fun getPreferencesDatabase(): PreferencesDatabaseManager {
        return getPreferences()
    }

    /**
     * Forwards to PreferencesManager.getSharedPreferences(). This object keeps no preferences of
     * its own.
     */
    fun getSharedPreferences(): SharedPreferencesWrapper {
        return PreferencesManager.getSharedPreferences()
    }


    /**
     * Adds no logic of its own. All four arguments go unchanged to
     * SnippetUpdaterRegistry.collectUpdates, and its list of update payloads, or null, is returned
     * as is. updateAction is handed through, so the registry can pass ActionItemData lists back to
     * whoever asked for the updates. Changing which snippet types can be updated in place
     * therefore means changing the registry, not this method.
     */
    override fun getSnippetUpdaters(
        currentUpdatableData: UniversalRvData,
        snippetLayoutDetails: CwLayoutDetails?,
        updatePayload: Any,
        updateAction: (List<ActionItemData>) -> Unit
    ): List<ItemUpdaterHelper.UpdatePayload>? {
        return SnippetUpdaterRegistry.collectUpdates(
            currentUpdatableData,
            snippetLayoutDetails,
            updatePayload,
            updateAction
        )
    }

    /**
     * Both the context and the list may be null and are passed on unchanged. How a null context, a
     * null list or null items are treated is decided inside ActionManager.
     */
    fun performActions(context: Context?, actionDataList: List<ActionItemData?>?) {
        ActionManager.performActions(context, actionDataList)
    }

    /**
     * A shake of the device on a page that listens for it: runs the shake's action items (a
     * feedback or report sheet, for example) on that page's context.
     */
    fun onShakeDetected(context: Context, actionItems: List<ActionItemData?>?) {
        // Goes through performActions, so the shake's actions follow the same path as any other
        // action list run on that context.
        performActions(context, actionItems)
    }

    /**
     * After the user's account was deleted: empties the cart and what is kept with it (cart id,
     * its creation time, print preferences, contact), so nothing of the user stays on the device.
     */
    fun clearUserData() {
        // Uses clearCart, not the resetCart that onAddressChanged calls. Only CartDataProvider is
        // touched here.
        CartDataProvider.clearCart()
    }

    /**
     * After the delivery address changed (the app refresh already triggered): the cart was built
     * for the old address's store, so it is reset before the config and pages are fetched again.
     */
    fun onAddressChanged() {
        // Only the cart is reset here. This method does not itself fetch the config or the pages
        // again.
        CartDataProvider.resetCart()
    }

    /**
     * Runs the actions through ActionManager, as the commons kit's host bridge does for rule
     * functions and widgetized pages; true when they were handled.
     */
    fun handleActions(context: Context?, actions: List<ActionItemData?>?): Boolean =
        ActionManager.handleActions(context, actions)

    /**
     * Goes through getQuickDeliverySDKCallback, so an event tracked before init throws
     * UninitializedPropertyAccessException instead of being dropped. eventProps may be null and is
     * passed on as is.
     */
    fun trackEvent(eventName: String, eventProps: Map<String, Any?>?) {
        getQuickDeliverySDKCallback().trackEvent(eventName, eventProps)
    }

    /**
     * Suspends until cwUiKitInitCallback answers, so it must be called from a coroutine. This
     * object adds no caching logic of its own, so changing how pages are cached means changing
     * CwUiKitInitCallbackImpl.
     */
    override suspend fun cachePage(
        page: CwBasePageResponse,
        apiParams: ApiParams,
        pageCacheType: Int?
    ): CwBasePageResponse? {
        // pageCacheType may be null and is passed through untouched. A null page from the
        // implementation is returned as is.
        return cwUiKitInitCallback.cachePage(
            page,
            apiParams,
            pageCacheType
        )
    }

    /** Forwards to cwUiKitInitCallback, like [cachePage]. */
    override suspend fun getFallbackResponse(apiParams: ApiParams): CwBasePageResponse? =
        cwUiKitInitCallback.getFallbackResponse(apiParams)

    /** Forwards to cwUiKitInitCallback, like [cachePage]. */
    override suspend fun transformResponse(json: JsonElement, apiParams: ApiParams): CwBasePageResponse? =
        cwUiKitInitCallback.transformResponse(json, apiParams)

    /** Forwards to cwUiKitInitCallback, like [cachePage]. */
    override fun getCartStripHeightChangeFlow(isAerobarSupported: Boolean, defaultPadding: Int?): Flow<Int> =
        cwUiKitInitCallback.getCartStripHeightChangeFlow(isAerobarSupported, defaultPadding)

    /**
     * Replaces whatever location and address LocationAddressHelper held before. Nothing is merged
     * with the earlier value.
     */
    fun setUserAddress(address: UserAddress) {
        // The location is taken from the address's own location field, so the pair always agrees
        // with the address passed in.
        val locationAndAddress = LocationAndAddress(address.location, address)
        // Assigned as one object, so a reader sees either the old pair or the new pair, never a
        // location from one call paired with an address from another.
        LocationAddressHelper.locationAndAddress = locationAndAddress
    }

    /**
     * Created when the object is first accessed, which happens before init can run. init hands
     * this same instance to CoreInitializer.
     */
    val baseCoreCallback = BaseCoreCallbackImpl()

    /**
     * The implementation behind every forwarding method from getAppVersionName down to
     * getSearchHistory. One instance is shared for the life of the process.
     */
    val calvizoCommonsKitCallback = CalvizoCommonsKitCallbackImpl()

    /** Builds the post body of a list of actions (the snippets' API calls read it). */
    val postBodyProvider = ActionsPostBodyProvider()

    // CommonsKitCallback: the library answers the commons kit through its commons kit callback.

    override fun getAppVersionName(): String = calvizoCommonsKitCallback.getAppVersionName()

    /**
     * Forwarded on each call. This object caches no version values.
     */
    override fun getAppVersionCode(): Int = calvizoCommonsKitCallback.getAppVersionCode()

    /**
     * This drawable and the two below are Int values, returned from calvizoCommonsKitCallback
     * unchanged.
     */
    override fun getCrystalHomeDrawable(): Int = calvizoCommonsKitCallback.getCrystalHomeDrawable()

    override fun getCrystalRiderDrawable(): Int = calvizoCommonsKitCallback.getCrystalRiderDrawable()

    override fun getCrystalStoreDrawable(): Int = calvizoCommonsKitCallback.getCrystalStoreDrawable()

    /**
     * Nullable, and passed on as is. Only HostCallback turns a null into false, by comparing with
     * true. UserSession.isLoggedIn keeps the null.
     */
    override fun isUserLoggedIn(): Boolean? = calvizoCommonsKitCallback.isUserLoggedIn()

    /**
     * What the commons kit asks the host about quick delivery itself, through
     * NetworkHelper.isQuickDeliveryEnabled.
     */
    val hostCallback = HostCallback()

    /**
     * Quick delivery is open to a logged-in user only: while it is off, carts ask for login before
     * checkout and notify-me actions become a login action.
     */
    class HostCallback {
        // The == true comparison maps three states to two: true gives true, while false and null
        // both give false. An unknown login state therefore counts as quick delivery being off.
        fun isQuickDeliveryEnabled(): Boolean = QuickDeliveryLib.isUserLoggedIn() == true
    }

    /**
     * list may be null. The map, or null, comes straight from calvizoCommonsKitCallback.
     */
    override fun getClientCustomAttributes(list: List<ClientCustomAttributes>?): HashMap<String, Any?>? =
        calvizoCommonsKitCallback.getClientCustomAttributes(list)

    /**
     * etaUpdateListener calls this same method. A refresh asked for by the commons kit and one
     * after an ETA change therefore take a single path into calvizoCommonsKitCallback.
     */
    override fun refreshCartPreview() = calvizoCommonsKitCallback.refreshCartPreview()

    /**
     * Told by the commons kit's EtaCache each time its ETA maps change, before the app-wide ETA
     * refresh. The cart preview renders delivery times from that cache outside any page reload,
     * so it is rebuilt here.
     */
    val etaUpdateListener = EtaUpdateListener { refreshCartPreview() }

    /** What EtaCache calls after it has stored new ETA data. */
    fun interface EtaUpdateListener {
        /**
         * Declared with fun interface so that etaUpdateListener can be written as a lambda. Its
         * one method takes no arguments and returns nothing.
         */
        fun onEtaUpdated()
    }

    /**
     * type may be null and is passed through. The list, or null, comes back from
     * calvizoCommonsKitCallback unchanged.
     */
    override fun getSearchHistory(type: String?): List<SearchHistoryModel>? =
        calvizoCommonsKitCallback.getSearchHistory(type)

    /**
     * The signed-in user's session as the network layer asks for it: whether a user is logged in,
     * the stored access token, and a refreshed one after the backend answers 401.
     */
    val userSession = UserSession()

    /**
     * Answers from the host: the login state through [isUserLoggedIn], the tokens through the
     * host's quick delivery callback (empty or null when the host keeps none).
     */
    class UserSession {
        // Returns the raw nullable login state, unlike HostCallback, which folds null into false.
        fun isLoggedIn(): Boolean? = QuickDeliveryLib.isUserLoggedIn()

        // The safe cast gives null when the host's callback does not implement
        // QuickDeliveryCallback. Reading quickDeliveryCallback before init still throws
        // UninitializedPropertyAccessException, because as? only guards the cast, not the lateinit
        // read.
        suspend fun getAccessToken(): String? =
            (QuickDeliveryLib.quickDeliveryCallback as? QuickDeliveryCallback)?.getAccessToken()

        // Calls the host's fetchAccessToken rather than getAccessToken, under the same cast and
        // null rule as getAccessToken. As a suspend function, it must be called from a coroutine.
        suspend fun refreshAccessToken(): String? =
            (QuickDeliveryLib.quickDeliveryCallback as? QuickDeliveryCallback)?.fetchAccessToken()
    }

    /**
     * Backs cachePage, getFallbackResponse, transformResponse and getCartStripHeightChangeFlow. It
     * is declared after those methods, but every field of the object is set when the object is
     * first accessed, before any of them can be called.
     */
    val cwUiKitInitCallback = CwUiKitInitCallbackImpl()

    /**
     * Like the other callback fields, a single instance created when the object is first accessed
     * and kept for the life of the process.
     */
    val calvizoAnalyticsLibCallback = CalvizoAnalyticsLibCallbackImpl()

    /**
     * Created along with the other fields and exposed as a public field, so callers reach one
     * shared communicator through QuickDeliveryLib.
     */
    val quickDeliveryLibCommunicator = QuickDeliveryLibCommunicatorImpl()
}
