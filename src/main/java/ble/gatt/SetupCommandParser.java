package ble.gatt;

import com.assaabloy.mobilekeys.endpointApi.dto.AkeCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.Personalize;
import com.assaabloy.mobilekeys.endpointApi.dto.PollForMoreData;
import com.assaabloy.mobilekeys.endpointApi.dto.RunCdmSession;
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommandType;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class SetupCommandParser {
    private static String decodedText = StringDecoder.decode("", '#', (char) 208, '\u0001');
    private static final Map<SetupCommandType, Class<? extends SetupCommand>> commandClasses = new HashMap();

    static {
        commandClasses.put(SetupCommandType.PERSONALIZE, Personalize.class);
        commandClasses.put(SetupCommandType.CDM, RunCdmSession.class);
        commandClasses.put(SetupCommandType.POLL, PollForMoreData.class);
        commandClasses.put(SetupCommandType.AKE, AkeCommand.class);
    }

    private static SetupCommandType parseCommandType(String message) {
        return SetupCommandType.valueOf(new JsonParser().parse(message).getAsJsonObject().get(StringDecoder.decode("", (char) 24, '\u0002')).getAsString());
    }

    public static SetupCommand parseCommand(String message) {
        SetupCommandType t = parseCommandType(message);
        Class<? extends SetupCommand> commandClass = commandClasses.get(t);
        if (commandClass != null) {
            return new Gson().fromJson(message, commandClass);
        }
        throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode("", (char) 221, '\u0001')).append(t).toString());
    }
}
