/*
 * Declares one operation, fetch, which returns a String result wrapped in a taskapi Task.
 */
package app.content;

import taskapi.Task;

public interface RoomSettingContract {
    Task<String> fetch(boolean refresh);
}
