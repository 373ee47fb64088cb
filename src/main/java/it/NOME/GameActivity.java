/*
 * Runs one game screen in which the player holds a circular button and releases it; the round is
 * won when the button's height falls between the sizes of two limit views. The limit sizes are the
 * start and end of a randomly placed bar. onCreate wires views, ads, animations and touch
 * listeners, then iniziale sizes the button, fills the length table through riempiTabella and
 * picks the first bar through placeBar. While a finger is down clickGiuBotton runs; on release it
 * is removed from handler and rilascio either scores, recolors and resets the button, places the
 * next bar and runs next, or switches to the end screen through nebbia. The best score and a
 * message flag persist in shared preferences "C", playAgain resets the per-game state, and the
 * rewarded-ad listener reopens a lost round.
 */
package it.NOME;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.bf;

import grafica.HoldRunnable;
import grafica.LevelRunnable;
import grafica.UiVisibilityListener;
import grafica.ViewTransitioner;

import f.c_2;

import java.util.Random;

import n0.a_2;

import s1.cb;
import s1.cx;
import s1.dp0;
import s1.dr0;
import s1.gs0;
import s1.jb;
import s1.kb;
import s1.l5;
import s1.mb;
import s1.mo0;
import s1.no0;
import s1.uj0;
import s1.v6;
import s1.vo0;
import s1.zo0;
import s1.zq0;

import suoni.SoundPlayer;

import y0.b_2;

public class GameActivity extends Activity {

    /**
     * Static, so it outlives this activity instance: onCreate sets it after the first
     * mostraSuggerimento, and later games in the same process hide the hint instead of animating
     * it.
     */
    public static boolean suggerimentoMostrato;

    /**
     * 24 consecutive candidate bar lengths starting at lunghezzaBase; placeBar draws one at random
     * and uses the last, largest entry to bound where a bar may start.
     */
    public int[] lunghezze = new int[24];
    /**
     * Current bar values and their *Ultima copies from the previous bar; placeBar copies current
     * into previous before drawing new values, and onRestart does the same copy.
     */
    public int lunghezzaBarra;
    public int lunghezzaBarraUltima;
    public int inizioBarra;
    public int inizioBarraUltima;
    public int fineBarra;
    public int fineBarraUltima;
    /**
     * Indices into colori; coloreUltimo holds the previous index so rilascio can force a different
     * color on each win.
     */
    public int coloreUltimo, colore;
    public int counter;
    public int lunghezzaBase;
    public Handler handler = new Handler();
    public boolean messaggioOn;
    /**
     * Set by placeBar: 0 when the new bar ends farther out than the previous one, otherwise 1.
     */
    public int direzione;
    public int punteggio;
    public int migliorPunteggio;
    /**
     * Best score as read from the intent at start; it is raised only on game over, and the
     * progress bar's max is kept at one more than it.
     */
    public int recordIniziale;
    public int ultimoPunteggio;
    /**
     * Starts at velocitaBase (3, 5 or 6 by screen width) and rises by one every third win, up to
     * 22; it feeds inizioMinimo and decides whether placeBar halves its range.
     */
    public int velocita;
    public int velocitaBase;
    public Runnable next;
    public int grandezzaBottone;
    public int grandezzaBottoneBase;
    /**
     * Lowest pixel a bar may start at, computed as grandezzaBottoneBase + velocita + 50, so for
     * example 300 + 5 + 50 = 355 on a 1080-wide screen.
     */
    public int inizioMinimo;
    public int larghezzaSchermo;
    public int altezzaSchermo;
    public Runnable clickGiuBotton;
    public TextView opzioni, testoRecord, testoHome, giocaDinuovo, vitaExtra, specificaAnnuncio, piuUno, puntoMinimo, puntoMassimo, testoPunti, prossimoRecord;
    public Button bottone, semaforo, flash, message;
    public RelativeLayout layoutDiGioco;
    public TranslateAnimation slideIn, animEffetto1, animEffetto2, animEffetto3, animEffetto4;
    public int range;
    public ImageView home, riprovaImmagine, click, click_layout;
    public AnimationDrawable fadein_fadeout;
    public Animation fadeout, alfabeta, ridimensiona_click, ridimensiona_fasi, ridimensiona_piu, animazione_punti;
    /**
     * Audio switch from the intent extra "audio" (default true); every sound in this class starts
     * only when it is true.
     */
    public boolean controllo;
    /**
     * Tracks which screen nebbia last showed, so each nebbia call flips between play and end
     * screen.
     */
    public boolean schermataFinale;
    public c_2 mInterstitialAd;
    public b_2 mRewardedVideoAd;
    /**
     * True while the new-record banner is on screen; the next touch-down hides the banner and
     * clears this.
     */
    public boolean notifica;
    public int partiteGiocate;
    /**
     * Number of second chances used; at 2 the extra-life texts turn grey, further shows are
     * refused, and only playAgain resets it.
     */
    public int riprovaCount;
    /**
     * Wins since the last speed step; reaching 3 bumps velocita and resets to 0.
     */
    public int vitaCount;
    /**
     * rilascio does nothing while this is false; each evaluated release clears it, and onCreate,
     * playAgain, the reward callback G and onRestart set it again.
     */
    public boolean tococonprova;
    /**
     * Copy of tococonprova saved in onPause and written back in onRestart.
     */
    public boolean tocoSenzaProva;
    public int[] colori = {R.drawable.sfondo_blu_bottone_circolare,
            R.drawable.sfondo_rosso_bottone_circolare, R.drawable.sfondo_verde_bottone_circolare,
            R.drawable.bottone_circolare_arancio};
    public SoundPlayer soundPlayer;
    public ViewTransitioner transitioner;
    public AdView mAdView;
    public ProgressBar progressBar_bar;
    /**
     * Used only to call applyFont on the text views in onCreate.
     */
    public MainActivity main = new MainActivity();

    // Chiamato al rilascio del dito: controlla se il bottone è fra i due limiti
    public static void rilascio(GameActivity activity) {
        // A release counts only while a round is armed, so repeated or stray releases are ignored.
        if (activity.tococonprova) {
            // Win test is inclusive on both limits: with puntoMinimo 400 px and puntoMassimo 420
            // px high, a 410 or 420 px button wins and a 421 px button loses.
            if (activity.bottone.getHeight() <= activity.puntoMassimo.getHeight() && activity.bottone.getHeight() >= activity.puntoMinimo.getHeight()) {
                activity.transitioner.animateViews(activity.ridimensiona_fasi, View.VISIBLE, activity.bottone);
                activity.transitioner.animateViews(activity.ridimensiona_piu, View.VISIBLE, activity.puntoMinimo, activity.puntoMassimo);
                MediaPlayer suono = activity.soundPlayer.getPlayer("LIVELLO_SUCCESSIVO");
                if (activity.controllo) {
                    suono.start();
                }
                // ultimoPunteggio mirrors the score so the game-over branch can compare this
                // game's result with recordIniziale.
                activity.ultimoPunteggio = ++activity.punteggio;
                activity.testoPunti.setText(String.valueOf(activity.punteggio));
                // Best score moves up one step as the score passes it, so during a record run the
                // two stay equal.
                if (activity.punteggio > activity.migliorPunteggio) {
                    activity.migliorPunteggio = activity.migliorPunteggio + 1;
                }

                // Shown at most once across launches, because messaggioOn is persisted below and
                // reloaded in onCreate.
                if (!activity.messaggioOn && activity.punteggio == 10) {
                    activity.transitioner.animateViews(activity.alfabeta, View.VISIBLE, activity.message);
                    activity.transitioner.scheduleHide(3000, 0, activity.message);
                    activity.messaggioOn = true;
                    activity.transitioner.unlockCheck.run();
                    activity.transitioner.unlockCount++;
                }
                // Best score and message flag are written on every win, so a crash or exit
                // mid-game keeps the record; apply writes in the background.
                SharedPreferences.Editor edit = activity.getApplicationContext().getSharedPreferences("C", MODE_PRIVATE).edit();
                edit.putInt("punti", activity.migliorPunteggio);
                edit.putBoolean("controllo messaggio", activity.messaggioOn);
                edit.apply();
                activity.testoPunti.startAnimation(activity.animazione_punti);
                activity.tococonprova = false;
                activity.vitaCount++;
                // Table and inizioMinimo are recomputed before placeBar; riempiTabella reads
                // vitaCount after the increment above and before the reset below, which is what
                // lets its third-win step fire.
                activity.riempiTabella();
                activity.inizioMinimo = activity.grandezzaBottoneBase + activity.velocita + 50;
                activity.progressBar_bar.setProgress(activity.punteggio);
                // Progress max is recordIniziale + 1, so reaching it means the starting record is
                // beaten: with a record of 7, max is 8 and the banner shows at score 8; with no
                // record the bar is hidden and this is skipped.
                if (activity.recordIniziale != 0
                        && activity.punteggio == activity.progressBar_bar.getMax()) {
                    activity.showNewRecord();
                    activity.notifica = true;
                }

                // Every third consecutive win speeds the game up by one, stopping at 22.
                if (activity.vitaCount == 3) {
                    if (activity.velocita < 22) activity.velocita++;
                    activity.vitaCount = 0;
                }

                // Rerolls until the new color differs from the previous one; with four colors each
                // draw repeats with chance 1 in 4.
                Random random = new Random();
                activity.coloreUltimo = activity.colore;
                activity.colore = random.nextInt(activity.colori.length);

                while (activity.coloreUltimo == activity.colore) {
                    activity.colore = random.nextInt(activity.colori.length);
                }
                activity.bottone.setBackground(activity.getDrawable(activity.colori[activity.colore]));
                // Button and grandezzaBottone go back to base size before the next round.
                activity.bottone.setHeight(activity.grandezzaBottoneBase);
                activity.bottone.setWidth(activity.grandezzaBottoneBase);
                activity.grandezzaBottone = activity.grandezzaBottoneBase;

                // Next bar is placed before next runs, so the next round starts from the new
                // values.
                activity.placeBar(activity.larghezzaSchermo, activity.inizioMinimo);
                activity.next.run();
                return;
            }
            // Loss path: the flash view is shown, then hidden after 290 ms through the
            // transitioner.
            activity.flash.setVisibility(View.VISIBLE);
            MediaPlayer suono = activity.soundPlayer.getPlayer("PARTITA_PERSA");
            if (activity.controllo) {
                suono.start();
            }
            activity.transitioner.scheduleHide(290, 1, activity.flash);
            activity.transitioner.unlockCheck.run();
            activity.transitioner.unlockCount++;
            activity.tococonprova = false;
            // Switches to the end screen, since a round in progress always has schermataFinale
            // false.
            activity.nebbia();
            activity.testoRecord.setText("Best score: " + String.valueOf(activity.migliorPunteggio));
            // When this game's score beat the record it started with, the new best becomes the
            // record for later progress bars and the banner slides in.
            if (activity.ultimoPunteggio > activity.recordIniziale) {
                activity.recordIniziale = activity.migliorPunteggio;
                activity.showNewRecord();
            }
            activity.semaforo.setVisibility(View.GONE);
        }
    }

    // Calcola le lunghezze possibili delle barre in base al punteggio e allo schermo
    public final void riempiTabella() {
        // Score bands set the base length: 0–3 gives 10, 12 or 13 by width, 4–5 gives 13, 14 or
        // 15, and 6–7 gives 21 on any width.
        if (punteggio >= 0 && punteggio <= 3) {
            lunghezzaBase = 10;
            if (larghezzaSchermo >= 1080) lunghezzaBase = 12;
            if (larghezzaSchermo >= 1440) lunghezzaBase = 13;
        }

        if (punteggio >= 4 && punteggio < 6) {
            lunghezzaBase = 13;
            if (larghezzaSchermo >= 1080) lunghezzaBase = 14;
            if (larghezzaSchermo >= 1440) lunghezzaBase = 15;
        }

        if (punteggio >= 6 && punteggio < 8) lunghezzaBase = 21;

        // From score 8 no band resets the base, so it keeps its last value and grows by one
        // whenever it is called after a third win with velocita below 22, for example 21 then 22.
        if (punteggio >= 8 && vitaCount == 3 && velocita < 22) lunghezzaBase++;

        // Fills consecutive lengths: a base of 12 yields 12, 13, … 35.
        counter = lunghezzaBase;
        for (int i = 0; i < lunghezze.length; i++) {
            lunghezze[i] = counter++;
        }
    }

    /**
     * Requests another rewarded video: builds a default request and, under the lock premio.c,
     * passes it with the ad unit id to the delegate; with no delegate nothing is requested, and a
     * RemoteException is only logged.
     */
    public final void caricaVideoPremio() {
        mb premio = (mb) mRewardedVideoAd;
        zq0 richiesta = new o0.c_2.a_2().a().a;
        synchronized (premio.c) {
            cb delegato = premio.a_5;
            if (delegato != null) {
                try {
                    mo0 parametri = no0.a(premio.b, richiesta);
                    delegato.U3(new kb(parametri, "ca-app-pub-0000000000000000/0000000001"));
                } catch (RemoteException e) {
                    a.j_2.n("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * Click handler for the home icon: plays the click sound if audio is on, goes back to
     * MainActivity and finishes, then calls i() on the interstitial only when g() returns true.
     */
    public void home(View view) {
        MediaPlayer suono = soundPlayer.getPlayer("CLICK_TASTI");
        if (controllo) {
            suono.start();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
        if (mInterstitialAd.g()) mInterstitialAd.i();
    }

    /**
     * Click handler for the extra-life option; caricato stays false when there is no delegate or
     * the remote call fails.
     */
    public void secondaPossibilita(View v) {
        mb premio = (mb) mRewardedVideoAd;
        boolean caricato = false;
        synchronized (premio.c) {
            cb delegato = premio.a_5;
            if (delegato != null) {
                try {
                    caricato = delegato.w0();
                } catch (RemoteException e) {
                    a.j_2.n("#007 Could not call remote method.", e);
                }
            }
        }
        if (caricato) {
            // Only the first two second chances per game cycle are served; after that a new video
            // is requested and the player is told none is available.
            if (riprovaCount < 2) {
                ((mb) mRewardedVideoAd).a();
            } else {
                caricaVideoPremio();
                Toast.makeText(getApplicationContext(), getString(R.string.Annuncio_non_disponibile), Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(this, getString(R.string.annuncio_non_disponibile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Armed before any touch listener exists, so the very first release is evaluated.
        tococonprova = true;

        transitioner = new ViewTransitioner(this, getWindow().getDecorView());
        transitioner.decorView.setSystemUiVisibility(ViewTransitioner.SCHERMO_INTERO);
        transitioner.unlockMessage = getString(R.string.nuovo_sfondo_sbloccato);

        // Inizializzazione dell'SDK degli annunci
        bf impostazioni = bf.b();
        // Ads SDK setup runs once per process under the bf.f lock: later activities find
        // impostazioni.a set and skip it, and failures are logged without stopping onCreate.
        synchronized (bf.f) {
            if (impostazioni.a == null) {
                try {
                    if (l5.e == null) {
                        l5.e = new l5(6);
                    }
                    l5.e.W(this, "ca-app-pub-0000000000000000~0000000000");
                    vo0 fabbrica = dp0.j.b;
                    impostazioni.a = new zo0(fabbrica, this).b(this, false);
                    impostazioni.a.q5(new v6());
                    impostazioni.a.t0();
                    impostazioni.a.v2("ca-app-pub-0000000000000000~0000000000", new o1.b_2<>(new uj0(impostazioni, this)));
                    gs0.a(this);
                    // A RemoteException while reading the version string counts as a valid
                    // version, so cx is installed only when a version string is actually read and
                    // fails the endsWith check.
                    if (!dp0.j.f.a(gs0.j2)) {
                        boolean versioneValida;
                        try {
                            versioneValida = impostazioni.a.i5().endsWith("0");
                        } catch (RemoteException e) {
                            a.j_2.q("Unable to get version string.");
                            versioneValida = true;
                        }
                        if (!versioneValida) {
                            a.j_2.q("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            impostazioni.d = new cx(impostazioni);
                        }
                    }
                } catch (RemoteException e) {
                    a.j_2.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        soundPlayer = new SoundPlayer(this);
        // Views are looked up right after setContentView; everything below and every other method
        // in this class depends on these fields.
        bottone = findViewById(R.id.bottone);
        semaforo = findViewById(R.id.semaforo);
        flash = findViewById(R.id.flash);
        message = findViewById(R.id.textExtra);
        layoutDiGioco = findViewById(R.id.layout_di_gameplay);
        opzioni = findViewById(R.id.game_over);
        testoRecord = findViewById(R.id.best_score);
        prossimoRecord = findViewById(R.id.nuovo_record);
        specificaAnnuncio = findViewById(R.id.specifica_annuncio);
        testoHome = findViewById(R.id.home);
        giocaDinuovo = findViewById(R.id.play_again);
        vitaExtra = findViewById(R.id.vita_extra);
        testoPunti = findViewById(R.id.punti);
        piuUno = findViewById(R.id.ic_piuUno);
        puntoMinimo = findViewById(R.id.lim_min);
        puntoMassimo = findViewById(R.id.limite_max);
        click = findViewById(R.id.click_centro);
        click_layout = findViewById(R.id.click_layout);
        home = findViewById(R.id.ic_home);
        riprovaImmagine = findViewById(R.id.ic_play_again);
        progressBar_bar = findViewById(R.id.progress_bar);
        main.applyFont(getAssets(), "font/baloo.ttf", prossimoRecord);
        main.applyFont(getAssets(), "font/modak.ttf", opzioni);
        main.applyFont(getAssets(), "font/baloo.ttf", testoRecord, testoHome, giocaDinuovo, vitaExtra);
        main.applyFont(getAssets(), "font/baloo.ttf", specificaAnnuncio);
        message.setTypeface(Typeface.createFromAsset(getAssets(), "font/coiny.ttf"));
        // The options view's background must be an AnimationDrawable or this cast throws; nebbia
        // starts and stops it, with 1 s fades.
        fadein_fadeout = (AnimationDrawable) opzioni.getBackground();
        fadein_fadeout.setEnterFadeDuration(1000);
        fadein_fadeout.setExitFadeDuration(1000);
        mAdView = findViewById(R.id.adView);
        mAdView.a(new n0.c_2(new n0.c_2.a_2(), null));

        mInterstitialAd = new c_2<>(this, 4);
        dr0 interstiziale = mInterstitialAd.c;
        // The interstitial's ad unit id can be set only once, so this throws if anything set it
        // before; the first request is loaded right after.
        if (interstiziale.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        interstiziale.f = "ca-app-pub-0000000000000000/0000000002";
        o0.c_2 richiesta = new o0.c_2.a_2().a();
        mInterstitialAd.c.c(richiesta.a);
        // Each call of the listener's a() loads a fresh request so another interstitial is ready.
        mInterstitialAd.c.a(new a_2() {
            @Override
            public void a() {
                o0.c_2 nuovaRichiesta = new o0.c_2.a_2().a();
                mInterstitialAd.c.c(nuovaRichiesta.a);
            }
        });

        mRewardedVideoAd = bf.b().a(this);
        // G reopens the lost round: button back to base size, release armed, semaforo shown, flash
        // hidden, nebbia back to the play screen, and the replay option and record banner hidden.
        y0.c_2 ascoltatore = new y0.c_2() {
            @Override
            public void G() {
                ((mb) mRewardedVideoAd).a();
                bottone.setHeight(grandezzaBottone = grandezzaBottoneBase);
                bottone.setWidth(grandezzaBottoneBase);
                tococonprova = true;
                semaforo.setVisibility(View.VISIBLE);
                flash.setVisibility(View.GONE);
                nebbia();
                giocaDinuovo.setVisibility(View.GONE);
                prossimoRecord.clearAnimation();
                prossimoRecord.setVisibility(View.GONE);
            }

            @Override
            public void O() {
                // Counts used second chances; the grey-out and refusal logic elsewhere reads this
                // count.
                riprovaCount++;
            }

            @Override
            public void n0() {
                // Requests the next video at once and greys the extra-life texts once two have
                // been used.
                caricaVideoPremio();
                if (riprovaCount >= 2) {
                    vitaExtra.setTextColor(Color.parseColor("#9F929191"));
                    specificaAnnuncio.setTextColor(Color.parseColor("#9F929191"));
                    piuUno.setTextColor(Color.parseColor("#9F929191"));
                }
            }

            @Override
            public void D() {
            }

            @Override
            public void N() {
            }

            @Override
            public void a(jb ricompensa) {
            }

            @Override
            public void b0() {
            }

            @Override
            public void g0(int codice) {
            }
        };
        mb premio = (mb) mRewardedVideoAd;

        // The listener is stored in premio.d even when no delegate exists yet, and handed to the
        // delegate only if one is present.
        synchronized (premio.c) {
            premio.d.c = ascoltatore;
            cb delegato = premio.a_5;
            if (delegato != null) {
                try {
                    delegato.k0(premio.d);
                } catch (RemoteException e) {
                    a.j_2.n("#007 Could not call remote method.", e);
                }
            }
        }
        // First video request is made only after the listener is registered.
        caricaVideoPremio();
        // Restores the once-only message flag; with nothing saved it keeps its current value,
        // false.
        messaggioOn = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE).getBoolean("controllo messaggio", messaggioOn);
        clickGiuBotton = new HoldRunnable(this);
        next = new LevelRunnable(this);
        // Speed by width: up to 720 px gives 3, up to 1080 px gives 5, wider gives 6.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        larghezzaSchermo = displayMetrics.widthPixels;
        altezzaSchermo = displayMetrics.heightPixels;
        int velocitaIniziale = 6;
        if (larghezzaSchermo <= 720) velocitaIniziale = 3;
        else if (larghezzaSchermo <= 1080) velocitaIniziale = 5;
        velocitaBase = velocitaIniziale;
        velocita = velocitaIniziale;
        // Banner slides in from one screen height above, then bounces by height/17 and half of
        // that with shorter durations; on a 1920 px screen that is about 113 px, then about 56 px.
        slideIn = new TranslateAnimation(prossimoRecord.getX(), prossimoRecord.getX(), -altezzaSchermo, 0.0f);
        slideIn.setDuration(300);
        animEffetto1 = new TranslateAnimation(prossimoRecord.getX(), prossimoRecord.getX(), 0.0f, -(altezzaSchermo / 17.0f));
        animEffetto1.setDuration(270);
        animEffetto2 = new TranslateAnimation(prossimoRecord.getX(), prossimoRecord.getX(), -(altezzaSchermo / 17.0f), 0.0f);
        animEffetto2.setDuration(250);
        animEffetto3 = new TranslateAnimation(prossimoRecord.getX(), prossimoRecord.getX(), 0.0f, -(altezzaSchermo / 17.0f / 2.0f));
        animEffetto3.setDuration(230);
        animEffetto4 = new TranslateAnimation(prossimoRecord.getX(), prossimoRecord.getX(), -(altezzaSchermo / 17.0f / 2.0f), 0.0f);
        animEffetto4.setDuration(210);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
        fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_reverse);
        alfabeta = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_alpha);
        ridimensiona_click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_for_click);
        ridimensiona_fasi = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_next_level);
        ridimensiona_piu = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_next_level);
        animazione_punti = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_punti);
        // Hint animates only for the first game in the process, because the static flag is set
        // right after.
        mostraSuggerimento();
        suggerimentoMostrato = true;
        bindPressEffect(testoHome, "#9F929191", "#FFFFFF", home, R.drawable.ic_home_click, R.drawable.ic_home);
        bindPressEffect(giocaDinuovo, "#9F929191", "#FFFFFF", riprovaImmagine, R.drawable.ic_play_again_click, R.drawable.ic_play_again);
        bindTextPressColors("#9F929191", "#FFFFFF", vitaExtra, piuUno, specificaAnnuncio);

        // Button base: under 720 px 200, 720 to 1080 px 300, 1081 px and up 400, so a 1080 px
        // screen gets 300.
        if (larghezzaSchermo < 720) grandezzaBottoneBase = 200;
        if (larghezzaSchermo >= 720) grandezzaBottoneBase = 300;
        if (larghezzaSchermo >= 1081) grandezzaBottoneBase = 400;

        // Must come after velocita is set, since inizioMinimo adds it.
        inizioMinimo = (grandezzaBottone = grandezzaBottoneBase) + velocita + 50;

        // First bar is built with score 0, before the intent values are read.
        iniziale();

        Intent intent = getIntent();
        if (intent != null) {
            controllo = intent.getBooleanExtra("audio", true);
            migliorPunteggio = intent.getIntExtra("miglior punteggio", 0);
        }

        // Record at start fixes the progress bar: 0 hides it, otherwise its max is one more than
        // the record.
        recordIniziale = migliorPunteggio;

        if (recordIniziale == 0) {
            progressBar_bar.setVisibility(ProgressBar.GONE);
        } else progressBar_bar.setMax(recordIniziale + 1);

        // Same press/release handling as the layout listener below, so touching either the button
        // or the play area drives the round.
        bottone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (notifica) {
                        prossimoRecord.clearAnimation();
                        prossimoRecord.setVisibility(View.GONE);
                        notifica = false;
                    }
                    clickGiuBotton.run();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(clickGiuBotton);
                    rilascio(GameActivity.this);
                }

                return false;
            }
        });

        transitioner.decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(transitioner, 3000, 2));

        layoutDiGioco.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (notifica) {
                        prossimoRecord.clearAnimation();
                        prossimoRecord.setVisibility(View.GONE);
                        notifica = false;
                    }
                    clickGiuBotton.run();
                    Log.d("Gioco", "dito giu");
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(clickGiuBotton);
                    rilascio(GameActivity.this);
                }

                return true;
            }
        });
    }

    // Alterna fra la schermata di gioco e quella di fine partita
    public final void nebbia() {

        if (!schermataFinale) {

            puntoMassimo.setVisibility(View.GONE);
            puntoMinimo.setVisibility(View.GONE);
            bottone.setVisibility(View.GONE);
            transitioner.animateViews(fadeout, View.VISIBLE, home, riprovaImmagine, opzioni, testoRecord, testoHome, giocaDinuovo, piuUno, vitaExtra, specificaAnnuncio);
            String coloreTesto;
            if (riprovaCount >= 2) {
                coloreTesto = "#9F929191";
            } else {
                coloreTesto = "#FFFFFF";
            }
            vitaExtra.setTextColor(Color.parseColor(coloreTesto));
            specificaAnnuncio.setTextColor(Color.parseColor(coloreTesto));
            piuUno.setTextColor(Color.parseColor(coloreTesto));
            fadein_fadeout.start();
            schermataFinale = true;
        } else {

            fadein_fadeout.stop();
            View[] viste = {opzioni, testoRecord, testoHome, giocaDinuovo, vitaExtra, piuUno, home, riprovaImmagine, specificaAnnuncio};
            for (View vista : viste) {
                vista.setVisibility(View.GONE);
            }
            transitioner.animateViews(fadeout, View.VISIBLE, bottone, puntoMinimo, puntoMassimo);
            schermataFinale = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Besides the default finish, MainActivity is started and the interstitial shown when g()
        // allows it.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        if (mInterstitialAd.g()) mInterstitialAd.i();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mb premio = (mb) mRewardedVideoAd;
        synchronized (premio.c) {
            // Listener is cleared before the delegate is told, under the same lock used when it
            // was set.
            premio.d.c = null;
            cb delegato = premio.a_5;
            if (delegato != null) {
                try {
                    delegato.J2(new o1.b_2<>(this));
                } catch (RemoteException e) {
                    a.j_2.n("#007 Could not call remote method.", e);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mb premio = (mb) mRewardedVideoAd;
        synchronized (premio.c) {
            cb delegato = premio.a_5;
            if (delegato != null) {
                try {
                    delegato.n2(new o1.b_2<>(this));
                } catch (RemoteException e) {
                    a.j_2.n("#007 Could not call remote method.", e);
                }
            }
        }
        // Armed state is saved so onRestart can restore it.
        tocoSenzaProva = tococonprova;
    }

    @Override
    public void onResume() {
        super.onResume();
        mb premio = (mb) mRewardedVideoAd;
        synchronized (premio.c) {
            cb delegato = premio.a_5;
            if (delegato != null) {
                try {
                    delegato.k5(new o1.b_2<>(this));
                } catch (RemoteException e) {
                    a.j_2.n("#007 Could not call remote method.", e);
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return, the limit views are resized from the current bar, and the semaforo is shown
        // green.
        inizioBarraUltima = inizioBarra;
        fineBarraUltima = fineBarra;
        puntoMinimo.setWidth(inizioBarraUltima);
        puntoMinimo.setHeight(inizioBarraUltima);
        puntoMassimo.setWidth(fineBarraUltima);
        puntoMassimo.setHeight(fineBarraUltima);
        semaforo.setBackground(getDrawable(R.drawable.semaforo_verde));
        semaforo.setVisibility(View.VISIBLE);

        tococonprova = true;

        // Value saved in onPause decides whether the next release is evaluated.
        tococonprova = tocoSenzaProva;
    }

    /**
     * Slides the record banner in, then chains four bounces; each chainAnimation call sets a
     * listener so one animation's end starts the next on prossimoRecord.
     */
    public void showNewRecord() {
        prossimoRecord.setVisibility(View.VISIBLE);
        prossimoRecord.startAnimation(slideIn);
        chainAnimation(slideIn, animEffetto1,
                prossimoRecord);
        chainAnimation(animEffetto1, animEffetto2,
                prossimoRecord);
        chainAnimation(animEffetto2, animEffetto3,
                prossimoRecord);
        chainAnimation(animEffetto3, animEffetto4,
                prossimoRecord);
    }

    // Sceglie a caso inizio e lunghezza della nuova barra, diversa dalla precedente
    public final void placeBar(int wid, int initialPivot) {

        // Previous bar is saved first, because the repeat check and direzione below compare
        // against it.
        inizioBarraUltima = inizioBarra;
        fineBarraUltima = fineBarra;
        lunghezzaBarraUltima = lunghezzaBarra;

        Random random = new Random();

        // Range bounds the start so the longest bar still fits: with width 1080, last length 35
        // and pivot 355, range is 691, so starts lie in 355–1045 and ends at most 1080. At
        // velocita 11 or less the range is halved to 345, giving starts in 355–699.
        if (velocita <= 11) {
            range = (wid - lunghezze[lunghezze.length - 1]) - initialPivot + 1;
            range /= 2;
        } else range = (wid - lunghezze[lunghezze.length - 1]) - initialPivot + 1;

        // nextInt needs a positive range; the start is offset by initialPivot.
        inizioBarra = random.nextInt(range) + initialPivot;
        lunghezzaBarra = lunghezze[random.nextInt(lunghezze.length)];
        fineBarra = inizioBarra + lunghezzaBarra;

        // An identical bar (same end and length as before) is redrawn.
        while (fineBarra == fineBarraUltima
                && lunghezzaBarra == lunghezzaBarraUltima) {
            placeBar(larghezzaSchermo, inizioMinimo);
        }

        if (fineBarra > fineBarraUltima) {
            direzione = 0;
        } else {
            direzione = 1;
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindPressEffect(TextView testo, String colorePremuto, String coloreNormale, ImageView icona, int iconaPremuta, int iconaNormale) {
        testo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    testo.setTextColor(Color.parseColor(colorePremuto));
                    icona.setBackground(getDrawable(iconaPremuta));
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    testo.setTextColor(Color.parseColor(coloreNormale));
                    icona.setBackground(getDrawable(iconaNormale));
                }
                return false;
            }
        });
    }

    // Dopo due vite extra usate i testi restano grigi anche al rilascio
    @SuppressLint("ClickableViewAccessibility")
    public void bindTextPressColors(String colorePremuto, String coloreNormale, TextView... testi) {
        // Listener sits on the first text view only but recolors every text passed in, and after
        // two second chances the grey color stays on release.
        testi[0].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (riprovaCount >= 2) {
                        for (TextView testo : testi) {
                            testo.setTextColor(Color.parseColor(colorePremuto));
                        }
                    } else {
                        for (TextView testo : testi) {
                            testo.setTextColor(Color.parseColor(colorePremuto));
                        }
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (riprovaCount >= 2) {
                        for (TextView testo : testi) {
                            testo.setTextColor(Color.parseColor(colorePremuto));
                        }
                    } else {
                        for (TextView testo : testi) {
                            testo.setTextColor(Color.parseColor(coloreNormale));
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * On first use the two hint views animate; after that they are cleared and hidden.
     */
    public final void mostraSuggerimento() {
        if (suggerimentoMostrato) {
            click_layout.clearAnimation();
            click.clearAnimation();
            click.setVisibility(View.GONE);
            click_layout.setVisibility(View.GONE);
        } else {
            click.startAnimation(ridimensiona_click);
            click_layout.startAnimation(ridimensiona_click);
        }
    }

    /**
     * Replaces anim1's listener so that its end starts anim2 on v; calling it again on the same
     * anim1 drops the earlier link.
     */
    public final void chainAnimation(Animation anim1, final Animation anim2,
                                     final View v) {
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                v.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Sets the limit views' sizes to the bar's start and end, so the target height range equals
     * the bar: start 400 and length 20 give limits of 400 and 420 px.
     */
    public final void iniziale() {
        bottone.setHeight(grandezzaBottoneBase);
        bottone.setWidth(grandezzaBottoneBase);
        riempiTabella();
        placeBar(larghezzaSchermo, inizioMinimo);
        puntoMassimo.setHeight(fineBarra);
        puntoMassimo.setWidth(fineBarra);
        puntoMinimo.setHeight(inizioBarra);
        puntoMinimo.setWidth(inizioBarra);
    }

    /**
     * Click handler for replay: resets progress, score, speed, speed counter and bar history,
     * rebuilds the first bar and restores the play screen.
     */
    public void playAgain(View view) {
        progressBar_bar.setProgress(0);
        progressBar_bar.setMax(recordIniziale + 1);
        MediaPlayer suono = soundPlayer.getPlayer("CLICK_TASTI");
        if (controllo) {
            suono.start();
        }
        partiteGiocate++;
        nebbia();
        tococonprova = true;
        semaforo.setVisibility(View.VISIBLE);
        flash.setVisibility(View.GONE);
        punteggio = 0;
        testoPunti.setText(String.valueOf(punteggio));
        fineBarraUltima = 0;
        inizioBarraUltima = 0;
        lunghezzaBarraUltima = 0;
        velocita = velocitaBase;
        vitaCount = 0;
        grandezzaBottone = grandezzaBottoneBase;
        iniziale();
        prossimoRecord.clearAnimation();
        prossimoRecord.setVisibility(View.GONE);
        if (recordIniziale != 0) {
            progressBar_bar.setVisibility(ProgressBar.VISIBLE);
        }
        // An interstitial is attempted on every third replay, then the counter restarts.
        if (partiteGiocate > 2) {
            if (mInterstitialAd.g()) mInterstitialAd.i();
            partiteGiocate = 0;
        }
        // Second chances reset only after both were used, so one used chance carries over to the
        // next game.
        if (riprovaCount >= 2) riprovaCount = 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes any pending posts of next from handler so no level step runs while the activity
        // is stopped.
        handler.removeCallbacks(next);
    }

}
