/*
 * Subclass of MqttAndroidClient that keeps the parent's constructors and overrides connect. The
 * override stores the options and a new token, creates mqttService if none exists, calls doConnect
 * and registers the client as receiver when it is not yet registered.
 */
package org.eclipse.paho.android.service;

import android.annotation.SuppressLint;
import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttAndroidClientV2 extends MqttAndroidClient {

    /**
     * Each constructor forwards its arguments to the parent unchanged.
     */
    public MqttAndroidClientV2(Context context, String serverUri, String clientId) {
        super(context, serverUri, clientId);
    }

    public MqttAndroidClientV2(Context context, String serverUri, String clientId, Ack ackType) {
        super(context, serverUri, clientId, ackType);
    }

    public MqttAndroidClientV2(Context context, String serverUri, String clientId,
            MqttClientPersistence persistence) {
        super(context, serverUri, clientId, persistence);
    }

    public MqttAndroidClientV2(Context context, String serverUri, String clientId,
            MqttClientPersistence persistence, Ack ackType) {
        super(context, serverUri, clientId, persistence, ackType);
    }

    @Override
    @SuppressLint("AndroidLogDetector")
    public final IMqttToken connect(MqttConnectOptions mqttConnectOptions,
            IMqttActionListener callback) throws MqttException {
        // The token wraps the caller's listener; it is stored in connectToken before doConnect
        // runs and is the value returned to the caller.
        MqttTokenAndroid androidMqttToken = new MqttTokenAndroid(this, null, callback);
        this.connectOptions = mqttConnectOptions;
        this.connectToken = androidMqttToken;
        // Double-checked locking on the class keeps two concurrent connects from making two
        // services.
        if (this.mqttService == null) {
            synchronized (MqttAndroidClientV2.class) {
                if (this.mqttService == null) {
                    this.mqttService = createService();
                }
            }
        }
        // doConnect takes no arguments, so the options, token and service are all set before it is
        // called.
        doConnect();
        // registerReceiver is only called when receiverRegistered is false.
        if (!this.receiverRegistered) {
            registerReceiver(this);
        }
        return androidMqttToken;
    }
}
