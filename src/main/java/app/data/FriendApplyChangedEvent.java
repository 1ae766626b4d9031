package app.data;

import app.model2.Mark;

/**
 * Has no fields or methods, so every instance is interchangeable.
 * Posted when the friend applications change; the chat tab refreshes its count on it as Mark.
 */
public class FriendApplyChangedEvent extends Mark {}
