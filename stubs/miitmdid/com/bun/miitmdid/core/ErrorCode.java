// Stand-in for the MSA device-id SDK (not served by any registry): the codes InitSdk returns.
package com.bun.miitmdid.core;

public final class ErrorCode {
    /** The id lookup ran; the listener was told the result. */
    public static final int INIT_OK = 0;
    /** The device gives no OAID; the listener was told so. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private ErrorCode() {
    }
}
