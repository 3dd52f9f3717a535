package net.garbebex.fenrara.officelocator.android.sab.ui.informational.FullDescriptionProductInformational;

import androidx.fragment.app.Fragment;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseCordovaActivity;

/**
 * The product's full description page (HTML5). A native MiFID screen that the page opens is shown over it;
 * once that screen's operation ends, the page comes back and the return operation is the one to follow.
 */
public class FullDescriptionProductInformationalActivity extends BaseCordovaActivity {

    private Object fragmentMifid;
    private String returnOperation;

    public void setFragmentMifid(Object fragmentMifid) {
        this.fragmentMifid = fragmentMifid;
    }

    public void setReturnOperation(String returnOperation) {
        this.returnOperation = returnOperation;
    }

    /** Takes the native screen away, back to the page. */
    public void navigateToH5() {
        if (fragmentMifid instanceof Fragment && ((Fragment) fragmentMifid).isAdded()) {
            getSupportFragmentManager().beginTransaction().remove((Fragment) fragmentMifid).commit();
        }
        fragmentMifid = null;
    }
}
