package com.zomato.ui.atomiclib.data.interfaces

/**
 * A form field that collects what the user entered, by key, for the form's submit call.
 */
interface FormFieldInputDataProvider : IdentifiableData {
    val inputData: Map<String, Any?>?
}
