// Stand-in for the MSA device-id SDK (not served by any registry): the OAID lookup. It reports
// "no OAID support" unless a test has set an OAID with setTestOaid. The listener is called
// synchronously, before InitSdk returns.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private static volatile String sTestOaid;

    private MdidSdkHelper() {
    }

    /** Test-only: the OAID the device reports from now on; null (or "") means no OAID support. */
    public static void setTestOaid(String oaid) {
        sTestOaid = oaid;
    }

    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        final String oaid = sTestOaid;
        final boolean supported = oaid != null && !oaid.isEmpty();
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
