/*
 * Tells whether the device has hardware that can count steps.
 */
package com.miroto.stepcounter.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class SensorChecker
{

    // Lets callers check without creating an instance.
    companion object
    {
        /**
         * 检查设备是否支持计步功能
         *
         * @return true：支持 false：不支持
         */
        fun isStepSensorAvailable(context: Context): Boolean
        {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val countSensor: Sensor?
            val detectorSensor: Sensor?
            countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            // Either sensor is enough: the result is false only when the device reports neither a
            // default step counter nor a step detector.
            return detectorSensor != null || countSensor != null
        }

    }

}
