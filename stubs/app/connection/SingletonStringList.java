// Stand-in for the MiPush SDK's one-element string list (the SDK is not served).
package app.connection;

import java.util.ArrayList;

public final class SingletonStringList extends ArrayList<String> {
    public SingletonStringList(String item) {
        super(1);
        add(item);
    }
}
