/*
 * Shows the current student's profile in a fragment. It inflates its layout, reads the device id
 * saved in default shared preferences under "imei", finds the text views and starts one Retrofit
 * request that fills them. The update button opens ProfilSiswa. The progress bar is shown before
 * the request and hidden in both the response and failure callbacks, which run after onCreateView
 * has returned. An ad banner in the same layout is loaded last.
 */
package id.velbevan.schoolapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListSiswa;
import id.velbevan.schoolapp.model.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SiswaFragment extends Fragment {
    @BindView(R.id.btnSMP) Button bt_simpan;

    Button bt_update;
    TextView tv_nama, tv_jk, tv_alamat, tv_hp, tv_email, tv_kelas;

    ProgressBar prg;    String imei;

    private List<ListSiswa> siswa = new ArrayList<ListSiswa>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_siswa, container, false);
        ButterKnife.bind(getActivity());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Falls back to the text "Null" when StartActivity has not stored an id yet.
        imei = pref.getString("imei","Null");

        prg   = rootView.findViewById(R.id.progress_BAR);
        bt_update = rootView.findViewById(R.id.btnUPD);
        tv_nama = rootView.findViewById(R.id.nama);
        tv_jk = rootView.findViewById(R.id.jk);
        tv_alamat = rootView.findViewById(R.id.alamat);
        tv_hp = rootView.findViewById(R.id.hp);
        tv_email = rootView.findViewById(R.id.email);
        tv_kelas = rootView.findViewById(R.id.kelas);

        bt_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), ProfilSiswa.class);
                startActivity(in );
            }
        });

        // Runs only after all views are found, because the callbacks write to prg and the text
        // views.
        loadSiswa();

        AdView mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        return rootView;
    }

    private void loadSiswa() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StartActivity.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPI api = retrofit.create(RegisterAPI.class);

        prg.setVisibility(View.VISIBLE);

        // The saved id is the only request parameter; the answer is a Value whose value field is
        // checked for "1" and whose sresult holds the student rows.
        Call<Value> call = api.filldatasiswa(imei);
        call.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call, Response<Value> response) {
                // An empty body, as Retrofit gives for a non-2xx status, is routed to onFailure
                // with the HTTP code so the progress bar is still hidden.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                prg.setVisibility(View.GONE);
                String value = response.body().getValue();
                Log.d("value", value);
                Log.d("message", response.body().getMessage());

                // Any other value only logs, and the text views keep whatever text they had.
                if (value.equals("1")) {
                    Log.d("onResponse", "OK");

                    siswa = response.body().getSresult();

                    // the response if data obtained
                    if (siswa != null) {
                        // Only the first row is shown; for example, a result of two rows displays
                        // row 0 and ignores row 1.
                        ListSiswa dataSiswa = siswa.get(0);

                        tv_nama.setText(dataSiswa.getNama().toString());
                        tv_alamat.setText(dataSiswa.getAlamat().toString());
                        tv_hp.setText(dataSiswa.getHp().toString());
                        tv_email.setText(dataSiswa.getEmail().toString());
                        tv_jk.setText(dataSiswa.getJk().toString());
                        tv_kelas.setText(dataSiswa.getKelas().toString());

                        // The list is cleared once its first row has been copied into the views,
                        // so siswa holds no rows between loads.
                        siswa.clear();
                    }
                } else {

                    Log.d("onResponse", "Gagal!");

                }

            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                Log.d("onFailure", "Terjadi Kesalahan!");
                prg.setVisibility(View.GONE);
            }
        });
    }

}
