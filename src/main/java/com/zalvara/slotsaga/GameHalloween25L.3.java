package com.zalvara.slotsaga;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity
{
	public Scene aboboraScene;
	public Double acumMax;
	public Double acumMed;
	public Double acumMin;
	public Double acupor;
	public AnimatedSprite[] anbAnim;
	public BitmapTextureAtlas anbAnimAtlas;
	public TiledTextureRegion anbAnimRegion;
	public boolean[] anbAnimTouched;
	public BitmapTextureAtlas anbBgAtlas;
	public TextureRegion anbBgRegion;
	public Sprite anbBgSpr;
	public int anbBns;
	public ChangeableText anbBonus;
	public boolean anbCanTouch;
	public ChangeableText anbCredito;
	public ChangeableText anbPremio;
	public AnimatedSprite[] animSlot;
	public AnimatedSprite[][] animSlotWin;
	public Integer apBet;
	public Integer aposta;
	public Sound bWinSound;
	public Sprite background;
	public BitmapTextureAtlas backgroundAtlas;
	public TextureRegion backgroundRegion;
	public Sound bonusEndSound;
	public boolean bonusShow;
	public int[] bonusToCall;
	public Font cFont;
	public boolean[] caldAnimTouched;
	public boolean caldCanTouch;
	public Scene caldeiraoScene;
	public boolean canDouble;
	public boolean canSkip;
	public boolean canTouch;
	public Integer credito;
	public boolean dadoCanTouch;
	public Scene dadosScene;
	public BitmapTextureAtlas dobraAtlas;
	public boolean dobraCanTouch;
	public TiledTextureRegion dobraRegion;
	public Scene dobraScene;
	public AnimatedSprite dobraSpr;
	SharedPreferences.Editor ed;
	public BitmapTextureAtlas jogaAutoAtlas;
	public TextureRegion jogaAutoRegion;
	public Sprite jogaAutoSpr;
	public Integer lineBet;
	public boolean[] mAnimTouch;
	Runnable mRunnable;
	public String menu;
	public AnimatedSprite[] miAnim;
	public AnimatedSprite[] moraAnim;
	public boolean[] moraAnimTouched;
	public boolean moraCanTouch;
	public Sound moranSound;
	public Scene morangoScene;
	public Font pFont;
	public BitmapTextureAtlas pFontAtlas;
	public ChangeableText paga2Text;
	public BitmapTextureAtlas pagaAtlas;
	public TextureRegion pagaRegion;
	public Sprite pagaSpr;
	public ChangeableText pagaText;
	public TextureRegion pagoRegion;
	public Sprite pagoSpr;
	public ChangeableText pagoText;
	public Sound playSound;
	public Integer premio;
	public boolean roletaCanTouch;
	public Scene roletaScene;
	public Sprite roletaSpr;
	private LoopEntityModifier rotationModifier;
	public Scene scene;
	public int[][] slotTileValues;
	public TiledTextureRegion slotsRegion;
	public int confAposta = 10;
	public boolean bonusFim = false;
	public boolean premiacao = false;
	public int bloqueado = 50;
	private double score = 0;
	long jogadas = 0;
	boolean podePagar=false;
	public int morangosEscolha=0;
	public Database dbase = new Database(this);
	public GeneratorNew gen = new GeneratorNew();
	Handler mHandler = new Handler();
	public Integer[] moraPrizes;
	public Integer[] moraPrizeValues;

	public void EscolheMorango(final int escolha)
	{
		morangosEscolha++;
		// Touch stays off until the prize animation ends, so a second pick cannot start during the
		// first.
		moraCanTouch=false;
		// The prize is the table value for the chosen slot times apBet times bonusToCall[0], e.g.
		// 5 × 2 × 3 = 30. Any null Integer here throws on unboxing.
		Integer valorPremio = moraPrizeValues[moraPrizes[escolha]] * apBet * bonusToCall[0];
		// Only indices below 6 with a nonzero value pay. Any other pick ends the strawberry bonus.
		if(moraPrizes[escolha] < 6 && valorPremio != 0)
		{
			Log.d("MAINACTIVITY", "ELSE MORAPRIZES");
			// frames 12 to 24 hold the prize animation
			long[] duracoes = new long[40];
			for(int i=12;i<=24;i++)
			{
				duracoes[i]=90;
			}
			bWinSound.play();
			// A loop count of 0 plays the strip once, so the end listener fires once per pick.
			moraAnim[escolha].animate(duracoes, 0, new AnimatedSprite.IAnimationListener()
			{
				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
				{
					SetMorango(escolha);
					moraCanTouch=true;
				}
			});
		}
		else
		{
			// Clearing the replay status happens before the end animation, so it is already stored
			// if the scene is left early.
			dbase.SetReplayStatus(0);
			bonusEndSound.play();
			moraCanTouch=false;
			// frames 26 to 37 hold the bonus end animation
			long[] duracoes = new long[40];
			for(int i=26;i<=37;i++)
			{
				duracoes[i]=90;
			}
			moraAnim[escolha].animate(duracoes, 0, new AnimatedSprite.IAnimationListener()
			{
				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
				{
					mRunnable = new Runnable(){public void run(){
						MorangoSaida();
					}};
					// MorangoSaida is posted instead of called, so it runs on the handler's thread
					// after the engine's animation callback returns.
					mHandler.postDelayed(mRunnable, 100);
				}
			});
		}
	}

	public void ExitAbobora()
	{
		// The detach is queued for the update thread. Everything below runs on the current thread
		// first.
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				aboboraScene.detachChildren();
				aboboraScene.detachSelf();
				
		    }
		});
		anbCanTouch=true;
		anbAnimTouched[0]=false;anbAnimTouched[1]=false ;anbAnimTouched[2]=false;anbAnimTouched[3]=false;anbAnimTouched[4]=false;
		
		// Main-scene touch stays off until CallBonus decides whether another bonus is pending.
		canTouch=false;
		bonusShow=false;
		canDouble=true;
		// Zeroing bonusToCall[1] stops CallBonus from reopening this bonus.
		bonusToCall[1]=0;
		mEngine.setScene(scene);
		SetPremio();
		mRunnable = new Runnable(){public void run(){
			CallBonus();
		}};
			mHandler.postDelayed(mRunnable, 200); 
	}
	
	public void ExitCaldeirao(int dobrando)
	{
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				caldeiraoScene.detachChildren();
				caldeiraoScene.detachSelf();
		    }
		});
		caldCanTouch=true;
		caldAnimTouched[0]=false;caldAnimTouched[1]=false;caldAnimTouched[2]=false;caldAnimTouched[3]=false;caldAnimTouched[4]=false;
		
		// A nonzero value goes straight to the pumpkin bonus without returning to the main scene.
		// bonusToCall[1] is kept, because InitAbobora uses it for anbBns.
		if(dobrando != 0)
			ShowAbobora();
		else
		{
			canTouch=false;
			canDouble=true;
			bonusShow=false;
			bonusToCall[1]=0;
			mEngine.setScene(scene);
			SetPremio();
			mRunnable = new Runnable(){public void run(){
				CallBonus();
			}};
				mHandler.postDelayed(mRunnable, 200); 
		}
	
	}
	
	public void ExitDados()
	{
		runOnUpdateThread(new Runnable() {
		    @Override
		    public void run() {
				dadosScene.detachChildren();
				dadosScene.detachSelf();
				
		    }
		});
		dadoCanTouch=true;
		mEngine.setScene(scene);
		canTouch=false;
		  canDouble=true;
		  bonusShow=false;
		SetPremio();
		mRunnable = new Runnable(){public void run(){
			CallBonus();
		}};
			mHandler.postDelayed(mRunnable, 200); 
	}
	
	public void ExitDobra()
	{
		runOnUpdateThread(new Runnable() 
		{
			
		    @Override
		    public void run() {
				dobraScene.clearTouchAreas();
				dobraScene.detachChildren();
				dobraScene.detachSelf();
				dobraCanTouch=true;
				// miAnim and mAnimTouch must hold at least 4 entries.
				for(int i=0;i<4;i++)
				{
					miAnim[i].stopAnimation(0);
					mAnimTouch[i]=true;
				}
		    }
		});
		// Leaving the double-up re-enables play directly, with no pending-bonus check.
		canDouble=false;
		canTouch=true;
		mEngine.setScene(scene);
		RemoveDobraSpr();
		SetPremio();
		SetCredito();
       
	}
	
	public void ExitMorango()
	{
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
		morangoScene.detachChildren();
		morangoScene.detachSelf();
		    }
		});
		moraCanTouch=true;
		// The strawberry scene has 12 pickable sprites.
		for(int i=0;i<12;i++)
		{
			moraAnimTouched[i]=false;
		}

		moranSound.stop();
		canTouch=false;
		 bonusShow=false;
		 morangosEscolha=0;
		 canDouble=true;
		 // Resetting the pick count and bonusToCall[0] keeps the next strawberry bonus from
		 // starting with stale values.
		 bonusToCall[0]=0;
		mEngine.setScene(scene);
	SetPremio();
	mRunnable = new Runnable(){public void run(){
		CallBonus();
	}};
		mHandler.postDelayed(mRunnable, 200); 
	}
	
	public void ExitRoleta()
	{
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				roletaScene.detachChildren();
				roletaScene.detachSelf(); 
				roletaSpr.unregisterEntityModifier(rotationModifier); 
		    }
		});
		roletaCanTouch=true;
		mEngine.setScene(scene);
		 canTouch=false;
		canDouble=true;
		 bonusShow=false;
		SetPremio();
		mRunnable = new Runnable(){public void run(){
			CallBonus();
		}};
			mHandler.postDelayed(mRunnable, 200); 
		 
	}

	public void GenerateNumber(int statusReplay, String[] replay)
	{
		// prizes are only allowed once enough plays have been made
		podePagar = jogadas >= 239;
		gen.Generate(apBet, lineBet, credito, bloqueado, replay, statusReplay, podePagar);
		// This copies gen.slotVal's row references, not the values. slotTileValues needs at least
		// as many rows.
		System.arraycopy(gen.slotVal, 0, slotTileValues, 0, gen.slotVal.length);
		try
		{
			// Each bet unit adds 0.0001, and the stored value is truncated. A bet of 10 adds
			// 0.001, so the saved score rises by 1 every 1000 such plays.
			score += aposta * 0.0001;
			ed.putLong("score_halloween", (long) score);
			ed.apply();
			// Any exception in this block is swallowed and also skips this play count, which
			// podePagar depends on.
			jogadas++;
		}
		catch(Exception e)
		{
		}
	}

	public void GetDbValues()
	{
		confAposta = dbase.GetAposta();
		credito = dbase.GetCredito();
		acumMin = dbase.GetAcumulado(0);
		acumMed = dbase.GetAcumulado(1);
		acumMax = dbase.GetAcumulado(2);
		// GetAdmin must run before dbase.acupor is read.
		dbase.GetAdmin();
		acupor = dbase.acupor;
	}
	
	public void InitAbobora()
	{
		anbBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		anbBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(anbBgAtlas, this, "halloween/"+menu+"telab2.png", 0, 0);
		
		anbAnimAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.DEFAULT);
		// The 6 × 6 tile grid gives 36 frames per pumpkin.
		anbAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(anbAnimAtlas, this, "halloween/"+menu+"anb.png", 0, 0, 6, 6);

		mEngine.getTextureManager().loadTexture(anbBgAtlas);
		mEngine.getTextureManager().loadTexture(anbAnimAtlas);
		anbCanTouch=true;
		anbAnimTouched = new boolean[5];
		
		anbAnimTouched[0]=false;anbAnimTouched[1]=false;anbAnimTouched[2]=false;anbAnimTouched[3]=false;anbAnimTouched[4]=false;
		
		// apBet and bonusToCall must already be set when this runs, including from InitAll.
		anbBns = apBet * bonusToCall[1];
		
		anbBgSpr = new Sprite(0, 0, anbBgRegion);
		anbAnim = new AnimatedSprite[5];
		
			// Each pumpkin gets its own copy of the region so it can show its own frame.
			anbAnim[0]= new AnimatedSprite(25, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
					if(anbCanTouch)
					EscolheAbobora(0);
				}
				// Returning false leaves the touch unconsumed for other touch areas.
				return false;
			}
		};
		
			anbAnim[1]= new AnimatedSprite(175, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
					if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
						if(anbCanTouch)
					EscolheAbobora(1);
				}
				return false;
			}
		};
		
			anbAnim[2]= new AnimatedSprite(325, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
						if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
						if(anbCanTouch)
						EscolheAbobora(2);
				}
				return false;
			}
		};
		
		
			anbAnim[3]= new AnimatedSprite(475, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
							if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
							if(anbCanTouch)
							EscolheAbobora(3);
				}
				return false;
			}
		};
		
			anbAnim[4]= new AnimatedSprite(625, 84, anbAnimRegion.deepCopy()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
								if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
								if(anbCanTouch)
								EscolheAbobora(4);
				}
				return false;
			}
		};

			// The last argument caps the text length. Longer strings do not fit.
			anbBonus = new ChangeableText (200, 372, cFont,"0",6);
			anbCredito = new ChangeableText (200, 410, cFont,"0",6);
			anbPremio = new ChangeableText (200, 446, cFont,"0",6);
	}

	public void InitAll()
	{
		// menu must be set before this, since every asset path starts with it. GetDbValues runs
		// before the inits that depend on its values.
		InitBackground();
		InitSound();
		InitSlots();
		InitAninSlotWin();
		InitLines();
		GetDbValues();
		InitFont();
		InitButtons();
		InitAutoDobra();
		InitTabela();
		InitDobra();
		InitRoleta();
		InitDados();
		InitCaldeirao();
		InitAbobora();
		InitMorango();
	}

	public void InitAninSlotWin()
	{
		// Indexed [reel][row]: 5 reels with 3 symbols each.
		animSlotWin = new AnimatedSprite[5][3];
		for(int j=0;j<5;j++)
		{
			for(int i=0;i<3;i++)
			{
				animSlotWin[j][i] = new AnimatedSprite(0, 0, slotsRegion.deepCopy());
			}
		}
	}

	public void InitAutoDobra()
	{
		jogaAutoAtlas = new BitmapTextureAtlas(256, 16, TextureOptions.DEFAULT);
		jogaAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jogaAutoAtlas, this, "halloween/"+menu+"auto.png", 0, 0);
		pagaAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.DEFAULT);
		pagaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pagaAtlas, this, "pagamento.png", 0, 0);
		// pago.png sits at x = 152 in the 256-wide atlas shared with auto.png, so its width must
		// fit in the remaining 104 pixels.
		pagoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jogaAutoAtlas, this, "pago.png", 152, 0);
		dobraAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.DEFAULT);
		// One column by two rows gives a two-frame button.
		dobraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dobraAtlas, this, "halloween/"+menu+"dobra.png", 0, 0, 1, 2);
		mEngine.getTextureManager().loadTexture(jogaAutoAtlas);
		mEngine.getTextureManager().loadTexture(pagaAtlas);
		mEngine.getTextureManager().loadTexture(dobraAtlas);
		jogaAutoSpr = new Sprite(333, 52, jogaAutoRegion);
		pagaSpr = new Sprite(200, 150, pagaRegion);
		pagoSpr = new Sprite(53, 57, pagoRegion);
		pFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pFont = new Font(pFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC), 18, true, -1);
		mEngine.getTextureManager().loadTexture(pFontAtlas);
		mEngine.getFontManager().loadFont(pFont);
		pagoText = new ChangeableText(100, 52, pFont, "0", 6);
		pagaText = new ChangeableText(304, 244, pFont, "0", 20);
		paga2Text = new ChangeableText(364, 263, pFont, "0", 20);
		dobraSpr = new AnimatedSprite(175, 50, dobraRegion);
	}

	public void InitBackground()
	{
		backgroundAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, this, "halloween/"+menu+"telabot3x.png", 0, 0);
		mEngine.getTextureManager().loadTexture(backgroundAtlas);
		background = new Sprite(0, 0, backgroundRegion);
	}

	private void NovaJogada()
	{
		Log.i("Jogando", "Realizando uma nova jogada");
		canTouch=false;
		bonusFim=false;
		// The bet is taken before the spin. The credit is not checked here.
		credito = credito - aposta;
		RemoveDobraSpr();
		SetCredito();
		// Status 0 and a null replay mean a fresh draw rather than a replay.
		GenerateNumber(0, null);
		AnimSlot();
		playSound.play();
		SetCredito();
	}

	private void ParadaAntecipada()
	{
		Log.i("Jogando", "Parada antecipada");
		// Clearing canSkip first stops a second tap from queueing the early stop again.
		canSkip=false;
		runOnUpdateThread(new Runnable() 
		{
		    @Override
		    public void run() {
				for(int i=0;i<5;i++)
				{
					if(animSlot[i].isAnimationRunning())
						removeAnimSlot(i);
				}
		    }
		});
	}

	private void CreditarJogada()
	{
		Log.i("Jogando", "Creditando o valor ganho");
		RemoveDobraSpr();
		// premio is added and logged before it is zeroed. Moving the reset earlier would credit
		// and record 0.
		credito = credito + premio;
		dbase.SetReplayStatus(0);
		SetDbLeitura(3, premio);
		SetPago(premio);
		premio = 0;
		SetPremio();
		SetCredito();
		canDouble=false;
		premiacao=false;
		canTouch=true;
	}

}
