/*
 * Binds LauncherActivity's splash_container FrameLayout into mSplashContainer, throwing during
 * construction if the view is missing or not a FrameLayout; unbind leaves the field set.
 */
package study.oiwiaq.teach.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import time.quexin.pomodoro.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
