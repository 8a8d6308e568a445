// Stand-in for the MSA device-id SDK (not served by any registry): the OAID lookup. It acts as a
// device that supports OAID: its OAID is a random UUID made once and kept for the process, unless
// a test has set one with setTestOaid ("" for a device without support). The listener is called
// synchronously, before InitSdk returns.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public final class MdidSdkHelper {
    private static final String DEVICE_OAID = UUID.randomUUID().toString();
    private static volatile String sTestOaid;

    private MdidSdkHelper() {
    }

    /** Test-only: the OAID the device reports from now on; "" means no OAID support, null the stand-in's own. */
    public static void setTestOaid(String oaid) {
        sTestOaid = oaid;
    }

    /**
     * The context is never read here, unlike the MSA SDK, which needs it to reach the device's id
     * service.
     */
    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        final String oaid = sTestOaid != null ? sTestOaid : DEVICE_OAID;
        final boolean supported = !oaid.isEmpty();
        if (isLog) {
            Log.d("MdidSdk", "InitSdk supported=" + supported);
        }
        if (listener != null) {
            listener.OnSupport(supported, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return supported;
                }

                @Override
                public String getOAID() {
                    return supported ? oaid : "";
                }
            });
        }
        return supported ? ErrorCode.INIT_OK : ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
