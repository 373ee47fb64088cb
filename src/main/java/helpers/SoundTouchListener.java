/*
 * Toggles sound from the audio button: finger down shows the pressed image for the current state,
 * and finger up flips activity.audioOn, shows the matching image and stores the new value in
 * preferences.
 */
package helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import it.NOME.MainActivity;

public class SoundTouchListener implements View.OnTouchListener {
    private final MainActivity activity;
    private final Button audio;
    private final int clickOn;
    private final int audioOff;
    private final int clickOff;
    /**
     * Drawable id for the on state; inside onTouch, audioOn on its own is this int, while
     * activity.audioOn is the flag.
     */
    private final int audioOn;

    public SoundTouchListener(MainActivity activity, Button audio, int clickOn, int audioOff, int clickOff, int audioOn) {
        this.activity = activity;
        this.audio = audio;
        this.clickOn = clickOn;
        this.audioOff = audioOff;
        this.clickOff = clickOff;
        this.audioOn = audioOn;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Starting with sound off, down shows clickOff, and up turns sound on and shows
            // audioOn.
            audio.setBackground(activity.getDrawable(activity.audioOn ? clickOn : clickOff));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.audioOn = !activity.audioOn;
            audio.setBackground(activity.getDrawable(activity.audioOn ? audioOn : audioOff));
            // Stessa chiave che onCreate legge
            activity.getApplicationContext().getSharedPreferences("C", Context.MODE_PRIVATE).edit()
                    .putBoolean("impostazioniAudio", activity.audioOn).apply();
        }
        return false;
    }
}
