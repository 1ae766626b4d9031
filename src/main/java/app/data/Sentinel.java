package app.data;

/**
 * Declares no members; instances differ only by identity.
 */
public class Sentinel {}
