/*
 * Callbacks that the tip snippet view raises toward its host. Each one receives the snippet's
 * current data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

interface BTipSnippetInteraction {
    /**
     * BTipSnippetView passes true on every toggle; the actual state is in
     * data.isSaveTipCheckboxSelected.
     */
    fun onBTipSnippetCheckBoxClicked(data : BTipSnippetData?, checked : Boolean)
    fun onBTipSnippetPillClicked(data: BTipSnippetData?, pill: ZTipPillViewData?)
    fun onBTipSnippetResetClicked(data: BTipSnippetData?, button: ButtonData?)
    fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, shouldShowKeyboard : Boolean)
    fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pill: ZTipPillViewData?)
}
