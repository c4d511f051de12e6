/*
 * Makes clone public for snippet-list updates, returning this interface type.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base

interface ICloneableSnippetListUpdater : ISnippetListUpdater, Cloneable {
    public override fun clone(): ICloneableSnippetListUpdater

    override val isSticky: Boolean
}
