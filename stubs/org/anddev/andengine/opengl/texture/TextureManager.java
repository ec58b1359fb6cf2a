// Stand-in for the AndEngine game engine (not the engine itself): textures need no loading here,
// as each region holds its image.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    public void loadTexture(BitmapTextureAtlas pTexture) {
    }
}
