/*
 * Builds a QR code bitmap with ZXing. The text is first encoded into a bit matrix of the requested
 * size, then each set module is painted colorBlack and each clear one colorWhite.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

  /**
   * 生成二维码
   *
   * @param content   二维码内容
   * @param width     二维码宽度
   * @param height    二维码高度
   * @param charset   内容编码类型
   * @param errorCorrectionLevel  纠错等级
   * @param margin    边框大小，通过hint设置，为空时不设置
   * @param colorBlack   黑色部分颜色值
   * @param colorWhite   白色部分颜色值
   * @return 二维码图片，内容为空、尺寸为负或生成失败时为 null
   */
  public static Bitmap generateQrCode(String content, int width, int height, String charset, String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
    // Null or empty content returns null before any encoding.
    if (TextUtils.isEmpty(content)) {
      return null;
    }
    // A zero or negative size gives no bitmap.
    if (width <= 0 || height <= 0) {
      return null;
    }
    try {
      /** 字符编码 */
      Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
      // Each hint is added only when its string is non-empty, so a null or empty value leaves the
      // ZXing default in place.
      if (!TextUtils.isEmpty(charset)) {
        hints.put(EncodeHintType.CHARACTER_SET, charset);
      }
      /** 容错率设置 */
      if (!TextUtils.isEmpty(errorCorrectionLevel)) {
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
      }

      /** 边框设置 */
      if (!TextUtils.isEmpty(margin)) {
        hints.put(EncodeHintType.MARGIN, margin);
      }
      BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
      // Row-major layout: pixel (x, y) sits at y * width + x, so with width 3 the point (2, 1)
      // lands at index 5.
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          if (bitMatrix.get(x, y)) {
            pixels[y * width + x] = colorBlack;
          } else {
            pixels[y * width + x] = colorWhite;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // The stride equals width because the array rows are packed with no padding.
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }
}
