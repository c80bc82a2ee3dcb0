/*
 * Stand-in for the mobile-keys SDK's MobileKeysCallback (the SDK is in no registry): the outcome of
 * an asynchronous MobileKeys transaction.
 */
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {

    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException exception);
}
