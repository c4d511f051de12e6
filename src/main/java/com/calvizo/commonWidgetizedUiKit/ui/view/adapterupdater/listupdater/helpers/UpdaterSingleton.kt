/*
 * Declares an empty singleton object with no members.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers

object UpdaterSingleton
