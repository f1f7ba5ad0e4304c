// Stand-in for the banner library's page holder: the view of one page. CBPageAdapter calls
// initView(itemView) once, right after CBViewHolderCreator.createHolder returns (the constructor
// does not call it), then updateUI(item) once, when it makes the page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
