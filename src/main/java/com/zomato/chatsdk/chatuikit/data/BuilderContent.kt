package com.zomato.chatsdk.chatuikit.data

/**
 * Chat content that belongs to a node of a bot journey: the page, journey and journey variable of
 * that node, which the next message sent from it carries back.
 */
abstract class BuilderContent {
    abstract val pageId: String?
    abstract val journeyId: String?
    abstract val journeyVariableId: String?
}
