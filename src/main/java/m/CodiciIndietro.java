/*
 * Maps each back-press code to the label one lower, so code 3 becomes label 2.
 */
package m;

public final class CodiciIndietro {
    // Codici di onBackPressed (1-5) -> etichette di processBackpressButtons (0-4)
    public static int etichetta(int codice) {
        return codice - 1;
    }
}
