/*
 * Stand-in for the Seos access library's Session (part of the mobile-keys SDK, in no registry): a
 * session with the Seos applet on the secure element.
 */
package com.assaabloy.seos.access;

import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

public interface Session {

    void close();

    <T> CommandResult<T> execute(Command<T> command);

    boolean isOpen();

    void reSelect(SessionParameters parameters);

    SelectionResult selectionResult();
}
