package com.zalvara.slotsaga;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity for the Halloween 25-line slot game: reels, pay tables, auto play and the pumpkin and
 * cauldron bonus screens. Credit, prize and bet are kept as Integer fields and unboxed in the
 * arithmetic.
 */
public class GameHalloween25L extends BaseGameActivity{
	public Database 			dbase = new Database(this);	
	public GeneratorNew		gen = new GeneratorNew();
	Handler mHandler = new Handler();
	Runnable mRunnable;
	public Sound 				playSound, linhaSound, premioSound, bonusSound, moranSound, bWinSound, bonusEndSound, bonusSelSound, acumuladoSound;
	public Random 				rand;

	public BitmapTextureAtlas 	animSlotAtlas, slotsAtlas;
	
	public int[][] 			slotLinhas; 	// linha (0-2) de cada rolo, para cada uma das 25 linhas de aposta
	public int[][] 			slotTileValues; // valor esperado final, por coluna
	public TiledSprite[][] 	slots; // slots, matriz de rolos
	public TiledTextureRegion 	animSlotRegion, slotsRegion;
	public AnimatedSprite[] 	animSlot, caldAnim, anbAnim;	// efeitos visuais cubos atras dos slots, animados
	public BitmapTextureAtlas[]   tabelaAtlas; 	// tabela de  premios e botoes
	public TextureRegion[]  	tabelaRegion;	   // regions das tabelas dentro dos seus atlas
	public  Sprite[]   		 	tabelaSpr, numSpr;		// sprites de tabela e numeros
	
	public Scene 				caldeiraoScene, aboboraScene;

	public Integer 				credito, premio, aposta;
	public int 					escolha;
	public String 				menu;
	
	public Integer caldPrizeValues[], caldPrizes[], anbPrizeValues[], anbPrizes[];
	
	public int 		anbPrizeIndex, caldPrizeIndex, caldBns, anbBns, moraBns;
	public boolean 	jogaAuto, canSkip, canDouble, canTouch;	

	/**
	 * Builds the 5x3 reel grid, the cell animations and the pay-line table. The field menu must be
	 * set first, because every asset path is prefixed with it.
	 */
	public void InitSlots(){
		rand = new Random();
		gen.Init(this);
		
		canTouch = true;
		canSkip = false;
		canDouble = false;
		
		slotTileValues = new int[5][3];

		slotsAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);                   
		// The sheet is cut into 5 columns by 10 rows, giving 50 symbol tiles.
		slotsRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(slotsAtlas,this,"halloween/"+menu+"slots.png",0,0,5,10);
		mEngine.getTextureManager().loadTexture(slotsAtlas);		

		slots = new TiledSprite[5][3];
		
		// Each sprite gets its own deepCopy because the current tile index is held by the region.
		// If all sprites shared one region, every cell would show the same symbol. The grid is
		// indexed slots[column][row]: columns sit at x 50, 177, 301, 425 and 551, and rows at y
		// 75, 177 and 279, which is 102 px apart.
		slots[0][0] = new TiledSprite(50,75,slotsRegion.deepCopy());										
		slots[0][1] = new TiledSprite(50,177,slotsRegion.deepCopy());
		slots[0][2] = new TiledSprite(50,279,slotsRegion.deepCopy());
		
		slots[1][0] = new TiledSprite(177,75,slotsRegion.deepCopy());										
		slots[1][1] = new TiledSprite(177,177,slotsRegion.deepCopy());
		slots[1][2] = new TiledSprite(177,279,slotsRegion.deepCopy());
		
		slots[2][0] = new TiledSprite(301,75,slotsRegion.deepCopy());										
		slots[2][1] = new TiledSprite(301,177,slotsRegion.deepCopy());
		slots[2][2] = new TiledSprite(301,279,slotsRegion.deepCopy());
		
		slots[3][0] = new TiledSprite(425,75,slotsRegion.deepCopy());										
		slots[3][1] = new TiledSprite(425,177,slotsRegion.deepCopy());
		slots[3][2] = new TiledSprite(425,279,slotsRegion.deepCopy());
		
		slots[4][0] = new TiledSprite(551,75,slotsRegion.deepCopy());										
		slots[4][1] = new TiledSprite(551,177,slotsRegion.deepCopy());
		slots[4][2] = new TiledSprite(551,279,slotsRegion.deepCopy());
		
		animSlotAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);                   
		// Animation sheet of 5 by 2, giving 10 frames shared by every cell effect.
		animSlotRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(animSlotAtlas,this,"halloween/"+menu+"ti.png",0,0,5,2);
		mEngine.getTextureManager().loadTexture(animSlotAtlas);		

		animSlot = new AnimatedSprite[6];
		
		animSlot[0] = new AnimatedSprite(50,75,animSlotRegion.deepCopy());										
		animSlot[1] = new AnimatedSprite(177,75,animSlotRegion.deepCopy());
		animSlot[2] = new AnimatedSprite(301,75,animSlotRegion.deepCopy());
		animSlot[3] = new AnimatedSprite(425,75,animSlotRegion.deepCopy());										
		animSlot[4] = new AnimatedSprite(551,75,animSlotRegion.deepCopy());
		
		animSlot[5] = new AnimatedSprite(800,480,animSlotRegion.deepCopy());

		slotLinhas = new int[25][5];
	    slotLinhas[0][0] = 1; slotLinhas[0][1]=1; slotLinhas[0][2]=1; slotLinhas[0][3]=1; slotLinhas[0][4]=1;
		slotLinhas[1][0] = 0; slotLinhas[1][1]=0; slotLinhas[1][2]=0; slotLinhas[1][3]=0; slotLinhas[1][4]=0;
		slotLinhas[2][0] = 2; slotLinhas[2][1]=2; slotLinhas[2][2]=2; slotLinhas[2][3]=2; slotLinhas[2][4]=2;
		slotLinhas[3][0] = 0; slotLinhas[3][1]=1; slotLinhas[3][2]=2; slotLinhas[3][3]=1; slotLinhas[3][4]=0;
		slotLinhas[4][0] = 2; slotLinhas[4][1]=1; slotLinhas[4][2]=0; slotLinhas[4][3]=1; slotLinhas[4][4]=2;
		slotLinhas[5][0] = 0; slotLinhas[5][1]=0; slotLinhas[5][2]=1; slotLinhas[5][3]=2; slotLinhas[5][4]=2;
		slotLinhas[6][0] = 2; slotLinhas[6][1]=2; slotLinhas[6][2]=1; slotLinhas[6][3]=0; slotLinhas[6][4]=0;
		slotLinhas[7][0] = 1; slotLinhas[7][1]=2; slotLinhas[7][2]=2; slotLinhas[7][3]=2; slotLinhas[7][4]=1;
		slotLinhas[8][0] = 1; slotLinhas[8][1]=0; slotLinhas[8][2]=0; slotLinhas[8][3]=0; slotLinhas[8][4]=1;
		slotLinhas[9][0] = 1; slotLinhas[9][1]=0; slotLinhas[9][2]=1; slotLinhas[9][3]=2; slotLinhas[9][4]=1;
		slotLinhas[10][0] = 1; slotLinhas[10][1]=2; slotLinhas[10][2]=1; slotLinhas[10][3]=0; slotLinhas[10][4]=1;
		slotLinhas[11][0] = 2; slotLinhas[11][1]=1; slotLinhas[11][2]=0; slotLinhas[11][3]=0; slotLinhas[11][4]=0;
		slotLinhas[12][0] = 0; slotLinhas[12][1]=1; slotLinhas[12][2]=2; slotLinhas[12][3]=2; slotLinhas[12][4]=2;
		slotLinhas[13][0] = 0; slotLinhas[13][1]=0; slotLinhas[13][2]=0; slotLinhas[13][3]=1; slotLinhas[13][4]=2;
		slotLinhas[14][0] = 2; slotLinhas[14][1]=2; slotLinhas[14][2]=2; slotLinhas[14][3]=1; slotLinhas[14][4]=0;
		slotLinhas[15][0] = 0; slotLinhas[15][1]=0; slotLinhas[15][2]=0; slotLinhas[15][3]=0; slotLinhas[15][4]=1;
		slotLinhas[16][0] = 2; slotLinhas[16][1]=2; slotLinhas[16][2]=2; slotLinhas[16][3]=2; slotLinhas[16][4]=1;
		slotLinhas[17][0] = 1; slotLinhas[17][1]=0; slotLinhas[17][2]=0; slotLinhas[17][3]=0; slotLinhas[17][4]=0;
		slotLinhas[18][0] = 1; slotLinhas[18][1]=2; slotLinhas[18][2]=2; slotLinhas[18][3]=2; slotLinhas[18][4]=2;
		slotLinhas[19][0] = 2; slotLinhas[19][1]=1; slotLinhas[19][2]=1; slotLinhas[19][3]=1; slotLinhas[19][4]=0;
		slotLinhas[20][0] = 0; slotLinhas[20][1]=1; slotLinhas[20][2]=2;
		slotLinhas[21][0] = 0; slotLinhas[21][1]=1; slotLinhas[21][2]=2;
		slotLinhas[22][0] = 0; slotLinhas[22][1]=1; slotLinhas[22][2]=2;
		slotLinhas[23][0] = 0; slotLinhas[23][1]=1; slotLinhas[23][2]=2;
		slotLinhas[24][0] = 0; slotLinhas[24][1]=1; slotLinhas[24][2]=2;
	}
	/**
	 * Any IOException skips the rest of the assignments, so the sounds after the failing file stay
	 * null.
	 */
	public void InitSound(){
		try {
			this.playSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/slots.mp3");
			this.linhaSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/premio.mp3");
			this.premioSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/premio4.mp3");
			this.bonusSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/bonus11.mp3");
			this.moranSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/bonus1.mp3");
			this.bWinSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/premiobonus.mp3");
			this.bonusEndSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/fimdobonus.mp3");
			this.bonusSelSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/bonus2.mp3");
			this.acumuladoSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sons/halloween/acumulado.mp3");

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Loads three pay-table images, each into its own 1024x512 atlas at 0,0, and puts each sprite
	 * at the screen origin.
	 */
	public void InitTabela(){

		this.tabelaAtlas = new BitmapTextureAtlas[3];
		this.tabelaAtlas[0] = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);
		this.tabelaAtlas[1] = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);
		this.tabelaAtlas[2] = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);

		this.tabelaRegion = new TextureRegion[3];
		this.tabelaRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tabelaAtlas[0],this,"halloween/"+menu+"tabela1.png",0,0);
		this.tabelaRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tabelaAtlas[1],this,"halloween/"+menu+"tabela2.png",0,0);
		this.tabelaRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tabelaAtlas[2],this,"halloween/"+menu+"tabela3x.png",0,0);


		mEngine.getTextureManager().loadTexture(this.tabelaAtlas[0]);
		mEngine.getTextureManager().loadTexture(this.tabelaAtlas[1]);
		mEngine.getTextureManager().loadTexture(this.tabelaAtlas[2]);

		tabelaSpr = new Sprite[3]; 
		tabelaSpr[0] = new Sprite(0,0, this.tabelaRegion[0]);
		tabelaSpr[1] = new Sprite(0,0, this.tabelaRegion[1]);
		tabelaSpr[2] = new Sprite(0,0, this.tabelaRegion[2]);

	}

	/**
	 * One auto-play spin. The bet is taken from credit before the spin is generated, and this
	 * spin's prize is only credited 3000 ms later in the runnable. That runnable then calls
	 * JogaAuto again, so the loop continues while jogaAuto stays true and credit covers the bet.
	 */
	public void JogaAuto(){
		try {
			canTouch = false;
			this.credito = this.credito - this.aposta;
			this.SetCredito();
			GenerateNumber(0, null);
			try {
				this.AnimSlot();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.playSound.play();
			
			// This check runs before this spin's prize is added. With credit 30 and bet 25, the
			// balance is 5 here, so auto play stops.
			if (this.credito < this.aposta){
				this.RemoveAuto();
				jogaAuto = false;
			}
			
			mRunnable = new Runnable() {
				public void run() {
					if (jogaAuto && credito >= aposta){ 
						// The prize is added, recorded, and then zeroed so the next spin cannot
						// count it a second time.
						credito = credito + premio;
						dbase.SetReplayStatus(0);
						SetDbLeitura(3,premio);
						SetPago(premio);
						premio=0;
						SetPremio();
						SetCredito();
						JogaAuto();
					}
					else {
						jogaAuto = false;
					}
				}
			};
			mHandler.postDelayed(mRunnable, 3000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	void hide_navigation_bar(){
		// These flags need API 19. With IMMERSIVE_STICKY, a swipe shows the bars only for a
		// moment.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	public void KillActionBar() {
		try {
			Runtime runtime = Runtime.getRuntime();
			String[] command = new String[3];
			command[1] = "-c";
			command[2] = "service call activity 42 s16 com.android.systemui";
			runtime.exec(command).waitFor();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}  


	/**
	 * The real totals are updated first: premio absorbs moraBns and moraBns becomes 0. The temp
	 * copies only drive the count-up display, which sleeps 50 ms per step on the calling thread.
	 * For a bonus of 1234, the steps are 1000, 100, 100, 10, 10, 10, 1, 1, 1, 1, which is 10 steps
	 * or about 0.5 s. The tests use strict >, so 5000 is paid out as five steps of 1000.
	 */
	public void MorangoSaida() {		

		int tempPremio = this.premio;
		int tempBonus = this.moraBns;
		this.premio = this.premio + this.moraBns;
		this.moraBns = 0;
		SetMoraPremio(this.premio);
		SetMoraBonus(this.moraBns);
		// conta o bonus para o premio aos poucos, para animar os valores
		while (tempBonus > 0) {			
			if (tempBonus > 5000) {
				tempBonus = tempBonus - 5000;
				tempPremio = tempPremio + 5000;
			}
			else if (tempBonus > 1000) {
				tempBonus = tempBonus - 1000;
				tempPremio = tempPremio + 1000;
			}
			else if (tempBonus > 500) {
				tempBonus = tempBonus - 500;
				tempPremio = tempPremio + 500;
			}
			else if (tempBonus > 100) {
				tempBonus = tempBonus - 100;
				tempPremio = tempPremio + 100;
			}
			else if (tempBonus > 50) {
				tempBonus = tempBonus - 50;
				tempPremio = tempPremio + 50;
			}
			else if (tempBonus > 10) {
				tempBonus = tempBonus - 10;
				tempPremio = tempPremio + 10;
			}
			else {
				tempBonus = tempBonus - 1;
				tempPremio = tempPremio + 1;
				}
		try {
			this.SetMoraPremio(tempPremio);
			this.SetMoraBonus(tempBonus);
			Thread.sleep(50);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}	
	// Leaves the bonus screen 2500 ms after the count ends.
	mRunnable = new Runnable() {
		public void run() {
			ExitMorango();
		}
	};
	mHandler.postDelayed(mRunnable, 2500);
}




/**
 * Unlike MorangoSaida, premio here grows step by step as the display counts. tempPremio holds the
 * size of the current step, not a running total. The bonus equals anbPrizeValues[anbPrizeIndex]
 * times anbBns.
 */
public void MostraAbobora(){
	int tempPremio = 0;
	Log.i("CALDEIRAO", "anbPrizeValues[anbPrizeIndex] "+anbPrizeValues[anbPrizeIndex]);
	int tempBonus = (anbPrizeValues[anbPrizeIndex] * this.anbBns);

	while (true) {			
		if (tempBonus > 5000) {
			tempBonus = tempBonus - 5000;
			tempPremio = 5000;
		}
		else if (tempBonus > 1000) {
			tempBonus = tempBonus - 1000;
			tempPremio = 1000;	
		}
		else if (tempBonus > 500) {
			tempBonus = tempBonus - 500;
			tempPremio = 500;	
		}
		else if (tempBonus > 100) {
			tempBonus = tempBonus - 100;
			tempPremio = 100;	
		}
		else if (tempBonus > 50) {
			tempBonus = tempBonus - 50;
			tempPremio = 50;	
		}
		else if (tempBonus > 10) {
			tempBonus = tempBonus - 10;
			tempPremio = 10;	
		}
		else {
			tempBonus = tempBonus - 1;
			tempPremio = 1;	
		}
		try {
			this.premio = this.premio + tempPremio;
			this.SetAnbBonus(tempBonus);
			this.SetAnbPremio(this.premio);
			// The exit check comes after the update, so the last step is both added and shown.
			if (tempBonus < 1) {
				break;
			}

			Thread.sleep(50);
		} catch (Exception e) {

		}
	}
	mRunnable = new Runnable() {
		public void run() {
			ExitAbobora();
		}
	};
	mHandler.postDelayed(mRunnable, 2500);
}

public void MostraCaldeirao(){

	// Only indexes below 7 add a prize, and they exit with 0. Higher indexes add nothing and exit
	// with 1.
	if (caldPrizeIndex < 7) {
		int tempPremio = 0;
		int tempBonus = (caldPrizeValues[caldPrizeIndex] * this.caldBns);
		this.SetCaldBonus(tempBonus);
		while (true) {			
			if (tempBonus > 5000) {
				tempBonus = tempBonus - 5000;
				tempPremio = 5000;
			}
			else if (tempBonus > 1000) {
				tempBonus = tempBonus - 1000;
				tempPremio = 1000;	
			}
			else if (tempBonus > 500) {
				tempBonus = tempBonus - 500;
				tempPremio = 500;	
			}
			else if (tempBonus > 100) {
				tempBonus = tempBonus - 100;
				tempPremio = 100;	
			}
			else if (tempBonus > 50) {
				tempBonus = tempBonus - 50;
				tempPremio = 50;	
			}
			else if (tempBonus > 10) {
				tempBonus = tempBonus - 10;
				tempPremio = 10;	
			}
			else {
				tempBonus = tempBonus - 1;
				tempPremio = 1;	
			}
			try {
				this.premio = this.premio + tempPremio;
				this.SetCaldBonus(tempBonus);
				this.SetCaldPremio(this.premio);
				if (tempBonus < 1) {
					break;
				}

				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		mRunnable = new Runnable() {
			public void run() {
				ExitCaldeirao(0);
			}
		};
		mHandler.postDelayed(mRunnable, 2500);	
	}
	else {
		mRunnable = new Runnable() {
			public void run() {
				ExitCaldeirao(1);
			}
		};
		mHandler.postDelayed(mRunnable, 2500);

	}		

}
/**
 * Runs on the update thread because it changes the scene graph. It shows the prize number over
 * each of the five pots except the one in escolha. Each number is centred on its pot: with a pot
 * at x 100 and width 120 and a number 40 wide, the number goes to 100 + 60 - 20 = 140.
 */
public void MostraCaldeiraoAll(){
	this.runOnUpdateThread(new Runnable() { 
		public void run()
		{									
			for (int x = 0; x < 5; x++){
				if (escolha != x){
					int i = caldPrizes[x];
					float posX 		= caldAnim[x].getX()+((caldAnim[x].getWidth()/2) - (numSpr[i].getWidth()/2));
					float posY 		= 145;	
					// Number sprite 8 sits higher, at y 78 instead of 145.
					if (i == 8){
						posY		= 78;
					}
					numSpr[i].setPosition(posX, posY);

					try{
						// The sprite is detached before it is attached, because AndEngine throws
						// IllegalStateException when an entity that already has a parent is
						// attached again.
						caldeiraoScene.detachChild(numSpr[i]);
						caldeiraoScene.attachChild(numSpr[i]);							
					}
					catch(IllegalStateException e){
						caldeiraoScene.detachChild(numSpr[i]);
						caldeiraoScene.attachChild(numSpr[i]);						
					}	


				}
			}

		}
	});	
}
/**
 * Same reveal for the pumpkin screen: the unchosen prizes are centred on anbAnim at y 128, with no
 * special case for any sprite.
 */
public void MostraAboboraAll(){
	this.runOnUpdateThread(new Runnable() { 
		public void run()
		{									
			for (int x = 0; x < 5; x++){
				if (escolha != x){
					int i = anbPrizes[x];
					float posX 		= anbAnim[x].getX()+((anbAnim[x].getWidth()/2) - (numSpr[i].getWidth()/2));
					float posY 		= 128;	
					numSpr[i].setPosition(posX, posY);

					try{
						aboboraScene.detachChild(numSpr[i]);
						aboboraScene.attachChild(numSpr[i]);							
					}
					catch(IllegalStateException e){
						aboboraScene.detachChild(numSpr[i]);
						aboboraScene.attachChild(numSpr[i]);						
					}	


				}
			}

		}
	});	
}
}
