/*
 * Passes its content straight to ImContentMessage and adds no members of its own.
 */
package app.message;

import app.im.message.ImContentMessage;

public class BasicMessage extends ImContentMessage {

    public BasicMessage(String content) {
        super(content);
    }
}
