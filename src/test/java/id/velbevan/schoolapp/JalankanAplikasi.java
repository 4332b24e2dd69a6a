package id.velbevan.schoolapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test (surefire runs it only when named): StartActivity in its host, Robolectric,
 * with the API stand-in running and the proxy setting pointed at it. The phone's IMEI is -Dimei; it follows
 * StartActivity to the screen that it opens and draws that screen to target/layar.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JalankanAplikasi extends UjiDenganServer {

    @Test
    public void jalankan() throws Exception {
        String imei = System.getProperty("imei", IMEI_TERDAFTAR);
        StartActivity start = mulaiAplikasi(imei);
        System.out.println("StartActivity, IMEI " + imei);

        Intent intent = dibuka(start);
        Activity layar = start;
        if (intent != null) {
            layar = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        Activity terbuka = layar;
        tunggu(() -> terbuka.findViewById(R.id.progress_BAR) != null
                && terbuka.findViewById(R.id.progress_BAR).getVisibility() == View.GONE);
        System.out.println("Opened: " + layar.getClass().getSimpleName());

        View decor = layar.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/layar.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/layar.png");
    }
}
