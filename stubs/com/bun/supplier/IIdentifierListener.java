/*
 * Stand-in for the MSA SDK's IIdentifierListener, which no registry here serves.
 */
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
