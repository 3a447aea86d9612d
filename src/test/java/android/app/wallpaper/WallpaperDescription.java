package android.app.wallpaper;

/**
 * Test-only shim for the host: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class,
 * which the SDK 35 android-all jar lacks, so WallpaperManager could not load. Nothing uses it.
 */
public final class WallpaperDescription {
}
