/*
 * Stand-in for the MSA SDK's IdSupplier, which no registry here serves.
 */
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();
}
