package id.velbevan.schoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends UjiDenganServer {

    private MainActivity activity;

    @Before
    public void buka() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("kelas", "X IPA 1").putString("imei", IMEI_TERDAFTAR).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tampil() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void assertBaris(int rvId, String... harapan) throws InterruptedException {
        List<String> rows = Arrays.asList(harapan);
        tunggu(() -> activity.findViewById(rvId) != null && baris(activity.findViewById(rvId)).equals(rows));
        assertEquals(rows, baris(activity.findViewById(rvId)));
    }

    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(id);
    }

    private static boolean labelTampil(View item, String label) {
        for (int id : new int[]{android.support.design.R.id.smallLabel, android.support.design.R.id.largeLabel}) {
            TextView tv = item.findViewById(id);
            if (tv.isShown() && tv.getText().toString().equals(label)) return true;
        }
        return false;
    }

    @Test
    public void opensOnJadwalAndEachTabShowsItsLabelAndFragment() throws Exception {
        assertTrue(tampil() instanceof JadwalFragment);
        int[] tabs = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_sekolah};
        String[] labels = {"Jadwal", "Pengumuman", "Siswa", "Sekolah"};
        Class<?>[] fragments = {JadwalFragment.class, PengumumanFragment.class, SiswaFragment.class, SekolahFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            View item = activity.findViewById(tabs[i]);
            assertTrue(labels[i], labelTampil(item, labels[i]));
            item.performClick();
            Class<?> fragment = fragments[i];
            tunggu(() -> tampil().getClass() == fragment);
            assertEquals(fragment, tampil().getClass());
        }
    }

    @Test
    public void jadwalShowsRowsOfSavedKelasForChosenDay() throws Exception {
        assertBaris(R.id.rv_Jadwal, "Senin | 07:00 - 08:30 | Matematika | Bu Sri", "Senin | 09:00 - 10:30 | Fisika | Pak Andi");
        ((Spinner) activity.findViewById(R.id.hari)).setSelection(1);
        assertBaris(R.id.rv_Jadwal, "Selasa | 07:00 - 08:30 | Biologi | Bu Rina");
    }

    @Test
    public void pengumumanTabAndActivityListAnnouncements() throws Exception {
        String[] rows = {"Libur Semester | Libur semester dimulai tanggal 20 Desember.",
                "Ujian Akhir | Ujian akhir semester dimulai hari Senin pukul 07.00."};
        tab(R.id.navigation_dashboard);
        assertBaris(R.id.rv_Pengumuman, rows);

        Pengumuman layar = Robolectric.buildActivity(Pengumuman.class).setup().get();
        tunggu(() -> baris(layar.findViewById(R.id.rv_Pengumuman)).size() == rows.length);
        assertEquals(Arrays.asList(rows), baris(layar.findViewById(R.id.rv_Pengumuman)));
    }

    @Test
    public void serverErrorStatusStopsEverySpinner() throws Exception {
        serverGalat();
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_sekolah, R.id.navigation_home};
        Class<?>[] fragments = {PengumumanFragment.class, SiswaFragment.class, SekolahFragment.class, JadwalFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(tabs[i]);
            Class<?> fragment = fragments[i];
            tunggu(() -> tampil().getClass() == fragment
                    && tampil().getView().findViewById(R.id.progress_BAR).getVisibility() == View.GONE);
            assertEquals(View.GONE, tampil().getView().findViewById(R.id.progress_BAR).getVisibility());
        }
        Pengumuman layar = Robolectric.buildActivity(Pengumuman.class).setup().get();
        tunggu(() -> layar.findViewById(R.id.progress_BAR).getVisibility() == View.GONE);
        assertEquals(View.GONE, layar.findViewById(R.id.progress_BAR).getVisibility());
    }

    @Test
    public void sekolahTabListsClasses() throws Exception {
        tab(R.id.navigation_sekolah);
        assertBaris(R.id.rv_Kelas, "X-1 | X IPA 1", "X-2 | X IPS 1", "XI-1 | XI IPA 1");
    }
}
