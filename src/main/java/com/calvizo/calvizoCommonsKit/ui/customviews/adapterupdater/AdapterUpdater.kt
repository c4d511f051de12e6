/*
 * Declares an interface that adds no members of its own to DataUpdater.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.adapterupdater

import com.zomato.ui.lib.data.interfaces.DataUpdater

interface AdapterUpdater : DataUpdater
