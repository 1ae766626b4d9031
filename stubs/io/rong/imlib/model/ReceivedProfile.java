// Stand-in for RongCloud IMLib's io.rong.imlib.model.ReceivedProfile (the SDK is not served): the
// receive-side details handed with each delivered message. The project reads none of them.
package io.rong.imlib.model;

public class ReceivedProfile {
}
