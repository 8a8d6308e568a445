// Stand-in for the MSA device-id SDK (not served by any registry): the ids the device gives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    /** The OAID, or "" when the device gives none. */
    String getOAID();
}
