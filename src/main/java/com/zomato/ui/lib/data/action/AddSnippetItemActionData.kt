package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The base of the actions that add snippet items to a page (such as adding or updating the
 * snippets of one tab).
 */
abstract class AddSnippetItemActionData : ActionData
