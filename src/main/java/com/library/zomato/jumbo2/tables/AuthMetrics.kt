/*
 * Holds one authentication-metrics record as a nested Builder of optional values, along with two
 * enums that name the event and the token-renewal flow type. Every Builder field defaults to null
 * except eventName and renewTokenFlowType, which default to their UNSPECIFIED constants, so a
 * caller passes only the fields it knows as named arguments. Builder gets value semantics from
 * hand-written equals, hashCode and toString, each covering all 25 constructor fields in the same
 * order. Adding or removing a field therefore means editing the constructor and all three methods
 * together, or equality and hashing will drift apart.
 */
package com.library.zomato.jumbo2.tables

class AuthMetrics {
    /**
     * Despite the name, this class has no setters and no build step: every value is a read-only
     * property fixed when the constructor runs.
     */
    class Builder(
        val eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        val osVersion: String? = null,
        val deviceName: String? = null,
        val isOauthFlowEnabled: Boolean? = null,
        val isUserLoggedIn: Boolean? = null,
        val isGuestUser: Boolean? = null,
        val oauthAccessTokenAvailable: Boolean? = null,
        val oauthRefreshTokenAvailable: Boolean? = null,
        val isWebTokenAvailable: Boolean? = null,
        val isDynamicRenewToken: Boolean? = null,
        val isLogoutOnRefreshTokenFailed: Boolean? = null,
        val endpointUrl: String? = null,
        val responseCode: Int? = null,
        val failureReason: String? = null,
        val failureExceptionStacktrace: String? = null,
        val failureExceptionType: String? = null,
        val timestampNanos: Long? = null,
        val renewTokenFlowType: RenewTokenFlowType = RenewTokenFlowType.TYPE_UNSPECIFIED,
        val accessTokenExpiryTime: Long? = null,
        val executionFlowInfo: String? = null,
        val isLogoutInterceptorEnabled: Boolean? = null,
        val isSingleDeviceLogout: Boolean? = null,
        val loginMethod: String? = null,
        val isUserSignup: Boolean? = null,
        val isExistingUser: Boolean? = null
    ) {
        /**
         * Returns true at once for the same instance. The type check rejects null and any
         * non-Builder, and the field comparisons stop at the first mismatch. Nullable fields use
         * Kotlin ==, so two nulls match but null and a value do not; for example, isGuestUser =
         * null versus isGuestUser = false gives false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            // eventName and renewTokenFlowType are non-null enums, so they need no null handling
            // here or in hashCode.
            if (eventName != other.eventName) return false
            if (osVersion != other.osVersion) return false
            if (deviceName != other.deviceName) return false
            if (isOauthFlowEnabled != other.isOauthFlowEnabled) return false
            if (isUserLoggedIn != other.isUserLoggedIn) return false
            if (isGuestUser != other.isGuestUser) return false
            if (oauthAccessTokenAvailable != other.oauthAccessTokenAvailable) return false
            if (oauthRefreshTokenAvailable != other.oauthRefreshTokenAvailable) return false
            if (isWebTokenAvailable != other.isWebTokenAvailable) return false
            if (isDynamicRenewToken != other.isDynamicRenewToken) return false
            if (isLogoutOnRefreshTokenFailed != other.isLogoutOnRefreshTokenFailed) return false
            if (endpointUrl != other.endpointUrl) return false
            if (responseCode != other.responseCode) return false
            if (failureReason != other.failureReason) return false
            if (failureExceptionStacktrace != other.failureExceptionStacktrace) return false
            if (failureExceptionType != other.failureExceptionType) return false
            if (timestampNanos != other.timestampNanos) return false
            if (renewTokenFlowType != other.renewTokenFlowType) return false
            if (accessTokenExpiryTime != other.accessTokenExpiryTime) return false
            if (executionFlowInfo != other.executionFlowInfo) return false
            if (isLogoutInterceptorEnabled != other.isLogoutInterceptorEnabled) return false
            if (isSingleDeviceLogout != other.isSingleDeviceLogout) return false
            if (loginMethod != other.loginMethod) return false
            if (isUserSignup != other.isUserSignup) return false
            if (isExistingUser != other.isExistingUser) return false

            return true
        }

        /**
         * Folds the fields in equals order as result = 31 * result + fieldHash, where a null field
         * adds 0 and Int overflow simply wraps. For an all-default Builder, every step after the
         * first adds 0 except the renewTokenFlowType step. Enum hashCode is the JVM identity hash,
         * so these values can change between processes and should not be persisted.
         */
        override fun hashCode(): Int {
            var result = eventName.hashCode()
            result = 31 * result + (osVersion?.hashCode() ?: 0)
            result = 31 * result + (deviceName?.hashCode() ?: 0)
            result = 31 * result + (isOauthFlowEnabled?.hashCode() ?: 0)
            result = 31 * result + (isUserLoggedIn?.hashCode() ?: 0)
            result = 31 * result + (isGuestUser?.hashCode() ?: 0)
            result = 31 * result + (oauthAccessTokenAvailable?.hashCode() ?: 0)
            result = 31 * result + (oauthRefreshTokenAvailable?.hashCode() ?: 0)
            result = 31 * result + (isWebTokenAvailable?.hashCode() ?: 0)
            result = 31 * result + (isDynamicRenewToken?.hashCode() ?: 0)
            result = 31 * result + (isLogoutOnRefreshTokenFailed?.hashCode() ?: 0)
            result = 31 * result + (endpointUrl?.hashCode() ?: 0)
            result = 31 * result + (responseCode?.hashCode() ?: 0)
            result = 31 * result + (failureReason?.hashCode() ?: 0)
            result = 31 * result + (failureExceptionStacktrace?.hashCode() ?: 0)
            result = 31 * result + (failureExceptionType?.hashCode() ?: 0)
            result = 31 * result + (timestampNanos?.hashCode() ?: 0)
            result = 31 * result + renewTokenFlowType.hashCode()
            result = 31 * result + (accessTokenExpiryTime?.hashCode() ?: 0)
            result = 31 * result + (executionFlowInfo?.hashCode() ?: 0)
            result = 31 * result + (isLogoutInterceptorEnabled?.hashCode() ?: 0)
            result = 31 * result + (isSingleDeviceLogout?.hashCode() ?: 0)
            result = 31 * result + (loginMethod?.hashCode() ?: 0)
            result = 31 * result + (isUserSignup?.hashCode() ?: 0)
            result = 31 * result + (isExistingUser?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every field as name=value. Null prints as "null" and enums print their constant
         * names. The full failureExceptionStacktrace is included, so the string can be very long.
         */
        override fun toString(): String {
            return "Builder(" +
                    "eventName=$eventName, " +
                    "osVersion=$osVersion, " +
                    "deviceName=$deviceName, " +
                    "isOauthFlowEnabled=$isOauthFlowEnabled, " +
                    "isUserLoggedIn=$isUserLoggedIn, " +
                    "isGuestUser=$isGuestUser, " +
                    "oauthAccessTokenAvailable=$oauthAccessTokenAvailable, " +
                    "oauthRefreshTokenAvailable=$oauthRefreshTokenAvailable, " +
                    "isWebTokenAvailable=$isWebTokenAvailable, " +
                    "isDynamicRenewToken=$isDynamicRenewToken, " +
                    "isLogoutOnRefreshTokenFailed=$isLogoutOnRefreshTokenFailed, " +
                    "endpointUrl=$endpointUrl, " +
                    "responseCode=$responseCode, " +
                    "failureReason=$failureReason, " +
                    "failureExceptionStacktrace=$failureExceptionStacktrace, " +
                    "failureExceptionType=$failureExceptionType, " +
                    "timestampNanos=$timestampNanos, " +
                    "renewTokenFlowType=$renewTokenFlowType, " +
                    "accessTokenExpiryTime=$accessTokenExpiryTime, " +
                    "executionFlowInfo=$executionFlowInfo, " +
                    "isLogoutInterceptorEnabled=$isLogoutInterceptorEnabled, " +
                    "isSingleDeviceLogout=$isSingleDeviceLogout, " +
                    "loginMethod=$loginMethod, " +
                    "isUserSignup=$isUserSignup, " +
                    "isExistingUser=$isExistingUser" +
                    ")"
        }
    }

    /**
     * Inside AuthMetrics, an unqualified EventName resolves to this nested enum, not to the
     * top-level EventName in the same package. The constants fall into groups by prefix: renew
     * flow, token fetcher, logout interceptor, and user login/logout calls.
     */
    enum class EventName {
        EVENT_NAME_UNSPECIFIED,
        EVENT_ENTER_DYNAMIC_RENEW_FLOW,
        EVENT_RENEW_FLOW_LOCKED,
        EVENT_RENEW_FLOW_LOCK_RELEASED,
        EVENT_RENEW_FLOW_NO_ACTION,
        EVENT_RENEW_FLOW_INVALID_ACCESS_TOKEN,
        EVENT_RENEW_FLOW_NO_REQUEST_RETRY,
        EVENT_RENEW_FLOW_REQUEST_RETRY,
        EVENT_RENEW_FLOW_REFRESH_STARTED,
        EVENT_RENEW_FLOW_REFRESH_SUCCESS,
        EVENT_RENEW_FLOW_REFRESH_FAILED,
        EVENT_RENEW_FLOW_USER_LOGOUT_STARTED,
        EVENT_RENEW_FLOW_REQUEST_RETRY_STARTED,
        EVENT_RENEW_FLOW_REQUEST_RETRY_FINISHED,
        EVENT_RENEW_FLOW_FAILURE,
        EVENT_TOKEN_FETCHER_STARTED,
        EVENT_TOKEN_FETCHER_RESPONSE_RECEIVED,
        EVENT_TOKEN_FETCHER_TOKEN_UPDATED,
        EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
        EVENT_TOKEN_FETCHER_OAUTH_TOKENS_CLEARED,
        EVENT_TOKEN_FETCHER_RESPONSE_PARSING_FAILED,
        EVENT_TOKEN_FETCHER_RECEIVED_REFRESH_TOKEN_INVALID,
        EVENT_LOGOUT_INTERCEPTOR_NO_ACTION,
        EVENT_LOGOUT_INTERCEPTOR_START_JSON_API_INITIATED,
        EVENT_LOGOUT_INTERCEPTOR_START_JSON_API_FAILED,
        EVENT_LOGOUT_INTERCEPTOR_START_JSON_API_SUCCESS,
        EVENT_LOGOUT_INTERCEPTOR_USER_LOGOUT_STARTED,
        EVENT_LOGOUT_INTERCEPTOR_USER_LOGOUT_FINISHED,
        EVENT_LOGOUT_INTERCEPTOR_FAILURE,
        EVENT_USER_LOGIN_SUCCESS,
        EVENT_USER_LOGIN_FAILED,
        EVENT_USER_LOGOUT_CALL_SUCCESS,
        EVENT_USER_LOGOUT_CALL_FAILED
    }

    /**
     * TYPE_UNSPECIFIED is the Builder default when a caller does not say which renewal flow ran.
     */
    enum class RenewTokenFlowType {
        TYPE_UNSPECIFIED,
        PRE_RENEW,
        DYNAMIC
    }
}
