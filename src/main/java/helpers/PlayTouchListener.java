/*
 * Disables the other home buttons while play is held and enables them again only if the finger
 * lifts outside play; a lift inside leaves them off while the click goes ahead.
 */
package helpers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import it.NOME.MainActivity;

public class PlayTouchListener implements View.OnTouchListener {
    private final MainActivity activity;
    private final Button play;
    private final Button[] altri;

    public PlayTouchListener(MainActivity activity, Button play, Button[] altri) {
        this.activity = activity;
        this.play = play;
        this.altri = altri;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Mentre play è premuto gli altri bottoni non prendono click
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            abilita(false);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Coordinates are relative to play, so a lift at (-50, -50) counts as outside and a
            // lift at (10, 10) does not.
            boolean fuori = event.getX() < 0 || event.getY() < 0 || event.getX() > play.getWidth() || event.getY() > play.getHeight();
            if (fuori) {
                abilita(true);
            }
        }
        // false: l'onClick AvviaGame viene eseguito
        return false;
    }

    private void abilita(boolean abilitati) {
        for (Button bottone : altri) {
            bottone.setEnabled(abilitati);
        }
    }
}
