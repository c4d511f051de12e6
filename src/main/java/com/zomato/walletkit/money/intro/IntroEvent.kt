/*
 * Event key for the intro screen, returning this object's canonical class name as the key.
 */
package com.zomato.walletkit.money.intro

import com.zomato.commons.events.EventKey

object IntroEvent: EventKey {
    override fun getKey() : String{
        return IntroEvent::class.java.canonicalName
    }
}
