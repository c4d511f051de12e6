/*
 * Marker type with no members that bounds the listener type of BaseMonitoring.
 */
package com.calvizo.monitoring.base.monitoring.interfaces

interface MonitoringListener {}
