/*
 * Gives a button pressed feedback: finger down swaps in the premuto drawable and finger up the
 * normale one, with both resource ids resolved through the activity.
 */
package helpers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import it.NOME.MainActivity;

public class ShareTouchListener implements View.OnTouchListener {
    private final MainActivity activity;
    /**
     * The button whose background changes; it need not be the view the listener is attached to.
     */
    private final Button bottone;
    private final int premuto;
    private final int normale;

    public ShareTouchListener(MainActivity activity, Button bottone, int premuto, int normale) {
        this.activity = activity;
        this.bottone = bottone;
        this.premuto = premuto;
        this.normale = normale;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bottone.setBackground(activity.getDrawable(premuto));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            bottone.setBackground(activity.getDrawable(normale));
        }
        // false: l'onClick del layout del bottone viene eseguito
        return false;
    }
}
