/*
 * Shows one application's detail as three swipeable tabs (Detail, Land, Charkilla) under a toolbar
 * whose title view shows the application's name. onCreate binds the layout by hand and fails fast
 * if any required view is missing; it then builds the pager from the ID extra. The options menu
 * offers logout behind a confirmation dialog, and a sanitation screen for the same ID. The back
 * key and the up arrow both end in onBackPressed, which reopens MainActivity.
 */
package np.com.ebps.feature.applicationDetail.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.detail.ChauhaddiDetailFragment;
import databinding.AppDetailBinding;
import detail.DetailFragment;
import app.util.DialogClickListener;
import dialog.DismissDialogListener;
import land.LandFragment;
import offline.ActionCallback;
import pager.DetailPagerAdapter;
import app.upload.TaskHandler;
import util.ViewUtils;

import np.com.ebps.MainActivity;
import np.com.ebps.R;
import np.com.ebps.feature.sanitation.SanitationActivity;

public final class AppDetailActivity extends AppCompatActivity {
    /**
     * Fallback id used when the ID extra is absent. In practice only the sanitation intent can
     * receive it, because the pager is built only when the extra exists.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Assigned once in onCreate, after every required view is found. Until then it is null, which
     * is why each use is null-checked.
     */
    public AppDetailBinding binding;

    /**
     * super finishes this activity before MainActivity is started explicitly. The up arrow routes
     * here too.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Toolbar toolbar;
        super.onCreate(bundle);
        // Inflated with no parent, so the root is used directly as the content view.
        View inflate = getLayoutInflater().inflate(R.layout.app_detail, null, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view that was not found.
        int i = R.id.appBar;
        View findChildViewById = ViewUtils.findChildViewById(inflate, R.id.appBar);
        if (findChildViewById != null) {
            TaskHandler appBarHolder = TaskHandler.bind(findChildViewById);
            i = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(inflate, R.id.tabLayout);
            if (tabLayout != null) {
                i = R.id.titleView;
                TextView textView = (TextView) ViewUtils.findChildViewById(inflate, R.id.titleView);
                if (textView != null) {
                    i = R.id.tvName;
                    // tvName only has to exist; it is not stored in the binding.
                    if (((TextView) ViewUtils.findChildViewById(inflate, R.id.tvName)) != null) {
                        i = R.id.viewPager;
                        ViewPager viewPager = (ViewPager) ViewUtils.findChildViewById(inflate, R.id.viewPager);
                        if (viewPager != null) {
                            // The root is cast to LinearLayout. The binding keeps the toolbar
                            // holder, tabs, title view and pager.
                            this.binding = new AppDetailBinding((LinearLayout) inflate, appBarHolder, tabLayout, textView, viewPager);
                            setContentView((View) inflate);
                            AppDetailBinding appDetailBinding = this.binding;
                            if (appDetailBinding != null) {
                                // The toolbar is the target view held by the TaskHandler bound to
                                // the appBar view.
                                toolbar = (Toolbar) ((TaskHandler) appDetailBinding.toolbarHolder).target;
                            } else {
                                toolbar = null;
                            }
                            // The toolbar must become the support action bar before the title and
                            // up arrow below can be applied to it.
                            setSupportActionBar(toolbar);
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                supportActionBar.setTitle("Application Detail");
                            }
                            ActionBar supportActionBar2 = getSupportActionBar();
                            if (supportActionBar2 != null) {
                                supportActionBar2.setDisplayShowHomeEnabled(true);
                            }
                            ActionBar supportActionBar3 = getSupportActionBar();
                            if (supportActionBar3 != null) {
                                supportActionBar3.setDisplayHomeAsUpEnabled(true);
                            }
                            // With no ID extra no adapter is set, and the pager stays empty.
                            if (!(getIntent() == null || !getIntent().hasExtra("ID"))) {
                                long longExtra = getIntent().getLongExtra("ID", (long) DEFAULT_ID);
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(supportFragmentManager);
                                // All three fragments share this one Bundle, so they all receive
                                // the same ID.
                                Bundle arguments = new Bundle();
                                arguments.putLong("ID", longExtra);
                                ActionCallback actionCallback = new ActionCallback(2, this);
                                DetailFragment detailFragment = new DetailFragment(actionCallback);
                                LandFragment landFragment = new LandFragment();
                                ChauhaddiDetailFragment chauhaddiDetailFragment = new ChauhaddiDetailFragment();
                                detailFragment.setArguments(arguments);
                                landFragment.setArguments(arguments);
                                chauhaddiDetailFragment.setArguments(arguments);
                                // Pages are added in the order Detail, Land, Charkilla.
                                // setupWithViewPager below builds one tab per adapter page.
                                detailPagerAdapter.addPage(detailFragment, "Detail");
                                detailPagerAdapter.addPage(landFragment, "Land");
                                detailPagerAdapter.addPage(chauhaddiDetailFragment, "Charkilla");
                                AppDetailBinding appDetailBinding2 = this.binding;
                                if (appDetailBinding2 != null) {
                                    ((ViewPager) appDetailBinding2.viewPager).setAdapter(detailPagerAdapter);
                                }
                                // A limit of 3 keeps up to three pages on each side alive. With
                                // only three pages, all of them stay created once loaded, so
                                // switching tabs does not rebuild them.
                                AppDetailBinding appDetailBinding3 = this.binding;
                                if (appDetailBinding3 != null) {
                                    ((ViewPager) appDetailBinding3.viewPager).setOffscreenPageLimit(3);
                                }
                                // The tabs are linked after the adapter is set, so they are
                                // generated from its pages.
                                AppDetailBinding appDetailBinding4 = this.binding;
                                if (appDetailBinding4 != null) {
                                    ((TabLayout) appDetailBinding4.tabLayout).setupWithViewPager((ViewPager) appDetailBinding4.viewPager);
                                }
                            }
                            // The title comes from the NAME extra. Without it, the title view
                            // keeps the text it has from the layout.
                            if (getIntent() != null && getIntent().hasExtra("NAME")) {
                                AppDetailBinding appDetailBinding5 = this.binding;
                                if (appDetailBinding5 != null) {
                                    ((TextView) appDetailBinding5.titleView).setText(getIntent().getStringExtra("NAME"));
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing tabLayout leaves i at
        // R.id.tabLayout, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_logout) {
            // This action runs through DialogClickListener only when Yes is tapped; No just
            // dismisses the dialog.
            TaskHandler logoutAction = new TaskHandler(6, this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Logout");
            builder.setMessage("Are you sure you want to logout?");
            // Because the dialog is cancelable, the back key closes it without running the logout
            // action.
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.action_yes), new DialogClickListener(logoutAction, 0));
            builder.setNegativeButton(getString(R.string.action_no), new DismissDialogListener());
            AlertDialog create = builder.create();
            create.show();
        } else if (itemId == R.id.action_sanitation) {
            // The sanitation report of this application: its id is the one the tabs load.
            Intent sanitation = new Intent(this, SanitationActivity.class);
            // If the ID extra is absent, DEFAULT_ID 0 is sent instead.
            sanitation.putExtra("ID", getIntent().getLongExtra("ID", (long) DEFAULT_ID));
            startActivity(sanitation);
        }
        // Every branch still falls through to super.
        return super.onOptionsItemSelected(menuItem);
    }
}
