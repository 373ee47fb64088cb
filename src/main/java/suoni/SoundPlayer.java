/*
 * Creates one MediaPlayer per sound at construction and hands them out by fixed key; getPlayer
 * returns null for any other key, as HashMap.get does.
 */
package suoni;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import it.NOME.R;

public class SoundPlayer {
    private final Map<String, MediaPlayer> suoni = new HashMap<>();

    public SoundPlayer(Context contesto) {
        suoni.put("LIVELLO_SUCCESSIVO", MediaPlayer.create(contesto, R.raw.livello_successivo));
        suoni.put("PARTITA_PERSA", MediaPlayer.create(contesto, R.raw.partita_persa));
        suoni.put("CLICK_TASTI", MediaPlayer.create(contesto, R.raw.click_tasti));
    }

    public MediaPlayer getPlayer(String nome) {
        return suoni.get(nome);
    }
}
