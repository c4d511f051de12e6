package org.eclipse.paho.android.service;

import android.annotation.SuppressLint;
import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttAndroidClientV2 extends MqttAndroidClient {

    public MqttAndroidClientV2(Context context, String serverUri, String clientId) {
        super(context, serverUri, clientId);
    }

    public MqttAndroidClientV2(Context context, String serverUri, String clientId, Ack ackType) {
        super(context, serverUri, clientId, ackType);
    }

    public MqttAndroidClientV2(Context context, String serverUri, String clientId,
            org.eclipse.paho.client.mqttv3.h_2 persistence) {
        super(context, serverUri, clientId, persistence);
    }

    public MqttAndroidClientV2(Context context, String serverUri, String clientId,
            org.eclipse.paho.client.mqttv3.h_2 persistence, Ack ackType) {
        super(context, serverUri, clientId, persistence, ackType);
    }

    @Override
    @SuppressLint("AndroidLogDetector")
    public final org.eclipse.paho.client.mqttv3.e_2 b(MqttConnectOptions mqttConnectOptions,
            org.eclipse.paho.client.mqttv3.a_2 callback) throws MqttException {
        j_2 androidMqttToken = new j_2(this);
        this.p = mqttConnectOptions;
        this.v = androidMqttToken;
        // Double-checked locking on the class keeps two concurrent connects from making two i_2
        // instances.
        if (this.e == null) {
            synchronized (MqttAndroidClientV2.class) {
                if (this.e == null) {
                    this.e = new i_2(this.g);
                }
            }
        }
        d();
        // h is only called when z is false.
        if (!this.z) {
            h(this);
        }
        return androidMqttToken;
    }
}
