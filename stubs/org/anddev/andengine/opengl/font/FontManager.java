// Stand-in for the AndEngine game engine (not the engine itself): fonts need no loading here.
package org.anddev.andengine.opengl.font;

public class FontManager {
    public void loadFont(Font pFont) {
    }
}
