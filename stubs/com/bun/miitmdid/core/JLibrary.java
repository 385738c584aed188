/*
 * Stand-in for the MSA SDK's JLibrary, which no registry here serves. On a device the SDK
 * loads its native part here; this stand-in has nothing to load.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
