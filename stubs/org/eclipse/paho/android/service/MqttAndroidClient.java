// Stand-in for the Paho Android service's MqttAndroidClient: Maven Central serves the service
// (1.1.1), but MqttAndroidClientV2 sets fields that that release keeps private (connectOptions,
// connectToken, mqttService). The same client calls, run in-process over Paho's MqttAsyncClient.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * An MQTT client for an Android app: connect, publish, subscribe and disconnect, each answered
 * with a token. Messages and connection loss reach the callback set with setCallback.
 */
public class MqttAndroidClient {

    /** Whether arriving messages are acknowledged on arrival or by the app. */
    public enum Ack {
        AUTO_ACK,
        MANUAL_ACK
    }

    private static final String TAG = "MqttAndroidClient";

    protected final Context myContext;
    protected final String serverURI;
    protected final String clientId;
    protected final MqttClientPersistence persistence;
    protected final Ack messageAck;
    protected MqttConnectOptions connectOptions;
    protected IMqttToken connectToken;
    /** Paho's async client that carries the connection; made on the first connect. */
    protected MqttAsyncClient mqttService;
    /** Whether the client's callbacks are wired to the connection. */
    protected boolean receiverRegistered;
    private MqttCallback callback;
    private MqttTraceHandler traceCallback;
    private boolean traceEnabled;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this(context, serverURI, clientId, null, Ack.AUTO_ACK);
    }

    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType) {
        this(context, serverURI, clientId, null, ackType);
    }

    public MqttAndroidClient(Context context, String serverURI, String clientId, MqttClientPersistence persistence) {
        this(context, serverURI, clientId, persistence, Ack.AUTO_ACK);
    }

    public MqttAndroidClient(Context context, String serverURI, String clientId, MqttClientPersistence persistence,
            Ack ackType) {
        this.myContext = context;
        this.serverURI = serverURI;
        this.clientId = clientId;
        this.persistence = persistence;
        this.messageAck = ackType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getServerURI() {
        return serverURI;
    }

    public boolean isConnected() {
        return mqttService != null && mqttService.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
        if (receiverRegistered && mqttService != null) {
            mqttService.setCallback(onMainThread(callback));
        }
    }

    public void setTraceCallback(MqttTraceHandler traceCallback) {
        this.traceCallback = traceCallback;
    }

    public void setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
    }

    public IMqttToken connect() throws MqttException {
        return connect(new MqttConnectOptions(), null, null);
    }

    public IMqttToken connect(MqttConnectOptions options) throws MqttException {
        return connect(options, null, null);
    }

    public IMqttToken connect(MqttConnectOptions options, IMqttActionListener callback) throws MqttException {
        return connect(options, null, callback);
    }

    public IMqttToken connect(Object userContext, IMqttActionListener callback) throws MqttException {
        return connect(new MqttConnectOptions(), userContext, callback);
    }

    /**
     * Connects with the options; the token completes when the broker has accepted the connection
     * or it failed.
     */
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback)
            throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback);
        connectOptions = options;
        connectToken = token;
        if (mqttService == null) {
            mqttService = createService();
        }
        doConnect();
        if (!receiverRegistered) {
            registerReceiver(this);
        }
        return token;
    }

    /** Makes the async client that carries this client's connection. */
    protected MqttAsyncClient createService() throws MqttException {
        return new MqttAsyncClient(serverURI, clientId, persistence != null ? persistence : new MemoryPersistence());
    }

    /** Opens the connection with connectOptions, completing connectToken. */
    protected void doConnect() throws MqttException {
        MqttTokenAndroid token = (MqttTokenAndroid) connectToken;
        trace("connect " + serverURI);
        // Wired before connecting: the connection takes the callback (its connectComplete) as it starts.
        if (!receiverRegistered) {
            registerReceiver(this);
        }
        try {
            mqttService.connect(connectOptions, null, token.completer());
        } catch (MqttException e) {
            traceException("connect failed", e);
            token.notifyFailure(e);
        }
    }

    /**
     * Wires the client's callback to the connection, so that messages and losses reach it; on the
     * main thread, as the service's broadcasts bring them.
     */
    protected void registerReceiver(MqttAndroidClient client) {
        // Here the callback is set straight on the async client. The Paho Android client instead
        // registers a receiver for the local broadcasts its service sends.
        if (client.mqttService != null) {
            client.mqttService.setCallback(onMainThread(client.callback));
            client.mqttService.setManualAcks(client.messageAck == Ack.MANUAL_ACK);
            client.receiverRegistered = true;
        }
    }

    public IMqttToken disconnect() throws MqttException {
        return disconnect(null, null);
    }

    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback);
        if (mqttService == null) {
            token.notifyComplete();
            return token;
        }
        trace("disconnect");
        mqttService.disconnect(null, token.completer());
        return token;
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        MqttMessage message = new MqttMessage(payload);
        message.setQos(qos);
        message.setRetained(retained);
        return publish(topic, message, null, null);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext,
            IMqttActionListener callback) throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback, new String[] {topic}, message);
        requireService().publish(topic, message, null, token.completer());
        return token;
    }

    public IMqttToken subscribe(String[] topic, int[] qos) throws MqttException {
        return subscribe(topic, qos, null, null);
    }

    public IMqttToken subscribe(String[] topic, int[] qos, Object userContext, IMqttActionListener callback)
            throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback, topic, null);
        requireService().subscribe(topic, qos, null, token.completer());
        return token;
    }

    public IMqttToken unsubscribe(String[] topic) throws MqttException {
        return unsubscribe(topic, null, null);
    }

    public IMqttToken unsubscribe(String[] topic, Object userContext, IMqttActionListener callback)
            throws MqttException {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback, topic, null);
        requireService().unsubscribe(topic, null, token.completer());
        return token;
    }

    /** Stops delivering to the callback; the connection itself is left as it is. */
    public void unregisterResources() {
        // This only clears the callback. The Paho Android client also unregisters its broadcast
        // receiver and unbinds from the service.
        if (mqttService != null && receiverRegistered) {
            mqttService.setCallback(null);
        }
        receiverRegistered = false;
    }

    /** Releases the connection's resources; the client can't be used afterwards. */
    public void close() {
        if (mqttService != null) {
            try {
                mqttService.close();
            } catch (MqttException e) {
                traceException("close failed", e);
            }
        }
    }

    /** [callback]'s calls, each run on the main thread; null for none. */
    private static MqttCallback onMainThread(MqttCallback callback) {
        if (callback == null) {
            return null;
        }
        Handler main = new Handler(Looper.getMainLooper());
        return new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    main.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                main.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                main.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        Log.e(TAG, "message on " + topic + " not delivered", e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                main.post(() -> callback.deliveryComplete(token));
            }
        };
    }

    private MqttAsyncClient requireService() throws MqttException {
        if (mqttService == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return mqttService;
    }

    private void trace(String message) {
        if (traceEnabled && traceCallback != null) {
            traceCallback.traceDebug(TAG, message);
        }
    }

    private void traceException(String message, Exception e) {
        if (traceEnabled && traceCallback != null) {
            traceCallback.traceException(TAG, message, e);
        }
    }
}
