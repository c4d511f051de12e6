/*
 * Declares TabListener as an interface with no members.
 */
package com.calvizo.consumerappsdk.ui.interfaces

interface TabListener
