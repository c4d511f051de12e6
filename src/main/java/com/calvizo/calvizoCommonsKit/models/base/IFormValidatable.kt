package com.calvizo.calvizoCommonsKit.models.base

/**
 * Form field that can be checked against its rules.
 */
interface IFormValidatable {
    fun getFormId(): String?

    fun getRules(): List<RuleModel>?

    fun setValid(isValid: Boolean)

    /**
     * The state is a free-form string, so its values are not checked here.
     */
    fun setFormFieldState(formFieldState: String)

    /**
     * getValidity works the value out, while isValid reports the state last stored through
     * setValid.
     */
    fun getValidity(): Boolean

    fun isValid(): Boolean
}
