package com.zalvara.slotsaga;

import android.graphics.Color;
import android.graphics.Typeface;
import org.anddev.andengine.entity.modifier.PathModifier;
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
import org.anddev.andengine.util.HorizontalAlign;

public class GameHalloween25L extends BaseGameActivity{

	public ChangeableText premioText;
	public ChangeableText creditoText;
	public ChangeableText apostaText;
	public ChangeableText lineText;
	public ChangeableText acumMinText;
	public ChangeableText acumMaxText;
	public ChangeableText acumMedText;
	public ChangeableText betText;
	public ChangeableText dadoPremio;
	
	public Integer credito;
	public Integer apBet;
	public Integer aposta;
	public Integer lineBet;
	public Double acumMax;
	public Double acumMed;
	public Double acumMin;
	public Integer premio;
		
	public String menu;
	
	public Database dbase = new Database(this);
	
	public Font cFont;
	public Font lineFont;
	public Font betFont ;
	public BitmapTextureAtlas cFontAtlas;
	public BitmapTextureAtlas lineFontAtlas;
	public BitmapTextureAtlas betFontAtlas;
	
	public BitmapTextureAtlas dadoAtlas;
	public TextureRegion dadoBgRegion;
	public TiledTextureRegion dadoAnimRegion;
	public Sprite dadoBgSpr;
	public PathModifier.Path[] path;
	public AnimatedSprite[] dadoAnim;
	public boolean dadoCanTouch;
	
	public int bonusToCall [];
	Runnable mRunnable;
	
	public int bonusReplay = 0;
    
   
    public void InitDados(){
    	    
    	dadoAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.DEFAULT);    	
		// The tiled dice sheet is cut into 8 columns by 9 rows from the top-left corner. The
		// background is placed at y 1152, so the sheet must fit within those first 1152 rows,
		// which allows at most 128 px per tile row.
		dadoAnimRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dadoAtlas, this, "halloween/"+menu+"dado.png", 0 , 0, 8, 9);
    	dadoBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dadoAtlas, this, "halloween/"+menu+"telab3.png", 0,1152);
    	mEngine.getTextureManager().loadTexture(dadoAtlas);
    	dadoBgSpr = new Sprite(0,0,dadoBgRegion);
    	
    	dadoCanTouch = true;
    	    	
    	path = new PathModifier.Path[5];
		// Path index matches dadoAnim index. Each path starts at its die's spawn point and drops
		// from y 88 to 265, with columns 154 px apart (26, 180, 334, 488, 642).
		path[0] = new PathModifier.Path(2).to(26, 88).to(26, 265);
		path[1] = new PathModifier.Path(2).to(180, 88).to(180, 265);
		path[2] = new PathModifier.Path(2).to(334, 88).to(334, 265);
		path[3] = new PathModifier.Path(2).to(488, 88).to(488, 265);
		path[4] = new PathModifier.Path(2).to(642, 88).to(642, 265);
				
		dadoAnim = new AnimatedSprite[5];
		// Each die gets its own deepCopy of the tiled region, so each one keeps its own current
		// tile and animates apart from the others.
		dadoAnim[0] = new AnimatedSprite(26,88,dadoAnimRegion.deepCopy()) {			
    		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			// Only ACTION_DOWN counts, and only while dadoCanTouch is true. Returning false
    			// leaves the touch unconsumed.
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch) {
    				EscolheDado(0);	
    			}
    			return false;
    		 }
    	};
    	
    	dadoAnim[1] = new AnimatedSprite(180,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(1);	
    			}
    			return false;
    		}
    	};
    		
    	dadoAnim[2] = new AnimatedSprite(334,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(2);	
    			}
    			return false;
    		}
    	};
    		
    	dadoAnim[3] = new AnimatedSprite(488,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(3);	
    			}
    			return false;
    		}
    	};

    		
    	dadoAnim[4] = new AnimatedSprite(642,88,dadoAnimRegion.deepCopy()) {			
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dadoCanTouch ) {
    				EscolheDado(4);	
    			}
    			return false;
    		}
    	};
    	
    	// This uses cFont, so InitFont must run before InitDados. The last argument caps the prize
    	// text at 6 characters.
    	dadoPremio = new ChangeableText(650, 415, cFont, "0", 6);
    	if ( menu.equalsIgnoreCase("03_") ) {
    		dadoPremio.setColor(0,0,0);
    	}

    }
	
	
    public void InitFont() {
    	lineFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lineFont = new Font(lineFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.WHITE);
		
		betFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		betFont = new Font(betFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		
    	cFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cFont = new Font(cFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true, Color.WHITE);
	
		mEngine.getTextureManager().loadTexture(lineFontAtlas);
		mEngine.getTextureManager().loadTexture(betFontAtlas);
		mEngine.getTextureManager().loadTexture(cFontAtlas);
		
		mEngine.getFontManager().loadFont(lineFont);
		mEngine.getFontManager().loadFont(betFont);
		mEngine.getFontManager().loadFont(cFont);
		
				
		// lineBet, apBet, aposta, credito, premio and the three acum values must be set before
		// this runs. A null Integer makes toString throw here. The last argument is each text's
		// character capacity; for example, credito can show at most 7 digits.
		lineText = new ChangeableText(748, 132, lineFont, lineBet.toString() , HorizontalAlign.CENTER, 2);
		betText = new ChangeableText(545, 44, betFont, apBet.toString() , HorizontalAlign.CENTER, 2);
		apostaText = new ChangeableText(630, 12, cFont, aposta.toString() , HorizontalAlign.CENTER, 4);
		creditoText = new ChangeableText(185, 12, cFont,  credito.toString(), HorizontalAlign.CENTER, 7);
		premioText = new ChangeableText(435, 12, cFont,  premio.toString(), HorizontalAlign.CENTER, 6);
		acumMinText = new ChangeableText(100, 414, cFont, formatDouble(acumMin) , HorizontalAlign.CENTER, 7);
		acumMedText = new ChangeableText(335, 414,cFont,  formatDouble(acumMed), HorizontalAlign.CENTER, 7);
		acumMaxText = new ChangeableText(555, 414,cFont, formatDouble(acumMax), HorizontalAlign.CENTER, 7);
		
		
		if ( menu.equalsIgnoreCase("03_") ) {
			betText.setColor(0,0,0);
			creditoText.setColor(0,0,0);
			apostaText.setColor(0,0,0);
			acumMinText.setColor(0,0,0);
			acumMedText.setColor(0,0,0);
			acumMaxText.setColor(0,0,0);
			premioText.setColor(0,0,0);	
		}
	}
    
    public void InitReplay() {
    	
    	// The replay record is split on '#'. Fields 16 and 17 hold bet and lines, so fewer than 18
    	// fields, or a non-numeric field, throws.
    	String replay = dbase.GetReplaySlots();
    	    	
    	String[] replaySplit = replay.split("#");

    	lineBet = Integer.valueOf(replaySplit[17]);
    	apBet =  Integer.valueOf(replaySplit[16]);
  
    	// These run only after lineBet and apBet have been read from the replay.
    	SetAposta();
    	SetBet();
    	SetLine();   	
    	
		// A pending bonus skips the spin. It is stored in slot 1, so bonusToCall needs a length of
		// at least 2, and ShowAbobora is only wrapped for later.
		if ( bonusReplay > 0 ) {
			bonusToCall[1] = bonusReplay;
			mRunnable = new Runnable() {
					public void run() {
						ShowAbobora();
					}
			};
		}else {
			GenerateNumber(1, replaySplit);
			// An AnimSlot failure is only printed, and the replay returns normally.
			try {
				AnimSlot();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
				
		
    }
}
