/*
 * Adds game-screen transitions to the base helper: delayed hides posted through a main-looper
 * handler, the one-time toast for the unlocked background, and a pass-through to the base
 * animation.
 */
package grafica;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import it.NOME.GameActivity;

public class ViewTransitioner extends helpers.ViewTransitioner {
    // Schermo intero: barre di sistema nascoste finché l'utente non le richiama
    public static final int SCHERMO_INTERO = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    public String unlockMessage;
    public int unlockCount;
    public Runnable unlockCheck;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept per instance, so the toast shows at most once per screen even if unlockCheck runs after
     * every level.
     */
    private boolean sbloccoMostrato;

    public ViewTransitioner(Activity activity, View decorView) {
        super(activity, decorView);
        // Un nuovo sfondo si sblocca quando il miglior punteggio supera 7 in questa schermata
        unlockCheck = new Runnable() {
            @Override
            public void run() {
                // The activity given to the constructor must be a GameActivity, or this cast
                // throws when the check runs.
                GameActivity gioco = (GameActivity) ViewTransitioner.this.activity;
                // The record at screen start must be 7 or less and the best score must pass 7: a
                // start record of 0 that reaches 8 shows the toast, while a start record of 8
                // never does.
                if (!sbloccoMostrato && gioco.recordIniziale <= 7 && gioco.migliorPunteggio > 7) {
                    Toast.makeText(gioco, unlockMessage, Toast.LENGTH_LONG).show();
                    sbloccoMostrato = true;
                }
            }
        };
    }

    public void animateViews(Animation animazione, int visibilita, View... viste) {
        animateVisibility(animazione, visibilita, viste);
    }

    // tipo 0: il messaggio del 10, 1: il flash rosso, 2: le barre di sistema
    public void scheduleHide(long ritardo, final int tipo, final View... viste) {
        // Every call posts its own runnable and keeps no handle to it, so two calls make two
        // separate hides.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipo == 2) {
                    decorView.setSystemUiVisibility(SCHERMO_INTERO);
                    return;
                }
                for (View vista : viste) {
                    // Any running animation is stopped before the view is hidden, so types 0 and 1
                    // end the same way, with the views GONE.
                    vista.clearAnimation();
                    vista.setVisibility(View.GONE);
                }
            }
        }, ritardo);
    }
}
