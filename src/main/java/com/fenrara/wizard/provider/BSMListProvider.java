package com.fenrara.wizard.provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of the app's wizards, as the generated registry fills it.
 */
public class BSMListProvider<T> {

    private List<T> list = new ArrayList<>();

    protected void setList(ArrayList<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return Collections.unmodifiableList(list);
    }
}
