/*
 * Asks the MSA identifier SDK for device ids and reports the OAID to an AppIdsUpdater.
 * getDeviceIds starts the SDK with this object as the listener, and OnSupport forwards the result.
 */
package com.valrovan.official.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过 MSA 设备标识 SDK 获取 OAID
 */
public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater mUpdater;

    public interface AppIdsUpdater {
        void onIdsAvalid(boolean support, String oaid, String ext);
    }

    public MiitHelper(AppIdsUpdater updater) {
        mUpdater = updater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (mUpdater == null) {
            return;
        }
        String oaid = supplier == null ? "" : supplier.getOAID();
        // Support is reported only when the SDK says so and a supplier exists. Without a supplier
        // the OAID is "", and ext is always "".
        mUpdater.onIdsAvalid(isSupport && supplier != null, oaid, "");
    }
}
