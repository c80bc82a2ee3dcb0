/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderConnectionInfo, a reader session's
 * link as its reader session sees it: the events it sends and where they go.
 */
package ble.gatt;

import com.assaabloy.seos.access.apdu.StatusWord;

import org.slf4j.Logger;

public interface ReaderConnectionInfo {

    Object connectionOpenedEvent();

    Object connectionClosedEvent();

    Object connectionInfoEvent(StatusWord statusWord);

    Logger getLog();

    ReaderConnector getChannel();

    String getReaderId();

    void applyTo(FragmentSender fragmentSender);
}
