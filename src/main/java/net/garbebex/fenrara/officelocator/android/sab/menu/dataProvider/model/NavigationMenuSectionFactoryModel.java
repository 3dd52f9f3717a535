package net.garbebex.fenrara.officelocator.android.sab.menu.dataProvider.model;

import java.util.ArrayList;

/**
 * A section of the side menu: its title (none for the first) and its items.
 */
public class NavigationMenuSectionFactoryModel<T> {

    private final String title;
    private final ArrayList<T> items;

    public NavigationMenuSectionFactoryModel(String title, ArrayList<T> items) {
        this.title = title;
        this.items = items;
    }
}
