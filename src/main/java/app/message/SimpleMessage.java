/*
 * Passes its content straight to RelationMessage and adds no members of its own.
 */
package app.message;

import app.im.message.RelationMessage;

public class SimpleMessage extends RelationMessage {

    public SimpleMessage(String content) {
        super(content);
    }
}
