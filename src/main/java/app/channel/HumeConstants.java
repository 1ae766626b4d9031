package app.channel;

/**
 * Non-instantiable: the private constructor blocks instances, and it declares no members.
 */
public final class HumeConstants {
    private HumeConstants(){
    }
}
