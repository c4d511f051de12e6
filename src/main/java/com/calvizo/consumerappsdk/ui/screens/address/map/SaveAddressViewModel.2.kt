package com.calvizo.consumerappsdk.ui.screens.address.map

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.LocationTag
import com.calvizo.calvizoCommonsKit.models.address.AddressTemplate
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.models.address.Polygon
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories.FieldTemplateSnippetFactory
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationInfoQuery
import com.google.android.gms.maps.model.LatLng
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SaveAddressViewModel :
    BaseViewModel(),
    BaseCalvizoSnippetInteractionProvider {

    private lateinit var repo: LocationRepo
    private lateinit var delegate: BaseCalvizoSnippetInteractionProvider
    private var displayAddressModel: DisplayAddressModel? = null
    private var selectedFieldTemplate: FieldTemplate? = null
    private var initialLocationTag: LocationTag? = null
    private var poiIdentifierTag: String? = null
    var initialHeuristics: String? = null
        private set
    private var currentPolygon: Polygon? = null
    private var finalAddressTemplate: AddressTemplate? = null
    private var _locationInfoJob: Job? = null
    val saveButtonTextLd = MutableLiveData<String>()
    private val _mapLocationChangeLd = MutableLiveData<Bundle?>()
    private val _changeButtonClickedLd = MutableLiveData<Boolean>()
    val fieldsValidityStateLd = MutableLiveData<Boolean>()
    val scrollRvToErrorEventLd = SingleLiveEvent<Int>()
    private val _locationInfoLd = MutableLiveData<ApiLocationInfoResponse>()
    private val _addEditAddressLd = MutableLiveData<Address>()
    val addressFieldsLd = MutableLiveData<List<UniversalRvData>>()
    override val screenType: ScreenType
        get() = ScreenType.AddAddress
    val notifyTagSnippetChangeLd = MutableLiveData<Pair<LocationTag?, Boolean>>()

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        delegate.changeZInputType4BottomButtonState(enabled)
    }

    override fun checkIfMicrophonePermissionAllowed(): Boolean =
        delegate.checkIfMicrophonePermissionAllowed()

    override fun clearActivity() {
        delegate.clearActivity()
    }

    fun updateAddressFields(addressFlowData: FormFieldDataType2?) {
        val modelList = mutableListOf<UniversalRvData>()
        addressFlowData?.let { modelList += it }

        // The selected template id is held as a string and compared to each template's integer id
        // via toInt(). If no template matches, selectedFieldTemplate becomes null and only the
        // optional radio-button data is emitted.
        finalAddressTemplate?.selectedTemplateId?.let {
            selectedFieldTemplate =
                finalAddressTemplate?.fieldTemplates?.firstOrNull { val_it -> it.toInt() == val_it.id }

            // The first tagged field is captured only while no tag is held, so rebuilding the form
            // for the same polygon keeps the user's original tag. getLocationInfo clears it when
            // the pin leaves the polygon.
            if (initialLocationTag == null) {
                initialLocationTag = selectedFieldTemplate
                    ?.fields
                    ?.firstOrNull { field -> field.locationTag != null }
                    ?.locationTag
            }

            // Field snippets come after the radio-button data, so the address-flow selector always
            // heads the list.
            modelList += selectedFieldTemplate?.let {
                FieldTemplateSnippetFactory(
                    it,
                    displayAddressModel,
                ).buildSnippets().mapNotNull { it.data }
            } ?: emptyList()
        }

        // The list is always replaced as a whole, even when empty, so stale fields from a previous
        // template never remain visible.
        addressFieldsLd.value = modelList
    }

    fun trackAddressFieldClick(layoutType: String?, clickSource: String?) {
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.AddressFieldClicked.event,
                "label" to getSelectedTagText(),
                "event_source_identifier" to (layoutType ?: AnalyticsDefaultValue.STRING.value),
                "click_source" to clickSource,
            ),
        )
    }

    override fun fetchOptionsData(
        itemHost: DropdownSnippetHost?,
        options: ZDropdownLayoutData?,
        sectionId: String?,
    ) {
        delegate.fetchOptionsData(itemHost, options, sectionId)
    }

    override fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?) {
        delegate.fireAction(clickAction, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    val addEditAddressLd: MutableLiveData<Address>
        get() = _addEditAddressLd

    val changeButtonClickedLd: LiveData<Boolean>
        get() = _changeButtonClickedLd

    val selectedOtherText: TextData?
        get() = initialLocationTag?.tags?.firstOrNull { it.isSelected == true }?.otherTextField?.value

    val currentHeuristics: String?
        get() = selectedFieldTemplate?.fields?.firstOrNull { it.id == "heuristics" }?.textfield?.value?.text?.nullIfEmpty()

    val locationInfoLd: LiveData<ApiLocationInfoResponse>
        get() = _locationInfoLd

    val mapLocationChangeLd: LiveData<Bundle?>
        get() = _mapLocationChangeLd

    fun getLocationInfo(
        latLng: LatLng,
        addressId: Int?,
        isPinMoved: Boolean,
        pageSource: String?,
        queryMeta: String?,
        placeId: String?,
    ) {
        // Clear old jobs
        _locationInfoJob?.cancel()
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.none(screenType)
        _locationInfoJob = viewModelScope.launch(getApiCoroutineContext()) {
            val request = LocationInfoQuery(
                placeId = placeId,
                lat = latLng.latitude.toString(),
                long = latLng.longitude.toString(),
                fetchPoiData = true,
                addressId = addressId,
                hasMapLocationChangedSinceLastSave = isPinMoved,
                pageSource = pageSource,
                queryMeta =  queryMeta,
            )
            val response = repo.getLocationInfo(request)
            // The display address is refreshed on every response, even inside the same polygon,
            // but fields are only rebuilt from it when the polygon changes.
            displayAddressModel = response.displayAddress

            // This test runs against the polygon from the previous response, before currentPolygon
            // is reassigned below. The order matters: updating it first would compare the pin
            // against its own new area.
            val isInsideCurrentPolygon = isLatLonInsideCurrentPolygon(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
            )

            // The form is rebuilt only when the pin has left the current polygon
            if (!isInsideCurrentPolygon) {
                // The tag and snippet state are reset before the new template is built, so
                // updateAddressFields picks a fresh initial tag from the new template.
                notifyTagSnippetChangeLd.value = null
                initialLocationTag = null

                finalAddressTemplate = if (response.addressTemplateData != null)
                    response.addressTemplateData
                else {
                    Timber.d(Throwable("Address template data missing in location info"))
                    getDefaultAddressTemplate()
                }
                // A tag matched from the template wins; otherwise the first available POI tag is
                // used, and null is kept if neither exists.
                poiIdentifierTag = getPoiIdentifierTag(finalAddressTemplate)
                    ?: getFirstPoiIdentifierTag(finalAddressTemplate)
                updateAddressFields(finalAddressTemplate?.radioButtonData)
                // The first polygon flagged as containing the pin becomes the reference for the
                // next move. If none is flagged, it stays null and the next call rebuilds the form
                // again.
                currentPolygon = response.poiData?.polygons?.firstOrNull { it.isInside }
            }

            _locationInfoLd.value = response
            // The button text is only set when the response carries its own template; the default
            // template fallback leaves the previous text unchanged.
            response.addressTemplateData?.let {
                saveButtonTextLd.value = it.primaryButton?.text
            }
            // This is recorded after any rebuild so it reflects the heuristics field of the
            // template now shown, which the user's later edits can be compared against.
            initialHeuristics = currentHeuristics
        }
    }

    fun getSelectedAddressFlow(data: FormFieldDataType2?): String {
        // This falls back to the analytics default string when there is no radio layout or no item
        // is marked as default-selected.
        return (data?.inputFields?.firstOrNull { it.type == "radio_button_layout" }?.formFieldData as? RadioButtonLayoutData)?.items?.firstOrNull { it.isDefaultSelected == true }?.titleData?.text
            ?: AnalyticsDefaultValue.STRING.value
    }

    /**
     * This returns null when no template is selected, and an empty list when every field is valid.
     */
    fun getInvalidFieldIds(): List<String?>? {
        val invalidFieldIds = selectedFieldTemplate?.fields?.filter {
            !isFieldValid(it)
        }
        return invalidFieldIds?.map { it.id }
    }
}
