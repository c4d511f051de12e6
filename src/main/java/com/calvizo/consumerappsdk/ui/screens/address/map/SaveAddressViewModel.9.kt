package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.base.core.extensions.AssetExtensionsKt
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.FormField
import com.calvizo.calvizoCommonsKit.models.LocationTag
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import kotlinx.coroutines.launch

class SaveAddressViewModel :
    BaseViewModel(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Every snippet callback below is forwarded to this delegate. It is lateinit, so any callback
     * that arrives before the delegate is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: BaseCalvizoSnippetInteractionProvider

    /**
     * The three LiveData holders take nullable values, so observers must handle null as well as an
     * empty or false value.
     */
    private val toastMessageLd = MutableLiveData<String?>()
    private val addressFieldsLd = MutableLiveData<List<UniversalRvData>?>()
    private val _changeButtonClickedLd = MutableLiveData<Boolean?>()

    /**
     * This holds the tag rule that shakeButtonOrMsg checks when checkTags is true. While it is
     * null, the tag check is skipped.
     */
    private var initialLocationTag: LocationTag? = null
    /**
     * This is the template whose fields shakeButtonOrMsg validates, in list order. While it is
     * null, or its fields are null, validation does nothing.
     */
    var selectedFieldTemplate: FieldTemplate? = null

    /**
     * Returns true when the field has no validationText, or when the row at its position is
     * neither an AddressTagField nor an AddressField. Only those two row types are checked against
     * the pattern.
     */
    fun isFieldValid(field: FormField): Boolean {
        val regexText = field.validationText ?: return true

        // The pattern is compiled on every call, so a malformed validationText throws here.
        // regex.matches needs the whole text to match, not just a part of it.
        val regex = Regex(regexText)
        val data = addressFieldsLd.value
        // field.position indexes straight into the current row list. A position outside that list
        // throws instead of returning false. A null list skips both branches and counts as valid.
        if (data?.get(field.position) is AddressTagField) {

            val tag = (data[field.position] as AddressTagField).tag
            return regex.matches(tag)
        } else if (data?.get(field.position) is AddressField) {

            val tag = (data[field.position] as AddressField).inputText
            return regex.matches(tag)
        }

        return true
    }

    /**
     * The flags are set on a copy of the row at field.position, and then the whole list is
     * published again. Observers see a new value rather than a change made in place. Every other
     * row keeps its instance.
     */
    fun scrollToFieldError(field: FormField) {
        // shouldFocus is forced to true on the copy, so the text row below always asks for focus.
        // Tag rows only shake, because they get no focus flag.
        val field_copy = field.copy(shouldFocus = true)
        val data = addressFieldsLd.value?.mapIndexed { index, uniData ->
            if (index == field_copy.position) {
                when (uniData) {
                    is AddressTagField -> uniData.copy(shouldShake = true)
                    is AddressField -> uniData.copy(
                        shouldShake = true,
                        shouldFocus = field_copy.shouldFocus,
                    )

                    else -> uniData
                }
            } else uniData

        }
        // If addressFieldsLd was null, mapIndexed is skipped and null is written back. The haptic
        // feedback and the snackbar still fire after that.
        addressFieldsLd.value = data
        AssetExtensionsKt.tryHapticFeedback(AssetExtensionsKt.getActivity())
        MyLocationManager.showCustomSnackBar(field_copy.errorText)
    }

    fun shakeButtonOrMsg(
        checkTags: Boolean,
    ) {

        // Walks the template's fields in order and stops at the first failing one, so only that
        // field is shaken and reported. The return inside the lambda is non-local, so it exits
        // shakeButtonOrMsg itself, not just the current iteration. Fields after the first error
        // are never checked.
        selectedFieldTemplate?.fields?.map { field ->
            if (isFieldValid(field).not()) {
                scrollToFieldError(field)
                return
            }

            if (checkTags) {
                field.locationTag?.let {
                    // The tag rule is read from initialLocationTag, not from the field's own
                    // locationTag. The field's tag only decides which field is flagged. Nothing is
                    // checked while initialLocationTag is null.
                    initialLocationTag?.let {
                        // The check applies only when isOptional is explicitly false. A null
                        // isOptional counts as optional.
                        if (it.isOptional == false) {
                            // A required tag group passes if any tag has isSelected == true. An
                            // empty or null tag list always fails.
                            it.tags?.find { it.isSelected == true } ?: run {
                                scrollToFieldError(field)
                                return
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Clears the shake and focus flags on the existing row objects in place, without posting a new
     * list. Observers only see the change the next time the list is rendered. The LiveData itself
     * is not told.
     */
    fun resetFields() {

        addressFieldsLd.value?.forEach {
            if (it is AddressTagField) {
                it.shouldShake = false
            }

            if (it is AddressField) {
                it.shouldShake = false
                it.shouldFocus = false
            }
        }
        // The toast message is reset to an empty string, not null, and the change-button flag is
        // reset to false, not null. Observers that ignore empty or false values treat both as
        // idle.
        toastMessageLd.value = ""
        _changeButtonClickedLd.value = false
    }

    /**
     * A callback that hands a loaded MapInfo to its listener.
     */
    interface MapInfoObserver {
        fun onMapInfoLoaded(mapInfo: MapInfo)
    }

    /**
     * A callback for address results. onAddressInfoReceived also reports whether the data came
     * from a pin load. onAddressSaved gets the saved id, which may be null.
     */
    interface AddressInfoObserver {
        fun onAddressInfoReceived(addressInfo: AddressData, isFromPinLoad: Boolean)
        fun onAddressSaved(addId: String?)
    }

    /**
     * The snippet interaction callbacks from here onward carry no logic of their own. Each one
     * passes its arguments to the delegate unchanged.
     */
    override fun onV2Type13RightButtonClicked(
        data: ButtonData?,
        transitionElementKey: String?,
    ) {

        delegate.onV2Type13RightButtonClicked(data, transitionElementKey)
    }

    override fun onV2Type68VideoStateChange(
        playing: Boolean,
    ) {

        delegate.onV2Type68VideoStateChange(playing)
    }

    override fun onVisibleCardChanged(
        data: OfferCarouselItemSnippetData?,
    ) {

        delegate.onVisibleCardChanged(data)
    }

    override fun performMediaPreviewRemoveActions(
        data: MediaPreviewSnippetData?,
        id: Int?,
    ) {

        delegate.performMediaPreviewRemoveActions(data, id)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        clickData: ViewPagerSnippetType6Data?,
    ) {

        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, clickData)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onVideoCompleted(
        videoId: String?,
        videoUrl: String?,
    ) {

        delegate.onVideoCompleted(videoId, videoUrl)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?,
    ) {

        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZVideoSnippetType4AdapterImpression(
        data: VideoSnippetDataType4?,
    ) {

        delegate.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onVideoSnippetType4Impression(
        clickAction: ActionItemData?,
        videoId: String?,
    ) {

        delegate.onVideoSnippetType4Impression(clickAction, videoId)
    }

    override fun onV2ImageTextSnippetType67Clicked(
        data: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {

        delegate.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {

        delegate.onV2ImageTextSnippetType65Clicked(clickAction, type65Data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        clickAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {

        delegate.onV2ImageTextSnippetType65ButtonClicked(clickAction, type65Data)
    }

    override fun onV2Type29ItemClicked(
        data: V2ImageTextSnippetDataType29?,
    ) {

        delegate.onV2Type29ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(
        data: V2ImageTextSnippetType64Data?,
    ) {

        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(
        data: V2ImageTextSnippetType63Data?,
    ) {

        delegate.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?,
    ) {

        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?,
    ) {

        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(
        data: V2ImageTextSnippetType60Data?,
    ) {

        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?,
    ) {

        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onV2ImageTextSnippetType46Clicked(
        data: V2ImageTextSnippetDataType46?,
    ) {

        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {

        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        data: V2ImageTextSnippetDataType14?,
    ) {

        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(
        data: V2ImageTextSnippetDataType10?,
    ) {

        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextType10RightAction2Click(
        data: V2ImageTextSnippetDataType10?,
    ) {

        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(
        data: ZV2ImageTextSnippetDataType30?,
    ) {

        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(
        clickAction: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType30ButtonClicked(clickAction)
    }

    override fun onZV3ImageTextSnippetType19Clicked(
        data: V3ImageTextSnippetDataType19?,
        viewProvider: SharedViewProvider?,
    ) {

        delegate.onZV3ImageTextSnippetType19Clicked(data, viewProvider)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(
        data: V2ImageTextSnippetDataType23?,
    ) {

        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        type23Data: V2ImageTextSnippetDataType23?,
        isAddIconClicked: Boolean,
    ) {

        delegate.onV2ImageTextSnippetType23ButtonClicked(type23Data, isAddIconClicked)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        type23Data: V2ImageTextSnippetDataType23?,
        isAddIconClicked: Boolean,
    ) {

        delegate.onV2ImageTextSnippetType23Clicked(type23Data, isAddIconClicked)
    }

    override fun onV2ImageTextSnippetType23Decremented(
        data: V2ImageTextSnippetDataType23?,
    ) {

        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2Type68BottomRightIconClicked(
        iconData: IconData?,
    ) {

        delegate.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(
        data: V2ImageTextSnippetDataType47?,
    ) {

        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(
        data: V2ImageTextSnippetDataType2?,
    ) {

        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(
        actionData: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType37SnippetClicked(actionData)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        rightButtonData: V2ImageTextSnippetDataType37?,
        actionData: ActionItemData?,
    ) {

        delegate.onV2ImageTextSnippetType37RightButtonClicked(rightButtonData, actionData)
    }

    override fun onV2Type13ItemClicked(
        data: V2ImageTextSnippetDataType13?,
    ) {

        delegate.onV2Type13ItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        data: V2ImageTextSnippetDataType47?,
    ) {

        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onVideoSoundToggled(
        mute: Boolean,
    ) {

        delegate.onVideoSoundToggled(mute)
    }

    override fun onVideoCarouselPositionChange(
        videoId: String?,
        mute: Boolean,
        position: Long,
    ) {

        delegate.onVideoCarouselPositionChange(videoId, mute, position)
    }

    override fun onZV2ImageTextSnippetType45Clicked(
        data: V2ImageTextSnippetDataType45?,
    ) {

        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(
        data: V2ImageTextSnippetDataType17?,
    ) {

        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(
        data: ZV2ImageTextSnippetDataType22?,
    ) {

        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(
        data: V2ImageTextSnippetDataType18?,
    ) {

        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?,
    ) {

        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?,
    ) {

        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onVerticalSelectableType2Clicked(
        data: VerticalImageTextSelectableSnippetDataType2?,
    ) {

        delegate.onVerticalSelectableType2Clicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(
        data: ZV2ImageTextSnippetDataType16?,
    ) {

        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?,
    ) {

        delegate.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {

        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onVideoThresholdReached(
        clickAction: ActionItemData?,
    ) {

        delegate.onVideoThresholdReached(clickAction)
    }

    override fun onVideoPlaybackEnded(
        url: String,
    ) {

        delegate.onVideoPlaybackEnded(url)
    }

    override fun onVideoSnippetType4Clicked(
        clickAction: ActionItemData?,
        videoId: String?,
    ) {

        delegate.onVideoSnippetType4Clicked(clickAction, videoId)
    }

    override fun onVideoShowcaseButtonClicked(
        clickAction: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    ) {

        delegate.onVideoShowcaseButtonClicked(clickAction, data)
    }

    override fun onVideoBottomOverlayButtonClicked(
        data: VideoBannerSnippetData?,
    ) {

        delegate.onVideoBottomOverlayButtonClicked(data)
    }

    override fun onVideoBannerSnippetClicked(
        clickAction: ActionItemData?,
    ) {

        delegate.onVideoBannerSnippetClicked(clickAction)
    }

    override fun onZTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData,
    ) {

        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZInputType3TimerEnd(
        clickAction: ActionItemData?,
    ) {

        delegate.onZInputType3TimerEnd(clickAction)
    }

    override fun onZTickerSnippetType2Click(
        data: ZTickerSnippetType2Data?,
    ) {

        delegate.onZTickerSnippetType2Click(data)
    }

    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        checked: Int,
    ) {

        delegate.onZRadioButtonChecked(data, checked)
    }

    override fun onZViewPagerSnippetType1ItemClicked(
        data: ActionItemData?,
    ) {

        delegate.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        tabs: List<ITabItemData>?,
        id: Int,
    ) {

        delegate.setupTabLayoutWithViewPager(tabLayout, tabs, id)
    }

    override fun scrollByOffset(
        offset: Int,
        id: Int,
    ) {

        delegate.scrollByOffset(offset, id)
    }

    override fun pushTrackingEvent(
        eventName: String,
        list: List<String>?,
    ) {

        delegate.pushTrackingEvent(eventName, list)
    }

    /**
     * The save runs in viewModelScope, so it is cancelled when this ViewModel is cleared. The
     * coroutine context comes from getApiCoroutineContext.
     */
    fun saveUserAddress(
        address: Address,
        source: MapEntrySource?,
    ) {

        viewModelScope.launch(getApiCoroutineContext()) {
            // The ViewModel itself is passed to saveUserAddressBlock. The source argument may be
            // null.
            saveUserAddressBlock(address, this@SaveAddressViewModel, source)
        }
    }
}
