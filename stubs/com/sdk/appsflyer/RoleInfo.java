/*
 * Stand-in for the vendor's AppsFlyer wrapper's role data.
 */
package com.sdk.appsflyer;

public class RoleInfo {
    private String role_id;
    private String role_level;
    private String role_name;
    private String server_id;
    private String server_name;
    private String username;
    private String uuid;

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "role{" + role_id + ", " + role_level + ", " + role_name + ", " + server_id + ", " + server_name
                + ", " + username + ", " + uuid + "}";
    }
}
