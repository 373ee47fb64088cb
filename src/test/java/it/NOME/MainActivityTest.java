/*
 * Exercises the home screen under Robolectric: each test seeds preferences file "C" when needed,
 * launches MainActivity, drives it with clicks, synthesized touches and back presses, and checks
 * views, stored values and started intents through shadows. The static primoAvvio is cleared
 * before every test, so only the intro test sees the letter intro.
 */
package it.NOME;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    private SharedPreferences preferenze;

    @Before
    public void prepara() {
        Avvio.registraSuoni();
        // Static, so it would carry over between tests; each test starts from false unless it sets
        // the value itself.
        MainActivity.primoAvvio = false;
        preferenze = RuntimeEnvironment.getApplication().getSharedPreferences("C", Context.MODE_PRIVATE);
    }

    private MainActivity avvia() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup before the test reads any view.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static int risorsa(View vista) {
        // Gives the resource id the background drawable was loaded from, so tests can compare it
        // with R.drawable values.
        return shadowOf(vista.getBackground()).getCreatedFromResId();
    }

    static void tocca(View vista, int azione, float x, float y) {
        // Builds a single event at the given point, relative to the view, and sends it through the
        // view's touch dispatch, which reaches any OnTouchListener set on it; GameActivityTest
        // reuses this helper.
        vista.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), azione, x, y, 0));
    }

    private static int animazioni(View vista) {
        // Counts the animations started on the view so far, as the shadow records them.
        return shadowOf(vista).getAnimations().size();
    }

    private static long caricamentiInterstitial() {
        // Counts interstitial loads logged under the "Ads" tag, so a test can compare before and
        // after.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("Interstitial loaded")).count();
    }

    @Test
    public void avvioMostraRecordSfondoEAudioSalvati() {
        // Stored record 8, background 3 and sound on must all show on the first screen.
        preferenze.edit().putInt("punti", 8).putInt("sfondoSelezionato", 3).putBoolean("impostazioniAudio", true).apply();
        MainActivity activity = avvia();
        assertEquals("8", activity.punteggioHome.getText().toString());
        assertEquals(View.VISIBLE, activity.sfondoBonusLivello.getVisibility());
        assertEquals(View.VISIBLE, activity.testoDiSfondoBonusLivello.getVisibility());
        // Numbered backgrounds are stored one above their number, so a stored 3 shows sfondo2_blu;
        // setSfondo6 storing 7 further down confirms the offset.
        assertEquals(R.drawable.sfondo2_blu, risorsa(activity.rootLayout));
        assertEquals(R.drawable.bottone_audio_on, risorsa(activity.audio));
        // la data del primo avvio è salvata una volta sola
        avvia();
        // After a second launch the indicator is still 1 and the stored date holds today's year
        // and day.
        Calendar oggi = Calendar.getInstance();
        assertEquals(1, preferenze.getInt("indicatore", 0));
        assertEquals(oggi.get(Calendar.YEAR), preferenze.getInt("anno", 0));
        assertEquals(oggi.get(Calendar.DAY_OF_MONTH), preferenze.getInt("giorno", 0));
        // oggi è dopo expiredDate: i bottoni degli sfondi restano nascosti
        assertFalse(activity.isBeforeReleaseDate());
    }

    @Test
    public void introAnimaLeLettereUnaDopoLAltraAlPrimoAvvio() {
        MainActivity.primoAvvio = true;
        // Only create runs here; onCreate clears primoAvvio and starts the first letter at once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertFalse(MainActivity.primoAvvio);
        assertEquals(1, animazioni(activity.cursoreN));
        assertEquals(0, animazioni(activity.cursoreO));
        // The letters follow 250 ms apart, so after 1 s the E has started; a second create with
        // primoAvvio false animates nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, animazioni(activity.cursoreE));
        assertEquals(0, animazioni(Robolectric.buildActivity(MainActivity.class).create().get().cursoreN));
    }

    @Test
    public void avvioSenzaRecordNascondeIlBonus() {
        MainActivity activity = avvia();
        // Empty preferences give record 0, no bonus background and the sound-off image.
        assertEquals("0", activity.punteggioHome.getText().toString());
        assertEquals(View.GONE, activity.sfondoBonusLivello.getVisibility());
        assertEquals(R.drawable.bottone_audio_off, risorsa(activity.audio));
    }

    @Test
    public void playAvviaIlGiocoConAudioERecord() {
        preferenze.edit().putInt("punti", 4).putBoolean("impostazioniAudio", true).apply();
        MainActivity activity = avvia();
        // mentre play è premuto gli altri bottoni non prendono click; fuori da play tornano attivi
        tocca(activity.play, MotionEvent.ACTION_DOWN, 10, 10);
        assertFalse(activity.voto.isEnabled());
        tocca(activity.play, MotionEvent.ACTION_UP, -50, -50);
        assertTrue(activity.info.isEnabled());
        // The click starts the game only after a delay, hence the 500 ms advance; the intent
        // carries the stored sound setting and record, and the home screen finishes.
        activity.play.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent gioco = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), gioco.getComponent().getClassName());
        assertTrue(gioco.getBooleanExtra("audio", false));
        assertEquals(4, gioco.getIntExtra("miglior punteggio", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quattroToccoAnimanoNomeEAvvianoIlGioco() {
        MainActivity activity = avvia();
        View[] lettere = {activity.cursoreN, activity.cursoreO, activity.cursoreM};
        for (View lettera : lettere) {
            assertEquals(0, animazioni(lettera));
            // Each root click animates the next letter, N, O, then M, and starts no activity.
            activity.rootLayout.performClick();
            assertEquals(1, animazioni(lettera));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The fourth click resets contatoreClick and starts the game after the delay.
        activity.rootLayout.performClick();
        assertEquals(0, activity.contatoreClick);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void audioCambiaImpostazioneBottoneEPreferenza() {
        MainActivity activity = avvia();
        // Starting with sound off, down shows the pressed off image and up turns sound on and
        // saves it; the next press reverses both.
        tocca(activity.audio, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(R.drawable.click_suono_off, risorsa(activity.audio));
        tocca(activity.audio, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(activity.audioOn);
        assertEquals(R.drawable.bottone_audio_on, risorsa(activity.audio));
        assertTrue(preferenze.getBoolean("impostazioniAudio", false));
        tocca(activity.audio, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(R.drawable.click_suono_on, risorsa(activity.audio));
        tocca(activity.audio, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(R.drawable.bottone_audio_off, risorsa(activity.audio));
        assertFalse(preferenze.getBoolean("impostazioniAudio", true));
    }

    @Test
    public void votoStelleStoreEIndietroConInterstitial() {
        MainActivity activity = avvia();
        // Down swaps in the pressed image; the click then opens the stars and hides play.
        tocca(activity.voto, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(R.drawable.click_classifica, risorsa(activity.voto));
        tocca(activity.voto, MotionEvent.ACTION_UP, 10, 10);
        activity.voto.performClick();
        assertEquals(View.VISIBLE, activity.stelle.getVisibility());
        assertEquals(View.GONE, activity.play.getVisibility());
        // Star 3 fills up to itself, leaves star 4 empty and opens the store page through the
        // market URI.
        activity.stella3.performClick();
        assertEquals(R.drawable.ic_stella_piena, risorsa(activity.stella3));
        assertEquals(R.drawable.ic_stella_vuota, risorsa(activity.stella4));
        assertEquals(Uri.parse("market://details?id=it.NOME"), shadowOf(activity).getNextStartedActivity().getData());
        long caricamenti = caricamentiInterstitial();
        // Back closes the stars and brings play back; the loaded interstitial is shown and its
        // listener loads another one.
        activity.onBackPressed();
        assertTrue(activity.votoNascosto);
        assertEquals(View.GONE, activity.stella1.getVisibility());
        assertEquals(View.VISIBLE, activity.play.getVisibility());
        // l'interstitial caricato si mostra e il listener ne chiede subito un altro
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("Interstitial shown")));
        assertEquals(caricamenti + 1, caricamentiInterstitial());
        assertTrue(activity.interstitialAd.g());
    }

    @Test
    public void senzaStoreSiApreLaPaginaWeb() {
        MainActivity activity = avvia();
        // With activity checking on, starting an intent that nothing resolves fails; only the web
        // page intent resolves here, so star 5 falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=it.NOME"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.selezioneStella5(null);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(R.drawable.ic_stella_piena, risorsa(activity.stella5));
    }

    @Test
    public void condividiQrLinkEIndietro() {
        MainActivity activity = avvia();
        // Share opens the QR and link choices; tapping QR shows the code and hides the link.
        activity.condividi.performClick();
        assertEquals(View.VISIBLE, activity.qr.getVisibility());
        assertEquals(View.VISIBLE, activity.condividiLink.getVisibility());
        activity.qr.performClick();
        assertEquals(View.VISIBLE, activity.QR_code.getVisibility());
        assertEquals(View.GONE, activity.condividiLink.getVisibility());
        // Back first closes the innermost layer, the QR code, and restores the link.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.QR_code.getVisibility());
        assertEquals(View.VISIBLE, activity.condividiLink.getVisibility());
        // The link sends a chooser that wraps a plain-text send of the store page address.
        activity.condividiLink.performClick();
        Intent scelta = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, scelta.getAction());
        Intent invio = scelta.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invio.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=it.NOME", invio.getStringExtra(Intent.EXTRA_TEXT));
        // A second back closes the whole share panel and shows the share button again.
        activity.onBackPressed();
        assertTrue(activity.linkNascosto);
        assertEquals(View.GONE, activity.qr.getVisibility());
        assertEquals(View.VISIBLE, activity.condividi.getVisibility());
    }

    @Test
    public void infoPannelloInstagramSviluppatoriEIndietro() {
        MainActivity activity = avvia();
        // la durata della pressione su info si misura con l'orologio reale
        activity.pressDuration = 5500;
        // With 5500 the click shows the follow button and the developer names and hides sfondo1;
        // the next test shows that 7000 does not.
        activity.info.performClick();
        assertFalse(activity.infoNascosto);
        assertEquals(View.VISIBLE, activity.seguiMi.getVisibility());
        assertEquals(View.VISIBLE, activity.nomeSviluppatori.getVisibility());
        assertEquals(View.GONE, activity.sfondo1.getVisibility());
        activity.seguiMi.performClick();
        // Follow opens an intent aimed at the expected app package, and more games opens the
        // developer store page.
        assertEquals("com.instagram.android", shadowOf(activity).getNextStartedActivity().getPackage());
        activity.altriGiochi.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/dev"));
        // Back closes info and restores play.
        activity.onBackPressed();
        assertTrue(activity.infoNascosto);
        assertEquals(View.GONE, activity.nomeSviluppatori.getVisibility());
        assertEquals(View.VISIBLE, activity.play.getVisibility());
    }

    @Test
    public void infoConPressioneBreveNonMostraGliSviluppatori() {
        MainActivity activity = avvia();
        activity.pressDuration = 7000;
        // il dito che esce dal bottone azzera la pressione
        tocca(activity.info, MotionEvent.ACTION_DOWN, 10, 10);
        // A move outside the button resets pressDuration to 0.
        tocca(activity.info, MotionEvent.ACTION_MOVE, -500, -500);
        assertEquals(0, activity.pressDuration);
        activity.pressDuration = 7000;
        // Setting 7000 after the reset still leaves the developer names hidden.
        activity.info.performClick();
        assertEquals(View.GONE, activity.nomeSviluppatori.getVisibility());
    }

    @Test
    public void sfondiSalvatiEApplicatiAlProssimoAvvio() {
        MainActivity activity = avvia();
        // The bonus toggle alternates between stored values 1, shown as sfondo0_rosso, and 0;
        // setSfondo6 stores 7.
        activity.cambiaBackgroundBonus(null);
        assertEquals(1, preferenze.getInt("sfondoSelezionato", -1));
        assertEquals(R.drawable.sfondo0_rosso, risorsa(activity.rootLayout));
        activity.cambiaBackgroundBonus(null);
        assertEquals(0, preferenze.getInt("sfondoSelezionato", -1));
        activity.setSfondo6(null);
        assertEquals(7, preferenze.getInt("sfondoSelezionato", -1));
        // da uno sfondo numerato il bonus riparte dall'ultimo valore suo (0) e va a 1
        activity.cambiaBackgroundBonus(null);
        assertEquals(1, activity.sfondoSelezionato);
        activity.setSfondo3(null);
        // setSfondo3 stores its choice, and a fresh launch applies it as sfondo3_verde.
        assertEquals(R.drawable.sfondo3_verde, risorsa(avvia().rootLayout));
    }

    @Test
    public void testoSviluppatoriSiAlternaConLaE() {
        MainActivity activity = avvia();
        // A click on E shows layoutRisorsa, and a click on that layout hides it again.
        activity.cursoreE.performClick();
        assertEquals(View.VISIBLE, activity.layoutRisorsa.getVisibility());
        activity.layoutRisorsa.performClick();
        assertEquals(View.GONE, activity.layoutRisorsa.getVisibility());
    }
}
