package com.zomato.chatsdk.chatuikit.data

/**
 * Marks the data of the bot's (Zia's) chat UI: its bubbles and the interactive options inside them.
 */
interface ZiaBaseUIData
