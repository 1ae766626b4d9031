/*
 * Class with no fields or methods, so its instances carry no state.
 */
package app.chat.holder;

public class EmptyHolder {}
