/*
 * Starts SimpleVoiceService under Robolectric, drives the speech recognizer it creates through the
 * shadow's trigger methods, and checks that every recognizer event reaches the caller's listener
 * in the order it fired. The listener is a dynamic proxy that logs each method name it receives
 * and keeps any onResults bundle. The platform Callback that wraps it is built by reflection.
 * onStartListening must run before the latest recognizer is fetched, because that recognizer is
 * the one the service created.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.AttributionSource;
import android.content.Intent;
import android.os.Bundle;
import android.speech.IRecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SimpleVoiceServiceTest {
    @Test
    public void recognizerEventsReachTheCallersCallback() throws Exception {
        SimpleVoiceService service = Robolectric.setupService(SimpleVoiceService.class);
        List<String> events = new ArrayList<String>();
        List<Bundle> results = new ArrayList<Bundle>();
        // The handler returns null for every call, which fits because the listener's methods
        // return nothing.
        IRecognitionListener listener = (IRecognitionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IRecognitionListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    if (method.getName().equals("onResults")) results.add((Bundle) args[0]);
                    return null;
                });
        // Built from the service, the proxy listener and the service's own attribution source.
        RecognitionService.Callback callback = ReflectionHelpers.callConstructor(RecognitionService.Callback.class,
                ClassParameter.from(RecognitionService.class, service), ClassParameter.from(IRecognitionListener.class, listener),
                ClassParameter.from(AttributionSource.class, service.getAttributionSource()));

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        service.onStartListening(intent, callback);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Shows that the service hands the caller's intent, language extra included, to the
        // recognizer it starts.
        assertEquals("en-US", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        recognizer.triggerOnReadyForSpeech(new Bundle());
        recognizer.triggerOnRmsChanged(3f);
        recognizer.triggerOnEndOfSpeech();
        Bundle words = new Bundle();
        words.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("three")));
        recognizer.triggerOnResults(words);
        // An error that comes after results must still be forwarded, so the expected list holds
        // all five events.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(Arrays.asList("onReadyForSpeech", "onRmsChanged", "onEndOfSpeech", "onResults", "onError"), events);
        assertEquals("three", results.get(0).getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0));

        // Nothing is asserted here; stopping and then cancelling the same callback must simply not
        // throw.
        service.onStopListening(callback);
        service.onCancel(callback);
    }
}
