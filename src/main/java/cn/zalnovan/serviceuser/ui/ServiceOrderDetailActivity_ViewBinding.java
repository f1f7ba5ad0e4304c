/*
 * Attaches ServiceOrderDetailActivity to its layout: the constructor assigns every view field and
 * routes clicks to the activity's single onViewClicked(View), and unbind clears the same fields
 * and listeners. Five of the click targets are also fields, looked up once and cast; iv_call and
 * iv_call1 are click-only. Bind and unbind must be paired one to one, because the target reference
 * doubles as the already-unbound flag.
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
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.amap.api.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ServiceOrderDetailActivity's views and routes the seven click ids to onViewClicked;
 * unbind clears the fields and removes the listeners. Every listed id is required in the layout.
 */
public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind detects this and throws.
   */
  private ServiceOrderDetailActivity target;

  /**
   * Views kept only for unbind: each holds a listener that captures the activity, and the two call
   * ids have no activity field at all.
   */
  private View tvAllView;

  private View tvLeftView;

  private View tvRightView;

  private View ivCallView;

  private View ivCall1View;

  private View tvChaView;

  private View tvShareView;

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content are found;
    // the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target, View source) {
    // Saved before the lookups, because each lookup writes straight into the activity's fields.
    this.target = target;

    View view;
    // The map view is bound to mMapView under the id map. A required lookup throws
    // IllegalStateException naming the field if the id is absent or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // mapContainer and mMapView are bound separately; the binding does not nest or relate them.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWorkAuth = Utils.findRequiredViewAsType(source, R.id.tv_work_auth, "field 'tvWorkAuth'", TextView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvWorkName1 = Utils.findRequiredViewAsType(source, R.id.tv_work_name1, "field 'tvWorkName1'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", CircleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // recyclerView1 here and recyclerView and recyclerView2 further down are three lists, each
    // with its own required id.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    // tv_cha is read as a View for the listener and then cast to TextView for the tvCha field, so
    // the field and the click share one view.
    view = Utils.findRequiredView(source, R.id.tv_cha, "field 'tvCha' and method 'onViewClicked'");
    target.tvCha = Utils.castView(view, R.id.tv_cha, "field 'tvCha'", TextView.class);
    tvChaView = view;
    // Clicks arrive with the view itself, so onViewClicked must branch on the id to tell the seven
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    // ratingbar and ratingbar1, like the avatar and thumb views, use app or third-party widget
    // classes, which the layout must declare exactly.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.tvChaTime = Utils.findRequiredViewAsType(source, R.id.tv_cha_time, "field 'tvChaTime'", TextView.class);
    target.tvCha1 = Utils.findRequiredViewAsType(source, R.id.tv_cha1, "field 'tvCha1'", TextView.class);
    target.llCha = Utils.findRequiredViewAsType(source, R.id.ll_cha, "field 'llCha'", LinearLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Field names mix styles (ll_yjfw, tv_danwei and tv_num beside camel-case names); each must
    // match the activity's field exactly, since the assignments name them directly.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.ll_yjfw = Utils.findRequiredViewAsType(source, R.id.ll_yjfw, "field 'll_yjfw'", LinearLayout.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_yjfw = Utils.findRequiredViewAsType(source, R.id.tv_yjfw, "field 'tv_yjfw'", TextView.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.tvPtyh = Utils.findRequiredViewAsType(source, R.id.tv_ptyh, "field 'tvPtyh'", TextView.class);
    target.llKjje = Utils.findRequiredViewAsType(source, R.id.ll_kjje, "field 'llKjje'", LinearLayout.class);
    target.tvKjje = Utils.findRequiredViewAsType(source, R.id.tv_kjje, "field 'tvKjje'", TextView.class);
    target.tvKjDesc = Utils.findRequiredViewAsType(source, R.id.tv_kj_desc, "field 'tvKjDesc'", TextView.class);
    // tvHour, tvMinute and tvSecond are three separate TextViews, and all three ids must exist for
    // binding to succeed.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // Same field-plus-click pattern as tv_cha, here for tv_share.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups are independent, so their order has no effect. A throw part way, though, leaves the
    // earlier fields set on the activity with no binding object to unbind them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.llPaytype = Utils.findRequiredViewAsType(source, R.id.ll_paytype, "field 'llPaytype'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // tv_left and tv_right are bound just like tv_cha; the binding sets no text or visibility on
    // them.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Each listener is a new anonymous object that captures target, which is why unbind must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvKanMoney = Utils.findRequiredViewAsType(source, R.id.tv_kan_money, "field 'tvKanMoney'", TextView.class);
    // tv_all is the last field-plus-click view; any use of tvAll by the activity before binding
    // would find null.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only: the view is fetched without a cast and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_call1 gets its own listener object rather than a shared one, but both listeners call the
    // same method.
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
    // Local copy, so the fields can still be cleared after target itself is set to null.
    ServiceOrderDetailActivity target = this.target;
    // The message names the state, not the activity, so the stack trace shows which binding
    // failed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; any activity code running after unbind must
    // not read them.
    target.mMapView = null;
    target.mapContainer = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvWorkAuth = null;
    target.tvWorkName = null;
    target.tvWorkName1 = null;
    target.ivAvatar = null;
    target.ivAvatar1 = null;
    target.tvDesc = null;
    target.llItem2 = null;
    target.tvTime = null;
    target.recyclerView1 = null;
    target.tvCha = null;
    target.llItem = null;
    target.relItem = null;
    target.tvItem = null;
    target.ratingbar = null;
    target.ratingbar1 = null;
    target.tvChaTime = null;
    target.tvCha1 = null;
    target.llCha = null;
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvMoney = null;
    target.tvChoose = null;
    target.ll_yjfw = null;
    target.tv_danwei = null;
    target.tv_yjfw = null;
    target.rvSpec = null;
    target.tvPtyh = null;
    target.llKjje = null;
    target.tvKjje = null;
    target.tvKjDesc = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvShare = null;
    target.scrollView = null;
    target.tv_num = null;
    target.tvRemark = null;
    target.tvNo = null;
    target.tvPaytype = null;
    target.tvCreatTime = null;
    target.llPaytype = null;
    target.tvPayMoney = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llItem1 = null;
    target.llItem3 = null;
    target.llItem4 = null;
    target.tvReason = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tvKanMoney = null;
    // tvAll is the last field cleared; the list covers each field the constructor assigned, so
    // none keeps a view.
    target.tvAll = null;

    // The seven listeners are detached in a different order than they were set, which does not
    // matter since each is independent; removing them lets the views stop referencing the
    // activity.
    tvChaView.setOnClickListener(null);
    tvChaView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivCall1View.setOnClickListener(null);
    ivCall1View = null;
  }
}
