package app.image;

import android.widget.ImageView;

import app.util.DateUtils;

import bh.d_2;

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
        d_2.a().a(s1, imageview, ImageOptions.OPTIONS_ARGB8888);
    }

    public void displayRemoteImage(String s1, ImageView imageview)
    {
        String s2 = s1;
        // relative paths are resolved against the image CDN
        if (!DateUtils.isBlank(s1) && !s1.startsWith("http"))
        {
            s2 = (new StringBuilder("https://images.cdn.example")).append(s1).toString();
        }
        d_2.a().a(s2, imageview, ImageOptions.OPTIONS_RGB565);
    }

    public void loadImage(String s1, bo.a_2 listener)
    {
        String s2 = s1;
        if (!DateUtils.isBlank(s1) && !s1.startsWith("http"))
        {
            s2 = (new StringBuilder("https://images.cdn.example")).append(s1).toString();
        }
        d_2.a().a(s2, listener);
    }

    public void clearCache()
    {
        d_2.a().h();
        d_2.a().d();
    }
}
