/*
 * Assigns the ltJudul and ltIsi TextViews found under a row view to the judul and isi fields of an
 * rcPengumuman holder, throwing if either id is missing or is not a TextView. unbind clears target
 * and both fields, and it throws if the binding was already cleared.
 */
package id.velbevan.schoolapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.velbevan.schoolapp.R;

public class rcPengumuman$ViewHolder_ViewBinding implements Unbinder {
  private rcPengumuman.ViewHolder target;

  @UiThread
  public rcPengumuman$ViewHolder_ViewBinding(rcPengumuman.ViewHolder target, View source) {
    this.target = target;

    target.judul = Utils.findRequiredViewAsType(source, R.id.ltJudul, "field 'judul'", TextView.class);
    target.isi = Utils.findRequiredViewAsType(source, R.id.ltIsi, "field 'isi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    rcPengumuman.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judul = null;
    target.isi = null;
  }
}
