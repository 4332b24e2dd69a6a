/*
 * Shows the lesson timetable for one weekday and the class saved in default shared preferences.
 * onCreateView fills the weekday spinner, binds an empty list to an rcJadwal adapter, reads the
 * class and calls muatData once; after that, every spinner selection calls muatData again.
 * muatData sends the class and the chosen day through Retrofit. When the reply's value is "1", its
 * callback puts in a fresh adapter built from the returned list. The progress bar is shown from
 * the request until a reply or a failure arrives, and a banner ad is loaded after the list is set
 * up.
 */
package id.velbevan.schoolapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.velbevan.schoolapp.adapter.rcJadwal;
import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListJadwal;
import id.velbevan.schoolapp.model.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JadwalFragment extends Fragment {

    /**
     * The selected label is sent as the day argument exactly as written here, so changing a label
     * changes the request.
     */
    private static final String[] daftarHari = {"Senin","Selasa", "Rabu", "Kamis","Jumat"};

    Spinner Hari;
    ProgressBar progressBar;
    RecyclerView rvJadwal;
    /**
     * Set from preferences in onCreateView. When no class has been saved yet it holds the string
     * "Null", and that string is sent to the server.
     */
    String kelas;
    ArrayAdapter<String> adapter;
    private rcJadwal GrupAdapter;
    /**
     * Starts empty so the first adapter has a list to bind. Each successful reply replaces the
     * whole list instead of changing it in place.
     */
    private List<ListJadwal> listmodeljadwal = new ArrayList<>();

    public JadwalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_jadwal, container, false);

        Hari = view.findViewById(R.id.hari);
        progressBar=view.findViewById(R.id.progress_BAR);
        rvJadwal=view.findViewById(R.id.rv_Jadwal);
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, daftarHari);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Hari.setAdapter(adapter);

        // Stops the list from passing its scrolling on to an enclosing nested-scrolling parent.
        rvJadwal.setNestedScrollingEnabled(false);
        GrupAdapter=new rcJadwal(getActivity(),listmodeljadwal);

        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        rvJadwal.setLayoutManager(layoutManager);
        rvJadwal.setItemAnimator(new DefaultItemAnimator());
        rvJadwal.setAdapter(GrupAdapter);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This must be read before the first muatData call below, because the request sends kelas.
        kelas = prefs.getString("kelas", "Null");

        // Every change of day reloads the timetable for the newly selected label.
        Hari.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                muatData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the day selected when the spinner is first set up, which is position 0, "Senin".
        muatData();

        AdView adView= view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
        return view;
    }

    private void muatData() {
        // The day is read when the call is made, so each request matches the spinner's current
        // selection.
        final String jadwalHari = Hari.getSelectedItem().toString();

        progressBar.setVisibility(View.VISIBLE);

        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        Call<Value> call=api.cek_data_jadwal(kelas,jadwalHari);
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so views can be changed inside them.
        call.enqueue(new Callback<Value>() {
            public void onResponse(Call<Value> call, Response<Value> response) {
                // A reply without a body, such as an HTTP error status, is passed to onFailure
                // with the status code. That way the progress bar is still hidden.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                String value=response.body().getValue();
                String pesan=response.body().getMessage();
                progressBar.setVisibility(View.GONE);
                // Only "1" counts as success. Any other value leaves the current list on screen
                // and only logs the server's message.
                if(value.equals("1")){
                    listmodeljadwal=response.body().getJresult();
                    // A new adapter over the returned list replaces the old one instead of
                    // notifying it of changes.
                    GrupAdapter=new rcJadwal(JadwalFragment.this, listmodeljadwal);
                    rvJadwal.setAdapter(GrupAdapter);
                    Log.d("Kelas",kelas);
                }else{
                    Log.d("False",pesan);
                }
            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.d("OnFailure", "error!!");
            }
        });
    }
}
