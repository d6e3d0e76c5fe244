/*
 * Wires the conversation list screen to a MainActivityVM. The list rows and the drawer header bind
 * to it, while the refresh spinner, the add button and the drawer items are hooked up by hand.
 * Every resume calls readAccount and refresh on it.
 */
package com.telvetor.chaoli.forum.view;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.RecyclerViewBA;
import com.telvetor.chaoli.forum.databinding.NavigationHeaderBinding;
import com.telvetor.chaoli.forum.viewmodel.BaseViewModel;
import com.telvetor.chaoli.forum.viewmodel.MainActivityVM;

/**
 * The conversation list, and the drawer with the member's header and the settings entry.
 */
public class MainActivity extends AppCompatActivity implements IView {
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    RecyclerView conversationList;
    SwipyRefreshLayout swipyRefreshLayout;
    FloatingActionButton add;
    private NavigationHeaderBinding header;
    private MainActivityVM viewModel;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills the view fields through MainActivity_ViewBinding, and every step below needs them.
        ButterKnife.bind(this);
        // header must exist before setViewModel, which hands the view model to it.
        header = NavigationHeaderBinding.inflate(getLayoutInflater(), navigationView, false);
        navigationView.addHeaderView(header.getRoot());
        setViewModel(new MainActivityVM(this));
        // Needs viewModel, so it comes after setViewModel. The view model is also every row's
        // handler.
        RecyclerViewBA.setItems(conversationList, viewModel.conversations, viewModel.selector, viewModel);
        swipyRefreshLayout.setOnRefreshListener(direction -> viewModel.refresh());
        // The spinner is not bound here, so each change of isRefreshing is copied to it by hand.
        viewModel.isRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                swipyRefreshLayout.setRefreshing(viewModel.isRefreshing.get());
            }
        });
        add.setOnClickListener(view -> startActivity(new Intent(this, PostActionActivity.class)));
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawers();
            // Any drawer item closes the drawer and, unless needLogin returns true, opens
            // settings.
            if (!viewModel.needLogin()) startActivity(new Intent(this, SettingsActivity.class));
            return true;
        });
        // The toggle makes the home button open the drawer, and syncState then matches its icon to
        // the drawer's state.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the list reloads
        // each time.
        viewModel.readAccount();
        viewModel.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button, and other items fall to the superclass.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // The cast throws ClassCastException for a view model of any other kind.
        this.viewModel = (MainActivityVM) viewModel;
        header.setViewModel(this.viewModel);
    }
}
