/*
 * Captures 16-bit mono microphone audio at 22050 Hz on its own thread, encodes each read into a
 * FLAC file, and streams the same bytes to a StreamingRecognizeClient when one could be built. The
 * run loop polls the volatile recording flag: a change to true starts the AudioRecord, and a
 * change to false stops it and flushes the encoder; stopRecording clears that flag and shuts the
 * recognizer down. Results reach the caller's Handler as message 4 on a read error, 5 on a short
 * encoder write, and 6 with an AmplitudeReading. Once running is false, the loop ends and the
 * recorder and encoder are released.
 */
package com.evrolor.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import fm.audioboo.jni.FLACStreamEncoder;

import io.grpc.ManagedChannel;

import java.io.IOException;
import java.nio.ByteBuffer;

import me.yurifariasg.StreamingRecognizeClient;

public final class FlacRecorder extends Thread {
    /**
     * Set from outside to begin capture and cleared by stopRecording; run compares it with its
     * last-seen value on every pass, so a change takes effect on the loop's next pass.
     */
    volatile boolean recording = false;
    /**
     * run sets this once, to false when no AudioRecord could be built; after that the loop ends
     * only when some other code clears it.
     */
    public volatile boolean running;
    final int chunkBytes = 352800;
    /**
     * Receives a copy of each read before it is handed to the recognizer; only the first result
     * bytes of a read are current, and the rest holds older data.
     */
    final byte[] audioBuffer = new byte[7056000];
    private FLACStreamEncoder flacEncoder;
    private Handler handler;
    /**
     * Running byte count across all reads; at 2 bytes per mono sample it is twice the number of
     * samples captured.
     */
    int totalBytesRead = 0;
    private String outputPath;
    /**
     * Captured audio time in milliseconds, summed from each read's byte count and reset to zero
     * when run starts.
     */
    private double elapsedMillis;
    private StreamingRecognizeClient recognizer;
    private int sampleOffset = 0;

    public FlacRecorder(String file, Handler handler) {
        this.outputPath = file;
        this.handler = handler;
    }

    /**
     * Only clears the flag, so the recorder thread itself stops the AudioRecord and flushes the
     * encoder, then keeps looping until running is cleared. The recognizer is shut down and
     * finished here, on the caller's thread.
     */
    public final void stopRecording() {
        this.recording = false;
        if (this.recognizer != null) {
            try {
                this.recognizer.shutdown();
            } catch (InterruptedException e) {
                Log.e("FLACRecorder", "APIError", e);
            }
            // Runs even when shutdown threw.
            recognizer.finish();
        }
    }

    public final double getElapsedSeconds() {
        return this.elapsedMillis / 1000.0;
    }

    @Override
    public final void run() {
        AudioRecord recorder = null;
        int sampleRate = 22050;
        // Twice the platform minimum for this format; the same size is used for the AudioRecord,
        // for every read and for the ByteBuffer below.
        int bufferSize = 2 * AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        Log.d("FlacRcrdr", "RUN");
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            int state = recorder.getState();
            recorder.setPositionNotificationPeriod(2205);
            // An AudioRecord that failed to initialize is only logged and kept, so running still
            // becomes true for it.
            if (state != AudioRecord.STATE_INITIALIZED) {
                Log.d("FLACRecorder", "error on new Record");
            }
        } catch (IllegalArgumentException e) {
            recorder = null;
            Log.e("FLACRecorder", "Failed to set up recorder!");
        }
        // Without a recorder there is nothing to capture, so the loop below doesn't run.
        this.running = recorder != null;
        try {
            ProviderInstaller.installIfNeeded(FacebookSdk.getApplicationContext());
            // the recognizer is only set up once the security provider is in place
            try {
                // Any failure building the channel or the client is logged and leaves recognizer
                // null.
                ManagedChannel channel = StreamingRecognizeClient.createChannel("speech.googleapis.com", 443, App.getGoogleCredentials());
                recognizer = new StreamingRecognizeClient(channel, sampleRate, this.handler);
            } catch (Exception e) {
                Log.e("FLACRecorder", "APIError", e);
            }
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            // For a repairable Play services problem a system notification is shown; in both
            // failure cases the recognizer stays null and audio goes to the FLAC file only.
            GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), FacebookSdk.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        Log.d("FLACRecorder", "Setting up encoder " + this.outputPath + " rate: " + sampleRate + " channels: 1 format 16");
        // Built even when there is no recorder, so the release after the loop always has an
        // encoder; the rate, 1 channel and 16 bits match the AudioRecord settings.
        this.flacEncoder = new FLACStreamEncoder(this.outputPath, sampleRate, 1, 16);
        this.elapsedMillis = 0.0;
        ByteBuffer audio = ByteBuffer.allocate(bufferSize);
        // The state last applied to the recorder, so startRecording and stop are each called only
        // when the flag changes.
        boolean wasRecording = false;
        while (this.running) {
            if (this.recording != wasRecording) {
                if (this.recording) {
                    Log.d("FLACRecorder", "Start recording!");
                    recorder.startRecording();
                } else {
                    Log.d("FLACRecorder", "Stop recording!");
                    recorder.stop();
                    // The encoder is flushed on every stop, not only when the loop ends.
                    this.flacEncoder.flush();
                }
                wasRecording = this.recording;
            }
            if (this.recording) {
                // A positive result is a byte count. The two error codes below send message 4, and
                // the loop reads again on its next pass; zero or other negative values are
                // skipped.
                int result = recorder.read(audio, bufferSize);
                switch (result) {
                    case AudioRecord.ERROR_INVALID_OPERATION:
                        Log.e("FLACRecorder", "Flac recorder Invalid operation.");
                        handler.obtainMessage(4).sendToTarget();
                        break;
                    case AudioRecord.ERROR_BAD_VALUE:
                        Log.e("FLACRecorder", "Flac recorder Bad value.");
                        handler.obtainMessage(4).sendToTarget();
                        break;
                    default:
                        if (result > 0) {
                            System.arraycopy(audio.array(), 0, this.audioBuffer, 0, result);
                            totalBytesRead += result;
                            // At 22050 two-byte samples a second, one second is 44100 bytes, so a
                            // read of 4410 bytes adds 100 ms.
                            this.elapsedMillis += ((double) result) * 1000.0 / 44100.0;
                            try {
                                // Recognizer exceptions are only printed. The same buffer is still
                                // encoded, also when there is no recognizer.
                                if (recognizer != null)
                                    recognizer.recognizeBytes(this.audioBuffer, result);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            long startTime = System.currentTimeMillis();
                            // The encoder is given the ByteBuffer rather than the copy. A count
                            // that differs from the bytes read sends message 5 and no amplitude
                            // reading.
                            int encoded = this.flacEncoder.write(audio, result);
                            if (encoded != result) {
                                Log.e("FLACRecorder", "Attempted to write " + result + " but only wrote " + encoded);
                                handler.obtainMessage(5).sendToTarget();
                            } else {
                                AmplitudeReading reading = null;
                                if (this.flacEncoder != null) {
                                    reading = new AmplitudeReading();
                                    // The timestamp is the elapsed time so far, truncated to whole
                                    // milliseconds, so 100.9 becomes 100.
                                    reading.timestampMs = (long) this.elapsedMillis;
                                    reading.maxAmplitude = this.flacEncoder.getMaxAmplitude();
                                    reading.averageAmplitude = this.flacEncoder.getAverageAmplitude();
                                }
                                handler.obtainMessage(6, reading).sendToTarget();
                            }
                        }
                        break;
                }
            }
        }
        // The recorder is null when its construction failed; the encoder exists here in every case
        // and is released, then dropped.
        if (recorder != null)
            recorder.release();
        this.flacEncoder.release();
        this.flacEncoder = null;
    }
}
