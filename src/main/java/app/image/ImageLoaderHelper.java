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

    public void displayImage(String s1, ImageView imageview)
    {
        ImageLoader.getInstance().displayImage(s1, imageview, ImageOptions.OPTIONS_ARGB8888);
    }

    public void displayRemoteImage(String s1, ImageView imageview)
    {
        String s2 = s1;
        // relative paths are resolved against the image CDN
        if (!DateUtils.isBlank(s1) && !s1.startsWith("http"))
        {
            s2 = (new StringBuilder("https://images.cdn.example")).append(s1).toString();
        }
        ImageLoader.getInstance().displayImage(s2, imageview, ImageOptions.OPTIONS_RGB565);
    }

    public void loadImage(String s1, ImageLoadingListener listener)
    {
        String s2 = s1;
        if (!DateUtils.isBlank(s1) && !s1.startsWith("http"))
        {
            s2 = (new StringBuilder("https://images.cdn.example")).append(s1).toString();
        }
        ImageLoader.getInstance().loadImage(s2, listener);
    }

    public void clearCache()
    {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }
}
