/*
 * Owns one PausableQueueHandler and ties it to an activity lifecycle, so messages that arrive
 * while paused are held and replayed after resume. The constructor must run where
 * UiUtils.isOnUIThread() is true. There it builds an anonymous handler that sends both processing
 * and the store decision back to the subclass through internalProcessMessage and
 * internalStoreMessage. activity_onPostResume and activity_onPause move the handler's pause
 * counter up and down, and addMessage feeds a message straight into the handler's dispatch. The d
 * overloads write tagged debug lines through CommonUtils.d.
 */
package com.nornedor.lib.concurrent;

import android.os.Message;

import com.nornedor.lib.CommonUtils;
import com.nornedor.lib.UiUtils;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public abstract class BaseStateLossProtector {

    public PausableQueueHandler mHandler;

    public void d(String message, Exception e) {
        // Appends a decoded separator and the exception's toString only when e is non-null;
        // otherwise the message is logged alone.
        if (e != null) {
            d(message + ReflectiveLoader.decodeMixed("", (short) (KeySchedule.seed() ^ 0x98d),
                    (short) (KeySchedule.seed() ^ 0x42e)) + e);
        } else {
            d(message);
        }
    }

    public void d(String message) {
        // decode the obfuscated log prefix and separator
        short prefixKey = (short) (SplitMixRandom.seed() ^ 0xffffb1c1);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            Codec codec = Codec.of(ch);
            prefixCodes[prefixLength] = codec.toChar(prefixKey + prefixKey + prefixLength + codec.toValue(ch));
            prefixLength++;
        }
        // The line is laid out as prefix, runtime class name, separator, message; getClass() names
        // the concrete subclass, not this base class.
        StringBuilder builder = new StringBuilder().append(new String(prefixCodes, 0, prefixLength)).append(this.getClass().getName());
        short separatorKey = (short) (RandomMixer.seed() ^ 0xfffffcb9);
        int[] separatorCodes = new int["".length()];
        CharCursor separatorCursor = new CharCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            Codec codec = Codec.of(ch);
            separatorCodes[separatorLength] = codec.toChar(codec.toValue(ch) - (separatorKey + separatorKey + separatorLength));
            separatorLength++;
        }
        CommonUtils.d(builder.append(new String(separatorCodes, 0, separatorLength)).append(message).toString());
    }

    public BaseStateLossProtector() {
        short messageKey = (short) (XorShiftRandom.seed() ^ 0x50f);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int ch = messageCursor.next();
            Codec codec = Codec.of(ch);
            messageCodes[messageLength] = codec.toChar(messageKey + messageKey + messageKey + messageLength + codec.toValue(ch));
            messageLength++;
        }
        // Logs before the thread check, so this line is written even when construction then fails.
        d(new String(messageCodes, 0, messageLength));
        // Handler's no-arg constructor binds to the calling thread's Looper, so requiring this
        // check to pass ties the handler to that thread's looper.
        if (UiUtils.isOnUIThread()) {
            // mHandler is assigned only here, and every message it handles is passed on to the
            // subclass's internalProcessMessage.
            this.mHandler = new PausableQueueHandler() {

                @Override
                public void processMessage(Message message) {
                    internalProcessMessage(message);
                }

                @Override
                public boolean storeMessage(Message message) {
                    return internalStoreMessage(message);
                }
            };
        } else {
            // On the other branch the constructor throws IllegalArgumentException with a decoded
            // message, so no instance is left without a handler.
            short errorKey = (short) (RandomMixer.seed() ^ 0xffffa29c);
            short errorOffset = (short) (RandomMixer.seed() ^ 0xffffa01b);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int ch = errorCursor.next();
                Codec codec = Codec.of(ch);
                errorCodes[errorLength] = codec.toChar(codec.toValue(ch) - (errorKey + errorLength) + errorOffset);
                errorLength++;
            }
            throw new IllegalArgumentException(new String(errorCodes, 0, errorLength));
        }
    }

    public abstract void internalProcessMessage(Message message);

    public boolean internalStoreMessage(Message message) {
        // By default, every message that arrives while paused is kept; override this to return
        // false for messages that may be dropped.
        return true;
    }

    public final Message newMessage() {
        // Obtains a pooled Message whose target is mHandler, so sendToTarget on it is delivered
        // through the pausable handler.
        return Message.obtain(mHandler);
    }

    /** @see PausableQueueHandler#playQueue()  */
    public final void activity_onPostResume() {
        // Each call raises the pause counter by one and replays stored messages if the counter is
        // now above zero.
        mHandler.playQueue();
    }

    /** @see PausableQueueHandler#pauseQueue()  */
    public final void activity_onPause() {
        mHandler.pauseQueue();
    }

    /** @see PausableQueueHandler#handleMessage(Message)  */
    public final void addMessage(Message msg) {
        // Calls handleMessage directly on the caller's thread rather than posting, so the message
        // is processed or stored before this returns.
        mHandler.handleMessage(msg);
    }

}
