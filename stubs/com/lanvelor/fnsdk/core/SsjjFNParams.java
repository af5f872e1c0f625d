/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

/**
 * The named values that a game hands to invoke.
 */
public class SsjjFNParams extends HashMap<String, Object> {

    public Object getObj(String name) {
        return get(name);
    }
}
