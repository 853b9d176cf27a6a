/*
 * Wraps Universal Image Loader's global ImageLoader behind a singleton that is created lazily.
 * Each display call picks one of the two ImageOptions presets. The remote variants first put a
 * fixed image host in front of relative paths.
 */
package app.image;

import android.widget.ImageView;

import app.util.DateUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderHelper
{

    private static ImageLoaderHelper instance = null;

    private ImageLoaderHelper()
    {
    }

    public static ImageLoaderHelper getInstance()
    {
        if (instance == null)
        {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView)
    {
        // Passes the URL unchanged and decodes as ARGB_8888.
        ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.OPTIONS_ARGB8888);
    }

    public void displayRemoteImage(String url, ImageView imageView)
    {
        String imageUrl = url;
        // relative paths are resolved against the image CDN
        if (!DateUtils.isBlank(url) && !url.startsWith("http"))
        {
            // Example: "/a/b.jpg" gets the host prepended. Anything starting with http, including
            // https, and blank input pass through as given.
            imageUrl = "https://images.cdn.example" + url;
        }
        ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageOptions.OPTIONS_RGB565);
    }

    public void loadImage(String url, ImageLoadingListener listener)
    {
        String imageUrl = url;
        if (!DateUtils.isBlank(url) && !url.startsWith("http"))
        {
            imageUrl = "https://images.cdn.example" + url;
        }
        // Uses the loader's default options and hands the bitmap to the listener, with no view
        // involved.
        ImageLoader.getInstance().loadImage(imageUrl, listener);
    }

    public void clearCache()
    {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }
}
