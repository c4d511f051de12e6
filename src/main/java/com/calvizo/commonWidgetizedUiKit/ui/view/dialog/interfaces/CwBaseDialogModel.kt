/*
 * Contract for serializable dialog models. It carries request parameters, a navigation type,
 * dialog config and extras, plus flags that decide whether the dialog persists or is dismissed
 * when pages, actions or other dialogs open.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces

import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.IExtrasProvider
import com.calvizo.calvizoCommonsKit.models.base.INavTypeProvider
import com.calvizo.calvizoCommonsKit.ui.DialogPersistenceConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import java.io.Serializable

interface CwBaseDialogModel : INavTypeProvider, IExtrasProvider, DialogPersistenceConfig, Serializable {
    val apiParams: ApiParams
    /**
     * navType is the only var here, so it can be reassigned after the model is built.
     */
    override var navType: NavigationType?
    val config: BaseDialogConfig
    override val extras : Map<String, Any?>
    override val shouldDismissOnNewPageOpen: Boolean
    override val shouldPersistOnActionTrigger: Boolean
    override val shouldPersistOnNewDialogOpen: Boolean
    override val shouldPersistPreviousDialogs: Boolean
}
