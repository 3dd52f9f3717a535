package net.garbebex.fenrara.officelocator.android.sab.ui;

/**
 * Base of the activities that host an HTML5 (web) page in the web container; native screens that a page
 * opens are shown in its frame.
 */
public class BaseCordovaActivity extends BaseActivity {
}
