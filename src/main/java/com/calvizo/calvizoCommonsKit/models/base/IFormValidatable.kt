package com.calvizo.calvizoCommonsKit.models.base

/**
 * Form field that can be checked against its rules.
 */
interface IFormValidatable {
    val formId: String?

    val rules: List<RuleModel>?

    /**
     * The state last stored by the form; getValidity works the value out afresh.
     */
    var isValid: Boolean

    /**
     * The state is a free-form string, so its values are not checked here.
     */
    var formFieldState: String

    fun getValidity(): Boolean
}
