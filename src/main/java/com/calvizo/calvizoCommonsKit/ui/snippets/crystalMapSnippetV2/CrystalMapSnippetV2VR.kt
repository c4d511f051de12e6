/*
 * Renders CrystalMapSnippetV2Data items: createView builds a view holder from the parent's context
 * and hands it the optional listener, and bindPayload runs the base payload handling before
 * applying map motion progress updates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CrystalMapSnippetV2VR(
    val listener: CrystalMapSnippetV2Listener? = null
) : BaseSnippetRenderer<CrystalMapSnippetV2Data, CrystalMapSnippetV2VH>(
    CrystalMapSnippetV2Data::class.java,
    1
) {
    override fun createView(parent: ViewGroup): CrystalMapSnippetV2VH {
        return CrystalMapSnippetV2VH(
            context = parent.context,
            listener = listener
        )
    }

    override fun bindPayload(
        holder: CrystalMapSnippetV2VH,
        item: CrystalMapSnippetV2Data,
        payload: Any
    ) {
        // The base handling runs first, and payloads other than UpdateMapMotionProgress get only
        // that.
        super.bindPayload(holder, item, payload)
        when (payload) {
            is UpdateMapMotionProgress -> holder.setScrollProgress(payload.progress)
        }
    }
}
