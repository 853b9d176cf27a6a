/*
 * Static helpers for loading, resizing and compressing Android bitmaps. decodeSampledBitmap reads
 * a file at half resolution, and scaleBitmap maps a bitmap to exact pixel sizes through a Matrix.
 * calculateInSampleSize turns decoded bounds into an integer sample factor, and compressToLimit
 * re-encodes as JPEG until the bytes fit a size cap. The methods share no state and can be called
 * in any order.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    public static Bitmap decodeSampledBitmap(String imagePath) {
        // 先设置解析图片的长宽
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only pass fills opts.outWidth and opts.outHeight without allocating pixels,
        // and BitmapFactory returns null for such a call.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);

        // A fixed factor of 2 halves both sides, so a 4000x3000 file decodes to 2000x1500, about a
        // quarter of the pixel memory.
        opts.inSampleSize = 2;
        // 开始转化
        opts.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded, and that null is passed on
        // to the caller.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, opts);

        return bmp;
    }

    /**
     * 将Bitmap 放大或缩小
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        // Each scale factor is target over source on its own axis, so 1080x720 to 540x360 gives
        // 0.5 on both; unequal factors stretch the image. The trailing true asks createBitmap to
        // filter while scaling.
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * 根据图片解析后的宽高计算压缩比
     */
    public static int calculateInSampleSize(BitmapFactory.Options opts, int maxWidth, int maxHeight) {
        // 计算压缩比
        int realHeight = opts.outHeight;
        int realWidth = opts.outWidth;
        int inSampleSize = 1;
        // Bounds of 3000 wide by 4000 high against a 1000x1000 limit give ratios 4.0 and 3.0, and
        // the smaller rounded value, 3, is returned. A ratio of 1.4 rounds to 1, so the result can
        // leave the image slightly over the limit; images within both limits get 1.
        if (realHeight > maxHeight || realWidth > maxWidth) {
            float heightRatio = (float) realHeight / maxHeight;
            float widthRatio = (float) realWidth / maxWidth;

            // 取最小值进行压缩，这样不会导致图片模糊
            inSampleSize = Math.round(heightRatio);
            int tempScale = Math.round(widthRatio);

            if (inSampleSize >= tempScale) {
                inSampleSize = tempScale;
            }
        }

        return inSampleSize;
    }

    // 图片大小最大不能超过100K
    private static final int LIMIT_SIZE = 100;

    /**
     * 压缩图片质量
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        // Size is counted in whole kilobytes by integer division, so up to 103423 bytes counts as
        // 100 KB and still passes the limit check.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int qualitySize = 100;
        int bitmapSize = baos.toByteArray().length / 1024;

        // The first loop pass re-encodes at quality 100 again. Quality then drops by 10 per pass
        // until the result is at most 100 KB or quality 0 has been tried.
        while (bitmapSize > LIMIT_SIZE && qualitySize >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualitySize, baos);
            bitmapSize = baos.toByteArray().length / 1024;
            qualitySize = qualitySize - 10;
        }

        // 使用ByteArrayInputStream和BitmapFactory将压缩后的图片转成Bitmap对象
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // If even quality 0 stays above the cap, the last encoding is decoded anyway, so the
        // result can still exceed the limit. The input bitmap is left as it was.
        Bitmap compressedBitmap = BitmapFactory.decodeStream(bais, null, null);
        return compressedBitmap;
    }
}
