/*
 * Callback for recognition messages addressed to the activity: what 0 carries a text, what 6 an
 * amplitude reading, and what 7 marks the end of recognition. Both 0 and 7 can add STEP_AUDIO once
 * speechPending is set. What 0 also shows changed text, refreshes the display at steps 5 and 7,
 * and presses the speech button through onNewSpeechButton once maxSeconds is exceeded. Returning
 * true marks every message handled, so the Handler's own handleMessage is not called.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class SpeechResultHandler implements Handler.Callback {
    final Speech_API_Activity activity;

    SpeechResultHandler(Speech_API_Activity owner) {
        this.activity = owner;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.message = (String) message.obj;
                // After a stop request, if stepCounter is below 2 or is 4, 5, 12 or 13, advance it
                // by STEP_AUDIO. This is the same test case 7 runs.
                if (this.activity.speechPending && (this.activity.stepCounter.get() < 2 || this.activity.stepCounter.get() == 4 || this.activity.stepCounter.get() == 5 || this.activity.stepCounter.get() == 12 || this.activity.stepCounter.get() == 13)) {
                    this.activity.stepCounter.set(this.activity.stepCounter.intValue() + Speech_API_Activity.STEP_AUDIO);
                    Log.d(Speech_API_Activity.TAG, "procSTS doneSPEECH 2 " + this.activity.stepCounter.intValue());
                }
                // Compared without case against the previous text, which is stored in label below,
                // so the view changes only when the text differs beyond case. message must not be
                // null here.
                if (!this.activity.message.equalsIgnoreCase(this.activity.label)) {
                    this.activity.commentView.setText(this.activity.message);
                }
                if (this.activity.stepCounter.get() == 5 || this.activity.stepCounter.get() == 7) {
                    this.activity.refreshUi();
                }
                this.activity.label = this.activity.message;
                // Stops only once: speechPending is set before onNewSpeechButton, so later
                // messages skip this branch.
                if (this.activity.recorder != null && this.activity.recorder.getElapsedSeconds() > Speech_API_Activity.maxSeconds && !this.activity.speechPending) {
                    Log.d(Speech_API_Activity.TAG, "Exceeded max record Duration Will b STOP");
                    this.activity.speechPending = true;
                    this.activity.onNewSpeechButton(this.activity.speechButton);
                }
                return true;
            case 6:
                AmplitudeReading reading = (AmplitudeReading) message.obj;
                this.activity.lastReading = new AmplitudeReading(reading);
                // The new reading's timestamp is shifted by the base reading's timestamp. The
                // offset is added to the new object, not to message.obj.
                if (this.activity.baseReading != null) {
                    this.activity.lastReading.timestampMs += this.activity.baseReading.timestampMs;
                }
                // averageAmplitude is scaled by 10000 and rounded, so 0.0123 gives a progress of
                // 123.
                this.activity.recorderProgress.setProgress(Math.round(this.activity.lastReading.averageAmplitude * 10000.0f));
                return true;
            case 7:
                // speechPending is set first, so the test below depends only on the step value.
                this.activity.speechPending = true;
                Log.d(Speech_API_Activity.TAG, "END  - recognize speech API");
                if (this.activity.speechPending && (this.activity.stepCounter.get() < 2 || this.activity.stepCounter.get() == 4 || this.activity.stepCounter.get() == 5 || this.activity.stepCounter.get() == 12 || this.activity.stepCounter.get() == 13)) {
                    this.activity.stepCounter.set(this.activity.stepCounter.intValue() + Speech_API_Activity.STEP_AUDIO);
                    Log.d(Speech_API_Activity.TAG, "procSTS doneSPEECH 1 " + this.activity.stepCounter.intValue());
                }
                return true;
            default:
                return true;
        }
    }
}
