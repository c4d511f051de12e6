/*
 * Declares Communicator, a marker interface with no members of its own.
 */
package com.zomato.android.zmediakit.init

interface Communicator
