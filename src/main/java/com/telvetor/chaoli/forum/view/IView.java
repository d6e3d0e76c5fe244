/*
 * Lets a view receive the view model that drives it.
 */
package com.telvetor.chaoli.forum.view;

import com.telvetor.chaoli.forum.viewmodel.BaseViewModel;

public interface IView {
    void setViewModel(BaseViewModel viewModel);
}
