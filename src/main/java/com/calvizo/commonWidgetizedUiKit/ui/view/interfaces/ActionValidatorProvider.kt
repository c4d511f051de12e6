/*
 * Exposes the page-level action validator that a page supplies to its views.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.interfaces

import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator

interface ActionValidatorProvider {
    val actionValidator: PageLevelActionValidator
}
