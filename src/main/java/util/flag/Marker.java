package util.flag;

/**
 * Empty class without members.
 */
public class Marker {

}
