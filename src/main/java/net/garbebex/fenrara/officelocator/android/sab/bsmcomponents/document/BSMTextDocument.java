package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.document;

/**
 * A legal text that the user reads and accepts: its id, title, text and hint.
 */
public class BSMTextDocument {

    private final String id;
    private final String title;
    private final String text;
    private final String hint;

    public BSMTextDocument(String id, String title, String text, String hint) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.hint = hint;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }
}
