/*
 * Student profile form that creates or updates the record tied to the "imei" value in default
 * preferences. onCreate binds the views, fills the gender spinner and calls loadKelas. loadKelas
 * fills the class spinner from the server and only then calls loadSiswa. loadSiswa fills the form
 * from an existing record and labels the button "Update", or labels it "Simpan" when the reply's
 * value is not "1". SimpanData checks the fields and calls proses_simpan, which sends them
 * together with the button label. On success the chosen class is saved to preferences for the
 * timetable screen and MainActivity is started.
 */
package id.velbevan.schoolapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.velbevan.schoolapp.api.RegisterAPI;
import id.velbevan.schoolapp.model.ListKelas;
import id.velbevan.schoolapp.model.ListSiswa;
import id.velbevan.schoolapp.model.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfilSiswa extends AppCompatActivity {

    /**
     * The fixed gender choices. loadSiswa selects the entry whose text equals the stored value.
     */
    private static final String[] daftarJk = {"Pria","Wanita"};
    @BindView(R.id.nama)
    EditText et_nama;
    @BindView(R.id.alamat)
    EditText et_alamat;
    @BindView(R.id.hp)
    EditText et_hp;
    @BindView(R.id.email)
    EditText et_email;
    @BindView(R.id.JK)
    Spinner spin_jk;
    @BindView(R.id.Kelas)
    Spinner spin_kelas;
    @BindView(R.id.btnSMP)
    Button btn_simpan;
    @BindView(R.id.progress_BAR)
    ProgressBar prg;

    /**
     * SimpanData copies the form into these fields so proses_simpan and its callback can read them
     * later. imei comes from preferences and holds "Null" when nothing was saved.
     */
    String s_nama,s_alamat,s_hp,s_email,s_jk,s_kelas,imei,sbt;

    private List<ListKelas> listmodelkelas = new ArrayList<>();
    private List<ListSiswa> siswa = new ArrayList<>();
    /**
     * adapterKelas stays null until loadKelas succeeds. loadSiswa looks up class positions in it,
     * which is why loadSiswa runs only after that success.
     */
    ArrayAdapter<String> adapterJk,adapterKelas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil_siswa);
        ButterKnife.bind(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ProfilSiswa.this);
        imei = prefs.getString("imei", "Null");

        adapterJk = new ArrayAdapter<String>(ProfilSiswa.this, R.layout.support_simple_spinner_dropdown_item, daftarJk);
        adapterJk.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_jk.setAdapter(adapterJk);
        // Starts the chain loadKelas then loadSiswa. The form is filled only after both replies
        // arrive.
        loadKelas();

        AdView adView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads the form and only sends it when every text field and the class are non-empty.
     * Otherwise it shows a toast.
     */
    public void SimpanData(View v){

        s_nama=et_nama.getText().toString();
        s_alamat=et_alamat.getText().toString();
        s_hp=et_hp.getText().toString();
        s_email=et_email.getText().toString();
        s_jk=spin_jk.getSelectedItem().toString();
        // When the class list failed to load, the spinner has no selection. This gives an empty
        // string, which the check below then rejects.
        s_kelas=spin_kelas.getSelectedItem()==null ? "" : spin_kelas.getSelectedItem().toString();
        // The button text ("Simpan" or "Update") tells the server which action to take
        sbt=btn_simpan.getText().toString();

        // Gender is not checked, because its spinner always holds one of the two fixed entries.
        if(s_nama.equals("") || s_alamat.equals("") || s_hp.equals("") || s_email.equals("") || s_kelas.equals("")){
            Toast.makeText(ProfilSiswa.this, "Data Siswa Belum Lengkap", Toast.LENGTH_SHORT).show();
        }else{
            proses_simpan();
        }

    }

    private void proses_simpan() {

        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        prg.setVisibility(View.VISIBLE);
        Log.d("IMEI",imei);
        // Arguments are positional, so this order must follow the parameter order of
        // RegisterAPI.simpandatasiswa.
        Call<Value> call=api.simpandatasiswa(imei,s_nama,s_jk,s_alamat,s_hp,s_email,s_kelas,sbt);
        call.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call, Response<Value> response) {
                // A missing body is sent to onFailure with the HTTP status code, which hides the
                // progress bar and shows the error toast.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                prg.setVisibility(View.GONE);
                String value=response.body().getValue();
                String pesan=response.body().getMessage();

                if(value.equals("1")){
                    // The class is stored only after the server accepts the record. JadwalFragment
                    // reads this "kelas" key to request its timetable.
                    SharedPreferences sharedPref=PreferenceManager.getDefaultSharedPreferences(ProfilSiswa.this);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("kelas", s_kelas);
                    // commit writes synchronously, so the class is already stored when
                    // MainActivity starts and its timetable fragment reads it.
                    editor.commit();

                    Intent in = new Intent(ProfilSiswa.this, MainActivity.class);
                    // This activity is not finished, so it stays below MainActivity on the back
                    // stack.
                    startActivity(in);
                    Log.d("Berhasil",pesan);
                }else{
                    Log.d("False",pesan);
                }
            }
            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                Log.d("OnFailure", "error!!");
                prg.setVisibility(View.GONE);
                Toast.makeText(ProfilSiswa.this, "Terjadi Kesalahan", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the record for imei. When the value is "1" and a list came back, it copies the first
     * entry into the form and labels the button "Update", which also happens for "1" without a
     * list. Any other value labels it "Simpan", so the next save is sent with that label.
     */
    private void loadSiswa(){
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        prg.setVisibility(View.VISIBLE);
        Call<Value> call=api.filldatasiswa(imei);
        call.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call, Response<Value> response) {
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                prg.setVisibility(View.GONE);
                String value=response.body().getValue();
                String pesan=response.body().getMessage();
                Log.d("value",value);
                Log.d("message",pesan);
                if(value.equals("1")){
                    Log.d("onResponse", "OK");
                    siswa =response.body().getSresult();

                    // Only the first record in the returned list is used.
                    if (siswa != null) {
                        ListSiswa s =siswa.get(0);

                        et_nama.setText(s.getNama().toString());
                        et_alamat.setText(s.getAlamat().toString());
                        et_hp.setText(s.getHp().toString());
                        et_email.setText(s.getEmail().toString());

                        String jk = s.getJk().toString();
                        // getPosition finds the index of the adapter entry equal to the stored
                        // text, so the spinner shows the saved gender.
                        int posisiJk = adapterJk.getPosition(jk);
                        spin_jk.setSelection(posisiJk);

                        String kelas = s.getKelas().toString();
                        // Uses the class names that loadKelas put into adapterKelas. A class saved
                        // under the same name is selected.
                        int posisiKelas = adapterKelas.getPosition(kelas);
                        spin_kelas.setSelection(posisiKelas);

                        siswa.clear();
                    }
                    btn_simpan.setText("Update");
                }else{
                    btn_simpan.setText("Simpan");
                    Log.d("onResponse", "Gagal!");
                }
            }
            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                Log.d("onFailure", "Terjadi Kesalahan!");
                prg.setVisibility(View.GONE);
                Toast.makeText(ProfilSiswa.this, "Terjadi Kesalahan", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches all classes, fills the class spinner with their names in server order and then
     * starts loadSiswa. On a reply whose value is not "1" the spinner stays empty and loadSiswa is
     * not called, so the form stays blank.
     */
    private void loadKelas() {
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("http://app.school.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPI api=retrofit.create(RegisterAPI.class);
        prg.setVisibility(View.VISIBLE);
        Call<Value> call=api.cek_data_kelas();
        call.enqueue(new Callback<Value>() {
            public void onResponse(Call<Value> call, Response<Value> response) {
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                prg.setVisibility(View.GONE);
                String value=response.body().getValue();
                String pesan=response.body().getMessage();
                if(value.equals("1")){

                    listmodelkelas=response.body().getKresult();

                    // Names are added in the same order as listmodelkelas, so spinner positions
                    // line up with indexes in that list.
                    List kelasNames = new ArrayList<>();
                    for (int i = 0; i < listmodelkelas.size(); i++){
                        kelasNames.add(listmodelkelas.get(i).getNama());
                    }
                    adapterKelas = new ArrayAdapter<String>(ProfilSiswa.this, R.layout.support_simple_spinner_dropdown_item, kelasNames);
                    adapterKelas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spin_kelas.setAdapter(adapterKelas);

                    Log.d("Berhasil",pesan);
                    // Student data is loaded only once the class spinner is filled
                    loadSiswa();
                }else{
                    Log.d("False",pesan);
                }
            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                Log.d("OnFailure", "error!!");
                prg.setVisibility(View.GONE);
                Toast.makeText(ProfilSiswa.this, "Terjadi Kesalahan", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
