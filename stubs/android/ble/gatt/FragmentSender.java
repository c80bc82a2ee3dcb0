/*
 * Stands in for a missing internal of the mobile-keys SDK: FragmentSender, collects the reports of
 * reader sessions and sends them to the error reporter: failed openings as errors, the others as
 * warnings with their event count.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.BleSessionReport;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

import java.util.ArrayList;
import java.util.List;

public final class FragmentSender {

    private final ErrorReporter reporter;
    private final List<BleSessionReport> pending = new ArrayList<>();

    public FragmentSender(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    public void sessionStarted() {
        reporter.onStart();
    }

    public synchronized void reportSession(BleSessionReport report, long lastEventTime) {
        pending.add(report);
    }

    public synchronized void send() {
        for (BleSessionReport report : pending) {
            OpeningStatus status = report.getOpeningStatus();
            if (status == OpeningStatus.SUCCESS) {
                reporter.onWarning("opening succeeded after " + report.getEvents().size() + " events", 0);
            } else {
                reporter.onError("opening failed: " + status);
            }
        }
        pending.clear();
    }
}
