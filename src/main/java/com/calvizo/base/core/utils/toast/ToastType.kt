/*
 * Names the three toast kinds: error, success and info.
 */
package com.calvizo.base.core.utils.toast

enum class ToastType {
    ERROR, SUCCESS, INFO
}
