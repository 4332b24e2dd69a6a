/*
 * Read-only schedule row held in Value's Jresult list. It has no setters, so its fields are read
 * only through the getters.
 */
package id.velbevan.schoolapp.model;

public class ListJadwal {
    String kelas, hari,
            j_mulai, j_selesai,
            mapel, guru;

    public String getKelas() {
        return kelas;
    }
    public String getHari() {
        return hari;
    }
    public String getJ_mulai() { return j_mulai; }
    public String getJ_selesai() { return j_selesai; }
    public String getMapel() { return mapel; }
    public String getGuru() { return guru; }
}
