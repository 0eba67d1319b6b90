/*
 * Both fields are plain strings that start as "". fullVersion is kept as text, and nothing here
 * compares it with the installed version.
 */
package com.alneza.huitun.bean;

/**
 * Latest app version and where to download it.
 */
public class UpgradeBean {

    private String fullVersion = "";
    private String upgradeUrl = "";

    public String getFullVersion() {
        return fullVersion;
    }

    public void setFullVersion(String fullVersion) {
        this.fullVersion = fullVersion;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }
}
