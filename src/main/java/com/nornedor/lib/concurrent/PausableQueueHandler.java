/*
 * An Android Handler that holds messages while paused and replays them in arrival order once
 * resumed. The pause state is a counter, mSemaphore. playQueue adds one and drains the queue, and
 * pauseQueue subtracts one. The handler counts as paused at zero or below, so it starts paused.
 * handleMessage passes a message to processMessage while running, or stores a copy in messageQueue
 * while paused if storeMessage agrees. Subclasses supply processMessage and may override
 * storeMessage; only the public no-argument constructor produces an instance.
 */
package com.nornedor.lib.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nornedor.lib.CommonUtils;

import java.util.Vector;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

/**
 * State loss Protector for Handler processing when Activity transactions may pause the processing.
 */
public abstract class PausableQueueHandler extends Handler {

    /**
     * FIFO of copied messages waiting for resume; Vector synchronizes each individual call.
     */
    public final Vector<Message> messageQueue = new Vector<Message>();
    /**
     * Pause counter, starting at 0, which means paused. For example, two playQueue calls and one
     * pauseQueue leave it at 1, still running.
     */
    public Integer mSemaphore = 0;

    public void d(String message) {
        // Snapshot of queue size and counter, placed in the log line between the class name and
        // the message.
        final String debugMsg = new StringBuilder()
                .append(AssetExtractor.decode("", (short) (XorShiftRandom.seed() ^ 0x35dd)))
                .append(messageQueue.size())
                .append(ReflectiveLoader.decode("", (short) (RandomMixer.seed() ^ 0xffffb438)))
                .append(mSemaphore)
                .toString();

        // decode the obfuscated log prefix
        short prefixKey = (short) (KeySchedule.seed() ^ 0x3cf1);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            Codec codec = Codec.of(ch);
            prefixCodes[prefixLength] = codec.toChar(prefixKey + prefixKey + prefixKey + prefixLength + codec.toValue(ch));
            prefixLength++;
        }

        CommonUtils.d(new StringBuilder("")
                .append(new String(prefixCodes, 0, prefixLength))
                .append(getClass().getSimpleName())
                .append(IoUtils.decode("", (short) (KeySchedule.seed() ^ 0xfa0), (short) (KeySchedule.seed() ^ 0x6512)))
                .append(debugMsg)
                .append(PayloadLoader.decodeText("", (short) (KeySchedule.seed() ^ 0xd9)))
                .append(message)
                .toString());
    }

    public void d(String message, Exception e) {
        // Appends a decoded separator and the exception only when e is non-null.
        if (e != null) {
            d(new StringBuilder()
                    .append(message)
                    .append(PayloadLoader.decodeLabel("", (short) (SplitMixRandom.seed() ^ 0xffffbcd1)))
                    .append(e)
                    .toString());
        } else {
            d(message);
        }
    }

    public PausableQueueHandler() {
        // Binds to the current thread's Looper through Handler's no-arg constructor.
        super();
    }

    private PausableQueueHandler(Handler.Callback callback) {
        super();
        // Always throws IllegalArgumentException with a decoded message, so this form never yields
        // an instance; the two private constructors below do the same.
        short errorKey = (short) (SplitMixRandom.seed() ^ 0xffffa92a);
        int[] errorCodes = new int["".length()];
        CharCursor errorCursor = new CharCursor("");
        int errorLength = 0;
        while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            Codec codec = Codec.of(ch);
            errorCodes[errorLength] = codec.toChar(codec.toValue(ch) - (errorKey + errorLength));
            errorLength++;
        }
        throw new IllegalArgumentException(new String(errorCodes, 0, errorLength));
    }

    private PausableQueueHandler(Looper looper) {
        super();
        short errorKey = (short) (KeySchedule.seed() ^ 0x26b);
        short errorOffset = (short) (KeySchedule.seed() ^ 0x3af5);
        int[] errorCodes = new int["".length()];
        CharCursor errorCursor = new CharCursor("");
        int errorLength = 0;
        while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            Codec codec = Codec.of(ch);
            errorCodes[errorLength] = codec.toChar(codec.toValue(ch) - (errorKey + errorLength) - errorOffset);
            errorLength++;
        }
        throw new IllegalArgumentException(new String(errorCodes, 0, errorLength));
    }

    private PausableQueueHandler(Looper looper, Handler.Callback callback) {
        super();
        short errorKey = (short) (KeySchedule.seed() ^ 0x73fd);
        short errorOffset = (short) (KeySchedule.seed() ^ 0x59bd);
        int[] errorCodes = new int["".length()];
        CharCursor errorCursor = new CharCursor("");
        int errorLength = 0;
        while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            Codec codec = Codec.of(ch);
            errorCodes[errorLength] = codec.toChar(errorKey + errorLength + codec.toValue(ch) - errorOffset);
            errorLength++;
        }
        throw new IllegalArgumentException(new String(errorCodes, 0, errorLength));
    }

    public final void playQueue() {
        synchronized (mSemaphore) {
            // Increments before draining so executeQueue sees the new count; from 0, one call
            // makes it 1 and the loop runs.
            mSemaphore += 1;
            executeQueue();
        }
    }

    private final void executeQueue() {
        // Rechecks the pause state on every pass and always takes index 0, which keeps arrival
        // order.
        while (messageQueue.size() > 0 && !isQueuePaused()) {
            Message msg = messageQueue.elementAt(0);
            messageQueue.removeElementAt(0);
            // sendMessage posts back to this handler's looper instead of calling processMessage,
            // so each replayed message comes through handleMessage again later; if the handler is
            // paused by then, the message is stored again.
            sendMessage(msg);
        }
    }

    public abstract void processMessage(Message message);

    public boolean storeMessage(Message nextMessage) {
        // Returning false makes a paused handler drop the message instead of queueing it.
        return true;
    }

    public final void pauseQueue() {
        synchronized (mSemaphore) {
            // There is no lower bound, so extra pauses push the counter below zero, and each one
            // needs a matching playQueue before messages flow again.
            mSemaphore -= 1;
        }
    }

    public final boolean isQueuePaused() {
        return mSemaphore <= 0;
    }

    /**
     * Processes the message right away, or stores a copy of it while the queue is paused.
     */
    @Override
    public final void handleMessage(Message sentMsg) {

        d(new StringBuilder()
                .append(ReflectiveLoader.decodeMixed("", (short) (XorShiftRandom.seed() ^ 0x71be),
                        (short) (XorShiftRandom.seed() ^ 0x7f66)))
                .toString());

        if (isQueuePaused()) {
            if (storeMessage(sentMsg)) {
                // Copies because the Looper recycles sentMsg after handleMessage returns, so the
                // original can't be kept in the queue.
                Message msgCpy = new Message();
                msgCpy.copyFrom(sentMsg);
                messageQueue.add(msgCpy);
            }
        } else {
            // While running, the message is processed at once on the looper thread.
            processMessage(sentMsg);
        }

        // Logs a decoded exit line after either branch.
        short exitKey = (short) (RandomMixer.seed() ^ 0xffffbcd0);
        int[] exitCodes = new int["".length()];
        CharCursor exitCursor = new CharCursor("");
        int exitLength = 0;
        while (exitCursor.hasNext()) {
            int ch = exitCursor.next();
            Codec codec = Codec.of(ch);
            exitCodes[exitLength] = codec.toChar(codec.toValue(ch) - (exitKey + exitLength));
            exitLength++;
        }
        d(new StringBuilder()
                .append(new String(exitCodes, 0, exitLength))
                .toString());
    }

}
