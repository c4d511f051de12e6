package com.calvizo.consumerappsdk.ui.screens.address.map

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calvizo.base.core.extensions.readAssetText
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.FormField
import com.calvizo.calvizoCommonsKit.models.LocationTag
import com.calvizo.calvizoCommonsKit.models.address.AddressTemplate
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.models.address.Polygon
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import kotlinx.coroutines.Job

class SaveAddressViewModel(
    private val repo: LocationRepo,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseViewModel(), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
    /** START: IDs & Keys **/
    var selectedRadioButtonId: String? = null
    var selectedFieldTemplate: FieldTemplate? = null
    private var selectedFormFieldData: FormFieldDataType2? = null
    private var poiIdentifierTag: String? = null
    private var initialHeuristics: String? = null
    private var initialLocationTag: LocationTag? = null

    /**
     * Runs while the object is being built, so the SDK callback and its context must already be
     * set.
     */
    private var finalAddressTemplate: AddressTemplate? = loadDefaultAddressTemplate()

    private var displayAddressModel: DisplayAddressModel? = null
    private var currentPolygon: Polygon? = null
    /** END: IDs & Keys **/

    /**
     * Loads the default address template from assets.
     */
    private fun loadDefaultAddressTemplate(): AddressTemplate? {
        // This cast throws ClassCastException if the SDK callback is not a
        // BistroConsumerAppCallbacks.
        val callback = ConsumerAppSdkInit.callback as BistroConsumerAppCallbacks
        val locationCallback = (ConsumerAppSdkInit.callback as BistroConsumerAppCallbacks).locationCallback
        val context = callback.context
        val locationJson = context.readAssetText("location/default_template.json")
        // A missing or unreadable asset gives null, so finalAddressTemplate starts as null.
        return locationJson?.let { Gson().f(AddressTemplate::class.java, it) }
    }

    /** START: ViewModel Events **/
    val toastMessageLd = MutableLiveData<String>()
    val saveButtonTextLd = MutableLiveData<String>()
    val notifyTagSnippetChangeLd = MutableLiveData<Pair<LocationTag, Boolean>>(null)
    val fieldsValidityStateLd = MutableLiveData<Boolean>()
    val scrollRvToErrorEventLd = SingleLiveEvent<Int?>()
    val addressFieldsLd = MutableLiveData<List<UniversalRvData>>()
    private val _mapLocationChangeLd = MutableLiveData<Bundle>()
    internal val _addEditAddressLd = MutableLiveData<Address>()
    private val _changeButtonClickedLd = MutableLiveData<Boolean>()
    internal val _locationInfoLd = MutableLiveData<ApiLocationInfoResponse>()
    val _updateSnippetActionLd = MutableLiveData<List<ActionItemData>>()
    /** END: ViewModel Events **/

    fun scrollToFieldError(field: FormField) {
        // Nothing happens until the field list has been posted.
        addressFieldsLd.value?.let { list ->
            // Find index of the field by its identifier
            val index = list.indexOfFirst { item ->
                when (item) {
                    is AddressField -> item.identifier == field.id
                    is AddressTagField -> item.identifier == field.id
                    else -> false
                }
            }

            // -1 means no AddressField or AddressTagField has this id, so no scroll event is sent.
            if (index != -1) {
                scrollRvToErrorEventLd.l(index)
            }
        }
    }

    private var _locationInfoJob: Job? = null

    fun updateFieldsValidity() {

        // A missing template or field list counts as valid.
        val allFieldsValid = selectedFieldTemplate?.fields.let { fields ->
            fields?.all { isFieldValid(it) } ?: true
        }

        // Text fields are checked before tags; the first failure posts false and stops.
        if (allFieldsValid == false) {
            fieldsValidityStateLd.l(false)
            return
        }

        val allTagsValid = selectedFieldTemplate?.fields.let { fields ->
            fields?.all { field ->
                val locationTag = field.locationTag
                // A required tag group needs at least one selected tag. A null tag list fails it,
                // and an optional or absent group always passes.
                if (locationTag?.isOptional == false) {
                    locationTag.tags?.any { it.isSelected == true }
                        ?: false // at least one selected
                } else true // optional tags are always valid
            } ?: true
        }

        if (allTagsValid == false) {
            fieldsValidityStateLd.l(false)
            return
        }

        // Only reached when both text and tag checks passed.
        fieldsValidityStateLd.l(true)
    }

    /**
     * Returns the text of the first tag of the first tagged field in the selected template.
     */
    private fun getFirstPoiIdentifierTag(template: AddressTemplate?): String? {
        if (template == null) return null
        val selectedTemplateId = template.selectedTemplateId ?: return null
        // The matching field template is found by selectedTemplateId; a missing id or no match
        // gives null.
        val fieldTemplate = template.fieldTemplates?.firstOrNull { it.id == selectedTemplateId } ?: return null
        val field = fieldTemplate.fields?.firstOrNull { it.locationTag != null } ?: return null
        val tags = field.locationTag?.tags ?: return null
        // Only the first tag is read, whether or not it is selected.
        val tag = CommonUtils.getItemAt(0, tags) ?: return null
        return tag.tagText?.text
    }

    /**
     * Returns the text of the selected tag (without a custom text field) in the selected template.
     */
    private fun getPoiIdentifierTag(template: AddressTemplate?): String? {
        if (template == null) return null
        val selectedTemplateId = template.selectedTemplateId ?: return null
        val fieldTemplate = template.fieldTemplates?.firstOrNull { it.id == selectedTemplateId } ?: return null
        val field = fieldTemplate.fields?.firstOrNull { it.locationTag != null } ?: return null
        // A selected tag with a custom text field is skipped, so only a preset tag's text is
        // returned.
        val tag = field.locationTag?.tags?.firstOrNull { it.isSelected == true && it.otherTextField == null }
        return tag?.tagText?.text
    }

    private fun isLatLonInsideCurrentPolygon(lat: String?, lon: String?): Boolean {
        // A missing coordinate or no current polygon always counts as outside.
        if (lat == null || lon == null) return false
        val polygon = currentPolygon ?: return false
        val point = LatLng(lat.toDouble(), lon.toDouble())
        val polygonPoints = polygon.coordinates.map { LatLng(it.latitude, it.longitude) }

        // Bounding box of the polygon
        var maxLat = Double.NEGATIVE_INFINITY
        var minLat = Double.POSITIVE_INFINITY
        var minLng = Double.POSITIVE_INFINITY
        var maxLng = Double.NEGATIVE_INFINITY
        for (vertex in polygonPoints) {
            if (maxLat < vertex.latitude) maxLat = vertex.latitude
            if (minLat > vertex.latitude) minLat = vertex.latitude
            if (maxLng < vertex.longitude) maxLng = vertex.longitude
            if (minLng > vertex.longitude) minLng = vertex.longitude
        }
        // A point outside the bounding box cannot be inside the polygon, so the crossing count is
        // skipped.
        if (point.latitude > maxLat || point.latitude < minLat) return false
        if (point.longitude > maxLng || point.longitude < minLng) return false

        // Ray casting: count edges crossed by a segment from the point to just past the box's east side
        val rayEnd = LatLng(point.latitude, maxLng + 0.0001)
        var crossings = 0
        // Each edge joins consecutive vertices; the last-to-first edge is only checked when the
        // coordinate list repeats the first vertex at the end. Fewer than two points means no
        // edges, so the result is false.
        for (i in 0 until polygonPoints.size - 1) {
            val start = polygonPoints[i]
            val end = polygonPoints[i + 1]
            val edgeA = end.latitude - start.latitude
            val edgeB = start.longitude - end.longitude
            val edgeC = end.longitude * start.latitude - start.longitude * end.latitude
            val sidePoint = edgeB * point.latitude + edgeA * point.longitude + edgeC
            val sideRayEnd = edgeB * rayEnd.latitude + edgeA * rayEnd.longitude + edgeC
            // Both ray ends lie strictly on the same side of the edge's line, so the ray cannot
            // cross this edge. A zero value (point on the line) falls through and may count.
            if ((sidePoint > 0.0 && sideRayEnd > 0.0) || (sidePoint < 0.0 && sideRayEnd < 0.0)) continue
            val rayA = rayEnd.latitude - point.latitude
            val rayB = point.longitude - rayEnd.longitude
            val rayC = rayEnd.longitude * point.latitude - point.longitude * rayEnd.latitude
            val sideStart = start.latitude * rayB + start.longitude * rayA + rayC
            val sideEnd = rayB * end.latitude + rayA * end.longitude + rayC
            // Both edge ends lie strictly on the same side of the ray, so the edge misses the ray.
            // An edge touching the ray at a vertex passes this test and counts as a crossing.
            if ((sideStart > 0.0 && sideEnd > 0.0) || (sideStart < 0.0 && sideEnd < 0.0)) continue
            crossings++
        }
        // An odd number of crossings puts the point inside. Example: a point inside a square
        // crosses only its east edge, giving 1, so the result is true.
        return crossings % 2 != 0
    }

    companion object {

        /**
         * Checks if a required text field is filled.
         */
        private fun isRequiredTextFilled(field: FormField): Boolean {
            // Only a text field marked not optional can fail. A missing text field or a null
            // isOptional passes.
            val textField = field.textfield
            if (textField?.isOptional == false) {
                val value = textField.value
                // isEmpty is true for both null and "", so a required field fails on either.
                if (TextUtils.isEmpty(value?.text)) return false
            }
            return true
        }

        /**
         * Validates a field based on its id.
         */
        fun isFieldValid(field: FormField): Boolean {

            // The id is matched in lowercase, so "Phone" and "PHONE" use the phone rules. A null
            // id uses the default rule.
            return when (field.id?.lowercase()) {

                "phone" -> {
                    // An optional phone is checked with isEmptyOrTooLong and a required one with
                    // isLengthExceedingTen. With no text field (null), the phone is valid.
                    when (field.textfield?.isOptional) {
                        true -> {
                            val text = field.textfield?.value?.text
                            AddressUtils.isEmptyOrTooLong(text)
                        }

                        false -> {
                            val text = field.textfield?.value?.text
                            AddressUtils.isLengthExceedingTen(text)
                        }

                        else -> true
                    }
                }

                "name" -> {
                    // Name: must not be numeric and, if required, must be filled
                    !(field.textfield?.value?.text?.let { CommonUtils.isNumeric(it) } ?: false) &&
                        isRequiredTextFilled(field)
                }

                else -> isRequiredTextFilled(field) // default behavior
            }
        }

        const val KEY_CHANGE = "change"
        const val KEY_CROSS = "cross"
        const val KEY_TEXT = "text"
        const val KEY_POSTAL_CODE = "postal_code"
    }

}
