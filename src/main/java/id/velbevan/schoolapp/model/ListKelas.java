/*
 * Read-only kode and nama pair held in Value's Kresult list.
 */
package id.velbevan.schoolapp.model;

public class ListKelas {
    String kode, nama;

    public String getKode() {
        return kode;
    }
    public String getNama() {
        return nama;
    }
}
