package com.fenrara.clean.sabadell.api.domains.versioning.models;

/**
 * One registered version of an operation: its name, its version (null for the only one), its class and
 * whether it is the default version.
 */
public class DiscoveredVersionModel {

    private final String name;
    private final String version;
    private final Class operationClass;
    private final boolean isDefault;

    public DiscoveredVersionModel(String name, String version, Class operationClass, boolean isDefault) {
        this.name = name;
        this.version = version;
        this.operationClass = operationClass;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Class getOperationClass() {
        return operationClass;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
