/* Stand-in for the HuoChai channel SDK, which can't be had here. */
package com.mrcn.sdk.entity;

public class MrPayEntity {

    private String productid;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String extradata;
    private String serverid;
    private String gamecno;
    private String channel;
    private String notifyurl;

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setExtradata(String extradata) {
        this.extradata = extradata;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setGamecno(String gamecno) {
        this.gamecno = gamecno;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    @Override
    public String toString() {
        return "MrPayEntity{productid=" + productid + ", roleid=" + roleid + ", rolename=" + rolename
                + ", rolelevel=" + rolelevel + ", extradata=" + extradata + ", serverid=" + serverid
                + ", gamecno=" + gamecno + ", channel=" + channel + ", notifyurl=" + notifyurl + "}";
    }
}
