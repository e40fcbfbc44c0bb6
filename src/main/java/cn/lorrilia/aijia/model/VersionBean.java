package cn.lorrilia.aijia.model;

/**
 * The newest app build as systemConfig/queryAppVersion answers it. versionCode is numeric text.
 */
public class VersionBean {
    private String versionCode;
    private String version;
    private String downloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
