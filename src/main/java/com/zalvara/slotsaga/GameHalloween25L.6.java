package com.zalvara.slotsaga;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameHalloween25L extends BaseGameActivity{
	
	public Database dbase = new Database(this);
	public String menu;
	
	//Textura da fonte
	public BitmapTextureAtlas mFontAtlas;
	public Font mFont,cFont; //Fonte	
	
	public ChangeableText moraNum[];
	public ChangeableText moraCredito;
	public ChangeableText moraPremio;
	public ChangeableText moraBonus;
	
	public Integer lineBet;
	public boolean moraCanTouch;
	
	public Integer premio,apBet,aposta;
	public Sound linhaSound;
	public boolean bonusShow;
	public int[] bonusToCall;
	public boolean moraAnimTouched[];
	public AnimatedSprite moraAnim[];
	public int moraBns;
	public boolean roletaCanTouch;
	public BitmapTextureAtlas line1Atlas,line5Atlas,line9Atlas,line15Atlas,line20Atlas,line25Atlas;
	public TextureRegion lineRegion[],lineCropRegion[];
	
	public int plna[][];
	public Sprite line[],lineCrop[]; 
	
	public BitmapTextureAtlas moraBgAtlas;
	public TextureRegion moraBgRegion;
	public Sprite moraBgSpr;
	
	public BitmapTextureAtlas roletaBgAtlas,roletaAtlas;
	public TextureRegion roletaBgRegion,roletaRegion,btnPararRegion;
	public Sprite roletaBgSpr,roletaSpr,btnParar;
	
	public ChangeableText roletaPremio;
	private LoopEntityModifier rotationModifier;
	
	/**
	 * Builds the 25 payline overlays and their matching side markers. menu must be set first,
	 * because it prefixes every asset path and a null menu would turn into the text "null" in each
	 * path.
	 */
	public void InitLines(){
		this.lineBet = 1;
		this.apBet = 1;
		// The stake is the line count times the per-line bet, so it starts at 1 * 1 = 1.
		this.aposta = this.lineBet*this.apBet;
		this.premio = 0;
		this.bonusToCall = new int[4];
		this.bonusShow = false;
		lineRegion = new TextureRegion[25];
		lineCropRegion = new TextureRegion[25];
		// Each image is packed at a fixed x,y inside its atlas, and the images must not overlap or
		// run past the edge. Here lin1.png must be at most 659 px wide, and lin1c.png must fit in
		// the 1024 - 659 = 365 px left of the atlas and be at most 32 px tall. Atlas sizes stay
		// powers of two.
		line1Atlas = new BitmapTextureAtlas(1024,32, TextureOptions.DEFAULT);
		lineRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line1Atlas,this, "halloween/"+this.menu+"lin1.png",0,0);
		lineCropRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line1Atlas,this, "halloween/"+this.menu+"lin1c.png",659,0);
		// lineRegion[i] always comes from lin(i+1).png. Indexes 1-4 share this atlas, 5-8 the
		// next, then 9-14, 15-19 and 20-24.
		line5Atlas = new BitmapTextureAtlas(2048,512, TextureOptions.DEFAULT);
		lineRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin2.png",0,0);
		lineRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin3.png",659,0);
		lineRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin4.png",1318,0);
		lineRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin5.png",0,22);
		lineCropRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin2c.png",0,309);
		lineCropRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin3c.png",43,309);
		lineCropRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin4c.png",84,309);
		lineCropRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line5Atlas,this, "halloween/"+this.menu+"lin5c.png",127,309);
		line9Atlas = new BitmapTextureAtlas(2048,512, TextureOptions.DEFAULT);
		lineRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin6.png",0,0);
		lineRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin7.png",659,0);
		lineRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin8.png",1318,0);
		lineRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin9.png",0,263);
		lineCropRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin6c.png",0,459);
		lineCropRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin7c.png",43,459);
		lineCropRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin8c.png",84,459);
		lineCropRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line9Atlas,this, "halloween/"+this.menu+"lin9c.png",127,459);
		line15Atlas = new BitmapTextureAtlas(2048,1024, TextureOptions.DEFAULT);
		lineRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin10.png",0,0);
		lineRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin11.png",659,0);
		lineRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin12.png",1317,0);
		lineRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin13.png",0,275);
		lineRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin14.png",658,275);
		lineRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin15.png",1316,275);
		lineCropRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin10c.png",0,543);
		lineCropRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin11c.png",41,543);
		lineCropRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin12c.png",81,543);
		lineCropRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin13c.png",121,543);
		lineCropRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin14c.png",162,543);
		lineCropRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line15Atlas,this, "halloween/"+this.menu+"lin15c.png",203,543);
		line20Atlas = new BitmapTextureAtlas(2048,1024, TextureOptions.DEFAULT);
		lineRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin16.png",0,0);
		lineRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin17.png",658,0);
		lineRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin18.png",1316,0);
		lineRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin19.png",0,236);
		lineRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin20.png",658,236);
		lineCropRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin16c.png",0,482);
		lineCropRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin17c.png",41,482);
		lineCropRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin18c.png",82,482);
		lineCropRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin19c.png",122,482);
		lineCropRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line20Atlas,this, "halloween/"+this.menu+"lin20c.png",161,482);
		// Only 256 px wide, so lin25.png at x=137 and lin25c.png at x=164 must end by x=256.
		line25Atlas = new BitmapTextureAtlas(256,512, TextureOptions.DEFAULT);
		lineRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin21.png",0,0);
		lineRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin22.png",34,0);
		lineRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin23.png",69,0);
		lineRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin24.png",103,0);
		lineRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin25.png",137,0);
		lineCropRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin21c.png",0,333);
		lineCropRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin22c.png",41,333);
		lineCropRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin23c.png",82,333);
		lineCropRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin24c.png",123,333);
		lineCropRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.line25Atlas,this, "halloween/"+this.menu+"lin25c.png",164,333);
		// All regions are placed in their atlases above, before any atlas is loaded.
		this.mEngine.getTextureManager().loadTexture(line1Atlas);
		this.mEngine.getTextureManager().loadTexture(line5Atlas);
		this.mEngine.getTextureManager().loadTexture(line9Atlas);
		this.mEngine.getTextureManager().loadTexture(line15Atlas);
		this.mEngine.getTextureManager().loadTexture(line20Atlas);
		this.mEngine.getTextureManager().loadTexture(line25Atlas);
		// There are 25 rows of 5 ints, one row per line, with the same index as line and lineCrop.
		this.plna = new int[25][5];
		this.line = new Sprite[25];
		// line[i] and lineCrop[i] show the same payline. Markers 0-9 sit on the left edge at x
		// about 7, markers 10-19 on the right at x about 669, and markers 20-24 along the bottom
		// at y about 385.
		this.line[0] = new Sprite(6,219,lineRegion[0]);
		this.line[1] = new Sprite(6,121,lineRegion[1]);
		this.line[2] = new Sprite(6,309,lineRegion[2]);
		this.line[3] = new Sprite(6,50,lineRegion[3]);
		this.line[4] = new Sprite(6,118,lineRegion[4]);		
		this.line[5] = new Sprite(6,97,lineRegion[5]);
		this.line[6] = new Sprite(6,103,lineRegion[6]);
		this.line[7] = new Sprite(6,161,lineRegion[7]);
		this.line[8] = new Sprite(6,99,lineRegion[8]);
		this.line[9] = new Sprite(7,85,lineRegion[9]);
		this.line[10] = new Sprite(52,118,lineRegion[10]);
		this.line[11] = new Sprite(52,81,lineRegion[11]);
		this.line[12] = new Sprite(52,102,lineRegion[12]);
		this.line[13] = new Sprite(52,87,lineRegion[13]);
		this.line[14] = new Sprite(52,102,lineRegion[14]);
		this.line[15] = new Sprite(51,118,lineRegion[15]);
		this.line[16] = new Sprite(52,184,lineRegion[16]);
		this.line[17] = new Sprite(52,56,lineRegion[17]);
		this.line[18] = new Sprite(51,166,lineRegion[18]);
		this.line[19] = new Sprite(52,122,lineRegion[19]);
		this.line[20] = new Sprite(96,74,lineRegion[20]);
		this.line[21] = new Sprite(215,74,lineRegion[21]);
		this.line[22] = new Sprite(342,74,lineRegion[22]);
		this.line[23] = new Sprite(464,74,lineRegion[23]);
		this.line[24] = new Sprite(589,74,lineRegion[24]);
		this.lineCrop = new Sprite[25];
		this.lineCrop[0] = new Sprite(6,218,lineCropRegion[0]);
		this.lineCrop[1] = new Sprite(7,122,lineCropRegion[1]);
		this.lineCrop[2] = new Sprite(7,309,lineCropRegion[2]);
		this.lineCrop[3] = new Sprite(8,50,lineCropRegion[3]);
		this.lineCrop[4] = new Sprite(7,378,lineCropRegion[4]);		
		this.lineCrop[5] = new Sprite(7,97,lineCropRegion[5]);
		this.lineCrop[6] = new Sprite(7,344,lineCropRegion[6]);
		this.lineCrop[7] = new Sprite(7,162,lineCropRegion[7]);
		this.lineCrop[8] = new Sprite(7,273,lineCropRegion[8]);
		this.lineCrop[9] = new Sprite(7,251,lineCropRegion[9]);
		this.lineCrop[10] = new Sprite(669,290,lineCropRegion[10]);
		this.lineCrop[11] = new Sprite(669,82,lineCropRegion[11]);
		this.lineCrop[12] = new Sprite(669,349,lineCropRegion[12]);
		this.lineCrop[13] = new Sprite(669,327,lineCropRegion[13]);
		this.lineCrop[14] = new Sprite(669,103,lineCropRegion[14]);
		this.lineCrop[15] = new Sprite(669,247,lineCropRegion[15]);
		this.lineCrop[16] = new Sprite(669,185,lineCropRegion[16]);
		this.lineCrop[17] = new Sprite(669,56,lineCropRegion[17]);
		this.lineCrop[18] = new Sprite(670,369,lineCropRegion[18]);
		this.lineCrop[19] = new Sprite(669,123,lineCropRegion[19]);
		this.lineCrop[20] = new Sprite(89,384,lineCropRegion[20]);
		this.lineCrop[21] = new Sprite(210,386,lineCropRegion[21]);
		this.lineCrop[22] = new Sprite(339,385,lineCropRegion[22]);
		this.lineCrop[23] = new Sprite(460,385,lineCropRegion[23]);
		this.lineCrop[24] = new Sprite(583,385,lineCropRegion[24]);	
	}
	
	public void InitMorango(){
		int i;		
		moraBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		moraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moraBgAtlas, this, "halloween/"+this.menu+"telab.png", 0, 0);
		// BILINEAR_PREMULTIPLYALPHA gives smooth, correctly blended glyph edges for the 36 px bold
		// black font.
		mFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(mFontAtlas, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 36, true, Color.BLACK);		     
		this.mEngine.getTextureManager().loadTexture(this.moraBgAtlas);
		this.mEngine.getTextureManager().loadTexture(this.mFontAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont);
		this.moraCanTouch = true;
		// There is one flag per cell, so the array length must match the twelve CreateMora calls
		// and the moraNum array.
		this.moraAnimTouched = new boolean[12];
		for(i=0;i<12;i++){
			this.moraAnimTouched[i] = false;
		}
		this.moraBns = 0;
		this.moraBgSpr = new Sprite(0,0,this.moraBgRegion);
		this.moraAnim = new AnimatedSprite[12];		
		// Twelve cells form a 4 by 3 grid with the index running row by row. Columns start at x=94
		// and step 159 px, and rows start at y=79 and step 127 px, so index 6 is row 1, column 2
		// at 412,206.
		CreateMora(0,94,79);
		CreateMora(1,253,79);
		CreateMora(2,412,79);
		CreateMora(3,571,79);
		CreateMora(4,94,206);
		CreateMora(5,253,206);
		CreateMora(6,412,206);
		CreateMora(7,571,206);
		CreateMora(8,94,333);
		CreateMora(9,253,333);
		CreateMora(10,412,333);
		CreateMora(11,571,333);	
		// cFont is used here but nothing in this class creates it, so it must be set before
		// InitMorango or InitRoleta runs. Each counter has room for 6 characters, so values up to
		// 999999 fit.
		this.moraCredito = new ChangeableText(213, 8, this.cFont, "0",6);
		this.moraPremio = new ChangeableText(463, 8, this.cFont, "0",6);
		this.moraBonus = new ChangeableText(700, 8, this.cFont, "0",6);
		this.moraNum = new ChangeableText[12];
		for(i=0;i<12;i++){
			// Each number holds at most 4 characters and starts at 0,0 until it is moved
			// elsewhere.
			this.moraNum[i] = new ChangeableText(0, 0, this.mFont, "0",4);
		}
	}
	
	public void InitRoleta(){
		
		this.roletaBgAtlas =  new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
		this.roletaBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas, this, "halloween/"+this.menu+"tela25b2.png", 0, 0);
		// parar.png starts at x=800 in a 1024-wide atlas, so it must be at most 224 px wide, and
		// tela25b2.png must be at most 800 px wide or the two images overlap.
		this.btnPararRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas,this, "halloween/"+this.menu+"parar.png",800,0);
		// BILINEAR filtering smooths the wheel's edges while it is drawn rotated.
		this.roletaAtlas =  new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		this.roletaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaAtlas, this, "halloween/"+this.menu+"roleta.png", 0, 0);
		
		this.mEngine.getTextureManager().loadTexture(this.roletaBgAtlas);
		this.mEngine.getTextureManager().loadTexture(this.roletaAtlas);
		
		this.roletaCanTouch = true;		
		this.roletaBgSpr = new Sprite(0,0,this.roletaBgRegion);
		// The handler acts only on ACTION_DOWN while roletaCanTouch is true, and it clears the
		// flag first, so further taps do nothing until other code sets it back to true. linhaSound
		// must be loaded before the first tap, or play() throws on null.
		this.btnParar = new Sprite(656,365,this.btnPararRegion){
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    		if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&(roletaCanTouch)) {
	    			roletaCanTouch = false;		
	    			// The replay status is set to 0 before ParaRoleta runs.
	    			dbase.SetReplayStatus(0);			
					ParaRoleta();			
					linhaSound.play();
	    		}
	    		// Returning false leaves the touch unconsumed, so other touch areas and the scene
	    		// still get the same event.
	    		return false;
	    	}
	    };
	    
	    this.roletaSpr = new Sprite(75,110,this.roletaRegion);
	    	    
	    final IEntityModifier[] rotate_qtd= {
	    		new RotationModifier(0.5f, 0, -360)
	    	};
	    
	    // One turn from 0 to -360 degrees in 0.5 s, repeated with no end, is 720 degrees per
	    // second. The modifier is only built here and is not attached to roletaSpr in this method.
	    this.rotationModifier = new LoopEntityModifier(new SequenceEntityModifier(rotate_qtd));
	     	    
		// With room for 7 characters, prizes up to 9999999 fit.
		this.roletaPremio = new ChangeableText(688, 260, this.cFont, "0",7);
	}
}
