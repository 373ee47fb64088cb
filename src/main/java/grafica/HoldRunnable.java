/*
 * Grows the game button while the press lasts: each run adds velocita to grandezzaBottone, resizes
 * the square button and reposts itself after 16 ms, so from 300 with velocita 5 it reads 305, 310
 * and so on; once tococonprova is false, the next run stops the chain.
 */
package grafica;

import it.NOME.GameActivity;

// Finché il dito è giù il bottone cresce di velocita px a ogni passo
public class HoldRunnable implements Runnable {
    private final GameActivity activity;

    public HoldRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tococonprova) {
            activity.grandezzaBottone += activity.velocita;
            activity.bottone.setWidth(activity.grandezzaBottone);
            activity.bottone.setHeight(activity.grandezzaBottone);
            activity.handler.postDelayed(this, 16);
        }
    }
}
