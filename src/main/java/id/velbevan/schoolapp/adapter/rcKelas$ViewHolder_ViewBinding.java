/*
 * Looks up the kode and nama TextViews in an rcKelas row view and stores them in the holder's kdKL
 * and nmKL fields, throwing if either is missing or of another type; unbind nulls those fields and
 * target, and a second call throws.
 */
package id.velbevan.schoolapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.velbevan.schoolapp.R;

public class rcKelas$ViewHolder_ViewBinding implements Unbinder {
  private rcKelas.ViewHolder target;

  @UiThread
  public rcKelas$ViewHolder_ViewBinding(rcKelas.ViewHolder target, View source) {
    this.target = target;

    target.kdKL = Utils.findRequiredViewAsType(source, R.id.kode, "field 'kdKL'", TextView.class);
    target.nmKL = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nmKL'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    rcKelas.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kdKL = null;
    target.nmKL = null;
  }
}
