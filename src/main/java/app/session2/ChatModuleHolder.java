/*
 * Holds one process-wide UserCardView2 that loadModule creates by reflection from a fixed class
 * name. getModule returns null until a load succeeds, and any load failure is silently swallowed.
 */
package app.session2;

import ui.card.UserCardView2;

public class ChatModuleHolder {

    private static final ChatModuleHolder instance = new ChatModuleHolder();

    private UserCardView2 module;

    private ChatModuleHolder() {

    }

    public static ChatModuleHolder getInstance() {
        return instance;
    }

    public UserCardView2 getModule() {
        return module;
    }

    public void loadModule() {
        try {
            Class<?> clazz = Class.forName("com.brarito.echat.vest.EasyChat");
            module = (UserCardView2) clazz.getConstructor().newInstance();
        } catch (Throwable ignored) {

        }
    }
}
