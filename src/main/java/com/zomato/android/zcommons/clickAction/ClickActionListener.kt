package com.zomato.android.zcommons.clickAction

/**
 * The flow a click action is resolved in, handed through the click action handlers as
 * `flowType`. [FLOW_TYPE]'s constants are its values; handlers compare against them and call
 * nothing on it, so it declares no members.
 */
interface ClickActionListener
