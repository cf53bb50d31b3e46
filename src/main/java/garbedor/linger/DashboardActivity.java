/*
 * The home screen. It applies the saved theme, signs in to Firebase anonymously, sets up a
 * collapsing toolbar, and shows a fixed set of menu tiles in a staggered grid. Extra-large screens
 * get three columns and all others get two. The adapter is released on every destroy, and sign-out
 * happens only when the activity is not being recreated for a configuration change.
 */
package garbedor.linger;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.auth.FirebaseAuth;

import garbedor.linger.dashboard.DashboardAdapter;
import garbedor.linger.dashboard.DashboardItem;
import garbedor.linger.theme.ThemeSettings;
import garbedor.linger.utls.AuthListener;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends MenuActivity {
    private ThemeSettings themeManager;
    private StaggeredGridLayoutManager layoutManager;
    private DashboardAdapter adapter;
    private FirebaseAuth auth;

    /**
     * The list order is the tile order passed to the adapter. Two entries have a one-space title,
     * so only their image is shown as a label.
     */
    private List<DashboardItem> buildMenuItems() {
        List<DashboardItem> menuItems = new ArrayList<>();
        menuItems.add(new DashboardItem("Questions and Answers", R.drawable.qa1));
        menuItems.add(new DashboardItem("Favorites", R.drawable.favorites1));
        menuItems.add(new DashboardItem("Settings", R.drawable.settings1));
        menuItems.add(new DashboardItem("Rate app!", R.drawable.rate1));
        menuItems.add(new DashboardItem( " ", R.drawable.noads));
        menuItems.add(new DashboardItem("Tell a friend", R.drawable.settings2));
        menuItems.add(new DashboardItem(" ", R.drawable.exit));
        return menuItems;
    }

    private void signOut() {
        // The null check covers a destroy before `onCreate` has assigned auth.
        if (auth != null) {
            auth.signOut();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before `super.onCreate` and `setContentView` so the inflated
        // views pick it up.
        themeManager = new ThemeSettings(this);
        setTheme(themeManager.getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // `finish()` does not return early, so the rest of `onCreate`, including the sign-in,
        // still runs when the EXIT flag is set.
        if ( getIntent().getBooleanExtra("EXIT", false)){
            finish();
        }
        auth = FirebaseAuth.getInstance();
        // The completion result goes to AuthListener, which receives this activity.
        auth.signInAnonymously().addOnCompleteListener(new AuthListener(this));
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitleEnabled(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // `setSupportActionBar` has just installed the toolbar, so the action bar is available
        // here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setIcon(themeManager.getThemeLogo());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // Extra-large screens get three columns and all others get two.
        int columns = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE ? 3 : 2;
        layoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        List<DashboardItem> menuItems = buildMenuItems();
        adapter = new DashboardAdapter(this, menuItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is released on every destroy. A configuration change keeps the sign-in.
        adapter.release();
        if (!isChangingConfigurations()) {
            signOut();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTheme(themeManager.getThemeStyle());
    }
}
