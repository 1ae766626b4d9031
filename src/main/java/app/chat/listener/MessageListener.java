/*
 * Single-method callback that hands each received IM message to a handler.
 */
package app.chat.listener;

import io.rong.imlib.model.Message;

public interface MessageListener {
    void onMessage(Message message);
}
