/*
 * Keeps a card number field in blocks of four digits separated by spaces, and reports edits to an
 * onCardWatcher. Each edit first calls the listener's onTextChanged. afterTextChanged then trims a
 * trailing space or one extra character, and inserts a space when a block fills. Once the text
 * reaches full length, the listener receives it with the spaces removed. Changing the Editable
 * inside afterTextChanged makes Android call the watcher again, so each branch must leave text
 * that a second pass accepts unchanged.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Card Input Formatting Class
 */
public class FourDigitCardFormatWatcher implements TextWatcher {
    //Constants
    private static final int CARD_BLOCKS = 5;
    private static final int CARD_SPACES = 4;
    private static final int CARD_MAX_LENGTH = 20;
    private static final char space = ' ';
    /**
     * 24, which is 20 digits in five blocks of four plus the four spaces between them.
     */
    public static final int CARD_MAX_LENGTH_WITH_SPACES = CARD_MAX_LENGTH + CARD_SPACES;
    //Instance variables
    private onCardWatcher mCardWatcher;

    public FourDigitCardFormatWatcher(onCardWatcher cardWatcherable) {
        mCardWatcher = cardWatcherable;
    }

    /**
     * Notify the listener that the text has changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCardWatcher.onTextChanged();
    }

    /**
     * Format the card code if it is needed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        int length = input.length();

        if (length == 0) {
            return;
        }

        switch (length) {
            case CARD_MAX_LENGTH_WITH_SPACES:
                String noSpacesString = removeCardSpaces(input);
                onAfterTextUpdated(noSpacesString);
                break;
            // One character past full length is deleted, and that deletion re-enters this method
            // at length 24.
            case CARD_MAX_LENGTH_WITH_SPACES + 1:
                removeLastPosition(s, length);
                break;
            default:
                // A trailing space typed by the user is deleted before block spacing is checked,
                // so spaces only come from insertNumberSpaceIfNeeded.
                if (input.charAt(length - 1) == ' ') {
                    removeLastPosition(s, length);
                }
                insertNumberSpaceIfNeeded(s);
        }
    }

    private void onAfterTextUpdated(String text) {
        mCardWatcher.afterTextUpdated(text);
    }

    private void removeLastPosition(Editable s, int length) {
        s.delete(length - 1, length);
    }

    /**
     * Add a space when the length reaches a multiple of 5 characters including spaces
     */
    private void insertNumberSpaceIfNeeded(Editable s) {
        String input = s.toString();
        int currentLength = input.length();

        // For example, typing the fifth digit gives "12345" of length 5, and the space goes before
        // the last digit to give "1234 5". The split count stops spacing once the text already
        // holds more than five blocks.
        if (currentLength <= 0 || currentLength % (CARD_BLOCKS) != 0) {
            return;
        }
        char digit = s.charAt(currentLength - 1);
        if (Character.isDigit(digit) && TextUtils.split(input, String.valueOf(space)).length <= CARD_BLOCKS) {
            s.insert(currentLength - 1, String.valueOf(space));
        }
    }

    /**
     * Remove all spaces
     */
    private String removeCardSpaces(String s) {
        return s.replaceAll(String.valueOf(space), "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Interface for notifying when text is updated
     */
    public interface onCardWatcher {
        void afterTextUpdated(String text);

        void onTextChanged();
    }
}
