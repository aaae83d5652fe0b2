/*
 * Holds one role's data as plain mutable fields that the game sets before submitting. Nothing is
 * validated, so strings left unset stay null and serverID stays 0.
 */
package com._65.sdk;

/**
 * The game's role data.
 */
public class UserExtraData {
    private String roleID;
    private String roleName;
    private String roleLevel;
    /**
     * A value of 0 means unset. subRoleMsg then sends serverIDStr instead, so a game fills one or
     * the other.
     */
    private int serverID;
    /**
     * The text form of the server id. subRoleMsg reads it only when serverID is 0.
     */
    private String serverIDStr;
    private String serverName;
    /**
     * LoginTest expects this value to be saved with PlayersClient as sociaty.
     */
    private String rolePartyName;

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerIDStr() {
        return serverIDStr;
    }

    public void setServerIDStr(String serverIDStr) {
        this.serverIDStr = serverIDStr;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRolePartyName() {
        return rolePartyName;
    }

    public void setRolePartyName(String rolePartyName) {
        this.rolePartyName = rolePartyName;
    }
}
