package com.fenrara.pushes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of the app's push types or handlers, as the registries fill it.
 */
public class BSMPushListProvider<T> {

    private List<T> list = new ArrayList<>();

    protected void setList(ArrayList<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return Collections.unmodifiableList(list);
    }
}
