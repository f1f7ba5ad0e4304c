/*
 * Fills RepairOrderDetailActivity's view fields from its layout and forwards clicks to the
 * activity's onViewClicked(View), which receives the clicked view. The constructor must run after
 * the layout is in place, and unbind is its counterpart, callable once. Besides the activity
 * fields, the binding keeps its own reference to each clicked view so it can detach the listeners
 * later.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.MapContainer;
import cn.zalnovan.serviceuser.widget.RatingBar;

import com.amap.api.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds RepairOrderDetailActivity's views and routes the four click ids to onViewClicked;
 * unbind clears the fields and removes the listeners. Every listed id is required in the layout.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private RepairOrderDetailActivity target;

  /**
   * Kept only to remove the listener; iv_call and iv_call1 have no activity field, so this binding
   * is the only holder of their views.
   */
  private View ivCallView;

  private View tvRightView;

  private View ivCall1View;

  private View tvLeftView;

  @UiThread
  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairOrderDetailActivity_ViewBinding(final RepairOrderDetailActivity target, View source) {
    // Stored first so unbind can find the activity, even though every lookup below writes straight
    // into its fields.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type. A failure part way leaves the earlier fields assigned and returns
    // no binding that could unbind them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // recyclerView, recyclerView1 and recyclerView2 are three separate lists, and each id must be
    // present in the layout for binding to succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    // tv_left is looked up once as a View for the listener and then cast for the tvLeft field, so
    // one view serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops clicks on any debounced view until a reset posted after the
    // current click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tv_left; both buttons feed the same handler, which must branch on the id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: mMapView is the view with id map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvWorkAuth = Utils.findRequiredViewAsType(source, R.id.tv_work_auth, "field 'tvWorkAuth'", TextView.class);
    // ratingbar and ratingbar1 use the app's own RatingBar widget, so the layout must declare that
    // class and not the platform one.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", CircleImageView.class);
    target.tvWorkName1 = Utils.findRequiredViewAsType(source, R.id.tv_work_name1, "field 'tvWorkName1'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.relItem1 = Utils.findRequiredViewAsType(source, R.id.rel_item1, "field 'relItem1'", RelativeLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPtyh = Utils.findRequiredViewAsType(source, R.id.tv_ptyh, "field 'tvPtyh'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llPaytype = Utils.findRequiredViewAsType(source, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
    target.ll_yjfw = Utils.findRequiredViewAsType(source, R.id.ll_yjfw, "field 'll_yjfw'", LinearLayout.class);
    target.tv_yjfw = Utils.findRequiredViewAsType(source, R.id.tv_yjfw, "field 'tv_yjfw'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Click-only id: no field is set, and the activity tells iv_call and iv_call1 apart by the id
    // of the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call1, "method 'onViewClicked'");
    ivCall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing it, so the fields below can still be reached.
    RepairOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; the activity must not read
    // them after this.
    target.scrollView = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvClass = null;
    target.tvMoney = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.tvNo = null;
    target.tvCreatTime = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.mMapView = null;
    target.ivAvatar = null;
    target.tvWorkName = null;
    target.tvWorkAuth = null;
    target.ratingbar = null;
    target.recyclerView1 = null;
    target.mapContainer = null;
    target.ivAvatar1 = null;
    target.tvWorkName1 = null;
    target.ratingbar1 = null;
    target.relItem1 = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.llItem4 = null;
    target.tvDesc = null;
    target.tvPtyh = null;
    target.tvPaytype = null;
    target.tvPayMoney = null;
    target.tvItem = null;
    target.tvReason = null;
    target.llPaytype = null;
    target.ll_yjfw = null;
    target.tv_yjfw = null;
    target.recyclerView2 = null;

    // Detaches the four listeners; each one captured the activity, so leaving them would keep it
    // reachable from its views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivCall1View.setOnClickListener(null);
    ivCall1View = null;
  }
}
