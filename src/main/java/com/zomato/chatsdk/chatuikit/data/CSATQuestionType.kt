/*
 * Lists the three kinds of answer a CSAT question can take.
 */
package com.zomato.chatsdk.chatuikit.data

enum class CSATQuestionType{
    TEXT, MULTI_SELECT, SINGLE_SELECT
}
