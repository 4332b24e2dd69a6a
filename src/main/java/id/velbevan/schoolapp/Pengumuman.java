/*
 * Activity that lists announcements fetched from the server. onCreate binds the views with
 * ButterKnife, which goes through Pengumuman_ViewBinding, and attaches an rcPengumuman adapter
 * over an empty list. onResume calls muatData, so the list is fetched again every time the
 * activity comes back to the foreground, not only when it is created. When a reply's value is "1",
 * the list and adapter are both replaced with ones built from the returned items.
 */
package id.velbevan.schoolapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.velbevan.schoolapp.adapter.rcPengumuman;
import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListPengumuman;
import id.velbevan.schoolapp.model.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Pengumuman extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate. It is null before that call and after the binding
     * is unbound.
     */
    @BindView(R.id.progress_BAR)
    ProgressBar progressBar;
    @BindView(R.id.rv_Pengumuman)
    RecyclerView rvPengumuman;

    private rcPengumuman GrupAdapter;
    private List<ListPengumuman> listmodelpengumuman = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengumuman);
        // Must run after setContentView, because the binding looks up views in the inflated
        // layout. The fields used just below would otherwise still be null.
        ButterKnife.bind(this);

        rvPengumuman.setNestedScrollingEnabled(false);
        GrupAdapter=new rcPengumuman(this,listmodelpengumuman);

        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        rvPengumuman.setLayoutManager(layoutManager);
        rvPengumuman.setItemAnimator(new DefaultItemAnimator());
        rvPengumuman.setAdapter(GrupAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again whenever the user returns to this screen, so each
        // return refreshes the announcements.
        muatData();
    }

    private void muatData() {
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        Call<Value> call=api.cek_data_pengumuman();
        call.enqueue(new retrofit2.Callback<Value>() {
            public void onResponse(Call<Value> call, Response<Value> response) {
                // A missing body, such as an HTTP error status, goes to onFailure with the status
                // code so the progress bar is still hidden.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                String value=response.body().getValue();
                String pesan=response.body().getMessage();
                progressBar.setVisibility(View.GONE);
                // Only value "1" replaces the list. Any other value keeps what is on screen and
                // logs the server's message.
                if(value.equals("1")){
                    listmodelpengumuman=response.body().getPresult();
                    GrupAdapter=new rcPengumuman(Pengumuman.this, listmodelpengumuman);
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
