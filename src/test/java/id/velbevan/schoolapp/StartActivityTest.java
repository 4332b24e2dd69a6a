package id.velbevan.schoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends UjiDenganServer {

    @Test
    public void registeredImeiOpensMainActivityWithItsKelas() throws Exception {
        StartActivity activity = mulaiAplikasi(IMEI_TERDAFTAR);
        assertEquals(MainActivity.class.getName(), dibuka(activity).getComponent().getClassName());
        assertEquals("X IPA 1", PreferenceManager.getDefaultSharedPreferences(activity).getString("kelas", null));
        assertEquals(IMEI_TERDAFTAR, PreferenceManager.getDefaultSharedPreferences(activity).getString("imei", null));
        // onCreate and onResume both run the check: MainActivity is opened once
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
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

    @Test
    public void serverErrorStatusShowsError() throws Exception {
        serverGalat();
        StartActivity activity = mulaiAplikasi(IMEI_TERDAFTAR);
        tunggu(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void permissionDeniedOnceIsAskedAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("Anda Harus memberikan izin untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }
}
