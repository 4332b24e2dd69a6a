package id.velbevan.schoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListSiswa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ProfilSiswaTest extends UjiDenganServer {

    private static final String IMEI_BARU = "490154203237518";

    private final RegisterAPI api = new Retrofit.Builder().baseUrl(StartActivity.URL)
            .addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAPI.class);

    private ProfilSiswa bukaProfil(String imei) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("imei", imei).commit();
        ProfilSiswa activity = Robolectric.buildActivity(ProfilSiswa.class).setup().get();
        tunggu(() -> ((Spinner) activity.findViewById(R.id.Kelas)).getAdapter() != null
                && activity.findViewById(R.id.progress_BAR).getVisibility() == View.GONE);
        return activity;
    }

    private static List<String> isiSpinner(Spinner spinner) {
        List<String> isi = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) isi.add(spinner.getItemAtPosition(i).toString());
        return isi;
    }

    private static String teks(ProfilSiswa activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent simpan(ProfilSiswa activity) throws InterruptedException {
        activity.findViewById(R.id.btnSMP).performClick();
        return dibuka(activity);
    }

    private static void isiData(ProfilSiswa activity) {
        ((EditText) activity.findViewById(R.id.nama)).setText("Siti Aminah");
        ((EditText) activity.findViewById(R.id.alamat)).setText("Jl. Mawar 5");
        ((EditText) activity.findViewById(R.id.hp)).setText("081298765432");
        ((EditText) activity.findViewById(R.id.email)).setText("siti@example.com");
    }

    @Test
    public void newStudentIsCheckedThenSaved() throws Exception {
        ProfilSiswa activity = bukaProfil(IMEI_BARU);
        Spinner kelas = activity.findViewById(R.id.Kelas);
        assertEquals(Arrays.asList("X IPA 1", "X IPS 1", "XI IPA 1"), isiSpinner(kelas));
        assertEquals(Arrays.asList("Pria", "Wanita"), isiSpinner(activity.findViewById(R.id.JK)));
        assertEquals("Simpan", teks(activity, R.id.btnSMP));

        ((EditText) activity.findViewById(R.id.nama)).setText("Siti Aminah");
        ((EditText) activity.findViewById(R.id.alamat)).setText("Jl. Mawar 5");
        ((EditText) activity.findViewById(R.id.hp)).setText("081298765432");
        activity.findViewById(R.id.btnSMP).performClick();
        assertEquals("Data Siswa Belum Lengkap", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        ((EditText) activity.findViewById(R.id.email)).setText("siti@example.com");
        ((Spinner) activity.findViewById(R.id.JK)).setSelection(1);
        kelas.setSelection(1);
        // had the incomplete form been sent, this IMEI would be taken and "Simpan" refused
        assertEquals(MainActivity.class.getName(), simpan(activity).getComponent().getClassName());
        assertEquals("X IPS 1", PreferenceManager.getDefaultSharedPreferences(activity).getString("kelas", null));
        assertEquals("X IPS 1", api.cek_siswa(IMEI_BARU).execute().body().getMessage());
        assertEquals("Wanita", api.filldatasiswa(IMEI_BARU).execute().body().getSresult().get(0).getJk());
    }

    @Test
    public void knownStudentIsShownThenUpdated() throws Exception {
        ProfilSiswa activity = bukaProfil(IMEI_TERDAFTAR);
        assertEquals("Budi Santoso", teks(activity, R.id.nama));
        assertEquals("Jl. Merdeka 10", teks(activity, R.id.alamat));
        assertEquals("081234567890", teks(activity, R.id.hp));
        assertEquals("budi@example.com", teks(activity, R.id.email));
        assertEquals("Pria", ((Spinner) activity.findViewById(R.id.JK)).getSelectedItem());
        assertEquals("X IPA 1", ((Spinner) activity.findViewById(R.id.Kelas)).getSelectedItem());
        assertEquals("Update", teks(activity, R.id.btnSMP));

        ((EditText) activity.findViewById(R.id.alamat)).setText("Jl. Melati 7");
        assertEquals(MainActivity.class.getName(), simpan(activity).getComponent().getClassName());
        ListSiswa siswa = api.filldatasiswa(IMEI_TERDAFTAR).execute().body().getSresult().get(0);
        assertEquals("Jl. Melati 7", siswa.getAlamat());
        assertEquals("Budi Santoso", siswa.getNama());
    }

    @Test
    public void studentTabShowsStoredStudentAndOpensProfil() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("imei", IMEI_TERDAFTAR).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        tunggu(() -> activity.findViewById(R.id.kelas) != null
                && ((TextView) activity.findViewById(R.id.kelas)).length() > 0);
        List<String> tampil = new ArrayList<>();
        for (int id : new int[]{R.id.nama, R.id.jk, R.id.alamat, R.id.hp, R.id.email, R.id.kelas}) {
            tampil.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("Budi Santoso", "Pria", "Jl. Merdeka 10", "081234567890",
                "budi@example.com", "X IPA 1"), tampil);

        ((Button) activity.findViewById(R.id.btnUPD)).performClick();
        assertEquals(ProfilSiswa.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noServerIsToldAndSaveWithoutKelasIsRefused() throws Exception {
        server.stop();
        ProfilSiswa activity = Robolectric.buildActivity(ProfilSiswa.class).setup().get();
        tunggu(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_BAR).getVisibility());

        isiData(activity);
        activity.findViewById(R.id.btnSMP).performClick();
        assertEquals("Data Siswa Belum Lengkap", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorStatusOnSaveAndLoadIsTold() throws Exception {
        ProfilSiswa activity = bukaProfil(IMEI_BARU);
        isiData(activity);
        serverGalat();
        activity.findViewById(R.id.btnSMP).performClick();
        tunggu(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Terjadi Kesalahan", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_BAR).getVisibility());

        ProfilSiswa lagi = Robolectric.buildActivity(ProfilSiswa.class).setup().get();
        tunggu(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, lagi.findViewById(R.id.progress_BAR).getVisibility());
    }
}
