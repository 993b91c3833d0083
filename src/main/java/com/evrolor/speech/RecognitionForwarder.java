/*
 * Relays each event of the speech recognizer it listens to on to a RecognitionService callback, so
 * the service's client receives them unchanged. Every relay is a remote call; a RemoteException is
 * printed and dropped, so one failed delivery does not stop later events. onEvent is the only
 * callback not relayed.
 */
package com.evrolor.speech;

import android.os.Bundle;
import android.os.RemoteException;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;

final class RecognitionForwarder implements RecognitionListener {

	/**
	 * The client callback that every relayed event is delivered to.
	 */
	private RecognitionService.Callback callback;
	final SimpleVoiceService service;
	
	public RecognitionForwarder(SimpleVoiceService svs, RecognitionService.Callback mCallback) {
		service =svs;
		callback=mCallback;
	}

	@Override
	public void onBeginningOfSpeech() {
	    try {
			callback.beginningOfSpeech();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBufferReceived(final byte[] tmpBuffer) {
	    try {
			// The audio buffer is passed through exactly as received.
			callback.bufferReceived(tmpBuffer);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEndOfSpeech() {
	    try {
			callback.endOfSpeech();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int error) {
	    try {
			callback.error(error);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onPartialResults(Bundle results) {
	    try {
			callback.partialResults(results);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
	    try {
			callback.readyForSpeech(params);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResults(Bundle results) {
	    try {
			callback.results(results);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRmsChanged(float rmsdB) {
	    try {
			callback.rmsChanged(rmsdB);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
