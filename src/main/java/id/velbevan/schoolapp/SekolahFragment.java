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

import id.velbevan.schoolapp.adapter.rcKelas;
import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListKelas;
import id.velbevan.schoolapp.model.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SekolahFragment extends Fragment {

    ProgressBar progressBar;
    RecyclerView rvKelas;

    private rcKelas GrupAdapter;
    private List<ListKelas> listmodelkelas = new ArrayList<>();

    public SekolahFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_sekolah, container, false);

        progressBar=v.findViewById(R.id.progress_BAR);
        rvKelas=v.findViewById(R.id.rv_Kelas);

        rvKelas.setNestedScrollingEnabled(false);
        GrupAdapter=new rcKelas(getActivity(),listmodelkelas);

        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        rvKelas.setLayoutManager(layoutManager);
        rvKelas.setItemAnimator(new DefaultItemAnimator());
        rvKelas.setAdapter(GrupAdapter);

        muatData();
        return v;
    }

    private void muatData() {
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        Call<Value> call=api.cek_data_kelas();
        call.enqueue(new Callback<Value>() {
            public void onResponse(Call<Value> call, Response<Value> response) {
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                String value=response.body().getValue();
                String pesan=response.body().getMessage();
                progressBar.setVisibility(View.GONE);
                if(value.equals("1")){
                    listmodelkelas=response.body().getKresult();
                    GrupAdapter=new rcKelas(getActivity(), listmodelkelas);
                    rvKelas.setAdapter(GrupAdapter);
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
