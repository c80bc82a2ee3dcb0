/*
 * Checks that SetupCommandParser maps each known command type string to its command class and
 * throws IllegalArgumentException for any other.
 */
package ble.gatt;

import static org.junit.Assert.assertTrue;

import com.assaabloy.mobilekeys.endpointApi.dto.AkeCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.Personalize;
import com.assaabloy.mobilekeys.endpointApi.dto.PollForMoreData;
import com.assaabloy.mobilekeys.endpointApi.dto.RunCdmSession;

import org.junit.Test;

public class SetupCommandParserTest {

    // The parser reads the command type under a hidden field name, which decodes to "" here.
    private static String command(String type) {
        // Builds a one-field JSON object whose value is the type, under the field name the parser
        // reads.
        return "{\"\": \"" + type + "\"}";
    }

    @Test
    public void eachCommandTypeGivesItsCommandClass() {
        assertTrue(SetupCommandParser.parseCommand(command("PERSONALIZE")) instanceof Personalize);
        assertTrue(SetupCommandParser.parseCommand(command("CDM")) instanceof RunCdmSession);
        assertTrue(SetupCommandParser.parseCommand(command("POLL")) instanceof PollForMoreData);
        assertTrue(SetupCommandParser.parseCommand(command("AKE")) instanceof AkeCommand);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownCommandTypeIsRefused() {
        // REVOKE is not one of the mapped types, so parsing it must throw.
        SetupCommandParser.parseCommand(command("REVOKE"));
    }
}
