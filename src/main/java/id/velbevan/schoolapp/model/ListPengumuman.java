/*
 * Read-only judul and isi pair held in Value's Presult list.
 */
package id.velbevan.schoolapp.model;

public class ListPengumuman {
    String judul, isi;

    public String getJudul() {
        return judul;
    }
    public String getIsi() {
        return isi;
    }
}
