// Stand-in for the cross-platform tracking SDK's model (see PTracker): what every event of one
// tracker carries.
package com.didi.crossplatform.track.model;

public class TrackModel {
    private String platform;
    private String sdkVersion;
    private String moduleName;
    private String moduleVersion;
    private String resource;

    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getModuleVersion() { return moduleVersion; }
    public void setModuleVersion(String moduleVersion) { this.moduleVersion = moduleVersion; }
    public String getResource() { return resource; }
    public void setResource(String resource) { this.resource = resource; }
}
