package app.image;

import android.graphics.Bitmap;

import bh.c_2;

import bi.d_2;

public class ImageOptions
{

    public static c_2 OPTIONS_RGB565;
    public static c_2 OPTIONS_ARGB8888;

    public ImageOptions()
    {
    }

    static 
    {
        OPTIONS_RGB565 = (new c_2.a_2()).b(true).d(true).a(true).a(d_2.EXACTLY).e(false).a(Bitmap.Config.RGB_565).d();
        OPTIONS_ARGB8888 = (new c_2.a_2()).a(d_2.EXACTLY).b(true).d(true).a(true).e(false).a(Bitmap.Config.ARGB_8888).d();
    }
}
