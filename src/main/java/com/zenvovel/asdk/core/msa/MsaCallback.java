/*
 * Receives the device identifiers once a provider has them ready.
 */
package com.zenvovel.asdk.core.msa;

/**
 * 描述: MSA设备标识的回调
 */
public interface MsaCallback {

    void onSupport(MsaIds msaIds);
}
