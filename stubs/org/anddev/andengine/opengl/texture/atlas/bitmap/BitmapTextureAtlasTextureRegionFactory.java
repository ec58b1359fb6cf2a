// Stand-in for the AndEngine game engine (not the engine itself): reads an asset image into a
// region with the image's real size. A missing asset is logged and gives an empty region.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static final String TAG = "AndEngine";

    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
            String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
        return new TextureRegion(pAssetPath, load(pContext, pAssetPath));
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
            String pAssetPath, int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
        return new TiledTextureRegion(pAssetPath, load(pContext, pAssetPath), pTileColumns, pTileRows);
    }

    private static Bitmap load(Context pContext, String pAssetPath) {
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                Log.e(TAG, "Unreadable asset: " + pAssetPath);
            }
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, "Missing asset: " + pAssetPath, e);
            return null;
        }
    }
}
