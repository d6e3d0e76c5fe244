/*
 * Shows the homepage history of the member whose memberId is saved in the preferences, using 0
 * when none is saved.
 */
package com.telvetor.chaoli.forum.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvetor.chaoli.forum.databinding.HomepageHistoryBinding;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.viewmodel.HistoryFragmentVM;

public class HistoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomepageHistoryBinding binding = HomepageHistoryBinding.inflate(inflater, container, false);
        // A new view model is made each time the view is created, so nothing carries over when the
        // view is rebuilt.
        HistoryFragmentVM viewModel = new HistoryFragmentVM(getActivity(), Api.prefs(getActivity()).getInt("memberId", 0));
        binding.setViewModel(viewModel);
        // Pulling from either edge reloads, because the direction is ignored.
        binding.srlActivities.setOnRefreshListener(direction -> viewModel.refresh());
        // Loads once right away, without waiting for the first pull.
        viewModel.refresh();
        return binding.getRoot();
    }
}
