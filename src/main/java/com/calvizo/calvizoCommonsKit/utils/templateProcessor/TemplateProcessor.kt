/*
 * Contract for filling placeholders in a nullable template string.
 */
package com.calvizo.calvizoCommonsKit.utils.templateProcessor

interface TemplateProcessor {
    fun processTemplate(template: String?): String?
}
