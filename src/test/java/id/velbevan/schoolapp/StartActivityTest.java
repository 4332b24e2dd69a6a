package id.velbevan.schoolapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends UjiDenganServer {

    private StartActivity mulai(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private Intent dibuka(StartActivity activity) throws InterruptedException {
        tunggu(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void registeredImeiOpensMainActivityWithItsKelas() throws Exception {
        StartActivity activity = mulai(IMEI_TERDAFTAR);
        assertEquals(MainActivity.class.getName(), dibuka(activity).getComponent().getClassName());
        assertEquals("X IPA 1", PreferenceManager.getDefaultSharedPreferences(activity).getString("kelas", null));
        assertEquals(IMEI_TERDAFTAR, PreferenceManager.getDefaultSharedPreferences(activity).getString("imei", null));
    }

    @Test
    public void unknownImeiOpensProfilSiswa() throws Exception {
        StartActivity activity = mulai("490154203237518");
        assertEquals(ProfilSiswa.class.getName(), dibuka(activity).getComponent().getClassName());
    }

    @Test
    public void noServerShowsError() throws Exception {
        server.stop();
        mulai(IMEI_TERDAFTAR);
        tunggu(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
    }
}
