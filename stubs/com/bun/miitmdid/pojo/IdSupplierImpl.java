// Stand-in for the MSA device-id SDK's com.bun.miitmdid.pojo.IdSupplierImpl (not served): a
// supplier that holds no id, given when the SDK could not get one.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public String getOAID() {
        return "";
    }
}
