/*
 * Holds one global mutable flag shared by every caller in the process.
 */
package com.medicalgroupsoft.medical.app.data.models;

// App-wide data; AdSettings reads only whether the app shows ads at all.
public class StaticData {
    public static boolean needAdsShow = true;
}
