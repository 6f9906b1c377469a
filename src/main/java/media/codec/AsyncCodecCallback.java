/*
 * Buffers MediaCodec asynchronous callbacks under one lock for a consumer on another thread. Input
 * and output indices go to separate queues, and a format change is queued in outputIndices as
 * INFO_OUTPUT_FORMAT_CHANGED with its format in outputFormats. Errors are stored, not thrown.
 * Every guarded field, and reset, needs lock held.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;

@RequiresApi(23)
public final class AsyncCodecCallback extends MediaCodec.Callback {

    public final HandlerThread handlerThread;
    public final Object lock;

    @GuardedBy("lock")
    public final IntArrayQueue inputIndices = new IntArrayQueue();

    @GuardedBy("lock")
    public final IntArrayQueue outputIndices = new IntArrayQueue();

    /**
     * Holds one entry per real output index, in the same order; INFO_OUTPUT_FORMAT_CHANGED markers
     * get no entry here.
     */
    @GuardedBy("lock")
    public final ArrayDeque<MediaCodec.BufferInfo> outputBufferInfos;

    @GuardedBy("lock")
    public final ArrayDeque<MediaFormat> outputFormats;

    @GuardedBy("lock")
    @Nullable
    public MediaFormat currentFormat;

    /**
     * Set by reset to the newest dropped format so it is announced again before the next output
     * buffer.
     */
    @GuardedBy("lock")
    @Nullable
    public MediaFormat pendingOutputFormat;

    @GuardedBy("lock")
    @Nullable
    public IllegalStateException pendingException;

    @GuardedBy("lock")
    @Nullable
    public MediaCodec.CodecException codecException;

    @GuardedBy("lock")
    public boolean flushed;
    public Handler handler;

    @GuardedBy("lock")
    public long lastTimestamp;

    public AsyncCodecCallback(HandlerThread handlerThread) {
        this.lock = new Object();
        this.handlerThread = handlerThread;
        this.outputBufferInfos = new ArrayDeque<>();
        this.outputFormats = new ArrayDeque<>();
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {
        synchronized (this.lock) {
            // Example: reset dropped formats [A, B], so this holds B; a buffer at index 5 then
            // queues the marker and 5 in outputIndices and B in outputFormats.
            if (this.pendingOutputFormat != null) {
                this.outputIndices.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
                this.outputFormats.add(this.pendingOutputFormat);
                this.pendingOutputFormat = null;
            }
            this.outputIndices.add(index);
            this.outputBufferInfos.add(bufferInfo);
        }
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
        synchronized (this.lock) {
            this.inputIndices.add(index);
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        synchronized (this.lock) {
            this.outputIndices.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
            this.outputFormats.add(mediaFormat);
            // A real format change replaces the one remembered by reset, so that one is not
            // emitted twice.
            this.pendingOutputFormat = null;
        }
    }

    @Override
    public final void onError(MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
        synchronized (this.lock) {
            // Only the latest error is kept; a later one overwrites an earlier one.
            this.codecException = codecException;
        }
    }

    @GuardedBy("lock")
    public final void reset() {
        if (!this.outputFormats.isEmpty()) {
            this.pendingOutputFormat = this.outputFormats.getLast();
        }
        // Both index queues are emptied in place by rewinding head, tail and size.
        IntArrayQueue inputQueue = this.inputIndices;
        inputQueue.head = 0;
        inputQueue.tail = -1;
        inputQueue.size = 0;
        IntArrayQueue outputQueue = this.outputIndices;
        outputQueue.head = 0;
        outputQueue.tail = -1;
        outputQueue.size = 0;
        this.outputBufferInfos.clear();
        this.outputFormats.clear();
        this.codecException = null;
    }
}
