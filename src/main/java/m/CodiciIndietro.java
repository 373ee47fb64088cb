package m;

public final class g_2 {
    // Codici di onBackPressed (1-5) -> etichette di hasBackpressButtonsProcessed (0-4)
    public static int a(int codice) {
        return codice - 1;
    }
}
