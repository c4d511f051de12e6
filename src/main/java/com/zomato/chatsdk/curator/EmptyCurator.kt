/*
 * Declares a member-less singleton object in the curator package.
 */
package com.zomato.chatsdk.curator

object EmptyCurator
