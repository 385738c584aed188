/*
 * Holds three device identifiers that outside code can only read, while the nested builder sets
 * them one field at a time. The builder owns a single instance from the start, and calling build()
 * hands out that same object rather than a copy.
 */
package com.zenvovel.asdk.core.msa;

/**
 * 描述: MSA设备标识
 */
public class MsaIds {

    private String oaid;
    private String vaid;
    private String aaid;

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public static class Builder {
        private final MsaIds ids = new MsaIds();

        public Builder oaid(String oaid) {
            ids.oaid = oaid;
            return this;
        }

        public Builder vaid(String vaid) {
            ids.vaid = vaid;
            return this;
        }

        public Builder aaid(String aaid) {
            ids.aaid = aaid;
            return this;
        }

        /**
         * Later setter calls on this builder therefore still change an already built object.
         */
        public MsaIds build() {
            return ids;
        }
    }
}
