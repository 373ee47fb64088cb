/*
 * Plays GameActivity under Robolectric with a paused main looper: each test launches it with the
 * extras MainActivity sends, touches the game layout and moves the clock with aspetta, so the 16
 * ms growth, the 10 ms limit steps and the 3 s hides fire at known times. Ads are checked through
 * the "Ads" log tag and stored values through preferences file "C".
 */
package it.NOME;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import s1.mb;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameActivityTest {
    /**
     * Same file the activity writes; it starts empty in every test, so no record carries over.
     */
    private SharedPreferences preferenze;
    /**
     * Holds the controller from the last avvia call, so a test can pause, stop and restart that
     * activity.
     */
    private ActivityController<GameActivity> controller;

    @Before
    public void prepara() {
        Avvio.registraSuoni();
        preferenze = RuntimeEnvironment.getApplication().getSharedPreferences("C", Context.MODE_PRIVATE);
    }

    // Come la avvia MainActivity
    private GameActivity avvia(boolean audio, int record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("audio", audio).putExtra("miglior punteggio", record);
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        // Runs the tasks due right now, including those posted during setup, before the test reads
        // any view.
        aspetta(0);
        return controller.get();
    }

    private static void aspetta(long ms) {
        // Moves the looper clock forward and runs every task due in that window; a task that
        // reposts every 16 ms runs about twice in aspetta(40).
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tocca(GameActivity g, int azione) {
        // Touches at (500, 500) in the game layout, which lies inside it on the 1080 x 1920 px
        // screen.
        MainActivityTest.tocca(g.layoutDiGioco, azione, 500, 500);
    }

    // Tiene premuto finché il bottone arriva fra i due limiti, poi rilascia
    private static void superaLivello(GameActivity g) {
        // Lets earlier delayed work, such as the limit squares settling, finish before the press.
        aspetta(3000);
        tocca(g, MotionEvent.ACTION_DOWN);
        // Waits one growth step at a time until the button reaches the lower limit; the cap of 200
        // steps, or 3.2 s, ends the loop if it never does.
        for (int passo = 0; passo < 200 && g.grandezzaBottone < g.inizioBarra; passo++) {
            aspetta(16);
        }
        // Lets one more step land so the release comes with the size inside the limits, provided
        // one step does not pass fineBarra.
        aspetta(5);
        tocca(g, MotionEvent.ACTION_UP);
    }

    private static void perdi(GameActivity g) {
        aspetta(3000);
        tocca(g, MotionEvent.ACTION_DOWN);
        // Pressing down and up at once leaves the button near 300, below a lower limit of at least
        // 355, so this press always loses.
        tocca(g, MotionEvent.ACTION_UP);
    }

    private static long interstitialMostrati() {
        // Counts every interstitial display logged so far; tests compare a count taken before an
        // action with one taken after.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("Interstitial shown")).count();
    }

    @Test
    public void avvioBottoneLimitiProgressoEAnnunci() {
        GameActivity g = avvia(true, 0);
        // At start the button is 300 px and the limit squares already equal the bar, with no
        // transition.
        assertEquals(300, g.bottone.getHeight());
        assertEquals(g.inizioBarra, g.puntoMinimo.getHeight());
        assertEquals(g.fineBarra, g.puntoMassimo.getHeight());
        assertTrue(g.inizioBarra >= 355 && g.fineBarra > g.inizioBarra);
        // With no record there is nothing to chase, so the progress bar is hidden; with record 5
        // it shows, with a maximum of record plus one.
        assertEquals(View.GONE, g.progressBar_bar.getVisibility());
        assertTrue(g.mInterstitialAd.g());
        assertTrue(((mb) g.mRewardedVideoAd).a_5.caricato);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Banner loaded")));
        GameActivity conRecord = avvia(false, 5);
        assertEquals(ProgressBar.VISIBLE, conRecord.progressBar_bar.getVisibility());
        assertEquals(6, conRecord.progressBar_bar.getMax());
    }

    @Test
    public void livelloSuperatoPunteggioColoreBarraEVelocita() {
        GameActivity g = avvia(true, 2);
        tocca(g, MotionEvent.ACTION_DOWN);
        // Holding grows the button within 40 ms; a fresh activity follows so this unscored press
        // has no effect on the rest.
        aspetta(40);
        assertTrue(g.grandezzaBottone > 300);
        tocca(g, MotionEvent.ACTION_UP);
        g = avvia(true, 2);
        for (int livello = 1; livello <= 3; livello++) {
            int fineVecchia = g.fineBarra;
            superaLivello(g);
            assertEquals(livello, g.punteggio);
            // Each level moves the end limit, so the new target must differ from the old one.
            assertTrue(g.fineBarra != fineVecchia);
        }
        assertEquals("3", g.testoPunti.getText().toString());
        assertEquals(3, g.migliorPunteggio);
        assertEquals(3, preferenze.getInt("punti", 0));
        // Three levels raised velocita from 5 to 6, and each level sets the button back to its
        // base size.
        assertEquals(6, g.velocita);
        assertEquals(g.grandezzaBottoneBase, g.grandezzaBottone);
        assertTrue(g.colore != g.coloreUltimo);
        // record di partenza (2) battuto
        assertEquals(View.VISIBLE, g.prossimoRecord.getVisibility());
        // 3 s is enough for the 5 px steps every 10 ms to bring both squares to the new limits.
        aspetta(3000);
        assertEquals(g.inizioBarra, g.puntoMinimo.getHeight());
        assertEquals(g.fineBarra, g.puntoMassimo.getHeight());
    }

    @Test
    public void aDieciIlMessaggioUnaVoltaEUnoSfondoSbloccato() {
        GameActivity g = avvia(false, 0);
        for (int i = 0; i < 10; i++) {
            superaLivello(g);
        }
        // Reaching 10 shows the message and stores its flag; crossing 7 from a record of 0 brings
        // the unlock toast.
        assertEquals(View.VISIBLE, g.message.getVisibility());
        assertTrue(preferenze.getBoolean("controllo messaggio", false));
        assertEquals(g.getString(R.string.nuovo_sfondo_sbloccato), ShadowToast.getTextOfLatestToast());
        aspetta(3000);
        // The delayed hide removes the message after 3 s.
        assertEquals(View.GONE, g.message.getVisibility());
        // lo sblocco si annuncia una volta sola
        perdi(g);
        assertEquals(1, ShadowToast.shownToastCount());
        g = avvia(false, 10);
        for (int i = 0; i < 10; i++) {
            superaLivello(g);
        }
        // With the flag already stored and a start record of 10, reaching 10 again shows no
        // message.
        assertEquals(View.GONE, g.message.getVisibility());
    }

    @Test
    public void rilascioFuoriDaiLimitiFinePartita() {
        GameActivity g = avvia(true, 0);
        for (int i = 0; i < 8; i++) {
            superaLivello(g);
        }
        perdi(g);
        assertEquals(View.VISIBLE, g.flash.getVisibility());
        aspetta(290);
        // The red flash is gone within 290 ms of the loss.
        assertEquals(View.GONE, g.flash.getVisibility());
        assertTrue(g.schermataFinale);
        assertEquals("Best score: 8", g.testoRecord.getText().toString());
        // On the final screen the extra-life offer shows and the game button is hidden; going from
        // a start record of 0 to a score of 8 brings the unlock toast.
        assertEquals(View.VISIBLE, g.vitaExtra.getVisibility());
        assertEquals(View.GONE, g.bottone.getVisibility());
        assertEquals(g.getString(R.string.nuovo_sfondo_sbloccato), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giocaAncoraRiparteEOgniTerzaVoltaUnInterstitial() {
        GameActivity g = avvia(false, 8);
        superaLivello(g);
        superaLivello(g);
        superaLivello(g);
        superaLivello(g);
        perdi(g);
        // il record era già oltre 7: nessuno sblocco
        assertEquals(0, ShadowToast.shownToastCount());
        long mostrati = interstitialMostrati();
        // Play again resets the score and speed and shows the button and progress bar again.
        g.giocaDinuovo.performClick();
        assertEquals(0, g.punteggio);
        assertEquals(5, g.velocita);
        assertFalse(g.schermataFinale);
        assertEquals(View.VISIBLE, g.bottone.getVisibility());
        assertEquals(View.VISIBLE, g.progressBar_bar.getVisibility());
        perdi(g);
        g.riprovaImmagine.performClick();
        perdi(g);
        // The first two restarts, through play again and through the retry image, show no
        // interstitial; the third restart shows one.
        assertEquals(mostrati, interstitialMostrati());
        g.giocaDinuovo.performClick();
        assertEquals(mostrati + 1, interstitialMostrati());
        superaLivello(g);
        assertEquals(1, g.punteggio);
        // il livello superato nella prima partita non conta per l'accelerazione
        superaLivello(g);
        assertEquals(5, g.velocita);
    }

    @Test
    public void vitaExtraDueVoltePerPartita() {
        GameActivity g = avvia(false, 0);
        superaLivello(g);
        perdi(g);
        g.vitaExtra.performClick();
        // Each extra life keeps the score and leaves the final screen; riprovaCount counts the
        // uses.
        assertEquals(1, g.riprovaCount);
        assertFalse(g.schermataFinale);
        assertEquals(1, g.punteggio);
        superaLivello(g);
        assertEquals(2, g.punteggio);
        perdi(g);
        g.piuUno.performClick();
        assertEquals(2, g.riprovaCount);
        int grigio = Color.parseColor("#9F929191");
        // After two uses the offers turn grey, and using one after that keeps the final screen and
        // shows the toast saying no ad is available.
        assertEquals(grigio, g.vitaExtra.getCurrentTextColor());
        perdi(g);
        assertEquals(grigio, g.specificaAnnuncio.getCurrentTextColor());
        g.specificaAnnuncio.performClick();
        assertTrue(g.schermataFinale);
        assertEquals(g.getString(R.string.Annuncio_non_disponibile), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeETastoIndietroTornanoAllaHomeColNuovoRecord() {
        GameActivity g = avvia(false, 0);
        superaLivello(g);
        perdi(g);
        g.testoHome.performClick();
        // Home starts MainActivity and finishes the game; the home screen then shows the new
        // record of 1.
        Intent home = shadowOf(g).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(g.isFinishing());
        // Set to false so the new home screen skips the intro.
        MainActivity.primoAvvio = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("1", main.punteggioHome.getText().toString());
        GameActivity altra = avvia(false, 1);
        // The back key also leads home.
        altra.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(altra).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void barreDiSistemaSiNascondonoDopoTreSecondi() {
        GameActivity g = avvia(false, 0);
        View decor = g.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        // Showing the bars and dispatching the change triggers the listener, which hides the bars
        // again after exactly 3000 ms.
        decor.dispatchSystemUiVisibilityChanged(0);
        aspetta(2900);
        assertEquals(0, decor.getSystemUiVisibility());
        aspetta(100);
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                decor.getSystemUiVisibility());
    }

    @Test
    public void uscireDuranteLoSpostamentoDeiLimitiLasciaIlGiocoGiocabile() {
        GameActivity g = avvia(false, 0);
        superaLivello(g);
        // While the activity is stopped, the limit squares stay mid-transition even after 3 s.
        controller.pause().stop();
        aspetta(3000);
        assertTrue(g.puntoMinimo.getHeight() != g.inizioBarra || g.puntoMassimo.getHeight() != g.fineBarra);
        // Returning brings the squares straight to the bar, shows semaforo and leaves the game
        // playable for another level.
        controller.restart().start().resume();
        aspetta(0);
        assertEquals(g.inizioBarra, g.puntoMinimo.getHeight());
        assertEquals(g.fineBarra, g.puntoMassimo.getHeight());
        assertEquals(View.VISIBLE, g.semaforo.getVisibility());
        assertTrue(g.tococonprova);
        superaLivello(g);
        assertEquals(2, g.punteggio);
    }
}
