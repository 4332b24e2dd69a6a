/*
 * Hosts the app's four main screens in one container and switches between them from a bottom
 * navigation bar. onCreate wires up the bar's listener and then shows the timetable screen. Each
 * switch method replaces whatever fragment sits in R.id.container with a newly created instance. A
 * screen is therefore built again, and its data fetched again, every time it is chosen, even if it
 * was the one already shown.
 */
package id.velbevan.schoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    Intent intent;
    private TextView mTextMessage;

    /**
     * Maps each menu id to its switch method. Returning true marks the item as selected. For an id
     * not listed, returning false leaves the bar's selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    switchToJadwal();
                    return true;
                case R.id.navigation_dashboard:
                    switchToPengumuman();
                    return true;
                case R.id.navigation_notifications:
                    switchToSiswa();
                    return true;
                case R.id.navigation_sekolah:
                    switchToSekolah();
                    return true;
            }
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Runs on every onCreate, recreation included, because savedInstanceState is not checked,
        // so the timetable is shown again each time.
        switchToJadwal();
    }

    /**
     * replace removes the fragment currently in the container. The fragment manager carries out
     * the committed transaction asynchronously, not inside this call.
     */
    public void switchToJadwal() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new JadwalFragment() ).commit();
    }

    public void switchToPengumuman() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new PengumumanFragment() ).commit();

    }

    public void switchToSiswa(){

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new SiswaFragment() ).commit();

    }
    public void switchToSekolah() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new SekolahFragment() ).commit();

    }
}
