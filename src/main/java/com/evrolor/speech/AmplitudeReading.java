/*
 * Holds one amplitude sample (its time in milliseconds plus maximum and average levels), with a
 * copy constructor and a US-locale text form.
 */
package com.evrolor.speech;

import java.util.Locale;

public final class AmplitudeReading {
    public long timestampMs;
    public float maxAmplitude;
    public float averageAmplitude;

    public AmplitudeReading() {
    }

    public AmplitudeReading(AmplitudeReading reading) {
        this.timestampMs = reading.timestampMs;
        this.maxAmplitude = reading.maxAmplitude;
        this.averageAmplitude = reading.averageAmplitude;
    }

    @Override
    public final String toString() {
        // Prints the average before the maximum, for example 1500ms: 0.200000/0.900000.
        return String.format(Locale.US, "%dms: %f/%f", this.timestampMs, this.averageAmplitude, this.maxAmplitude);
    }
}
