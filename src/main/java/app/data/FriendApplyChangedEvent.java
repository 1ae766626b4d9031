package app.data;

import app.model2.ConversationsChangedEvent;

/**
 * Has no fields or methods, so every instance is interchangeable.
 * Posted when the friend applications change; the chat tab refreshes its count on it as ConversationsChangedEvent.
 */
public class FriendApplyChangedEvent extends ConversationsChangedEvent {}
