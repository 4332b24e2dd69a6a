/*
 * ButterKnife binding for Pengumuman. It assigns the activity's progress bar and announcement list
 * from views found by id, and sets both fields back to null on unbind. The one-argument
 * constructor searches the whole window decor view of the activity.
 */
package id.velbevan.schoolapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Pengumuman_ViewBinding implements Unbinder {
  private Pengumuman target;

  @UiThread
  public Pengumuman_ViewBinding(Pengumuman target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pengumuman_ViewBinding(Pengumuman target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_BAR, "field 'progressBar'", ProgressBar.class);
    target.rvPengumuman = Utils.findRequiredViewAsType(source, R.id.rv_Pengumuman, "field 'rvPengumuman'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pengumuman target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvPengumuman = null;
  }
}
