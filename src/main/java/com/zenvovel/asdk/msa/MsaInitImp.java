/*
 * Fetches device identifiers through the MSA SDK and routes every outcome into the inherited
 * msaCallback. init loads the library, then callFromReflect registers a listener through
 * MdidSdkHelper.InitSdk. The listener delivers the real identifiers. init checks the returned code
 * and publishes empty strings for the failure codes it handles. Codes that match none of the
 * branches leave the result to the listener alone.
 */
package com.zenvovel.asdk.msa;

import android.content.Context;
import android.os.Build;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MsaInitDefault;
import com.zenvovel.asdk.core.util.HandlerHelper;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * 描述: 通过MSA SDK初始化并获取设备标识
 */
public class MsaInitImp extends MsaInitDefault {

    @Override
    public void init(Context context) {
        try {
            // The failure is only logged, so the code-based fallback below still runs.
            JLibrary.InitEntry(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int nres = callFromReflect(context);
        if (nres == 1008612) {
            LogUtils.e("Tip:不支持的设备");
            msaCallback("", "", "");
            return;
        }

        if (nres == 1008613) {
            LogUtils.e("Tip:加载配置文件出错");
            msaCallback("", "", "");
            return;
        }

        if (nres == 1008611) {
            LogUtils.e("Tip:不支持的设备厂商");
            msaCallback("", "", "");
            return;
        }

        if (nres == 1008614) {
            LogUtils.e("Tip:获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            // The async case waits one second on the main handler. If the listener has not stored
            // msaIds by then, empty identifiers are published so waiting callbacks still fire.
            HandlerHelper.getInstance().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (msaIds == null) {
                        LogUtils.e("MSA异步回调未执行，设置为默认值");
                        msaCallback("", "", "");
                    }
                }
            }, 1000);
            return;
        }

        if (nres == 1008615) {
            LogUtils.e("Tip:反射调用出错");
            msaCallback("", "", "");
            return;
        }

        if (nres == -1) {
            LogUtils.e("Tip:android版本小于等于4.4，获取失败");
            msaCallback("", "", "");
            return;
        }

    }

    private int callFromReflect(Context cxt) {
        // Stays -1 when the SDK level is KITKAT or lower, which init treats as a failure.
        int errCode = -1;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //提供了接口回调，获取返回值
            IIdentifierListener listener = new IIdentifierListener() {

                @Override
                public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    // A null supplier still completes with empty strings so registered callbacks
                    // are not left waiting.
                    if (_supplier == null) {
                        LogUtils.d("idSupplier is null,init failed");
                        msaCallback("", "", "");
                        return;
                    }

                    String oaid = _supplier.getOAID();
                    String vaid = _supplier.getVAID();
                    String aaid = _supplier.getAAID();

                    LogUtils.d("Tip:oaid=" + oaid);
                    LogUtils.d("Tip:vaid=" + vaid);
                    LogUtils.d("Tip:aaid=" + aaid);
                    msaCallback(oaid, vaid, aaid);
                }
            };
            errCode = MdidSdkHelper.InitSdk(cxt, true, listener);

        } else {
            msaCallback("", "", "");
        }
        return errCode;
    }

}
