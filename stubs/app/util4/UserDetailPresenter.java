// Stand-in for the host filter that the MiPush SDK's host manager takes (the SDK is not served;
// app/connection's BucketManager passes it through, always as null).
package app.util4;

public interface UserDetailPresenter {
}
