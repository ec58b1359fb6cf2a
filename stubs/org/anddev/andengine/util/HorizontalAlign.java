// Stand-in for the AndEngine game engine (not the engine itself).
package org.anddev.andengine.util;

public enum HorizontalAlign {
    CENTER
}
