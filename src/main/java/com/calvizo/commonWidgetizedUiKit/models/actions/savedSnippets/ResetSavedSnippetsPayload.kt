/*
 * Adds no fields; the inherited key names the list to reset.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

class ResetSavedSnippetsPayload : BaseSavedSnippetsPayload()
