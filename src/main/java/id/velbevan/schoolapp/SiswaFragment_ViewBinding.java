/*
 * Binds SiswaFragment's bt_simpan field to the Button with id btnSMP under a given root view,
 * throwing if it is missing or not a Button; unbind clears that field once and fails on a second
 * call.
 */
package id.velbevan.schoolapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SiswaFragment_ViewBinding implements Unbinder {
  private SiswaFragment target;

  @UiThread
  public SiswaFragment_ViewBinding(SiswaFragment target, View source) {
    this.target = target;

    target.bt_simpan = Utils.findRequiredViewAsType(source, R.id.btnSMP, "field 'bt_simpan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiswaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_simpan = null;
  }
}
