// Stand-in for the Paho Android service's MqttTraceHandler, beside the MqttAndroidClient stand-in.
package org.eclipse.paho.android.service;

/**
 * Receives the trace of an MqttAndroidClient whose tracing is enabled.
 */
public interface MqttTraceHandler {

    void traceDebug(String tag, String message);

    void traceError(String tag, String message);

    void traceException(String tag, String message, Exception e);
}
