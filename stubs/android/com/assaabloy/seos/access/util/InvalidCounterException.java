/*
 * Stand-in for the Seos access library's InvalidCounterException (part of the mobile-keys SDK, in no
 * registry): a cryptogram was made for another counter than expected.
 */
package com.assaabloy.seos.access.util;

public class InvalidCounterException extends SeosException {

    private final short counter;

    public InvalidCounterException(short counter) {
        super("Cryptogram made for counter " + counter);
        this.counter = counter;
    }

    public short getCounter() {
        return counter;
    }
}
