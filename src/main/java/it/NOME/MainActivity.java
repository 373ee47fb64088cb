/*
 * Runs the game's home screen. onCreate prepares an interstitial ad request and reads saved state
 * from the private preferences file "C": the first-launch date, the audio flag, the best score and
 * the chosen background. It then wires the touch and click handlers and plays the intro once per
 * process. Three overlay panels (rating stars, info with a background picker, and a share link
 * with a QR code) each open and close through a show/hide method. That method flips its own
 * *Nascosto flag and the shared menuMostrato flag, and onBackPressed and tornaIndietro read those
 * flags to decide what to close. Starting a game goes through startRevealAnimation, whose end
 * listener opens GameActivity and finishes this activity.
 */
package it.NOME;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.g_2;

import helpers.DateHolder;
import helpers.PlayTouchListener;
import helpers.ShareTouchListener;
import helpers.SoundTouchListener;
import helpers.IntroRunnable;
import helpers.RevealRunnable;
import helpers.ViewTransitioner;

import n0.a_2;

import s1.dr0;

/**
 * Every field is public, and the helper listeners and runnables built in onCreate are given this
 * activity as an argument.
 */
public class MainActivity extends g_2 {
    public Button play;
    public Button condividi;
    public Button voto;
    public Button audio;
    public Button info;
    public Button tastoDietro;
    public Button sfondoBonusLivello;
    public Button fab;
    public Button sfondo1;
    public Button sfondo2;
    public Button sfondo3;
    public Button sfondo4;
    public Button sfondo5;
    public Button sfondo6;
    public Button stella1;
    public Button stella2;
    public Button stella3;
    public Button stella4;
    public Button stella5;
    public Animation animazioneFadeIn;
    public Animation animazioneFadeOut;
    public Animator revealAnimator;
    public Handler handler = new Handler();
    public TextView cursoreN;
    public TextView cursoreO;
    public TextView cursoreM;
    public TextView cursoreE;
    public TextView testoDevlopers;
    public TextView nomeSviluppatori;
    public TextView punteggioHome;
    public TextView testoDiSfondoBonusLivello;
    public TextView testoIllustrativoSottoIBonus;
    public TextView migliorPunteggio;
    public TextView titoloVotaci;
    public TextView testoVotaci;
    public TextView layoutRisorsa;
    public TextView link;
    public TextView seguiMi;
    public TextView qr;
    public TextView condividiLink;
    public TextView infoQR;
    public TextView scopri;
    public TextView scopriGiochiSuPlayStore;
    public Animation animazioneN;
    public Animation animazioneO;
    public Animation animazioneM;
    public Animation animazioneE;
    public LinearLayout stelle;
    public LinearLayout contenitoreSfondi;
    public LinearLayout altriGiochi;
    public ImageView QR_code;
    public RelativeLayout rootLayout;
    public int numeroStelle;
    public int showHideQrButtonClickCount;
    // numero di tocchi sul layout della home
    public int contatoreClick;
    public boolean firstLaunch;
    /**
     * The *Nascosto flags start true, so every panel counts as hidden until its toggle method
     * runs, and each toggle flips only its own flag.
     */
    public boolean linkNascosto = true;
    public boolean qrNascosto = true;
    public Rect layoutBounds;
    public int migliorPunteggioGioco;
    public boolean infoNascosto = true;
    /**
     * Index into sfondoDrawables and the value kept in the "sfondoSelezionato" preference. Indices
     * 0 and 1 are the two base backgrounds that cambiaBackgroundBonus swaps between, and 2 to 7
     * come from setSfondo1 to setSfondo6.
     */
    public int sfondoSelezionato;
    /**
     * Slot 0 is never given to getDrawable, because applySfondo paints a solid colour for index 0.
     * Usable indices run from 1 to 7, and a larger stored value makes applySfondo throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] sfondoDrawables = {0, R.drawable.sfondo0_rosso, R.drawable.sfondo1_arancio,
            R.drawable.sfondo2_blu, R.drawable.sfondo3_verde, R.drawable.sfondo_bonus5,
            R.drawable.sfondo_bonus12, R.drawable.sfondo_bonus17};
    public int giorno;
    public int mese;
    public int anno;
    /**
     * Launch counter stored under "indicatore". Only the launch that raises it to 1 writes it, so
     * the stored value stays 1 and later launches compute 2 without saving it.
     */
    public int indicatore;
    public boolean audioOn;
    public boolean testoDevMostrato;
    /**
     * True while one of the three panels is open. onBackPressed uses it to choose between closing
     * a panel and sending the exit code.
     */
    public boolean menuMostrato;
    public String nomePacchetto;
    public ViewTransitioner animator;
    public boolean votoNascosto = true;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // pubblicità
        interstitialAd = new f.c_2<>(this, 4);
        dr0 annuncio = interstitialAd.c;
        // The unit ID can be assigned only once on this object; if its field is already set, the
        // guard throws IllegalStateException.
        if (annuncio.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        annuncio.f = "ca-app-pub-0000000000000000/0000000000";
        // The first request is built and handed to c() here. The callback registered below builds
        // a new request and hands it over again each time its a() is invoked.
        o0.c_2 richiesta = new o0.c_2.a_2().a();
        interstitialAd.c.c(richiesta.a);
        interstitialAd.c.a(new a_2() {
            @Override
            public void a() {
                o0.c_2 nuovaRichiesta = new o0.c_2.a_2().a();
                interstitialAd.c.c(nuovaRichiesta.a);
            }
        });

        animator = new ViewTransitioner(this, null);
        rootLayout = findViewById(R.id.layout);
        contenitoreSfondi = findViewById(R.id.contenitore_sfondi);
        altriGiochi = findViewById(R.id.mostra_altri_giochi);
        tastoDietro = findViewById(R.id.tasto_dietro);
        play = findViewById(R.id.play);
        voto = findViewById(R.id.voto);
        condividi = findViewById(R.id.condividi);
        audio = findViewById(R.id.sound);
        info = findViewById(R.id.info);
        fab = findViewById(R.id.fab);
        sfondoBonusLivello = findViewById(R.id.sfondo_bonus_livello);
        sfondo1 = findViewById(R.id.sfondo1);
        sfondo2 = findViewById(R.id.sfondo2);
        sfondo3 = findViewById(R.id.sfondo3);
        sfondo4 = findViewById(R.id.sfondo4);
        sfondo5 = findViewById(R.id.sfondo5);
        sfondo6 = findViewById(R.id.sfondo6);
        stella1 = findViewById(R.id.stella1);
        stella2 = findViewById(R.id.stella2);
        stella3 = findViewById(R.id.stella3);
        stella4 = findViewById(R.id.stella4);
        stella5 = findViewById(R.id.stella5);
        nomePacchetto = getPackageName();

        // preferenze per salvare giorno, mese e anno
        loadDateState();
        // On a fresh install the counter reads as 0 (the field's default), and the increment makes
        // it 1. Only in that case are saveDate's day, month and year written together with the
        // counter.
        indicatore++;
        SharedPreferences.Editor spe = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE).edit();
        giorno = saveDate.day;
        mese = saveDate.month;
        anno = saveDate.year;
        if (indicatore == 1) {
            spe.putInt("giorno", giorno);
            spe.putInt("mese", mese);
            spe.putInt("anno", anno);
            spe.putInt("indicatore", indicatore);
            spe.apply();
        }
        // This reload replaces the saveDate values copied just above. On every launch the date
        // fields therefore end up holding the date stored on the first launch.
        loadDateState();
        // preferenze AUDIO
        SharedPreferences audioPreferenze = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE);
        // When no value is stored, the lookup falls back to the field's current value, which is
        // false on a new instance, so the off drawable is shown.
        audioOn = audioPreferenze.getBoolean("impostazioniAudio", audioOn);
        if (audioOn) { // se l'impostazione audio è on allora impostare background suono on
            audio.setBackground(getDrawable(R.drawable.bottone_audio_on));
        } else {
            audio.setBackground(getDrawable(R.drawable.bottone_audio_off));
        }
        testoIllustrativoSottoIBonus = findViewById(R.id.testo_illustrativo_sotto_i_bonus);
        // The fab stays invisible until startRevealAnimation makes it visible as the target of the
        // circular reveal.
        fab.setVisibility(View.INVISIBLE);
        // onTouch listener per il bottone play
        play.setOnTouchListener(new PlayTouchListener(this, play, new Button[]{audio, voto, condividi, info}));
        // rendo il tasto dietro non penetrabile
        tastoDietro.setVisibility(View.GONE);
        testoDevlopers = findViewById(R.id.testo_devlopers);
        nomeSviluppatori = findViewById(R.id.nome_sviluppatori);
        punteggioHome = findViewById(R.id.punteggio_home);
        testoDiSfondoBonusLivello = findViewById(R.id.testo_di_sfondo_bonus_livello);
        migliorPunteggio = findViewById(R.id.best_score);
        titoloVotaci = findViewById(R.id.titolo_votaci);
        testoVotaci = findViewById(R.id.testo_votaci);
        layoutRisorsa = findViewById(R.id.layot_risorsa);
        link = findViewById(R.id.link);
        seguiMi = findViewById(R.id.seguimi_su_instagram);
        qr = findViewById(R.id.mostra_qr);
        condividiLink = findViewById(R.id.condividi_link);
        infoQR = findViewById(R.id.info_qr);
        scopri = findViewById(R.id.scopri);
        scopriGiochiSuPlayStore = findViewById(R.id.scopri_giochi_play_Store);
        QR_code = findViewById(R.id.QR_code);
        stelle = findViewById(R.id.contenitore_stelle);
        condividi.setOnTouchListener(new ShareTouchListener(this, condividi, R.drawable.click_condividi, R.drawable.bottone_condividi));
        voto.setOnTouchListener(new ShareTouchListener(this, voto, R.drawable.click_classifica, R.drawable.bottone_voto));
        audio.setOnTouchListener(new SoundTouchListener(this, audio, R.drawable.click_suono_on, R.drawable.bottone_audio_off, R.drawable.click_suono_off, R.drawable.bottone_audio_on));

        new GameActivity().bindTextPressColors("#FF002683", "#2B8AFF", link);
        new GameActivity().bindTextPressColors("#9F929191", "#FFFFFF", qr);
        new GameActivity().bindTextPressColors("#9F929191", "#FFFFFF", condividiLink);

        cursoreN = findViewById(R.id.n);
        cursoreO = findViewById(R.id.o);
        cursoreM = findViewById(R.id.m);
        cursoreE = findViewById(R.id.e);
        // Each letter gets its own Animation loaded from the same resource, so clickOnLayout can
        // start one letter's animation without touching an instance another letter is using.
        animazioneN = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        animazioneO = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        animazioneM = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        animazioneE = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        animazioneFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
        animazioneFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_reverse);

        // Both runnables receive this activity: runnableIntro runs in the first-launch check
        // below, and runnableAvviaGame runs on the fourth tap in clickOnLayout.
        runnableIntro = new IntroRunnable(this);
        runnableAvviaGame = new RevealRunnable(this);

        nomeSviluppatori.setText("Mario Rossi");
        // primoAvvio is static, so it survives a new MainActivity instance in the same process.
        // The intro therefore runs only for the first instance.
        if (primoAvvio) {
            runnableIntro.run();
            primoAvvio = false;

        }

        /// Aggiorno il mio punteggio e lo mostro in home

        loadBestScore();
        // controllo per lo sfondo bonus livello
        if (migliorPunteggioGioco > 7) {
            // The bonus-level button and its label are made visible only when the best score is 8
            // or more; a best score of 7 leaves their visibility untouched.
            sfondoBonusLivello.setVisibility(View.VISIBLE);
            testoDiSfondoBonusLivello.setVisibility(View.VISIBLE);

        }
        // loadBestScore both refreshes migliorPunteggioGioco and returns it. When "punti" is
        // missing, it yields the field's current value.
        punteggioHome.setText(String.valueOf(loadBestScore()));

        // preferenze per lo sfondo
        // SFONDO ---- 0 = default || 1 = rosso || 2 = arancio || 3 = blu || 4 = verde
        sfondoSelezionato = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE).getInt("sfondoSelezionato", sfondoSelezionato);
        // applySfondo must run after rootLayout and sfondoBonusLivello have been looked up,
        // because it sets the background of both.
        applySfondo();

        // font assegnati agli elementi grafici
        applyFont(getAssets(), "font/coiny.ttf", cursoreN, cursoreO, cursoreM, cursoreE, migliorPunteggio, punteggioHome, testoDevlopers, nomeSviluppatori);
        applyFont(getAssets(), "font/baloo.ttf", qr, condividiLink);

        // While isBeforeReleaseDate holds, the info button shows a badge drawable. The same check
        // gates the background buttons in aggiornaSfondiBonus.
        if (isBeforeReleaseDate()) {
            info.setBackground(getDrawable(R.drawable.ic_info_pallino));
        }
        // Tapping the resource text or the letter E toggles layoutRisorsa. Both listeners share
        // testoDevMostrato, so a tap on one undoes a tap on the other.
        layoutRisorsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!testoDevMostrato) {
                    layoutRisorsa.setVisibility(View.VISIBLE);
                    testoDevMostrato = true;
                } else {
                    layoutRisorsa.setVisibility(View.GONE);
                    testoDevMostrato = false;
                }
            }
        });
        cursoreE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!testoDevMostrato) {
                    layoutRisorsa.setVisibility(View.VISIBLE);
                    testoDevMostrato = true;
                } else {
                    layoutRisorsa.setVisibility(View.GONE);
                    testoDevMostrato = false;
                }
            }
        });
        // Times presses on the info button. DOWN saves the current time and the button's bounds in
        // parent coordinates, and UP stores the elapsed milliseconds in pressDuration. A MOVE
        // whose point (view-relative x/y plus left/top) falls outside those bounds sets
        // pressDuration to 0. Returning false leaves the event unconsumed, so the button's
        // ordinary click handling still happens.
        info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downTime = System.currentTimeMillis();
                    // Prendo le coordinate del bottone info
                    infoButtonBounds = new Rect(info.getLeft(), info.getTop(), info.getRight(), info.getBottom());
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    pressDuration = System.currentTimeMillis() - downTime;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // controllo se la posizione del dito è ancora dentro il bottone info
                    if (!infoButtonBounds.contains(info.getLeft() + (int) event.getX(), info.getTop() + (int) event.getY())) {
                        // se il dito è uscito dal bottone, azzero la durata della pressione
                        pressDuration = 0;
                    }
                }

                return false;
            }
        });
        altriGiochi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&gl=IT"));
                startActivity(intent);
            }
        });
        qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideQR();
            }
        });
        condividiLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the store URL, built from the package name, as plain text through a system
                // chooser whose title is the condividi_con string.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + nomePacchetto);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.condividi_con)));

            }
        });
    }

    // dopo quattro tocchi sul layout anima le lettere e avvia il runnable
    public void clickOnLayout(View v) {
        // Pre-increment trace: the first tap yields 1 and animates N, the second O, the third M.
        // The fourth animates E, runs runnableAvviaGame and resets the count to 0, so a fifth tap
        // starts again at N.
        if (++contatoreClick == 1) {
            cursoreN.startAnimation(animazioneN);
        }
        if (contatoreClick == 2) {
            cursoreO.startAnimation(animazioneO);
        }
        if (contatoreClick == 3) {
            cursoreM.startAnimation(animazioneM);
        }
        if (contatoreClick >= 4) {
            cursoreE.startAnimation(animazioneE);
            runnableAvviaGame.run();
            contatoreClick = 0;
        }
    }

    // *******************  PANNELLI  *********************

    public final void showHideShareButtons() {
        // Opening the rating panel fades out the scores and the five home buttons and fades in the
        // back button, the title, the text and the five stars. Closing reverses each of these
        // groups.
        if (votoNascosto) {
            votoNascosto = false;
            menuMostrato = true;
            animator.animateVisibility(animazioneFadeIn, View.GONE, punteggioHome, migliorPunteggio);
            tastoDietro.startAnimation(animazioneFadeOut);
            tastoDietro.setVisibility(View.VISIBLE);
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, titoloVotaci, testoVotaci);
            stelle.setVisibility(View.VISIBLE);
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, stella1, stella2, stella3, stella4, stella5);
            animator.animateVisibility(animazioneFadeIn, View.GONE, play, condividi, voto, audio, info);
        } else {
            votoNascosto = true;
            menuMostrato = false;
            tastoDietro.startAnimation(animazioneFadeIn);
            tastoDietro.setVisibility(View.GONE);
            animator.animateVisibility(animazioneFadeIn, View.GONE, stella1, stella2, stella3, stella4, stella5);
            tastoDietro.startAnimation(animazioneFadeIn);
            tastoDietro.setVisibility(View.GONE);
            animator.animateVisibility(animazioneFadeIn, View.GONE, titoloVotaci, testoVotaci);
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, punteggioHome, migliorPunteggio);
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, play, condividi, voto, audio, info);

            // Only the closing branch reaches this: when the ad object's g() returns true, its i()
            // is called. showHideInfoPanel ends its closing branch the same way.
            if (interstitialAd.g()) {
                interstitialAd.i();
            }
        }
    }

    /**
     * Click entry point for the info panel. It hides the resource text before toggling, whichever
     * state the panel is in.
     */
    public void showHideInfo(View v) {

        layoutRisorsa.setVisibility(View.INVISIBLE);
        showHideInfoPanel();
    }

    public void showHideInfoPanel() {
        // Opening shows the background picker and, depending on the last hold on info, the
        // credits. For example, a 5200 ms hold shows the credits, while 4900 ms or 7000 ms does
        // not.
        if (infoNascosto) {
            infoNascosto = false;
            menuMostrato = true;
            contenitoreSfondi.setVisibility(View.VISIBLE);
            // i nomi degli sviluppatori compaiono solo dopo una pressione di 5-6,5 secondi su info
            if (pressDuration >= 5000 && pressDuration <= 6500) {
                animator.animateVisibility(animazioneFadeOut, View.VISIBLE, testoDevlopers, nomeSviluppatori);
            }
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, tastoDietro, seguiMi, link, scopri, scopriGiochiSuPlayStore);
            animator.animateVisibility(animazioneFadeIn, View.GONE, play, condividi, voto, audio, info);
            // infoNascosto has already been flipped when this runs, so aggiornaSfondiBonus sees
            // the panel as open here and as closed in the other branch.
            aggiornaSfondiBonus(isBeforeReleaseDate());
            animator.animateVisibility(animazioneFadeIn, View.GONE, punteggioHome, migliorPunteggio);
            layoutRisorsa.setVisibility(View.INVISIBLE);
        } else {
            infoNascosto = true;
            menuMostrato = false;
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, play, condividi, voto, audio, info, tastoDietro);
            if (pressDuration >= 5000 && pressDuration <= 6500) {
                animator.animateVisibility(animazioneFadeIn, View.GONE, testoDevlopers, nomeSviluppatori);
            }
            animator.animateVisibility(animazioneFadeIn, View.GONE, tastoDietro, seguiMi, link, scopri, scopriGiochiSuPlayStore);
            // After the conditional fade, the credits are forced to GONE whatever pressDuration
            // held, so they never stay visible once the panel closes.
            testoDevlopers.setVisibility(View.GONE);
            nomeSviluppatori.setVisibility(View.GONE);
            aggiornaSfondiBonus(isBeforeReleaseDate());
            tastoDietro.setVisibility(View.GONE);
            testoDevlopers.setVisibility(View.GONE);
            nomeSviluppatori.setVisibility(View.GONE);
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, punteggioHome, migliorPunteggio);
            if (interstitialAd.g()) {
                interstitialAd.i();
            }
        }
    }

    /**
     * Does nothing when abilitato is false. Otherwise, with the info panel open it shows the six
     * background buttons and their caption and hides the bonus-level label. With the panel closed
     * it hides those buttons and the caption, and brings the label back only for a best score
     * above 7.
     */
    public final void aggiornaSfondiBonus(boolean abilitato) {
        if (abilitato) {
            if (!infoNascosto) {
                animator.animateVisibility(animazioneFadeOut, View.VISIBLE, sfondo1, sfondo2, sfondo3, sfondo4, sfondo5, sfondo6);
                animator.animateVisibility(animazioneFadeIn, View.GONE, testoDiSfondoBonusLivello);
                animator.animateVisibility(animazioneFadeOut, View.VISIBLE, testoIllustrativoSottoIBonus);
            } else {
                animator.animateVisibility(animazioneFadeIn, View.GONE, sfondo1, sfondo2, sfondo3, sfondo4, sfondo5, sfondo6);
                animator.animateVisibility(animazioneFadeIn, View.GONE, testoIllustrativoSottoIBonus);
                if (migliorPunteggioGioco > 7) {
                    animator.animateVisibility(animazioneFadeOut, View.VISIBLE, testoDiSfondoBonusLivello);
                }
            }
        }
    }

    public void showHideLinkApp(View view) {
        // Opening the link panel fades in the back button, the QR text and the share-link text,
        // and hides the home buttons and both scores.
        if (linkNascosto) {
            linkNascosto = false;
            menuMostrato = true;
            animator.animateVisibility(animazioneFadeOut, View.VISIBLE, tastoDietro, qr, condividiLink);
            animator.animateVisibility(animazioneFadeIn, View.GONE, play, condividi, voto, audio, info, punteggioHome, migliorPunteggio);
        } else {
            linkNascosto = true;
            menuMostrato = false;
            // When the QR is hidden, closing restores the home buttons and scores. When the QR is
            // showing, this branch only calls showHideQR, which swaps the QR image back to the two
            // texts.
            if (qrNascosto) {
                animator.animateVisibility(animazioneFadeIn, View.GONE, tastoDietro, qr, condividiLink);
                animator.animateVisibility(animazioneFadeOut, View.VISIBLE, play, condividi, voto, audio, info, punteggioHome, migliorPunteggio);
            }
            if (!qrNascosto) {
                showHideQR();
            }
        }
    }

    /**
     * Swaps the QR image and its caption with the QR and share-link texts. It never changes
     * menuMostrato or linkNascosto; those belong to showHideLinkApp.
     */
    public final void showHideQR() {
        if (qrNascosto) {
            qrNascosto = false;
            QR_code.setVisibility(View.VISIBLE);
            infoQR.setVisibility(View.VISIBLE);
            condividiLink.setVisibility(View.GONE);
            qr.setVisibility(View.GONE);
        } else {
            qrNascosto = true;
            QR_code.setVisibility(View.GONE);
            infoQR.setVisibility(View.GONE);
            condividiLink.setVisibility(View.VISIBLE);
            qr.setVisibility(View.VISIBLE);
        }
    }

    // ***********************   STELLE    ***************************

    public void selezioneStella1(View v) {
        // Each selezioneStellaN passes its own rank N along with all five stars in order, so stars
        // 1 to N fill. Every rating then opens the store page the same way.
        setStarRating(1, stella1, stella2, stella3, stella4, stella5);
    }

    public void selezioneStella2(View v) {
        setStarRating(2, stella1, stella2, stella3, stella4, stella5);
    }

    public void selezioneStella3(View v) {
        setStarRating(3, stella1, stella2, stella3, stella4, stella5);
    }

    public void selezioneStella4(View v) {
        setStarRating(4, stella1, stella2, stella3, stella4, stella5);
    }

    public void selezioneStella5(View v) {
        setStarRating(5, stella1, stella2, stella3, stella4, stella5);

    }

    /**
     * Toggles the rating panel, so the same handler both opens it and closes it.
     */
    public void votareSulloStore(View v) {
        showHideShareButtons();

    }

    @Override
    public void onBackPressed() {
        // Trace: with the info panel open and the QR hidden, code 1 is passed and the method then
        // returns at the qrNascosto check. If the QR is showing, that return is skipped and code 4
        // is passed. With no panel open, code 3 is passed.
        int azione;
        if (menuMostrato) {
            if (!infoNascosto) {
                processBackpressButtons(1);
            }
            if (!votoNascosto) {
                processBackpressButtons(2);
            }
            if (qrNascosto && !linkNascosto) {
                processBackpressButtons(5);
            }
            if (qrNascosto) {
                return;
            }
            azione = 4;
        } else {
            azione = 3;
        }
        processBackpressButtons(azione);
    }

    // andare nel market
    public final void setStarRating(int stars, Button... stelle) {
        // Fills the first `stars` buttons and empties the rest. For example, stars = 3 fills
        // indices 0 to 2 and empties 3 and 4. Any value from 0 up to the array length works; a
        // larger value throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < stars; i++) {
            stelle[i].setBackground(getDrawable(R.drawable.ic_stella_piena));
        }
        for (int i = stars; i < stelle.length; i++) {
            stelle[i].setBackground(getDrawable(R.drawable.ic_stella_vuota));
        }
        // Apri lo store
        try {
            // Tries the market: scheme first. If no activity handles it, ActivityNotFoundException
            // leads to the https store URL for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + nomePacchetto)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            //se il Market non è disponibile, apri una versione web
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + nomePacchetto));
            startActivity(webIntent);
        }
    }

    /**
     * Click entry point that starts the game through the reveal animation.
     */
    public void AvviaGame(View v) {
        startRevealAnimation();
    }

    public void apriInstagram(View v) {
        // setPackage limits the intent to that app's package. If the app is missing,
        // ActivityNotFoundException sends the plain web profile URL instead, with no package set.
        Intent www = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/example_studio"));
        www.setPackage("com.instagram.android");
        try {
            startActivity(www);
        } catch (ActivityNotFoundException e) {
            Intent readIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_studio"));
            startActivity(readIntent);
        }
    }

    public void startRevealAnimation() {
        // The reveal centre is the horizontal middle at four fifths of the height. For a 200x100
        // fab that is (100, 80), with the radius growing from play's height to 100 over 300 ms.
        int centroX = fab.getWidth() / 2;
        int centroY = fab.getHeight() - fab.getHeight() / 5;
        float raggioFinale = fab.getHeight();
        revealAnimator = ViewAnimationUtils.createCircularReveal(fab, centroX, centroY, play.getHeight(), raggioFinale);
        fab.setVisibility(View.VISIBLE);
        revealAnimator.setDuration(300L);
        // GameActivity starts only once the reveal has finished, with the "audio" flag and the
        // "miglior punteggio" score as extras. finish() then removes this screen, and
        // overridePendingTransition(0, 0) turns off the window transition animation.
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Intent intent = new Intent(MainActivity.this, GameActivity.class);
                intent.putExtra("audio", audioOn);
                intent.putExtra("miglior punteggio", migliorPunteggioGioco);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        revealAnimator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets only this instance's field; the stored "punti" preference is left unchanged.
        migliorPunteggioGioco = 0;
    }

    /**
     * Closes whichever panels are open. The link panel closes only while the QR is hidden; when
     * the QR is showing, only the QR is swapped back, so one press steps from the QR view back to
     * the link panel.
     */
    public void tornaIndietro(View v) {
        if (!votoNascosto) {
            showHideShareButtons();
        }
        if (!infoNascosto) {
            showHideInfoPanel();
        }
        if (qrNascosto && !linkNascosto) {
            showHideLinkApp(null);
        }
        if (!qrNascosto) {
            showHideQR();
        }
    }

    public Runnable runnableIntro;
    public Runnable runnableAvviaGame;
    public static boolean primoAvvio = true;
    public f.c_2 interstitialAd;

    /**
     * Loads the typeface from assets once per call and applies it to every view passed in. A
     * missing asset path makes createFromAsset throw.
     */
    public void applyFont(AssetManager mgr, String path, TextView... elementi) {
        Typeface font = Typeface.createFromAsset(mgr, path);
        for (TextView txt : elementi) {
            txt.setTypeface(font);
        }

    }

    // gestisco la data di esxpire
    public final void loadDateState() {
        // Each key falls back to the field's current value, so a missing key leaves the field as
        // it was rather than zeroing it.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE);
        giorno = sharedPreferences.getInt("giorno", giorno);
        mese = sharedPreferences.getInt("mese", mese);
        anno = sharedPreferences.getInt("anno", anno);
        indicatore = sharedPreferences.getInt("indicatore", indicatore);
    }

    public int saveSfondo;
    /**
     * isBeforeReleaseDate reads this array as day at index 0, month at index 1 and year at index
     * 2.
     */
    public int[] expiredDate = {1, 12, 2021};

    /**
     * onCreate copies its day, month and year into the date saved on first launch.
     */
    public DateHolder saveDate = new DateHolder();

    /**
     * Compares the stored first-launch date with expiredDate field by field. The result is true
     * whenever the year is at most expiredDate[2] and the month at most expiredDate[1]. For
     * example, the same year with a month one lower returns true whatever the day.
     */
    public final boolean isBeforeReleaseDate() {
        // Confronta le date
        if (anno <= expiredDate[2] && mese <= expiredDate[1] && giorno <= expiredDate[0]) {
            return true;
        }
        return anno <= expiredDate[2] && mese <= expiredDate[1];
    }

    public int loadBestScore() {
        // Assigns and returns in one expression, so callers get the refreshed value and the field
        // is updated as well.
        return migliorPunteggioGioco = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE).getInt("punti", migliorPunteggioGioco);
    }

    /**
     * A translated label that matches no case does nothing. Label 2 finishes the activity and then
     * ends the whole process with System.exit(0).
     */
    public final void processBackpressButtons(int onBackPressedButtonState) {
        // The raw state code is translated by m.CodiciIndietro.etichetta before the switch, so the
        // case labels are not the codes that callers pass in.
        switch (m.CodiciIndietro.etichetta(onBackPressedButtonState)) {
            case 0:
                showHideInfoPanel();
                break;
            case 1:
                showHideShareButtons();
                break;
            case 2:
                finish();
                System.exit(0);
                break;
            case 3:
                showHideQR();
                break;
            case 4:
                showHideLinkApp(null);
                break;
        }
    }

    // sfondi

    public void cambiaBackgroundBonus(View v) {
        // A picked background above 1 is first replaced by saveSfondo, the last value this method
        // saved in this instance (0 on a new instance), and then 0 and 1 swap. For example, a
        // stored 4 on a fresh instance becomes 0 and then 1.
        if (sfondoSelezionato > 1) {
            sfondoSelezionato = saveSfondo;
        }
        sfondoSelezionato = (sfondoSelezionato == 0) ? 1 : 0;
        applySfondo();
        saveSfondo = sfondoSelezionato;
        saveSelectedSfondo(saveSfondo);
    }

    public final void applySfondo() {
        // Index 0 gets a solid dark colour and index 1 gets sfondoDrawables[1]. For these two, the
        // bonus button gets the selection drawable matching the other choice.
        switch (sfondoSelezionato) {
            case 0:
                rootLayout.setBackgroundColor(Color.parseColor("#FF2B2B2B"));
                sfondoBonusLivello.setBackground(getDrawable(R.drawable.selezione_sfondo0_rosso));
                break;
            case 1:
                rootLayout.setBackground(getDrawable(sfondoDrawables[sfondoSelezionato]));
                sfondoBonusLivello.setBackground(getDrawable(R.drawable.selezione_sfondo_default));
                break;
        }
        // Indices 2 to 7 only replace the root background; the bonus button keeps whatever
        // drawable it had.
        if (sfondoSelezionato > 1) {
            rootLayout.setBackground(getDrawable(sfondoDrawables[sfondoSelezionato]));
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read later in this process sees the new value.
     */
    public final void saveSelectedSfondo(int value) {
        SharedPreferences preferenze = getApplicationContext().getSharedPreferences("C", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferenze.edit();
        editor.putInt("sfondoSelezionato", value);
        editor.apply();
    }

    public void setSfondo1(View v) {
        // setSfondoN stores index N + 1, skipping 0 and 1, which belong to cambiaBackgroundBonus.
        // It does not update saveSfondo.
        sfondoSelezionato = 2;
        applySfondo();
        saveSelectedSfondo(sfondoSelezionato);
    }

    public void setSfondo2(View v) {
        sfondoSelezionato = 3;
        applySfondo();
        saveSelectedSfondo(sfondoSelezionato);
    }

    public void setSfondo3(View v) {
        sfondoSelezionato = 4;
        applySfondo();
        saveSelectedSfondo(sfondoSelezionato);
    }

    public void setSfondo4(View v) {
        sfondoSelezionato = 5;
        applySfondo();
        saveSelectedSfondo(sfondoSelezionato);
    }

    public void setSfondo5(View v) {
        sfondoSelezionato = 6;
        applySfondo();
        saveSelectedSfondo(sfondoSelezionato);
    }

    public void setSfondo6(View v) {
        sfondoSelezionato = 7;
        applySfondo();
        saveSelectedSfondo(sfondoSelezionato);
    }

    public long downTime = 0L; // Momento in cui è stato premuto il bottone
    /**
     * Holds the last measured hold on info in milliseconds; showHideInfoPanel reads it to decide
     * whether to show the credits.
     */
    public long pressDuration; // Durata della pressione del bottone
    public Rect infoButtonBounds = null; // Coordinate del bottone Info

}
