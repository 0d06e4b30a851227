// Robolectric's ShadowWallpaperManager names this class, which SDK 35 lacks; it is never used.
package android.app.wallpaper;

/**
 * Package and name must match exactly, or the shadow cannot load.
 */
public class WallpaperDescription {
}
