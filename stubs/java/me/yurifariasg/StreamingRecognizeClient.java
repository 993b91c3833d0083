// Stand-in for a client of Google's streaming speech service, which can't be had here: it collects
// the audio it is given and, on finish(), has Debian's pocketsphinx recognize it (sox resamples it
// to the 16 kHz the model wants); the text goes to the handler as message 0, then message 7 ends.
package me.yurifariasg;

import android.os.Handler;

import com.google.auth.oauth2.GoogleCredentials;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class StreamingRecognizeClient {
    private final ManagedChannel channel;
    private final int sampleRate;
    private final Handler handler;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    public StreamingRecognizeClient(ManagedChannel channel, int sampleRate, Handler handler) {
        this.channel = channel;
        this.sampleRate = sampleRate;
        this.handler = handler;
    }

    public static ManagedChannel createChannel(String host, int port, GoogleCredentials credentials) {
        // The credentials are ignored and the channel never carries audio, unlike the real client,
        // which streams the audio over it with those credentials.
        return ManagedChannelBuilder.forAddress(host, port).build();
    }

    public void recognizeBytes(byte[] bytes, int size) throws IOException, InterruptedException {
        synchronized (audio) {
            audio.write(bytes, 0, size);
        }
    }

    public void shutdown() throws InterruptedException {
        channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
    }

    public void finish() {
        handler.obtainMessage(0, recognize()).sendToTarget();
        handler.obtainMessage(7).sendToTarget();
    }

    private String recognize() {
        try {
            File raw = File.createTempFile("speech", ".raw");
            File wav = File.createTempFile("speech", ".wav");
            try (FileOutputStream out = new FileOutputStream(raw)) {
                synchronized (audio) {
                    audio.writeTo(out);
                }
            }
            run("sox", "-t", "raw", "-r", String.valueOf(sampleRate), "-e", "signed", "-b", "16", "-c", "1",
                    raw.getPath(), "-r", "16000", wav.getPath());
            String text = run("pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null").trim();
            raw.delete();
            wav.delete();
            return text;
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (InputStream in = process.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return text;
        }
    }
}
