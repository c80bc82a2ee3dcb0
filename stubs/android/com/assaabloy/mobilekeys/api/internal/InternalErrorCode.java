/*
 * Stand-in for the mobile-keys SDK's InternalErrorCode (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api.internal;

public enum InternalErrorCode {
    DATA_STORAGE_DECRYPTION_FAILED,
    DATA_STORAGE_ENCRYPTION_FAILED,
    ENDPOINT_ERROR,
    API_SESSION_CLOSED,
    INTERNAL_ERROR,
    SERVER_COMMUNICATION_FAILED,
    SECURE_ELEMENT_ERROR,
    SDK_BUSY
}
