/*
 * Empty interface with no members; it only tags implementing types.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces

interface DialogMarker
