/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {

    public String uid;
    public String name;
    public String ext;
}
