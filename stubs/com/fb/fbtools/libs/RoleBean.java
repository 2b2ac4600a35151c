/*
 * Stand-in for the vendor's Facebook tools role data.
 */
package com.fb.fbtools.libs;

public class RoleBean {
    private String role_id;
    private String server_id;
    private String uuid;
    private String role_name;

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    @Override
    public String toString() {
        return "role{" + role_id + ", " + server_id + ", " + uuid + ", " + role_name + "}";
    }
}
