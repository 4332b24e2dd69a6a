/*
 * Fragment form of the announcement list, shown by MainActivity's bottom navigation. onCreateView
 * finds the views, attaches an rcPengumuman adapter over an empty list, starts muatData and loads
 * a banner ad. muatData asks the server for all announcements. On a reply whose value is "1" its
 * callback builds a new adapter over the returned list. Because MainActivity creates a new
 * instance each time this screen is chosen, the data is fetched once per visit. A reply or failure
 * hides the progress bar that muatData shows.
 */
package id.velbevan.schoolapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.velbevan.schoolapp.adapter.rcPengumuman;
import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListPengumuman;
import id.velbevan.schoolapp.model.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PengumumanFragment extends Fragment {

    /**
     * Both views are found in onCreateView and used later by muatData's callback.
     */
    ProgressBar progressBar;
    RecyclerView rvPengumuman;

    private rcPengumuman GrupAdapter;
    private List<ListPengumuman> listmodelpengumuman = new ArrayList<>();

    public PengumumanFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pengumuman, container, false);

        progressBar=v.findViewById(R.id.progress_BAR);
        rvPengumuman=v.findViewById(R.id.rv_Pengumuman);

        // Stops the list from passing its scrolling on to an enclosing nested-scrolling parent.
        rvPengumuman.setNestedScrollingEnabled(false);
        GrupAdapter=new rcPengumuman(getActivity(),listmodelpengumuman);

        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        rvPengumuman.setLayoutManager(layoutManager);
        rvPengumuman.setItemAnimator(new DefaultItemAnimator());
        rvPengumuman.setAdapter(GrupAdapter);

        // Called only after the list and its layout manager are set up, because the callback swaps
        // the adapter on that same RecyclerView.
        muatData();

        // The ad loads separately from the announcement request and does not wait for it.
        AdView adView= v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
        return v;
    }

    private void muatData() {
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        Call<Value> call=api.cek_data_pengumuman();
        call.enqueue(new Callback<Value>() {
            public void onResponse(Call<Value> call, Response<Value> response) {
                // A missing body, such as an HTTP error status, is turned into a failure that
                // includes the status code. That path still hides the progress bar.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                String value=response.body().getValue();
                String pesan=response.body().getMessage();
                progressBar.setVisibility(View.GONE);
                // Only value "1" is treated as success. Otherwise the empty or earlier list stays
                // and only the message is logged.
                if(value.equals("1")){
                    listmodelpengumuman=response.body().getPresult();
                    // The fragment itself is passed as the adapter's first argument here, where
                    // onCreateView passes the activity.
                    GrupAdapter=new rcPengumuman(PengumumanFragment.this, listmodelpengumuman);
                    rvPengumuman.setAdapter(GrupAdapter);
                    Log.d("Berhasil",pesan);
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
