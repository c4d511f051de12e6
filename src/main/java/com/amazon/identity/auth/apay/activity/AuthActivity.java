/*
 * Runs an OAuth authorization-code sign-in with PKCE in a Custom Tab and returns either an auth
 * code bundle or an error or status bundle to the calling activity through setResult. onCreate
 * restores an AuthRequest from saved state or the launching intent and installs a process-wide
 * uncaught-exception handler. The first onResume builds scopes and starts authorization, and later
 * resumes hand control to RequestContext or parse an "authResponse" extra. Results arrive through
 * AuthorizeListenerImpl at onAuthorizeSuccess, onAuthorizeError and onAuthorizeCancel, and each of
 * them ignores callbacks once the request is cancelled or finished. The flags on AuthRequest are
 * the shared state: started, stopped, stopCount, newIntentReceived, cancelled and finished. Every
 * finish() in the class is reached through finishWithResult.
 */
package com.amazon.identity.auth.apay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import model.AuthRequest;

import com.amazon.android.apay.commonlibrary.commonlib.exception.ApayUncaughtExceptionHandler;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.Constants;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.amazon.identity.auth.device.authorization.AuthorizationResponseParser;
import com.amazon.identity.auth.device.authorization.InternalAuthManager;
import com.amazon.identity.auth.device.authorization.R;
import com.amazon.identity.auth.device.authorization.ServiceConnectionState;
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper;
import com.amazon.identity.auth.device.authorization.api.AuthzConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class AuthActivity extends AppCompatActivity
{
    /**
     * Static, so every instance of this activity in the process shares it; it is rebuilt on each
     * instance's first resume.
     */
    public static CustomTabsIntent customTabsIntent = null;

    /**
     * Set only by restoreState and nulled in onDestroy; the listener callbacks check for null and
     * rebuild it from the intent extras before reading its flags.
     */
    public AuthRequest authRequest = null;
    /**
     * Created on the first resume and never saved, so a recreated activity sees null here and
     * onResume falls back to the "authResponse" extra.
     */
    public RequestContext requestContext = null;
    /**
     * Kept so onDestroy can reinstall the previous default handler and tear this one down.
     */
    public ApayUncaughtExceptionHandler uncaughtExceptionHandler = null;

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so its
     * tasks run where the views can be touched.
     */
    public final Handler handler = new Handler();

    /**
     * Posted 6 s after a resume that follows onStop without a new intent; it reveals the cancel
     * button.
     */
    public Runnable showCancelTask;
    /**
     * Posted 12 s after the first resume; onStop removes it, so it fires only if the activity
     * stays in the foreground that long.
     */
    public Runnable delayedCancelTask;

    /**
     * Always returns the two base scopes first and then the extras in list order, without removing
     * duplicates; for example ["x"] yields three scopes, and a null or empty list yields two.
     */
    public static Scope[] buildScopes(final List<String> extraScopes)
    {
        List<Scope> requestScopes = new ArrayList<>();
        // Base scope.
        requestScopes.add(ScopeFactory.scopeNamed("payments::conduct_silentpay"));
        requestScopes.add(ScopeFactory.scopeNamed("profile:user_id"));

        if (extraScopes != null && !extraScopes.isEmpty()) {
            for (String extraScope : extraScopes) {
                requestScopes.add(ScopeFactory.scopeNamed(extraScope));
            }
        }

        return requestScopes.toArray(new Scope[requestScopes.size()]);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The stitching id comes from the saved state first, then the intent, and only without
        // extras from a fresh UUID; a bundle lacking the key gives null.
        Bundle extras = getIntent().getExtras();
        String stitchingId;
        if (savedInstanceState != null) {
            stitchingId = savedInstanceState.getString("stitchingId");
        } else if (getIntent().getExtras() != null) {
            stitchingId = getIntent().getStringExtra("stitchingId");
        } else {
            stitchingId = UUID.randomUUID().toString();
        }

        // finish() only marks the activity to close, so the rest of onCreate still runs; the
        // framework then skips onResume and goes to onDestroy.
        if (extras == null) {
            finishWithError(
                    "INVALID_REQUEST",
                    "Invalid request",
                    stitchingId
            );
        }

        // Set uncaught exception handler.
        uncaughtExceptionHandler = new ApayUncaughtExceptionHandler(this, stitchingId);
        // Replaces the process-wide default handler, not just this thread's; onDestroy restores
        // the previous one.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);

        // Saved state takes precedence over the launch extras, and restoreState reads the
        // "AuthRequest" parcelable from whichever bundle is chosen.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            restoreState(savedInstanceState);
        } else if (extras != null) {
            restoreState(getIntent().getExtras());
        }

        setContentView(R.layout.activity_browser_apay);

        ((TextView) findViewById(R.id.loading_text)).setText(R.string.processing_text);

        // Action 0 of each runnable type: showCancelTask only shows the cancel button, while
        // delayedCancelTask also logs DelayedCancel.
        showCancelTask = new AuthActivityRunnable(this, 0);
        delayedCancelTask = new AuthActivityStringRunnable(this, stitchingId, 0);

        InstrumentUtil.addMetricEvent(
                "OnCreateCalled",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                stitchingId
        );
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Assumes restoreState succeeded; onResume reads authRequest without a null check.
        String stitchingId = authRequest.stitchingId;

        // onStop adds one per stop, so this logs only on resumes after the activity has been
        // stopped at least twice.
        if (authRequest.stopCount > 1) {
            InstrumentUtil.addMetricEvent(
                    "AppSwitchDone",
                    "LWA_LITE_SDK.BUSINESS_METRICS",
                    stitchingId
            );
        }

        // The first-resume branch starts authorization and returns early, so
        // requestContext.onResume is not called on this pass.
        if (!authRequest.started) {
            handler.postDelayed(delayedCancelTask, 12000L);
            InstrumentUtil.addMetricEvent(
                    "AuthInitialize",
                    "LWA_LITE_SDK.AUTH_OPERATION",
                    authRequest.stitchingId);

            try {
                int colorInt = -1;
                CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(colorInt).build();
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShowTitle(true);
                builder.setDefaultColorSchemeParams(params);
                customTabsIntent = builder.build();

                // Pins the Custom Tab to one browser package instead of letting the system choose.
                customTabsIntent.intent.setPackage("com.android.chrome");
                // The RequestContext ties the request to this activity and its Custom Tab; the
                // listener registered here receives results when requestContext.onResume runs on a
                // later resume.
                requestContext = RequestContext.create(this, getIntent(), customTabsIntent);
                requestContext.registerListener(new AuthorizeListenerImpl());

                final Scope[] requestScopes = buildScopes(authRequest.scopes);

                // Requests an authorization code with PKCE, sending the verifier from authRequest
                // with the S256 method and asking for no user data.
                final AuthorizeRequest request = new AuthorizeRequest.Builder(requestContext)
                        .addScopes(requestScopes)
                        .shouldReturnUserData(false)
                        .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
                        .withProofKeyParameters(authRequest.codeVerifier, "S256")
                        .splitSignInForSubRegion(Constants.AuthConstants.b)
                        .build();

                // The region is set before authorize so the request uses it.
                AuthorizationManager.setRegion(this, Constants.AuthConstants.a);
                AuthorizationManager.authorize(request);
            } catch (Exception e) {
                // Only an exception whose message is exactly "Invalid API Key" maps to
                // INVALID_API_KEY_ERROR; any other failure becomes AUTH_FAILURE.
                if (Objects.equals(e.getMessage(), "Invalid API Key")) {
                    finishWithError(
                            "INVALID_API_KEY_ERROR",
                            "Invalid API key provided",
                            authRequest.stitchingId
                    );
                } else {
                    finishWithError(
                            "AUTH_FAILURE",
                            "Authorisation failed",
                            authRequest.stitchingId
                    );
                }
            }

            // Set even when authorize threw, so later resumes never relaunch the flow.
            authRequest.started = true;
            return;
        } else if (getIntent().getData() != null) {
            // CCT resumed.
            final Intent intent = getIntent();

            // CCT redirected back to this activity with the authorization result.
            InstrumentUtil.addMetricEvent(
                    "CCTAuthRedirectSuccess",
                    "LWA_LITE_SDK.AUTH_OPERATION",
                    stitchingId
            );
            // Redirect Uri string.
            intent.getData().toString();
        }

        final boolean newIntentReceived = authRequest.newIntentReceived;

        // Stopped with no new intent means the user came back without a redirect, so the cancel
        // button appears after 6 s unless a result finishes the activity first.
        if (authRequest.stopped && !newIntentReceived) {
            handler.postDelayed(showCancelTask, 6000L);
        }

        // With a live context, its onResume delivers any pending result to AuthorizeListenerImpl.
        if (requestContext != null) {
            // Hand over to the request context, which delivers the result to the listener.
            requestContext.onResume();
        } else {
            // SDK lost the request context.
            // Try to handle the auth callback with parseAuthResponse.
            String authResponse = getIntent().getStringExtra("authResponse");

            // Without an "authResponse" extra, a check 200 ms later cancels only if the
            // authorization service status is still UNINITIATED and the activity is not finishing.
            if (authResponse != null) {
                try {
                    parseAuthResponse(authResponse);
                } catch (AuthError e) {
                    if (authRequest == null && getIntent().getExtras() != null) {
                        restoreState(getIntent().getExtras());
                        InstrumentUtil.addMetricEvent(
                                "ListenerInvokedAfterActivityDestroyed",
                                "LWA_LITE_SDK.AUTH_RESPONSE",
                                authRequest.stitchingId
                        );
                    }
                    // It may be a "false" authError when activity is re-created after onStop.
                    // Will skip this false authError.
                    String currStitchingId = authRequest.stitchingId;
                    // Uses the same filter as onAuthorizeError: an error after cancel or finish is
                    // logged as FalseLoginFailed and leaves the result untouched.
                    if (!authRequest.cancelled && !authRequest.finished) {
                        InstrumentUtil.addMetricEvent(
                                "AuthError",
                                "LWA_LITE_SDK.AUTH_RESPONSE",
                                currStitchingId
                        );
                        finishWithError(
                                "START_BROWSING_ERROR",
                                e.getMessage(),
                                currStitchingId
                        );
                    } else {
                        InstrumentUtil.addMetricEvent(
                                "FalseLoginFailed",
                                "LWA_LITE_SDK.AUTH_RESPONSE",
                                currStitchingId
                        );
                    }
                } catch (Exception e) {
                    finishWithError(
                            "AUTH_FAILURE",
                            "Authorisation failed",
                            authRequest.stitchingId
                    );
                }
            } else {
                // Cancel later if the authorization service was never initiated.
                new Handler().postDelayed(new AuthActivityRunnable(this, 1), 200);
            }
        }
    }

    @Override
    public final void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent above lets onResume read the redirect data through getIntent; this flag then
        // selects CCTAuthSuccess over SSOAuthSuccess and suppresses the 6 s cancel task.
        authRequest.newIntentReceived = true;
        InstrumentUtil.addMetricEvent(
                "OnNewIntentCalled",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                authRequest.stitchingId
        );
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        InstrumentUtil.addMetricEvent(
                "SaveStateSuccess",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                authRequest.stitchingId
        );
        // Both keys are read back by onCreate and restoreState when the activity is recreated.
        outState.putParcelable("AuthRequest", authRequest);
        outState.putString("stitchingId", authRequest.stitchingId);
    }

    @Override
    public final void onBackPressed()
    {
        boolean cancelled;
        String stitchingId;
        cancelled = authRequest.cancelled;
        stitchingId = authRequest.stitchingId;
        // super.onBackPressed is never called, so after cancellation the press is only logged, and
        // the pending cancel sequence closes the activity.
        if (cancelled) {
            InstrumentUtil.addMetricEvent(
                    "BackBtnClickAfterCancel",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    stitchingId
            );
        } else {
            InstrumentUtil.addMetricEvent(
                    "BackBtnClick",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    stitchingId
            );
            // Marking it finished makes any late listener callback count as false and be skipped.
            authRequest.finished = true;

            // Handle regular user back navigation.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AUTH_STATUS", "DENIED");
            intent.putExtras(bundle);
            // Back navigation returns RESULT_CANCELED with AUTH_STATUS DENIED, whereas the cancel
            // button returns RESULT_OK with the same status.
            finishWithResult(intent, Activity.RESULT_CANCELED, authRequest.stitchingId);
        }
    }

    @Override
    public final void onDestroy()
    {
        // Listener callbacks that arrive after this point rebuild authRequest from the intent
        // extras.
        authRequest = null;
        if (findViewById(R.id.cancelBtn) != null) {
            findViewById(R.id.cancelBtn).setVisibility(View.INVISIBLE);
        }
        // Only tasks posted on this field's handler are removed here.
        handler.removeCallbacks(showCancelTask);
        handler.removeCallbacks(delayedCancelTask);

        // Tear down related components.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler.getPrevDefaultExceptionHandler());
        uncaughtExceptionHandler.tearDown();
        uncaughtExceptionHandler = null;

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // onResume reads these: stopped arms the 6 s cancel task and stopCount drives
        // AppSwitchDone.
        authRequest.stopped = true;
        authRequest.stopCount++;
        // Leaving the activity, for example when the Custom Tab opens, cancels the 12 s fallback.
        handler.removeCallbacks(delayedCancelTask);
        super.onStop();
    }

    private void showCancelButton() {
        findViewById(R.id.cancelBtn).setVisibility(View.VISIBLE);
    }

    private void cancelIfUninitiated() {
        // serviceStatus is a static field on ThirdPartyAuthorizationHelper, so this reads
        // process-wide state and not anything held by this activity.
        if (!isFinishing() && ThirdPartyAuthorizationHelper.serviceStatus == ServiceConnectionState.UNINITIATED) {
            markCancelled();
        }
    }

    /**
     * The parameter becomes the error code: showCancelingThenDrop passes "AuthCancelled", so the
     * caller gets error code AuthCancelled while the metric uses the request's own stitching id.
     */
    private void handleLoginDroppedOff(final String stitchingId) {
        InstrumentUtil.addMetricEvent(
                "LoginDroppedOff",
                "LWA_LITE_SDK.BUSINESS_METRICS",
                authRequest.stitchingId
        );
        finishWithError(stitchingId, "Auth cancelled", authRequest.stitchingId);
    }

    /**
     * An inner class, so each callback reaches the activity instance that registered it and
     * forwards to the matching onAuthorize method.
     */
    public final class AuthorizeListenerImpl extends AuthorizeListener
    {
        @Override
        public void onSuccess(AuthorizeResult result) {
            AuthActivity.this.onAuthorizeSuccess(result);
        }

        @Override
        public void onError(AuthError ae) {
            AuthActivity.this.onAuthorizeError(ae);
        }

        @Override
        public void onCancel(AuthCancellation ac) {
            AuthActivity.this.onAuthorizeCancel(ac);
        }
    }

    /**
     * The message shows for 1 s before handleLoginDroppedOff finishes the activity with an error.
     */
    private void showCancelingThenDrop(final String stitchingId) {
        ((TextView) findViewById(R.id.loading_text)).setText("Canceling your Amazon Pay authorization");
        new Handler().postDelayed(new AuthActivityStringRunnable(this, stitchingId, 1), 1000);
    }

    /**
     * The flag is set before the UI step so callbacks arriving meanwhile are treated as false;
     * runOnUiThread runs action 2 at once on the UI thread and posts it otherwise.
     */
    public final void markCancelled() {
        authRequest.cancelled = true;
        runOnUiThread(new AuthActivityRunnable(this, 2));
    }

    /**
     * errorCode is both the metric name and the error code, and errorDesc reaches only the metric;
     * for example an invalid key yields RESULT_CANCELED with AmazonPayError("AUTH_ERROR",
     * "INVALID_API_KEY_ERROR") under "ERROR".
     */
    public final void finishWithError(final String errorCode, final String errorDesc, final String stitchingId) {
        InstrumentUtil.addMetricEvent(errorCode, errorDesc, stitchingId);
        AmazonPayError err = new AmazonPayError("AUTH_ERROR", errorCode);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ERROR", err);
        Intent intent = new Intent().putExtras(bundle);
        finishWithResult(intent, Activity.RESULT_CANCELED, stitchingId);
    }

    /**
     * Logs two completion metrics, sets the result and finishes.
     */
    public final void finishWithResult(final Intent intent, final int resultCode, final String stitchingId) {
        intent.toString();
        InstrumentUtil.addMetricEvent(
                "AUTHORIZE.OperationCompleted",
                "AUTHORIZE",
                stitchingId
        );
        setResult(resultCode, intent);

        InstrumentUtil.addMetricEvent(
                "AuthComplete",
                "LWA_LITE_SDK.BUSINESS_METRICS",
                stitchingId
        );
        finish();
    }

    /**
     * The stitching id found here feeds only the metrics; the restored AuthRequest carries its
     * own.
     */
    public final void restoreState(@NonNull final Bundle savedInstanceState) {
        String stitchingId;
        if (savedInstanceState != null) {
            stitchingId = savedInstanceState.getString("stitchingId");
        } else if (getIntent().getExtras() != null) {
            stitchingId = getIntent().getStringExtra("stitchingId");
        } else {
            stitchingId = UUID.randomUUID().toString();
        }

        // getParcelable gives null when the bundle has no "AuthRequest" entry, which leads to
        // finishWithError below.
        authRequest = savedInstanceState.getParcelable("AuthRequest");

        if (authRequest == null) {
            InstrumentUtil.addMetricEvent(
                    "ExtractStateFailed",
                    "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                    stitchingId
            );
            finishWithError(
                    "AUTH_FAILURE",
                    "NullAuthRequestExtracted",
                    stitchingId
            );
        }

        InstrumentUtil.addMetricEvent(
                "ExtractStateSuccess",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                stitchingId
        );
    }

    /**
     * Reached from the listener and from parseAuthResponse; the result is returned only if the
     * request is neither cancelled nor finished.
     */
    public final void onAuthorizeSuccess(AuthorizeResult result) {
        new StringBuilder("LWAAuthorizeListener:onSuccess invoked: ").append(result);

        if (authRequest == null && getIntent().getExtras() != null) {
            restoreState(getIntent().getExtras());
            InstrumentUtil.addMetricEvent(
                    "ListenerInvokedAfterActivityDestroyed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
        }

        // It may be a "false" authSuccess when activity is re-created after onStop.
        // Will skip this false authSuccess.
        if (authRequest.cancelled || authRequest.finished) {
            InstrumentUtil.addMetricEvent(
                    "FalseLoginSuccess",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
            return;
        }

        // Only the metric differs: a redirect through onNewIntent counts as CCT, and a result
        // without one counts as SSO.
        if (authRequest.newIntentReceived) {
            InstrumentUtil.addMetricEvent(
                    "CCTAuthSuccess",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
        } else {
            InstrumentUtil.addMetricEvent(
                    "SSOAuthSuccess",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
        }

        // Pack authCode, clientId, redirectUri.
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        // The caller reads the code, client id and redirect URI under these three keys.
        bundle.putSerializable("authCode", result.getAuthorizationCode());
        bundle.putSerializable("lwaClientId", result.getClientId());
        bundle.putSerializable("redirectUri", result.getRedirectURI());
        intent.putExtras(bundle);

        // AUTH_STATUS GRANTED is added to the same extras and written back before the activity
        // finishes with RESULT_OK.
        final Bundle bundleWithStatus = intent.getExtras();
        bundleWithStatus.putSerializable("AUTH_STATUS", "GRANTED");
        intent.putExtras(bundleWithStatus);
        finishWithResult(intent, Activity.RESULT_OK, authRequest.stitchingId);
    }

    public final void onAuthorizeCancel(AuthCancellation ac) {
        ac.toString();
        if (authRequest == null && getIntent().getExtras() != null) {
            restoreState(getIntent().getExtras());
            InstrumentUtil.addMetricEvent(
                    "ListenerInvokedAfterActivityDestroyed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
        }

        // It may be a "false" authCancel when activity is re-created after onStop.
        // Will skip this false authCancel.
        String stitchingId = authRequest.stitchingId;
        // A cancel after cancel or finish is logged as FalseLoginCanceled and leaves the result
        // untouched.
        if (authRequest.cancelled || authRequest.finished) {
            InstrumentUtil.addMetricEvent(
                    "FalseLoginCanceled",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    stitchingId
            );
            return;
        }

        InstrumentUtil.addMetricEvent(
                "AuthCancelled",
                "LWA_LITE_SDK.AUTH_RESPONSE",
                stitchingId
        );

        // FAILED_AUTHENTICATION maps to DENIED and every other cause maps to FAILURE; both use
        // RESULT_OK, so the caller must read AUTH_STATUS rather than the result code.
        if (ac.getCause() == AuthCancellation.Cause.FAILED_AUTHENTICATION) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AUTH_STATUS", "DENIED");
            intent.putExtras(bundle);
            finishWithResult(intent, Activity.RESULT_OK, authRequest.stitchingId);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AUTH_STATUS", "FAILURE");
            intent.putExtras(bundle);
            finishWithResult(intent, Activity.RESULT_OK, authRequest.stitchingId);
        }
    }

    /**
     * Fallback for when the RequestContext is gone: a CAUSE_ID entry means cancellation, a false
     * GET_AUTH_CODE flag or an empty code means failure, and otherwise an AuthorizeResult is built
     * for onAuthorizeSuccess; an AuthError from the parser propagates to onResume.
     */
    public final void parseAuthResponse(String authResponse) throws AuthError {
        AuthorizationResponseParser authResponseParser = new AuthorizationResponseParser();
        Bundle resultsBundle = authResponseParser.extractResultsBundle(authResponse, null);

        if (resultsBundle.containsKey(AuthzConstants.BUNDLE_KEY.CAUSE_ID.val)) {
            AuthCancellation ac = new AuthCancellation(resultsBundle);
            onAuthorizeCancel(ac);
            return;
        }

        boolean shouldReturnUserData = resultsBundle.getBoolean(AuthzConstants.BUNDLE_KEY.GET_AUTH_CODE.val, false);
        if (!shouldReturnUserData) {
            InstrumentUtil.addMetricEvent(
                    "ReturnAuthCodeFalse",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
            finishWithError(
                    "AUTH_FAILURE",
                    "Authorisation failed",
                    authRequest.stitchingId
            );
            return;
        }

        // TextUtils.isEmpty treats a missing (null) code the same as an empty one.
        if (TextUtils.isEmpty(resultsBundle.getString("code"))) {
            InstrumentUtil.addMetricEvent(
                    "EmptyCode",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
            finishWithError(
                    "AUTH_FAILURE",
                    "Authorisation failed",
                    authRequest.stitchingId
            );
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(AuthzConstants.BUNDLE_KEY.AUTHORIZATION_CODE.val, resultsBundle.getString("code"));
        // The response supplies only the code, so the client id and redirect URI come from
        // InternalAuthManager for this context.
        bundle.putString(AuthzConstants.BUNDLE_KEY.CLIENT_ID.val, InternalAuthManager.getInstance(this).getClientId());
        bundle.putString(AuthzConstants.BUNDLE_KEY.REDIRECT_URI.val, InternalAuthManager.getInstance(this).getRedirectURI(this));

        AuthorizeResult result = new AuthorizeResult(bundle);
        onAuthorizeSuccess(result);
    }

    public final void onAuthorizeError(AuthError ae) {
        if (authRequest == null && getIntent().getExtras() != null) {
            restoreState(getIntent().getExtras());
            InstrumentUtil.addMetricEvent(
                    "ListenerInvokedAfterActivityDestroyed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authRequest.stitchingId
            );
        }

        // Read only after the restore above, because onDestroy may already have nulled
        // authRequest.
        String  stitchingId = authRequest.stitchingId;

        // It may be a "false" authError when activity is re-created after onStop.
        // Will skip this false authError.
        if (authRequest.cancelled || authRequest.finished) {
            InstrumentUtil.addMetricEvent(
                    "FalseLoginFailed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    stitchingId
            );
            return;
        }

        InstrumentUtil.addMetricEvent(
                "AuthError",
                "LWA_LITE_SDK.AUTH_RESPONSE",
                stitchingId
        );
        // The error's message reaches only the metric; the caller sees error code
        // START_BROWSING_ERROR.
        finishWithError(
                "START_BROWSING_ERROR",
                ae.getMessage(),
                stitchingId
        );
    }

    public void onCancelBtnClick(View v)
    {
        // The flag is set first so any callback arriving while the activity finishes is treated as
        // false.
        authRequest.cancelled = true;
        InstrumentUtil.addMetricEvent(
                "CancelBtnClick",
                "LWA_LITE_SDK.AUTH_RESPONSE",
                authRequest.stitchingId
        );
        findViewById(R.id.cancelBtn).setVisibility(View.INVISIBLE);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AUTH_STATUS", "DENIED");
        intent.putExtras(bundle);
        finishWithResult(intent, Activity.RESULT_OK, authRequest.stitchingId);
    }

    private void showDelayedCancel(final String stitchingId) {
        findViewById(R.id.cancelBtn).setVisibility(View.VISIBLE);
        InstrumentUtil.addMetricEvent(
                "DelayedCancel",
                "LWA_LITE_SDK.BUSINESS_METRICS",
                stitchingId
        );
    }

    /**
     * These static bridges let the runnables in this package reach the private handlers; each
     * forwards its argument unchanged.
     */
    public static void runShowCancelButton(final AuthActivity activity) {
        activity.showCancelButton();
    }

    public static void runCancelCheck(final AuthActivity activity) {
        activity.cancelIfUninitiated();
    }

    public static void runCancelAuthorization(final AuthActivity activity) {
        activity.showCancelingThenDrop("AuthCancelled");
    }

    public static void runDelayedCancel(final AuthActivity activity, final String stitchingId) {
        activity.showDelayedCancel(stitchingId);
    }

    public static void runLoginDroppedOff(final AuthActivity activity, final String stitchingId) {
        activity.handleLoginDroppedOff(stitchingId);
    }
}
