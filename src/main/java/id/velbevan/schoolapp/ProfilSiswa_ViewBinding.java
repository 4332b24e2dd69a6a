/*
 * Connects the ProfilSiswa screen's fields to views in its layout and later disconnects them. The
 * constructor looks up eight views by id and stores each in the matching field of the target: two
 * spinners, a button, a progress bar and four text inputs. unbind drops the target and nulls those
 * same fields, and it can run only once per binding.
 */
package id.velbevan.schoolapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfilSiswa_ViewBinding implements Unbinder {
  private ProfilSiswa target;

  @UiThread
  public ProfilSiswa_ViewBinding(ProfilSiswa target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // content of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilSiswa_ViewBinding(ProfilSiswa target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.spin_jk = Utils.findRequiredViewAsType(source, R.id.JK, "field 'spin_jk'", Spinner.class);
    target.spin_kelas = Utils.findRequiredViewAsType(source, R.id.Kelas, "field 'spin_kelas'", Spinner.class);
    target.btn_simpan = Utils.findRequiredViewAsType(source, R.id.btnSMP, "field 'btn_simpan'", Button.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.progress_BAR, "field 'prg'", ProgressBar.class);
    target.et_nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'et_nama'", EditText.class);
    target.et_alamat = Utils.findRequiredViewAsType(source, R.id.alamat, "field 'et_alamat'", EditText.class);
    target.et_hp = Utils.findRequiredViewAsType(source, R.id.hp, "field 'et_hp'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.email, "field 'et_email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilSiswa target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spin_jk = null;
    target.spin_kelas = null;
    target.btn_simpan = null;
    target.prg = null;
    target.et_nama = null;
    target.et_alamat = null;
    target.et_hp = null;
    target.et_email = null;
  }
}
