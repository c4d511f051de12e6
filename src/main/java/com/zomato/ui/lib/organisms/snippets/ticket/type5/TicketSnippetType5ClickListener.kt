/*
 * Routes a click on a ticket snippet to one of three listener callbacks, chosen by the actionType
 * fixed at construction. The matching action data is read from the snippet's currentData at the
 * moment of the click.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.view.View

class TicketSnippetType5ClickListener(
    private val callback: ZTicketSnippetType5.ZTicketSnippetType5Listener?,
    private val snippet: ZTicketSnippetType5,
    private val actionType: Int,
) : View.OnClickListener {
    /**
     * The parameter named snippet is the clicked View and hides the property of the same name, so
     * this.snippet is the ZTicketSnippetType5 whose data is read.
     */
    override fun onClick(snippet: View?) {
        // 0: whole snippet, 1: bottom container button, anything else: right icon
        when (actionType) {
            0 -> {
                // A null callback skips the call entirely, and a null currentData passes null as
                // the action.
                callback?.onTicketSnippetType5Clicked(this.snippet.currentData?.clickAction)
                    ?: ZTicketSnippetType5.DEFAULT_FLAG
            }

            1 -> {
                callback
                    ?.onTicketSnippetType5BottomContainerButtonClicked(
                            this.snippet.currentData
                                ?.bottomContainerData
                                ?.buttonData
                                ?.clickAction,
                    ) ?: ZTicketSnippetType5.DEFAULT_FLAG
            }

            else -> {
                // Only this branch forwards the clicked view, together with the data id and the
                // right icon data.
                callback
                    ?.onTicketSnippetType5RightIconClicked(
                        this.snippet.currentData?.id,
                        snippet!!,
                            this.snippet.currentData
                                ?.rightContainerData
                                ?.iconData,
                    ) ?: ZTicketSnippetType5.DEFAULT_FLAG
            }
        }
    }
}
