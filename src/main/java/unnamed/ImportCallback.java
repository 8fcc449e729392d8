package unnamed;

/** Told by MapImportCoroutine once a picked document has been read and sorted (before a dialog or import follows). */
public interface ImportCallback {
    void onDocumentResolved();
}
