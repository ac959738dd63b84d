/*
 * Shows the applications list screen. createPresenter makes the session, onCreateView inflates the
 * views, and onViewCreated wires the list adapter and listeners and then submits the first load.
 * Presenter answers come back through the ApplicationView methods, which refill the shared
 * applications list and switch the loading, retry and empty views. Both showRows and showRetry
 * hide the loading view first. The disposables are cleared when the view is destroyed.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.base.MvpFragmentBase;
import app.binding.FormViews;
import app.callbacks.CallbackWrapper;
import io.reactivex.disposables.CompositeDisposable;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.DpcMeta;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;

/**
 * Main screen: the user's applications, their counts and the search panel. The list loads when the
 * view is created and again from the retry text.
 */
public final class ApplicationSearchFragment extends MvpFragmentBase<ApplicationView, ApplicationSession> implements ApplicationView {
    public FormViews binding;
    public ApplicationSession session;
    // The last loaded list response; its drop-down lists fill the spinners.
    public ApplicationBase applicationBase;
    /**
     * The adapter is given this same list object. Rows therefore change by clearing and refilling
     * it in place and then notifying the adapter; the final field is never replaced.
     */
    public final ArrayList applications = new ArrayList();
    /**
     * Handed to each adapter built in onViewCreated. clear() in onDestroyView ends the work added
     * to it but leaves the object usable for the next view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ApplicationListAdapter adapter;

    @Override
    public ApplicationSession createPresenter() {
        session = new ApplicationSession();
        return session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormViews.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs before the submit at the end of this method, because a presenter runs
        // submitted actions only while a view is attached.
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the list and listeners are wired, and before any presenter
        // answer can call showRows, which notifies it.
        adapter = new ApplicationListAdapter(applications, this, disposables);
        binding.applicationList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.applicationList.setAdapter(adapter);
        binding.detailsHeader.setOnClickListener(new ActionClickListener(this, 0));
        binding.searchButton.setOnClickListener(new ActionClickListener2(0, this));
        binding.searchEdit.addTextChangedListener(new ErrorClearingWatcher(this));
        binding.retryText.setOnClickListener(new DialogClickListener(binding.retryText, this, 0));
        // CallbackWrapper kind 9 tells the session to reload its application list with the
        // attached view.
        session.submit(new CallbackWrapper(9, session));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * The full list of the user. A null response (nothing loaded yet) leaves the screen as it is.
     */
    @Override
    public void showApplicationSummary(ApplicationBase response) {
        if (response == null) return;
        applicationBase = response;
        binding.userNameText.setText(response.getUserFullname());
        Integer total = response.getTotalApps();
        // A null total shows as 0, so getTotalApps returning null gives the list_total text with
        // 0.
        binding.countText.setText(getString(R.string.list_total, total != null ? total : 0));
        // Spinner contents are rebuilt on every summary, so positions follow the newest response's
        // lists.
        binding.searchTypeSpinner.setAdapter(spinnerAdapter(response.getDrpSearchType()));
        binding.sortSpinner.setAdapter(spinnerAdapter(response.getInspection()));
        showRows(response.getApplicationList());
    }

    /**
     * A search result: its rows and the search count.
     */
    @Override
    public void showApplication(ApplicationBase response) {
        // Only the count text and the rows change here; the user name and spinners keep what the
        // last summary set.
        Integer found = response.getTotalSearchApps();
        binding.countText.setText(getString(R.string.list_found, found != null ? found : 0));
        showRows(response.getApplicationList());
    }

    @Override
    public void showError() {
        showRetry(R.string.list_error);
    }

    @Override
    public void showNoNetwork() {
        showRetry(R.string.list_no_network);
    }

    @Override
    public void showEmptyState() {
        // A null list clears the rows, so showRows shows emptyText.
        showRows(null);
    }

    @Override
    public void refreshViews() {
        hideLoading();
        hideProgress2();
    }

    /**
     * Hides loading and retry, replaces the rows in place, and shows emptyText exactly when no
     * rows remain, so a null or empty list shows it.
     */
    private void showRows(List list) {
        binding.loadingView.setVisibility(View.GONE);
        binding.retryText.setVisibility(View.GONE);
        applications.clear();
        if (list != null) applications.addAll(list);
        adapter.notifyDataSetChanged();
        binding.emptyText.setVisibility(applications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * retryText serves as both the error message and the reload control. Rows and emptyText are
     * left as they were.
     */
    private void showRetry(int message) {
        binding.loadingView.setVisibility(View.GONE);
        binding.retryText.setText(message);
        binding.retryText.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each DpcMeta to its text in order, so spinner position n is the nth item of the list. A
     * null list gives an empty spinner.
     */
    private ArrayAdapter<String> spinnerAdapter(List<DpcMeta> items) {
        ArrayList<String> texts = new ArrayList<>();
        if (items != null) {
            for (DpcMeta item : items) texts.add(item.getText());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, texts);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }
}
