/*
 * Single response shape returned by every RegisterAPI call: value, message and location strings
 * plus four typed lists. Any field that parsing does not set stays null, so callers should
 * null-check before reading.
 */
package id.velbevan.schoolapp.model;

import java.util.List;

public class Value {
    String value;
    String message;
    String location;
    List<ListKelas> Kresult;
    List<ListJadwal> Jresult;
    List<ListPengumuman> Presult;
    List<ListSiswa> Sresult;

    public String getValue() {
        return value;
    }
    public String getMessage() {
        return message;
    }
    public String getLocation() {
        return location;
    }
    public List<ListKelas> getKresult() {
        return Kresult;
    }
    public List<ListJadwal> getJresult() {
        return Jresult;
    }
    public List<ListPengumuman> getPresult() {
        return Presult;
    }
    public List<ListSiswa> getSresult() {
        return Sresult;
    }
}
