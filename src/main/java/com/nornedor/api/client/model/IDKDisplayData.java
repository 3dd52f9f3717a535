package com.nornedor.api.client.model;

/**
 * Data that a list shows as a row: title, value, whether it opens, and its sub-menu.
 */
public interface IDKDisplayData {

    String getValue();

    String getTitle();

    boolean isClickable();

    IDKDisplayData[] getMenuItems();

    boolean isEmpty();
}
