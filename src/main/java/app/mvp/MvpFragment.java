/*
 * Keeps one presenter per fragment instance across view recreation. The presenter holds a view
 * reference only between onViewCreated and onDestroyView.
 */
package app.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment that owns a presenter: created in onCreate, attached to this fragment from
 * onViewCreated until onDestroyView.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView {
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unchecked cast relies on the subclass implementing V.
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super means presenter actions stop reaching this view first.
        presenter.detachView();
        super.onDestroyView();
    }
}
