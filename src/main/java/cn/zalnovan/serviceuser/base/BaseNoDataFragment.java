/*
 * Minimal fragment base without a presenter. onCreateView inflates the layout from setView with no
 * parent, binds ButterKnife fields to it, then passes the root to initView.
 */
package cn.zalnovan.serviceuser.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseNoDataFragment extends Fragment {

    private View rootView = null;

    protected abstract void initView(View root);

    protected abstract int setView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bound views are ready only after this bind, which is why initView runs last.
        rootView = inflater.inflate(setView(), null);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }
}
