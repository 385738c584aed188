/*
 * Starts identifier lookup from a context, with results going to callbacks and getters.
 */
package com.zenvovel.asdk.core.msa;

import android.content.Context;

/**
 * 描述: 获取MSA设备标识的接口
 */
public interface MsaInit {

    void init(Context context);

    void register(MsaCallback callback);

    String getOAid();

    String getAAid();

    String getVAid();
}
