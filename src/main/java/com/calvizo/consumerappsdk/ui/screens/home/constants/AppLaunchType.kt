/*
 * Plain enum of launch kinds, with DEFAULT, LOGIN and DEEPLINK as its three constants.
 */
package com.calvizo.consumerappsdk.ui.screens.home.constants

enum class AppLaunchType {
    DEFAULT,
    LOGIN,
    DEEPLINK
}
