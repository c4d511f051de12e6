/*
 * Names three kinds of API request: default, paginated and refresh.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

enum class ApiRequestType {
    DEFAULT, PAGINATED, REFRESH
}
