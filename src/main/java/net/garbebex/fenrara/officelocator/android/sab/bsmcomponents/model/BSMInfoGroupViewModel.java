package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import java.util.ArrayList;

/**
 * A titled group of list rows.
 */
public class BSMInfoGroupViewModel {

    private String title;
    private ArrayList<BSMInfoSubtitleViewModel> itemList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<BSMInfoSubtitleViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<BSMInfoSubtitleViewModel> itemList) {
        this.itemList = itemList;
    }
}
