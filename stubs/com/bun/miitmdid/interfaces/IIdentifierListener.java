// Stand-in for the MSA device-id SDK's com.bun.miitmdid.interfaces.IIdentifierListener (not
// served): handed the ids once the SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
