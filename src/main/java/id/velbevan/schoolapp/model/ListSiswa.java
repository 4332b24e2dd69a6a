package id.velbevan.schoolapp.model;

/**
 * Only deserialization fills these fields, so names must match response keys.
 */
public class ListSiswa {
    String nama, jk, alamat,
            hp, email, kelas;

    public String getNama() {
        return nama;
    }
    public String getJk() {
        return jk;
    }
    public String getAlamat() { return alamat; }
    public String getHp() { return hp; }
    public String getEmail() { return email; }
    public String getKelas() { return kelas; }
}
