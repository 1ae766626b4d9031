package app.content;

import app.task.Task;

/**
 * The string arrives through the returned Task, not as a direct return value.
 */
public interface RoomSettingContract {
    Task<String> fetch(boolean refresh);
}
