/*
 * Declares a marker action type with no members beyond ActionData.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.zomato.ui.atomiclib.data.action.ActionData

class ProfileData : ActionData
