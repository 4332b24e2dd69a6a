/*
 * Entry screen that decides where the device goes next. Once READ_PHONE_STATE is granted, it reads
 * the device id, saves it under "imei" in default shared preferences and asks the server through
 * cek_siswa whether that id is known. A value of "1" stores the returned message under "kelas" and
 * opens MainActivity; any other value opens ProfilSiswa. The check runs from both onCreate and
 * onResume, and the sedangCek flag keeps those calls from sending two requests at once.
 */
package id.velbevan.schoolapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.Value;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StartActivity extends AppCompatActivity {
    /**
     * Request code passed with the permission request and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 117;
    /**
     * Base address shared with other screens, such as SiswaFragment, when they build their
     * Retrofit clients.
     */
    public static final String URL = "http://app.school.example/api/";
    String imei;
    /**
     * True while a cek_siswa request is in flight; set in imei_phone and cleared in both
     * callbacks.
     */
    boolean sedangCek;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Without the permission no id is read here; the permission is requested whether or not a
        // rationale toast is shown, and the check is tried again in onResume.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                Toast.makeText(getApplicationContext(), "Anda Harus memberikan izin untuk melanjutkan",
                        Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        PERMISSIONS_REQUEST_READ_PHONE_STATE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        PERMISSIONS_REQUEST_READ_PHONE_STATE);
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            // getDeviceId needs READ_PHONE_STATE, which this branch has just confirmed.
            imei = telephonyManager.getDeviceId();

            Log.d("imei_phone","Get IN Twoo");
            Log.d("imei_phone",String.valueOf(imei));
            imei_phone(imei);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0) {
                }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on a start with permission already granted
        // imei_phone is called twice; the sedangCek guard drops the second call while the first
        // request is pending.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                Toast.makeText(getApplicationContext(), "Anda Harus memberikan izin untuk melanjutkan",
                        Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        PERMISSIONS_REQUEST_READ_PHONE_STATE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        PERMISSIONS_REQUEST_READ_PHONE_STATE);
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            imei = telephonyManager.getDeviceId();

            Log.d("imei_phone","Get IN Twoo");
            Log.d("imei_phone",String.valueOf(imei));
            imei_phone(imei);
        }
    }

    public void imei_phone(String imei_telpon){
        // Returns at once while a check is pending, so no second request or second screen start
        // happens.
        if (sedangCek) return;
        sedangCek = true;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPI api = retrofit.create(RegisterAPI.class);
        Call<Value> call = api.cek_siswa(imei_telpon);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
        SharedPreferences.Editor editor = pref.edit();
        // The id is saved before the request is sent, so SiswaFragment can read it even if this
        // check fails.
        editor.putString("imei",imei_telpon);
        editor.commit();

        Log.d("imei_phone", String.valueOf(imei_telpon));

        call.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call,Response<Value> response) {
                // Clearing the flag first lets a later onResume start a new check.
                sedangCek = false;
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                String value = response.body().getValue();
                String pesan = response.body().getMessage();

                if (value.equals("1")){
                    Log.d("value 1",pesan);

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("kelas", pesan);
                    editor.commit();
                    // finish is never called, so returning to this screen runs onResume and checks
                    // the id again.
                    Intent in = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(in );

                }
                else {
                    Log.d("value 0",pesan);

                    Intent in = new Intent(StartActivity.this, ProfilSiswa.class);
                    startActivity(in);
                }
            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                sedangCek = false;
                t.printStackTrace();
                // A failure leaves the user on this screen; the next onResume retries the check.
                Toast.makeText(StartActivity.this,"Terjadi Kesalahan", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
