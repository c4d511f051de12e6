// Stand-in for the Paho Android service's MqttTokenAndroid, beside the MqttAndroidClient stand-in.
package org.eclipse.paho.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/**
 * The token an MqttAndroidClient hands back for one operation: it completes when the operation
 * that the client issued on Paho's async client does, tells its action callback, and wakes those
 * waiting on it. Message id, granted QoS and the response come from the async client's own token.
 */
public class MqttTokenAndroid implements IMqttDeliveryToken {

    private final MqttAndroidClient client;
    private final String[] topics;
    private final MqttMessage message;
    private final Object lock = new Object();
    private Object userContext;
    private IMqttActionListener listener;
    private volatile IMqttToken delegate;
    private volatile boolean isComplete;
    private volatile MqttException exception;

    public MqttTokenAndroid(MqttAndroidClient client) {
        this(client, null, null, null, null);
    }

    public MqttTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener) {
        this(client, userContext, listener, null, null);
    }

    public MqttTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener,
            String[] topics, MqttMessage message) {
        this.client = client;
        this.userContext = userContext;
        this.listener = listener;
        this.topics = topics;
        this.message = message;
    }

    /** The listener to give Paho's async client: it completes this token with the operation. */
    IMqttActionListener completer() {
        // Action listeners are called here on the Paho thread that finished the operation, or on
        // the caller's thread when connect throws. With the Android service they run on the main
        // thread, because results come back by broadcast.
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                delegate = asyncActionToken;
                notifyComplete();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable failure) {
                delegate = asyncActionToken;
                notifyFailure(failure);
            }
        };
    }

    void notifyComplete() {
        synchronized (lock) {
            isComplete = true;
            lock.notifyAll();
        }
        IMqttActionListener callback = listener;
        if (callback != null) {
            callback.onSuccess(this);
        }
    }

    void notifyFailure(Throwable failure) {
        synchronized (lock) {
            isComplete = true;
            exception = failure instanceof MqttException ? (MqttException) failure : new MqttException(failure);
            lock.notifyAll();
        }
        IMqttActionListener callback = listener;
        if (callback != null) {
            callback.onFailure(this, failure);
        }
    }

    @Override
    public void waitForCompletion() throws MqttException {
        waitForCompletion(-1);
    }

    @Override
    public void waitForCompletion(long timeout) throws MqttException {
        synchronized (lock) {
            try {
                if (timeout < 0) {
                    while (!isComplete) {
                        lock.wait();
                    }
                } else if (!isComplete) {
                    lock.wait(timeout);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!isComplete) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_TIMEOUT);
            }
            if (exception != null) {
                throw exception;
            }
        }
    }

    @Override
    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public MqttException getException() {
        return exception;
    }

    @Override
    public void setActionCallback(IMqttActionListener listener) {
        this.listener = listener;
    }

    @Override
    public IMqttActionListener getActionCallback() {
        return listener;
    }

    @Override
    public IMqttAsyncClient getClient() {
        // This gives the underlying Paho async client, which is null before the first connect. The
        // Android service's token gives the MqttAndroidClient itself, which there is an
        // IMqttAsyncClient.
        return client.mqttService;
    }

    @Override
    public String[] getTopics() {
        return topics;
    }

    @Override
    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    @Override
    public Object getUserContext() {
        return userContext;
    }

    @Override
    public int getMessageId() {
        IMqttToken token = delegate;
        return token != null ? token.getMessageId() : 0;
    }

    @Override
    public int[] getGrantedQos() {
        IMqttToken token = delegate;
        return token != null ? token.getGrantedQos() : null;
    }

    @Override
    public boolean getSessionPresent() {
        IMqttToken token = delegate;
        return token != null && token.getSessionPresent();
    }

    @Override
    public MqttWireMessage getResponse() {
        IMqttToken token = delegate;
        return token != null ? token.getResponse() : null;
    }

    @Override
    public MqttMessage getMessage() {
        return message;
    }
}
