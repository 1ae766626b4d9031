// Stand-in for the service descriptor provider type of Huawei's AGConnect core (not served),
// which service.impl.AppInstance registers with the service registry.
package api;

public interface RoomManager {
}
