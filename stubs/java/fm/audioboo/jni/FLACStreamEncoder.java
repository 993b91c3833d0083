// Stand-in for the native FLAC encoder of fm.audioboo.jni: writes real FLAC to the given path by
// handing the 16-bit samples on to java-flac-encoder, and measures their amplitude. Like native
// code it does not stop for a thread interrupt: the stream is kept in memory and written to the
// file on release.
package fm.audioboo.jni;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.sourceforge.javaflacencoder.FLACEncoder;
import net.sourceforge.javaflacencoder.FLACOutputStream;
import net.sourceforge.javaflacencoder.StreamConfiguration;

public class FLACStreamEncoder {
    private final FLACEncoder encoder = new FLACEncoder();
    private final MemoryOutput output = new MemoryOutput();
    private final String path;
    private float maxAmplitude;
    private float averageAmplitude;

    public FLACStreamEncoder(String path, int rate, int channels, int bits) {
        try {
            this.path = path;
            encoder.setStreamConfiguration(new StreamConfiguration(channels, StreamConfiguration.DEFAULT_MIN_BLOCK_SIZE,
                    StreamConfiguration.DEFAULT_MAX_BLOCK_SIZE, rate, bits));
            encoder.setOutputStream(output);
            encoder.openFLACStream();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the little-endian 16-bit samples in the first length bytes and returns the bytes taken.
     */
    public int write(ByteBuffer buffer, int length) {
        int count = length / 2;
        int[] samples = new int[count];
        long sum = 0;
        int max = 0;
        for (int i = 0; i < count; i++) {
            samples[i] = (short) ((buffer.get(2 * i) & 0xff) | (buffer.get(2 * i + 1) << 8));
            sum += Math.abs(samples[i]);
            max = Math.max(max, Math.abs(samples[i]));
        }
        maxAmplitude = max / 32768f;
        averageAmplitude = count == 0 ? 0 : sum / (float) count / 32768f;
        encoder.addSamples(samples, count);
        flush();
        return count * 2;
    }

    public void flush() {
        try {
            encoder.encodeSamples(encoder.fullBlockSamplesAvailableToEncode(), false);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encodes what is left and closes the file.
     */
    public void release() {
        try {
            encoder.encodeSamples(encoder.samplesAvailableToEncode(), true);
            try (FileOutputStream file = new FileOutputStream(path)) {
                file.write(output.data, 0, output.size);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public float getMaxAmplitude() {
        return maxAmplitude;
    }

    public float getAverageAmplitude() {
        return averageAmplitude;
    }

    /** A seekable FLAC stream in memory; the encoder seeks back to finish its header. */
    private static final class MemoryOutput implements FLACOutputStream {
        byte[] data = new byte[65536];
        int size;
        int position;

        @Override
        public long seek(long to) {
            position = (int) to;
            return position;
        }

        @Override
        public int write(byte[] bytes, int offset, int count) {
            if (position + count > data.length) {
                data = Arrays.copyOf(data, Math.max(position + count, 2 * data.length));
            }
            System.arraycopy(bytes, offset, data, position, count);
            position += count;
            size = Math.max(size, position);
            return count;
        }

        @Override
        public void write(byte value) {
            write(new byte[]{value}, 0, 1);
        }

        @Override
        public long size() {
            return size;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public long getPos() {
            return position;
        }
    }
}
