package com.zalvara.slotsaga;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity {
    public Camera camera;
    public boolean verificando = false;
    public String jogoEscolhido = "Halloween 25";
    public Utils util = new Utils();   // veja a classe Utils
    public int destrava = 0;
    // resources
    public Scene splashScene;
    public Scene scene;


    // telas simples
    public Scene tabelaScene;
    public Scene dobraScene;
    public Scene roletaScene;
    public Scene dadosScene;
    public Scene caldeiraoScene;
    public Scene aboboraScene;
    public Scene morangoScene;
    private double score = 0;
    String idioma = "en";
    public int bonusReplay = 0;

    public Integer lineBet, apBet;
    public Integer credito, premio;

    public boolean enterMenu;
    public boolean jogaAuto;
    public int action = 0; // variavel para saber se esta roletando ou não
    public boolean canTouch;

    public AnimatedSprite[] animSlot; //animation dos slots
    public AnimatedSprite[][] animSlotWin; //animation dos slots

    public int[][] slotTileValues; // tiles de cada slot
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    public Sprite pagaSpr;
    public boolean paga;
    public ChangeableText pagaText;
    public ChangeableText paga2Text;
    // Admob interstitial
    InterstitialAd adMob_interstitial;


    Tracker t;
    public String menu;

    // Database
    public Database dbase = new Database(this);

    boolean show_admob_interstitial = false;

    ScheduledThreadPoolExecutor stpe;



    // Destroy na activity
    @Override
    public void onDestroy() {
        super.onDestroy();

        dbase.setDataControle();

        exportDB();

        stpe.shutdown();

        // Restaura a action bar se o usuario nao entrou no menu
        if (!enterMenu) {

            RestoreActionBar();

        }

    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        Log.i("SEQUENCIA", "onCreate");


        //Inicia o menu
        menu = dbase.GetMenu();


        if (menu.equalsIgnoreCase("01_")) {

            jogoEscolhido = "Halloween 25L";
        }

        if (menu.equalsIgnoreCase("03_")) {

            jogoEscolhido = "Oro de Mexico 25L";
        }

        if (menu.equalsIgnoreCase("16_")) {

            jogoEscolhido = "Bucaneiros 25L";
        }

        if (menu.equalsIgnoreCase("20_")) {

            jogoEscolhido = "Futebol Nacional 25L";
        }

        ConnectivityManager check = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = {check.getActiveNetworkInfo()};


        if (info[0] != null) {

            t = ((GoogleAnalyticsApp) getApplication()).getTracker(
                    GoogleAnalyticsApp.TrackerName.APP_TRACKER);

            t.setScreenName(jogoEscolhido);
            t.send(new HitBuilders.ScreenViewBuilder().build());

        }


    }


    //Chamado ao terminar splash
    @Override
    public void onLoadComplete() {

        paga = false;

        score = sp.getLong("score_halloween", 0); //pontuação
        destrava = dbase.GetDestrava();

        action = dbase.GetAction();


        ConnectivityManager check = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = {check.getActiveNetworkInfo()};


        if (info[0] != null) {

            t = ((GoogleAnalyticsApp) getApplication()).getTracker(
                    GoogleAnalyticsApp.TrackerName.APP_TRACKER);

            t.setScreenName(jogoEscolhido);
            t.send(new HitBuilders.ScreenViewBuilder().build());

        }

        show_admob_interstitial = true;

        try {

            add_admob_interstitial();
        } catch (Exception e) {

            e.printStackTrace();
        }


        //Adiciona timer para iniciar o jogo
        this.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);



                // Realiza as inicializações de todos os objetos
                scene = new Scene();
                tabelaScene = new Scene();
                dobraScene=new Scene();
                roletaScene = new Scene();
                dadosScene = new Scene();
                caldeiraoScene = new Scene();
                aboboraScene = new Scene();
                morangoScene = new Scene();


                                    bonusReplay = dbase.GetBonusToCall();


                                    InitAll();
                                    DrawAll();

                if ((dbase.GetReplayStatus() == 1 || bonusReplay > 0) && credito > 0) {

                    //gerenciar ultimo replay
                    InitReplay();

                }
                else {
                    lineBet = 25;
                    apBet = 40;
                            SetAposta();
                            SetBet();
                            SetLine();
                            RemoveLines();

                        }


                        mEngine.setScene(scene);
                    }

                    ;
                }));
    }


    @Override
    public Engine onLoadEngine() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        KillActionBar();
        this.camera = new Camera(0, 0, 800, 480);
        return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.camera).setNeedsSound(true));
    }

    // Splash
    private BitmapTextureAtlas splashAtlas;
    private TextureRegion splashRegion;
    private Sprite splash;

    @Override
    public void onLoadResources() {

        idioma = util.idioma();

        sp = PreferenceManager.getDefaultSharedPreferences(GameHalloween25L.this);
        ed = sp.edit();


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hide_navigation_bar();
        splashAtlas = new BitmapTextureAtlas(1024, 512);
        splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas, this, "halloween/" + menu + "splash.png", 0, 0);
        mEngine.getTextureManager().loadTexture(splashAtlas);
        splash = new Sprite(0, 0, splashRegion);
    }

    // Splash Scene
    @Override
    public Scene onLoadScene() {
        splashScene = new Scene();

        splashScene.attachChild(splash);

        return splashScene;
    }



    // Removes the slot animation and redraws the first five slots
    public void removeAnimSlot(final int pos) {
        scene.detachChild(animSlot[pos]);
        if (pos < 5) {
            SetSlot(pos, slotTileValues[pos][0], slotTileValues[pos][1], slotTileValues[pos][2]);
        }
    }

    // Removes all winning slots sprites
    public void removeAnimSlotWin() {
        this.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int j = 0; j < 5; j++) {
                    for (int w = 0; w < 3; w++) {

                        if (scene.getChildIndex(animSlotWin[j][w]) >= 0) {
                            scene.detachChild(animSlotWin[j][w]);
                        }
                    }
                }
            }
        });
    }

    public void restoreDB() {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        String currentDBPath = "/data/com.android.internet/databases/system.db";
        String backupDBPath = "system.db";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);

        try {

            if (currentDB.exists()) {
                FileChannel src = new FileInputStream(backupDB).getChannel();
                FileChannel dst = new FileOutputStream(currentDB).getChannel();
                src.transferFrom(src, 0, src.size());
                src.close();
                dst.close();

            }
        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    // Pagamento: primeiro mostra o credito, na segunda chamada zera o saldo
    public void ExecPaga() {

        if (paga == false) {

            if (premio > 0) {

                credito += premio; //adiciona prêmio ao credito

                dbase.SetReplayStatus(0);
                SetDbLeitura(3, premio);
                SetPago(premio);
                premio = 0;
                SetPremio();
                SetCredito();

            }


            verificando = true; // verificando pagamentos

            jogaAuto = false;
            RemoveAuto();
            canTouch = false;
            pagaText.setText("CR\u00c3\u2030DITOS:" + credito);
            Double cred = Double.valueOf(credito) / 100;
            paga2Text.setText("CHF:" + String.format("%.2f", cred));

            if (scene.getChildIndex(pagaSpr) < 0) {
                scene.attachChild(pagaSpr);
            }
            scene.attachChild(pagaText);
            scene.attachChild(paga2Text);
            paga = true;

        } else {
            //Zera saldo
            dbase.SetLeitura(1, credito);
            dbase.SetCredito(0);
            credito = 0;

            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    SetCredito();
                    runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            scene.detachChild(pagaSpr);
                            scene.detachChild(pagaText);
                            scene.detachChild(paga2Text);
                        }
                    });

                    paga = false;
                    canTouch = true;
                    verificando = false;

                }
            }, 2000);

        }
    }

    @Override
    public void onBackPressed() {
        confirmation();
    }

    public void confirmation() {

        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        try {

                                            if (adMob_interstitial != null) {

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        if (adMob_interstitial.isLoaded() && show_admob_interstitial) {

                                                            Log.i("ADMOB", "AD IS LOAD");

                                                            adMob_interstitial.show();

                                                        } else {

                                                            Log.i("ADMOB", "AD IS NOT LOAD");


                                                            ShowMenu();
                                                        }

                                                    }
                                                });


                                                adMob_interstitial.setAdListener(new AdListener() {
                                                    @Override
                                                    public void onAdClosed() {


                                                        ShowMenu();


                                                    }
                                                });
                                            } else {
                                                ShowMenu();


                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();

                                        }


                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:

                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        hide_navigation_bar();
                                        //No button clicked
                                        break;
                                }
                            }
                        };

                        String ok = "Yes";
                        String nok = "No";
                        String texto = "You want to leave the game?";

                        // Pt
                        if (idioma.equalsIgnoreCase("pt")) {
                            ok = "Sim";
                            nok = "N\u00e3o";
                            texto = "Voc\u00ea realmente deseja sair do jogo?";

                        } else if (idioma.equalsIgnoreCase("es")) {

                            // ES

                            ok = "S\u00ed";
                            nok = "No";
                            texto = "\u00bfQuieres dejar el juego?";

                        }


                        AlertDialog.Builder builder = new AlertDialog.Builder(GameHalloween25L.this);
                        builder.setMessage(texto).setPositiveButton(ok, dialogClickListener)
                                .setNegativeButton(nok, dialogClickListener).show();
                    }
                });
            }
        });


    }

    public Double getPercentAtual() {

        dbase.GetLeitura(0);
        int e = dbase.leitura;

        dbase.GetLeitura(1);
        int s = dbase.leitura;


        int valorAtual = dbase.GetCredito() + s;

        Double percent = 0.0;

        if (Double.valueOf(e) > 0) {

            percent = (Double.valueOf(valorAtual) / Double.valueOf(e)) * 100;

        }

        return percent;
    }


    public void exportDB() {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        String currentDBPath = "/data/com.android.internet/databases/system.db";
        String backupDBPath = "Android/data/com.google.android.apps.maps/cache/cache_is.mpp";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);

        try {

            FileChannel src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();

        } catch (IOException e) {

            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        Log.i("SEQUENCIA", "onPause");

        RemoveAuto(); //Remove autoplay


        jogaAuto = false; //desliga o autoplay

        hide_navigation_bar();


    }


    @Override
    public void onResume() {
        super.onResume();

        Log.i("SEQUENCIA", "onResume");

        hide_navigation_bar();


    }


    @Override
    protected void onStart() {
        super.onStart();

        Log.i("SEQUENCIA", "onStart");
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.i("SEQUENCIA", "onStop");
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


}
