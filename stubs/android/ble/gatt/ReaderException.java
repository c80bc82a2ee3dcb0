/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderException, a reader command could
 * not be answered; the status word says how.
 */
package ble.gatt;

import com.assaabloy.seos.access.apdu.StatusWord;

public class ReaderException extends Exception {

    private final StatusWord statusWord;

    public ReaderException(String message, StatusWord statusWord) {
        this(message, null, statusWord);
    }

    public ReaderException(String message, Throwable cause, StatusWord statusWord) {
        super(message, cause);
        this.statusWord = statusWord;
    }

    public StatusWord getStatusWord() {
        return statusWord;
    }
}
