/*
 * Stores device identifiers and hands them to callbacks: register either answers at once from
 * msaIds or queues the callback, and msaCallback stores the identifiers and drains the queue. Here
 * init fetches nothing, so the getters return null until a subclass calls msaCallback.
 */
package com.zenvovel.asdk.core.msa;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 初始化MSA方法
 */
public class MsaInitDefault implements MsaInit {

    /**
     * volatile so the unsynchronized getters see the value written under the lock.
     */
    protected volatile MsaIds msaIds;

    protected Map<String, MsaCallback> callbackMap = new HashMap<>();

    @Override
    public void init(Context context) {
        // 默认实现不获取MsaIds
    }

    /**
     * 返回MSA成功或默认策略的回调
     *
     * @param oaid 匿名设备标识
     * @param vaid 开发者匿名设备标识
     * @param aaid 应用匿名设备标识
     */
    protected synchronized void msaCallback(String oaid, String vaid, String aaid) {
        msaIds = new MsaIds.Builder()
                .oaid(oaid)
                .vaid(vaid)
                .aaid(aaid)
                .build();
        // Both this method and register lock the instance, so each callback is either queued
        // before this drain or answered directly.
        for (MsaCallback msaCallback : callbackMap.values()) {
            msaCallback.onSupport(msaIds);
        }
        callbackMap.clear();
    }

    @Override
    public synchronized void register(MsaCallback callback) {
        if (callback != null) {
            if (msaIds != null) {
                callback.onSupport(msaIds);
            } else {
                // Keyed by toString, so a callback whose string matches one already waiting
                // replaces it.
                callbackMap.put(callback.toString(), callback);
            }
        }
    }

    /**
     * @return 获取匿名设备标识
     */
    @Override
    public String getOAid() {
        return msaIds == null ? null : msaIds.getOaid();
    }

    /**
     * @return 获取应用匿名设备标识
     */
    @Override
    public String getAAid() {
        return msaIds == null ? null : msaIds.getAaid();
    }

    /**
     * @return 获取开发者匿名设备标识
     */
    @Override
    public String getVAid() {
        return msaIds == null ? null : msaIds.getVaid();
    }

}
