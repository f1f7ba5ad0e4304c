/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view in
 * source and stores the typed ones in the fragment's fields. It also routes taps on five views to
 * the fragment's onViewClicked(View). unbind() reverses all of this and may run only once per
 * binding: it clears the fragment's fields and detaches every listener that was set.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.MarqueeTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). Setting it to null marks the binding as cleared, which is what makes
   * a second unbind() throw.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept so unbind() can remove its listener. Of these views, only
   * tv_address also has a field on the fragment.
   */
  private View tvAddressView;
  private View llSearchView;
  private View ivNoticeMoreView;
  private View ivXiadanView;
  private View ivRegisterView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup, because a view may need both a cast into a fragment field
    // and a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'banner'", ConvenientBanner.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.classCb = Utils.findRequiredViewAsType(source, R.id.classCb, "field 'classCb'", ConvenientBanner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeTextView.class);
    // The description string goes into the error raised when the id is missing from source, so it
    // names both the field and the method that depend on that view.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    // A debouncing listener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_yhtj = Utils.findRequiredViewAsType(source, R.id.ll_yhtj, "field 'll_yhtj'", LinearLayout.class);
    // This view and the next three have no field on the fragment and are looked up only to get a
    // listener. All five share onViewClicked, which must tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_more, "method 'onViewClicked'");
    ivNoticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiadan, "method 'onViewClicked'");
    ivXiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    ivRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() fails here, before it can touch views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mRv = null;
    target.classCb = null;
    target.mRefresh = null;
    target.marquee = null;
    target.tv_address = null;
    target.ll_yhtj = null;

    // The anonymous listeners capture the fragment, so removing them stops views that outlive this
    // binding from calling into it.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivNoticeMoreView.setOnClickListener(null);
    ivNoticeMoreView = null;
    ivXiadanView.setOnClickListener(null);
    ivXiadanView = null;
    ivRegisterView.setOnClickListener(null);
    ivRegisterView = null;
  }
}
