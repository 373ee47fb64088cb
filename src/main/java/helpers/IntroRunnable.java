/*
 * Animates the four title letters one at a time: each run starts the animation at index lettera,
 * advances the index and reposts after 250 ms, so N, O, M and E start at 0, 250, 500 and 750 ms.
 */
package helpers;

import android.view.animation.Animation;
import android.widget.TextView;

import it.NOME.MainActivity;

// Le lettere del titolo N, O, M, E si animano una dopo l'altra
public class IntroRunnable implements Runnable {
    private final MainActivity activity;
    private int lettera;

    public IntroRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView[] lettere = {activity.cursoreN, activity.cursoreO, activity.cursoreM, activity.cursoreE};
        Animation[] animazioni = {activity.animazioneN, activity.animazioneO, activity.animazioneM, activity.animazioneE};
        lettere[lettera].startAnimation(animazioni[lettera]);
        if (++lettera < lettere.length) {
            activity.handler.postDelayed(this, 250);
        }
    }
}
