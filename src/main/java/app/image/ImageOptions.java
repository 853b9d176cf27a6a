/*
 * Builds two shared display presets once, when the class loads. Both cache in memory and on disk,
 * honour EXIF orientation, scale exactly and keep the old image while loading.
 */
package app.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptions
{

    public static DisplayImageOptions OPTIONS_RGB565;
    public static DisplayImageOptions OPTIONS_ARGB8888;

    static 
    {
        // RGB_565 takes 2 bytes per pixel and has no alpha. ARGB_8888, below, takes 4 bytes and
        // keeps transparency.
        OPTIONS_RGB565 = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(false).bitmapConfig(Bitmap.Config.RGB_565).build();
        OPTIONS_ARGB8888 = (new DisplayImageOptions.Builder()).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).resetViewBeforeLoading(false).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }
}
