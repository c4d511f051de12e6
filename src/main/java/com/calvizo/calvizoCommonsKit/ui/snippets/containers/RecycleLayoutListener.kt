/*
 * One mutable flag about requesting layout changes on recycle.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers

interface RecycleLayoutListener {
    var shouldRequestLayoutChangesOnRecycle: Boolean
}
