// Stand-in for the command message of the MiPush SDK (the SDK is not served): a named command
// with its parameters, handed to the push service as a Bundle.
package app.util4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PushCommand {
    private final String commandName;
    private final Map<String, String> params = new HashMap<>();

    public PushCommand(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandName() {
        return commandName;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ext_cmd", commandName);
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString("param_" + param.getKey(), param.getValue());
        }
        return bundle;
    }
}
