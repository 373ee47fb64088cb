/*
 * Moves the two limit squares from their previous sizes to the new bar in steps of at most 5 px,
 * reposting every 10 ms until both match inizioBarra and fineBarra.
 */
package grafica;

import it.NOME.GameActivity;

// Dopo un livello superato sposta i limiti, passo dopo passo, dalla barra precedente alla nuova
public class LevelRunnable implements Runnable {
    private static final int PASSO = 5;
    private final GameActivity activity;

    public LevelRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameActivity g = activity;
        // Any pending post of this runnable is dropped first, so starting it again while a chain
        // is running still leaves a single chain.
        g.handler.removeCallbacks(this);
        // A partita persa i limiti restano dove sono: playAgain li rimette alla barra
        if (g.schermataFinale) {
            return;
        }
        g.tococonprova = true;
        // The gap is clamped to plus or minus 5, so the start limit moves either way: going from
        // 400 toward 412 it reads 405, 410, then 412.
        g.inizioBarraUltima += Math.max(-PASSO, Math.min(PASSO, g.inizioBarra - g.inizioBarraUltima));
        // direzione 0: la fine cresce, 1: si accorcia
        if (g.direzione == 0) {
            g.fineBarraUltima = Math.min(g.fineBarra, g.fineBarraUltima + PASSO);
        } else {
            g.fineBarraUltima = Math.max(g.fineBarra, g.fineBarraUltima - PASSO);
        }
        g.puntoMinimo.setWidth(g.inizioBarraUltima);
        g.puntoMinimo.setHeight(g.inizioBarraUltima);
        g.puntoMassimo.setWidth(g.fineBarraUltima);
        g.puntoMassimo.setHeight(g.fineBarraUltima);
        if (g.inizioBarraUltima != g.inizioBarra || g.fineBarraUltima != g.fineBarra) {
            g.handler.postDelayed(this, 10);
        }
    }
}
