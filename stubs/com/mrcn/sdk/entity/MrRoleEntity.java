/* Stand-in for the HuoChai channel SDK, which can't be had here. */
package com.mrcn.sdk.entity;

public class MrRoleEntity {

    private String roleid;
    private String serverId;
    private String roleLevel;
    private String roleName;
    private String vipLevel;

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        return "MrRoleEntity{roleid=" + roleid + ", serverId=" + serverId + ", roleLevel=" + roleLevel
                + ", roleName=" + roleName + ", vipLevel=" + vipLevel + "}";
    }
}
