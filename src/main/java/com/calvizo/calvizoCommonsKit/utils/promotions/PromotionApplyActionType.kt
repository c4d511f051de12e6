package com.calvizo.calvizoCommonsKit.utils.promotions

/**
 * Enum for promotion apply action types
 * 
 * @property INIT_PAYMENT_FORWARD_FLOW Action for initializing payment forward flow
 * @property APPLY Action to apply the promotion
 * @property REMOVE Action to remove the promotion
 */
enum class PromotionApplyActionType {
    /**
     * Enum names may be matched by string, so renaming a constant can change behaviour.
     */
    INIT_PAYMENT_FORWARD_FLOW,
    APPLY,
    REMOVE
}
