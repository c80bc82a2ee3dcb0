/*
 * Stand-in for the Seos access library's SeosConnection (part of the mobile-keys SDK, in no
 * registry): opens sessions with the Seos applet over a secure element connection.
 */
package com.assaabloy.seos.access;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.util.SeosException;

import java.io.IOException;

public final class SeosConnection {

    private final SecureElementConnection connection;

    public SeosConnection(SecureElementConnection connection) {
        this.connection = connection;
    }

    public Session establishSession(SessionParameters parameters) throws IOException {
        return new ApduSession(connection, parameters);
    }

    private static final class ApduSession implements Session {
        private final SecureElementConnection connection;
        private SelectionResult selection;
        private boolean open = true;

        ApduSession(SecureElementConnection connection, SessionParameters parameters) throws IOException {
            this.connection = connection;
            select(parameters);
        }

        private void select(SessionParameters parameters) throws IOException {
            ApduResult result = connection.select(parameters.getAid(), false);
            if (!result.isValidStatus()) {
                throw new SeosException("Applet selection failed: " + result.status());
            }
            selection = new SelectionResult(result);
        }

        @Override
        public void close() {
            open = false;
        }

        @Override
        public <T> CommandResult<T> execute(Command<T> command) {
            try {
                ApduResult result = connection.transmit(command.toApdu());
                return new CommandResult<>(result, command.parse(result));
            } catch (IOException e) {
                throw new SeosException("Command failed", e);
            }
        }

        @Override
        public boolean isOpen() {
            return open && connection.isConnectionOpen();
        }

        @Override
        public void reSelect(SessionParameters parameters) {
            try {
                select(parameters);
            } catch (IOException e) {
                throw new SeosException("Applet selection failed", e);
            }
        }

        @Override
        public SelectionResult selectionResult() {
            return selection;
        }
    }
}
