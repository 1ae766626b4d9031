// Stand-in for the MSA device-id SDK's com.bun.miitmdid.interfaces.IdSupplier (not served): the
// device ids that the SDK found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
