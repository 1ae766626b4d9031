/*
 * Empty class that carries no data, so its instances are interchangeable.
 */
package app.data;

public class FriendListChangedEvent {}
