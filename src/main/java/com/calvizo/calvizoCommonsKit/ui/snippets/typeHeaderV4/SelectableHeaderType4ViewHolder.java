/*
 * Holds a HeaderType4View for a renderer of selectable type-4 headers.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer;
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker;

public final class SelectableHeaderType4ViewHolder
        extends BaseSnippetRenderer<SelectableHeaderType4Data, HeaderType4View>.SnippetItemHolder
        implements RvItemMarker {
    public SelectableHeaderType4ViewHolder(BaseSnippetRenderer<SelectableHeaderType4Data, HeaderType4View> renderer,
            View view) {
        // This calls the inner class's superclass constructor on the given renderer. The cast
        // throws if the view is not a HeaderType4View.
        renderer.super((HeaderType4View) view);
    }
}
