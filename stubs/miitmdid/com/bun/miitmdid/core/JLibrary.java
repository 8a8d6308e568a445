// Stand-in for the MSA device-id SDK (not served by any registry): the library entry the app
// calls first. It only records the context it is given.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

public final class JLibrary {
    private static volatile Context sContext;

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
        sContext = context;
        Log.d("MdidSdk", "InitEntry " + context);
    }

    public static Context getContext() {
        return sContext;
    }
}
