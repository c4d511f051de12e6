/*
 * Two reward card interactions, one on the product and one on the reward.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class RewardCardInteractionEnum {
    PRODUCT,
    REWARD
}
