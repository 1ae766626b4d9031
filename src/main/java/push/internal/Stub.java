package push.internal;

/**
 * Empty class without members.
 */
public class Stub {

}
