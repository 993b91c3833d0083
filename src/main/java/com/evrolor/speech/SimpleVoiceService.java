package com.evrolor.speech;

import android.content.Intent;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

/**
 * A recognition service that runs the platform SpeechRecognizer and passes its events to the
 * caller through RecognitionForwarder.
 */
public class SimpleVoiceService extends RecognitionService {
    private SpeechRecognizer recognizer;

    @Override
    protected void onStartListening(Intent recognizerIntent, Callback listener) {
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        }
        recognizer.setRecognitionListener(new RecognitionForwarder(this, listener));
        recognizer.startListening(recognizerIntent);
    }

    @Override
    protected void onStopListening(Callback listener) {
        recognizer.stopListening();
    }

    @Override
    protected void onCancel(Callback listener) {
        recognizer.cancel();
    }

}
