/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
}
