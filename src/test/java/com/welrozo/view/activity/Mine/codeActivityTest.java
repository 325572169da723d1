/*
 * Logs in as user 1, opens the QR code screen and reads the bitmap from its image view. The pixels
 * are fed to ZXing's reader, which must decode the logged-in user's id, so the check covers both
 * the size and the content of the code.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welrozo.Backend;
import com.welrozo.mokehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class codeActivityTest {

    @Test
    public void showsMyIdAsAQrCode() throws Exception {
        Backend.loginAs("1");
        codeActivity card = Robolectric.buildActivity(codeActivity.class).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals(520, code.getWidth());
        // The 520 by 520 bitmap is copied row by row, with a stride of 520, into the ARGB array
        // that RGBLuminanceSource takes.
        int[] pixels = new int[520 * 520];
        code.getPixels(pixels, 0, 520, 0, 0, 520, 520);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(520, 520, pixels)));
        assertEquals("1", new MultiFormatReader().decode(image).getText());
    }
}
