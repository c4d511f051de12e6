/*
 * A single type for list data that also implements RvItemHelper.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

interface EdSnippetInterface : UniversalRvData,
    RvItemHelper
