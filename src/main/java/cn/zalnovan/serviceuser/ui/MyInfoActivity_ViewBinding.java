/*
 * Binds MyInfoActivity's profile fields by id and routes four clicks (change avatar, change phone,
 * bind WeChat, save) to its single onViewClicked handler. Each clickable view is kept in a field
 * so unbind can detach its listener. unbind then nulls the activity's fields and these references.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View tvUpdateImgView;
  private View llUpdatePhoneView;
  private View llUpdateWxView;
  private View tvSaveView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each click target: looked up as a required view, saved to its field,
    // then given a listener.
    View view;
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", EditText.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_img, "method 'onViewClicked'");
    tvUpdateImgView = view;
    // Butter Knife's debouncing listener ignores a click that follows another before it has been
    // re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_phone, "method 'onViewClicked'");
    llUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_wx, "method 'onViewClicked'");
    llUpdateWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNick = null;
    target.tvSign = null;
    target.tvPhone = null;
    target.tvWx = null;
    target.ivAvatar = null;

    // Listeners are removed before the references are dropped, so these views stop calling
    // onViewClicked.
    tvUpdateImgView.setOnClickListener(null);
    tvUpdateImgView = null;
    llUpdatePhoneView.setOnClickListener(null);
    llUpdatePhoneView = null;
    llUpdateWxView.setOnClickListener(null);
    llUpdateWxView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
