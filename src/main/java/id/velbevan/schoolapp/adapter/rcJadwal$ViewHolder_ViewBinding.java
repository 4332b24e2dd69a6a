/*
 * Fills the four TextView fields of an rcJadwal row holder from the row view passed in, looking up
 * each one by id and throwing if one is missing or is not a TextView. unbind nulls target and
 * those fields, and it throws if called again, so each binding can be released only once.
 */
package id.velbevan.schoolapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.velbevan.schoolapp.R;

public class rcJadwal$ViewHolder_ViewBinding implements Unbinder {
  private rcJadwal.ViewHolder target;

  @UiThread
  public rcJadwal$ViewHolder_ViewBinding(rcJadwal.ViewHolder target, View source) {
    this.target = target;

    target.Hari = Utils.findRequiredViewAsType(source, R.id.lthari, "field 'Hari'", TextView.class);
    target.Waktu = Utils.findRequiredViewAsType(source, R.id.ltwaktu, "field 'Waktu'", TextView.class);
    target.Mapel = Utils.findRequiredViewAsType(source, R.id.ltmapel, "field 'Mapel'", TextView.class);
    target.Guru = Utils.findRequiredViewAsType(source, R.id.ltguru, "field 'Guru'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    rcJadwal.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Hari = null;
    target.Waktu = null;
    target.Mapel = null;
    target.Guru = null;
  }
}
