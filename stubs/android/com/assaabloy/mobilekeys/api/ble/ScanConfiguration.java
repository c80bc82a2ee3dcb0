/*
 * Stand-in for the mobile-keys SDK's ScanConfiguration (the SDK is in no registry): the opening
 * triggers, the lock service code and the scan mode.
 */
package com.assaabloy.mobilekeys.api.ble;

public final class ScanConfiguration {

    private final OpeningTrigger[] openingTriggers;
    private int lockServiceCode;
    private ScanMode scanMode = ScanMode.OPTIMIZE_POWER_CONSUMPTION;

    private ScanConfiguration(OpeningTrigger[] openingTriggers, int lockServiceCode) {
        this.openingTriggers = openingTriggers;
        this.lockServiceCode = lockServiceCode;
    }

    public ScanConfiguration setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
        return this;
    }

    public ScanMode scanMode() {
        return scanMode;
    }

    public static final class Builder {
        private final OpeningTrigger[] openingTriggers;
        private final int lockServiceCode;

        public Builder(OpeningTrigger[] openingTriggers, Integer lockServiceCode) {
            this.openingTriggers = openingTriggers;
            this.lockServiceCode = lockServiceCode;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(openingTriggers, lockServiceCode);
        }
    }
}
