/*
 * Declares the server endpoints as a Retrofit interface. Retrofit builds the implementation, and
 * each method returns an unsent Call whose body is parsed into one Value. Callers must execute or
 * enqueue that Call and then read whichever fields or list that endpoint fills.
 */
package id.velbevan.schoolapp.api;

import id.velbevan.schoolapp.model.Value;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RegisterAPI {
    /**
     * FormUrlEncoded is required whenever Field parameters are used. Each Field becomes a key in
     * the POST form body.
     */
    @FormUrlEncoded
    @POST("fill_data_siswa.php")
    Call<Value> filldatasiswa(@Field("imei") String imei);

    @GET("cek_data_pengumuman.php")
    Call<Value> cek_data_pengumuman();

    @GET("cek_data_kelas.php")
    Call<Value> cek_data_kelas();

    @FormUrlEncoded
    @POST("cek_data_jadwal.php")
    Call<Value> cek_data_jadwal(
            @Field("kelas") String kelas,
            @Field("hari") String hari
    );

    @FormUrlEncoded
    @POST("simpan_siswa.php")
    Call <Value> simpandatasiswa (
            @Field("imei") String imei,
            @Field("nama") String nama,
            @Field("jk") String jk,
            @Field("alamat") String alamat,
            @Field("hp") String hp,
            @Field("email") String email,
            @Field("kelas") String kelas,
            @Field("status") String status
    );

    @FormUrlEncoded
    @POST("cek_siswa.php")
    Call<Value> cek_siswa (
            @Field("imei") String imei
    );

}
