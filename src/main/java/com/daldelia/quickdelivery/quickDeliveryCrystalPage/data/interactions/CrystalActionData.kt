/*
 * Marker type grouping action payloads under ActionData without adding members.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interactions

import com.zomato.ui.atomiclib.data.action.ActionData

interface CrystalActionData : ActionData
