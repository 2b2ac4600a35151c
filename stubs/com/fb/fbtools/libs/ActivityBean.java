/*
 * Stand-in for the vendor's Facebook tools activity: status 0 open, 1 done, 2 awarded.
 */
package com.fb.fbtools.libs;

public class ActivityBean {
    private String id;
    private String type;
    private String share_url;
    private String fb_link;
    int status;

    public ActivityBean() {
    }

    ActivityBean(String id, String type, String share_url, String fb_link) {
        this.id = id;
        this.type = type;
        this.share_url = share_url;
        this.fb_link = fb_link;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getFb_link() {
        return fb_link;
    }

    public int getStatus() {
        return status;
    }
}
