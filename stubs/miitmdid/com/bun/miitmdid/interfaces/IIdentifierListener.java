// Stand-in for the MSA device-id SDK (not served by any registry): the OAID result callback.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
