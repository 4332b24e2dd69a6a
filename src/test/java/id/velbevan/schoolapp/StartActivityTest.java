package id.velbevan.schoolapp;

import static org.junit.Assert.assertEquals;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends UjiDenganServer {

    @Test
    public void registeredImeiOpensMainActivityWithItsKelas() throws Exception {
        StartActivity activity = mulaiAplikasi(IMEI_TERDAFTAR);
        assertEquals(MainActivity.class.getName(), dibuka(activity).getComponent().getClassName());
        assertEquals("X IPA 1", PreferenceManager.getDefaultSharedPreferences(activity).getString("kelas", null));
        assertEquals(IMEI_TERDAFTAR, PreferenceManager.getDefaultSharedPreferences(activity).getString("imei", null));
    }

    @Test
    public void unknownImeiOpensProfilSiswa() throws Exception {
        StartActivity activity = mulaiAplikasi("490154203237518");
        assertEquals(ProfilSiswa.class.getName(), dibuka(activity).getComponent().getClassName());
    }

    @Test
    public void noServerShowsError() throws Exception {
        server.stop();
        mulaiAplikasi(IMEI_TERDAFTAR);
        tunggu(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
    }
}
