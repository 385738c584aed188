/*
 * Stand-in for the MSA SDK's MdidSdkHelper, which no registry here serves. Its device answers
 * what the static fields say: with no ids, a null supplier. Code 0 answers the listener at once,
 * 1008614 only when answerPending() is called, any other code never.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {

    /** 1008612 (device not supported) by default: this machine has no id service. */
    public static int resultCode = 1008612;
    public static String oaid, vaid, aaid;
    private static IIdentifierListener pending;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (resultCode == 0 || resultCode == 1008614) {
            pending = listener;
        }
        if (resultCode == 0) {
            answerPending();
        }
        return resultCode;
    }

    public static void answerPending() {
        IIdentifierListener listener = pending;
        pending = null;
        if (listener == null) {
            return;
        }
        boolean hasIds = oaid != null || vaid != null || aaid != null;
        listener.OnSupport(hasIds, !hasIds ? null : new IdSupplier() {
            public String getOAID() {
                return oaid;
            }

            public String getVAID() {
                return vaid;
            }

            public String getAAID() {
                return aaid;
            }
        });
    }
}
