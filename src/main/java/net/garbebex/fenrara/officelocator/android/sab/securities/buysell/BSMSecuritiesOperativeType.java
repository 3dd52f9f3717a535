/*
 * Pairs an int key, for which three OPERATIVE_TYPE constants from 0 to 2 are declared, with an int
 * nameRes. Both fields stay mutable through setters, and nothing checks the key's range.
 */
package net.garbebex.fenrara.officelocator.android.sab.securities.buysell;

public class BSMSecuritiesOperativeType {

    public static final int OPERATIVE_TYPE_MARKET = 0;
    public static final int OPERATIVE_TYPE_LIMITED = 1;
    public static final int OPERATIVE_TYPE_FOR_THE_BEST = 2;

    private int key;
    private int nameRes;

    public BSMSecuritiesOperativeType(int key, int nameRes) {
        this.key = key;
        this.nameRes = nameRes;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }
}
