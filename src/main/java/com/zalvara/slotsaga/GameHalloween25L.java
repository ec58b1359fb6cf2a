package com.zalvara.slotsaga;

import android.content.SharedPreferences;
import android.os.Handler;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity {

    public static final int cameraWidth = 800;
    public static final int cameraHeight = 480;

    private BitmapTextureAtlas splashAtlas;
    private TextureRegion splashRegion;
    private Sprite splash;
    public Scene splashScene;

    public BitmapTextureAtlas backgroundAtlas;
    public TextureRegion backgroundRegion;

    public BitmapTextureAtlas btnAtlas,btnAtlas2;
    public TextureRegion btnApostaRegion;
    public TextureRegion btnJogaRegion;
    public TextureRegion btnLinhaRegion;
    public TextureRegion btnTabelaRegion;
    public TextureRegion btnAutoRegion;
    public TextureRegion btnMenuRegion;
    public TextureRegion btnPararRegion;

    public BitmapTextureAtlas btnOffAtlas;
    public TextureRegion btnOffRegion;

    public TextureRegion jogaAutoRegion,btnVoltarRegion;

    public Sprite btnParar,btnAposta,btnTabela,btnAuto,btnJoga,btnLinha,btnMenu,btnOff,btnVoltar,jogaAutoSpr;

    public BitmapTextureAtlas slotsAtlas,jogaAutoAtlas;
    public TiledTextureRegion slotsRegion;

    public TiledSprite[][] slots;
    public BitmapTextureAtlas animSlotAtlas;
    public BitmapTextureAtlas[] tabelaAtlas;

    public BitmapTextureAtlas betFontAtlas,lineFontAtlas,cFontAtlas,mFontAtlas,pagaAtlas,pFontAtlas;
    public Font betFont,lineFont,cFont,mFont,pFont;

    public ChangeableText creditoText,apostaText,lineText,premioText,pagaText,paga2Text,pagoText;
    public ChangeableText betText;

    public TiledTextureRegion animSlotRegion;
    public AnimatedSprite[] animSlot;
    public AnimatedSprite[][] animSlotWin;

    public BitmapTextureAtlas dobraAtlas,mAnimAtlas;
    public TiledTextureRegion dobraRegion,mAnimRegion,dadoAnimRegion;

    public Scene scene,dobraScene, morangoScene, aboboraScene, roletaScene,caldeiraoScene,dadosScene,tabelaScene;
    public Camera camera;
    public TextureRegion dobraBgRegion,dadoBgRegion;
    public Sprite dobraBg,dobrouSpr, dadoBgSpr;
    public AnimatedSprite dobraSpr;
    public Sprite[] numSpr;

    public PathModifier.Path path[];
    private LoopEntityModifier rotationModifier,dadoModifier;

    public Sprite background, pagaBgSpr, pagoSpr, pagaSpr;
    public TextureRegion[] tabelaRegion;
    public TextureRegion numRegion[];
    public TextureRegion pagaRegion;
    public TextureRegion pagoRegion;
    public Sprite[] tabelaSpr,line;
    public Sprite[] lineCrop;
    public TextureRegion[] lineRegion,lineCropRegion;
    public BitmapTextureAtlas line1Atlas,line5Atlas,line9Atlas,line15Atlas,line20Atlas,line25Atlas,numAtlas;

    public BitmapTextureAtlas dobraBgAtlas,dadoAtlas;
    public BitmapTextureAtlas moraBgAtlas, roletaBgAtlas, roletaAtlas;
    public TextureRegion moraBgRegion;
    public Sprite moraBgSpr;
    public AnimatedSprite mAnim[],miAnim[];
    public AnimatedSprite moraAnim[];
    public AnimatedSprite[] dadoAnim;

    public AnimatedSprite[] anbAnim;
    public BitmapTextureAtlas anbAnimAtlas, anbBgAtlas;
    public TiledTextureRegion anbAnimRegion;
    public TextureRegion anbBgRegion;
    public Sprite anbBgSpr;

    public AnimatedSprite[] caldAnim;
    public BitmapTextureAtlas caldAnimAtlas, caldBgAtlas;
    public TiledTextureRegion caldAnimRegion;
    public TextureRegion caldBgRegion;
    public Sprite caldBgSpr;

    public TextureRegion roletaBgRegion, roletaRegion;
    public Sprite roletaBgSpr, roletaSpr;

    public boolean anbAnimTouched[], moraAnimTouched[], mAnimTouch[], roletaCanTouch, dobraCanTouch, moraCanTouch, anbCanTouch;

    public ChangeableText moraCredito, moraPremio, anbCredito, anbPremio, anbBonus;
    public ChangeableText moraBonus, roletaPremio, dobraCredito, dobraPremio, dadoPremio;
    public ChangeableText[] moraNum;

    public boolean[] caldAnimTouched;
    public boolean dadoCanTouch;
    public boolean caldCanTouch;
    public ChangeableText caldCredito, caldPremio, caldBonus;
    public int caldBns;

    public int escolha, moraBns;
    public Integer caldPrizes[] = { 0, 1, 2, 3, 8};
    public Integer caldPrizeValues[] = { 50, 75, 100, 150};
    public int caldPrizeIndex;

    public int anbPrizeIndex;
    public Integer anbPrizes[] = { 3, 4, 5, 6, 7};
    public Integer anbPrizeValues[] = { 0, 0, 0, 150, 200, 250, 500, 1000};
    public int anbBns;

    public Integer moraPrizes[] = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 6};
    public Integer moraPrizeValues[] = { 2, 5, 10, 20, 50, 100, 0};

    public long[] frameDuration = { 180, 180 };

    public boolean canDouble;
    public boolean canSkip;
    public boolean enterMenu = false;

    int dobraQtd = 0;

    public String menu;

    String idioma = "en";
    public String dispositivo;

    public int confAposta = 10;

    public Double acumMin, acumMed, acumMax, acupor;

    public ChangeableText acumMinText, acumMedText, acumMaxText;
    public Sound acumuladoSound, playSound, bonusSelSound, moranSound, bWinSound, bonusEndSound, premioSound,linhaSound;
    public boolean bonusShow;
    public int action;
    public boolean saiAcum;
    public boolean bonusFim = false;
    public boolean premiacao = false;
    public boolean verificando = false;

    public String jogoEscolhido = "Halloween 25";

    public int plna[][];
    public int slotLinhas[][];
    public int slotTileValues[][];
    public Integer premio;
    public Integer aposta;
    public Integer apBet;
    public Integer lineBet;
    public Integer rBonus;
    public Integer credito;
    public int bonusToCall[];

    public Random rand;

    public Utils util = new Utils();

    Runnable mRunnable;
    public boolean canTouch;
    public int bloqueado = 50;
    boolean keyboard = true;
    public int destrava = 0;
    private double score = 0;
    long jogadas = 0;

    public boolean jogaAuto;
    public boolean paga;

    public Integer dPremio;
    boolean podePagar = false;

    public int morangosEscolha = 0;

    public int bonusReplay = 0;

    public int valorPulso = 0;
    public int valorTmp = 0;

    public Database dbase = new Database(this);

    public GeneratorNew gen = new GeneratorNew();

    public boolean displayMode;

    public Sound bonusSound;

    Handler mHandler = new Handler();

    int demoStep = 0;
    boolean showDemo = false;

    boolean show_admob_interstitial = false;

    int curTab = -1;
    Timer changeTab = new Timer();

    SharedPreferences.Editor ed;

    SharedPreferences sp;

    Scene.IOnSceneTouchListener oldTouch;

    InterstitialAd adMob_interstitial;

    Tracker t;

    ScheduledThreadPoolExecutor stpe = new ScheduledThreadPoolExecutor(5);
    ScheduledThreadPoolExecutor stcg = new ScheduledThreadPoolExecutor(5);

    /**
     * Loads the Dobra textures and builds its sprites and texts. It needs menu and cFont to be set
     * first, because asset paths and both text fields depend on them. Nothing is attached to a
     * scene here.
     */
    private void InitDobra() {
        // --------------------------- Dobra
        dobraBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        // The background sits at x 0 and the Voltar image at x 800 in the same 1024-wide atlas, so
        // the Voltar image must be at most 224 px wide to fit beside it.
        dobraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "halloween/" + menu + "telad.png", 0, 0);
        btnVoltarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "halloween/" + menu + "voltar.png", 800, 0);

        mAnimAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
        // Read as 5 columns by 8 rows, giving 40 tiles shared by the four touchable cards.
        mAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimAtlas, this,"halloween/" + menu + "mii.png", 0, 0, 5, 8);
        mEngine.getTextureManager().loadTexture(dobraBgAtlas);
        mEngine.getTextureManager().loadTexture(mAnimAtlas);

        dobraBg = new Sprite(0, 0, dobraBgRegion);
        btnVoltar = new Sprite(560, 412, btnVoltarRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Clearing dobraCanTouch first makes a second tap a no-op. The card handlers also
                // test it, so no card can be picked once collecting starts.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dobraCanTouch) {
                    dobraCanTouch = false;
                    // With nothing won, the screen closes at once and the count-up below is
                    // skipped.
                    if (premio <= 0) {
                        ExitDobra();
                        return false;
                    }
                    // count the prize down into the credit in steps
                    int creditoTmp = credito;
                    int premioTmp = premio;
                    int parcela;
                    // Each pass moves one step from premioTmp to creditoTmp. The step is the
                    // largest of 5000, 1000, 500, 100, 50 or 10 that premioTmp strictly exceeds,
                    // else 1, so premioTmp lands exactly on 0 and never goes below. For example,
                    // 1234 goes down by 1000, 100, 100, 10, 10, 10, 1, 1, 1, 1: ten passes. A
                    // value equal to a bound takes the next smaller step, so 1000 is counted down
                    // in steps of 500 and then 100.
                    while (true) {
                        if (premioTmp > 5000)
                            parcela = 5000;
                        else if (premioTmp > 1000)
                            parcela = 1000;
                        else if (premioTmp > 500)
                            parcela = 500;
                        else if (premioTmp > 100)
                            parcela = 100;
                        else if (premioTmp > 50)
                            parcela = 50;
                        else if (premioTmp > 10)
                            parcela = 10;
                        else
                            parcela = 1;

                        // The real credito gets the whole prize on the first pass, and premio is
                        // then zero. Later passes add nothing to it, so creditoTmp and premioTmp
                        // only drive the displayed count.
                        credito = credito + premio;

                        dbase.SetReplayStatus(0);

                        SetDobraCredito(credito);
                        premio = 0;
                        SetDobraPremio(premio);

                        creditoTmp += parcela;
                        premioTmp -= parcela;

                        try {
                            SetDobraPremio(premioTmp);
                            SetDobraCredito(creditoTmp);
                            // The pause is 50 ms between steps, so the 1234 example shows for
                            // about 450 ms before the last step.
                            if (premioTmp >= 1)
                                Thread.sleep(50);
                            else {

                                mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        ExitDobra();
                                    }
                                };
                                // The finished totals stay on screen for 1.5 s before the screen
                                // closes. The runnable is kept in mRunnable, so it can be found
                                // again later.
                                mHandler.postDelayed(mRunnable, 1500);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so it still reaches the other touch
                // areas and the scene.
                return false;
            }
        };
        dobraCanTouch = true;

        // There is one flag per card, and each card can be picked only once per Dobra setup.
        mAnimTouch = new boolean[4];
        mAnimTouch[0] = true;
        mAnimTouch[1] = true;
        mAnimTouch[2] = true;
        mAnimTouch[3] = true;

        mAnim = new AnimatedSprite[4];
        // The cards sit 159 px apart at x 94, 253, 412 and 571, all at y 88. miAnim uses the same
        // positions.
        mAnim[0] = new AnimatedSprite(94, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[0] && dobraCanTouch) {
                    mAnimTouch[0] = false;
                    ClickDobra(0);
                }
                return false;
            }
        };

        mAnim[1] = new AnimatedSprite(253, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[1] && dobraCanTouch) {
                    mAnimTouch[1] = false;
                    ClickDobra(1);
                }
                return false;
            }
        };

        mAnim[2] = new AnimatedSprite(412, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[2] && dobraCanTouch) {
                    mAnimTouch[2] = false;
                    ClickDobra(2);
                }
                return false;
            }
        };

        mAnim[3] = new AnimatedSprite(571, 88, mAnimRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[3] && dobraCanTouch) {
                    mAnimTouch[3] = false;
                    ClickDobra(3);
                }
                return false;
            }
        };

        miAnim = new AnimatedSprite[4];
        // Each overlay gets its own deepCopy. In this engine the current tile is held by the
        // region, so this lets each overlay show a frame apart from the cards and from each other.
        miAnim[0] = new AnimatedSprite(94, 88, mAnimRegion.deepCopy());
        miAnim[1] = new AnimatedSprite(253, 88, mAnimRegion.deepCopy());
        miAnim[2] = new AnimatedSprite(412, 88, mAnimRegion.deepCopy());
        miAnim[3] = new AnimatedSprite(571, 88, mAnimRegion.deepCopy());

        // Each field holds at most 6 characters, so values up to 999999 show in full.
        dobraCredito = new ChangeableText(215, 13, cFont, "0", 6);
        dobraPremio = new ChangeableText(500, 13, cFont, "0", 6);

        // The 03_ asset set needs black text on its background.
        if (menu.equalsIgnoreCase("03_")) {
            dobraPremio.setColor(0f, 0f, 0f);
            dobraCredito.setColor(0f, 0f, 0f);
        }
    }

    /**
     * Formats with exactly two decimals, using the default locale's separator. For example, 12.5
     * gives 12.50 and 0.456 gives 0.46. At most four integer digits are kept, dropping the higher
     * ones, so values should stay below 10000.
     */
    private String formatDouble(Double nToFormat) {
        DecimalFormat f = new DecimalFormat();
        f.setMinimumFractionDigits(2);
        f.setMaximumFractionDigits(2);
        f.setMinimumIntegerDigits(1);
        f.setMaximumIntegerDigits(4);
        // No value ever has more than four integer digits, so a group size of 6 means no grouping
        // separator is ever shown.
        f.setGroupingSize(6);

        return f.format(nToFormat);
    }
}
