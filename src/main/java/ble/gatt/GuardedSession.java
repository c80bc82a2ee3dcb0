/*
 * Wraps a session together with the secure-element connection under it, so that closing the
 * wrapper closes both. Commands, reselection and selection queries throw API_SESSION_CLOSED once
 * this wrapper is closed or once the delegate reports itself closed.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.SessionBase;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GuardedSession implements SessionBase, Session {
   private static final Logger LOG = LoggerFactory.getLogger(GuardedSession.class);
   private final SecureElementConnection connection;
   private final Session delegate;
   private boolean open = true;

   public GuardedSession(SecureElementConnection connection, Session delegate) {
      this.connection = connection;
      this.delegate = delegate;
   }

   private void ensureOpen() {
      if (!this.isSessionOpen()) {
         throw new ApiException(InternalErrorCode.API_SESSION_CLOSED);
      }
   }

   @Override
   public void close() {
      // Because open is cleared first, repeated close calls do nothing, even if delegate.close()
      // threw earlier. The delegate is closed before the connection it runs over.
      if (this.open) {
         this.open = false;
         this.delegate.close();
         this.connection.close();
      }

   }

   @Override
   public <T> CommandResult<T> execute(Command<T> command) {
      this.ensureOpen();
      return this.delegate.execute(command);
   }

   @Override
   public boolean isOpen() {
      return this.isSessionOpen();
   }

   @Override
   public boolean isSessionOpen() {
      // The delegate can close without this wrapper knowing, so both flags are checked on every
      // call.
      return this.open && this.delegate.isOpen();
   }

   @Override
   public void reSelect(SessionParameters parameters) {
      this.ensureOpen();
      this.delegate.reSelect(parameters);
   }

   @Override
   public SelectionResult selectionResult() {
      this.ensureOpen();
      return this.delegate.selectionResult();
   }
}
