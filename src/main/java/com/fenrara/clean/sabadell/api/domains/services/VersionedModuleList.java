package com.fenrara.clean.sabadell.api.domains.services;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A registry of modules by name; each name holds the versions registered under it.
 */
public abstract class VersionedModuleList<T> {

    protected final Map<String, List<T>> list = new HashMap<>();

    public Map<String, List<T>> getList() {
        return list;
    }
}
